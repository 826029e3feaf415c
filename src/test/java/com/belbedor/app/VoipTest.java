/*
 * Exercises VoIP calling through the CoreManager singleton under Robolectric. Each test first
 * cleans up the shared core. calledAddress drains the main looper before reading the current
 * call's remote address, so calls placed through posted work are seen. The cases cover
 * VoipActivity's button and headset key, BaseActivityNew's call after registering and its
 * cancellation on destroy, and AudioTestActivity's device lists and teardown.
 */
package com.belbedor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.Spinner;

import com.belbedor.app.activities.AudioTestActivity;
import com.belbedor.app.activities.BaseActivityNew;
import com.belbedor.app.activities.VoipActivity;
import com.belbedor.app.voip.CoreManager;

import org.junit.Before;
import org.junit.Test;
import org.linphone.core.AudioDevice;
import org.linphone.core.Core;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * VoIP calls over the Linphone stand-in.
 */
public class VoipTest extends AppTest {

    @Before
    public void freshCore() {
        // The core is shared across tests through getInstance, so without this a call or device
        // choice from an earlier test would carry into the next.
        CoreManager.getInstance().cleanUp();
    }

    private static String calledAddress() {
        shadowOf(Looper.getMainLooper()).idle();
        return CoreManager.getInstance().getCore().getCurrentCall().getRemoteAddress().asString();
    }

    @Test
    public void callButtonCalls204AndHeadsetKeyCalls201() {
        VoipActivity activity = Robolectric.buildActivity(VoipActivity.class).setup().get();
        activity.findViewById(R.id.buttonCall).performClick();
        assertEquals("sip:204@127.0.0.1", calledAddress());

        // Hanging up first lets the next getCurrentCall report only the new call.
        CoreManager.getInstance().hangUpCurrentCall();
        activity.onKeyDown(KeyEvent.KEYCODE_HEADSETHOOK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK));
        assertEquals("sip:201@127.0.0.1", calledAddress());
        // The headset key routes output to the headset device as well as calling 201.
        assertEquals(AudioDevice.Type.Headset, CoreManager.getInstance().getCore().getOutputAudioDevice().getType());

        CoreManager.getInstance().hangUpCurrentCall();
        ((EditText) activity.findViewById(R.id.editTextNumber)).setText("305");
        activity.findViewById(R.id.buttonCall).performClick();
        assertEquals("sip:305@127.0.0.1", calledAddress());
    }

    @Test
    public void baseActivityNewRegistersThenCalls201() {
        Robolectric.buildActivity(BaseActivityNew.class).setup();
        // The clock advances in two 1.5-second steps with a plain idle between. This gives work
        // posted during the first step time to run and schedule the call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("sip:201@127.0.0.1", calledAddress());
    }

    @Test
    public void baseActivityNewClosedBeforeRegisteringPlacesNoCall() {
        Robolectric.buildActivity(BaseActivityNew.class).setup().destroy();
        // Ten simulated seconds is well past the three the registering test advances, so a missing
        // call means destroy dropped the pending work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(CoreManager.getInstance().getCore().getCurrentCall());
    }

    @Test
    public void closedAudioTestNoLongerSetsTheMicrophone() {
        ActivityController<AudioTestActivity> screen = Robolectric.buildActivity(AudioTestActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        screen.destroy();
        Core core = CoreManager.getInstance().getCore();
        AudioDevice microphone = core.getAudioDevices()[2];
        core.setInputAudioDevice(microphone);
        assertNotNull(CoreManager.getInstance().makeCall("301"));
        shadowOf(Looper.getMainLooper()).idle();
        // After the screen is destroyed, a new call must leave the microphone chosen here
        // untouched.
        assertEquals(microphone, core.getInputAudioDevice());
    }

    @Test
    public void audioTestListsDevicesChoosesH2wAndCallsTypedExtension() {
        AudioTestActivity activity = Robolectric.buildActivity(AudioTestActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Spinner outputs = activity.findViewById(R.id.spinnerOutput);
        Spinner inputs = activity.findViewById(R.id.spinnerInput);
        assertEquals(3, outputs.getAdapter().getCount());
        assertEquals(2, inputs.getAdapter().getCount());
        Core core = CoreManager.getInstance().getCore();
        assertEquals("h2w", core.getOutputAudioDevice().getDeviceName());
        assertEquals("h2w", core.getInputAudioDevice().getDeviceName());

        ((EditText) activity.findViewById(R.id.edtExtension)).setText(" 301 ");
        activity.findViewById(R.id.btnCall).performClick();
        assertEquals("sip:301@127.0.0.1", calledAddress());
    }
}
