/*
 * AdCallback that ignores execute, exposed as one shared INSTANCE.
 */
package app.ads;

public final class NoOpAdCallbackP implements AdCallback {
    public static final NoOpAdCallbackP INSTANCE = new NoOpAdCallbackP();
    @Override
    public void execute() {
        // No operation here
    }
}
