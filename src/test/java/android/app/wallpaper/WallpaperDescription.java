package android.app.wallpaper;

/**
 * Test-only stand-in: Robolectric 4.18.1's ShadowWallpaperManager names this API 36 class in its
 * method signatures, and the SDK 35 android-all jar lacks it, so WallpaperManager cannot load
 * under Robolectric without it. Nothing calls it on SDK 35.
 */
public final class WallpaperDescription {
}
