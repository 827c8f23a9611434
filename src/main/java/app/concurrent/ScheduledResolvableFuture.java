/*
 * Future that mirrors a ScheduledFuture built by a supplier. The constructor gives the supplier a
 * Completer whose fail marks this future failed, then stores the ScheduledFuture it returns as the
 * delegate. The delegate answers delay and ordering queries, and it is cancelled once this future
 * completes or is cancelled. IntentRouter's kind 0 reports a wrapped task's exception through such
 * a Completer.
 */
package app.concurrent;

import android.annotation.SuppressLint;

import java.util.concurrent.Delayed;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import androidx.concurrent.futures.AbstractResolvableFuture;

@SuppressLint("RestrictedApi")
public final class ScheduledResolvableFuture<V> extends AbstractResolvableFuture<V> implements ScheduledFuture<V> {
    public final ScheduledFuture<?> delegate;

    public ScheduledResolvableFuture(FutureSupplier<V> supplier) {
        delegate = supplier.create(new Completer<V>() {
            @Override
            public final void fail(Exception t) {
                // The failure is stored only when no value is set yet, so the first completion
                // wins.
                setException(t);
            }
        });
    }

    /**
     * The remaining delay comes from the delegate, so it reflects the real schedule rather than
     * this wrapper.
     */
    @Override
    public final long getDelay(TimeUnit timeUnit) {
        return delegate.getDelay(timeUnit);
    }

    @Override
    public final int compareTo(Delayed delayed) {
        return delegate.compareTo(delayed);
    }

    @Override
    protected final void afterDone() {
        // An interrupting cancel of this future interrupts the delegate too.
        delegate.cancel(wasInterrupted());
    }

    /**
     * Callback handed to the supplier; its only operation reports a failure.
     */
    public interface Completer<T> {
        void fail(Exception e);
    }

    public interface FutureSupplier<T> {
        ScheduledFuture create(Completer<T> completer);
    }
}
