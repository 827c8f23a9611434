/*
 * Shared no-op AdCallback instance; execute does nothing when an ad closes.
 */
package app.ads;

public final class EmptyCallbackB implements AdCallback {
    public static final EmptyCallbackB INSTANCE = new EmptyCallbackB();
    @Override
    public final void execute() { }
}
