package app.ui;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.ralbevio.iemoji.iphonekeyboard.act.HomeActivity;

public final class InstallStateListener implements InstallStateUpdatedListener {
    public final HomeActivity activity;

    public InstallStateListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onStateUpdate(InstallState obj) {
        // Only state 11 updates the UI; every other install state is ignored.
        if (obj.installStatus() == 11) {
            int rawResource = HomeActivity.stateCode;
            this.activity.showUpdateSnackbar();
        }
    }
}
