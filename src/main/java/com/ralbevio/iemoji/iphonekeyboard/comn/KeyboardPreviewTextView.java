package com.ralbevio.iemoji.iphonekeyboard.comn;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import m.j0_2;

public class KeyboardPreviewTextView extends j0_2 {
    public KeyboardPreviewTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Construction throws if this font file is missing from the app assets; BOLD may be
        // synthesized from the regular face.
        Typeface robo_reg = Typeface.createFromAsset(getContext().getAssets(), "font/Roboto-Regular.ttf");
        setTypeface(robo_reg, Typeface.BOLD);
    }
}
