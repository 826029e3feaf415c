package com.belbedor.app.signalr;

/**
 * The default hub URL is used when the start intent carries none. The method name must match the
 * one the hub invokes.
 */
public final class SignalRConfig {
    public static final String HUB_URL = "https://push.example/hubs/commands";
    public static final String RECEIVE_MESSAGE_METHOD = "ReceiveMessage";

    private SignalRConfig() {
    }
}
