/*
 * onLayout builds one child per adapter row, measures each at its natural width and full height,
 * and places them left to right, shifted left by scrollOffset. Gesture callbacks move scrollOffset
 * within 0..maxOffset and request a new layout, and onLayout recomputes maxOffset each time. A
 * data change or a new adapter discards the rows, so the next layout rebuilds them.
 */
package com.ralbevio.iemoji.iphonekeyboard.comn;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * The keyboard's hint bar: an AdapterView that lays its adapter's rows side by side, dividerWidth
 * pixels apart, scrolls them sideways with a drag or fling, and reports a tap on a row as an item
 * click.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    public ListAdapter adapter;
    public int dividerWidth;
    public int scrollOffset;
    /**
     * onLayout sets this, and it stays 0 until the first layout, so any scroll before then clamps
     * to 0.
     */
    public int maxOffset;

    public final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Dropping every row makes onLayout rebuild from the adapter, because its count check
            // alone would keep stale rows when the count is unchanged.
            removeAllViewsInLayout();
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public final GestureDetector gestureDetector;

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is the previous x minus the current one, so a finger moving left by 30
                // px raises the offset by 30 and the rows follow it.
                scrollToOffset((int) (scrollOffset + distanceX));
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A quarter of the velocity is applied at once: a leftward fling of -2000 px/s
                // adds 500 px before clamping.
                scrollToOffset((int) (scrollOffset - velocityX / 4));
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // The child index serves as the adapter position, which holds because onLayout
                // adds one child per row in adapter order.
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
                        performItemClick(child, i, adapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    public void setDividerWidth(int width) {
        dividerWidth = width;
        requestLayout();
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter listAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(dataObserver);
        }
        adapter = listAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        scrollOffset = 0;
        removeAllViewsInLayout();
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    public void scrollToOffset(int offset) {
        scrollOffset = Math.max(0, Math.min(offset, maxOffset));
        requestLayout();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The non-short-circuit | runs both on every event, so the detector still sees events the
        // superclass handled.
        return super.dispatchTouchEvent(ev) | gestureDetector.onTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }
        int height = bottom - top;
        // Rows are made once per adapter or data change, then only moved by the scroll offset.
        if (getChildCount() != adapter.getCount()) {
            removeAllViewsInLayout();
            for (int i = 0; i < adapter.getCount(); i++) {
                View child = adapter.getView(i, null, this);
                ViewGroup.LayoutParams params = child.getLayoutParams();
                if (params == null) {
                    params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
                addViewInLayout(child, -1, params, true);
            }
        }
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            child.layout(x - scrollOffset, 0, x - scrollOffset + child.getMeasuredWidth(), height);
            x += child.getMeasuredWidth() + dividerWidth;
        }
        // This is the strip's width minus the visible width. Rows of 100, 80 and 120 px with a 10
        // px divider leave x = 330, so the strip is 320 px, and in a 200 px view the offset can
        // reach 120.
        maxOffset = Math.max(0, x - dividerWidth - (right - left));
    }
}
