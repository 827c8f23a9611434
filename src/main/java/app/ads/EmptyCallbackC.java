/*
 * Shared no-op AdCallback for callers with nothing to do afterwards.
 */
package app.ads;

public final class EmptyCallbackC implements AdCallback {
    public static final EmptyCallbackC INSTANCE = new EmptyCallbackC();
    @Override
    public final void execute() { }
}
