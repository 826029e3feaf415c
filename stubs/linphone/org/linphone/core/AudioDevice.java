// Stand-in for the Linphone SDK type org.linphone.core.AudioDevice (the real SDK is not available here).
package org.linphone.core;

/**
 * Fixed device record whose Type lists fewer kinds than the SDK's, which include Bluetooth.
 */
public class AudioDevice {
    public enum Type {
        Earpiece,
        Speaker,
        Microphone,
        Headset
    }

    public enum Capabilities {
        CapabilityRecord,
        CapabilityPlay,
        CapabilityAll
    }

    private final String mId;
    private final String mDeviceName;
    private final Type mType;
    private final Capabilities mCapabilities;

    AudioDevice(String id, String deviceName, Type type, Capabilities capabilities) {
        mId = id;
        mDeviceName = deviceName;
        mType = type;
        mCapabilities = capabilities;
    }

    public String getId() {
        return mId;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public Type getType() {
        return mType;
    }

    public Capabilities getCapabilities() {
        return mCapabilities;
    }
}
