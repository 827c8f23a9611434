/*
 * Three unrelated static helpers: one builds ContentValues from two string pairs, one logs an
 * error that joins an AdsPreferences description with a message, and one names a response code.
 */
package app.concurrent;

import android.content.ContentValues;
import android.util.Log;

import app.ads.AdsPreferences;

public final class MiscHelper {
    public static ContentValues contentValuesOf(String key1, String value1, String key2, String value2) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(key1, value1);
        contentValues.put(key2, value2);
        return contentValues;
    }

    /**
     * Text is appended to the caller's builder, so anything already in it begins the logged line.
     */
    public static void logError(AdsPreferences adsPreferences, StringBuilder sb, String message, String tag) {
        sb.append(AdsPreferences.describe(adsPreferences));
        sb.append(message);
        Log.e(tag, sb.toString());
    }

    /**
     * Codes 1 to 3 map to names; any other code, e.g. 0 or 4, yields the four-letter string
     * "null", not a null reference.
     */
    public static String responseCodeName(int i) {
        if (i == 1) {
            return "OK";
        }
        if (i == 2) {
            return "BAD_CONFIG";
        }
        return i == 3 ? "AUTH_ERROR" : "null";
    }
}
