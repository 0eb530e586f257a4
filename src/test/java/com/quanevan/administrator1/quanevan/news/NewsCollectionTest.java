/*
 * Robolectric tests of MyCollectPost opened as the news collection, with type 新闻收藏. Each test
 * starts from News.fresh and logs in one user. Collections are made straight against the server
 * through toggle, which sends that user's id and token to setup_collect_news. The screen is then
 * checked against the Store news table for its order, for the article Intent a row starts, and for
 * a refresh after an article is un-collected.
 */
package com.quanevan.administrator1.quanevan.news;

import static com.quanevan.administrator1.quanevan.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.TestSupport;
import com.quanevan.administrator1.quanevan.activity.MyCollectPost;
import com.quanevan.administrator1.quanevan.activity.NewsDetailActivity;
import com.quanevan.administrator1.quanevan.bean.Login;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import localserver.Store;

/** 我的 → 新闻收藏: the articles the user collected, last collected first. */
@RunWith(RobolectricTestRunner.class)
public class NewsCollectionTest {
    /**
     * The account logged in by setUp. toggle reads its UserId and token for every request.
     */
    private Login login;

    @Before
    public void setUp() throws Exception {
        News.fresh();
        login = TestSupport.login("阿强");
    }

    /**
     * Returns the server's status field. In these tests it is 1 when an article is collected, and
     * 2 when the same id is sent again and the article is removed.
     */
    private int toggle(String postsid) throws Exception {
        return News.post("home/news/setup_collect_news", "userid", login.UserId, "token", login.token, "postsid", postsid);
    }

    private static MyCollectPost open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCollectPost.class).putExtra("type", "新闻收藏");
        return Robolectric.buildActivity(MyCollectPost.class, intent).setup().get();
    }

    @Test
    public void collectedArticlesAreListedAndOpenTheirArticle() throws Exception {
        // Article 56 is collected first and 60 second, so 60 is the last collected and is expected
        // at position 0.
        assertEquals(1, toggle("56"));
        assertEquals(1, toggle("60"));
        MyCollectPost screen = open();
        RecyclerView list = screen.findViewById(R.id.rv_my_collect);
        waitUntil(() -> News.count(list) == 2);
        TestSupport.settle(50);
        // The settle before reading the holder lets the list lay out its rows; otherwise
        // findViewHolderForAdapterPosition finds no holder.
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(Store.find("news", "id", "60").get("post_title"),
                ((TextView) first.findViewById(R.id.tv_post_title)).getText().toString());
        first.findViewById(R.id.rl_my_post).performClick();
        Intent article = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("60", article.getStringExtra("id"));
        assertEquals("newsCollection", article.getStringExtra("isol"));

        // A second toggle of 60 returns 2 and removes it. The test refreshes the list before
        // expecting a single row.
        assertEquals(2, toggle("60"));
        ((BGARefreshLayout) screen.findViewById(R.id.bgarl_refresh)).beginRefreshing();
        waitUntil(() -> News.count(list) == 1);
    }

    @Test
    public void anEmptyCollectionSaysSo() {
        // With nothing collected, the screen answers with the no-data toast.
        open();
        waitUntil(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
    }
}
