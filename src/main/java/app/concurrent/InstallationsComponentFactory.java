/*
 * Component factory whose kind selects what it returns: kind 0 yields the value of
 * ExecutorsRegistrar.c, and any other kind hands the component container to
 * FirebaseInstallationsRegistrar.a.
 */
package app.concurrent;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

public final class InstallationsComponentFactory implements z6.e_2 {

    public final int kind;

    public InstallationsComponentFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object c(z6.z_2 componentContainer) {
        switch (kind) {
            case 0:
                return ExecutorsRegistrar.c.get();
            default:
                return FirebaseInstallationsRegistrar.a(componentContainer);
        }
    }
}
