package com.mivorio.dev660614.app722377;

import android.app.Application;

/**
 * The app's Application: reachable through getInstance(), and starts analytics on launch.
 */
public class MivorioApplication extends Application {
    private static MivorioApplication instance;

    public static MivorioApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        com.flurry.android.a.a(this, new AppLaunchListener());
    }
}
