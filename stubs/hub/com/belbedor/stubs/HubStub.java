// Stand-in for the SignalR command hub: a MockWebServer that answers negotiate, speaks the JSON hub
// protocol over a WebSocket and sends "ReceiveMessage" invocations to the connected device.
package com.belbedor.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.ByteString;

public class HubStub {
    private static final String HUB_PATH = "/hubs/commands";
    private static final String RS = "\u001e";

    private final Gson gson = new Gson();
    private MockWebServer server;
    private ScheduledExecutorService pinger;
    private WebSocket socket;
    private String deviceId;
    private int connections;

    /** Listens on 127.0.0.1; port 0 picks any free port (see {@link #url()}). */
    public void start(int port) throws IOException {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getRequestUrl().encodedPath().endsWith("/negotiate")) {
                    return new MockResponse()
                            .setHeader("Content-Type", "application/json")
                            .setBody(negotiateBody());
                }
                synchronized (HubStub.this) {
                    deviceId = request.getRequestUrl().queryParameter("deviceId");
                }
                return new MockResponse().withWebSocketUpgrade(new HubListener());
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), port);

        pinger = Executors.newSingleThreadScheduledExecutor(runnable -> {
            Thread thread = new Thread(runnable, "hub-stub-ping");
            thread.setDaemon(true);
            return thread;
        });
        // The client drops the connection after 30 s without a message from the server.
        pinger.scheduleAtFixedRate(() -> {
            WebSocket current = current();
            if (current != null) {
                current.send("{\"type\":6}" + RS);
            }
        }, 5, 5, TimeUnit.SECONDS);
    }

    public void shutdown() throws IOException {
        pinger.shutdownNow();
        WebSocket current = current();
        if (current != null) {
            // cancel() needs a Call, which a server-side socket does not have.
            current.close(1001, "shutdown");
        }
        server.shutdown();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getPort() + HUB_PATH;
    }

    /** Waits until a device has finished the hub handshake (again, after {@link #drop()}). */
    public synchronized boolean awaitConnected(long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (socket == null) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                return false;
            }
            wait(left);
        }
        return true;
    }

    /** The deviceId query parameter of the last connection. */
    public synchronized String deviceId() {
        return deviceId;
    }

    /** Number of hub handshakes so far. */
    public synchronized int connections() {
        return connections;
    }

    /** Sends the text to the connected device as a "ReceiveMessage" invocation. */
    public void send(String message) {
        WebSocket current = current();
        if (current == null) {
            throw new IllegalStateException("No device connected");
        }
        JsonObject invocation = new JsonObject();
        invocation.addProperty("type", 1);
        invocation.addProperty("target", "ReceiveMessage");
        invocation.add("arguments", gson.toJsonTree(Collections.singletonList(message)));
        current.send(gson.toJson(invocation) + RS);
    }

    /** Closes the current WebSocket from the server side, as a dropped connection. */
    public void drop() {
        WebSocket current;
        synchronized (this) {
            current = socket;
            socket = null;
        }
        if (current != null) {
            current.close(1000, "dropped");
        }
    }

    /** Sends each line read from the stream (System.in for the launcher) to the connected device. */
    public void relayConsole(InputStream in) {
        Thread thread = new Thread(() -> {
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                String line;
                while ((line = reader.readLine()) != null) {
                    try {
                        send(line);
                    } catch (IllegalStateException e) {
                        System.err.println(e.getMessage());
                    }
                }
            } catch (IOException e) {
                System.err.println("Console closed: " + e);
            }
        }, "hub-stub-console");
        thread.setDaemon(true);
        thread.start();
    }

    /** Runs the hub alone on the given port (default 5000), sending the lines typed on the console. */
    public static void main(String[] args) throws Exception {
        HubStub hub = new HubStub();
        hub.start(args.length > 0 ? Integer.parseInt(args[0]) : 5000);
        System.out.println("Hub at " + hub.url() + "; each line typed here goes to the connected device.");
        hub.relayConsole(System.in);
        Thread.currentThread().join();
    }

    private static String negotiateBody() {
        return "{\"connectionId\":\"" + UUID.randomUUID() + "\","
                + "\"connectionToken\":\"" + UUID.randomUUID() + "\","
                + "\"negotiateVersion\":1,"
                + "\"availableTransports\":[{\"transport\":\"WebSockets\","
                + "\"transferFormats\":[\"Text\",\"Binary\"]}]}";
    }

    private synchronized WebSocket current() {
        return socket;
    }

    private synchronized void connected(WebSocket webSocket) {
        socket = webSocket;
        connections++;
        notifyAll();
    }

    private synchronized void disconnected(WebSocket webSocket) {
        if (socket == webSocket) {
            socket = null;
        }
    }

    private class HubListener extends WebSocketListener {
        @Override
        public void onMessage(WebSocket webSocket, String text) {
            for (String record : text.split(RS)) {
                if (record.trim().isEmpty()) {
                    continue;
                }
                JsonObject message = JsonParser.parseString(record).getAsJsonObject();
                if (message.has("protocol")) {
                    // Handshake: an empty object means accepted.
                    webSocket.send("{}" + RS);
                    connected(webSocket);
                } else if (message.has("type") && message.get("type").getAsInt() == 7) {
                    webSocket.close(1000, null);
                }
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            onMessage(webSocket, bytes.utf8());
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            disconnected(webSocket);
            // okhttp 3 does not answer a close frame by itself.
            webSocket.close(1000, null);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            disconnected(webSocket);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            disconnected(webSocket);
        }
    }
}
