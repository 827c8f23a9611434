package app.concurrent;

import android.annotation.SuppressLint;

import java.util.concurrent.Delayed;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import t.a_2;

@SuppressLint("RestrictedApi")
public final class ScheduledResolvableFuture<V> extends a_2<V> implements ScheduledFuture<V> {
    public final ScheduledFuture<?> delegate;

    public ScheduledResolvableFuture(FutureSupplier<V> supplier) {
        delegate = supplier.create(new Completer<V>() {
            @Override
            public final void fail(Exception t) {
                ScheduledResolvableFuture<V> future = ScheduledResolvableFuture.this;
                future.getClass();
                c_2 failure = new c_2(t);
                // The failure is stored only when no value is set yet, so the first completion
                // wins and h runs only then.
                if (t_3.b(future, null, failure)) {
                    h(future);
                }
            }
        });
    }

    @Override
    public final long getDelay(TimeUnit timeUnit) {
        return delegate.getDelay(timeUnit);
    }

    @Override
    public final int compareTo(Delayed delayed) {
        return delegate.compareTo(delayed);
    }

    @Override
    public final void g() {
        Future future = delegate;
        Object obj = this.o;
        // The flag from b_2 becomes cancel's mayInterruptIfRunning; any other state cancels
        // without interrupting.
        future.cancel((obj instanceof b_2) && ((b_2) obj).a);
    }

    public interface Completer<T> {
        void fail(Exception e);
    }

    public interface FutureSupplier<T> {
        ScheduledFuture create(Completer<T> completer);
    }
}
