/*
 * Handles a theme choice: it shows a "Please Wait !" progress dialog, closes the choice dialog and
 * starts a thread that stores the index under "theme_no", may call AppSettings.applyTheme, and
 * sets AppSettings.currentTheme. That thread then posts a UI step which closes both dialogs, sets
 * a result intent, refreshes owner.themeAdapter and shows a toast.
 */
package app.settings;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.util.Date;

import app.data.AppSettings;

public final class ThemeSelectListener implements View.OnClickListener {
    public final ThemeFragment owner;
    public final int themeIndex;
    public final Dialog dialog;

    public ThemeSelectListener(ThemeFragment owner, int themeIndex, Dialog dialog) {
        this.owner = owner;
        this.themeIndex = themeIndex;
        this.dialog = dialog;
    }

    /**
     * The progress dialog is shown before the worker starts so it is up for the whole save; the
     * choice dialog closes at once, while the worker runs on.
     */
    public final void onClick(View view) {
        ProgressDialog progressDialog = new ProgressDialog(owner.m());
        progressDialog.setMessage("Please Wait !");
        progressDialog.show();
        new Thread(new ThemeSaveTask(this, progressDialog)).start();

        dialog.dismiss();
        Date currentDate = new Date();
    }

    // Saves and applies the chosen theme off the UI thread, then posts the UI update back.
    public static final class ThemeSaveTask implements Runnable {
        public final ThemeSelectListener selectListener;
        public final ProgressDialog progressDialog;

        public ThemeSaveTask(ThemeSelectListener selectListener, ProgressDialog progressDialog) {
            this.selectListener = selectListener;
            this.progressDialog = progressDialog;
        }

        public final void run() {
            // theme_no is committed before the apply check, so the choice is stored even if
            // applyTheme throws.
            selectListener.owner.editor.putInt("theme_no", selectListener.themeIndex).commit();

            // Example: not premium, currentTheme 2, themeIndex 5 runs applyTheme; themeIndex 2
            // skips it, and premium always skips it. Exceptions are printed, not rethrown, so the
            // UI step still runs.
            if (!AppSettings.premium){
                if (AppSettings.currentTheme!=selectListener.themeIndex) {
                    try {
                        AppSettings.applyTheme(selectListener.owner.m(),selectListener.themeIndex);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            AppSettings.currentTheme=selectListener.themeIndex;

            selectListener.owner.i().runOnUiThread(new ThemeApplyRunnable(this));
        }

        public static final class ThemeApplyRunnable implements Runnable {
            public final ThemeSaveTask task;

            public ThemeApplyRunnable(ThemeSaveTask task) {
                this.task = task;
            }

            public final void run() {
                task.selectListener.dialog.dismiss();
                task.progressDialog.dismiss();


                Intent intent = new Intent();
                AppSettings.themeNo=0;
                // themeNo and the "selected" extra are both 0 whatever themeIndex was; setResult's
                // -1 is Activity.RESULT_OK.
                intent.putExtra("selected", 0);

                task.selectListener.owner.i().setResult(-1, intent);

                task.selectListener.owner.themeAdapter.notifyDataSetChanged();
                Toast.makeText(task.selectListener.owner.m(), "Theme Apply Successfully", 0).show();
            }
        }
    }
}
