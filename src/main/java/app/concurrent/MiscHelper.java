package app.concurrent;

import android.content.ContentValues;
import android.util.Log;

import app.ads.AdsPreferences;

public final class MiscHelper {
    /**
     * Builds a two-entry row; if both keys are equal, the second value replaces the first.
     */
    public static ContentValues contentValuesOf(String str, String str2, String str3, String str4) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(str, str2);
        contentValues.put(str3, str4);
        return contentValues;
    }

    /**
     * Appends to the caller's builder, so any text already in sb comes first in the log line.
     */
    public static void logError(AdsPreferences adsPreferences, StringBuilder sb, String str, String str2) {
        sb.append(AdsPreferences.describe(adsPreferences));
        sb.append(str);
        Log.e(str2, sb.toString());
    }

    /**
     * Maps 1, 2 and 3 to names; any other code, including 0, gives the text "null", not a null
     * reference.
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
