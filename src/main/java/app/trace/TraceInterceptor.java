package app.trace;

import android.os.Trace;

import z6.e_2;
import z6.z_2;

public final class TraceInterceptor implements e_2 {
    public final String traceName;
    public final z6.b_2 next;

    public TraceInterceptor(String traceName, z6.b_2 next) {
        this.traceName = traceName;
        this.next = next;
    }

    @Override
    public final Object c(z_2 container) {
        return traceInternal(
                container, this.traceName, this.next);
    }

    /**
     * Runs the wrapped factory of {@code next} inside a trace section named {@code traceName}.
     */
    private static <T> T traceInternal(
            z_2 container,
            String traceName,
            z6.b_2 next) {
        try {
            Trace.beginSection(traceName);
            // The cast is unchecked. A type that does not match T only fails where the caller uses
            // the value.
            return (T) next.f.c(container);
        } finally {
            // endSection sits in finally, so the section is closed even when next.f.c throws, and
            // later sections stay correctly nested.
            Trace.endSection();
        }
    }
}
