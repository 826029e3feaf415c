/*
 * Runs a card-terminal payment for the amount passed in the launching intent and, when the payment
 * belongs to a reservation, confirms that reservation with the server. onCreate reads the client
 * id, amount and reserve id extras, then at once starts a background task that reads the terminal
 * address from DatabaseHelper and calls PosClient.purchase. The result comes back on the UI
 * thread. On success the screen shows the success image, hides both buttons and, for a
 * reservation, sends reserveCompleted before opening PaymentSucceedActivity. On failure it shows
 * error text and, for reservations only, offers a retry (back to the invoice screen) or a cancel
 * of the pre-reservation.
 */
package com.belbedor.app.activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.belbedor.app.R;
import com.belbedor.app.dagger.DaggerEntityComponent;
import com.belbedor.app.dagger.EntityComponent;
import com.belbedor.app.database.DatabaseHelper;
import com.belbedor.app.enums.Enum_ApiResultStatus;
import com.belbedor.app.persian.PersianToast;
import com.belbedor.app.utils.PosClient;
import com.belbedor.app.webservice.base.ApiResult;
import com.belbedor.app.webservice.base.ApiResultListener;

public class InvoicePosPaymentActivity extends AppCompatActivity {
    private ImageView imgPos;

    private TextView lblPaymentTitle1;
    private TextView lblPaymentTitle2;
    private TextView lblPaymentTitle3;
    private Button btnRetryPayment;
    private Button btnCancelReserve;

    private String clientId = "";
    /**
     * Set from CLIENT_PAYMENT_PRICE with a default of 0, so it is never null after onCreate; it is
     * unboxed without a check when the purchase starts.
     */
    private Integer finalBoxPrice = null;
    /**
     * A value of 0 or less means a plain payment with no reservation to complete or cancel (see
     * isReservePayment).
     */
    private Integer reserveId = 0;

    private DatabaseHelper dbHelper;

    private EntityComponent _component;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);

        setContentView(R.layout.activity_invoice_pos_payment);

        // Supplies the reservation module used by both submitReserveCompleted and
        // cancelPreReserve.
        _component = DaggerEntityComponent.builder().build();
        dbHelper = new DatabaseHelper(this);
        hideSystemUI();

        imgPos = findViewById(R.id.imgPos);

        lblPaymentTitle1 = findViewById(R.id.lblPaymentTitle1);
        lblPaymentTitle2 = findViewById(R.id.lblPaymentTitle2);
        lblPaymentTitle3 = findViewById(R.id.lblPaymentTitle3);
        btnRetryPayment = findViewById(R.id.btnRetryPayment);
        btnCancelReserve = findViewById(R.id.btnCancelReserve);

        // May be null if the extra is absent; it is passed unchanged to PosClient.purchase.
        clientId = getIntent().getStringExtra("CLIENT_ID");
        finalBoxPrice = getIntent().getIntExtra("CLIENT_PAYMENT_PRICE", 0);
        reserveId = getIntent().getIntExtra("RESERVE_ID", 0);

        btnRetryPayment.setOnClickListener(v -> gotoReserveInvoicePage());
        btnCancelReserve.setOnClickListener(v -> showCancelPreReserveDialog());

        // Runs once per onCreate call, so every new instance of this screen starts its own
        // purchase.
        gotoPosClient();
    }

    private void gotoPosClient() {
        new AsyncTask<Void, Void, PosClient.PosResponse>() {
            @Override
            protected PosClient.PosResponse doInBackground(Void... voids) {
                // Any exception is turned into a failed PosResponse carrying its message. This
                // covers a missing IP or port, a non-numeric port and errors thrown by purchase,
                // so onPostExecute then takes the failure branch.
                try {
                    int amount = finalBoxPrice;
                    String posIp = dbHelper.getLastPosIpValue();
                    // Throws when the stored port is blank or not a number; the catch below
                    // handles it.
                    int posPort = getPosPort();

                    if (posIp == null || posIp.trim().isEmpty()) {
                        throw new IllegalArgumentException("POS IP is not configured");
                    }

                    // Whitespace from storage is trimmed before the address is logged and passed
                    // to PosClient.
                    posIp = posIp.trim();
                    Log.i("POS_CONNECT_CONFIG", "Connecting to POS " + posIp + ":" + posPort + " amount=" + amount);

                    return PosClient.purchase(amount, clientId, posIp, posPort);

                } catch (Exception e) {
                    e.printStackTrace();

                    PosClient.PosResponse error = new PosClient.PosResponse();
                    error.success = false;
                    // The message may be null, in which case showPaymentFailed falls back to a
                    // string resource.
                    error.error = e.getMessage();
                    return error;
                }
            }

            @Override
            protected void onPostExecute(PosClient.PosResponse result) {
                // Only reached if purchase itself returned null; the screen is left as it was.
                if (result == null) {
                    Log.i("POS", "No response received");
                    return;
                }

                Log.i("POS", "Received HEX: " + result.getRawHex());
                Log.i("POS", "CRC valid: " + result.crcValid);

                if (result.success) {
                    imgPos.setImageDrawable(getResources().getDrawable(R.drawable.pos_payment_success));
                    btnRetryPayment.setVisibility(View.GONE);
                    btnCancelReserve.setVisibility(View.GONE);

                    Log.i("POS", "PAYMENT SUCCESS");
                    Log.i("POS", "Code: " + result.code);
                    Log.i("POS", "Amount: " + result.amount);
                    Log.i("POS", "Date: " + result.date);
                    Log.i("POS", "Time: " + result.time);

                    // For a plain payment only the success image is shown: nothing is sent to the
                    // server and the screen does not move on.
                    if (isReservePayment()) {
                        submitReserveCompleted(result);
                    }
                } else {
                    // A null message makes showPaymentFailed use the label_pos_error_3 resource
                    // instead.
                    showPaymentFailed(result.getErrorMessage());

                    Log.i("POS", "PAYMENT FAILED");
                    Log.i("POS", "Code: " + result.code);
                    Log.i("POS", "Error: " + result.getErrorMessage());
                }
            }
        }.execute();
    }

    private void hideSystemUI() {
        // onWindowFocusChanged applies these flags again each time the window regains focus.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    private boolean isReservePayment() {
        // Checks for null before unboxing.
        return reserveId != null && reserveId > 0;
    }

    private int getPosPort() {
        // Called on the background thread. Integer.parseInt throws NumberFormatException for text
        // such as "abc", which the caller's catch turns into a failed response.
        String posPort = dbHelper.getLastPosPortValue();

        if (posPort == null || posPort.trim().isEmpty()) {
            throw new IllegalArgumentException("POS port is not configured");
        }

        return Integer.parseInt(posPort.trim());
    }

    private void submitReserveCompleted(PosClient.PosResponse posResult) {
        // The labels change before the request starts, so a progress message is shown while the
        // server call is pending.
        lblPaymentTitle1.setText("پرداخت موفق");
        lblPaymentTitle2.setText("در حال ثبت نهایی رزرو...");
        lblPaymentTitle3.setText("لطفا تا تکمیل فرایند منتظر بمانید");

        // A null tracking code is sent as an empty string.
        String trackingCode = posResult.getTrackingCode() != null ? posResult.getTrackingCode() : "";
        Log.i("POS_TRACKING_CODE", "trackingcode=" + trackingCode);

        // The amount sent to the terminal is reported as paid, and the kiosk flag is read from the
        // database at the moment of this call.
        _component.getReservationModule().reserveCompleted(
                reserveId,
                finalBoxPrice,
                trackingCode,
                isKiosk(),
                new ApiResultListener() {
                    @Override
                    public void onSuccess(ApiResult result) {
                        Intent intent = new Intent(getApplicationContext(), PaymentSucceedActivity.class);
                        intent.putExtra("END_TIME", getIntent().getStringExtra("END_TIME"));
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onFailure(Enum_ApiResultStatus status, String message) {
                        PersianToast.makeText(InvoicePosPaymentActivity.this,
                                message != null ? message : "خطا در ثبت نهایی رزرو",
                                Toast.LENGTH_LONG);
                    }
                });
    }

    private boolean isKiosk() {
        String value = dbHelper.getLastIsKioskValue();
        // Only "true" in any case or exactly "1" counts. A null value gives false, because neither
        // equals call matches null.
        return "true".equalsIgnoreCase(value) || "1".equals(value);
    }

    private void showPaymentFailed(String errorMessage) {
        imgPos.setImageDrawable(getResources().getDrawable(R.drawable.pos_payment_failed));
        lblPaymentTitle1.setText(getResources().getString(R.string.label_pos_error_1));
        lblPaymentTitle2.setText(getResources().getString(R.string.label_pos_error_2));
        lblPaymentTitle3.setText(errorMessage != null ? errorMessage : getResources().getString(R.string.label_pos_error_3));

        // The retry and cancel buttons appear only for a reservation; a failed plain payment
        // leaves both hidden.
        if (isReservePayment()) {
            btnRetryPayment.setVisibility(View.VISIBLE);
            btnCancelReserve.setVisibility(View.VISIBLE);
        }
    }

    private void showCancelPreReserveDialog() {
        new AlertDialog.Builder(this)
                .setTitle("لغو پیش رزرو")
                .setMessage("با لغو پیش رزرو به صفحه انتخاب محل و زمان برمی‌گردید. ادامه می‌دهید؟")
                .setPositiveButton("لغو پیش رزرو", (dialog, which) -> cancelPreReserve())
                .setNegativeButton("انصراف", (dialog, which) -> dialog.dismiss())
                .show();
    }

    private void cancelPreReserve() {
        // Without a reservation there is nothing to cancel on the server, so it navigates at once.
        if (!isReservePayment()) {
            gotoSelectTimeReserve();
            return;
        }

        // Disabled to stop repeated taps while the request is pending. They are never re-enabled,
        // because both outcomes leave the screen.
        btnRetryPayment.setEnabled(false);
        btnCancelReserve.setEnabled(false);

        _component.getReservationModule().cancelPreReserve(reserveId, new ApiResultListener() {
            @Override
            public void onSuccess(ApiResult result) {
                gotoSelectTimeReserve();
            }

            @Override
            public void onFailure(Enum_ApiResultStatus status, String message) {
                PersianToast.makeText(InvoicePosPaymentActivity.this,
                        message != null ? message : "خطا در لغو پیش رزرو",
                        Toast.LENGTH_LONG);
                // After the toast it still returns to time selection, so a failed cancel does not
                // keep the user on this screen.
                gotoSelectTimeReserve();
            }
        });
    }

    private void gotoSelectTimeReserve() {
        Intent intent = new Intent(this, SelectTimeReserveActivity.class);
        // If SelectTimeReserveActivity is already in the back stack, the activities above it are
        // removed and that existing instance receives the intent instead of a new one being
        // created.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    private void gotoReserveInvoicePage() {
        // Retry goes back to the invoice screen rather than repeating the purchase here. The
        // reservation extras this screen received are forwarded; absent ints become 0.
        Intent intent = new Intent(this, InvoiceReserveActivity.class);
        intent.putExtra("RESERVE_ID", reserveId);
        intent.putExtra("RESERVE_DATE", getIntent().getStringExtra("RESERVE_DATE"));
        intent.putExtra("BOX_ID", getIntent().getStringExtra("BOX_ID"));
        intent.putExtra("START_TIME", getIntent().getStringExtra("START_TIME"));
        intent.putExtra("END_TIME", getIntent().getStringExtra("END_TIME"));
        intent.putExtra("HOUR_COUNT", getIntent().getIntExtra("HOUR_COUNT", 0));
        intent.putExtra("BASE_PRICE", getIntent().getIntExtra("BASE_PRICE", 0));
        intent.putExtra("FINAL_PRICE", getIntent().getIntExtra("FINAL_PRICE", 0));
        intent.putExtra("MOBILE", getIntent().getStringExtra("MOBILE"));
        intent.putExtra("NATIONAL_CODE", getIntent().getStringExtra("NATIONAL_CODE"));
        startActivity(intent);
        finish();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only regaining focus triggers this, for example after the cancel dialog closes.
        if (hasFocus) {
            hideSystemUI();
        }
    }
}
