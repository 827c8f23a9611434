/*
 * Data-binding mapper for the app module that binds none of its own layouts and defers binding to
 * the two dependency mappers it lists, the base adapters mapper and the optimize.sdk.analytics
 * one.
 */
package com.ralbevio.iemoji.iphonekeyboard;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Starts empty; get returns 0 for any layout id without an entry, so the tag checks below pass
     * for such ids.
     */
    public static final SparseIntArray viewTags = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList arrayList = new ArrayList(2);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new optimize.sdk.analytics.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        if (viewTags.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // Only the first view's tag is checked, and an empty array skips the check.
        if (views.length != 0 && viewTags.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /** No layout of the app module itself is bound (its ad layouts are the optimize mapper's). */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // BR id 0 maps to the catch-all "_all"; every other id gives null.
        return localId == 0 ? "_all" : null;
    }
}
