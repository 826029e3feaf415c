/*
 * Shows a dialog that explains why a requested reservation time failed and lists alternative
 * slots, one row per ReserveSuggestion. onCreate sets the title and error text, inflates a row for
 * each suggestion and sizes the window. Each row shows the zone, an HH:mm time range and a tag
 * telling how far the slot is from the requested start. Picking a row dismisses the dialog and
 * passes that suggestion to the Listener, while cancel only dismisses. Each click first runs the
 * optional clickFeedback runnable.
 */
package com.belbedor.app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.belbedor.app.R;
import com.belbedor.app.models.ReserveSuggestion;
import com.belbedor.app.persian.PersianButton;
import com.belbedor.app.persian.PersianTextView;
import com.belbedor.app.persian.PersianTextViewBold;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ReserveSuggestionsDialog extends Dialog {
    public interface Listener {
        void onSuggestionSelected(ReserveSuggestion suggestion);
    }

    private final String errorMessage;
    private final String requestedStartTime;
    private final List<ReserveSuggestion> suggestions;
    private final Listener listener;
    private final Runnable clickFeedback;

    public ReserveSuggestionsDialog(@NonNull Context context, String errorMessage, String requestedStartTime, List<ReserveSuggestion> suggestions, Listener listener, Runnable clickFeedback) {
        super(context);
        this.errorMessage = errorMessage;
        this.requestedStartTime = requestedStartTime;
        this.suggestions = suggestions;
        this.listener = listener;
        this.clickFeedback = clickFeedback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView; Android throws if a feature is
        // requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_reserve_suggestions);
        // Touches outside no longer close the dialog, but the back key still cancels it because
        // setCancelable is left at its default.
        setCanceledOnTouchOutside(false);

        PersianTextViewBold title = findViewById(R.id.lblSuggestionTitle);
        PersianTextView error = findViewById(R.id.lblSuggestionError);
        title.setText("پیشنهادهای رزرو");
        // A null errorMessage falls back to a fixed generic message, while an empty string is
        // shown as it is.
        error.setText(errorMessage == null ? "امکان رزرو در زمان انتخاب\u200cشده وجود ندارد" : errorMessage);

        LinearLayout list = findViewById(R.id.suggestionList);
        // An empty suggestions list adds no rows, leaving only the title, the message and the
        // cancel button.
        for (ReserveSuggestion suggestion : suggestions) {
            addSuggestionRow(list, suggestion);
        }

        PersianButton cancel = findViewById(R.id.btnSuggestionCancel);
        cancel.setOnClickListener(v -> {
            playClickFeedback();
            dismiss();
        });

        setupWindow();
    }

    private void addSuggestionRow(LinearLayout list, ReserveSuggestion suggestion) {
        // The row is inflated with attachToRoot false so it gets LinearLayout params from list,
        // and it is added explicitly at the end of this method.
        View row = getLayoutInflater().inflate(R.layout.dialog_reserve_suggestion_row, list, false);
        PersianTextViewBold zone = row.findViewById(R.id.lblSuggestionZone);
        PersianTextView time = row.findViewById(R.id.lblSuggestionTime);
        PersianTextView tag = row.findViewById(R.id.lblSuggestionTag);
        PersianButton select = row.findViewById(R.id.btnSuggestionSelect);

        zone.setText(suggestion.getZoneName() == null ? "-" : suggestion.getZoneName());
        time.setText(formatTime(suggestion.getStartTime()) + " تا " + formatTime(suggestion.getEndTime()));
        tag.setText(getSuggestionTag(suggestion));

        // The dialog is dismissed before the listener is called, so the listener runs once this
        // dialog is already closing.
        select.setOnClickListener(v -> {
            playClickFeedback();
            dismiss();
            listener.onSuggestionSelected(suggestion);
        });

        list.addView(row);
    }

    private String getSuggestionTag(ReserveSuggestion suggestion) {
        // The type other_zone_same_time goes straight to the same-time tag; every other type is
        // tagged by comparing start times.
        if ("other_zone_same_time".equals(suggestion.getType())) {
            return "همین بازه زمانی";
        }
        try {
            // Both times must match yyyy-MM-dd HH:mm:ss, and if either fails to parse the generic
            // alternative-time tag is returned.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            Date requested = formatter.parse(requestedStartTime);
            Date suggested = formatter.parse(suggestion.getStartTime());
            if (requested == null || suggested == null) {
                return "زمان جایگزین";
            }
            // The gap is counted in whole minutes, truncated: 90 minutes 40 seconds gives 90. The
            // sign is dropped here and shown again by the later/earlier suffix below.
            long minuteDiff = Math.abs(suggested.getTime() - requested.getTime()) / 60000;
            if (minuteDiff == 0) {
                return "همین بازه زمانی";
            }
            return formatOffset(minuteDiff) + (suggested.after(requested) ? " دیرتر" : " زودتر");
        } catch (ParseException e) {
            return "زمان جایگزین";
        }
    }

    /**
     * For 150 minutes, hours is 2 and remainingMinutes is 30, giving the hour-and-minute form. 120
     * gives the hours-only form, and 45 has zero hours so it falls to the minutes-only form.
     */
    private String formatOffset(long minutes) {
        long hours = minutes / 60;
        long remainingMinutes = minutes % 60;
        if (hours > 0 && remainingMinutes > 0) {
            return hours + " ساعت و " + remainingMinutes + " دقیقه";
        }
        if (hours > 0) {
            return hours + " ساعت";
        }
        return minutes + " دقیقه";
    }

    private String formatTime(String value) {
        // For text laid out as yyyy-MM-dd HH:mm:ss, characters 11 to 15 are HH:mm. Shorter strings
        // are shown unchanged, and null is shown as a dash.
        if (value != null && value.length() >= 16) {
            return value.substring(11, 16);
        }
        return value == null ? "-" : value;
    }

    private void setupWindow() {
        Window window = getWindow();
        if (window == null) return;
        window.setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(window.getAttributes());
        // Width is 90% and height 70% of the display in pixels, truncated; a display 1080 pixels
        // wide gives a dialog 972 pixels wide.
        params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.90f);
        params.height = (int) (getContext().getResources().getDisplayMetrics().heightPixels * 0.70f);
        params.dimAmount = 0.55f;
        window.setAttributes(params);
        // dimAmount only takes effect once FLAG_DIM_BEHIND is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    private void playClickFeedback() {
        if (clickFeedback != null) {
            clickFeedback.run();
        }
    }
}
