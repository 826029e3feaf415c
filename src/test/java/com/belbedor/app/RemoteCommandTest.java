/*
 * Tests the hub command path. SignalRCommandService connects to StandIns.hub with the device id.
 * It shows plain-text messages as a notification and a local broadcast. It writes JSON objects and
 * arrays to the USB accessory, one per line, and holds them until an accessory is open. The tests
 * also check that a dropped connection is re-opened and that destroying the service stops
 * reconnecting. A last test checks that UsbCommandSender writes only after the user's permission
 * grant arrives.
 */
package com.belbedor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import com.belbedor.app.signalr.SignalRCommandService;
import com.belbedor.app.signalr.UsbCommandSender;
import com.belbedor.stubs.StandIns;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Remote commands from the hub.
 */
public class RemoteCommandTest extends AppTest {

    /**
     * Opens the accessory and reads all its bytes as UTF-8. waitUntil calls it repeatedly until
     * the expected lines appear. An IOException becomes an assertion failure.
     */
    private static String written(UsbManager usb, UsbAccessory accessory) {
        try (ParcelFileDescriptor fd = usb.openAccessory(accessory);
             FileInputStream in = new FileInputStream(fd.getFileDescriptor())) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * True when any posted notification has exactly this text.
     */
    private boolean notified(String text) {
        for (Notification n : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            if (text.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))) return true;
        }
        return false;
    }

    @Test
    public void hubMessagesReachTheAccessoryAndTheUserAndTheConnectionComesBack() throws Exception {
        List<String> broadcasts = new ArrayList<>();
        // Collects the message extra of every broadcast on the service's message action.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent.getStringExtra(SignalRCommandService.EXTRA_MESSAGE));
            }
        }, new IntentFilter(SignalRCommandService.messageAction()), Context.RECEIVER_NOT_EXPORTED);
        // startCommand delivers the intent with the hub URL and device 3456, which starts the
        // connection.
        ServiceController<SignalRCommandService> service = Robolectric.buildService(SignalRCommandService.class,
                SignalRCommandService.intent(app, StandIns.hub.url(), "3456")).create().startCommand(0, 1);
        assertTrue(StandIns.hub.awaitConnected(10000));
        assertEquals("3456", StandIns.hub.deviceId());

        // Before any accessory is open the JSON command waits; the text after it shows it was handled.
        StandIns.hub.send("{\"cmd\":\"open\",\"box\":1}");
        StandIns.hub.send("سلام");
        // The text must arrive as a notification and as the only broadcast, which shows that the
        // JSON command produced no broadcast.
        waitUntil(() -> notified("سلام"));
        assertEquals(List.of("سلام"), broadcasts);

        UsbManager usb = app.getSystemService(UsbManager.class);
        UsbAccessory accessory = new UsbAccessory("maker", "locker", "box", "1", "uri", "serial");
        shadowOf(usb).setAttachedUsbAccessory(accessory);
        shadowOf(usb).grantPermission(accessory);
        // Announcing the attached accessory lets the sender open it and write the waiting command.
        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_ACCESSORY_ATTACHED).setPackage(app.getPackageName()));
        waitUntil(() -> written(usb, accessory).equals("{\"cmd\":\"open\",\"box\":1}\n"));
        StandIns.hub.send("[1,2]");
        waitUntil(() -> written(usb, accessory).equals("{\"cmd\":\"open\",\"box\":1}\n[1,2]\n"));

        int connections = StandIns.hub.connections();
        // After the drop a new connection must appear. Each pass advances looper time by one
        // second so that a delayed reconnect can run.
        StandIns.hub.drop();
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return StandIns.hub.connections() > connections;
        });

        // Once the service is gone, the close its stop causes opens no new connection.
        int before = StandIns.hub.connections();
        service.destroy();
        // About three seconds of real time and twelve seconds of looper time, long enough for any
        // scheduled reconnect to fire.
        for (int i = 0; i < 12; i++) {
            Thread.sleep(250);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(before, StandIns.hub.connections());
    }

    @Test
    public void accessoryOpensWhenTheUserGrantsPermission() throws Exception {
        UsbManager usb = app.getSystemService(UsbManager.class);
        UsbAccessory accessory = new UsbAccessory("maker", "locker", "box", "1", "uri", "serial");
        shadowOf(usb).setAttachedUsbAccessory(accessory);
        UsbCommandSender sender = new UsbCommandSender(app);
        // Permission has not been granted yet, so the accessory cannot be opened and the command
        // has to wait.
        sender.start();
        sender.send("{\"cmd\":\"open\"}");

        // The system answers the request by adding the user's grant and the accessory to it.
        PendingIntent request = PendingIntent.getBroadcast(app, 0,
                new Intent("com.belbedor.app.signalr.USB_PERMISSION").setPackage(app.getPackageName()),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE);
        assertNotNull(request);
        shadowOf(usb).grantPermission(accessory);
        // The fill-in intent adds the grant and the accessory extras, as the system does when the
        // user allows access.
        request.send(app, 0, new Intent().putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true)
                .putExtra(UsbManager.EXTRA_ACCESSORY, accessory));
        waitUntil(() -> written(usb, accessory).equals("{\"cmd\":\"open\"}\n"));
        // Stops the sender once the command written after the grant has been read back.
        sender.stop();
    }
}
