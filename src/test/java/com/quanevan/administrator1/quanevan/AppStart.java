/*
 * Drives one launch end to end under Robolectric with native graphics on a 360x640 dp xhdpi
 * screen. It starts a fresh local server and shows the splash screen until its skip button
 * appears. It then advances five seconds of looper time until the splash starts MainActivity, and
 * clicks each radio tab in turn. Every stop is saved as a PNG through TestSupport.savePicture.
 */
package com.quanevan.administrator1.quanevan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.quanevan.administrator1.quanevan.activity.MainActivity;
import com.quanevan.administrator1.quanevan.activity.WecomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

/**
 * Starts the app as Android would: the local server, Myapplication, the launcher WecomeActivity (splash ad),
 * its 5 seconds, then MainActivity and each of its tabs; saves a picture of each screen under target/screens/.
 * Run by name: mvn -B test -Dtest=AppStart -Dmaven.test.redirectTestOutputToFile=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        TestSupport.freshServer();
        // setup() runs create, start and resume, so the splash has already sent its ad request
        // before the wait below.
        WecomeActivity splash = Robolectric.buildActivity(WecomeActivity.class).setup().get();
        View skip = splash.findViewById(R.id.btn_tiaoguo);
        // The skip button turning visible marks the ad as loaded; the short settle after it lets
        // further answers be handled before the picture is drawn.
        TestSupport.waitUntil(() -> skip.getVisibility() == View.VISIBLE);
        TestSupport.settle(300);
        File dir = TestSupport.savePicture(splash, "1-splash").getParentFile();

        // The main looper is paused, so the splash's delayed start only fires when the looper
        // clock is advanced; five seconds reaches it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Building MainActivity from the captured intent hands it exactly the extras the splash
        // sent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TestSupport.settle(3000);
        TestSupport.savePicture(main, "2-main-home");

        RadioGroup tabs = main.findViewById(R.id.rg_main);
        // Only RadioButton children are clicked, but file names use the child index, so the third
        // child with text "Topic" would be saved as 3-tab-2-Topic.png.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (tabs.getChildAt(i) instanceof RadioButton) {
                RadioButton tab = (RadioButton) tabs.getChildAt(i);
                tab.performClick();
                TestSupport.settle(2000);
                TestSupport.savePicture(main, "3-tab-" + i + "-" + tab.getText());
            }
        }
        System.out.println("Screen pictures are in " + dir.getAbsolutePath());
    }
}
