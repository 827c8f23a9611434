/*
 * Builds the blocking executor: a cached pool, which starts a thread when none is idle and reuses
 * idle ones. Its threads come from a NamedThreadFactory given no StrictMode policy, and the pool
 * is wrapped in a DelegatingExecutor with the value of ExecutorsRegistrar.d.
 */
package app.concurrent;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import k7.a_2;
import z6.t_2;

public final class BlockingExecutorFactory implements a_2 {
    @Override
    public final Object get() {
        t_2<ScheduledExecutorService> provider = ExecutorsRegistrar.a;
        ExecutorService executorService = Executors.newCachedThreadPool(new NamedThreadFactory("Firebase Blocking", 11, null));
        return new DelegatingExecutor(executorService, ExecutorsRegistrar.d.get());
    }
}
