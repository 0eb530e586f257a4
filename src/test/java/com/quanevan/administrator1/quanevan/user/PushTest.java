/*
 * Feeds push broadcasts straight into MyReceiver.onReceive with the application context. The push
 * helper builds an intent whose action is cn.jpush.android.intent. followed by the given suffix,
 * with notification id 1 and an optional JSON extra. The tests check the badge count kept in the
 * badgeCount preferences and the screen an opened notification starts, chosen by its
 * notification_identifier. They also check the toast a custom message shows.
 */
package com.quanevan.administrator1.quanevan.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.quanevan.administrator1.quanevan.activity.MainActivity;
import com.quanevan.administrator1.quanevan.activity.NewsDetailActivity;
import com.quanevan.administrator1.quanevan.activity.NewsReplyDetailActivity;
import com.quanevan.administrator1.quanevan.utils.MyReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        UserSupport.fresh();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void notificationsRaiseTheBadgeAndOpenTheirScreens() {
        SharedPreferences badge = app.getSharedPreferences("badgeCount", Context.MODE_PRIVATE);
        push("NOTIFICATION_RECEIVED", null);
        push("NOTIFICATION_RECEIVED", null);
        // Each received notification adds one, so two deliveries into an empty store give 2.
        assertEquals(2, badge.getInt("badgeNum", 0));

        push("NOTIFICATION_OPENED", "{\"notification_identifier\":\"news_recommendation\",\"news_id\":\"5\"}");
        // Opening a notification removes the badge count key altogether rather than setting it to
        // zero.
        assertFalse(badge.contains("badgeNum"));
        Intent news = shadowOf(app).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("5", news.getStringExtra("id"));

        // A reply_comment notification opens NewsReplyDetailActivity, with comment_parent passed
        // on as comment_id.
        push("NOTIFICATION_OPENED", "{\"notification_identifier\":\"reply_comment\",\"comment_parent\":\"9\","
                + "\"parent_comment_date\":\"2026-12-01 10:00:00\",\"parent_content\":\"好文\",\"news_title\":\"标题\","
                + "\"news_id\":\"5\",\"news_pic\":\"\"}");
        Intent reply = shadowOf(app).getNextStartedActivity();
        assertEquals(NewsReplyDetailActivity.class.getName(), reply.getComponent().getClassName());
        assertEquals("9", reply.getStringExtra("comment_id"));
        assertEquals("好文", reply.getStringExtra("parent_content"));
    }

    @Test
    public void customMessageIsShownOnTheMainScreen() {
        Robolectric.setupActivity(MainActivity.class);
        Intent msg = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .putExtra("cn.jpush.android.MESSAGE", "hi").putExtra("cn.jpush.android.EXTRA", "{\"k\":\"v\"}");
        new MyReceiver().onReceive(app, msg);
        // Runs the pending main-thread work so that the toast has been shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("message : hi\nextras : {\"k\":\"v\"}\n", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The extra is left off entirely when null, which is how the received notifications are sent
     * here.
     */
    private void push(String action, String extra) {
        Intent intent = new Intent("cn.jpush.android.intent." + action).putExtra("cn.jpush.android.NOTIFICATION_ID", 1);
        if (extra != null) {
            intent.putExtra("cn.jpush.android.EXTRA", extra);
        }
        new MyReceiver().onReceive(app, intent);
    }
}
