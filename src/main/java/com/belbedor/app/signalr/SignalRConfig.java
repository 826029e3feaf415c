package com.belbedor.app.signalr;

/**
 * The default hub URL is used when the start intent carries none. The method name must match the
 * one the hub invokes. The system property belbedor.hub.url points the default elsewhere.
 */
public final class SignalRConfig {
    public static final String HUB_URL = System.getProperty("belbedor.hub.url", "https://push.example/hubs/commands");
    public static final String RECEIVE_MESSAGE_METHOD = "ReceiveMessage";

    private SignalRConfig() {
    }
}
