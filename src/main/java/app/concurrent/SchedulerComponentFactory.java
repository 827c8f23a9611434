/*
 * Component factory whose kind selects what it returns: kind 0 yields the value of
 * ExecutorsRegistrar.a, and any other kind hands the component container to
 * FirebaseMessagingRegistrar.a.
 */
package app.concurrent;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;

public final class SchedulerComponentFactory implements z6.e_2 {

    public final int kind;

    public SchedulerComponentFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object c(z6.z_2 componentContainer) {
        switch (kind) {
            case 0:
                return ExecutorsRegistrar.a.get();
            default:
                return FirebaseMessagingRegistrar.a(componentContainer);
        }
    }
}
