/*
 * A text field that loads the app font from assets. The shorter constructors delegate to the
 * three-argument one with AppCompat's edit-text style, so fields built in code and from XML both
 * get it.
 */
package com.belbedor.app.persian;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.R;
import androidx.appcompat.widget.AppCompatEditText;

import com.belbedor.app.configs.Constants;

public class PersianEditText extends AppCompatEditText {

    public PersianEditText(Context context) {
        this(context, null);
    }

    public PersianEditText(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    public PersianEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(Typeface.createFromAsset(context.getAssets(), Constants.APPLICATION_FONT_NAME));
    }
}
