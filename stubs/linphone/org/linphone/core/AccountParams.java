// Stand-in for the Linphone SDK type org.linphone.core.AccountParams (the real SDK is not available here).
package org.linphone.core;

/**
 * Plain fields for identity, server address and register flag, which Core.start checks.
 */
public class AccountParams {
    private Address mIdentityAddress;
    private Address mServerAddress;
    private boolean mRegisterEnabled;

    AccountParams() {
    }

    public void setIdentityAddress(Address identity) {
        mIdentityAddress = identity;
    }

    public Address getIdentityAddress() {
        return mIdentityAddress;
    }

    public void setServerAddress(Address server) {
        mServerAddress = server;
    }

    public Address getServerAddress() {
        return mServerAddress;
    }

    public void setRegisterEnabled(boolean enabled) {
        mRegisterEnabled = enabled;
    }

    public boolean isRegisterEnabled() {
        return mRegisterEnabled;
    }
}
