// Stand-in for ShareSDK third-party sign-in (cn.sharesdk.framework.Platform): there is no outside
// account service here. The signed-in identity is the one in the system properties "sharesdk.userId"
// and "sharesdk.userName"; with no user id set, the user is taken to have cancelled the sign-in.
// Results come on the main thread.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {
    private static final int ACTION_AUTHORIZING = 1;
    private static final int ACTION_USER_INFOR = 8;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** No client app to sign in through here, so there is nothing to switch. */
    public void SSOSetting(boolean disable) {
    }

    public void authorize() {
        signIn(ACTION_AUTHORIZING);
    }

    public void showUser(String account) {
        signIn(ACTION_USER_INFOR);
    }

    public void removeAccount(boolean removeCookie) {
        db.set(null, null);
    }

    private void signIn(final int action) {
        final String userId = System.getProperty("sharesdk.userId");
        final String userName = System.getProperty("sharesdk.userName", userId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (userId == null || userId.isEmpty()) {
                    if (listener != null) {
                        listener.onCancel(Platform.this, action);
                    }
                    return;
                }
                db.set(userId, userName);
                if (listener != null) {
                    listener.onComplete(Platform.this, action, new HashMap<String, Object>());
                }
            }
        });
    }
}
