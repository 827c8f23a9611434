/*
 * Exit handler for a start-screen dialog. It dismisses the dialog, then reads "ThankyouScreen"
 * from the private "AdsKeyStore1" preferences. "on", in any letter case, opens ExitActivity. Any
 * other value, including the "off" default for a missing key, finishes the task's activities and
 * ends the process.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.ralbevio.iemoji.iphonekeyboard.act.ExitActivity;
import com.ralbevio.iemoji.iphonekeyboard.act.StartActivity;

public final class ExitDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final StartActivity activity;

    public ExitDialogClickListener(StartActivity startActivity, Dialog dialog) {
        this.activity = startActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        StartActivity activity = this.activity;
        SharedPreferences preferences = activity.getSharedPreferences("AdsKeyStore1", Context.MODE_PRIVATE);
        if (preferences.getString("ThankyouScreen", "off").equalsIgnoreCase("on")) {
            activity.startActivity(new Intent(activity, ExitActivity.class));
            return;
        }
        activity.finish();
        activity.finishAffinity();
        System.exit(0);
    }
}
