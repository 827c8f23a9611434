/*
 * Runnable whose kind selects one of two jobs on an untyped target and argument. Kind 0 runs a
 * Runnable target and reports any Exception it throws to a ScheduledResolvableFuture.Completer, so
 * that future fails. Any other kind passes the Intent argument to n_2.a.
 */
package app.concurrent;

import android.content.Intent;

import q7.n_2;

public final class IntentRouter implements Runnable {

    public final int kind;
    public final Object target;
    public final Object argument;

    public IntentRouter(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                Runnable task = (Runnable) target;
                ScheduledResolvableFuture.Completer<?> completer = (ScheduledResolvableFuture.Completer<?>) argument;
                try {
                    task.run();
                    return;
                } catch (Exception error) {
                    completer.fail(error);
                    // The exception is rethrown after the completer is told, so the executor
                    // running this Runnable also sees the failure.
                    throw error;
                }
            default:
                n_2 router = (n_2) target;
                Intent intent = (Intent) argument;
                // getClass() throws a NullPointerException for a null target before the intent is
                // handed on.
                router.getClass();
                n_2.a(intent);
        }
    }
}
