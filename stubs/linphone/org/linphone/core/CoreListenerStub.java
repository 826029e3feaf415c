// Stand-in for the Linphone SDK type org.linphone.core.CoreListenerStub (the real SDK is not available here).
package org.linphone.core;

/** Core events; every method does nothing unless overridden. */
public class CoreListenerStub {
    public void onRegistrationStateChanged(Core core, ProxyConfig proxyConfig,
                                           RegistrationState state, String message) {
    }

    public void onCallStateChanged(Core core, Call call, Call.State state, String message) {
    }

    public void onNewAlertTriggered(Core core, Alert alert) {
    }
}
