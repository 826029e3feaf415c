/*
 * Checks the room-code keypad: digits fill the three boxes in order and the arrow removes the last
 * one. Typing a fourth digit after 1, 3, 4 is expected to leave the first box empty.
 */
package com.belbedor.app;

import static org.junit.Assert.assertEquals;

import com.belbedor.app.activities.EnterRoomActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Room code keypad.
 */
public class EnterRoomTest extends AppTest {

    @Test
    public void digitsFillTheBoxesAndArrowDeletes() {
        EnterRoomActivity activity = Robolectric.buildActivity(EnterRoomActivity.class).setup().get();
        press(activity, "12←3");
        assertEquals("1", text(activity, R.id.txtNumber1));
        assertEquals("3", text(activity, R.id.txtNumber2));
        assertEquals("", text(activity, R.id.txtNumber3));
        press(activity, "45");
        assertEquals("", text(activity, R.id.txtNumber1));
    }
}
