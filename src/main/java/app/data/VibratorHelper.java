/*
 * Holds one shared VibratorHelper, built in the static initializer after a reflective lookup of
 * Vibrator.hasVibrator whose result and exceptions are discarded.
 */
package app.data;

import android.os.Vibrator;
import android.text.TextUtils;

public  final class VibratorHelper {

    public static final VibratorHelper INSTANCE;
    /**
     * This class never assigns this field.
     */
    public Vibrator vibrator;

    public VibratorHelper() {
    }





    static {
        Class<?>[] methodParams = new Class<?>[0];

        if (!TextUtils.isEmpty("hasVibrator")) {
            try {
                Vibrator.class.getMethod("hasVibrator", methodParams);
            } catch (NoSuchMethodException eatIt) {
            } catch (SecurityException eatItTOo) {
            }
        }
        INSTANCE = new VibratorHelper();
    }
}
