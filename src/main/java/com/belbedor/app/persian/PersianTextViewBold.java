/*
 * A text view with the same setup as PersianTextView, but its font comes from
 * Constants.APPLICATION_FONT_NAME_BOLD. Every constructor chains to the three-argument one, which
 * applies the font after the superclass has read the XML attributes.
 */
package com.belbedor.app.persian;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.belbedor.app.configs.Constants;

public class PersianTextViewBold extends AppCompatTextView {

    public PersianTextViewBold(Context context) {
        this(context, null);
    }

    public PersianTextViewBold(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public PersianTextViewBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(Typeface.createFromAsset(context.getAssets(), Constants.APPLICATION_FONT_NAME_BOLD));
    }
}
