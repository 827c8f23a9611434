package app.util;

/** String joining for paths (WallpaperSetActivity's download folder). */
public final class PathJoiner {
    public static String join(String first, String second) {
        return first + second;
    }
}
