package com.ralbevio.iemoji.iphonekeyboard.Adapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Wraps AppCompatTextView and adds nothing beyond the two-argument constructor.
 */
public class EmojiTextViewGreen extends AppCompatTextView {

    /**
     * This two-argument constructor lets layout XML inflate the view.
     */
    public EmojiTextViewGreen(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }


}
