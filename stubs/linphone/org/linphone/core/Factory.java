// Stand-in for the Linphone SDK type org.linphone.core.Factory (the real SDK is not available here).
package org.linphone.core;

import android.content.Context;

public class Factory {
    private static Factory sInstance;

    private Factory() {
    }

    public static synchronized Factory instance() {
        if (sInstance == null) {
            sInstance = new Factory();
        }
        return sInstance;
    }

    /** The stand-in writes no logs. */
    public void setLogCollectionPath(String path) {
    }

    public Core createCore(String configPath, String factoryConfigPath, Context context) {
        return new Core();
    }

    public AuthInfo createAuthInfo(String username, String userid, String passwd, String ha1,
                                   String realm, String domain, String algorithm) {
        return new AuthInfo();
    }

    public Address createAddress(String address) {
        return new Address(address);
    }
}
