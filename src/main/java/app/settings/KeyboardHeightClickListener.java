/*
 * On click, builds an intent for KeyboardHeightActivity with the fragment's activity as its
 * context and starts it through the fragment. The intent carries no extras.
 */
package app.settings;

import android.content.Intent;
import android.view.View;

import com.ralbevio.iemoji.iphonekeyboard.act.KeyboardHeightActivity;

public final class KeyboardHeightClickListener implements View.OnClickListener {

    public final SettingsFragment fragment;

    public KeyboardHeightClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), KeyboardHeightActivity.class);
        fragment.startActivity(intent);
    }
}
