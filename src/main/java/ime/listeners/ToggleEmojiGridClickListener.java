/*
 * Click handler that toggles a three-column background grid in place of the keys. The keyboard's
 * candidatePanelOpen flag picks the branch: when set it clears the flag, hides the panels and
 * restores the key view. Otherwise it hides the keys and builds a popup whose GridView lists
 * labels chosen from AppSettings.languageIndex, placed in customMenuLayout.
 * ToggleEmojiPopupClickListener shares the flag, so either listener closes what the other opened.
 */
package ime.listeners;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.adapter.BackgroundGridAdapter;
import app.data.AppSettings;

import com.ralbevio.iemoji.iphonekeyboard.CustomKeyBoardView.SimpleIME;
import com.ralbevio.iemoji.iphonekeyboard.R;

import java.util.ArrayList;

public final class ToggleEmojiGridClickListener implements View.OnClickListener {
    public final SimpleIME ime;

    public ToggleEmojiGridClickListener(SimpleIME ime) { this.ime = ime; }

    @Override
    public final void onClick(View arg0) {
        // Collapse path: every panel this listener or its sibling may have shown is hidden before
        // the keys fade back in.
        if (ime.candidatePanelOpen) {
            ime.candidatePanelOpen = false;
            ime.candidateMode = false;
            if (ime.emojiPanel.getVisibility() == View.VISIBLE)
                ime.emojiPanel.setVisibility(View.GONE);
            ime.contentLayout.removeView(ime.candidateGrid);
            ime.contentLayout.removeView(null);
            ime.contentLayout.removeView(null);
            ime.headerLayout.setVisibility(View.GONE);
            ime.customMenuLayout.setVisibility(View.GONE);
            SimpleIME.keyboardView.setVisibility(View.VISIBLE);
            ime.optionPad.setVisibility(View.GONE);
            SimpleIME.keyboardView.setAnimation(AnimationUtils.loadAnimation(ime.getApplicationContext(), R.anim.fadein));
            // Without isPredicting the current keyboard is kept as it is and nothing is reloaded.
            if (!ime.isPredicting) return;
            ime.loadKeyboardLayout();
            SimpleIME.keyboardView.setKeyboard(ime.currentKeyboard);
            return;
        }

        // expand
        ime.candidatePanelOpen = true;
        ime.candidateMode = true;
        // Static flag, so it is visible outside this keyboard instance; the collapse path here
        // never resets it.
        AppSettings.menuOpen = true;
        SimpleIME.keyboardView.setVisibility(View.GONE);
        if (ime.emojiPanel.getVisibility() == View.VISIBLE)
            ime.emojiPanel.setVisibility(View.GONE);
        ime.contentLayout.removeView(ime.candidateGrid);
        ime.contentLayout.removeView(null);
        ime.contentLayout.removeView(null);
        ime.headerLayout.setVisibility(View.GONE);
        ime.customMenuLayout.setVisibility(View.GONE);
        ime.optionPad.setVisibility(View.GONE);
        // Old children are cleared first so repeated opens don't stack popups.
        ime.optionPad.removeAllViews();
        ime.customMenuLayout.removeAllViews();

        LinearLayout popupRoot = new LinearLayout(ime.getApplicationContext());
        ViewGroup.MarginLayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Margins are raw pixels, not density scaled: 10 left and right, 15 at the bottom.
        lp.setMargins(10, 0, 10, (int) 15);
        popupRoot.setGravity(Gravity.CENTER);
        popupRoot.setBackgroundResource(R.drawable.popup_bg);
        popupRoot.setLayoutParams(lp);

        GridView list = new GridView(ime.getApplicationContext());
        list.setNumColumns(3);
        list.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        list.setVerticalSpacing((int) 15);
        ArrayList<String> top_game = new ArrayList<String>();
        try {
            // Read once so every comparison below sees the same index.
            final int[] currentBgType = {AppSettings.languageIndex};
            // Index 0 yields five labels "1" to "5", the listed indexes yield only "1", and any
            // other yields "1" and "2"; for example 13 gives one cell and 7 gives two.
            if(currentBgType[0] == 0) {
                top_game.add("1");
                top_game.add("2");
                top_game.add("3");
                top_game.add("4");
                top_game.add("5");

            }else  if(currentBgType[0] == 3 || currentBgType[0] == 13 || currentBgType[0] == 17 ||
                    currentBgType[0] == 21|| currentBgType[0] == 22|| currentBgType[0] == 23||
                    currentBgType[0] == 27|| currentBgType[0] == 32|| currentBgType[0] == 37||
                    currentBgType[0] == 41|| currentBgType[0] == 42|| currentBgType[0] == 43||
                    currentBgType[0] == 44|| currentBgType[0] == 45) {
                top_game.add("1");


            }else {
                top_game.add("1");
                top_game.add("2");
            }
        } catch (Exception e) {
            // On failure the list keeps whatever was added and is still handed to the adapter.
            e.printStackTrace();
        }

        BackgroundGridAdapter sList_Adapter = new BackgroundGridAdapter(ime.getApplicationContext(), top_game);
        list.setAdapter(sList_Adapter);
        popupRoot.addView(list);
        popupRoot.setAnimation(AnimationUtils.loadAnimation(ime.getApplicationContext(), R.anim.fadein));

        // The key view was set to GONE above, but getHeight still returns its last laid-out
        // height, so the popup fills the space the keys used.
        ime.customMenuLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, SimpleIME.keyboardView.getHeight()));
        // Clearing this background leaves popup_bg on popupRoot as the only frame.
        ime.customMenuLayout.setBackgroundDrawable(null);
        ime.customMenuLayout.setVisibility(View.VISIBLE);
        ime.customMenuLayout.addView(popupRoot);
    }
}
