// Stand-in for the Linphone SDK type org.linphone.core.Address (the real SDK is not available here).
package org.linphone.core;

public class Address {
    private final String mText;

    Address(String text) {
        mText = text;
    }

    public String asString() {
        return mText;
    }
}
