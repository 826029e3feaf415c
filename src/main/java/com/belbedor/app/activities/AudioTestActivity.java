/*
 * Screen for trying out SIP calls with a chosen speaker and microphone. It initializes the shared
 * CoreManager and registers the account. Once registration succeeds, it fills two spinners from
 * the core's audio devices and preselects entries named "h2w". A change on either spinner pushes
 * both current choices to the core through applySelectedDevices. The call button puts Android
 * audio into communication mode, logs the input devices and dials the typed extension, while a
 * core listener reapplies the chosen microphone when a call's streams start.
 */
package com.belbedor.app.activities;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.belbedor.app.R;
import com.belbedor.app.voip.CoreManager;

import java.util.ArrayList;
import java.util.List;

import org.linphone.core.AudioDevice;
import org.linphone.core.Call;
import org.linphone.core.Core;
import org.linphone.core.CoreListenerStub;

public class AudioTestActivity extends AppCompatActivity {

    private Spinner spinnerOutput;
    private Spinner spinnerInput;
    private EditText edtExtension;
    private Button btnCall;

    private CoreManager coreManager;
    private Core core;
    private CoreListenerStub callListener;

    /**
     * These lists back the spinners: position i in a spinner is element i of the matching list,
     * because loadAudioDevices appends each device and its label together. Both start empty, so
     * device selection does nothing until registration has loaded them.
     */
    private final List<AudioDevice> outputDevices = new ArrayList<>();
    private final List<AudioDevice> inputDevices = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_test);

        spinnerOutput = findViewById(R.id.spinnerOutput);
        spinnerInput = findViewById(R.id.spinnerInput);
        edtExtension = findViewById(R.id.edtExtension);
        btnCall = findViewById(R.id.btnCall);

        coreManager = CoreManager.getInstance();
        coreManager.init(getApplicationContext());
        // The same core is used by the call listener, loadAudioDevices and applySelectedDevices
        // below.
        core = coreManager.getCore();

        // Once a call's streams are running, the chosen microphone is set again and read back. The
        // log then shows what the core uses for the live call. The shared core drops it again in
        // onDestroy.
        core.addListener(callListener = new CoreListenerStub() {
            @Override
            public void onCallStateChanged(Core core, Call call, Call.State state, String message) {
                // This is skipped while the input list is empty, that is, before registration has
                // loaded devices. Otherwise the spinner position indexes inputDevices directly.
                if (state == Call.State.StreamsRunning && !inputDevices.isEmpty()) {

                    AudioDevice input = inputDevices.get(
                            spinnerInput.getSelectedItemPosition()
                    );

                    core.setInputAudioDevice(input);

                    // ⭐ بررسی بعد از فعال شدن Stream
                    AudioDevice current = core.getInputAudioDevice();
                    Log.d("LINPHONE_MIC", "Current=" +
                            (current == null ? "NULL" : current.getDeviceName()));
                }
            }
        });

        // The listener is installed before registerAccount so the outcome of this registration
        // reaches it. Both handlers post to the UI thread because they touch Toasts and spinners.
        coreManager.setRegistrationListener(new CoreManager.RegistrationListener() {
            @Override
            public void onRegistered() {
                runOnUiThread(() -> {
                    Toast.makeText(AudioTestActivity.this, "Registered", Toast.LENGTH_SHORT).show();
                    // Each successful registration rebuilds both device lists and both spinners
                    // from scratch.
                    loadAudioDevices();
                });
            }

            @Override
            public void onRegistrationFailed(String message) {
                runOnUiThread(() ->
                        Toast.makeText(AudioTestActivity.this, message, Toast.LENGTH_LONG).show()
                );
            }
        });

        coreManager.registerAccount();

        // Both spinners share the same action: a change on either one reapplies output and input
        // together.
        spinnerOutput.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                applySelectedDevices();
            }
            @Override public void onNothingSelected(AdapterView<?> parent) {}
        });

        spinnerInput.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                applySelectedDevices();
            }
            @Override public void onNothingSelected(AdapterView<?> parent) {}
        });

        btnCall.setOnClickListener(v -> {

            // Communication mode with the speakerphone off is set before dialing, so Android
            // routes audio as for a voice call rather than to the loudspeaker.
            AudioManager am = (AudioManager) getSystemService(AUDIO_SERVICE);
            am.setMode(AudioManager.MODE_IN_COMMUNICATION);
            am.setSpeakerphoneOn(false);

            // These lines are diagnostics only; they log Android's own view of the input devices
            // and the audio state next to the core's list.
            AudioDeviceInfo[] inputs = am.getDevices(AudioManager.GET_DEVICES_INPUTS);
            for (AudioDeviceInfo d : inputs) {
                Log.d("AUDIO_INPUT", "Input: " + d.getProductName() + " type=" + d.getType());
            }

            Log.d("AUDIO_STATE", "isWiredHeadsetOn = " + am.isWiredHeadsetOn());
            Log.d("AUDIO_STATE", "Mode = " + am.getMode());
            // The trimmed text is passed as typed, so an empty field still goes to makeCall; only
            // a null result is reported as a failure.
            String extension = edtExtension.getText().toString().trim();
            Call call = coreManager.makeCall(extension);

            if (call == null) {
                Toast.makeText(this, "Call failed", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The listener was added to the shared core, not to this activity, so it is removed here
        // to stop it from firing for a destroyed screen.
        core.removeListener(callListener);
        super.onDestroy();
    }

    /**
     * This runs on the UI thread after registration. Both lists are cleared first, so repeated
     * registrations do not duplicate entries. Labels take the form name (type - capabilities).
     */
    private void loadAudioDevices() {

        outputDevices.clear();
        inputDevices.clear();

        List<String> outputNames = new ArrayList<>();
        List<String> inputNames = new ArrayList<>();

        for (AudioDevice device : core.getAudioDevices()) {

            // A device that both plays and records (CapabilityAll) goes in both lists; the play
            // and record checks are independent of each other.
            Log.d("AUDIO", "Name=" + device.getDeviceName()
                    + " Type=" + device.getType()
                    + " Capabilities=" + device.getCapabilities());

            // Output devices
            if (device.getCapabilities() == AudioDevice.Capabilities.CapabilityPlay
                    || device.getCapabilities() == AudioDevice.Capabilities.CapabilityAll) {

                outputDevices.add(device);

                outputNames.add(device.getDeviceName()
                        + " (" + device.getType()
                        + " - " + device.getCapabilities() + ")");
            }

            // Input devices
            if (device.getCapabilities() == AudioDevice.Capabilities.CapabilityRecord
                    || device.getCapabilities() == AudioDevice.Capabilities.CapabilityAll) {

                inputDevices.add(device);

                inputNames.add(device.getDeviceName()
                        + " (" + device.getType()
                        + " - " + device.getCapabilities() + ")");
            }
        }

        // Setup Output Spinner
        ArrayAdapter<String> outputAdapter =
                new ArrayAdapter<>(this,
                        android.R.layout.simple_spinner_item,
                        outputNames);

        outputAdapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);

        spinnerOutput.setAdapter(outputAdapter);

        // Setup Input Spinner
        ArrayAdapter<String> inputAdapter =
                new ArrayAdapter<>(this,
                        android.R.layout.simple_spinner_item,
                        inputNames);

        inputAdapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);

        spinnerInput.setAdapter(inputAdapter);

        // The defaults are chosen only after both adapters are set, so the positions refer to the
        // new device lists.
        selectDefaultH2W();
    }

    /**
     * Each spinner moves to the first device whose name is "h2w", ignoring case. If none matches,
     * the spinner keeps its position. The change reaches the core through the spinner listeners.
     */
    private void selectDefaultH2W() {

        // Select H2W Output
        for (int i = 0; i < outputDevices.size(); i++) {
            if ("h2w".equalsIgnoreCase(outputDevices.get(i).getDeviceName())) {
                spinnerOutput.setSelection(i);
                break;
            }
        }

        // Select H2W Input
        for (int i = 0; i < inputDevices.size(); i++) {
            if ("h2w".equalsIgnoreCase(inputDevices.get(i).getDeviceName())) {
                spinnerInput.setSelection(i);
                break;
            }
        }
    }

    /**
     * Pushes the current spinner choices to the core, output first and then input. An empty list
     * skips that side, so nothing is set before devices are loaded.
     */
    private void applySelectedDevices() {

        if (core == null) return;

        if (!outputDevices.isEmpty()) {

            AudioDevice output =
                    outputDevices.get(spinnerOutput.getSelectedItemPosition());

            core.setOutputAudioDevice(output);

            Log.d("AUDIO", "Output selected: " + output.getDeviceName());
        }

        if (!inputDevices.isEmpty()) {

            AudioDevice input =
                    inputDevices.get(spinnerInput.getSelectedItemPosition());

            core.setInputAudioDevice(input);

            // The input is read back from the core, so the log shows what the core reports rather
            // than only the requested device.
            AudioDevice current = core.getInputAudioDevice();
            if (current != null) {
                Log.d("LINPHONE_MIC", "Selected = " +
                        current.getDeviceName() +
                        " cap=" + current.getCapabilities());
            } else {
                Log.d("LINPHONE_MIC", "Selected = NULL");
            }
            Log.d("AUDIO", "Input selected: " + input.getDeviceName());
        }
    }
}
