/*
 * A FrameLayout that inflates a native ad layout into itself, collects its child views and fills
 * them from an AdMob NativeAd. The constructor picks the layout from the styled attribute at
 * position 1 of AdStyleIds.styleIds. onFinishInflate then looks up the child views. setNativeAd
 * writes the ad's fields into those views, registers them with the NativeAdView and attaches the
 * ad. setNativeAd depends on the lookups, which Android runs when this view is itself inflated
 * from XML.
 */
package optimize.sdk.analytics;

import com.google.android.gms.ads.nativead.NativeAd;

import android.content.Context;
import android.content.res.TypedArray;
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
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ralbevio.iemoji.iphonekeyboard.R;



import java.util.Objects;

import app.ads.AdStyleIds;
import app.ads.TemplateStyles;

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

        final TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(attrs, AdStyleIds.styleIds, 0, 0);

        try {
            // Without that attribute the medium layout is used, so getTemplateTypeName then
            // reports MEDIUM_TEMPLATE.
            templateLayoutId = styledAttributes.getResourceId(1,R.layout.new_ad_unit_admob_med);
        } finally {
            // Recycled in finally so the TypedArray is returned even if the read throws.
            styledAttributes.recycle();
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the layout as children of this view, so the
        // findViewById calls in onFinishInflate can reach them.
        inflater.inflate(templateLayoutId, this);
    }

    public NativeAdView getNativeAdView() {
        return nativeAdView;
    }

    /**
     * Maps the chosen layout back to a name; a layout other than the medium or small one gives an
     * empty string.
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
        // The layout must contain rating_bar, since it is used without a null check; disabling it
        // makes it display-only.
        ratingBar.setEnabled(false);
        ctaButton = findViewById(R.id.cta);
        iconView = findViewById(R.id.icon);
        mediaView = findViewById(R.id.media_view);
    }

    public void setNativeAd(NativeAd nativeAd) {
        // Stays empty when neither store nor advertiser text is chosen below, so the secondary
        // view then shows nothing.
        String secondaryText = "";

        // A value the ad lacks is read as null, so one missing field does not stop the binding.
        String store = nativeAd.getStore();
        String advertiser = nativeAd.getAdvertiser();
        String headline = nativeAd.getHeadline();
        String body = nativeAd.getBody();
        String cta = nativeAd.getCallToAction();
        Double starRating = nativeAd.getStarRating();
        NativeAd.Image icon = nativeAd.getIcon();

        nativeAdView.setCallToActionView(ctaButton);
        nativeAdView.setHeadlineView(headlineView);
        nativeAdView.setMediaView(mediaView);

        storeOrAdvertiserView.setVisibility(View.VISIBLE);

        String currentStore = nativeAd.getStore();
        String currentAdvertiser = nativeAd.getAdvertiser();
        boolean customized = false;
        // Store text wins only when the ad has a store and no advertiser: store "S" with no
        // advertiser shows "S" and registers the store view, while store "S" with advertiser "A"
        // shows "A" through the advertiser view.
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
            // A rating above zero replaces the secondary text: 4.5 shows a 4.5 rating bar and
            // hides the text, while null or 0 shows the text and hides the bar.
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
            iconView.setImageDrawable(icon.getDrawable());
        } else {
            // Without an icon the view is hidden, so a drawable from an earlier ad is not shown.
            iconView.setVisibility(GONE);
        }
        // A layout without a view of id body skips body binding, since bodyView is then null.
        if (bodyView != null) {
            bodyView.setText(body);
            nativeAdView.setBodyView(bodyView);
        }

        //  Assign native ad object to the native view.
        nativeAdView.setNativeAd(nativeAd);
    }

    public void setStyles(TemplateStyles styles) {
        this.styles = styles;
        // A null argument throws NullPointerException here, after the field has already been set
        // to null.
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

        // Asks for a redraw and a new layout pass after the styles change.
        invalidate();
        requestLayout();
    }
}
