package app.util;

import java.util.Arrays;

/**
 * Static null-check helpers. Each thrown exception has its NullChecks frames removed, so its trace
 * starts at the calling code.
 */
public final class NullChecks {


    public static void checkParameterNotNull(Object parameter, String parameterName) {
        if (null == parameter) {
            // Index 1 of a trace taken here is the method whose parameter was checked
            StackTraceElement caller = new Throwable().getStackTrace()[1];
            NullPointerException exception = new NullPointerException("Parameter specified as non-null is null: method " + caller.getClassName() + "." + caller.getMethodName() + ", parameter " + parameterName);
            // The trace is trimmed before the throw so that it begins at the checked method rather
            // than here.
            trimStackTrace(exception);
            throw exception;
        }
    }


    /**
     * Drops every frame up to and including the last NullChecks frame. If there is none, lastIndex
     * stays -1 and the whole trace is kept.
     */
    public static void trimStackTrace(RuntimeException exception) {
        // Find the last occurrence of this class name in stack trace
        String thisClass = NullChecks.class.getName();
        StackTraceElement[] trace = exception.getStackTrace();
        int lastIndex = -1;
        for (int i = 0, length = trace.length; i < length; i++) {
            if (thisClass.equals(trace[i].getClassName()))
                lastIndex = i;
        }

        // Create a copy with the extra elements removed
        exception.setStackTrace(Arrays.copyOfRange(trace, lastIndex + 1, trace.length));
    }

    /**
     * Two nulls count as equal. Otherwise the first argument's equals decides.
     */
    public static boolean areEqual(Object object, Object other) {
        return object == null ? other == null : object.equals(other);
    }

    /**
     * @param object Object you want to check
     */
    public static void checkNotNull(Object object) {
        if (null == object) {
            NullPointerException exception = new NullPointerException();
            trimStackTrace(exception);
            throw exception;
        }
    }

    /**
     * @param object  The value to check
     * @param message the name of the object you want to check
     */
    public static void checkNotNullWithMessage(Object object, String message) {
        if (null == object) {
            NullPointerException exception = new NullPointerException(message.concat(" must not be null"));
            trimStackTrace(exception);
            throw exception;
        }
    }


    /**
     * Returns the string followed by the string form of the object.
     */
    public static String concatString(Object object, String string) {
        // A null object prints as "null", e.g. concatString(null, "id=") gives "id=null".
        return string + object;
    }

}
