/*
 * Builds the scheduler executor: a single thread from a NamedThreadFactory given no StrictMode
 * policy, so scheduled tasks run one at a time in order of their due times.
 */
package app.concurrent;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import k7.a_2;
import z6.t_2;

public final class SchedulerExecutorFactory implements a_2 {
    @Override
    public final Object get() {
        t_2<ScheduledExecutorService> provider = ExecutorsRegistrar.a;
        return Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory("Firebase Scheduler", 0, null));
    }
}
