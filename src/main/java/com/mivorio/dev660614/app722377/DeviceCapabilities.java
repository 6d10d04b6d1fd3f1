package com.mivorio.dev660614.app722377;

import android.app.WallpaperManager;
import android.os.Build;

final class DeviceCapabilities {
    private DeviceCapabilities() { }

    static boolean isRestricted() {
        return isWallpaperRestricted();
    }

    /**
     * True when this device does not let the app set the wallpaper. Both answers need API 24; older
     * devices always allow it.
     */
    static boolean isWallpaperRestricted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            WallpaperManager manager = WallpaperManager.getInstance(MivorioApplication.getInstance());
            return !manager.isWallpaperSupported() || !manager.isSetWallpaperAllowed();
        }
        return false;
    }
}
