/*
 * Drives the three identity screens that follow a pre-reservation: national code, mobile number
 * and SMS code. Each test first makes a real pre-reservation through preReserve. It then opens the
 * screen with the extras that screen reads. The tests check validation messages and what each
 * screen hands to the next one. They also check that back, the timeout and cancel leave the
 * reservation cancelled on StandIns.backend.
 */
package com.belbedor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.belbedor.app.activities.EnterMobileConfirmReserveActivity;
import com.belbedor.app.activities.EnterMobileReserveActivity;
import com.belbedor.app.activities.EnterNationalCodeReserveActivity;
import com.belbedor.app.activities.InvoiceReserveActivity;
import com.belbedor.app.activities.SelectTimeReserveActivity;
import com.belbedor.stubs.StandIns;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * National code, mobile and SMS code of a reservation.
 */
public class IdentifyReserveTest extends AppTest {
    /**
     * An eleven-digit number used wherever a valid mobile is needed.
     */
    private static final String MOBILE = "09121234567";

    private EnterNationalCodeReserveActivity openNationalCode(int reserveId) {
        Intent intent = new Intent(app, EnterNationalCodeReserveActivity.class)
                .putExtra("RESERVE_ID", reserveId).putExtra("BOX_ID", "3456").putExtra("FINAL_PRICE", 25000);
        return Robolectric.buildActivity(EnterNationalCodeReserveActivity.class, intent).setup().get();
    }

    @Test
    public void nationalCodeIsCheckedThenMobileIsAsked() throws Exception {
        EnterNationalCodeReserveActivity activity = openNationalCode(preReserve());
        // Eleven presses, but the field keeps only ten digits, so the final 0 is dropped.
        press(activity, "12345678900");
        assertEquals("1234567890", text(activity, R.id.txtNationalCode));
        activity.findViewById(R.id.btnAction).performClick();
        // 1234567890 fails the check-digit rule in PersianValidation. The weighted sum is
        // 10+18+24+28+30+30+28+24+18 = 210 and r = 210 mod 11 = 1. The check digit must therefore
        // be 1, not 0.
        assertEquals(app.getString(R.string.error_invalid_national_code), toastText());

        // Ten deletes empty the field, then 0084575948 is typed. Its weighted sum is
        // 64+28+30+35+20+27+8 = 212, r = 3 and 11 − 3 = 8, which matches the last digit.
        press(activity, "←←←←←←←←←←0084575948");
        activity.findViewById(R.id.btnAction).performClick();
        EnterMobileReserveActivity mobile = next(EnterMobileReserveActivity.class);
        assertEquals("0084575948", mobile.getIntent().getStringExtra("NATIONAL_CODE"));
        // The final price has to travel on to the mobile screen.
        assertEquals(25000, mobile.getIntent().getIntExtra("FINAL_PRICE", 0));
    }

    @Test
    public void backAsksThenCancelsThePreReservation() throws Exception {
        int reserveId = preReserve();
        EnterNationalCodeReserveActivity activity = openNationalCode(reserveId);
        // Back opens a confirmation dialog. Its positive button must cancel the reservation on the
        // backend and finish the screen.
        activity.getOnBackPressedDispatcher().onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(activity::isFinishing);
        assertEquals("cancelled", StandIns.backend.reservationStatus(reserveId));
    }

    @Test
    public void timeoutCancelsAndReturnsToTimeChoice() throws Exception {
        int reserveId = preReserve();
        openNationalCode(reserveId);
        // Moving the main looper clock forward five minutes fires the screen timeout without any
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        next(SelectTimeReserveActivity.class);
        assertEquals("cancelled", StandIns.backend.reservationStatus(reserveId));
    }

    @Test
    public void mobileIsCheckedThenCodeIsSent() throws Exception {
        Intent intent = new Intent(app, EnterMobileReserveActivity.class)
                .putExtra("RESERVE_ID", preReserve()).putExtra("NATIONAL_CODE", "0084575948");
        EnterMobileReserveActivity activity = Robolectric.buildActivity(EnterMobileReserveActivity.class, intent).setup().get();
        // Four digits are refused as a mobile number.
        press(activity, "0912");
        activity.findViewById(R.id.btnAction).performClick();
        assertEquals(app.getString(R.string.label_error_mobile), toastText());

        // 0912 plus 1234567 reaches eleven digits, so the 8 is dropped. The arrow then removes the
        // 7 and the final 7 restores it, giving MOBILE.
        press(activity, "12345678←7");
        activity.findViewById(R.id.btnAction).performClick();
        EnterMobileConfirmReserveActivity confirm = next(EnterMobileConfirmReserveActivity.class);
        assertEquals(MOBILE, confirm.getIntent().getStringExtra("MOBILE"));
        assertNotNull(StandIns.backend.lastSmsCode(MOBILE));
        assertTrue(text(confirm, R.id.lblMobile).contains(MOBILE));
        // No log line may contain the mobile number or the national code.
        for (ShadowLog.LogItem log : ShadowLog.getLogs()) {
            assertFalse(log.msg, log.msg.contains(MOBILE) || log.msg.contains("0084575948"));
        }
    }

    @Test
    public void wrongSmsCodeShowsServerMessageRightOneOpensInvoice() throws Exception {
        int reserveId = preReserve();
        Intent intent = new Intent(app, EnterMobileReserveActivity.class)
                .putExtra("RESERVE_ID", reserveId).putExtra("NATIONAL_CODE", "0084575948");
        EnterMobileReserveActivity mobile = Robolectric.buildActivity(EnterMobileReserveActivity.class, intent).setup().get();
        press(mobile, MOBILE);
        mobile.findViewById(R.id.btnAction).performClick();
        EnterMobileConfirmReserveActivity activity = next(EnterMobileConfirmReserveActivity.class);
        String code = StandIns.backend.lastSmsCode(MOBILE);

        // Chooses a four-digit code that cannot equal the one that was sent.
        String wrong = code.equals("0000") ? "1111" : "0000";
        press(activity, wrong);
        // The toast is expected to show the server's wrong-code message.
        waitUntil(() -> "کد وارد شده اشتباه است".equals(toastText()));

        // A 9 followed by the arrow exercises deletion, then the right code is typed. The test
        // expects the screen to move on once the code is complete.
        press(activity, "9←" + code);
        InvoiceReserveActivity invoice = next(InvoiceReserveActivity.class);
        assertEquals(reserveId, invoice.getIntent().getIntExtra("RESERVE_ID", 0));
        assertEquals("0084575948", invoice.getIntent().getStringExtra("NATIONAL_CODE"));
        assertEquals(MOBILE, invoice.getIntent().getStringExtra("MOBILE"));
    }
}
