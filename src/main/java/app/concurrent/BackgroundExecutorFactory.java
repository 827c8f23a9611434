/*
 * Builds the background executor: four fixed threads from a NamedThreadFactory that receives a
 * StrictMode policy logging network access, wrapped in a DelegatingExecutor together with the
 * value of ExecutorsRegistrar.d.
 */
package app.concurrent;

import android.os.Build;
import android.os.StrictMode;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import k7.a_2;
import z6.t_2;

public final class BackgroundExecutorFactory implements a_2 {
    @Override
    public final Object get() {
        t_2<ScheduledExecutorService> provider = ExecutorsRegistrar.a;
        StrictMode.ThreadPolicy.Builder builder2 = new StrictMode.ThreadPolicy.Builder().detectNetwork();
        int i = Build.VERSION.SDK_INT;
        // API 23 adds resource-mismatch detection and API 26 adds unbuffered I/O detection on top,
        // so a device on API 24 gets the first check but not the second.
        if (i >= 23) {
            StrictModeCompat.applyResourceMismatches(builder2);
            if (i >= 26) {
                ConfigCompat.applyUnbufferedIo(builder2);
            }
        }
        StrictMode.ThreadPolicy policy = builder2.penaltyLog().build();
        ExecutorService executorService = Executors.newFixedThreadPool(4, new NamedThreadFactory("Firebase Background", 10, policy));
        return new DelegatingExecutor(executorService, ExecutorsRegistrar.d.get());
    }
}
