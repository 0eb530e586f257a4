/*
 * Tests the news search screen, opened from the home tab's search icon. openFromHome checks that
 * the icon starts NewsSwichActivity, then builds that screen from the captured intent. search
 * types the text and sends Enter. The tests wait for the result count, tap the first result to
 * open its article, search again on the same screen, and check that a blank query is refused.
 */
package com.quanevan.administrator1.quanevan.news;

import static com.quanevan.administrator1.quanevan.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.activity.MainActivity;
import com.quanevan.administrator1.quanevan.activity.NewsDetailActivity;
import com.quanevan.administrator1.quanevan.activity.NewsSwichActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The news search, opened from the home tab's search icon. */
@RunWith(RobolectricTestRunner.class)
public class NewsSearchTest {

    @Before
    public void setUp() throws Exception {
        News.fresh();
    }

    /**
     * Building the screen from the intent the home tab started gives it the same extras a real tap
     * would.
     */
    private static NewsSwichActivity openFromHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tb_home).findViewById(R.id.tb_left_iv).performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsSwichActivity.class.getName(), search.getComponent().getClassName());
        return Robolectric.buildActivity(NewsSwichActivity.class, search).setup().get();
    }

    /**
     * The field gets focus both on the view and on the activity's shadow before the key press.
     * Only ACTION_DOWN of Enter is sent.
     */
    private static void search(NewsSwichActivity screen, String text) {
        EditText field = screen.findViewById(R.id.et_search);
        field.requestFocus();
        shadowOf(screen).setCurrentFocus(field);
        field.setText(text);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void titlesHoldingTheTextAreFoundAndOpenTheirArticle() {
        NewsSwichActivity screen = openFromHome();
        search(screen, "悉尼");
        RecyclerView results = screen.findViewById(R.id.rv_swich);
        // 62, 60, 57, 54 (推广1), 49
        waitUntil(() -> News.count(results) == 5);
        // The adapter can hold results before any row view is laid out.
        // findViewHolderForAdapterPosition returns null until then, so the test also waits for
        // attached children.
        waitUntil(() -> results.getChildCount() > 0);
        RecyclerView.ViewHolder first = results.findViewHolderForAdapterPosition(0);
        assertEquals("快讯：悉尼今日最高气温将达38度 请注意防暑",
                ((TextView) first.itemView.findViewById(R.id.tv_search_news_title)).getText().toString());
        first.itemView.findViewById(R.id.rl_search_news_by_title).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("62", next.getStringExtra("id"));

        search(screen, "墨尔本");
        // The second search on the same screen replaces the results, leaving the 3 matches for
        // 墨尔本.
        waitUntil(() -> News.count(results) == 3);
    }

    @Test
    public void anEmptySearchIsRefused() {
        NewsSwichActivity screen = openFromHome();
        search(screen, "  ");
        // The refusal is checked right away with no wait, so the blank query is rejected before
        // any request is made.
        assertEquals("输入内容为空，请输入", ShadowToast.getTextOfLatestToast());
    }
}
