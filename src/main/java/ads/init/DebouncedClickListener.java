/*
 * A click listener base that forwards a click to onDebouncedClick only when at least
 * intervalMillis (4000 by default) have passed on the elapsed-realtime clock since the last
 * forwarded click.
 */
package ads.init;

import android.os.SystemClock;
import android.view.View;

abstract public class DebouncedClickListener implements View.OnClickListener {
    public long lastClickTime = 0;
    public int intervalMillis = 4000;
    @Override
    public void onClick(View v) {
        if (SystemClock.elapsedRealtime() - lastClickTime < intervalMillis) {
            return;
        }
        // Dropped clicks leave lastClickTime unchanged. With clicks at 0 and 1000 ms, the second
        // is dropped, and the next click at 4000 ms or later passes.
        lastClickTime = SystemClock.elapsedRealtime();
        onDebouncedClick(v);
    }
    abstract public void onDebouncedClick(View v);
}
