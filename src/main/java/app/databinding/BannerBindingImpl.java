package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ralbevio.iemoji.iphonekeyboard.R;

import x0.b_2;

public final class BannerBindingImpl extends BannerBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    public BannerBindingImpl(b_2 bindingComponent, View root) {
        // 2 is one more than the only index (1) in viewIdMap.
        this(bindingComponent, root, ViewDataBinding.x(bindingComponent, root, 2, null, viewIdMap));
    }

    private BannerBindingImpl(b_2 bindingComponent, View root, Object[] bindings) {
        // Index 1 is bannerImages and becomes rootView. The ConstraintLayout at index 0 only has
        // its tag cleared and is not kept.
        super(bindingComponent, root, (ImageView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        // Called after the tags are set, which moves dirtyFlags from -1 to 1.
        v();
    }

    static {
        viewIdMap.put(R.id.bannerImages, 1);
    }


    @Override
    public final void r() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean u() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void v() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        y();
    }
}
