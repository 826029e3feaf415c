/*
 * Confirms a pre-reservation by sending a 4-digit code, typed on a keypad, to the reservation
 * service together with the reserve id from the intent. On success it opens InvoiceReserveActivity
 * and copies the reservation details forward. Backing out asks for confirmation, then cancels the
 * pre-reservation on the server. A five-minute idle timer runs the same cancel without asking and
 * then returns to SelectTimeReserveActivity. The timeoutCancellation flag tells
 * finishAfterCancellation which path started the cancel. Keypad and dialog presses beep when a
 * tone generator exists, and setLoading brackets each network call with a loading dialog.
 */
package com.belbedor.app.activities;

import android.content.Intent;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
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

public class EnterMobileConfirmReserveActivity extends AppCompatActivity {

    /**
     * Five minutes, restarted on each onResume and stopped on each onPause, so it measures
     * uninterrupted time on this screen.
     */
    private static final long PRE_RESERVE_TIMEOUT_MS = 300_000L;
    /**
     * ToneGenerator volume uses a 0 to 100 scale.
     */
    private static final int BEEP_VOLUME = 60;
    private static final int BEEP_DURATION_MS = 70;

    private EditText[] inputs;
    private TextView lblMobile;
    private int currentIndex = 0;
    /**
     * Becomes 0 when the extra is missing, and cancelPreReserve treats 0 as having nothing on the
     * server to cancel.
     */
    private Integer reserveId;
    private String mobile;
    private String nationalCode;
    private EntityComponent _component;
    private LoadingDialog loadingDialog;
    private GridLayout numberPad;
    private ToneGenerator toneGenerator;
    /**
     * Only the timeout callback sets this, and nothing resets it; it makes finishAfterCancellation
     * open time selection instead of simply finishing.
     */
    private boolean timeoutCancellation;
    private final Handler timeoutHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_enter_mobile_confirm_reserve);

        reserveId = getIntent().getIntExtra("RESERVE_ID", 0);
        mobile = getIntent().getStringExtra("MOBILE");
        nationalCode = getIntent().getStringExtra("NATIONAL_CODE");

        _component = DaggerEntityComponent.builder().build();
        loadingDialog = new LoadingDialog(this);
        // Created before bindPageElements, so the first keypad press can already beep.
        initToneGenerator();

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

        numberPad = findViewById(R.id.numberPad);
        lblMobile = findViewById(R.id.lblMobile);

        String lblText = lblMobile.getText().toString();
        lblText = lblText.replace("{number}", mobile);
        lblMobile.setText(lblText);

        for (int i = 0; i < numberPad.getChildCount(); i++) {
            View v = numberPad.getChildAt(i);
            if (v instanceof Button) {
                v.setOnClickListener(this::onKeypadClick);
            }
        }

        // Unlike the other code screens, back here opens the cancel dialog instead of being
        // swallowed.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                showCancelPreReserveDialog();
            }
        });
    }

    private void onKeypadClick(View v) {
        playButtonBeep();
        AppCompatButton b = (AppCompatButton) v;
        String txt = b.getText().toString();

        if ("←".equals(txt)) {
            onBackspacePressed();
        } else if (currentIndex < inputs.length) {
            inputs[currentIndex].setText(txt);
            currentIndex++;
            // The fourth digit sends the code at once, with no enter key.
            if (currentIndex == inputs.length) {
                onEnterPressed();
            }
        }
    }

    private void onBackspacePressed() {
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
        // The boxes are cleared before the request, so a rejected code must be typed again in
        // full; no local attempt count is kept here.
        clearInputs();
        verifyReserveOtp(stringBuilder.toString());
    }

    private void verifyReserveOtp(String otp) {
        // The loading dialog stays up until one of the listener callbacks calls setLoading(false).
        setLoading(true);
        _component.getReservationModule().verifyReserveOtp(reserveId, otp, new ApiResultListener() {
            @Override
            public void onSuccess(ApiResult result) {
                setLoading(false);
                // The server's id is preferred and the received one is the fallback; for example,
                // a null in the result with a received 42 yields 42.
                Integer finalReserveId = result.getReserveId() != null ? result.getReserveId() : reserveId;
                gotoNextPage(finalReserveId);
            }

            @Override
            public void onFailure(Enum_ApiResultStatus status, String response) {
                setLoading(false);
                // A null failure text falls back to the generic wrong-code string resource.
                String message = response != null ? response : getResources().getString(R.string.error_send_code);
                PersianToast.makeText(EnterMobileConfirmReserveActivity.this, message, Toast.LENGTH_LONG);
            }
        });
    }

    private void gotoNextPage(Integer finalReserveId) {
        Intent intent = new Intent(getApplicationContext(), InvoiceReserveActivity.class);
        intent.putExtra("RESERVE_ID", finalReserveId);
        intent.putExtra("NATIONAL_CODE", nationalCode);
        intent.putExtra("MOBILE", mobile);
        copyReserveExtras(intent);
        // This screen is not finished, so it remains underneath and onPause stops its timer while
        // the invoice is shown.
        startActivity(intent);
    }

    private void copyReserveExtras(Intent intent) {
        // Each value is copied straight from the incoming intent; missing strings stay null and
        // missing ints become 0.
        intent.putExtra("RESERVE_DATE", getIntent().getStringExtra("RESERVE_DATE"));
        intent.putExtra("BOX_ID", getIntent().getStringExtra("BOX_ID"));
        intent.putExtra("START_TIME", getIntent().getStringExtra("START_TIME"));
        intent.putExtra("END_TIME", getIntent().getStringExtra("END_TIME"));
        intent.putExtra("HOUR_COUNT", getIntent().getIntExtra("HOUR_COUNT", 0));
        intent.putExtra("BASE_PRICE", getIntent().getIntExtra("BASE_PRICE", 0));
        intent.putExtra("FINAL_PRICE", getIntent().getIntExtra("FINAL_PRICE", 0));
    }

    private void showCancelPreReserveDialog() {
        playButtonBeep();
        // The positive button cancels the pre-reservation; the negative one only closes the
        // dialog.
        new AlertDialog.Builder(this)
                .setTitle("لغو پیش رزرو")
                .setMessage("با بازگشت از این صفحه، پیش رزرو لغو می\u200cشود. ادامه می\u200cدهید؟")
                .setPositiveButton("لغو پیش رزرو", (dialog, which) -> {
                    playButtonBeep();
                    cancelPreReserve();
                })
                .setNegativeButton("انصراف", (dialog, which) -> {
                    playButtonBeep();
                    dialog.dismiss();
                })
                .show();
    }

    private void cancelPreReserve() {
        // Without an id there is nothing to cancel remotely, so the screen leaves at once by the
        // same exit as a finished cancel.
        if (reserveId == null || reserveId == 0) {
            finishAfterCancellation();
            return;
        }

        setLoading(true);
        _component.getReservationModule().cancelPreReserve(reserveId, new ApiResultListener() {
            @Override
            public void onSuccess(ApiResult result) {
                setLoading(false);
                finishAfterCancellation();
            }

            @Override
            public void onFailure(Enum_ApiResultStatus status, String response) {
                setLoading(false);
                PersianToast.makeText(EnterMobileConfirmReserveActivity.this, "خطا در لغو پیش رزرو", Toast.LENGTH_LONG);
                // The screen is left even when the cancel call fails, after the error toast.
                finishAfterCancellation();
            }
        });
    }

    private void finishAfterCancellation() {
        // A timeout-driven cancel returns to the time selection screen, clearing the screens above
        // it; a cancel the user confirmed just finishes back to the previous screen.
        if (timeoutCancellation) {
            Intent intent = new Intent(EnterMobileConfirmReserveActivity.this, SelectTimeReserveActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        finish();
    }

    private void schedulePreReserveTimeout() {
        timeoutHandler.removeCallbacksAndMessages(null);
        // Any earlier pending timeout is removed first, so only one callback is ever queued.
        timeoutHandler.postDelayed(() -> {
            // The flag is set before the cancel starts, so finishAfterCancellation sees it on
            // success, on failure and in the no-id case.
            timeoutCancellation = true;
            cancelPreReserve();
        }, PRE_RESERVE_TIMEOUT_MS);
    }

    private void clearInputs() {
        for (EditText inputBox : inputs) {
            inputBox.setText("");
        }
        currentIndex = 0;
    }

    private void setLoading(boolean loading) {
        if (loading) {
            // Show is skipped if the dialog is already showing and dismiss is skipped if it is
            // not, so repeated calls with the same value do not stack.
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } else if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        numberPad.setEnabled(!loading);
    }

    private void playButtonBeep() {
        // A null generator means creation failed, and beeps are then skipped without error.
        if (toneGenerator != null) {
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, BEEP_DURATION_MS);
        }
    }

    private void initToneGenerator() {
        try {
            // The ToneGenerator constructor can throw RuntimeException when the audio system
            // cannot provide a tone; the screen then runs without beeps.
            toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, BEEP_VOLUME);
        } catch (RuntimeException ignored) {
            toneGenerator = null;
        }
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
        // Back presses on the legacy path open the same confirmation dialog as the dispatcher
        // callback.
        showCancelPreReserveDialog();
    }

    @Override
    protected void onDestroy() {
        // Stopping the timer first keeps a late timeout from calling cancelPreReserve on a
        // destroyed activity.
        timeoutHandler.removeCallbacksAndMessages(null);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (toneGenerator != null) {
            // Release frees the generator's audio resources, and setting it to null turns any
            // later playButtonBeep call into a no-op.
            toneGenerator.release();
            toneGenerator = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen starts a fresh five-minute window before the automatic
        // cancel.
        schedulePreReserveTimeout();
    }

    @Override
    protected void onPause() {
        super.onPause();
        timeoutHandler.removeCallbacksAndMessages(null);
    }
}
