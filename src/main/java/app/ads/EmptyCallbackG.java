/*
 * Shared no-op AdCallback instance; execute returns without doing anything.
 */
package app.ads;

public final class EmptyCallbackG implements AdCallback {
    public static final EmptyCallbackG INSTANCE = new EmptyCallbackG();
    @Override
    public final void execute() { }
}
