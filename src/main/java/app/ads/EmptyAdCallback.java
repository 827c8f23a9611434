/*
 * Shared no-op AdCallback for callers that need nothing run afterwards.
 */
package app.ads;

public final class EmptyAdCallback implements AdCallback {
    public static final EmptyAdCallback INSTANCE = new EmptyAdCallback();

    @Override
    public final void execute() {
    }
}
