/*
 * Runs as a foreground service that holds one SignalR hub connection for a device id and routes
 * each incoming string. Text that parses as a JSON object or array goes to UsbCommandSender for
 * the USB accessory. Any other text is broadcast inside the app and shown as a notification.
 * onStartCommand must run before any connection is made: it creates the sender, resolves the hub
 * URL and device id with their fallbacks, and enters the foreground. An ongoing notification
 * reports the connection status. After a failed start or a close, the service retries every 5000
 * ms until onDestroy sets destroyed.
 */
package com.belbedor.app.signalr;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.belbedor.app.R;
import com.belbedor.app.database.DatabaseHelper;
import com.microsoft.signalr.HubConnection;
import com.microsoft.signalr.HubConnectionBuilder;

import org.json.JSONTokener;

public class SignalRCommandService extends Service {
    private static final String TAG = "SignalRCommandService";
    private static final String CHANNEL_ID = "remote_commands";
    /**
     * The foreground notification and every status update share this id, so each update replaces
     * the same notification.
     */
    private static final int NOTIFICATION_ID = 4101;
    public static final String EXTRA_MESSAGE = "message";

    /**
     * Receivers get this action through messageAction() and read the text under EXTRA_MESSAGE.
     */
    private static final String ACTION_MESSAGE = "com.belbedor.app.signalr.MESSAGE";

    private static final String EXTRA_HUB_URL = "hub_url";
    private static final String EXTRA_DEVICE_ID = "device_id";

    private HubConnection connection;
    private UsbCommandSender usbCommandSender;
    private String hubUrl;
    private String deviceId;
    /**
     * Volatile because SignalR callbacks and main-thread retries read it while onDestroy writes
     * it.
     */
    private volatile boolean destroyed;

    /**
     * Null or empty extras are allowed; onStartCommand fills them from SignalRConfig and the
     * database.
     */
    public static Intent intent(Context context, String hubUrl, String deviceId) {
        return new Intent(context, SignalRCommandService.class)
                .putExtra(EXTRA_HUB_URL, hubUrl)
                .putExtra(EXTRA_DEVICE_ID, deviceId);
    }

    public static String messageAction() {
        return ACTION_MESSAGE;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The sender is created and started once per service instance, and later start commands
        // reuse it.
        if (usbCommandSender == null) {
            usbCommandSender = new UsbCommandSender(this);
            usbCommandSender.start();
        }

        // The system passes a null intent when it restarts a START_STICKY service. In that case
        // the current fields are kept and the fallbacks below apply. An intent without these
        // extras sets both fields to null.
        if (intent != null) {
            hubUrl = intent.getStringExtra(EXTRA_HUB_URL);
            deviceId = intent.getStringExtra(EXTRA_DEVICE_ID);
        }

        if (TextUtils.isEmpty(hubUrl)) {
            hubUrl = SignalRConfig.HUB_URL;
        }
        if (TextUtils.isEmpty(deviceId)) {
            // The fallback device id is the last value stored in the database, which can still be
            // empty.
            deviceId = new DatabaseHelper(this).getLastEnteredValue();
        }

        Notification notification = buildConnectionNotification("در حال اتصال به سرور...");
        // From API 29 the foreground service type is passed explicitly, here remote messaging.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_REMOTE_MESSAGING);
        } else {
            startForeground(NOTIFICATION_ID, notification);
        }
        // The service stays in the foreground even with incomplete settings and shows why in the
        // notification. connectIfConfigured then returns without connecting.
        if (TextUtils.isEmpty(hubUrl) || TextUtils.isEmpty(deviceId)) {
            updateConnectionNotification("تنظیمات اتصال به سرور کامل نیست");
        }
        connectIfConfigured();
        return START_STICKY;
    }

    private void connectIfConfigured() {
        // The null-connection guard keeps repeated start commands and retries from opening a
        // second connection; once destroyed, a retry opens none.
        if (TextUtils.isEmpty(hubUrl) || TextUtils.isEmpty(deviceId) || connection != null || destroyed) {
            return;
        }

        String url = appendDeviceId(hubUrl, deviceId);
        Log.d(TAG, "Connecting to SignalR for device " + deviceId);
        connection = HubConnectionBuilder.create(url).build();
        // The handler runs on a SignalR thread, and the hub's argument is received as a String.
        connection.on(SignalRConfig.RECEIVE_MESSAGE_METHOD, message -> {
            if (TextUtils.isEmpty(message)) return;

            // JSON messages are forwarded to the USB accessory; anything else
            // is broadcast inside the app and shown as a notification.
            if (isJsonCommand(message)) {
                if (usbCommandSender != null) {
                    usbCommandSender.send(message);
                } else {
                    Log.e(TAG, "USB command sender is unavailable");
                }
            } else {
                // Setting the package limits the broadcast to receivers inside this app.
                Intent messageIntent = new Intent(ACTION_MESSAGE).setPackage(getPackageName());
                messageIntent.putExtra(EXTRA_MESSAGE, message);
                sendBroadcast(messageIntent);
                showMessageNotification(message);
            }
        }, String.class);

        // Clearing the field lets the retry 5000 ms later pass the guard and build a fresh
        // connection. The stop in onDestroy closes it too; that close is not reported.
        connection.onClosed(error -> {
            if (destroyed) return;
            Log.w(TAG, "SignalR connection closed", error);
            updateConnectionNotification("اتصال به سرور قطع است؛ تلاش مجدد...");
            connection = null;
            // The Handler uses the main looper, so retries run on the main thread.
            new Handler(getMainLooper()).postDelayed(this::connectIfConfigured, 5000);
        });

        // start() completes asynchronously; the first callback runs once the handshake succeeds,
        // and the second runs on failure.
        connection.start().subscribe(() -> {
            Log.d(TAG, "SignalR connected for device " + deviceId);
            updateConnectionNotification("اتصال به سرور برقرار است");
        }, error -> {
            Log.e(TAG, "SignalR connection failed", error);
            updateConnectionNotification("اتصال به سرور برقرار نشد؛ تلاش مجدد...");
            // The failed connection is stopped and cleared so that the delayed retry passes the
            // null-connection guard.
            if (connection != null) {
                connection.stop();
                connection = null;
            }
            new Handler(getMainLooper()).postDelayed(this::connectIfConfigured, 5000);
        });
    }

    private static String appendDeviceId(String baseUrl, String deviceId) {
        String separator = baseUrl.contains("?") ? "&" : "?";
        return baseUrl + separator + "deviceId=" + Uri.encode(deviceId);
    }

    /**
     * Only text starting with "{" or "[" after trimming is parsed, so a bare JSON value such as 42
     * returns false. JSONTokener reads only the first value, so text after a complete value is not
     * checked.
     */
    private boolean isJsonCommand(String message) {
        String trimmed = message.trim();
        if (!trimmed.startsWith("{") && !trimmed.startsWith("[")) {
            return false;
        }
        try {
            new JSONTokener(trimmed).nextValue();
            return true;
        } catch (Exception error) {
            Log.w(TAG, "Invalid JSON message; showing notification instead", error);
            return false;
        }
    }

    /**
     * The channel is created before every build. Repeating the call for an existing id does not
     * create a second channel.
     */
    private Notification buildConnectionNotification(String status) {
        createNotificationChannel();
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.icon)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(status)
                .setOngoing(true)
                .build();
    }

    /**
     * Notifying under NOTIFICATION_ID replaces the text of the foreground notification.
     */
    private void updateConnectionNotification(String status) {
        NotificationManager manager = getSystemService(NotificationManager.class);
        if (manager != null) {
            manager.notify(NOTIFICATION_ID, buildConnectionNotification(status));
        }
    }

    @SuppressWarnings("unused")
    private Notification buildConnectionNotification() {
        createNotificationChannel();
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.icon)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("دریافت پیام‌های سرور فعال است")
                .setOngoing(true)
                .build();
    }

    private void showMessageNotification(String message) {
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.icon)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setAutoCancel(true)
                .build();

        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The id comes from the current time in milliseconds, so each message gets its own
        // notification. For example, 2147483650 % 2147483647 gives 3. Two messages within the same
        // millisecond share an id, and the later one replaces the earlier.
        int messageNotificationId = (int) (System.currentTimeMillis() % Integer.MAX_VALUE);
        manager.notify(messageNotificationId, notification);
    }

    private void createNotificationChannel() {
        // Notification channels exist only from API 26; older versions post without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID,
                    "Remote commands",
                    NotificationManager.IMPORTANCE_HIGH
            );
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }

    @Override
    public void onDestroy() {
        // destroyed is set before the stop, so the close callback that the stop triggers returns
        // early and any pending retry opens nothing.
        destroyed = true;
        if (connection != null) {
            connection.stop();
            connection = null;
        }
        if (usbCommandSender != null) {
            usbCommandSender.stop();
            usbCommandSender = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service only runs through start commands.
        return null;
    }

}
