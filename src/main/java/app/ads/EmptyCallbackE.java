/*
 * Shared no-op AdCallback; calling execute has no effect at all.
 */
package app.ads;

public final class EmptyCallbackE implements AdCallback {
    public static final EmptyCallbackE INSTANCE = new EmptyCallbackE();
    @Override
    public final void execute() { }
}
