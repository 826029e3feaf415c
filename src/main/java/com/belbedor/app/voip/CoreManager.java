package com.belbedor.app.voip;

import android.content.Context;
import android.util.Log;

import org.linphone.core.Account;
import org.linphone.core.AccountParams;
import org.linphone.core.Address;
import org.linphone.core.Alert;
import org.linphone.core.AuthInfo;
import org.linphone.core.Call;
import org.linphone.core.Core;
import org.linphone.core.CoreListenerStub;
import org.linphone.core.Factory;
import org.linphone.core.ProxyConfig;
import org.linphone.core.RegistrationState;

/**
 * Singleton quản lý Linphone Core
 * Xử lý lifecycle của Core, Account, Call state
 */
public class CoreManager extends CoreListenerStub {
    private static final String TAG = "Linphone";
    // SIP server and account; the system properties belbedor.sip.host, belbedor.sip.user and
    // belbedor.sip.password set them without a rebuild
    private static final String SIP_HOST = System.getProperty("belbedor.sip.host", "192.168.0.98");
    private static final String SIP_USER = System.getProperty("belbedor.sip.user", "480");
    private static final String SIP_PASSWORD = System.getProperty("belbedor.sip.password", "YOUR_SIP_PASSWORD");
    private static CoreManager sInstance;
    private Core mCore;

    // Callback khi registration state thay đổi
    public interface RegistrationListener {
        void onRegistered();
        void onRegistrationFailed(String reason);
    }

    private RegistrationListener mRegistrationListener;

    private CoreManager() {
        // Private constructor for singleton
    }

    /**
     * Lazily creates the shared instance on the first call. cleanUp never resets it, so later
     * calls always get this same object.
     */
    public static CoreManager getInstance() {
        if (sInstance == null) {
            sInstance = new CoreManager();
        }
        return sInstance;
    }

    /**
     * Khởi tạo Linphone Core
     * @param context Application context
     */
    public void init(Context context) {
        // A second init is ignored, so the Core built from the first Context stays in use. Call
        // cleanUp first to build a new one.
        if (mCore != null) {
            Log.w(TAG, "Core already initialized");
            return;
        }

        // Failures are only logged, not rethrown. If createCore itself throws, mCore stays null
        // and every other method returns early.
        try {
            Factory factory = Factory.instance();

            // Set log collection path
            factory.setLogCollectionPath(context.getFilesDir().getAbsolutePath());

            // Create Core
            mCore = factory.createCore(null, null, context);

            // Add listener để nhận events
            mCore.addListener(this);

            // Enable auto-iterate (tự động xử lý events)
            mCore.setAutoIterateEnabled(true);

            Log.d(TAG, "Core initialized");
        } catch (Exception e) {
            Log.e(TAG, "Init failed", e);
        }
    }

    /**
     * Đăng ký account SIP
     */
    public void registerAccount() {
        // Precondition: init must have produced a Core. Otherwise nothing is registered and no
        // error reaches the caller.
        if (mCore == null) {
            Log.e(TAG, "Core not initialized, call init() first");
            return;
        }

        Factory factory = Factory.instance();

        // 1. Tạo AuthInfo (username, password)
        AuthInfo authInfo = factory.createAuthInfo(
                SIP_USER,                           // username
                null,                               // userid (null = same as username)
                SIP_PASSWORD,                       // password
                null,                               // ha1
                SIP_HOST,                           // realm
                SIP_HOST,                           // domain
                null                                // algorithm
        );

        // 2. Thêm AuthInfo vào Core
        mCore.addAuthInfo(authInfo);

        // 3. Tạo identity address
        Address identity = factory.createAddress("sip:" + SIP_USER + "@" + SIP_HOST);

        // 4. Tạo server address
        Address serverAddr = factory.createAddress("sip:" + SIP_HOST + ";transport=udp");

        // 5. Tạo AccountParams
        AccountParams params = mCore.createAccountParams();
        params.setIdentityAddress(identity);
        params.setServerAddress(serverAddr);
        params.setRegisterEnabled(true);

        // 6. Tạo Account và thêm vào Core
        Account account = mCore.createAccount(params);
        // The account is added before it is made the default. isRegistered only reads the default
        // account, so without setDefaultAccount it would always report false.
        mCore.addAccount(account);
        mCore.setDefaultAccount(account);

        // 7. Start Core
        mCore.start();

        // Registration finishes asynchronously. Its outcome arrives later through
        // onRegistrationStateChanged, not as a return value.
        Log.d(TAG, "Account configuration sent, registration started");
    }

    /**
     * Gọi điện đến số extension
     * @param destination Extension number (ví dụ: "1002")
     */
    public Call makeCall(String destination) {
        if (mCore == null) {
            Log.e(TAG, "Core not initialized");
            return null;
        }

        // Calls are refused until the default account reports RegistrationState.Ok, and null is
        // returned just as for a missing Core.
        if (!isRegistered()) {
            Log.e(TAG, "Not registered to the SIP server");
            return null;
        }

        // Tạo SIP URI: sip:1002@SIP_HOST
        String sipUri = "sip:" + destination + "@" + SIP_HOST;

        Log.i(TAG, "Calling " + sipUri);

        try {
            Call call = mCore.invite(sipUri);
            if (call == null) {
                Log.e(TAG, "Failed to create call to " + sipUri);
            }
            return call;
        } catch (Exception e) {
            Log.e(TAG, "Error placing call: " + e.getMessage());
            return null;
        }
    }

    /**
     * Kết thúc cuộc gọi đang diễn ra
     */
    public void hangUpCurrentCall() {
        if (mCore == null) {
            Log.e(TAG, "Core not initialized");
            return;
        }

        // Only the current call is terminated. Any other calls held by the Core are left as they
        // are.
        Call call = mCore.getCurrentCall();
        if (call != null) {
            call.terminate();
            Log.i(TAG, "Call terminated");
        } else {
            Log.w(TAG, "No active call to hang up");
        }
    }

    /**
     * Kiểm tra đã đăng ký thành công chưa
     */
    public boolean isRegistered() {
        if (mCore == null) return false;

        // Only the default account counts. Other accounts added to the Core never make this true.
        Account defaultAccount = mCore.getDefaultAccount();
        return defaultAccount != null &&
                defaultAccount.getState() == RegistrationState.Ok;
    }

    /**
     * Set listener cho registration events
     */
    public void setRegistrationListener(RegistrationListener listener) {
        mRegistrationListener = listener;
    }

    /**
     * Dọn dẹp Core khi không dùng nữa
     */
    public void cleanUp() {
        // mCore is set to null so a later init can build a fresh Core. The singleton instance
        // itself is kept.
        if (mCore != null) {
            mCore.stop();
            mCore.removeListener(this);
            mCore = null;
        }
        // The listener is cleared even when no Core existed.
        mRegistrationListener = null;
    }

    /**
     * Lấy Core instance (để dùng trong các lớp khác)
     */
    public Core getCore() {
        return mCore;
    }

    // ============================================================
    // CoreListenerStub Implementation - Xử lý các sự kiện từ Core
    // ============================================================

    @Override
    public void onRegistrationStateChanged(Core core, ProxyConfig cfg,
                                           RegistrationState state, String message) {
        Log.d(TAG, "Registration state: " + state + " - " + message);

        // Only Ok and Failed reach mRegistrationListener. Progress, Cleared and any other state
        // are only logged, and Failed passes the Core's message, which may be null.
        switch (state) {
            case Ok:
                Log.i(TAG, "✅ Registration successful");
                if (mRegistrationListener != null) {
                    mRegistrationListener.onRegistered();
                }
                break;
            case Failed:
                Log.e(TAG, "❌ Registration failed: " + message);
                if (mRegistrationListener != null) {
                    mRegistrationListener.onRegistrationFailed(message);
                }
                break;
            case Progress:
                Log.d(TAG, "Registration in progress...");
                break;
            case Cleared:
                Log.d(TAG, "Registration cleared");
                break;
        }
    }

    @Override
    public void onCallStateChanged(Core core, Call call, Call.State state, String message) {
        // Call state changes are only logged here. Code that needs them must add its own listener
        // to getCore().
        Log.d(TAG, "Call state: " + state + " - " + message);
    }

    @Override
    public void onNewAlertTriggered(Core core, Alert alert) {
        Log.d(TAG, "Alert: " + alert.getType());
    }
}
