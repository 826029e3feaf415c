/*
 * Checks a 4-digit code typed on a keypad against the OTP passed in by the previous screen, with
 * the comparison done on the device. Typing the fourth digit triggers the check. A match opens
 * InvoiceActivity with the client id, price, times and hour count; a mismatch clears the boxes and
 * counts toward a limit of three attempts. A five-minute timer is restarted on each onResume and
 * cancelled on pause and destroy. If it fires, it replaces this flow with
 * SelectTimeReserveActivity. currentIndex, the next empty box, is shared by the keypad, backspace
 * and clearInputs handlers.
 */
package com.belbedor.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.belbedor.app.R;
import com.belbedor.app.dagger.DaggerEntityComponent;
import com.belbedor.app.dagger.EntityComponent;
import com.belbedor.app.database.DatabaseHelper;
import com.belbedor.app.persian.PersianToast;

public class EnterMobileConfirmActivity extends AppCompatActivity {

    /**
     * 300,000 ms is five minutes, counted from the latest onResume; keypad presses do not restart
     * it.
     */
    private static final long PRE_RESERVE_TIMEOUT_MS = 300_000L;
    private static final int MAX_CODE_ATTEMPTS = 3;

    private TextView lblMobile;
    private EditText[] inputs;
    /**
     * Holds a value from 0 to 4 and always equals the number of filled boxes, because entries and
     * backspaces only move it by one at the end.
     */
    private int currentIndex = 0;
    /**
     * Lives as long as this activity instance, so wrong codes add up across tries until the limit
     * ends the screen.
     */
    private int failedAttempts = 0;
    private String otp;
    private String clientId;
    private String mobile;
    private String nationalCode;
    private Integer hourCount;
    private String currentTime;
    private String endTime;
    private Integer finalBoxPrice;
    private DatabaseHelper dbHelper;
    /**
     * Bound to the main looper so the timeout runs on the UI thread. It carries only the timeout,
     * so removeCallbacksAndMessages(null) clears nothing else.
     */
    private final Handler timeoutHandler = new Handler(Looper.getMainLooper());

    private EntityComponent _component;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // نمایش UI بدون EdgeToEdge
        setContentView(R.layout.activity_enter_mobile_confirm);
        dbHelper = new DatabaseHelper(EnterMobileConfirmActivity.this);
        String boxId = dbHelper.getLastEnteredValue();
        otp = getIntent().getStringExtra("OTP");
        clientId = getIntent().getStringExtra("CLIENT_ID");
        mobile = getIntent().getStringExtra("MOBILE");
        nationalCode = getIntent().getStringExtra("NATIONAL_CODE");
        currentTime = getIntent().getStringExtra("START_TIME");
        endTime = getIntent().getStringExtra("END_TIME");
        hourCount = getIntent().getIntExtra("HOUR_COUNT", 0);
        finalBoxPrice = getIntent().getIntExtra("FINAL_BOX_PRICE", 0);
        // With no stored box id, MainActivity is started and this activity is finished.
        if (boxId == null || boxId.isEmpty()) {
            gotoHomePage();
        }
        _component = DaggerEntityComponent.builder().build();

        hideSystemUI();
        bindPageElements();

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
    }

    private void bindPageElements() {
        inputs = new EditText[]{
                findViewById(R.id.txtNumber1),
                findViewById(R.id.txtNumber2),
                findViewById(R.id.txtNumber3),
                findViewById(R.id.txtNumber4)
        };

        // Keypad buttons
        GridLayout keypad = findViewById(R.id.numberPad);
        lblMobile = findViewById(R.id.lblMobile);
        String lblText = lblMobile.getText().toString();
        // The layout text carries a "{number}" placeholder that is replaced with the mobile number
        // received from the previous screen.
        lblText = lblText.replace("{number}", mobile);
        lblMobile.setText(lblText);

        for (int i = 0; i < keypad.getChildCount(); i++) {
            View v = keypad.getChildAt(i);
            if (v instanceof Button) {
                // All keypad buttons share onKeypadClick, which tells backspace apart by its "←"
                // label instead of by id.
                v.setOnClickListener(this::onKeypadClick);
            }
        }

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Do nothing
            }
        });
    }

    private void gotoHomePage() {
        Intent homepage = new Intent(EnterMobileConfirmActivity.this, MainActivity.class);
        startActivity(homepage);
        finish();
    }

    private void schedulePreReserveTimeout() {
        // Any pending timeout is cleared first, so repeated resumes leave exactly one five-minute
        // callback queued.
        timeoutHandler.removeCallbacksAndMessages(null);
        timeoutHandler.postDelayed(this::gotoSelectTimeReserve, PRE_RESERVE_TIMEOUT_MS);
    }

    private void gotoSelectTimeReserve() {
        Intent intent = new Intent(EnterMobileConfirmActivity.this, SelectTimeReserveActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings back an existing SelectTimeReserveActivity in the task
        // and removes the screens above it, instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    private void onKeypadClick(View v) {
        // This cast relies on each keypad Button being an AppCompatButton, which is what AppCompat
        // inflation produces for Button tags.
        AppCompatButton b = (AppCompatButton) v;
        String txt = b.getText().toString();

        if ("←".equals(txt)) {
            onBackspacePressed();
        } else if (currentIndex < inputs.length) {
            inputs[currentIndex].setText(txt);
            currentIndex++;
            // The fourth digit submits on its own; there is no separate enter key.
            if (currentIndex == inputs.length) {
                onEnterPressed();
            }
        }
    }

    private void onBackspacePressed() {
        // At index 0 there is nothing to erase, so the press is ignored.
        if (currentIndex >= 1) {
            inputs[currentIndex - 1].setText(null);
            currentIndex--;
        }
    }

    private void onEnterPressed() {
        StringBuilder stringBuilder = new StringBuilder();
        for (EditText inputBox : inputs) {
            stringBuilder.append(inputBox.getText().toString());
        }
        // The boxes are cleared before the comparison, so both outcomes leave empty boxes; typing
        // 1, 2, 3, 4 builds "1234" to compare with the OTP.
        clearInputs();
        String inputOtp = stringBuilder.toString();
        // A null OTP extra never equals the built string, so every attempt then fails.
        if (inputOtp.equals(otp)) {
            gotoNextPage();
        } else {
            PersianToast.makeText(EnterMobileConfirmActivity.this, getResources().getString(R.string.error_send_code), Toast.LENGTH_SHORT);
            // After MAX_CODE_ATTEMPTS wrong codes this code is spent: back to the mobile screen,
            // which sends a new one.
            if (++failedAttempts >= MAX_CODE_ATTEMPTS) {
                finish();
            }
        }
    }

    private void gotoNextPage() {
        Intent intent = new Intent(getApplicationContext(), InvoiceActivity.class);
        intent.putExtra("CLIENT_ID", clientId);
        intent.putExtra("FINAL_BOX_PRICE", finalBoxPrice);
        intent.putExtra("START_TIME", currentTime);
        intent.putExtra("HOUR_COUNT", hourCount);
        intent.putExtra("END_TIME", endTime);
        // This screen is not finished, so it stays beneath InvoiceActivity with its timer stopped
        // by onPause.
        startActivity(intent);

    }

    private void clearInputs() {
        for (EditText inputBox : inputs) {
            inputBox.setText("");
        }
        currentIndex = 0;
    }

    private void hideSystemUI() {
        View decorView = getWindow().getDecorView();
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
        if (hasFocus) {
            hideSystemUI();
        }
    }

    @Override
    public void onBackPressed() {
        // Do nothing
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to this screen starts a fresh five-minute window.
        schedulePreReserveTimeout();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the timeout from firing while another activity, such as InvoiceActivity, is in
        // front.
        timeoutHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDestroy() {
        // Removing the callbacks again on destroy keeps a queued timeout from starting an activity
        // after this one is gone.
        timeoutHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
