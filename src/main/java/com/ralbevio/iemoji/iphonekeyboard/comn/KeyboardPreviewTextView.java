/*
 * A text view that loads the Roboto Regular asset font each time it is built and asks for a bold
 * style, which Android derives from that regular face.
 */
package com.ralbevio.iemoji.iphonekeyboard.comn;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class KeyboardPreviewTextView extends AppCompatTextView {
    public KeyboardPreviewTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Typeface robo_reg = Typeface.createFromAsset(getContext().getAssets(), "font/Roboto-Regular.ttf");
        setTypeface(robo_reg, Typeface.BOLD);
    }
}
