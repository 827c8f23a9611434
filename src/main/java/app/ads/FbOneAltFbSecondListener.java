/*
 * Shared singleton AdCallback whose execute does nothing when called.
 */
package app.ads;

public final class FbOneAltFbSecondListener implements AdCallback {
    public static final FbOneAltFbSecondListener instance = new FbOneAltFbSecondListener();

    @Override
    public final void execute() {
    }
}
