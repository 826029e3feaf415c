// Stand-in for the Linphone SDK type org.linphone.core.Account (the real SDK is not available here).
package org.linphone.core;

public class Account {
    private final AccountParams mParams;
    private final ProxyConfig mProxyConfig;
    private RegistrationState mState = RegistrationState.None;

    Account(AccountParams params) {
        mParams = params;
        mProxyConfig = new ProxyConfig();
    }

    public AccountParams getParams() {
        return mParams;
    }

    public RegistrationState getState() {
        return mState;
    }

    void setState(RegistrationState state) {
        mState = state;
    }

    ProxyConfig getProxyConfig() {
        return mProxyConfig;
    }
}
