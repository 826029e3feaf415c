/*
 * Tests the screens that follow identification. openInvoice stores box 3456 with the POS port and
 * opens the invoice with every extra it reads. Each test pre-reserves first so the backend knows
 * the reservation. The tests check the invoice text, the mobile, tablet and POS payment routes,
 * and cancelling. They also cover an approved and a declined card on StandIns.pos, and the
 * pay-by-mobile QR code, decoded again with ZXing.
 */
package com.belbedor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.belbedor.app.activities.InvoicePayByMobileActivity;
import com.belbedor.app.activities.InvoicePosPaymentActivity;
import com.belbedor.app.activities.InvoiceReserveActivity;
import com.belbedor.app.activities.MainActivity;
import com.belbedor.app.activities.PaymentSucceedActivity;
import com.belbedor.app.activities.SelectTimeReserveActivity;
import com.belbedor.app.activities.WebActivity;
import com.belbedor.stubs.StandIns;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Reserve invoice, POS payment, payment succeeded and pay by mobile.
 */
public class PayReserveTest extends AppTest {

    private InvoiceReserveActivity openInvoice(int reserveId) {
        // The stored box supplies the terminal address that the POS payment screen connects to.
        saveBox("3456", "3", "1");
        Intent intent = new Intent(app, InvoiceReserveActivity.class)
                .putExtra("RESERVE_ID", reserveId).putExtra("RESERVE_DATE", "چهارشنبه - 2030-01-01")
                .putExtra("BOX_ID", "3456").putExtra("START_TIME", "10:00").putExtra("END_TIME", "11:00")
                .putExtra("HOUR_COUNT", 1).putExtra("BASE_PRICE", 25000).putExtra("FINAL_PRICE", 25000)
                .putExtra("MOBILE", "09121234567").putExtra("NATIONAL_CODE", "0084575948");
        return Robolectric.buildActivity(InvoiceReserveActivity.class, intent).setup().get();
    }

    @Test
    public void invoiceShowsTheReservationAndOffersEachPayment() throws Exception {
        int reserveId = preReserve();
        InvoiceReserveActivity activity = openInvoice(reserveId);
        assertEquals("3456", text(activity, R.id.lblBoxId));
        assertEquals("10:00", text(activity, R.id.lblStartTime));
        assertEquals("11:00", text(activity, R.id.lblEndTime));
        // The price is shown as 25000 with a thousands separator and the currency word.
        assertEquals("25,000 تومان", text(activity, R.id.lblFinalPrice));
        assertEquals("09121234567", text(activity, R.id.lblMobile));
        assertEquals("0084575948", text(activity, R.id.lblNationalCode));

        activity.findViewById(R.id.btnPayByMobile).performClick();
        InvoicePayByMobileActivity qr = next(InvoicePayByMobileActivity.class);
        // Both the mobile and the tablet routes expect a payment link ending in /v3/ followed by a
        // token.
        assertTrue(qr.getIntent().getStringExtra("PAYMENT_URL").matches("https://.*/v3/\\w+"));
        // The reserve id is passed on as a string client id.
        assertEquals(String.valueOf(reserveId), qr.getIntent().getStringExtra("CLIENT_ID"));

        activity.findViewById(R.id.btnPayByTablet).performClick();
        WebActivity web = next(WebActivity.class);
        assertTrue(web.getIntent().getStringExtra("url").matches("https://.*/v3/\\w+"));

        // Confirming the cancel dialog must cancel the reservation on the backend and return to
        // time selection.
        activity.findViewById(R.id.btnCancelReserve).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        next(SelectTimeReserveActivity.class);
        assertEquals("cancelled", StandIns.backend.reservationStatus(reserveId));
    }

    @Test
    public void approvedCardCompletesTheReservation() throws Exception {
        int reserveId = preReserve();
        InvoiceReserveActivity invoice = openInvoice(reserveId);
        // Approval is switched on for this test only, and finally resets it so that later tests
        // see declines again.
        StandIns.pos.setApprove(true);
        try {
            invoice.findViewById(R.id.btnPayByPos).performClick();
            next(InvoicePosPaymentActivity.class);
            // With approval on, the POS screen is expected to move to the success screen without
            // further input.
            PaymentSucceedActivity succeed = next(PaymentSucceedActivity.class);
            // The terminal receives 250000, ten times the 25000 shown on the invoice.
            assertEquals(250000, StandIns.pos.lastAmount());
            assertEquals("completed", StandIns.backend.reservationStatus(reserveId));
            // Completion must leave the reservation completed with a non-empty tracking code.
            assertFalse(StandIns.backend.reservationTrackingCode(reserveId).isEmpty());

            assertTrue(text(succeed, R.id.lblReserveCompletedHour).contains("11:00"));
            succeed.findViewById(R.id.btnPayed).performClick();
            next(MainActivity.class);
        } finally {
            StandIns.pos.setApprove(false);
        }
    }

    @Test
    public void declinedCardShowsErrorsWithRetryAndCancel() throws Exception {
        int reserveId = preReserve();
        // Without setApprove the terminal declines, and the test expects its code 51 to be shown.
        openInvoice(reserveId).findViewById(R.id.btnPayByPos).performClick();
        InvoicePosPaymentActivity activity = next(InvoicePosPaymentActivity.class);
        View retry = activity.findViewById(R.id.btnRetryPayment);
        // Retry appears only once the decline has arrived from another thread, so the test waits
        // for it.
        waitUntil(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.label_pos_error_1), text(activity, R.id.lblPaymentTitle1));
        assertEquals("POS error code: 51", text(activity, R.id.lblPaymentTitle3));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnCancelReserve).getVisibility());

        retry.performClick();
        // Retry reopens the invoice with the same price, and the reservation stays pre rather than
        // cancelled.
        InvoiceReserveActivity again = next(InvoiceReserveActivity.class);
        assertEquals("25,000 تومان", text(again, R.id.lblFinalPrice));
        assertEquals("pre", StandIns.backend.reservationStatus(reserveId));
    }

    @Test
    public void qrCodeHoldsTheLinkAndUnpaidStatusIsReported() throws Exception {
        String link = "https://pay.example/v3/token123";
        Intent intent = new Intent(app, InvoicePayByMobileActivity.class)
                .putExtra("PAYMENT_URL", link).putExtra("CLIENT_ID", "100").putExtra("FINAL_BOX_PRICE", 25000);
        InvoicePayByMobileActivity activity = Robolectric.buildActivity(InvoicePayByMobileActivity.class, intent).setup().get();
        // Copies the shown bitmap's pixels into ZXing and decodes them, proving the QR code holds
        // exactly the payment link.
        Bitmap qr = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.imgQrCode)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        assertEquals(link, new QRCodeReader().decode(image).getText());
        assertTrue(text(activity, R.id.lblPaymentValue).contains("25,000"));

        // Pressing paid before paying is expected to produce the payment-failed toast.
        activity.findViewById(R.id.btnPayed).performClick();
        waitUntil(() -> app.getString(R.string.error_payment_not_successfull).equals(toastText()));
    }
}
