/*
 * Inflates the four-step layout into this view, reads the currentStep XML attribute and restyles
 * the four circle-and-title pairs so exactly one shows the current look and the rest are muted.
 * The step is applied once in the constructor after inflation, since the styling needs the
 * inflated children.
 */
package com.belbedor.app.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belbedor.app.R;

/**
 * Progress indicator for the reservation steps; highlights the current step.
 */
public class ReservationStepsView extends LinearLayout {

    /**
     * Bounds used to clamp the requested step; they match the four id pairs below.
     */
    private static final int FIRST_STEP = 1;
    private static final int LAST_STEP = 4;

    public ReservationStepsView(Context context) {
        this(context, null);
    }

    public ReservationStepsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReservationStepsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot true puts the inflated children inside this view, so findViewById below
        // finds them.
        LayoutInflater.from(context).inflate(R.layout.view_reservation_steps, this, true);

        int currentStep = FIRST_STEP;
        // A view created from code with no attributes shows step 1.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ReservationStepsView);
            currentStep = a.getInt(R.styleable.ReservationStepsView_currentStep, FIRST_STEP);
            a.recycle();
        }
        showCurrentStep(currentStep);
    }

    private void showCurrentStep(int step) {
        // Out-of-range steps clamp: 0 shows step 1 and 7 shows step 4.
        int activeStep = Math.max(FIRST_STEP, Math.min(step, LAST_STEP));
        int[] circleIds = {
            R.id.reservationStepCircle1,
            R.id.reservationStepCircle2,
            R.id.reservationStepCircle3,
            R.id.reservationStepCircle4
        };
        int[] titleIds = {
            R.id.reservationStepTitle1,
            R.id.reservationStepTitle2,
            R.id.reservationStepTitle3,
            R.id.reservationStepTitle4
        };

        // The id arrays are parallel, and index 0 is step 1.
        for (int index = 0; index < circleIds.length; index++) {
            boolean active = index + FIRST_STEP == activeStep;
            TextView circle = findViewById(circleIds[index]);
            TextView title = findViewById(titleIds[index]);

            circle.setBackgroundResource(active
                ? R.drawable.bg_reservation_step_current
                : R.drawable.bg_reservation_step_inactive);
            circle.setTextColor(ContextCompat.getColor(
                getContext(), active ? R.color.ds_text_inverse : R.color.ds_text_muted));
            title.setTextColor(ContextCompat.getColor(
                getContext(), active ? R.color.ds_reservation_step_current : R.color.ds_text_muted));
        }
    }
}
