/*
 * Screen that brings the shared VoIP core up on creation and dials extension 201 once the account
 * registers. All timing goes through one main-looper Handler. Registration starts after 1.5 s, the
 * call follows 1.5 s after registration succeeds, and each failure schedules another registration
 * 5 s later. onDestroy cancels anything still pending and stops the core.
 */
package com.belbedor.app.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.belbedor.app.voip.CoreManager;

import org.linphone.core.Call;

public class BaseActivityNew extends AppCompatActivity {

    private static final String TAG = "LINPHONE_APP";
    private CoreManager coreManager;
    /**
     * The handler posts to the main thread and is kept as a field so onDestroy can cancel every
     * pending delay at once.
     */
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        handler = new Handler(Looper.getMainLooper());
        initVoip();
    }

    private void initVoip() {

        coreManager = CoreManager.getInstance();
        coreManager.init(getApplicationContext());

        // Make sure core started
        coreManager.getCore().start();
        coreManager.getCore().setNetworkReachable(true);

        coreManager.setRegistrationListener(new CoreManager.RegistrationListener() {
            @Override
            public void onRegistered() {
                Log.d(TAG, "SIP REGISTERED");

                runOnUiThread(() ->
                        Toast.makeText(BaseActivityNew.this, "Registered!", Toast.LENGTH_SHORT).show()
                );

                // ⭐ Small delay before calling
                handler.postDelayed(() -> {
                    Log.d(TAG, "Trying to call 201");
                    Call call = coreManager.makeCall("201");
                    if (call == null) {
                        Log.e(TAG, "Call failed");
                        runOnUiThread(() ->
                                Toast.makeText(BaseActivityNew.this, "Call failed", Toast.LENGTH_SHORT).show()
                        );
                    }
                }, 1500);
            }

            @Override
            public void onRegistrationFailed(String message) {
                Log.e(TAG, "Registration failed: " + message);

                runOnUiThread(() ->
                        Toast.makeText(BaseActivityNew.this,
                                "Registration failed: " + message,
                                Toast.LENGTH_LONG).show()
                );

                // ⭐ Retry after 5 sec
                handler.postDelayed(() -> {
                    Log.d(TAG, "Retrying registration...");
                    coreManager.registerAccount();
                }, 5000);
            }
        });

        // Small delay before first registration
        handler.postDelayed(() -> {
            Log.d(TAG, "Registering SIP account...");
            coreManager.registerAccount();
        }, 1500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending registrations, retries and calls die with the screen.
        handler.removeCallbacksAndMessages(null);
        if (coreManager != null) {
            // Stops the core held by the shared CoreManager instance and drops this screen's
            // listener.
            coreManager.setRegistrationListener(null);
            coreManager.getCore().stop();
        }
    }
}
