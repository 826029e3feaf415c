/*
 * Collects a mobile number on a custom keypad, checks it, and asks the reservation module to send
 * a one-time code for the pending pre-reservation. On success it opens
 * EnterMobileConfirmReserveActivity and passes along the reserve id, the national code, the mobile
 * number and the reservation details this screen received. Back navigation opens a confirm dialog,
 * and confirming it cancels the pre-reservation on the server. A loading dialog covers each
 * network call. The tone generator is created in onCreate and released in onDestroy.
 */
package com.belbedor.app.activities;

import android.content.Intent;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.belbedor.app.R;
import com.belbedor.app.dagger.DaggerEntityComponent;
import com.belbedor.app.dagger.EntityComponent;
import com.belbedor.app.dialogs.LoadingDialog;
import com.belbedor.app.enums.Enum_ApiResultStatus;
import com.belbedor.app.persian.PersianToast;
import com.belbedor.app.webservice.base.ApiResult;
import com.belbedor.app.webservice.base.ApiResultListener;

public class EnterMobileReserveActivity extends AppCompatActivity {
    /**
     * Eleven characters is exactly what isValidMobile accepts: "09" followed by nine digits. The
     * keypad stops appending at this length, so the field can never hold more.
     */
    private static final int MAX_LENGTH = 11;
    /**
     * ToneGenerator volume on its 0–100 scale. It is used only for the key-press beep.
     */
    private static final int BEEP_VOLUME = 60;
    private static final int BEEP_DURATION_MS = 70;
    private EditText txtMobile;
    private Button btnAction;
    private GridLayout numberPad;
    /**
     * Stays null if the ToneGenerator constructor threw, and after onDestroy releases it.
     * playButtonBeep checks for null, so beeps are then skipped silently.
     */
    private ToneGenerator toneGenerator;
    private EntityComponent _component;
    private String nationalCode;
    /**
     * Filled from getIntExtra with a default of 0, so it is 0 rather than null when the extra is
     * missing. cancelPreReserve treats 0 as "no reservation to cancel".
     */
    private Integer reserveId;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_enter_mobile_reserve);
        // The reservation module used for both the OTP request and the cancellation comes from
        // this component.
        _component = DaggerEntityComponent.builder().build();
        reserveId = getIntent().getIntExtra("RESERVE_ID", 0);
        nationalCode = getIntent().getStringExtra("NATIONAL_CODE");
        loadingDialog = new LoadingDialog(this);
        initToneGenerator();
        hideSystemUI();
        // bindPageElements must run before bindNumberPad, because bindNumberPad walks the
        // numberPad field that bindPageElements assigns.
        bindPageElements();
        bindNumberPad();
        // Pads the root view by the system bar insets so content is not drawn under the bars that
        // EdgeToEdge lets the layout extend behind.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
    }

    private void bindPageElements() {
        txtMobile = findViewById(R.id.txtMobile);
        btnAction = findViewById(R.id.btnAction);
        numberPad = findViewById(R.id.numberPad);
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playButtonBeep();
                onEnterPressed();
            }
        });

        // Routes the back gesture or button to the cancel dialog instead of simply closing the
        // screen.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                showCancelPreReserveDialog();
            }
        });
    }

    private void bindNumberPad() {
        // Only Button children of the grid get a listener. The backspace key is recognised by its
        // view id. Every other button appends its own label text, so the digit a key enters is
        // whatever its text is.
        for (int i = 0; i < numberPad.getChildCount(); i++) {
            View view = numberPad.getChildAt(i);
            if (view instanceof Button) {
                Button button = (Button) view;
                button.setOnClickListener(v -> {
                    playButtonBeep();
                    String value = button.getText().toString();
                    if (button.getId() == R.id.btnBackSpace) {
                        onBackspacePressed();
                        return;
                    }
                    // Taps past the limit still beep but add nothing. For example, a 12th digit is
                    // ignored once "09123456789" is entered.
                    if (txtMobile.length() < MAX_LENGTH) {
                        txtMobile.append(value);
                    }
                });
            }
        }
    }

    private void onBackspacePressed() {
        String value = txtMobile.getText().toString();
        if (value.isEmpty())
            return;
        // Drops the last character. Because the method returns early on empty text, the substring
        // end is never negative.
        value = value.substring(0, txtMobile.length() - 1);
        txtMobile.setText(value);
    }

    private void onEnterPressed() {
        final String mobile = txtMobile.getText().toString();
        if (!isValidMobile(mobile)) {
            Toast.makeText(this, getString(R.string.label_error_mobile), Toast.LENGTH_SHORT).show();
            return;
        }

        // Shows the loading dialog and disables the action button before the request. Both
        // callbacks call setLoading(false).
        setLoading(true);
        _component.getReservationModule().sendReserveOtp(reserveId, nationalCode, mobile, new ApiResultListener() {
            @Override
            public void onSuccess(ApiResult result) {
                setLoading(false);
                Intent intent = new Intent(getApplicationContext(), EnterMobileConfirmReserveActivity.class);
                // Uses the reserve id from the server result when it has one, and otherwise keeps
                // the id this screen was started with.
                intent.putExtra("RESERVE_ID", result.getReserveId() != null ? result.getReserveId() : reserveId);
                intent.putExtra("NATIONAL_CODE", nationalCode);
                intent.putExtra("MOBILE", mobile);
                copyReserveExtras(intent);
                startActivity(intent);
            }

            @Override
            public void onFailure(Enum_ApiResultStatus status, String message) {
                setLoading(false);
                // Shows the server's message when it is not null, and otherwise a fixed fallback
                // text.
                PersianToast.makeText(EnterMobileReserveActivity.this,
                        message != null ? message : "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u0633\u0627\u0644 \u06a9\u062f \u062a\u0627\u06cc\u06cc\u062f", Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * Forwards the reservation details unchanged. Missing string extras are passed on as null, and
     * missing int extras become 0.
     */
    private void copyReserveExtras(Intent intent) {
        intent.putExtra("RESERVE_DATE", getIntent().getStringExtra("RESERVE_DATE"));
        intent.putExtra("BOX_ID", getIntent().getStringExtra("BOX_ID"));
        intent.putExtra("START_TIME", getIntent().getStringExtra("START_TIME"));
        intent.putExtra("END_TIME", getIntent().getStringExtra("END_TIME"));
        intent.putExtra("HOUR_COUNT", getIntent().getIntExtra("HOUR_COUNT", 0));
        intent.putExtra("BASE_PRICE", getIntent().getIntExtra("BASE_PRICE", 0));
        intent.putExtra("FINAL_PRICE", getIntent().getIntExtra("FINAL_PRICE", 0));
    }

    private boolean isValidMobile(String mobile) {
        // The whole string must match. "09123456789" passes, while "9123456789" (ten digits) or
        // anything with a "+" prefix fails.
        return mobile != null && mobile.matches("^09\\d{9}$");
    }

    /**
     * Beeps when the dialog opens and again on either button. Only the positive button leads to a
     * cancellation.
     */
    private void showCancelPreReserveDialog() {
        playButtonBeep();
        new AlertDialog.Builder(this)
                .setTitle("\u0644\u063a\u0648 \u067e\u06cc\u0634 \u0631\u0632\u0631\u0648")
                .setMessage("\u0628\u0627 \u0628\u0627\u0632\u06af\u0634\u062a \u0627\u0632 \u0627\u06cc\u0646 \u0635\u0641\u062d\u0647\u060c \u067e\u06cc\u0634 \u0631\u0632\u0631\u0648 \u0644\u063a\u0648 \u0645\u06cc\u200c\u0634\u0648\u062f. \u0627\u062f\u0627\u0645\u0647 \u0645\u06cc\u200c\u062f\u0647\u06cc\u062f\u061f")
                .setPositiveButton("\u0644\u063a\u0648 \u067e\u06cc\u0634 \u0631\u0632\u0631\u0648", (dialog, which) -> {
                    playButtonBeep();
                    cancelPreReserve();
                })
                .setNegativeButton("\u0627\u0646\u0635\u0631\u0627\u0641", (dialog, which) -> {
                    playButtonBeep();
                    dialog.dismiss();
                })
                .show();
    }

    private void cancelPreReserve() {
        // With no reservation id there is nothing to cancel on the server, so the screen just
        // closes.
        if (reserveId == null || reserveId == 0) {
            finish();
            return;
        }

        setLoading(true);
        _component.getReservationModule().cancelPreReserve(reserveId, new ApiResultListener() {
            @Override
            public void onSuccess(ApiResult result) {
                setLoading(false);
                // The screen closes on both success and failure, so the user always leaves after
                // confirming. On failure an error toast is shown first.
                finish();
            }

            @Override
            public void onFailure(Enum_ApiResultStatus status, String message) {
                setLoading(false);
                PersianToast.makeText(EnterMobileReserveActivity.this, "\u062e\u0637\u0627 \u062f\u0631 \u0644\u063a\u0648 \u067e\u06cc\u0634 \u0631\u0632\u0631\u0648", Toast.LENGTH_LONG);
                finish();
            }
        });
    }

    /**
     * The isShowing checks make repeated calls harmless. The button and the pad's enabled state
     * follow the loading flag.
     */
    private void setLoading(boolean loading) {
        if (loading) {
            if (!loadingDialog.isShowing()) loadingDialog.show();
        } else {
            if (loadingDialog.isShowing()) loadingDialog.dismiss();
        }
        btnAction.setEnabled(!loading);
        numberPad.setEnabled(!loading);
    }

    private void playButtonBeep() {
        if (toneGenerator != null) {
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, BEEP_DURATION_MS);
        }
    }

    private void initToneGenerator() {
        // A RuntimeException from the ToneGenerator constructor is swallowed, leaving
        // toneGenerator null, so a device without audio still works without beeps.
        try { toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, BEEP_VOLUME); }
        catch (RuntimeException e) { toneGenerator = null; }
    }

    private void hideSystemUI() {
        // Immersive sticky mode hides the status and navigation bars. A swipe reveals them only
        // briefly.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                        View.SYSTEM_UI_FLAG_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        );
    }

    @Override
    public void onBackPressed() {
        // Sends the framework back callback to the same dialog as the dispatcher callback
        // registered in bindPageElements.
        showCancelPreReserveDialog();
    }

    @Override
    protected void onDestroy() {
        // Dismisses a still-visible loading dialog so its window does not outlive the activity. It
        // also frees the tone generator's audio resources.
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
        if (toneGenerator != null) { toneGenerator.release(); toneGenerator = null; }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies the immersive flags each time the window regains focus, for example after the
        // cancel dialog closes.
        if (hasFocus) hideSystemUI();
    }
}
