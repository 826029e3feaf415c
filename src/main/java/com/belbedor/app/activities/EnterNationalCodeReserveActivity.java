/*
 * First step of identifying the customer for a pre-reservation: reads a national code from a
 * custom keypad, validates it with PersianValidation and opens EnterMobileReserveActivity. It
 * passes on the reserve id and the reservation details it was given. While the screen is resumed,
 * a five-minute timer runs. When it fires, the pre-reservation is cancelled and the user is sent
 * back to SelectTimeReserveActivity. The timer is armed in onResume and removed in onPause and
 * onDestroy, so it only counts while this screen is in front. Back navigation offers the same
 * cancellation through a dialog, but afterwards it only closes this screen.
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
import com.belbedor.app.utils.PersianValidation;
import com.belbedor.app.webservice.base.ApiResult;
import com.belbedor.app.webservice.base.ApiResultListener;

public class EnterNationalCodeReserveActivity extends AppCompatActivity {
    /**
     * An Iranian national code has ten digits. Input stops here, and onEnterPressed rejects any
     * other length.
     */
    private static final int MAX_LENGTH = 10;
    /**
     * 5 × 60 × 1000 = 300000 ms, which is five minutes.
     */
    private static final long PRE_RESERVE_TIMEOUT_MS = 5 * 60 * 1000;
    private static final int BEEP_VOLUME = 60;
    private static final int BEEP_DURATION_MS = 70;
    private EditText txtNationalCode;
    private Button btnAction;
    private GridLayout numberPad;
    private ToneGenerator toneGenerator;
    private Integer reserveId;
    private LoadingDialog loadingDialog;
    private EntityComponent _component;
    /**
     * Bound to the main looper, so the timeout runs on the UI thread and can show dialogs, touch
     * views and start activities.
     */
    private final Handler timeoutHandler = new Handler(Looper.getMainLooper());
    /**
     * Set only by the timeout callback. finishAfterCancellation reads it to choose between just
     * finishing and returning to time selection. A cancellation from the back dialog leaves it
     * false.
     */
    private boolean timeoutCancellation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_enter_national_code_reserve);
        // Defaults to 0 when the extra is absent. cancelPreReserve then skips the server call.
        reserveId = getIntent().getIntExtra("RESERVE_ID", 0);
        _component = DaggerEntityComponent.builder().build();
        loadingDialog = new LoadingDialog(this);
        initToneGenerator();
        hideSystemUI();
        // bindPageElements assigns numberPad, which bindNumberPad then iterates, so this order is
        // required.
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
        txtNationalCode = findViewById(R.id.txtNationalCode);
        numberPad = findViewById(R.id.numberPad);
        btnAction = findViewById(R.id.btnAction);
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playButtonBeep();
                onEnterPressed();
            }
        });

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                showCancelPreReserveDialog();
            }
        });
    }

    private void bindNumberPad() {
        for (int i = 0; i < numberPad.getChildCount(); i++) {
            View view = numberPad.getChildAt(i);
            if (view instanceof Button) {
                Button button = (Button) view;
                // The backspace key is matched by its id. Every other button appends its own label
                // text, up to MAX_LENGTH characters.
                button.setOnClickListener(v -> {
                    playButtonBeep();
                    String value = button.getText().toString();
                    if (button.getId() == R.id.btnBackSpace) {
                        onBackspacePressed();
                        return;
                    }
                    if (txtNationalCode.length() < MAX_LENGTH) {
                        txtNationalCode.append(value);
                    }
                });
            }
        }
    }

    private void onBackspacePressed() {
        String value = txtNationalCode.getText().toString();
        if (value.isEmpty())
            return;
        // Removes the last character. The early return on empty text keeps the substring end from
        // going negative.
        value = value.substring(0, value.length() - 1);
        txtNationalCode.setText(value);
    }

    private void onEnterPressed() {
        final String nationalCode = txtNationalCode.getText().toString();
        // Checks the code with PersianValidation first, then checks the length separately. The two
        // failures show different resource messages: the label error for a wrong length and the
        // invalid-code error for a failed validation.
        if (PersianValidation.isValidIranianNationalCode(nationalCode)) {
            if (nationalCode.length() != MAX_LENGTH){
                Toast.makeText(this, getResources().getString(R.string.label_error_national_code), Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent=new Intent(getApplicationContext(),EnterMobileReserveActivity.class);
            intent.putExtra("NATIONAL_CODE", nationalCode);
            // Forwards the reserve id as an int extra. The mobile screen reads it back with
            // getIntExtra under the same key.
            intent.putExtra("RESERVE_ID", reserveId);
            copyReserveExtras(intent);
            startActivity(intent);
        } else
            PersianToast.makeText(EnterNationalCodeReserveActivity.this, getResources().getString(R.string.error_invalid_national_code), Toast.LENGTH_LONG);
    }

    /**
     * Forwards the reservation details unchanged. Missing strings become null, and missing ints
     * become 0.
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

    /**
     * Confirming calls cancelPreReserve with timeoutCancellation still false, unless the timeout
     * has already fired.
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
        // With no reservation id, the screen skips the server call but still ends through
        // finishAfterCancellation, so a timeout can still return the user to time selection.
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
            public void onFailure(Enum_ApiResultStatus status, String message) {
                setLoading(false);
                PersianToast.makeText(EnterNationalCodeReserveActivity.this, "\u062e\u0637\u0627 \u062f\u0631 \u0644\u063a\u0648 \u067e\u06cc\u0634 \u0631\u0632\u0631\u0648", Toast.LENGTH_LONG);
                // A failed cancellation still ends the screen after an error toast, so the user is
                // never left on an expired pre-reservation.
                finishAfterCancellation();
            }
        });
    }

    /**
     * After a timeout, CLEAR_TOP with SINGLE_TOP removes activities above an existing
     * SelectTimeReserveActivity in the task and hands it this intent instead of creating a new
     * instance. Finishing this activity then closes the identification step in every case.
     */
    private void finishAfterCancellation() {
        if (timeoutCancellation) {
            Intent intent = new Intent(EnterNationalCodeReserveActivity.this, SelectTimeReserveActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        finish();
    }

    private void schedulePreReserveTimeout() {
        // Clearing pending callbacks first keeps only one timer alive. Resuming twice therefore
        // still leads to a single cancellation 300000 ms after the latest resume.
        timeoutHandler.removeCallbacksAndMessages(null);
        timeoutHandler.postDelayed(() -> {
            timeoutCancellation = true;
            cancelPreReserve();
        }, PRE_RESERVE_TIMEOUT_MS);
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
        // A RuntimeException from the ToneGenerator constructor leaves toneGenerator null, and
        // beeps are then skipped.
        try { toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, BEEP_VOLUME); }
        catch (RuntimeException e) { toneGenerator = null; }
    }

    private void hideSystemUI() {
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
        showCancelPreReserveDialog();
    }

    @Override
    protected void onDestroy() {
        // Removes the timer so it cannot fire cancelPreReserve on a destroyed activity.
        timeoutHandler.removeCallbacksAndMessages(null);
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
        if (toneGenerator != null) { toneGenerator.release(); toneGenerator = null; }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume restarts the full five minutes. Returning from the mobile screen therefore
        // gives the user a fresh five minutes here.
        schedulePreReserveTimeout();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping the timer on pause means no timeout cancellation happens while
        // EnterMobileReserveActivity or another screen is on top.
        timeoutHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies the immersive flags whenever the window regains focus, for example after the
        // cancel dialog closes.
        if (hasFocus) hideSystemUI();
    }
}
