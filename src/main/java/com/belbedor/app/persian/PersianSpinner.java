/*
 * A spinner that loads the app font once per instance and applies it whenever a view is added as a
 * child of this spinner, using the child's text1 view. Children without text1 keep their font. The
 * shorter constructors delegate to the three-argument one with AppCompat's spinner style.
 */
package com.belbedor.app.persian;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.R;
import androidx.appcompat.widget.AppCompatSpinner;

import com.belbedor.app.configs.Constants;

/**
 * Gives the font to the text1 view of each item view the spinner shows.
 */
public class PersianSpinner extends AppCompatSpinner {

    public PersianSpinner(Context context) {
        this(context, null);
    }

    public PersianSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.spinnerStyle);
    }

    public PersianSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final Typeface typeface = Typeface.createFromAsset(context.getAssets(), Constants.APPLICATION_FONT_NAME);
        // A ViewGroup keeps a single hierarchy listener, so a later setOnHierarchyChangeListener
        // call would replace this one and stop the font from being applied.
        setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                TextView text = child.findViewById(android.R.id.text1);
                if (text != null) {
                    text.setTypeface(typeface);
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
    }
}
