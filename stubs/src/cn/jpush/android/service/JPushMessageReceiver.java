// Stand-in for JPush (cn.jpush.android.service.JPushMessageReceiver): hands the tag results that the
// JPushInterface stand-in broadcasts to the overridable callbacks.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;

import java.util.ArrayList;
import java.util.HashSet;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    /**
     * Every broadcast reaches onTagOperatorResult; unlike JPush, nothing here ever calls
     * onCheckTagOperatorResult.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        ArrayList<String> tags = intent.getStringArrayListExtra("tags");
        onTagOperatorResult(context, new JPushMessage(intent.getIntExtra("sequence", 0),
                intent.getIntExtra("errorCode", 0), tags == null ? new HashSet<String>() : new HashSet<>(tags)));
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
