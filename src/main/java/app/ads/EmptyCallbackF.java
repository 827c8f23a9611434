/*
 * Shared no-op AdCallback for callers that need no action on close.
 */
package app.ads;

public final class EmptyCallbackF implements AdCallback {
    public static final EmptyCallbackF INSTANCE = new EmptyCallbackF();
    @Override
    public final void execute() { }
}
