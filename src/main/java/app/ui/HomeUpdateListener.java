/*
 * Starts an in-app update for HomeActivity when Play Core reports availability 2, update
 * available. The flexible type 0 is preferred; immediate type 1 is tried only when flexible is not
 * allowed. Any other availability does nothing.
 */
package app.ui;

import android.content.IntentSender;

import com.ralbevio.iemoji.iphonekeyboard.act.HomeActivity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;

/**
 * target must be a HomeActivity.
 */
public final class HomeUpdateListener implements OnSuccessListener<AppUpdateInfo> {
    public final Object target;

    public HomeUpdateListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onSuccess(AppUpdateInfo appUpdateResult) {
        HomeActivity homeActivity = (HomeActivity) this.target;
        homeActivity.getClass();
        if (appUpdateResult.updateAvailability() == 2) {
            if (appUpdateResult.isUpdateTypeAllowed(0)) {
                // The listener is registered before the flow starts, so state updates from this
                // download, such as DOWNLOADED, reach it.
                homeActivity.updateManager.registerListener(homeActivity.installStateListener);
                try {
                    homeActivity.updateManager.startUpdateFlowForResult(appUpdateResult, 0, homeActivity, HomeActivity.IMMEDIATE_UPDATE_REQ_CODE);
                    // Returning here keeps a flexible flow that has started from also launching
                    // the immediate one.
                    return;
                } catch (IntentSender.SendIntentException e) {
                    // If the flexible flow cannot start, the listener is unregistered and the
                    // immediate type is not tried; each null guard stops the cleanup early.
                    e.printStackTrace();
                    AppUpdateManager manager = homeActivity.updateManager;
                    if (manager == null) {
                        return;
                    }
                    InstallStateListener listener = homeActivity.installStateListener;
                    if (listener == null) {
                        return;
                    }
                    manager.unregisterListener(listener);
                    return;
                }
            }
            if (appUpdateResult.isUpdateTypeAllowed(1)) {
                try {
                    homeActivity.updateManager.startUpdateFlowForResult(appUpdateResult, 1, homeActivity, HomeActivity.IMMEDIATE_UPDATE_REQ_CODE);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
