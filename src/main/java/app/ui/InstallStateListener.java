/*
 * Reacts to Play Core install state changes for HomeActivity. HomeUpdateListener registers it
 * before a flexible update starts, and unregisters it if the flow fails to start; a finished
 * download shows the update snackbar.
 */
package app.ui;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.ralbevio.iemoji.iphonekeyboard.act.HomeActivity;

public final class InstallStateListener implements InstallStateUpdatedListener {
    public final HomeActivity activity;

    public InstallStateListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        // Only a finished download updates the UI; every other install state is ignored.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            this.activity.showUpdateSnackbar();
        }
    }
}
