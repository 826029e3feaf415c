/*
 * Shows a pre-reservation's invoice from the extras the previous screen sent, and offers three
 * ways to pay plus cancellation. The POS path passes every extra on. The mobile and tablet paths
 * first ask the payment module for a token by reserve id, and only on a "success" reply do they
 * build the payment link and open the next screen. Cancelling, by button or by back, always goes
 * through a confirmation dialog. It then asks the server to drop the pre-reservation and returns
 * to the time choice whether or not that call succeeds.
 */
package com.belbedor.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.belbedor.app.R;
import com.belbedor.app.dagger.DaggerEntityComponent;
import com.belbedor.app.dagger.EntityComponent;
import com.belbedor.app.databinding.ActivityInvoiceReserveBinding;
import com.belbedor.app.enums.Enum_ApiResultStatus;
import com.belbedor.app.models.PaymentInfo;
import com.belbedor.app.modules.BaseModule;
import com.belbedor.app.persian.PersianToast;
import com.belbedor.app.utils.PersianNumber;
import com.belbedor.app.webservice.base.ApiResult;
import com.belbedor.app.webservice.base.ApiResultListener;

/**
 * Invoice of a pre-reservation: pays by POS, by a phone scanning the payment link, or on this
 * tablet; cancelling drops the pre-reservation and goes back to the time choice.
 */
public class InvoiceReserveActivity extends AppCompatActivity {
    /**
     * Prefix of the payment page; getPaymentLink appends the server's token to it to form the full
     * link.
     */
    private static final String PAYMENT_LINK = "https://www.payment-loader.example/loader?extra=https://ipg.vandar.io/v3/";

    /**
     * Built in onCreate and used by every request here; the payment and reservation modules come
     * from it.
     */
    private EntityComponent _component;
    /**
     * From the RESERVE_ID extra, 0 when absent. It goes as text to the token request and the next
     * screens, and as is to the cancel request.
     */
    private Integer reserveId;
    private int hourCount;
    private int finalPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityInvoiceReserveBinding binding = ActivityInvoiceReserveBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        _component = DaggerEntityComponent.builder().build();

        Intent extras = getIntent();
        reserveId = extras.getIntExtra("RESERVE_ID", 0);
        hourCount = extras.getIntExtra("HOUR_COUNT", 0);
        finalPrice = extras.getIntExtra("FINAL_PRICE", 0);
        String priceUnit = " " + getString(R.string.label_price_unit);

        binding.lblReserveDate.setText(extras.getStringExtra("RESERVE_DATE"));
        binding.lblBoxId.setText(extras.getStringExtra("BOX_ID"));
        binding.lblStartTime.setText(extras.getStringExtra("START_TIME"));
        binding.lblEndTime.setText(extras.getStringExtra("END_TIME"));
        // A missing HOUR_COUNT extra puts 0 into the {hour} placeholder.
        binding.lblHourCount.setText(getString(R.string.label_payment_three_title).replace("{hour}", String.valueOf(hourCount)));
        // The base price is only shown; every payment path uses finalPrice.
        binding.lblBasePrice.setText(PersianNumber.commaSeparated(extras.getIntExtra("BASE_PRICE", 0)) + priceUnit);
        binding.lblFinalPrice.setText(PersianNumber.commaSeparated(finalPrice) + priceUnit);
        binding.lblPrice.setText(PersianNumber.commaSeparated(finalPrice) + priceUnit);
        binding.lblMobile.setText(extras.getStringExtra("MOBILE"));
        binding.lblNationalCode.setText(extras.getStringExtra("NATIONAL_CODE"));

        binding.btnPayByPos.setOnClickListener(v -> {
            // Every extra goes on, so a retry from the POS screen can rebuild this invoice.
            Intent intent = new Intent(this, InvoicePosPaymentActivity.class);
            intent.putExtras(getIntent());
            intent.putExtra("CLIENT_ID", String.valueOf(reserveId));
            // The POS screen gets ten times the final price, e.g. 25,000 becomes 250,000, while
            // the mobile path below passes the final price unchanged.
            intent.putExtra("CLIENT_PAYMENT_PRICE", finalPrice * 10);
            startActivity(intent);
        });
        // The next screen opens only after the token reply, and only when its type is "success";
        // otherwise a toast shows and the invoice stays.
        binding.btnPayByMobile.setOnClickListener(v -> getPaymentLink(link -> {
            Intent intent = new Intent(this, InvoicePayByMobileActivity.class);
            intent.putExtra("PAYMENT_URL", link);
            intent.putExtra("CLIENT_ID", String.valueOf(reserveId));
            intent.putExtra("FINAL_BOX_PRICE", finalPrice);
            intent.putExtra("HOUR_COUNT", hourCount);
            startActivity(intent);
        }));
        // Uses the same token request as the mobile path, but the link opens in this app's web
        // view.
        binding.btnPayByTablet.setOnClickListener(v -> getPaymentLink(link ->
                startActivity(new Intent(this, WebActivity.class).putExtra("url", link))));
        binding.btnCancelReserve.setOnClickListener(v -> showCancelPreReserveDialog());

        // Enabled from the start, this replaces the default back action, so back never leaves the
        // invoice without the confirmation dialog.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                showCancelPreReserveDialog();
            }
        });
    }

    /**
     * Called only on a successful token reply, with the full payment link.
     */
    private interface PaymentLinkListener {
        void onPaymentLink(String link);
    }

    /**
     * Requests a token for reserveId, copies the reply into PaymentInfo with castObject, and
     * passes the prefix plus token to the listener. Any other type shows the server's message, and
     * a request failure shows its message or a fixed fallback. Each click issues a fresh request.
     */
    private void getPaymentLink(PaymentLinkListener listener) {
        _component.getPaymentModule().getTokenReserve(String.valueOf(reserveId), new ApiResultListener() {
            @Override
            public void onSuccess(ApiResult result) {
                PaymentInfo paymentInfo = BaseModule.castObject(result, PaymentInfo.class);
                if ("success".equals(paymentInfo.getType())) {
                    listener.onPaymentLink(PAYMENT_LINK + paymentInfo.getToken());
                } else {
                    PersianToast.makeText(InvoiceReserveActivity.this, paymentInfo.getMessage(), Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onFailure(Enum_ApiResultStatus status, String message) {
                PersianToast.makeText(InvoiceReserveActivity.this,
                        message != null ? message : "خطا در دریافت لینک پرداخت", Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * The positive choice runs cancelPreReserve; the negative one only closes the dialog and
     * leaves the invoice in place.
     */
    private void showCancelPreReserveDialog() {
        new AlertDialog.Builder(this)
                .setTitle("لغو پیش رزرو")
                .setMessage("با لغو پیش رزرو به صفحه انتخاب محل و زمان برمی‌گردید. ادامه می‌دهید؟")
                .setPositiveButton("لغو پیش رزرو", (dialog, which) -> cancelPreReserve())
                .setNegativeButton("انصراف", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Both outcomes navigate back, and the failure path shows a toast first, so the user never
     * stays on an invoice whose cancellation was attempted.
     */
    private void cancelPreReserve() {
        _component.getReservationModule().cancelPreReserve(reserveId, new ApiResultListener() {
            @Override
            public void onSuccess(ApiResult result) {
                gotoSelectTimeReserve();
            }

            @Override
            public void onFailure(Enum_ApiResultStatus status, String message) {
                PersianToast.makeText(InvoiceReserveActivity.this,
                        message != null ? message : "خطا در لغو پیش رزرو", Toast.LENGTH_LONG);
                gotoSelectTimeReserve();
            }
        });
    }

    /**
     * CLEAR_TOP with SINGLE_TOP reuses an existing SelectTimeReserveActivity in the task and drops
     * the screens above it; finish also removes this one when it is not among them.
     */
    private void gotoSelectTimeReserve() {
        Intent intent = new Intent(this, SelectTimeReserveActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }
}
