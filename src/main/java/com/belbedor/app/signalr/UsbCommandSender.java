/*
 * Writes commands as newline-terminated UTF-8 lines to the first attached USB accessory. start
 * registers a receiver for the permission result, attach and detach, then tries to open the
 * accessory. stop unregisters it, closes the accessory and shuts down the writer thread. While no
 * stream is open, commands wait in a queue of at most 100, and opening the accessory flushes that
 * queue. Writes run in submission order on one executor thread. The stream, descriptor and queue
 * are guarded by this object's monitor.
 */
package com.belbedor.app.signalr;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@SuppressWarnings("deprecation")
public final class UsbCommandSender {
    private static final String TAG = "UsbCommandSender";
    private static final String ACTION_USB_PERMISSION = "com.belbedor.app.signalr.USB_PERMISSION";
    /**
     * When the queue is full, the oldest command is dropped; the 101st command pushes out the
     * first.
     */
    private static final int MAX_PENDING_COMMANDS = 100;

    private final Context context;
    private final UsbManager usbManager;
    /**
     * A single thread keeps writes in submission order and off the caller's thread. After stop
     * shuts it down, it accepts no new tasks.
     */
    private final ExecutorService writer = Executors.newSingleThreadExecutor();

    /**
     * Tracks whether the receiver is registered, and gates the open attempts in
     * findAndOpenAccessory.
     */
    private boolean started;
    private ParcelFileDescriptor fileDescriptor;
    private FileOutputStream outputStream;
    private final ArrayDeque<String> pendingCommands = new ArrayDeque<>();

    private final BroadcastReceiver usbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context receiverContext, Intent intent) {
            if (ACTION_USB_PERMISSION.equals(intent.getAction())) {
                UsbAccessory accessory = getAccessoryExtra(intent);
                // Opens only when permission was granted and the broadcast carries the accessory.
                if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false) && accessory != null) {
                    openAccessory(accessory);
                } else {
                    Log.w(TAG, "USB accessory permission was denied");
                }
            } else if (UsbManager.ACTION_USB_ACCESSORY_DETACHED.equals(intent.getAction())) {
                closeAccessory();
            } else if (UsbManager.ACTION_USB_ACCESSORY_ATTACHED.equals(intent.getAction())) {
                findAndOpenAccessory();
            }
        }
    };

    public UsbCommandSender(Context context) {
        // The application context is kept so the registered receiver is not tied to the caller's
        // lifetime.
        this.context = context.getApplicationContext();
        this.usbManager = (UsbManager) this.context.getSystemService(Context.USB_SERVICE);
    }

    public synchronized void start() {
        // Repeated calls do nothing, and so does a device without a USB service.
        if (started || usbManager == null) return;

        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_USB_PERMISSION);
        filter.addAction(UsbManager.ACTION_USB_ACCESSORY_DETACHED);
        filter.addAction(UsbManager.ACTION_USB_ACCESSORY_ATTACHED);
        // From API 33 a runtime receiver states its export flag; here it is not exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(usbReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(usbReceiver, filter);
        }
        // started is set before the open attempt because findAndOpenAccessory returns early while
        // it is false.
        started = true;
        findAndOpenAccessory();
    }

    public synchronized void stop() {
        if (!started) return;
        started = false;
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; that case is ignored.
        try {
            context.unregisterReceiver(usbReceiver);
        } catch (IllegalArgumentException ignored) {
        }
        closeAccessory();
        // shutdownNow interrupts a running write and discards waiting tasks without returning
        // their commands to pendingCommands.
        writer.shutdownNow();
    }

    public void send(String command) {
        if (command == null || command.isEmpty()) return;

        // The stream is only checked under the lock here. writeAsync checks it again on the writer
        // thread, because it can close in between.
        synchronized (this) {
            if (outputStream == null) {
                enqueue(command);
                // When the open succeeds, openAccessory flushes the queue, including this command.
                findAndOpenAccessory();
                return;
            }
        }

        writeAsync(command);
    }

    private synchronized void findAndOpenAccessory() {
        if (!started || outputStream != null || usbManager == null) return;

        // getAccessoryList returns null when nothing is attached, and only the first accessory is
        // used.
        UsbAccessory[] accessories = usbManager.getAccessoryList();
        if (accessories == null || accessories.length == 0) {
            Log.w(TAG, "No USB accessory connected");
            return;
        }

        UsbAccessory accessory = accessories[0];
        // Without permission, the request's result arrives later at usbReceiver, which opens the
        // accessory.
        if (usbManager.hasPermission(accessory)) {
            openAccessory(accessory);
        } else {
            int flags = PendingIntent.FLAG_UPDATE_CURRENT;
            // FLAG_MUTABLE lets the system add its grant result and the accessory to the
            // broadcast (apps targeting API 31 and later must state one). Setting the package
            // makes the permission broadcast reach only this app.
            flags |= PendingIntent.FLAG_MUTABLE;
            Intent permissionIntent = new Intent(ACTION_USB_PERMISSION).setPackage(context.getPackageName());
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every
            // permission request.
            PendingIntent intent = PendingIntent.getBroadcast(context, 0, permissionIntent, flags);
            usbManager.requestPermission(accessory, intent);
        }
    }

    private synchronized void openAccessory(UsbAccessory accessory) {
        // Any earlier descriptor is closed first, so only one accessory is open at a time.
        closeAccessory();
        try {
            fileDescriptor = usbManager.openAccessory(accessory);
            if (fileDescriptor == null) {
                Log.e(TAG, "Unable to open USB accessory");
                return;
            }
            // The stream writes through the descriptor; closeAccessory closes only the descriptor
            // and drops the stream reference.
            outputStream = new FileOutputStream(fileDescriptor.getFileDescriptor());
            Log.i(TAG, "USB accessory connected");
            // Flushing only submits tasks, so holding the lock here blocks no write.
            flushPendingCommands();
        } catch (Exception error) {
            Log.e(TAG, "Unable to initialize USB accessory", error);
            closeAccessory();
        }
    }

    private void writeAsync(String command) {
        writer.execute(() -> {
            // Each command goes out as a single newline-terminated line
            String wireCommand = command.endsWith("\n") ? command : command + "\n";
            FileOutputStream stream = null;
            try {
                // Inside the lambda, this is the UsbCommandSender, so the block uses the same
                // monitor as the synchronized methods.
                synchronized (this) {
                    stream = outputStream;
                    if (stream == null) {
                        // The stream closed after the task was submitted, so the command goes back
                        // to the queue for the next open.
                        enqueue(command);
                        return;
                    }
                }
                // The write blocks outside the lock, so a detach can still close the accessory,
                // which ends the write with an IOException.
                stream.write(wireCommand.getBytes(StandardCharsets.UTF_8));
                stream.flush();
                Log.d(TAG, "USB command sent");
            } catch (IOException error) {
                Log.e(TAG, "USB command write failed", error);
                // The failed command goes to the back of the queue, behind anything queued in the
                // meantime. Closing the stream makes the next send try to reopen the accessory;
                // an accessory opened again in the meantime is left open.
                synchronized (this) {
                    enqueue(command);
                    if (outputStream == stream) {
                        closeAccessory();
                    }
                }
            }
        });
    }

    private synchronized void flushPendingCommands() {
        // Each queued command becomes its own task, and the tasks run in queue order.
        while (outputStream != null && !pendingCommands.isEmpty()) {
            writeAsync(pendingCommands.removeFirst());
        }
    }

    private synchronized void enqueue(String command) {
        // Dropping from the front keeps the newest 100 commands.
        if (pendingCommands.size() >= MAX_PENDING_COMMANDS) {
            pendingCommands.removeFirst();
        }
        pendingCommands.addLast(command);
    }

    private synchronized void closeAccessory() {
        try {
            if (fileDescriptor != null) {
                fileDescriptor.close();
            }
        } catch (IOException error) {
            Log.w(TAG, "Error closing USB accessory", error);
        } finally {
            // Both fields are cleared even if closing fails, so later sends treat the accessory as
            // closed.
            fileDescriptor = null;
            outputStream = null;
        }
    }

    private static UsbAccessory getAccessoryExtra(Intent intent) {
        // The typed getParcelableExtra overload exists from API 33; older versions use the untyped
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return intent.getParcelableExtra(UsbManager.EXTRA_ACCESSORY, UsbAccessory.class);
        }
        return intent.getParcelableExtra(UsbManager.EXTRA_ACCESSORY);
    }
}
