/*
 * Tests the news-reply page of MyInformation and the reply-thread screen. setUp resets the store
 * and logs in two users. The second user posts a comment on article 60, and its comment_id is read
 * back from the store. replies(n) then posts n replies to that comment from the first user. The
 * tests open the page or the thread, wait until the lists hold the expected rows, and check order,
 * paging, the empty state and where each tap leads.
 */
package com.quanevan.administrator1.quanevan.news;

import static com.quanevan.administrator1.quanevan.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.TestSupport;
import com.quanevan.administrator1.quanevan.activity.MyInformation;
import com.quanevan.administrator1.quanevan.activity.NewsDetailActivity;
import com.quanevan.administrator1.quanevan.activity.NewsReplyDetailActivity;
import com.quanevan.administrator1.quanevan.bean.Login;
import com.quanevan.administrator1.quanevan.fragment.NewsReplyFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import localserver.Store;

/** 我的信息 → 新闻回复: the replies others wrote to my comments on article 60, and one reply thread. */
@RunWith(RobolectricTestRunner.class)
public class NewsReplyTest {
    /**
     * The user whose replies go to myComment.
     */
    private Login other;
    /**
     * The comment is found by its text, so 我的评论 must be unique in news_comments.
     */
    private String myComment;

    @Before
    public void setUp() throws Exception {
        News.fresh();
        other = TestSupport.login("Amy");
        Login me = TestSupport.login("阿强");
        // The post helper must return 1 here, or setUp fails before any test runs.
        assertEquals(1, News.post("home/news/set_comment", "userid", me.UserId, "token", me.token,
                "nickName", "阿强", "comment_post_id", "60", "comment_content", "我的评论"));
        myComment = (String) Store.find("news_comments", "comment_content", "我的评论").get("comment_id");
    }

    private void replies(int count) throws Exception {
        // Replies are numbered from 1 (回复1 to 回复n), so the highest number is the newest reply.
        for (int i = 1; i <= count; i++) {
            assertEquals(1, News.post("home/news/reply_comment", "userid", other.UserId, "token", other.token,
                    "nickName", "Amy", "comment_id", myComment, "comment_content", "回复" + i));
        }
    }

    /** The 新闻回复 page of 我的信息, opened as the me tab opens it. */
    private static View replyPage() {
        // setup() attaches MyInformation's fragments, and the loop picks the news-reply one among
        // them.
        MyInformation info = Robolectric.buildActivity(MyInformation.class).setup().get();
        for (Fragment f : info.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewsReplyFragment) {
                return f.getView();
            }
        }
        // Fails the test at once if the page was never attached, instead of failing later on a
        // null view.
        throw new AssertionError("no news reply page");
    }

    @Test
    public void repliesToMyCommentsOpenTheirThreadAndTheArticle() throws Exception {
        replies(2);
        RecyclerView list = replyPage().findViewById(R.id.rv_news_reply);
        waitUntil(() -> News.count(list) == 2);
        TestSupport.settle(50);
        View newest = list.findViewHolderForAdapterPosition(0).itemView;
        // The newest reply (回复2) is first, shown after the 回复: label with two spaces.
        assertEquals("回复:  回复2", ((TextView) newest.findViewById(R.id.tv_news_reply_content)).getText().toString());
        newest.findViewById(R.id.rl_news_reply).performClick();
        // The list's context is the MyInformation activity, and the cast reaches its shadow for
        // the started intent.
        Intent thread = shadowOf((MyInformation) list.getContext()).getNextStartedActivity();
        assertEquals(NewsReplyDetailActivity.class.getName(), thread.getComponent().getClassName());
        assertEquals(myComment, thread.getStringExtra("comment_id"));
        assertEquals("60", thread.getStringExtra("news_id"));

        // The thread screen is built from the captured intent, so it gets the comment_id and
        // news_id extras checked above.
        NewsReplyDetailActivity detail = Robolectric.buildActivity(NewsReplyDetailActivity.class, thread).setup().get();
        RecyclerView rows = detail.findViewById(R.id.rv_news_reply_details);
        // Three rows: my comment as the head row, then the two replies.
        waitUntil(() -> News.count(rows) == 3);
        TestSupport.settle(50);
        View head = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("我的评论", ((TextView) head.findViewById(R.id.tv_news_reply_content)).getText().toString());
        head.findViewById(R.id.ll_news_content).performClick();
        Intent article = shadowOf(detail).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("60", article.getStringExtra("id"));
    }

    @Test
    public void loadMoreAddsTheNextPageOnceAndStopsAtTheEnd() throws Exception {
        replies(25);
        View page = replyPage();
        RecyclerView list = page.findViewById(R.id.rv_news_reply);
        // A page holds 20 replies. The first load-more adds the other 5, and a second adds
        // nothing, which the fixed settle and the unchanged count of 25 confirm.
        waitUntil(() -> News.count(list) == 20);
        BGARefreshLayout refresh = page.findViewById(R.id.bga_news_reply);
        refresh.beginLoadingMore();
        waitUntil(() -> News.count(list) == 25);
        refresh.beginLoadingMore();
        TestSupport.settle(500);
        assertEquals(25, News.count(list));

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_news_reply).performClick();
        Intent thread = shadowOf((MyInformation) list.getContext()).getNextStartedActivity();
        NewsReplyDetailActivity detail = Robolectric.buildActivity(NewsReplyDetailActivity.class, thread).setup().get();
        RecyclerView rows = detail.findViewById(R.id.rv_news_reply_details);
        // The thread counts its head comment as well: 1 + 20 rows, then 1 + 25 = 26 after loading
        // more.
        waitUntil(() -> News.count(rows) == 21);
        BGARefreshLayout more = detail.findViewById(R.id.bga_news_reply_details);
        more.beginLoadingMore();
        waitUntil(() -> News.count(rows) == 26);
        more.beginLoadingMore();
        TestSupport.settle(500);
        assertEquals(26, News.count(rows));
    }

    @Test
    public void withoutRepliesThePageSaysSo() {
        View page = replyPage();
        // With no replies, the empty-state text becomes visible.
        waitUntil(() -> page.findViewById(R.id.tv_news_reply).getVisibility() == View.VISIBLE);
    }
}
