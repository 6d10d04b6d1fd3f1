package android.app.wallpaper;

/**
 * Test-host stand-in: Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 class in
 * its method signatures, and the SDK 35 android-all jar lacks it, so WallpaperManager could not
 * load under test. An empty class lets the shadow load; nothing on SDK 35 uses it.
 */
public final class WallpaperDescription {
}
