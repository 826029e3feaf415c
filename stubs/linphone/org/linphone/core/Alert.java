// Stand-in for the Linphone SDK type org.linphone.core.Alert (the real SDK is not available here).
package org.linphone.core;

public class Alert {
    public enum Type {
        QoSHighLossLateRate,
        QoSLostSignal
    }

    private final Type mType;

    public Alert(Type type) {
        mType = type;
    }

    public Type getType() {
        return mType;
    }
}
