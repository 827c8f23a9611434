/*
 * Handles Play Core update info for HomeActivity through two independent checks. Install status
 * 11, Play Core's DOWNLOADED, shows the update snackbar. Availability 3, a developer-triggered
 * update already in progress, resumes that flow as update type 1 (immediate) under
 * HomeActivity.IMMEDIATE_UPDATE_REQ_CODE.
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
public final class HomeInstallListener implements OnSuccessListener<AppUpdateInfo> {
    public final Object target;

    public HomeInstallListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onSuccess(AppUpdateInfo appUpdateResult) {
        HomeActivity homeActivity = (HomeActivity) this.target;
        homeActivity.getClass();
        if (appUpdateResult.installStatus() == 11) {
            homeActivity.showUpdateSnackbar();
        }
        if (appUpdateResult.updateAvailability() == 3) {
            try {
                homeActivity.updateManager.startUpdateFlowForResult(appUpdateResult, 1, homeActivity, HomeActivity.IMMEDIATE_UPDATE_REQ_CODE);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }
}
