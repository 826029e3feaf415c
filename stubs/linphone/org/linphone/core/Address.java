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

    /** The user part of a "sip:user@host" text, or null when the text has none. */
    public String getUsername() {
        if (mText == null) return null;
        int start = mText.startsWith("sip:") ? 4 : 0;
        int at = mText.indexOf('@', start);
        return at < 0 ? null : mText.substring(start, at);
    }

    @Override
    public String toString() {
        return mText;
    }
}
