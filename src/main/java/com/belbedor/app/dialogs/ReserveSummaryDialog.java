/*
 * Shows a read-only summary of a pending reservation and lets the user submit or cancel it.
 * onCreate fills the labelled rows from the constructor strings, wires the two buttons and sizes
 * the window. Submit leaves the dialog open and passes the dialog itself to the Listener. The
 * listener can then call setLoading while its work runs and dismiss the dialog when it is done.
 */
package com.belbedor.app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.belbedor.app.R;
import com.belbedor.app.persian.PersianButton;
import com.belbedor.app.persian.PersianTextView;

public class ReserveSummaryDialog extends Dialog {
    public interface Listener {
        void onSubmit(ReserveSummaryDialog dialog);
    }

    private final String date;
    private final String zoneName;
    private final String boxId;
    private final String startTime;
    private final String endTime;
    private final String rentTime;
    private final String hourlyPrice;
    private final String finalPrice;
    private final Listener listener;
    private final Runnable clickFeedback;

    /**
     * These are assigned in bindActions during onCreate, so they are null until the dialog is
     * first shown.
     */
    private PersianButton btnSubmit;
    private PersianButton btnCancel;
    private ProgressBar progressBar;

    public ReserveSummaryDialog(@NonNull Context context, String date, String zoneName, String boxId, String startTime, String endTime, String rentTime, String hourlyPrice, String finalPrice, Listener listener, Runnable clickFeedback) {
        super(context);
        this.date = date;
        this.zoneName = zoneName;
        this.boxId = boxId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.rentTime = rentTime;
        this.hourlyPrice = hourlyPrice;
        this.finalPrice = finalPrice;
        this.listener = listener;
        this.clickFeedback = clickFeedback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_reserve_summary);
        setCanceledOnTouchOutside(false);

        bindRows();
        bindActions();
        setupWindow();
    }

    /**
     * Call this only after the dialog has been shown, since the views it uses are found in
     * onCreate. While loading, both buttons are disabled, so neither submit nor cancel can fire.
     */
    public void setLoading(boolean loading) {
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        btnSubmit.setEnabled(!loading);
        btnCancel.setEnabled(!loading);
    }

    private void bindRows() {
        // The date row is filled here rather than through bindRow because it has an extra weekday
        // view.
        View row = findViewById(R.id.rowDate);
        PersianTextView title = row.findViewById(R.id.lblRowTitle);
        PersianTextView value = row.findViewById(R.id.lblRowValue);
        PersianTextView weekday = row.findViewById(R.id.lblRowWeekday);
        title.setText("تاریخ");
        String dateValue = date;
        String weekdayValue = "";
        // A date of the form "W - D" puts W in the weekday view and D in the value view. Without
        // the separator, the whole string becomes the value and the weekday stays empty, and a
        // null date gives a null value.
        int separatorIndex = date == null ? -1 : date.indexOf(" - ");
        if (separatorIndex >= 0) {
            weekdayValue = date.substring(0, separatorIndex);
            // Adding 3 skips the three characters of " - ".
            dateValue = date.substring(separatorIndex + 3);
        }
        value.setText(dateValue);
        weekday.setText(weekdayValue);

        bindRow(R.id.rowZone, "محل رزرو", zoneName);
        bindRow(R.id.rowBoxId, "دوپال باکس", boxId);
        bindRow(R.id.rowTime, "ساعت", startTime + " تا " + endTime);
        bindRow(R.id.rowHourlyPrice, "مبلغ هر ساعت", hourlyPrice);
        bindRow(R.id.rowFinalPrice, "جمع مبلغ", finalPrice);
    }

    /**
     * Each row view holds children with the ids lblRowTitle and lblRowValue, so searching inside
     * the given row keeps the repeated ids apart.
     */
    private void bindRow(int id, String label, String value) {
        View row = findViewById(id);
        PersianTextView title = row.findViewById(R.id.lblRowTitle);
        PersianTextView rowValue = row.findViewById(R.id.lblRowValue);
        title.setText(label);
        rowValue.setText(value);
    }

    private void bindActions() {
        btnSubmit = findViewById(R.id.btnSubmit);
        btnCancel = findViewById(R.id.btnCancel);
        progressBar = findViewById(R.id.progressBar);

        btnSubmit.setOnClickListener(v -> {
            playClickFeedback();
            listener.onSubmit(this);
        });
        // Cancel dismisses the dialog without calling the listener.
        btnCancel.setOnClickListener(v -> {
            playClickFeedback();
            dismiss();
        });
    }

    private void setupWindow() {
        Window window = getWindow();
        if (window == null) return;
        window.setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(window.getAttributes());
        // Width is 86% of the display width, truncated to whole pixels, while the height wraps the
        // content.
        params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.86f);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0.55f;
        window.setAttributes(params);
        // The 0.55 dim level set above applies only because this flag is added.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    private void playClickFeedback() {
        if (clickFeedback != null) {
            clickFeedback.run();
        }
    }
}
