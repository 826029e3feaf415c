/*
 * A button that loads the app font from assets. The one- and two-argument constructors delegate to
 * the three-argument one with AppCompat's button style, so buttons built in code and from XML both
 * get the font.
 */
package com.belbedor.app.persian;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.R;
import androidx.appcompat.widget.AppCompatButton;

import com.belbedor.app.configs.Constants;

public class PersianButton extends AppCompatButton {

    public PersianButton(Context context) {
        this(context, null);
    }

    public PersianButton(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.buttonStyle);
    }

    public PersianButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(Typeface.createFromAsset(context.getAssets(), Constants.APPLICATION_FONT_NAME));
    }
}
