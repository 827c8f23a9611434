/*
 * Radio button built on the Material radio-button theme overlay and style, which can tint its
 * button from the theme's colorControlActivated, colorOnSurface and colorSurface. The constructor
 * applies an explicit tint from styleable index 0 and reads the theme-colour flag from index 1.
 * onAttachedToWindow applies theme colours only when that flag is set and no tint is already
 * present, so an explicit tint takes precedence. The theme tint list is built once and cached in
 * tintList.
 */
package ui.radio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.ralbevio.iemoji.iphonekeyboard.R;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public class ThemedRadioButton extends AppCompatRadioButton {
   // {state_enabled, state_checked} combinations
   public static final int[][] stateSets = new int[][]{{16842910, 16842912}, {16842910, -16842912}, {-16842910, 16842912}, {-16842910, -16842912}};
   public ColorStateList tintList;
   public boolean useMaterialThemeColors;

   public ThemedRadioButton(Context context, AttributeSet attrs) {
      super(MaterialThemeOverlay.wrap(context, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attrs, R.attr.radioButtonStyle);
      // getContext() now returns the overlay-wrapped context that was passed to super, so the
      // styled attributes resolve against the wrapped theme.
      context = this.getContext();
      TypedArray array = ThemeEnforcement.obtainStyledAttributes(context, attrs, R.styleable.MaterialRadioButton, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
      if (array.hasValue(0)) {
         this.setButtonTintList(MaterialResources.getColorStateList(context, array, 0));
      }

      this.useMaterialThemeColors = array.getBoolean(1, false);
      // Recycled after the last read; the TypedArray must not be touched afterwards.
      array.recycle();
   }

   private ColorStateList getMaterialThemeColorsTintList() {
      // Built once and reused, so theme colours that change after the first build are not picked
      // up.
      if (this.tintList == null) {
         int activatedColor = MaterialColors.getColor(this, R.attr.colorControlActivated);
         int onSurfaceColor = MaterialColors.getColor(this, R.attr.colorOnSurface);
         int surfaceColor = MaterialColors.getColor(this, R.attr.colorSurface);
         int[][] states = stateSets;
         int[] colors = new int[states.length];
         // Rows follow stateSets order. Enabled and checked gets the activated colour at full
         // strength over surface, which is the activated colour itself. Enabled and unchecked gets
         // onSurface at 0.54 over surface. Both disabled rows get onSurface at 0.38.
         colors[0] = MaterialColors.layer(surfaceColor, activatedColor, 1.0F);
         colors[1] = MaterialColors.layer(surfaceColor, onSurfaceColor, 0.54F);
         colors[2] = MaterialColors.layer(surfaceColor, onSurfaceColor, 0.38F);
         colors[3] = MaterialColors.layer(surfaceColor, onSurfaceColor, 0.38F);
         this.tintList = new ColorStateList(states, colors);
      }

      return this.tintList;
   }

   @Override
   public void onAttachedToWindow() {
      super.onAttachedToWindow();
      if (this.useMaterialThemeColors && this.getButtonTintList() == null) {
         this.setUseMaterialThemeColors(true);
      }

   }

   public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
      this.useMaterialThemeColors = useMaterialThemeColors;
      if (useMaterialThemeColors) {
         this.setButtonTintList(this.getMaterialThemeColorsTintList());
      } else {
         // Passing false removes every button tint, including one applied from XML in the
         // constructor.
         this.setButtonTintList(null);
      }

   }
}
