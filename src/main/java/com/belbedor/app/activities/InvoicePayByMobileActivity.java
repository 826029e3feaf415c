/*
 * Shows a QR code of the payment link received from the invoice screen, together with the amount
 * and hour count. onCreate reads the Intent extras, fills the labels, wires the buttons, draws the
 * QR code and switches to immersive full screen. Back navigation is swallowed, so this screen
 * closes only through btnBackToPrev. The paid button asks the payment module for the client's
 * payment status and shows an error toast when the payment is not reported as successful.
 */
package com.belbedor.app.activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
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
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;

public class InvoicePayByMobileActivity extends AppCompatActivity {
    private EntityComponent _component;

    private Button btnBackToPrev;
    private Button btnPayed;
    private TextView lblPaymentValue;
    private TextView lblHourCount;
    private ImageView imgQrCode;

    private String clientId;
    private String paymentUrl;
    /**
     * Here FINAL_BOX_PRICE is the charity-inclusive total, not multiplied by ten, and it is only
     * displayed.
     */
    private Integer finalBoxPrice;
    private Integer hourCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_invoice_pay_by_mobile);

        // Init of components
        _component = DaggerEntityComponent.builder().build();

        // Get Intent Information
        clientId = getIntent().getStringExtra("CLIENT_ID");
        paymentUrl = getIntent().getStringExtra("PAYMENT_URL");
        finalBoxPrice = getIntent().getIntExtra("FINAL_BOX_PRICE", 0);
        hourCount = getIntent().getIntExtra("HOUR_COUNT", 0);

        // Must run first, because the value binding, the listeners and generateQRCode all use the
        // views it looks up.
        bindPageElements();
        bindPageValues();
        bindPageEvents();

        // Generate Qr Code
        generateQRCode();

        // Full-screen setup
        hideSystemUI();

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
    }

    private void bindPageElements() {
        btnBackToPrev = findViewById(R.id.btnBackToPrev);
        btnPayed = findViewById(R.id.btnPayed);
        lblPaymentValue = findViewById(R.id.lblPaymentValue);
        lblHourCount = findViewById(R.id.lblHourCount);

        imgQrCode = findViewById(R.id.imgQrCode);
        // This callback is registered as enabled and has an empty handler, so it consumes every
        // system back press while the activity lives.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Do nothing, but leave it enabled to consume the back press event.
            }
        });

    }

    private void bindPageValues() {
        // PersianNumber formats the amount with comma separators and it replaces {price} in the
        // subtitle resource; the hour count fills {hour} the same way.
        lblPaymentValue.setText(getResources().getString(R.string.label_payment_sub_title).replace("{price}", PersianNumber.commaSeparated(finalBoxPrice)));
        lblHourCount.setText(getResources().getString(R.string.label_payment_three_title).replace("{hour}", String.valueOf(hourCount)));
    }

    private void bindPageEvents() {

        btnBackToPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnPayed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is looked up by the client id alone.
                _component.getPaymentModule().checkStatus(clientId, new ApiResultListener() {
                    @Override
                    public void onSuccess(ApiResult result) {
                        PaymentInfo paymentStatus = BaseModule.castObject(result, PaymentInfo.class);
                        if (paymentStatus.getType().equals("success")) {
                            return;
                        } else {
                            PersianToast.makeText(getApplicationContext(), getResources().getString(R.string.error_payment_not_successfull), Toast.LENGTH_LONG);
                        }
                    }

                    @Override
                    public void onFailure(Enum_ApiResultStatus resultStatus, String localizedMessage) {
                        // A network or server failure reuses the same message as a non-success
                        // status.
                        PersianToast.makeText(getApplicationContext(), getResources().getString(R.string.error_payment_not_successfull), Toast.LENGTH_LONG);
                    }
                });
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Also left empty, covering the older back-press path alongside the dispatcher callback.
     */
    @Override
    public void onBackPressed() {
        // Override to do nothing to disable back press
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The system bars can reappear when another window takes focus, so regaining focus
        // reapplies the immersive flags.
        if (hasFocus) {
            hideSystemUI();
        }
    }

    public void generateQRCode() {
        BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
        try {
            // Generate the QR code bitmap
            BitMatrix bitMatrix = barcodeEncoder.encode(paymentUrl, BarcodeFormat.QR_CODE, 500, 500);
            // Turns the 500 by 500 matrix produced by encode into a bitmap for the image view.
            Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);
            // Set the bitmap to ImageView
            imgQrCode.setImageBitmap(bitmap);
        } catch (WriterException e) {
            // If encoding fails, only the stack trace is printed and the image view keeps whatever
            // the layout gave it.
            e.printStackTrace();
        }
    }

    /**
     * In sticky immersive mode a swipe shows the bars briefly without clearing these flags. The
     * LAYOUT flags lay content out as if the bars were absent.
     */
    private void hideSystemUI() {
        // Hide the navigation and status bars in sticky immersive full-screen mode
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // Hide the navigation bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN // Hide the status bar
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        );
    }
}
