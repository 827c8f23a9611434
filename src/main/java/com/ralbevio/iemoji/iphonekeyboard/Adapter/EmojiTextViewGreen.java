package com.ralbevio.iemoji.iphonekeyboard.Adapter;

import android.content.Context;
import android.util.AttributeSet;

import m.j0_2;

/**
 * Wraps j0_2 and adds nothing beyond the two-argument constructor.
 */
public class EmojiTextViewGreen extends j0_2 {

    /**
     * This two-argument constructor lets layout XML inflate the view.
     */
    public EmojiTextViewGreen(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }


}
