/*
 * Collects a four-digit code from a custom keypad, one digit per box. currentIndex tracks the next
 * box to fill. When the fourth box is filled, the digits are joined in box order into a string and
 * every box is cleared for the next entry. Backspace empties the last filled box and steps the
 * index back.
 */
package com.belbedor.app.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.belbedor.app.R;
import com.belbedor.app.dagger.DaggerEntityComponent;
import com.belbedor.app.dagger.EntityComponent;
import com.belbedor.app.database.DatabaseHelper;

public class EnterRoomActivity extends AppCompatActivity {

    private String mobile, nationalCode, currentTime, endTime;
    private DatabaseHelper dbHelper;
    private Integer finalBoxPrice, hourCount;
    private EntityComponent _component;
    private TextView lblMobile;
    private EditText[] inputs;
    /**
     * Index of the next box to fill, from 0 to 4. It always equals the number of filled boxes.
     */
    private int currentIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_room);
        this.dbHelper=new DatabaseHelper(this);
        this._component = DaggerEntityComponent.builder().build();
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        bindPageElements();
    }

    private void bindPageElements() {
        inputs = new EditText[]{
                findViewById(R.id.txtNumber1),
                findViewById(R.id.txtNumber2),
                findViewById(R.id.txtNumber3),
                findViewById(R.id.txtNumber4)
        };
        GridLayout keypad = findViewById(R.id.numberPad);
        // Only AppCompatButton children of the grid get the shared click handler. Any other view
        // in the grid is ignored.
        for (int i = 0; i < keypad.getChildCount(); i++) {
            View v = keypad.getChildAt(i);
            if (v instanceof AppCompatButton) {
                v.setOnClickListener(this::onKeypadClick);
            }
        }
    }

    private void gotoNextPage() {
        finish();
    }

    private void onKeypadClick(View view) {
        AppCompatButton btn = (AppCompatButton) view;
        String value = btn.getText().toString();

        // The backspace key is recognised by its label text, not by its id, so changing that label
        // would make it enter its text as a digit.
        if ("←".equals(value)) {
            onBackspacePressed();
            return;
        }

        // Filling the last box submits right away. For example, tapping 1, 2, 3, 4 builds "1234"
        // without a separate enter key. Taps past four do nothing.
        if (currentIndex < inputs.length) {
            inputs[currentIndex].setText(value);
            currentIndex++;
            if (currentIndex == inputs.length)
                onEnterPressed();
        }
    }

    private void onBackspacePressed() {
        // Does nothing when no box is filled, so the index never goes below 0.
        if (currentIndex >= 1) {
            inputs[currentIndex - 1].setText(null);
            currentIndex--;
        }
    }

    private void onEnterPressed() {
        StringBuilder code = new StringBuilder();
        for (EditText et : inputs)
            code.append(et.getText().toString());
        // Clearing resets currentIndex to 0, so the next keypad tap starts again at the first box.
        clearInputs();
        String token=code.toString();
    }

    private void clearInputs() {
        for (EditText et : inputs) et.setText("");
        currentIndex = 0;
    }
}
