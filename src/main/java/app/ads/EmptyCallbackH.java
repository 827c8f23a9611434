/*
 * Shared no-op AdCallback for callers with nothing to run afterwards.
 */
package app.ads;

public final class EmptyCallbackH implements AdCallback {
    public static final EmptyCallbackH INSTANCE = new EmptyCallbackH();
    @Override
    public final void execute() { }
}
