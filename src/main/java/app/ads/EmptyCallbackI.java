/*
 * Shared no-op AdCallback instance passed where no close action is needed.
 */
package app.ads;

public final class EmptyCallbackI implements AdCallback {
    public static final EmptyCallbackI INSTANCE = new EmptyCallbackI();
    @Override
    public final void execute() { }
}
