/*
 * AdCallback whose execute does nothing, shared through INSTANCE.
 */
package app.ads;

public final class NoOpAdCallbackN implements AdCallback {
    public static final NoOpAdCallbackN INSTANCE = new NoOpAdCallbackN();
    @Override
    public void execute() {
        // No operation here
    }
}
