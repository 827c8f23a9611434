/*
 * Click handler that opens KeyboardHeightActivity. It builds the Intent from the value of
 * fragment.g(), then passes the host's l context and that Intent to c0.a_2.a_3.b.
 */
package app.theme;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralbevio.iemoji.iphonekeyboard.act.KeyboardHeightActivity;

import y0.m_2;
import y0.y_2;

public class KeyboardHeightClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public KeyboardHeightClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        m_2 fragment = this.fragment;
        y8.a_2.d(fragment, "this$0");
        y8.a_2.d(fragment, "this$0");
        Intent intent = new Intent(fragment.g(), KeyboardHeightActivity.class);
        y_2 host = fragment.D;
        // When the fragment's D field is null, the click throws IllegalStateException naming the
        // fragment, so the launch only goes ahead while D is set.
        if (host == null) {
            throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
        }
        Context context = host.l;
        c0.a_2.a_3.b(context, intent, null);
    }
}
