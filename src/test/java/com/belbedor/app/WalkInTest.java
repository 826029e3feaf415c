/*
 * Walks a walk-in customer through EnterMobileActivity, the code screen, InvoiceActivity and both
 * payment screens under Robolectric. SMS codes and payment amounts are read back from
 * StandIns.backend. openMobile starts the chain for a two-hour booking priced 40,000 toman, and
 * sendCode submits a mobile number and returns the code screen.
 */
package com.belbedor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.belbedor.app.activities.EnterMobileActivity;
import com.belbedor.app.activities.EnterMobileConfirmActivity;
import com.belbedor.app.activities.InvoiceActivity;
import com.belbedor.app.activities.InvoicePayByMobileActivity;
import com.belbedor.app.activities.InvoicePosPaymentActivity;
import com.belbedor.stubs.StandIns;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The walk-in chain: mobile, code, invoice with charity, payment.
 */
public class WalkInTest extends AppTest {

    private EnterMobileActivity openMobile(String nationalCode) {
        saveBox("3456", "3", "1");
        Intent intent = new Intent(app, EnterMobileActivity.class).putExtra("NATIONAL_CODE", nationalCode)
                .putExtra("START_TIME", "10:00").putExtra("END_TIME", "12:00")
                .putExtra("HOUR_COUNT", 2).putExtra("FINAL_BOX_PRICE", 40000);
        return Robolectric.buildActivity(EnterMobileActivity.class, intent).setup().get();
    }

    private EnterMobileConfirmActivity sendCode(String mobile) throws InterruptedException {
        // This national code has a valid check digit, so the format check does not stop the chain.
        EnterMobileActivity activity = openMobile("0084575948");
        press(activity, mobile);
        activity.findViewById(R.id.btnAction).performClick();
        return next(EnterMobileConfirmActivity.class);
    }

    @Test
    public void mobileCodeInvoiceWithCharityAndPayment() throws Exception {
        String mobile = "09351234567";
        EnterMobileConfirmActivity confirm = sendCode(mobile);
        String code = StandIns.backend.lastSmsCode(mobile);
        assertEquals(code, confirm.getIntent().getStringExtra("OTP"));

        // The wrong code can never equal the real one: it is 1111 when the real code is 0000, and
        // 0000 otherwise.
        press(confirm, code.equals("0000") ? "1111" : "0000");
        assertEquals(app.getString(R.string.error_send_code), toastText());
        press(confirm, code);
        InvoiceActivity invoice = next(InvoiceActivity.class);
        assertEquals("40,000 تومان", text(invoice, R.id.lblFinalPrice));

        invoice.findViewById(R.id.btnCharity1).performClick();
        invoice.findViewById(R.id.btnCharity2).performClick();
        assertEquals("40,000 تومان", text(invoice, R.id.lblBasePrice));
        assertEquals("10,000 تومان", text(invoice, R.id.lblCharityPrice));
        // Both charity buttons together add 10,000 toman: 40,000 + 10,000 = 50,000.
        assertEquals("50,000 تومان", text(invoice, R.id.lblFinalPrice));

        invoice.findViewById(R.id.btnPayByMobile).performClick();
        InvoicePayByMobileActivity qr = next(InvoicePayByMobileActivity.class);
        String clientId = confirm.getIntent().getStringExtra("CLIENT_ID");
        // The backend records 500000, ten times the 50,000 toman total on screen (one toman is ten
        // rials), while the QR screen still receives 50000.
        assertEquals(Integer.valueOf(500000), StandIns.backend.paymentAmount(Integer.parseInt(clientId)));
        assertEquals(50000, qr.getIntent().getIntExtra("FINAL_BOX_PRICE", 0));
        assertTrue(qr.getIntent().getStringExtra("PAYMENT_URL").matches("https://.*/v3/\\w+"));

        // The invoice screen stays usable after the QR screen opens, and its tablet payment
        // carries the same 500000 amount to the POS screen.
        invoice.findViewById(R.id.btnPayByTablet).performClick();
        InvoicePosPaymentActivity pos = next(InvoicePosPaymentActivity.class);
        assertEquals(500000, pos.getIntent().getIntExtra("CLIENT_PAYMENT_PRICE", 0));
    }

    @Test
    public void threeWrongCodesSendTheCustomerBackForANewOne() throws Exception {
        String mobile = "09351234568";
        EnterMobileConfirmActivity confirm = sendCode(mobile);
        String wrong = StandIns.backend.lastSmsCode(mobile).equals("0000") ? "1111" : "0000";
        // Eight digits go in as two wrong four-digit attempts. The screen stays open after two and
        // closes on the third.
        press(confirm, wrong + wrong);
        assertFalse(confirm.isFinishing());
        press(confirm, wrong);
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void blacklistedCustomerIsRefused() throws Exception {
        // 1234567891 passes the check-digit rule (weighted sum 210, 210 mod 11 is 1, check digit
        // 1), so the refusal must come from the blacklist rather than the format check.
        EnterMobileActivity activity = openMobile("1234567891");
        press(activity, "09121112233");
        activity.findViewById(R.id.btnAction).performClick();
        waitUntil(() -> app.getString(R.string.label_error_balcklist).equals(toastText()));
    }
}
