/*
 * Screen that places a VoIP call through CoreManager. Pressing the call button initializes
 * CoreManager with the application context and registers an account. It then attaches a listener
 * whose success callback dials and whose failure callback reports the error. Both callbacks go
 * through runOnUiThread, so the toasts and the read of the number field run on the UI thread.
 */
package com.belbedor.app.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.belbedor.app.R;
import com.belbedor.app.voip.CoreManager;

import org.linphone.core.Call;

public class VoipActivity extends BaseActivity
{

    private EditText editTextNumber;
    private Button buttonCall;
    private Button buttonEndCall;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voip);

        // Views must be looked up before listeners are attached, because initializePageEvents
        // dereferences buttonCall.
        initializePageElements();
        initializePageEvents();
    }

    /**
     * Must run after setContentView; before that, findViewById finds no views and the fields stay
     * null. buttonEndCall is looked up here but gets no listener in this class.
     */
    public void initializePageElements()
    {
        this.editTextNumber = this.findViewById(R.id.editTextNumber);
        this.buttonCall = this.findViewById(R.id.buttonCall);
        this.buttonEndCall = this.findViewById(R.id.buttonEndCall);
    }

    private void initializePageEvents()
    {
        this.buttonCall.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Every click repeats init and account registration on the object getInstance
                // returns, so pressing twice starts the sequence twice.
                CoreManager coreManager = CoreManager.getInstance();
                coreManager.init(VoipActivity.this.getApplicationContext());
                coreManager.registerAccount();
                coreManager.setRegistrationListener(new CoreManager.RegistrationListener()
                {
                    @Override
                    public void onRegistered()
                    {
                        runOnUiThread(() -> {
                            Toast.makeText(VoipActivity.this, "Registered!", Toast.LENGTH_SHORT).show();
                            // The call is placed only after registration succeeds, to the typed
                            // number, or 204 when none is typed. A null result means no call was
                            // started.
                            String number = editTextNumber.getText().toString().trim();
                            Call call = coreManager.makeCall(number.isEmpty() ? "204" : number);
                            // Shows a toast and nothing else: no retry is made, and the
                            // registration is left as it is.
                            if(call == null)
                            {
                                Toast.makeText(VoipActivity.this, "Call failed", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onRegistrationFailed(String error)
                    {
                        // The error text from CoreManager is appended to the message as given. The
                        // long duration leaves time to read it.
                        runOnUiThread(() -> Toast.makeText(VoipActivity.this, "Registration failed: " + error, Toast.LENGTH_LONG).show());
                    }
                });
            }
        });
    }
}
