/*
 * Checks the launch path against a fresh local server for each test. It covers the splash's timed
 * hand-off with and without ads, the tab-to-fragment mapping in MainActivity, and the update
 * dialog driven by the server's android_version. Requests are answered off the main thread, so
 * each test waits by pumping the paused main looper through TestSupport.
 */
package com.quanevan.administrator1.quanevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.quanevan.administrator1.quanevan.activity.MainActivity;
import com.quanevan.administrator1.quanevan.activity.WecomeActivity;
import com.quanevan.administrator1.quanevan.fragment.DiscountFragment;
import com.quanevan.administrator1.quanevan.fragment.HomeFragment2;
import com.quanevan.administrator1.quanevan.fragment.LifeFragment;
import com.quanevan.administrator1.quanevan.fragment.MeFragment;
import com.quanevan.administrator1.quanevan.fragment.NewDiscountFragment;
import com.quanevan.administrator1.quanevan.fragment.PropertyFragment;
import com.quanevan.administrator1.quanevan.fragment.TopicFragment;
import com.quanevan.administrator1.quanevan.utils.CommonTools;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import localserver.Store;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Runs before every test so that data changed by one test, such as the cleared ads table, does
     * not reach the next.
     */
    @Before
    public void server() {
        TestSupport.freshServer();
    }

    @Test
    public void splashShowsAnAdThenOpensTheMainScreenAfterFiveSeconds() {
        WecomeActivity splash = Robolectric.buildActivity(WecomeActivity.class).setup().get();
        View skip = splash.findViewById(R.id.btn_tiaoguo);
        TestSupport.waitUntil(() -> skip.getVisibility() == View.VISIBLE);
        // Even with the ad shown nothing has started yet; only the five seconds advanced on the
        // next line start MainActivity.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The splash leaves a link in the "userInfo" preferences; passing url as the message puts
        // its actual value into any failure.
        String url = splash.getSharedPreferences("userInfo", Context.MODE_PRIVATE).getString("url", "");
        assertTrue(url, url.startsWith("http"));
    }

    @Test
    public void splashWithoutAdsGoesStraightToTheMainScreen() {
        // With an empty ads table the splash finishes by itself, so the wait is on isFinishing,
        // and the skip button is expected to stay INVISIBLE.
        Store.table("ads").clear();
        WecomeActivity splash = Robolectric.buildActivity(WecomeActivity.class).setup().get();
        TestSupport.waitUntil(splash::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.btn_tiaoguo).getVisibility());
    }

    @Test
    public void everyTabOpensItsFragment() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(HomeFragment2.class, shown(main).getClass());
        // tabs and fragments are parallel arrays: clicking tabs[i] must show fragments[i]. The
        // last pair clicks home again to check that HomeFragment2 comes back.
        int[] tabs = {R.id.rb_lesson_mian, R.id.rb_topic_main, R.id.rb_art_mian, R.id.rb_discount_main,
                R.id.rb_property_main, R.id.rb_me_mian, R.id.rb_home_mian};
        Class<?>[] fragments = {LifeFragment.class, TopicFragment.class, NewDiscountFragment.class,
                DiscountFragment.class, PropertyFragment.class, MeFragment.class, HomeFragment2.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            TestSupport.settle(300);
            assertEquals(fragments[i], shown(main).getClass());
        }
    }

    @Test
    public void updateDialogOnlyWhenTheServerHasANewerVersion() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("updateApp", Context.MODE_PRIVATE);
        // With android_version at 2 the check stores needUpdate true in "updateApp". MainActivity
        // then shows the dialog on creation, and its positive button opens the store page for this
        // package.
        Store.setData("android_version", 2);
        new CommonTools().getVersionFromServer(app);
        TestSupport.waitUntil(() -> prefs.getBoolean("needUpdate", false));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent market = shadowOf(main).getNextStartedActivity();
        assertEquals("market://details?id=" + app.getPackageName(), market.getDataString());

        // Clearing the last dialog seen means the null below can only hold if the second
        // MainActivity showed none.
        ShadowAlertDialog.reset();
        Store.setData("android_version", 1);
        new CommonTools().getVersionFromServer(app);
        // The default of true keeps a missing key from ending the wait; only the false written by
        // the second check does.
        TestSupport.waitUntil(() -> !prefs.getBoolean("needUpdate", true));
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /**
     * Tabs can leave several fragments in fl_main and hide the inactive ones, so the first one not
     * hidden is the visible tab; null when there is none.
     */
    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_main && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }
}
