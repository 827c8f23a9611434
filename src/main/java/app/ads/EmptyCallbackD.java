/*
 * Shared no-op AdCallback instance passed where no close action is needed.
 */
package app.ads;

public final class EmptyCallbackD implements AdCallback {
    public static final EmptyCallbackD INSTANCE = new EmptyCallbackD();
    @Override
    public final void execute() { }
}
