// Starts the backend, POS and hub stand-ins on 127.0.0.1 and points the app's three settings at them.
package com.belbedor.stubs;

import java.io.File;
import java.io.IOException;

public final class StandIns {
    public static BackendStub backend;
    public static PosStub pos;
    public static HubStub hub;

    private StandIns() {
    }

    /**
     * Once per class loader: the settings are read when the app's classes first load, so this runs
     * before any app code.
     */
    public static synchronized void start() throws IOException {
        if (backend != null) return;
        pos = new PosStub();
        pos.start(0);
        hub = new HubStub();
        hub.start(0);
        backend = new BackendStub(new File("stubs/backend/data.json"));
        backend.setPosPort(pos.port());
        backend.start(0);
        System.setProperty("belbedor.webservice.url", backend.url());
        System.setProperty("belbedor.hub.url", hub.url());
        System.setProperty("belbedor.sip.host", "127.0.0.1");
    }
}
