/*
 * Collects an 11-digit mobile number from an on-screen number pad and sends it, with a box id and
 * a national code, to a send-code service. The box id comes from the local database; the national
 * code, times, hour count and price come from the launching intent. A result of type "success"
 * that is not blacklisted opens EnterMobileConfirmActivity with the returned id, OTP and discount
 * plus the values received here. Any other outcome shows a toast and keeps the user on this
 * screen. Back presses are swallowed, and system bars are hidden again whenever the window regains
 * focus.
 */
package com.belbedor.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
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
import com.belbedor.app.database.DatabaseHelper;
import com.belbedor.app.enums.Enum_ApiResultStatus;
import com.belbedor.app.models.BoxReserveInfo;
import com.belbedor.app.modules.BaseModule;
import com.belbedor.app.persian.PersianToast;
import com.belbedor.app.webservice.base.ApiResult;
import com.belbedor.app.webservice.base.ApiResultListener;

public class EnterMobileActivity extends AppCompatActivity {

    /**
     * Both the pad's append limit and onEnterPressed's exact-length check use this, so only input
     * of exactly 11 characters is ever sent.
     */
    private static final int MAX_LENGTH = 11;

    private EditText txtMobile;
    private Button btnBackSpace;
    private Button btnAction;
    private GridLayout numberPad;

    private EntityComponent _component;
    private DatabaseHelper dbHelper;
    private String boxId;
    private String nationalCode;
    private Integer hourCount;
    private Integer finalBoxPrice;
    private String currentTime;
    private String endTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_enter_mobile);
        _component = DaggerEntityComponent.builder().build();
        dbHelper = new DatabaseHelper(this);
        // The most recently stored value in the local database becomes the middle segment of the
        // request key built in onEnterPressed.
        boxId = dbHelper.getLastEnteredValue();
        nationalCode = getIntent().getStringExtra("NATIONAL_CODE");
        currentTime = getIntent().getStringExtra("START_TIME");
        endTime = getIntent().getStringExtra("END_TIME");
        // A missing int extra becomes 0 and a missing string extra becomes null; both are
        // forwarded unchanged to the next screen.
        hourCount = getIntent().getIntExtra("HOUR_COUNT", 0);
        finalBoxPrice = getIntent().getIntExtra("FINAL_BOX_PRICE", 0);

        hideSystemUI();
        bindPageElements();
        bindNumberPad();
        // Pads the root view by the system bar insets so content is not drawn under bars that
        // edge-to-edge mode lets it overlap.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
    }

    private void bindPageElements() {
        txtMobile = findViewById(R.id.txtMobile);
        btnBackSpace = findViewById(R.id.btnBackSpace);
        btnAction = findViewById(R.id.btnAction);
        numberPad = findViewById(R.id.numberPad);
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onEnterPressed();
            }
        });
        // An always-enabled callback with an empty body consumes every back press routed through
        // the AndroidX dispatcher.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Do nothing
            }
        });
    }

    private void bindNumberPad() {
        // Number buttons
        for (int i = 0; i < numberPad.getChildCount(); i++) {
            final View view = numberPad.getChildAt(i);
            if (view instanceof Button) {
                Button button = (Button) view;
                button.setOnClickListener(v -> {
                    String value = button.getText().toString();
                    // Backspace is recognised by its id rather than its text, so its label is
                    // never appended to the number.
                    if (button.getId() == R.id.btnBackSpace) {
                        onBackspacePressed();
                    } else {

                        // Presses after the 11th digit are ignored rather than replacing earlier
                        // digits.
                        if (txtMobile.length() < MAX_LENGTH) {
                            txtMobile.append(value);
                        }
                    }
                });
            }
        }
    }

    private void onBackspacePressed() {
        String str = txtMobile.getText().toString();
        if (str.isEmpty()) return;
        // Drops the last character, for example "0912" becomes "091"; the empty check above keeps
        // this from calling substring(0, -1).
        str = str.substring(0, txtMobile.length() - 1);
        txtMobile.setText(str);
    }

    private void onEnterPressed() {
        String mobile = txtMobile.getText().toString();
        if (mobile.length() == MAX_LENGTH) {
            // For mobile "09121234567", box "7" and national code "123", the key is
            // "09121234567/7/123"; a null value would appear as the text "null".
            String nextId = mobile + "/" +
                    boxId + "/" +
                    nationalCode;
            _component.getSendCodeModule().sendCodeForMobileAndNationalCode(nextId, new ApiResultListener() {
                @Override
                public void onSuccess(ApiResult result) {
                    // If the result cannot be turned into a BoxReserveInfo, the null falls through
                    // to the error toast below.
                    BoxReserveInfo boxReserveInfo = BaseModule.castObject(result, BoxReserveInfo.class);
                    if (boxReserveInfo != null && boxReserveInfo.getType().equals("success")) {
                        if(boxReserveInfo.getIsinblacklist()) {
                            PersianToast.makeText(EnterMobileActivity.this, getResources().getString(R.string.label_error_balcklist), Toast.LENGTH_LONG);
                        }
                        else{
                            // This calls the listener's own one-argument helper below, not
                            // Activity.getIntent().
                            Intent intent = getIntent(boxReserveInfo);
                            startActivity(intent);
                        }
                    } else {
                        PersianToast.makeText(EnterMobileActivity.this, "خطا", Toast.LENGTH_LONG);
                    }
                }

                private Intent getIntent(BoxReserveInfo boxReserveInfo) {
                    Intent intent = new Intent(getApplicationContext(), EnterMobileConfirmActivity.class);
                    // The id is sent as a String and the OTP is passed on, because the next screen
                    // reads CLIENT_ID as a string and checks the typed code against OTP on the
                    // device.
                    intent.putExtra("CLIENT_ID", boxReserveInfo.getId().toString());
                    intent.putExtra("OTP", boxReserveInfo.getOtp());
                    intent.putExtra("MOBILE", mobile);
                    intent.putExtra("NATIONAL_CODE", nationalCode);
                    intent.putExtra("START_TIME", currentTime);
                    intent.putExtra("END_TIME", endTime);
                    // The Integer fields unbox to int extras, which matches the getIntExtra calls
                    // on the receiving screen.
                    intent.putExtra("HOUR_COUNT", hourCount);
                    intent.putExtra("DISCOUNT", boxReserveInfo.getDiscount());
                    intent.putExtra("FINAL_BOX_PRICE", finalBoxPrice);
                    return intent;
                }

                @Override
                public void onFailure(Enum_ApiResultStatus status, String message) {
                    // On failure, the service's message is shown as it is.
                    PersianToast.makeText(EnterMobileActivity.this, message, Toast.LENGTH_LONG);
                }
            });
        } else {
            // Any length other than 11 shows a short error and sends no request.
            Toast.makeText(this, getString(R.string.label_error_mobile), Toast.LENGTH_SHORT).show();
        }
    }


    private void hideSystemUI() {
        View decorView = getWindow().getDecorView();
        // Sticky immersive mode hides the status and navigation bars. A swipe shows them only
        // briefly, and the layout flags keep content sized as if the bars were absent.
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                        View.SYSTEM_UI_FLAG_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // The bars can come back while focus is elsewhere, so they are hidden again each time
        // focus returns.
        if (hasFocus) {
            hideSystemUI();
        }
    }

    protected void onResume() {
        super.onResume();
    }

    protected void onPause() {
        super.onPause();
    }

    /**
     * The empty override covers back presses that take the legacy path; the dispatcher callback
     * covers the rest.
     */
    @Override
    public void onBackPressed() {
        // Do nothing
    }
}
