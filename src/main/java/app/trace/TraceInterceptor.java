package app.trace;

import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class TraceInterceptor implements ComponentFactory<Object> {
    public final String traceName;
    public final Component<?> next;

    public TraceInterceptor(String traceName, Component<?> next) {
        this.traceName = traceName;
        this.next = next;
    }

    @Override
    public final Object create(ComponentContainer container) {
        return traceInternal(
                container, this.traceName, this.next);
    }

    /**
     * Runs the wrapped factory of {@code next} inside a trace section named {@code traceName}.
     */
    private static <T> T traceInternal(
            ComponentContainer container,
            String traceName,
            Component<?> next) {
        try {
            Trace.beginSection(traceName);
            // The cast is unchecked. A type that does not match T only fails where the caller uses
            // the value.
            return (T) next.getFactory().create(container);
        } finally {
            // endSection sits in finally, so the section is closed even when the factory throws, and
            // later sections stay correctly nested.
            Trace.endSection();
        }
    }
}
