package com.mivorio.dev660614.app722377;

import android.app.Activity;
import android.content.Intent;

final class WallpaperCompat {
    private WallpaperCompat() { }

    /**
     * The chooser route is preferred over streaming the asset straight to WallpaperManager.
     */
    static boolean preferChooser() {
        return true;
    }

    static boolean isSetStreamSupported() {
        return preferChooser();
    }

    /**
     * Whether an activity answers Intent.ACTION_SET_WALLPAPER.
     */
    static boolean hasFallback() {
        Intent intent = new Intent(Intent.ACTION_SET_WALLPAPER);
        return !MivorioApplication.getInstance().getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    static boolean hasWallpaperSetter() {
        return hasFallback();
    }

    /**
     * Opens the activity that answers Intent.ACTION_SET_WALLPAPER.
     */
    static void handleFallback(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_SET_WALLPAPER));
    }

    static void openWallpaperSetter(Activity activity) {
        handleFallback(activity);
    }
}
