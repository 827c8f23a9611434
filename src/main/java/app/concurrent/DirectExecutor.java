/*
 * Runs each task at once on the calling thread, so any exception it throws reaches the caller.
 */
package app.concurrent;

import java.util.concurrent.Executor;

public enum DirectExecutor implements Executor {
    INSTANCE;

    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
