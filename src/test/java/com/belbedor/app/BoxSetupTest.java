/*
 * Covers the box-id screen and the home screen. A valid id typed on the keypad is checked with the
 * backend and stored. Unknown ids and boxes without POS details are refused, with nothing stored
 * and no screen opened. A box that is already stored skips straight to home. Home shows the
 * version, starts SignalRCommandService with the hub URL and device id, and opens time selection.
 */
package com.belbedor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.belbedor.app.activities.EnterBoxIdActivity;
import com.belbedor.app.activities.MainActivity;
import com.belbedor.app.activities.SelectTimeReserveActivity;
import com.belbedor.app.database.DatabaseHelper;
import com.belbedor.app.signalr.SignalRCommandService;
import com.belbedor.stubs.StandIns;

import org.junit.Test;
import org.robolectric.Robolectric;

public class BoxSetupTest extends AppTest {

    @Test
    public void boxIdTypedOnKeypadIsSavedAndOpensHome() throws Exception {
        EnterBoxIdActivity activity = Robolectric.buildActivity(EnterBoxIdActivity.class).setup().get();
        // On this screen back is expected to be ignored, so the activity must not be finishing.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(activity.isFinishing());

        // 1, 5, delete, then 2, 3 and 4 leaves 1234. The test expects this to be sent without any
        // action button being pressed.
        press(activity, "15←234");
        next(MainActivity.class);
        DatabaseHelper db = new DatabaseHelper(app);
        assertEquals("1234", db.getLastEnteredValue());
        // The stored zone and POS port must match what the StandIns servers report for box 1234.
        assertEquals("1", db.getLastBoxZoneValue());
        assertEquals(String.valueOf(StandIns.pos.port()), db.getLastPosPortValue());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownBoxIdAndBoxWithoutPosAreRefused() throws Exception {
        EnterBoxIdActivity activity = Robolectric.buildActivity(EnterBoxIdActivity.class).setup().get();
        // 9999 is refused as unknown. 4567 is known but has incomplete POS details, so a different
        // toast is expected.
        press(activity, "9999");
        waitUntil(() -> app.getString(R.string.error_invalid_box_id).equals(toastText()));

        press(activity, "4567");
        waitUntil(() -> "اطلاعات اتصال پوز کامل نیست".equals(toastText()));
        // Neither refusal may store a box or start an activity.
        assertNull(new DatabaseHelper(app).getLastEnteredValue());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void savedBoxGoesStraightHome() throws Exception {
        saveBox("3456", "3", "1");
        Robolectric.buildActivity(EnterBoxIdActivity.class).setup();
        next(MainActivity.class);
    }

    @Test
    public void homeShowsVersionStartsReservationAndService() throws Exception {
        saveBox("3456", "3", "1");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("1.0", text(activity, R.id.lblSoftwareVersion));

        // The service intent must carry the hub URL and the stored box id as its device id.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(SignalRCommandService.class.getName(), service.getComponent().getClassName());
        assertEquals(StandIns.hub.url(), service.getStringExtra("hub_url"));
        assertEquals("3456", service.getStringExtra("device_id"));

        activity.findViewById(R.id.btnAction).performClick();
        next(SelectTimeReserveActivity.class);
    }
}
