// Stand-in for the Linphone SDK type org.linphone.core.Core (the real SDK is not available here).
package org.linphone.core;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps listeners, auth infos, accounts, the current call and the chosen audio devices.
 * Registration and call events are posted to the main looper, as the real SDK delivers them
 * with auto-iterate, so they reach listeners added after the triggering call.
 */
public class Core {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<CoreListenerStub> mListeners = new ArrayList<>();
    private final List<Account> mAccounts = new ArrayList<>();
    private final AudioDevice[] mAudioDevices = {
            new AudioDevice("earpiece", "earpiece", AudioDevice.Type.Earpiece,
                    AudioDevice.Capabilities.CapabilityPlay),
            new AudioDevice("speaker", "speaker", AudioDevice.Type.Speaker,
                    AudioDevice.Capabilities.CapabilityPlay),
            new AudioDevice("microphone", "microphone", AudioDevice.Type.Microphone,
                    AudioDevice.Capabilities.CapabilityRecord),
            new AudioDevice("h2w", "h2w", AudioDevice.Type.Headset,
                    AudioDevice.Capabilities.CapabilityAll)
    };
    private Account mDefaultAccount;
    private Call mCurrentCall;
    private AudioDevice mInputAudioDevice;
    private AudioDevice mOutputAudioDevice;

    Core() {
    }

    public void addListener(CoreListenerStub listener) {
        mListeners.add(listener);
    }

    public void removeListener(CoreListenerStub listener) {
        mListeners.remove(listener);
    }

    /** Events are always delivered on the main looper, as with auto-iterate. */
    public void setAutoIterateEnabled(boolean enabled) {
    }

    /** The stand-in has no network to lose. */
    public void setNetworkReachable(boolean reachable) {
    }

    /** Registration does not check credentials here. */
    public void addAuthInfo(AuthInfo info) {
    }

    public AccountParams createAccountParams() {
        return new AccountParams();
    }

    public Account createAccount(AccountParams params) {
        return new Account(params);
    }

    public void addAccount(Account account) {
        mAccounts.add(account);
    }

    public void setDefaultAccount(Account account) {
        mDefaultAccount = account;
    }

    public Account getDefaultAccount() {
        return mDefaultAccount;
    }

    /**
     * Registers every added account that has register enabled and is new or cleared: Progress
     * then Ok, or Failed when its params lack an identity or server address. A failed account
     * is not tried again.
     */
    public void start() {
        for (Account account : mAccounts) {
            AccountParams params = account.getParams();
            RegistrationState state = account.getState();
            if (!params.isRegisterEnabled()
                    || (state != RegistrationState.None && state != RegistrationState.Cleared)) {
                continue;
            }
            if (params.getIdentityAddress() == null || params.getServerAddress() == null) {
                String message = params.getIdentityAddress() == null
                        ? "Account has no identity address" : "Account has no server address";
                account.setState(RegistrationState.Failed);
                mHandler.post(() -> notifyRegistration(account, RegistrationState.Failed, message));
                continue;
            }
            account.setState(RegistrationState.Progress);
            mHandler.post(() -> notifyRegistration(account, RegistrationState.Progress,
                    "Registration in progress"));
            mHandler.post(() -> {
                // A stop before this runs has already cleared the account.
                if (account.getState() != RegistrationState.Progress) return;
                account.setState(RegistrationState.Ok);
                notifyRegistration(account, RegistrationState.Ok, "Registration successful");
            });
        }
    }

    /** Ends the current call and clears every registered (or registering) account. */
    public void stop() {
        if (mCurrentCall != null) {
            mCurrentCall.terminate();
        }
        for (Account account : mAccounts) {
            RegistrationState state = account.getState();
            if (state == RegistrationState.Ok || state == RegistrationState.Progress) {
                account.setState(RegistrationState.Cleared);
                mHandler.post(() -> notifyRegistration(account, RegistrationState.Cleared,
                        "Unregistered"));
            }
        }
    }

    /** Calls url when the default account is registered (Ok); otherwise returns null. */
    public Call invite(String url) {
        if (mDefaultAccount == null || mDefaultAccount.getState() != RegistrationState.Ok) {
            return null;
        }
        Call call = new Call(this, new Address(url));
        mCurrentCall = call;
        mHandler.post(() -> notifyCall(call, Call.State.OutgoingInit, "Starting outgoing call"));
        mHandler.post(() -> {
            // A terminate before this runs has already ended the call.
            if (call.getState() != Call.State.OutgoingInit) return;
            call.setState(Call.State.StreamsRunning);
            notifyCall(call, Call.State.StreamsRunning, "Streams running");
        });
        return call;
    }

    public Call getCurrentCall() {
        return mCurrentCall;
    }

    public AudioDevice[] getAudioDevices() {
        return mAudioDevices.clone();
    }

    public void setInputAudioDevice(AudioDevice device) {
        mInputAudioDevice = device;
    }

    public AudioDevice getInputAudioDevice() {
        return mInputAudioDevice;
    }

    public void setOutputAudioDevice(AudioDevice device) {
        mOutputAudioDevice = device;
    }

    public AudioDevice getOutputAudioDevice() {
        return mOutputAudioDevice;
    }

    /** Called by Call.terminate once the call is in state End. */
    void callEnded(Call call) {
        if (mCurrentCall == call) {
            mCurrentCall = null;
        }
        mHandler.post(() -> notifyCall(call, Call.State.End, "Call ended"));
        mHandler.post(() -> {
            call.setState(Call.State.Released);
            notifyCall(call, Call.State.Released, "Call released");
        });
    }

    private void notifyRegistration(Account account, RegistrationState state, String message) {
        for (CoreListenerStub listener : new ArrayList<>(mListeners)) {
            listener.onRegistrationStateChanged(this, account.getProxyConfig(), state, message);
        }
    }

    private void notifyCall(Call call, Call.State state, String message) {
        for (CoreListenerStub listener : new ArrayList<>(mListeners)) {
            listener.onCallStateChanged(this, call, state, message);
        }
    }
}
