/*
 * Handles push broadcasts from the JPush SDK by intent action. Custom messages are relayed inside
 * the app. Each received notification raises a launcher badge count kept in the "badgeCount"
 * preferences. Opening a notification clears that count and launches a news or reply screen chosen
 * from the notification's JSON extras. The badge count is the only state kept between broadcasts,
 * so it tracks notifications received since the last one was opened. Any exception while handling
 * an action is caught and logged, so a malformed broadcast does not crash the receiver.
 */
package com.quanevan.administrator1.quanevan.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import android.support.v4.content.LocalBroadcastManager;

import com.quanevan.administrator1.quanevan.Myapplication;
import com.quanevan.administrator1.quanevan.activity.NewsDetailActivity;
import com.quanevan.administrator1.quanevan.activity.NewsReplyDetailActivity;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Set;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";
    private String notification_identifier;
    private String extra_key;
    private String extra_value;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            // Actions are compared constant-first, so a null action skips every branch and ends in
            // the unhandled log instead of throwing.
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                Log.v("Jpush-->","注册成功");
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent
                    .getAction())) {
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                processCustomMessage(context, bundle);
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                SharedPreferences pref = context.getSharedPreferences("badgeCount",
                    Context.MODE_PRIVATE);
                // A missing key reads as 0, so the first notification after a clear shows 1. For
                // example, a stored 2 becomes 3, is written back synchronously with commit, and is
                // shown as the badge.
                int num = pref.getInt("badgeNum",0);
                if(num >=0 ){
                    num++;
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putInt("badgeNum", num);
                    editor.commit();
                    ShortcutBadger.applyCount(context,num);
                }

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                // Opening any notification resets the badge entirely rather than decrementing it.
                // Removing the key makes the next arrival count up from 0 again.
                ShortcutBadger.removeCount(context);
                SharedPreferences pref = context.getSharedPreferences("badgeCount",
                    Context.MODE_PRIVATE);
                SharedPreferences.Editor  editor = pref.edit();
                editor.remove("badgeNum");
                editor.commit();
                // Navigation runs after the badge is cleared, so the reset still holds if
                // launching the screen fails.
                goToActivityWhenRecievedNotification(bundle, context);

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent
                    .getAction())) {
                Logger.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent
                    .getAction())) {
                // A missing extra is read as disconnected.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Logger.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Logger.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            Log.e(TAG, "[MyReceiver] Failed to handle intent - " + intent.getAction(), e);
        }

    }

    /**
     * Walks every bundle key but acts only on the EXTRA key, whose value is a JSON string. Other
     * keys cause no action.
     */
    private void goToActivityWhenRecievedNotification(Bundle bundle,Context context) {
        Set<String> keys = bundle.keySet();
        for (String key : keys) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                continue;
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                continue;
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // A missing or empty extra is logged and skipped before any JSON parsing.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Logger.i(TAG, "This message has no Extra data");
                    continue;
                }
                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    if (json.getString("notification_identifier") != null) {
                        //主要依据 notification_identifier 识别通知
                        String notificationType = json.getString("notification_identifier");
                        // "news_recommendation" opens the article by news_id, with pic and isol
                        // passed empty. Identifier values other than the two handled here open
                        // nothing.
                        if(notificationType.equals("news_recommendation")){
                            Intent intent=new Intent(context, NewsDetailActivity.class);
                            // NEW_TASK is needed because a receiver's context is not an activity.
                            // CLEAR_TOP removes any activities above an existing instance of the
                            // target.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("id", json.getString("news_id"));
                            intent.putExtra("pic", "");
                            intent.putExtra("isol", "");
                            context.startActivity(intent);
                        }else if(notificationType.equals("reply_comment")){
                            // "reply_comment" opens the reply thread. Each field is read with
                            // getString, which throws JSONException when absent, so one missing
                            // field aborts the launch through the catch below.
                            Intent intent = new Intent(context, NewsReplyDetailActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("comment_id",json.getString("comment_parent"));
                            intent.putExtra("parent_comment_date",json.getString("parent_comment_date"));
                            intent.putExtra("parent_content",json.getString("parent_content"));
                            intent.putExtra("news_title",json.getString("news_title"));
                            intent.putExtra("news_id",json.getString("news_id"));
                            intent.putExtra("news_pic",json.getString("news_pic"));
                            context.startActivity(intent);
                        }
                    }
                    Log.v("---》","数据: " + json.getString("notification_identifier"));
                } catch (JSONException e) {
                    // A parse or missing-field error is only logged, and the loop goes on to the
                    // remaining keys.
                    Logger.e(TAG, "Get message extra JSON error!");
                }
            }
        }
    }

    // 应用在前台时通过本地广播转发自定义消息
    private void processCustomMessage(Context context, Bundle bundle) {
        // Messages are forwarded only while the application reports itself in the foreground.
        // Otherwise they are dropped here.
        if (Myapplication.isForeground) {
            String message = bundle.getString("cn.jpush.android.MESSAGE");
            String extras = bundle.getString("cn.jpush.android.EXTRA");
            Intent msgIntent = new Intent("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION");
            msgIntent.putExtra("message", message);
            if (!ExampleUtil.isEmpty(extras)) {
                try {
                    JSONObject extraJson = new JSONObject(extras);
                    // Extras are attached only when they parse as a non-empty JSON object. Invalid
                    // JSON is ignored, and the message is still sent without extras.
                    if (extraJson.length() > 0) {
                        msgIntent.putExtra("extras", extras);
                    }
                } catch (JSONException e) {

                }

            }
            // A local broadcast keeps the message within this app's process.
            LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
        }
    }
}
