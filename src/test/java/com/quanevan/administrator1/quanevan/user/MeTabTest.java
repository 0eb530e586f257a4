/*
 * Exercises the rows of MainActivity's Me tab, with setUp resetting the server and building a
 * fresh MainActivity. Each test first switches to the tab with rb_me_mian, then clicks a row and
 * checks its effect. Those effects are the cache size label and cache dir, the push switch's
 * stored flag, icon and JPush log, the market intent, and the screens the rows open once logged
 * in.
 */
package com.quanevan.administrator1.quanevan.user;

import static com.quanevan.administrator1.quanevan.user.UserSupport.click;
import static com.quanevan.administrator1.quanevan.user.UserSupport.started;
import static com.quanevan.administrator1.quanevan.user.UserSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.activity.FeedbackActivity;
import com.quanevan.administrator1.quanevan.activity.MainActivity;
import com.quanevan.administrator1.quanevan.activity.MyCollectPost;
import com.quanevan.administrator1.quanevan.activity.MyInformation;
import com.quanevan.administrator1.quanevan.activity.SignActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        UserSupport.fresh();
        main = Robolectric.setupActivity(MainActivity.class);
    }

    @Test
    public void clearingTheCacheShowsItsSizeThenEmptiesIt() throws Exception {
        // A 300 KB file in the cache dir makes the size label show a KB figure when the tab is
        // shown.
        File junk = new File(main.getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[300 * 1024]);
        }
        click(main, R.id.rb_me_mian);
        TextView size = main.findViewById(R.id.tv_clean_cache);
        assertTrue(size.getText().toString(), size.getText().toString().endsWith("KB"));
        click(main, R.id.rl_my_cache);
        // Clearing asks for confirmation first; the positive button deletes the file and the label
        // drops to 0.0Byte.
        UserSupport.press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(junk.exists());
        assertEquals("0.0Byte", size.getText().toString());
    }

    @Test
    public void pushSwitchStopsAndResumesPush() {
        click(main, R.id.rb_me_mian);
        // The switch state is read back from the mySwitcher preferences, where true under
        // notificationSwitchOff means push is off.
        SharedPreferences prefs = main.getSharedPreferences("mySwitcher", Context.MODE_PRIVATE);
        ImageView icon = main.findViewById(R.id.switch2);
        click(main, R.id.switch2);
        // Only turning push off is confirmed by a dialog here; the second click turns it back on
        // without one.
        UserSupport.press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(prefs.getBoolean("notificationSwitchOff", false));
        assertEquals(R.mipmap.ios7_switch_off, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // The JPush calls are checked through the message of the newest log entry under that tag.
        assertEquals("stopPush", last("JPush"));
        click(main, R.id.switch2);
        assertFalse(prefs.getBoolean("notificationSwitchOff", true));
        assertEquals(R.mipmap.ios7_switch_on, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals("resumePush", last("JPush"));
    }

    @Test
    public void ratingOpensTheMarketOrSaysItCannot() {
        click(main, R.id.rb_me_mian);
        click(main, R.id.rl_my_review);
        assertEquals("market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
        // With activity checking on, an intent that no installed activity can handle fails to
        // start, so the second click takes the path that shows the cannot-open toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(main, R.id.rl_my_review);
        toast("不能打开市场");
    }

    @Test
    public void rowsOpenTheirScreensWhenLoggedIn() {
        // The rows lead to their screens only with a saved login, so one is made directly through
        // the server before the tab is shown.
        UserSupport.logIn(UserSupport.account("Ivy", "0412000666", "", "secret12"));
        click(main, R.id.rb_me_mian);
        click(main, R.id.rl_my_news_collection);
        // The collection row opens MyCollectPost with the type extra 新闻收藏 (news collection).
        assertEquals("新闻收藏", started(main, MyCollectPost.class).getStringExtra("type"));
        click(main, R.id.rl_my_info);
        started(main, MyInformation.class);
        click(main, R.id.rl_my_feedback);
        started(main, FeedbackActivity.class);
        click(main, R.id.rl_my_news_baoming);
        started(main, SignActivity.class);
    }

    /**
     * Reads the tag's log list from ShadowLog and returns the msg of its last entry.
     */
    private static String last(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        return logs.get(logs.size() - 1).msg;
    }
}
