/*
 * Base screen that turns a headset button press into a SIP call. Every key press shows its key
 * code. The hook and play/pause keys start doCall, which sets Android audio to communication mode
 * and registers the account. On success, doCall routes core audio to headset devices and dials
 * extension 201. doCallOld registers and dials without touching audio routing.
 */
package com.belbedor.app.activities;

import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.belbedor.app.voip.CoreManager;

import org.linphone.core.AudioDevice;
import org.linphone.core.Call;
import org.linphone.core.Core;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Toast.makeText(this, "KeyCode " + keyCode + " Pressed!", Toast.LENGTH_SHORT).show();
        // For the hook and play/pause keys the method returns false, so the event is reported as
        // unhandled even after the call starts. Any other key gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_HEADSETHOOK || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {

            Toast.makeText(this, "Do Call...", Toast.LENGTH_SHORT).show();
            doCall();

            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each key press builds a new registration listener and registers again. The call is placed
     * only from onRegistered, on the UI thread.
     */
    private void doCall() {

        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

        // 🔥 Tell Android we are in a call
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);

        // 🔥 Disable speaker
        audioManager.setSpeakerphoneOn(false);

        CoreManager coreManager = CoreManager.getInstance();
        coreManager.init(getApplicationContext());

        // The listener is set before registerAccount, so the result of this registration is
        // delivered here.
        coreManager.setRegistrationListener(new CoreManager.RegistrationListener() {

            @Override
            public void onRegistered() {
                runOnUiThread(() -> {

                    Toast.makeText(BaseActivity.this,
                            "Registered!",
                            Toast.LENGTH_SHORT).show();

                    Core core = coreManager.getCore();

                    // 🔥 قدم اول: لیست کامل دستگاه ها رو چاپ کن
                    for (AudioDevice device : core.getAudioDevices()) {
                        Log.d("LINPHONE_AUDIO",
                                "Name=" + device.getDeviceName() +
                                        ", Type=" + device.getType() +
                                        ", Id=" + device.getId());

                        if (device.getType() == AudioDevice.Type.Headset) {
                            core.setOutputAudioDevice(device);
                            core.setInputAudioDevice(device);
                            Log.d("LINPHONE_AUDIO", "Earpiece selected");
                        }
                    }

                    Call call = coreManager.makeCall("201");

                    if (call == null) {
                        Toast.makeText(BaseActivity.this,
                                "Call failed",
                                Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onRegistrationFailed(String message) {
                runOnUiThread(() ->
                        Toast.makeText(BaseActivity.this,
                                "Registration failed: " + message,
                                Toast.LENGTH_LONG).show());
            }
        });

        coreManager.registerAccount();
    }

    /**
     * Registers first and sets the listener afterwards. On success it dials 201 and leaves the
     * audio mode and devices as they are.
     */
    private void doCallOld() {
        CoreManager coreManager = CoreManager.getInstance();
        coreManager.init(getApplicationContext());

        coreManager.registerAccount();

        // ⭐ wait for registration
        coreManager.setRegistrationListener(new CoreManager.RegistrationListener() {
            @Override
            public void onRegistered() {
                runOnUiThread(() -> {
                    Toast.makeText(BaseActivity.this,
                            "Registered!",
                            Toast.LENGTH_SHORT).show();

                    Call call = coreManager.makeCall("201");

                    if (call == null) {
                        Toast.makeText(BaseActivity.this,
                                "Call failed",
                                Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onRegistrationFailed(String message) {
                runOnUiThread(() ->
                        Toast.makeText(BaseActivity.this,
                                "Registration failed: " + message,
                                Toast.LENGTH_LONG).show()
                );
            }
        });
    }
}
