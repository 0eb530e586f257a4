/*
 * Drives MainActivity's topic tab under Robolectric against a local server that is reset before
 * every test, and seeds topics straight into the server's store. Each test opens the tab through
 * openTab, which also sets the main field that topicFragment and the started-activity checks read.
 * The tests then poll the RecyclerView adapter's item count instead of sleeping.
 */
package com.quanevan.administrator1.quanevan.topic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.TestSupport;
import com.quanevan.administrator1.quanevan.activity.MainActivity;
import com.quanevan.administrator1.quanevan.activity.TopicDetailsActivity;
import com.quanevan.administrator1.quanevan.fragment.TopicFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import localserver.Store;

/** The topic tab lists topics, refreshes, loads more and searches. */
@RunWith(RobolectricTestRunner.class)
public class TopicListTest {
    /**
     * Set by openTab and null until then, so topicFragment and the shadowOf(main) checks need
     * openTab to run first.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        TestSupport.freshServer();
    }

    @Test
    public void listRefreshLoadMoreAndOpen() {
        // Twelve topics are added here, and the test expects them to total 15 with the fresh
        // server's own topics: a first page of 10, then 5 more from one load-more.
        for (int i = 4; i <= 15; i++) {
            Topics.topic(String.valueOf(i), "话题" + i);
        }
        View tab = openTab();
        RecyclerView list = tab.findViewById(R.id.rl_topic);
        TestSupport.waitUntil(() -> count(list) == 10);
        BGARefreshLayout refresh = tab.findViewById(R.id.bga_topic);
        refresh.beginLoadingMore();
        TestSupport.waitUntil(() -> count(list) == 15);

        // This topic is added after the first load, so only a refresh can show it. The refresh
        // must drop the 15 loaded rows back to a page of 10, with this newest topic on top.
        Topics.topic("16", "新话题");
        refresh.beginRefreshing();
        TestSupport.waitUntil(() -> count(list) == 10 && "新话题".equals(title(list, 0)));
        Topics.row(list, 0).findViewById(R.id.rl_topic).performClick();
        // The row click must start the detail screen with the topic's sess_id, here "16", as the
        // "id" extra.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(TopicDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("16", next.getStringExtra("id"));
    }

    @Test
    public void searchFindsTopicsAndAnEmptyQueryIsRefused() {
        View tab = openTab();
        EditText search = tab.findViewById(R.id.et_search);
        search.performClick();
        search.requestFocus();
        // Sets the shadow activity's current focus, so getCurrentFocus returns the search field
        // while the Enter key is handled.
        shadowOf(main).setCurrentFocus(search);
        enter(search);
        assertEquals("输入内容为空，请输入", ShadowToast.getTextOfLatestToast());

        search.setText("火锅");
        enter(search);
        // Search results go to a separate list, which must become visible and hold exactly the one
        // matching topic.
        RecyclerView results = tab.findViewById(R.id.rv_swich);
        TestSupport.waitUntil(() -> count(results) == 1);
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals("悉尼哪家火锅最好吃？", title(results, 0));
    }

    @Test
    public void loadMoreOnAnEmptyListAsksNothing() {
        Store.table("topics").clear();
        View tab = openTab();
        RecyclerView list = tab.findViewById(R.id.rl_topic);
        // Waits for an adapter rather than for a count of 0, because count reports -1 until the
        // adapter is set.
        TestSupport.waitUntil(() -> list.getAdapter() != null);
        ((BGARefreshLayout) tab.findViewById(R.id.bga_topic)).beginLoadingMore();
        // No event signals that no request was made, so the load-more gets 300 ms of looper time
        // before the list is checked again.
        TestSupport.settle(300);
        assertEquals(0, count(list));
    }

    /** MainActivity as the splash opens it, then its topic tab. */
    private View openTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_topic_main).performClick();
        // The fragment may not be attached or inflated right after the tab click, so the loop
        // waits for both the fragment and its view.
        TestSupport.waitUntil(() -> topicFragment() != null && topicFragment().getView() != null);
        return topicFragment().getView();
    }

    private Fragment topicFragment() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TopicFragment) {
                return f;
            }
        }
        return null;
    }

    /**
     * Only the key-down event is sent, so the search has to act on ACTION_DOWN of Enter.
     */
    private static void enter(EditText search) {
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    /**
     * The -1 marks a list with no adapter yet and keeps it apart from a loaded list that is empty.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static String title(RecyclerView list, int position) {
        return ((TextView) Topics.row(list, position).findViewById(R.id.tv_item_topic_list_title)).getText().toString();
    }
}
