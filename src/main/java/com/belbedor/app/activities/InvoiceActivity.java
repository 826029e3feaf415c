/*
 * Shows an invoice for a session and starts its payment. onCreate reads the client id, start and
 * end times, hour count and a base price from the launching Intent, binds views and listeners,
 * then renders the prices. Three charity buttons add a fixed donation to the base price, and every
 * price change goes through updateFinalPrice, which derives the total. Paying by mobile requests a
 * payment token from the payment module and opens InvoicePayByMobileActivity with the resulting
 * link. Paying by tablet hands the amounts and times to InvoicePosPaymentActivity.
 */
package com.belbedor.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.belbedor.app.R;
import com.belbedor.app.dagger.DaggerEntityComponent;
import com.belbedor.app.dagger.EntityComponent;
import com.belbedor.app.enums.Enum_ApiResultStatus;
import com.belbedor.app.models.PaymentInfo;
import com.belbedor.app.modules.BaseModule;
import com.belbedor.app.persian.PersianToast;
import com.belbedor.app.utils.PersianNumber;
import com.belbedor.app.webservice.base.ApiResult;
import com.belbedor.app.webservice.base.ApiResultListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class InvoiceActivity extends AppCompatActivity {
    /**
     * Built once in onCreate; both token requests in this class go through its payment module.
     */
    private EntityComponent _component;

    Button btnPayByMobile;
    Button btnPayByTablet;
    TextView lblHourCount;
    TextView lblPrice;
    TextView lblBasePrice;
    TextView lblCharityPrice;
    TextView lblFinalPrice;

    Button btnCharity1;
    Button btnCharity2;
    Button btnCharity3;
    LinearLayout charityPart;

    String clientId;
    String currentTime;
    String endTime;
    Integer hourCount = 0;
    /**
     * Filled from the FINAL_BOX_PRICE extra, which here is the price before any charity.
     */
    Integer basePrice = 0;
    /**
     * Starts at 0 and becomes 5000, 10000 or 20000 when a charity button is pressed; no shown code
     * sets it back to 0.
     */
    Integer charityPrice = 0;
    /**
     * Equals basePrice plus charityPrice once updateFinalPrice has run, and both payment paths
     * read it.
     */
    Integer finalBoxPrice = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_invoice);

        _component = DaggerEntityComponent.builder().build();

        clientId = getIntent().getStringExtra("CLIENT_ID");
        currentTime = getIntent().getStringExtra("START_TIME");
        endTime = getIntent().getStringExtra("END_TIME");
        // Missing int extras fall back to 0, so an Intent without them renders a zero invoice.
        hourCount = getIntent().getIntExtra("HOUR_COUNT", 0);
        basePrice = getIntent().getIntExtra("FINAL_BOX_PRICE", 0);

        bindPageElements();
        bindPageEvents();
        // Must follow bindPageElements because it writes to the labels found there; with
        // charityPrice still 0 it also hides charityPart.
        updateFinalPrice();

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

    }

    // FIND ELEMENTS BY ID
    private void bindPageElements() {
        btnPayByMobile = findViewById(R.id.btnPayByMobile);
        btnPayByTablet = findViewById(R.id.btnPayByTablet);
        lblPrice = findViewById(R.id.lblPrice);

        lblBasePrice = findViewById(R.id.lblBasePrice);
        lblFinalPrice = findViewById(R.id.lblFinalPrice);
        lblCharityPrice = findViewById(R.id.lblCharityPrice);
        lblHourCount = findViewById(R.id.lblHourCount);

        btnCharity1 = findViewById(R.id.btnCharity1);
        btnCharity2 = findViewById(R.id.btnCharity2);
        btnCharity3 = findViewById(R.id.btnCharity3);
        charityPart = findViewById(R.id.charityPart);

    }

    // BIND PAGE ELEMENT EVENTS
    private void bindPageEvents() {

        // Each charity listener gives its own button the pressed background and white text, resets
        // the other two, sets its amount and re-renders. The three listeners differ only in which
        // button they highlight and in the amount they set.
        btnCharity1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                btnCharity1.setBackgroundResource(R.drawable.bg_linear_border_blue_pressed);
                btnCharity2.setBackgroundResource(R.drawable.bg_linear_border_blue);
                btnCharity3.setBackgroundResource(R.drawable.bg_linear_border_blue);

                btnCharity1.setTextColor(getResources().getColor(R.color.white));
                btnCharity2.setTextColor(getResources().getColor(R.color.text_blue_light));
                btnCharity3.setTextColor(getResources().getColor(R.color.text_blue_light));

                charityPrice = 5000;
                updateFinalPrice();

            }
        });

        btnCharity2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                btnCharity1.setBackgroundResource(R.drawable.bg_linear_border_blue);
                btnCharity2.setBackgroundResource(R.drawable.bg_linear_border_blue_pressed);
                btnCharity3.setBackgroundResource(R.drawable.bg_linear_border_blue);

                btnCharity1.setTextColor(getResources().getColor(R.color.text_blue_light));
                btnCharity2.setTextColor(getResources().getColor(R.color.white));
                btnCharity3.setTextColor(getResources().getColor(R.color.text_blue_light));

                charityPrice = 10000;
                updateFinalPrice();

            }
        });

        btnCharity3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                btnCharity1.setBackgroundResource(R.drawable.bg_linear_border_blue);
                btnCharity2.setBackgroundResource(R.drawable.bg_linear_border_blue);
                btnCharity3.setBackgroundResource(R.drawable.bg_linear_border_blue_pressed);

                btnCharity1.setTextColor(getResources().getColor(R.color.text_blue_light));
                btnCharity2.setTextColor(getResources().getColor(R.color.text_blue_light));
                btnCharity3.setTextColor(getResources().getColor(R.color.white));

                charityPrice = 20000;
                updateFinalPrice();

            }
        });

        btnPayByMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The path segments are the client id, ten times finalBoxPrice, the start and end
                // times each prefixed with today's date and suffixed with ':00' seconds, then
                // three zero fields. For example, with basePrice 50000, the 5000 charity and a
                // START_TIME of 14:30, the amount segment is 550000 and the start segment ends in
                // ' 14:30:00'.
                String nextId = clientId + "/" + (finalBoxPrice * 10) + "/"
                        + getTodaysDate() + " " + currentTime + ":00"
                        + "/" + getTodaysDate() + " " + endTime + ":00" + "/0/0/0";

                Log.e("NEXT ID", nextId);
                _component.getPaymentModule().getToken(nextId, new ApiResultListener() {
                    @Override
                    public void onSuccess(ApiResult result) {
                        PaymentInfo paymentInfo = BaseModule.castObject(result, PaymentInfo.class);
                        // Only a type of exactly 'success' leads on; any other type shows the
                        // server's message as a toast and keeps the user on this screen.
                        if (paymentInfo.getType().equals("success")) {
                            // The token is appended to a fixed gateway address, and the result
                            // becomes the PAYMENT_URL that the next screen encodes as a QR code.
                            String basePaymentLink = "https://www.payment-loader.example/loader?extra=https://ipg.vandar.io/v3/" + paymentInfo.getToken();

                            Intent intent = new Intent(getApplicationContext(), InvoicePayByMobileActivity.class);
                            intent.putExtra("PAYMENT_URL", basePaymentLink);
                            intent.putExtra("CLIENT_ID", clientId);
                            intent.putExtra("FINAL_BOX_PRICE", finalBoxPrice);
                            intent.putExtra("HOUR_COUNT", hourCount);
                            // gotoPaymentPage sends its own getToken request with the same path
                            // and starts the activity only after that call also succeeds, adding
                            // the link under the 'url' key.
                            gotoPaymentPage(intent);
                        } else {
                            PersianToast.makeText(getApplicationContext(), paymentInfo.getMessage(), Toast.LENGTH_LONG);
                        }
                    }

                    @Override
                    public void onFailure(Enum_ApiResultStatus resultStatus, String localizedMessage) {
                        // A transport or server failure shows the localized message and leaves the
                        // invoice open for another attempt.
                        PersianToast.makeText(getApplicationContext(), localizedMessage, Toast.LENGTH_LONG);
                    }
                });
            }
        });

        btnPayByTablet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                gotoPosClient();

            }
        });
    }

    /**
     * This sends the pre-charity basePrice as FINAL_BOX_PRICE and the charity-inclusive total
     * times ten as CLIENT_PAYMENT_PRICE. With basePrice 50000 and charity 10000, those are 50000
     * and 600000.
     */
    private void gotoPosClient() {
        Intent intent = new Intent(InvoiceActivity.this, InvoicePosPaymentActivity.class);
        intent.putExtra("CLIENT_ID", clientId);
        intent.putExtra("CLIENT_PAYMENT_PRICE", finalBoxPrice * 10);
        intent.putExtra("START_TIME", currentTime);
        intent.putExtra("END_TIME", endTime);
        intent.putExtra("HOUR_COUNT", hourCount);
        intent.putExtra("FINAL_BOX_PRICE", basePrice);
        startActivity(intent);
    }

    /**
     * Expects an Intent that already carries the payment extras. The activity is started from the
     * callback, so nothing opens if the request fails or returns a non-success type.
     */
    private void gotoPaymentPage(Intent intent) {

        String nextId = clientId + "/" + (finalBoxPrice * 10) + "/"
                + getTodaysDate() + " " + currentTime + ":00"
                + "/" + getTodaysDate() + " " + endTime + ":00" + "/0/0/0";

        _component.getPaymentModule().getToken(nextId, new ApiResultListener() {
            @Override
            public void onSuccess(ApiResult result) {
                PaymentInfo paymentInfo = BaseModule.castObject(result, PaymentInfo.class);
                if (paymentInfo.getType().equals("success")) {
                    String basePaymentLink = "https://www.payment-loader.example/loader?extra=https://ipg.vandar.io/v3/" + paymentInfo.getToken();

                    intent.putExtra("url", basePaymentLink);
                    startActivity(intent);
                } else {
                    PersianToast.makeText(getApplicationContext(), paymentInfo.getMessage(), Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onFailure(Enum_ApiResultStatus resultStatus, String localizedMessage) {
                PersianToast.makeText(getApplicationContext(), localizedMessage, Toast.LENGTH_LONG);
            }
        });


    }

    /**
     * The only place that derives the total and refreshes the price labels, so any change to
     * basePrice or charityPrice must be followed by a call here.
     */
    private void updateFinalPrice() {

        // For basePrice 50000 and charityPrice 20000 this gives 70000, which is shown in both
        // lblPrice and lblFinalPrice.
        finalBoxPrice = basePrice + charityPrice;
        String priceUnit = " " + getResources().getString(R.string.label_price_unit);

        // Builds the label by replacing the {hour} placeholder in a string resource with the hour
        // count.
        lblHourCount.setText(getResources().getString(R.string.label_payment_three_title).replace("{hour}", hourCount.toString()));
        lblPrice.setText(PersianNumber.commaSeparated(finalBoxPrice) + priceUnit);
        lblBasePrice.setText(PersianNumber.commaSeparated(basePrice) + priceUnit);
        lblCharityPrice.setText(PersianNumber.commaSeparated(charityPrice) + priceUnit);
        lblFinalPrice.setText(PersianNumber.commaSeparated(finalBoxPrice) + priceUnit);

        // The charity breakdown appears only after a donation is chosen; at the initial 0 it stays
        // gone.
        if (charityPrice > 0) {
            charityPart.setVisibility(View.VISIBLE);
        } else {
            charityPart.setVisibility(View.GONE);
        }
    }

    /**
     * Formats the current date as yyyy-MM-dd for the token request path. Locale.US keeps that
     * output independent of the device's locale setting.
     */
    private String getTodaysDate() {
        // Define a formatter for the desired date format
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        // Get the current date
        Date currentDate = new Date();

        // Format the date and return it
        return sdf.format(currentDate);
    }

}
