/*
 * Kiosk-style entry screen for a four-digit box ID typed on an on-screen keypad. Each key beeps
 * and fills the next empty box, and the fourth digit sends the ID to the box module. A reply with
 * a non-blank POS IP and port is stored through DatabaseHelper before the screen moves to
 * MainActivity. A stored ID with POS data skips the screen altogether. System bars stay hidden and
 * the back button is blocked.
 */
package com.belbedor.app.activities;

import android.content.Intent;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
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
import com.belbedor.app.enums.Enum_ApiResultStatus;
import com.belbedor.app.models.BoxInfo;
import com.belbedor.app.modules.BaseModule;
import com.belbedor.app.persian.PersianToast;
import com.belbedor.app.webservice.base.ApiResult;
import com.belbedor.app.webservice.base.ApiResultListener;

public class EnterBoxIdActivity extends AppCompatActivity {

    private EditText[] inputs;
    /**
     * Number of filled boxes, from 0 to inputs.length; it is also the index of the next box to
     * fill.
     */
    private int currentIndex = 0;
    private DatabaseHelper dbHelper;
    private EntityComponent _component;
    private ToneGenerator toneGenerator;

    private static final int BEEP_DURATION_MS = 70;
    private static final int BEEP_VOLUME = 60;   // 0..100

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_box_id);

        dbHelper = new DatabaseHelper(this);

        initToneGenerator();
        hideSystemUI();

        bindPageElements();

        String lastValue = dbHelper.getLastEnteredValue();
        // gotoNextPage finishes the activity, but onCreate still runs to its end, so the component
        // and the insets listener are set up anyway.
        if (lastValue != null && !lastValue.isEmpty() && dbHelper.hasLastPosConnectionValue()) {
            gotoNextPage();
        }

        _component = DaggerEntityComponent.builder()
                .build();

        // Pads the root view by the system bar insets so content is not drawn under them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
    }

    private void bindPageElements() {
        // اتصال EditTextها
        inputs = new EditText[]{
                findViewById(R.id.txtNumber1),
                findViewById(R.id.txtNumber2),
                findViewById(R.id.txtNumber3),
                findViewById(R.id.txtNumber4)
        };

        GridLayout numberPad = findViewById(R.id.numberPad);
        // Only AppCompatButton children get the click handler; other views in the grid stay inert.
        for (int i = 0; i < numberPad.getChildCount(); i++) {
            View view = numberPad.getChildAt(i);
            if (view instanceof AppCompatButton) {
                view.setOnClickListener(this::onKeypadClick);
            }
        }

        // غیر فعال کردن دکمه بازگشت
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        // Block default action
                    }
                }
        );
    }

    private void gotoNextPage() {
        Intent intent = new Intent(EnterBoxIdActivity.this, MainActivity.class);
        startActivity(intent);
        finish(); // closes this activity so BACK won't return to it
    }

    private void onKeypadClick(View view) {
        playButtonBeep();

        AppCompatButton button = (AppCompatButton) view;
        // The button's label is the value: "←" acts as backspace, and any other label is written
        // into the next box as is.
        String text = button.getText().toString();

        // مدیریت کلید Back
        if ("←".equals(text)) {
            onBackspacePressed();
            return;
        }

        // اگر هنوز همه خانه‌ها پر نشدن:
        if (currentIndex < inputs.length) {
            inputs[currentIndex].setText(text);
            currentIndex++;

            // اگر آخرین خانه پر شد اجرا شود
            if (currentIndex == inputs.length) {
                onEnterPressed();
            }
        }
    }

    private void onBackspacePressed() {
        // At 0 nothing happens. Otherwise the last filled box is emptied: with index 3, box 2 is
        // cleared and the index becomes 2.
        if (currentIndex >= 1) {
            inputs[currentIndex - 1].setText(null);
            currentIndex--;
        }
    }

    private void onEnterPressed() {
        StringBuilder sb = new StringBuilder();
        for (EditText et : inputs) {
            sb.append(et.getText().toString());
        }

        // The boxes are cleared before the request goes out, so the keypad is ready again whatever
        // the reply.
        clearInputs();

        String boxId = sb.toString();
        // On success the result is cast to BoxInfo. Without a usable POS IP and port, only a toast
        // is shown and nothing is saved.
        _component.getBoxModule().send(boxId, new ApiResultListener() {
            @Override
            public void onSuccess(ApiResult result) {

                BoxInfo entity = BaseModule.castObject(result, BoxInfo.class);
                if (!hasPosConnection(entity)) {
                    PersianToast.makeText(
                            EnterBoxIdActivity.this,
                            "اطلاعات اتصال پوز کامل نیست",
                            Toast.LENGTH_LONG
                    );
                    return;
                }

                // The box data is saved before leaving, so the check in onCreate can skip this
                // screen on the next start.
                dbHelper.insertValue(boxId, entity.getSerial(), entity.getSecret(), entity.getBoxZone(), entity.getPrice(), entity.getIsKiosk(), entity.getPosIp(), entity.getPosPort());

                gotoNextPage();
            }

            @Override
            public void onFailure(Enum_ApiResultStatus status, String message) {
                PersianToast.makeText(
                        EnterBoxIdActivity.this,
                        getResources().getString(R.string.error_invalid_box_id),
                        Toast.LENGTH_LONG
                );
            }
        });
    }

    /**
     * Both fields must be non-null and non-blank after trimming; for example, an IP of " " fails.
     */
    private boolean hasPosConnection(BoxInfo entity) {
        return entity.getPosIp() != null &&
                !entity.getPosIp().trim().isEmpty() &&
                entity.getPosPort() != null &&
                !entity.getPosPort().trim().isEmpty();
    }

    private void clearInputs() {
        for (EditText et : inputs) {
            et.setText("");
        }
        currentIndex = 0;
    }

    /**
     * Immersive sticky mode hides the status and navigation bars. A swipe shows them briefly, and
     * onWindowFocusChanged hides them again.
     */
    private void hideSystemUI() {
        getWindow().getDecorView().setSystemUiVisibility(
                android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
        );
    }

    private void playButtonBeep() {
        if (toneGenerator != null) {
            // Tone code + duration in ms
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, BEEP_DURATION_MS);
        }
    }

    /**
     * Construction can throw a RuntimeException. The generator is then null, and playButtonBeep
     * stays silent.
     */
    private void initToneGenerator() {
        try {
            toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, BEEP_VOLUME);
        } catch (RuntimeException e) {
            // In case ToneGenerator is not available on this device
            toneGenerator = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the tone generator, and nulling it keeps later beeps from using the released
        // instance.
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
        super.onDestroy();
    }

    /**
     * The back press is also blocked here, on top of the dispatcher callback registered in
     * bindPageElements.
     */
    @Override
    public void onBackPressed() {
        // Do nothing → back button disabled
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
        // Focus returns after dialogs or system bars, when the flags may have been cleared, so
        // they are set again.
        if (hasFocus) {
            hideSystemUI();
        }
    }
}
