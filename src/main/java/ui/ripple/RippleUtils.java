package ui.ripple;

import androidx.core.content.ContextCompat;
import com.google.android.material.resources.MaterialAttributes;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;

import com.ralbevio.iemoji.iphonekeyboard.R;

public final class RippleUtils {
    public static final int[] STATE_ENABLED_PRESSED = {android.R.attr.state_enabled,
            android.R.attr.state_pressed};
    public static final String TAG = RippleUtils.class.getSimpleName();

    /**
     * Returns the given ripple color, or a transparent one when it is null. On API 22 to 27 a warning is logged
     * when the default color is transparent while the enabled and pressed color is not.
     */
    public static ColorStateList sanitizeRippleColor(ColorStateList rippleColor) {
        if (rippleColor != null) {
            // The warning only fires on API 22 through 27. On other levels a transparent default
            // is returned with no warning.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 && Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1
                    && Color.alpha(rippleColor.getDefaultColor()) == 0
                    && Color.alpha(rippleColor.getColorForState(STATE_ENABLED_PRESSED, 0)) != 0) {
                Log.w(TAG,
                        "Use a non-transparent color for the default color as it will be used to finish ripple"
                                + " animations.");
            }
            return rippleColor;
        }

        // A null input gives a fully transparent list, so callers always get a non-null
        // ColorStateList.
        return ColorStateList.valueOf(Color.TRANSPARENT);
    }

    /**
     * Checks whether the given set of {@code states} includes both {@link android.R.attr#state_enabled} and one of
     * {@link android.R.attr#state_focused}, {@link android.R.attr#state_pressed} or
     * {@link android.R.attr#state_hovered}.
     */
    public static boolean isEnabledAndActive(int[] states) {
        // The order of states does not matter, and repeats are harmless. An empty array returns
        // false, and a null array throws.
        boolean enabled = false;
        boolean active = false;

        for (int state : states) {
            if (state == android.R.attr.state_enabled) {
                enabled = true;
            } else if ((state == android.R.attr.state_focused) || (state == android.R.attr.state_pressed) || (state
                    == android.R.attr.state_hovered)) {
                // Any one of focused, pressed or hovered sets this flag, and it stays set for the
                // rest of the loop.
                active = true;
            }
        }

        return enabled && active;
    }

    /**
     * Builds ripple drawables over a white oval mask inset by a given size, colored with the theme's
     * colorControlHighlight.
     */
    public static final class RippleDrawableFactory {

        public static Drawable createRipple(Context context, int size) {
            return createRippleDrawable(context, size);
        }

        /**
         * The inset is applied to the drawable's bounds on every side. For example, size 8 on
         * 48x48 bounds leaves a 32x32 oval.
         */
        private static Drawable createRippleDrawable(Context context, int size) {

            // White oval used as the ripple's mask
            final GradientDrawable backgroundShape = new GradientDrawable();
            backgroundShape.setColor(Color.WHITE);
            backgroundShape.setShape(GradientDrawable.OVAL);


            // Inset the mask by the given size on every side
            final InsetDrawable insetBackground = new InsetDrawable(backgroundShape, size, size, size, size);

            // Transparent is kept when the attribute lookup returns null or the color lookup
            // yields null.
            ColorStateList rippleColor = ColorStateList.valueOf(Color.TRANSPARENT);

            final TypedValue rippleStyle = MaterialAttributes.resolve(context, R.attr.colorControlHighlight);
            ColorStateList rippleColorStateList = null;

            if (rippleStyle != null) {
                // A nonzero resourceId means the attribute refers to a color resource, which is
                // resolved through ContextCompat.getColorStateList. Otherwise the raw color in data is used.
                if (rippleStyle.resourceId != 0) {
                    rippleColorStateList = ContextCompat.getColorStateList(context, rippleStyle.resourceId);
                } else {
                    rippleColorStateList = ColorStateList.valueOf(rippleStyle.data);
                }
            }
            if (rippleColorStateList != null) {
                rippleColor = rippleColorStateList;
            }

            // The content layer is null, so the opaque white oval acts only as the mask that
            // limits where the ripple draws.
            return new RippleDrawable(rippleColor, null, insetBackground);
        }
    }
}
