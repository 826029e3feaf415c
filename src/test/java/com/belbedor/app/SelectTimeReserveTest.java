/*
 * Drives SelectTimeReserveActivity under Robolectric, with bookings for tomorrow seeded through
 * StandIns.backend. openForTomorrow waits for the zone list, picks tomorrow and waits for the
 * start times; choose then sets the start time and hour count and presses check. A free slot
 * should lead to the summary dialog and, on submit, to EnterNationalCodeReserveActivity holding a
 * pre-reservation. A taken slot should lead to the suggestions dialog instead.
 */
package com.belbedor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.belbedor.app.activities.EnterNationalCodeReserveActivity;
import com.belbedor.app.activities.SelectTimeReserveActivity;
import com.belbedor.app.dialogs.ReserveSuggestionsDialog;
import com.belbedor.app.dialogs.ReserveSummaryDialog;
import com.belbedor.stubs.StandIns;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class SelectTimeReserveTest extends AppTest {

    private static String tomorrow() {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        // Locale.US keeps the digits ASCII, so the date joins " 10:00:00" in the backend's format
        // and matches the date shown on screen.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
    }

    private SelectTimeReserveActivity openForTomorrow() throws InterruptedException {
        SelectTimeReserveActivity activity = Robolectric.buildActivity(SelectTimeReserveActivity.class).setup().get();
        Spinner zones = activity.findViewById(R.id.spinnerZones);
        waitUntil(() -> zones.getAdapter() != null);
        activity.findViewById(R.id.btnTomorrow).performClick();
        Spinner startTimes = activity.findViewById(R.id.spinnerStartTime);
        // The start-time list is filled only after a day is chosen, so the helper waits for it
        // before returning.
        waitUntil(() -> startTimes.getAdapter().getCount() > 0);
        return activity;
    }

    private static void choose(SelectTimeReserveActivity activity, String startTime, int hours) {
        Spinner startTimes = activity.findViewById(R.id.spinnerStartTime);
        for (int i = 0; i < startTimes.getAdapter().getCount(); i++) {
            if (startTimes.getAdapter().getItem(i).equals(startTime)) startTimes.setSelection(i);
        }
        ((Spinner) activity.findViewById(R.id.spinnerHours)).setSelection(hours - 1);
        activity.findViewById(R.id.btnCheck).performClick();
    }

    @Test
    public void freeHourIsCheckedSummarizedAndPreReserved() throws Exception {
        saveBox("1234", "1", "1");
        StandIns.backend.reserve(1, tomorrow() + " 10:00:00", 2);
        SelectTimeReserveActivity activity = openForTomorrow();

        Spinner zones = activity.findViewById(R.id.spinnerZones);
        assertEquals(3, zones.getAdapter().getCount());
        assertEquals(0, zones.getSelectedItemPosition());
        Spinner startTimes = activity.findViewById(R.id.spinnerStartTime);
        List<Object> hours = new ArrayList<>();
        for (int i = 0; i < startTimes.getAdapter().getCount(); i++) hours.add(startTimes.getAdapter().getItem(i));
        // The seeded booking starts at 10:00 and runs two hours, so 10:00 and 11:00 are missing.
        // 12:00 stays because the booking ends exactly then.
        assertEquals("[08:00, 09:00, 12:00, 13:00, 14:00, 15:00, 16:00, 17:00, 18:00, 19:00, 20:00, 21:00]", hours.toString());

        choose(activity, "12:00", 2);
        assertTrue(text(activity, R.id.lblSelectedDate).endsWith(" - " + tomorrow()));
        assertTrue(text(activity, R.id.lblReservationDuration).contains("2"));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ReserveSummaryDialog);
        Dialog summary = ShadowDialog.getLatestDialog();
        LinearLayout priceRow = summary.findViewById(R.id.rowFinalPrice);
        // 12:00 for two hours ends at 14:00. The base price of 20000 times two hours gives the
        // 40,000 shown, formatted with a thousands separator.
        assertTrue(((android.widget.TextView) priceRow.findViewById(R.id.lblRowValue)).getText().toString().startsWith("40,000"));
        summary.findViewById(R.id.btnSubmit).performClick();

        EnterNationalCodeReserveActivity nationalCode = next(EnterNationalCodeReserveActivity.class);
        int reserveId = nationalCode.getIntent().getIntExtra("RESERVE_ID", 0);
        // Submitting must have pre-reserved the slot, so the backend reports its status as pre.
        assertEquals("pre", StandIns.backend.reservationStatus(reserveId));
        assertEquals("1234", nationalCode.getIntent().getStringExtra("BOX_ID"));
        assertEquals("12:00", nationalCode.getIntent().getStringExtra("START_TIME"));
        assertEquals("14:00", nationalCode.getIntent().getStringExtra("END_TIME"));
        assertEquals(2, nationalCode.getIntent().getIntExtra("HOUR_COUNT", 0));
        assertEquals(20000, nationalCode.getIntent().getIntExtra("BASE_PRICE", 0));
        assertEquals(40000, nationalCode.getIntent().getIntExtra("FINAL_PRICE", 0));
        assertTrue(nationalCode.getIntent().getStringExtra("RESERVE_DATE").endsWith(" - " + tomorrow()));
    }

    @Test
    public void takenSlotOffersSuggestionsAndPickingOneChecksIt() throws Exception {
        saveBox("2345", "2", "0");
        StandIns.backend.reserve(2, tomorrow() + " 10:00:00", 2);
        SelectTimeReserveActivity activity = openForTomorrow();
        // With "2" as saveBox's second argument, the second zone is expected to be selected; in
        // the first test, "1" selected the first.
        assertEquals(1, ((Spinner) activity.findViewById(R.id.spinnerZones)).getSelectedItemPosition());

        // 09:00 for two hours ends at 11:00 and overlaps the seeded 10:00 booking, so the check is
        // expected to be refused with suggestions.
        choose(activity, "09:00", 2);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ReserveSuggestionsDialog);
        LinearLayout suggestions = ShadowDialog.getLatestDialog().findViewById(R.id.suggestionList);
        assertTrue(suggestions.getChildCount() > 0);
        // Picking a suggestion runs a fresh check, which should end on the summary dialog.
        suggestions.getChildAt(0).findViewById(R.id.btnSuggestionSelect).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ReserveSummaryDialog);
    }
}
