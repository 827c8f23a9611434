/*
 * Singleton AdCallback for callers needing one; execute is empty.
 */
package app.ads;

public final class FbTwoNormFbListener implements AdCallback {
    public static final FbTwoNormFbListener instance = new FbTwoNormFbListener();

    @Override
    public final void execute() {
    }
}
