/*
 * View helper that stores a progress value and reads two visibility flags from its XML attributes.
 * setProgress records the value, then either resolves the views referenced by id through its
 * ConstraintLayout parent or walks the parent's children. The transition callbacks do nothing.
 */
package motion;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import styleables.HelperStyleables;

public final class MotionProgressHelper extends androidx.constraintlayout.widget.a_2 implements MotionContainer.TransitionListener {

    public boolean startVisible;
    public boolean endVisible;

    public float progress;

    public View[] referencedViews;

    public void setProgress(float newProgress) {
        progress = newProgress;

        int index = 0;
        if (p > 0) {
            // The parent must be a ConstraintLayout on this path, or the cast throws
            // ClassCastException.
            ConstraintLayout parent = (ConstraintLayout) getParent();

            // The array is reallocated only when missing or of a different length, so repeated
            // calls with the same p reuse it.
            if (u == null || u.length != p) {
                u = new View[p];
            }

            for (int i = 0; i < p; i++) {
                int viewId = o[i];
                u[i] = parent.o.get(viewId);
            }

            referencedViews = u;
            for (; index < p; index++) {
                View view = referencedViews[index];
            }
        } else {
            ViewGroup parent = (ViewGroup) getParent();

            int childCount = parent.getChildCount();
            for (; index < childCount; index++) {
                boolean isHelper = parent.getChildAt(index) instanceof MotionProgressHelper;
            }
        }
    }

    @Override
    public final void onStartTransition() {
        // intentional
    }

    @Override
    public final void onEndTransition() {
        // intentional
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Calls super first, then scans only the attributes present in the set: styleable index 1 sets
     * startVisible and index 0 sets endVisible, each keeping its current value as the default.
     */
    @Override
    public final void i(AttributeSet attrs) {
        super.i(attrs);

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, HelperStyleables.PROGRESS_HELPER);
            int count = a.getIndexCount();
            for (int i = 0; i < count; i++) {
                int attr = a.getIndex(i);
                if (attr == 1) {
                    startVisible = a.getBoolean(attr, startVisible);
                } else if (attr == 0) {
                    endVisible = a.getBoolean(attr, endVisible);
                }
            }
            // Recycling returns the TypedArray to the system; it must not be read after this.
            a.recycle();
        }
    }

    protected MotionProgressHelper() {
        super(null);
    }
}
