/*
 * Shows a toast built from a custom layout, with its message in the app font loaded from assets,
 * placed at the bottom center of the screen. The font is applied in two ways: as a span over the
 * whole text on API 28 and later, and as the TextView typeface on every version.
 */
package com.belbedor.app.persian;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TypefaceSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.belbedor.app.R;
import com.belbedor.app.configs.Constants;

public class PersianToast {

    public static void makeText(Context context, String message, int duration) {
        final Typeface typeface = Typeface.createFromAsset(context.getAssets(), Constants.APPLICATION_FONT_NAME);

        // تنظیم فونت (هم برای API پایین 28 و هم بیشتر)
        SpannableString spannableString = new SpannableString(message);
        // The TypefaceSpan constructor that takes a Typeface exists only from API 28. Older
        // versions skip the span and depend on the setTypeface call below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            spannableString.setSpan(new TypefaceSpan(typeface), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // بارگذاری layout
        View layout = LayoutInflater.from(context).inflate(R.layout.dopal_toast, null);
        TextView textView = layout.findViewById(R.id.toastMessage);
        textView.setTypeface(typeface);
        textView.setText(spannableString);

        // ساخت Toast
        Toast toast = new Toast(context);
        toast.setDuration(duration);
        // The y offset of 96 raises the toast 96 pixels above the bottom edge.
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 96);
        toast.setView(layout);
        toast.show();
    }
}
