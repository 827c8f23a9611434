/*
 * Stateless singleton callback; calling execute has no effect at all.
 */
package app.ads;

public final class FbOneNormAmSecondListener implements AdCallback {
    public static final FbOneNormAmSecondListener instance = new FbOneNormAmSecondListener();

    @Override
    public final void execute() {
    }
}
