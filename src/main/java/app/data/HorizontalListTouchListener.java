/*
 * Forwards every touch event on the attached view to the held list view's gesture detector, and
 * reports the event consumed whenever that detector handles it.
 */
package app.data;

import android.view.MotionEvent;
import android.view.View;

import com.ralbevio.iemoji.iphonekeyboard.comn.HorizontalListView;

public final class HorizontalListTouchListener implements View.OnTouchListener {
    public final HorizontalListView listView;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return this.listView.gestureDetector.onTouchEvent(event);
    }

    public HorizontalListTouchListener(HorizontalListView view) {
        this.listView = view;
    }
}
