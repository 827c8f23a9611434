/*
 * Do-nothing AdCallback; use the shared INSTANCE instead of constructing.
 */
package app.ads;

public final class NoOpAdCallbackO implements AdCallback {
    public static final NoOpAdCallbackO INSTANCE = new NoOpAdCallbackO();
    @Override
    public void execute() {
        // No operation here
    }
}
