package app.ui;

import android.content.IntentSender;

import com.ralbevio.iemoji.iphonekeyboard.act.HomeActivity;

import app.ads.ActionCallback;

/**
 * target must be a HomeActivity for b and an ActionCallback for onCancel.
 */
public final class HomeUpdateListener implements q6.b_2, ActionCallback {
    public final Object target;

    public HomeUpdateListener(Object obj) {
        this.target = obj;
    }

    @Override
    public final void b(Object obj) {
        HomeActivity homeActivity = (HomeActivity) this.target;
        h6.a_2 appUpdateResult = (h6.a_2) obj;
        int rawResource = HomeActivity.stateCode;
        homeActivity.getClass();
        // Nothing happens unless field a is 2.
        if (appUpdateResult.a == 2) {
            // Mode 0 is tried first; mode 1 is tried only when mode 0 is not offered.
            if (appUpdateResult.a(h6.c_2.c(0)) != null) {
                // The state listener is registered before starting so no update is missed; if the
                // start fails it is removed again.
                homeActivity.updateManager.b(homeActivity.installStateListener);
                try {
                    homeActivity.updateManager.a(appUpdateResult, 0, homeActivity);
                    return;
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                    h6.b_2 manager = homeActivity.updateManager;
                    // These null checks keep the cleanup from throwing.
                    if (manager == null) {
                        return;
                    }
                    InstallStateListener listener = homeActivity.installStateListener;
                    if (listener == null) {
                        return;
                    }
                    manager.e(listener);
                    return;
                }
            }
            if (appUpdateResult.a(h6.c_2.c(1)) != null) {
                try {
                    homeActivity.updateManager.a(appUpdateResult, 1, homeActivity);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onCancel() {
        ((ActionCallback) this.target).onCancel();
    }
}
