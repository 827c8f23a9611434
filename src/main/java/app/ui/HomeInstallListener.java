package app.ui;

import android.content.IntentSender;

import com.ralbevio.iemoji.iphonekeyboard.act.HomeActivity;

import app.ads.ActionCallback;

/**
 * target must be a HomeActivity for b and an ActionCallback for onCancel.
 */
public final class HomeInstallListener implements q6.b_2, ActionCallback {
    public final Object target;

    public HomeInstallListener(Object obj) {
        this.target = obj;
    }

    @Override
    public final void b(Object obj) {
        HomeActivity homeActivity = (HomeActivity) this.target;
        h6.a_2 appUpdateResult = (h6.a_2) obj;
        int rawResource = HomeActivity.stateCode;
        homeActivity.getClass();
        // The two checks are independent, so one result can both show the snackbar and start the
        // flow.
        if (appUpdateResult.b == 11) {
            homeActivity.showUpdateSnackbar();
        }
        if (appUpdateResult.a == 3) {
            try {
                // A send failure is only logged, and the flow is not retried.
                homeActivity.updateManager.a(appUpdateResult, 1, homeActivity);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onCancel() {
        ((ActionCallback) this.target).onCancel();
    }
}
