// Stand-in for Mob SMSSDK (cn.smssdk.utils.SMSLog): the SDK's logger, writing to android.util.Log.
package cn.smssdk.utils;

import android.util.Log;

public class SMSLog {
    private static final SMSLog instance = new SMSLog();

    public static SMSLog getInstance() {
        return instance;
    }

    public void d(String message) {
        Log.d("SMSSDK", message);
    }
}
