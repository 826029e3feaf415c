/*
 * Base class for the Robolectric tests. Before each test it starts StandIns and keeps the
 * application. Replies from the app's network and services arrive on other threads and are posted
 * to the main looper. For that reason waitUntil alternates between draining the main looper and
 * checking a condition. The helpers work the screens as a user would: they press keypad buttons by
 * their label, read texts and toasts, and follow the activities that were started. Other helpers
 * seed the database or a pre-reservation the way the app itself would.
 */
package com.belbedor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belbedor.app.database.DatabaseHelper;
import com.belbedor.app.modules.ReservationModule;
import com.belbedor.app.dagger.DaggerEntityComponent;
import com.belbedor.app.enums.Enum_ApiResultStatus;
import com.belbedor.app.webservice.base.ApiResult;
import com.belbedor.app.webservice.base.ApiResultListener;
import com.belbedor.stubs.StandIns;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * Runs the app against the stand-ins; the app's replies come on other threads, so tests wait on
 * the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Static, so it keeps counting across the tests in one JVM, and successive preReserve calls
     * use different January days.
     */
    private static int nextDay = 1;
    protected Application app;

    @Before
    public void startStandIns() throws Exception {
        StandIns.start();
        app = RuntimeEnvironment.getApplication();
    }

    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Deadline of twenty seconds. Idling the looper before each check runs the posted
        // callbacks that make the condition true. The 20 ms sleep gives the other threads time to
        // progress.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("condition not met in time");
            Thread.sleep(20);
        }
    }

    /** Waits for the next started activity, checks its class and opens it as the system would. */
    protected <T extends Activity> T next(Class<T> type) throws InterruptedException {
        // Peeking does not remove the intent. getNextStartedActivity then takes it, so the next
        // call to next sees the activity started after it.
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup takes the activity through create, start and resume, so its views and listeners
        // are ready.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        // A toast without a custom view holds plain text. Otherwise the text is read from the
        // toastMessage view of the app's layout.
        if (toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        return ((TextView) toast.getView().findViewById(R.id.toastMessage)).getText().toString();
    }

    /** Presses the keypad's keys, one character each ('←' deletes). */
    protected static void press(Activity activity, String keys) {
        GridLayout pad = activity.findViewById(R.id.numberPad);
        // Each character is matched against the button labels; the last match wins. A character
        // with no matching key fails the test before any later key is pressed.
        for (char key : keys.toCharArray()) {
            View found = null;
            for (int i = 0; i < pad.getChildCount(); i++) {
                View child = pad.getChildAt(i);
                if (child instanceof Button && ((Button) child).getText().toString().equals(String.valueOf(key))) {
                    found = child;
                }
            }
            assertNotNull("no key " + key, found);
            found.performClick();
        }
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Stores a box as the box-id screen does, with the POS stand-in's address. */
    protected void saveBox(String boxId, String zone, String isKiosk) {
        // Uses serial SN plus the id, price 25000, the local address and the POS port of StandIns.
        // This matches what the box-id screen stores.
        new DatabaseHelper(app).insertValue(boxId, "SN-" + boxId, "secret", zone, "25000", isKiosk,
                "127.0.0.1", String.valueOf(StandIns.pos.port()));
    }

    /** A pre-reservation of one hour in zone 3, each on a day of its own, made through the app's module. */
    protected int preReserve() throws InterruptedException {
        AtomicReference<Integer> reserveId = new AtomicReference<>();
        // For nextDay 1 this gives 2030-01-01 10:00:00.
        String start = String.format("2030-01-%02d 10:00:00", nextDay++);
        ReservationModule module = DaggerEntityComponent.create().getReservationModule();
        // Asks for zone 3 from that start for one hour; any failure fails the test.
        module.preReserve("3", start, "1", true, new ApiResultListener() {
            @Override
            public void onSuccess(ApiResult apiResult) {
                reserveId.set(apiResult.getReserveId());
            }

            @Override
            public void onFailure(Enum_ApiResultStatus errorStatus, String errorMessage) {
                fail(errorMessage);
            }
        });
        // The callback is delivered on the main looper, so waitUntil has to idle it before the id
        // appears.
        waitUntil(() -> reserveId.get() != null);
        return reserveId.get();
    }
}
