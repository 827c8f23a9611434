/*
 * Click handler that swallows taps without doing anything in response.
 */
package ime.listeners;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    @Override public final void onClick(View v) { /* intentionally empty */ }
}
