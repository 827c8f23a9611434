package optimize.sdk.analytics;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ralbevio.iemoji.iphonekeyboard.R;

import f4.l70;
import f4.n70;
import f4.re0;

import j3.b_2;

import java.util.Objects;

import app.ads.AdStyleIds;
import app.ads.TemplateStyles;

/**
 * Inflates one native ad layout into itself and fills its child views from the ad given to
 * setNativeAd.
 */
public class TemplateView extends FrameLayout {
    public int templateLayoutId;
    public NativeAdView nativeAdView;
    public TextView headlineView;
    public TextView storeOrAdvertiserView;
    public RatingBar ratingBar;
    public Button ctaButton;
    public TextView bodyView;
    public MediaView mediaView;
    public ImageView iconView;

    public static final String SMALL_TEMPLATE = "small_template";
    public static final String MEDIUM_TEMPLATE = "medium_template";
    public TemplateStyles styles;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Reads index 1 of AdStyleIds.styleIds. When it is unset, the medium layout
        // new_ad_unit_admob_med is used.
        final TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(attrs, AdStyleIds.styleIds, 0, 0);

        try {
            templateLayoutId = styledAttributes.getResourceId(1,R.layout.new_ad_unit_admob_med);
        } finally {
            styledAttributes.recycle();
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is attached as children of this view. onFinishInflate looks them up only when
        // this view itself is inflated from XML; if it is built in code, the fields stay null.
        inflater.inflate(templateLayoutId, this);
    }

    public NativeAdView getNativeAdView() {
        return nativeAdView;
    }

    /**
     * Any other layout id yields "", never null.
     */
    public String getTemplateTypeName() {
        if (templateLayoutId == R.layout.new_ad_unit_admob_med) {
            return MEDIUM_TEMPLATE;
        } else if (templateLayoutId == R.layout.new_ad_unit_admob_small) {
            return SMALL_TEMPLATE;
        }
        return "";
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        nativeAdView = findViewById(R.id.native_ad_view);
        headlineView = findViewById(R.id.primary);
        storeOrAdvertiserView = findViewById(R.id.secondary);
        bodyView = findViewById(R.id.body);
        ratingBar = findViewById(R.id.rating_bar);
        // ratingBar is used at once, so every layout used here needs R.id.rating_bar. Only
        // bodyView is checked for null later.
        ratingBar.setEnabled(false);
        ctaButton = findViewById(R.id.cta);
        iconView = findViewById(com.unity3d.ads.R.id.icon);
        mediaView = findViewById(R.id.media_view);
    }

    public void setNativeAd(b_2 nativeAd) {
        String secondaryText = "";
        // The cast requires nativeAd to be an n70, and any other b_2 throws ClassCastException.
        n70 ad = (n70) nativeAd;

        String store;
        try {
            // Every read that throws RemoteException is logged through re0.e and treated as a
            // missing value, so one failed field does not stop the binding.
            store = ad.a.v();
        } catch (RemoteException e) {
            re0.e("", e);
            store = null;
        }
        String advertiser;
        try {
            advertiser = ad.a.j();
        } catch (RemoteException e) {
            re0.e("", e);
            advertiser = null;
        }
        String headline;
        try {
            headline = ad.a.r();
        } catch (RemoteException e) {
            re0.e("", e);
            headline = null;
        }
        String body;
        try {
            body = ad.a.k();
        } catch (RemoteException e) {
            re0.e("", e);
            body = null;
        }
        String cta;
        try {
            cta = ad.a.m();
        } catch (RemoteException e) {
            re0.e("", e);
            cta = null;
        }
        Double starRating;
        try {
            // -1.0 means the ad has no star rating
            double rating = ad.a.b();
            if (rating != -1.0) {
                starRating = rating;
            } else {
                starRating = null;
            }
        } catch (RemoteException e) {
            re0.e("", e);
            starRating = null;
        }
        l70 icon = ad.c;

        nativeAdView.setCallToActionView(ctaButton);
        nativeAdView.setHeadlineView(headlineView);
        nativeAdView.setMediaView(mediaView);

        storeOrAdvertiserView.setVisibility(View.VISIBLE);

        // Store and advertiser are read again for the choice below. The earlier reads supply the
        // text that is shown.
        String currentStore;
        try {
            currentStore = ad.a.v();
        } catch (RemoteException e) {
            re0.e("", e);
            currentStore = null;
        }
        String currentAdvertiser = null;
        try {
            currentAdvertiser = ad.a.j();
        } catch (RemoteException e) {
            re0.e("", e);
        }
        boolean customized = false;
        // The store is used only when it is non-empty and the advertiser is empty. Otherwise a
        // non-empty advertiser is used. If neither applies, secondaryText stays "" and neither
        // view is registered.
        if (!TextUtils.isEmpty(currentStore) && TextUtils.isEmpty(currentAdvertiser)) {
            customized = true;
        }
        if (customized) {
            nativeAdView.setStoreView(storeOrAdvertiserView);
            secondaryText = store;
        } else if (!TextUtils.isEmpty(advertiser)) {
            secondaryText = advertiser;
            nativeAdView.setAdvertiserView(storeOrAdvertiserView);
        }
        headlineView.setText(headline);
        ctaButton.setText(cta);
        //  Set the secondary view to be the star rating if available.
        if (starRating != null && starRating > 0) {
            // Only a positive rating replaces the secondary text. A rating of zero or below is
            // handled as no rating.
            storeOrAdvertiserView.setVisibility(View.GONE);
            ratingBar.setVisibility(View.VISIBLE);
            ratingBar.setRating(starRating.floatValue());
            nativeAdView.setStarRatingView(ratingBar);
        } else {
            storeOrAdvertiserView.setText(secondaryText);
            storeOrAdvertiserView.setVisibility(View.VISIBLE);
            ratingBar.setVisibility(View.GONE);
        }
        if (icon != null) {
            iconView.setVisibility(VISIBLE);
            iconView.setImageDrawable(icon.b);
        } else {
            iconView.setVisibility(GONE);
        }
        // bodyView is the only child checked for null, so a layout may leave out R.id.body.
        if (bodyView != null) {
            bodyView.setText(body);
            nativeAdView.setBodyView(bodyView);
        }

        //  Assign native ad object to the native view.
        nativeAdView.setNativeAd(nativeAd);
    }

    /**
     * The field is assigned before the null check, so a null argument still replaces the old value
     * before NullPointerException is thrown. Nothing else in this class reads styles.
     */
    public void setStyles(TemplateStyles styles) {
        this.styles = styles;
        Objects.requireNonNull(this.styles);
        Objects.requireNonNull(this.styles);
        Objects.requireNonNull(this.styles);
        Objects.requireNonNull(this.styles);
        Objects.requireNonNull(this.styles);
        Objects.requireNonNull(this.styles);
        Objects.requireNonNull(this.styles);
        Objects.requireNonNull(this.styles);
        Objects.requireNonNull(this.styles);
        Objects.requireNonNull(this.styles);
        Objects.requireNonNull(this.styles);
        Objects.requireNonNull(this.styles);
        Objects.requireNonNull(this.styles);
        Objects.requireNonNull(this.styles);
        Objects.requireNonNull(this.styles);
        Objects.requireNonNull(this.styles);
        Objects.requireNonNull(this.styles);

        // Redraw and re-measure after the styles change.
        invalidate();
        requestLayout();
    }
}
