/*
 * A button with the bold app font loaded from assets. The shorter constructors delegate to the
 * three-argument one with AppCompat's button style, so creation from code and from XML both set
 * the typeface.
 */
package com.belbedor.app.persian;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.R;
import androidx.appcompat.widget.AppCompatButton;

import com.belbedor.app.configs.Constants;

public class PersianButtonBold extends AppCompatButton {

    public PersianButtonBold(Context context) {
        this(context, null);
    }

    public PersianButtonBold(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.buttonStyle);
    }

    public PersianButtonBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(Typeface.createFromAsset(context.getAssets(), Constants.APPLICATION_FONT_NAME_BOLD));
    }
}
