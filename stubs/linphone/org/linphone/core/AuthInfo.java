// Stand-in for the Linphone SDK type org.linphone.core.AuthInfo (the real SDK is not available here).
package org.linphone.core;

public class AuthInfo {
    private final String mUsername;
    private final String mPassword;
    private final String mRealm;
    private final String mDomain;

    AuthInfo(String username, String userid, String password, String ha1,
             String realm, String domain, String algorithm) {
        mUsername = username;
        mPassword = password;
        mRealm = realm;
        mDomain = domain;
    }

    public String getUsername() {
        return mUsername;
    }

    public String getPassword() {
        return mPassword;
    }

    public String getRealm() {
        return mRealm;
    }

    public String getDomain() {
        return mDomain;
    }
}
