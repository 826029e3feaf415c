/*
 * Fills the "{hour}" placeholder of the label's layout text with the END_TIME extra, or "-" when
 * the extra is missing; its button sends the user home.
 */
package com.belbedor.app.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belbedor.app.databinding.ActivityPaymentSucceedBinding;

/**
 * Shown after a paid reservation: tells when it ends, and its button goes home.
 */
public class PaymentSucceedActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPaymentSucceedBinding binding = ActivityPaymentSucceedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String endTime = getIntent().getStringExtra("END_TIME");
        String text = binding.lblReserveCompletedHour.getText().toString();
        binding.lblReserveCompletedHour.setText(text.replace("{hour}", endTime == null ? "-" : endTime));

        binding.btnPayed.setOnClickListener(v -> {
            Intent intent = new Intent(this, MainActivity.class);
            // Returns to an existing MainActivity, clearing every screen above it, instead of
            // stacking a new home screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        });
    }
}
