package app.ui;

import com.google.android.play.core.install.InstallState;
import com.ralbevio.iemoji.iphonekeyboard.act.HomeActivity;

public final class InstallStateListener implements o6.a_2 {
    public final HomeActivity activity;

    public InstallStateListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void a(Object obj) {
        // Only state 11 updates the UI; every other install state is ignored.
        if (((InstallState) obj).c() == 11) {
            int rawResource = HomeActivity.stateCode;
            this.activity.showUpdateSnackbar();
        }
    }
}
