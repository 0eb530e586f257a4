// Stand-in for JPush (cn.jpush.android.api.JPushInterface): no push server here. Tag operations are
// answered as done through the app's JPushMessageReceiver; nothing is ever pushed.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.Set;

public class JPushInterface {
    private static final String TAG = "JPush";

    public static void setDebugMode(boolean debug) {
        Log.d(TAG, "setDebugMode " + debug);
    }

    public static void init(Context context) {
        Log.d(TAG, "init");
    }

    /** Empty: without a push server the device is never registered. */
    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        reportTags(context, sequence, tags);
    }

    public static void deleteTags(Context context, int sequence, Set<String> tags) {
        reportTags(context, sequence, tags);
    }

    public static void resumePush(Context context) {
        Log.d(TAG, "resumePush");
    }

    public static void stopPush(Context context) {
        Log.d(TAG, "stopPush");
    }

    private static void reportTags(Context context, int sequence, Set<String> tags) {
        Intent intent = new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE");
        intent.setPackage(context.getPackageName());
        intent.addCategory(context.getPackageName());
        intent.putExtra("sequence", sequence);
        intent.putExtra("errorCode", 0);
        intent.putStringArrayListExtra("tags", new ArrayList<>(tags));
        context.sendBroadcast(intent);
    }
}
