/*
 * Robolectric tests of CommentListActivity listing every comment of article 60, opened with the
 * extras the article screen sends. open builds the screen and waits for at least two rows. row
 * settles the list before fetching a holder, because holders exist only after layout. Replies,
 * likes and new comments are made either by posting to the server with News.post or by clicking
 * views in a row. Outcomes are checked in toasts, row texts and the news_likes and news_comments
 * tables.
 */
package com.quanevan.administrator1.quanevan.news;

import static com.quanevan.administrator1.quanevan.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.TestSupport;
import com.quanevan.administrator1.quanevan.activity.CommentListActivity;
import com.quanevan.administrator1.quanevan.bean.Login;
import com.quanevan.administrator1.quanevan.utils.Contants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import localserver.Store;

/** "More comments" of article 60, opened as the article opens it: comment 2 (newest) first, then comment 1. */
@RunWith(RobolectricTestRunner.class)
public class NewsCommentListTest {

    @Before
    public void setUp() throws Exception {
        // News.fresh resets the server, clears the saved login and re-enables the click debounce.
        // Without that, a click at the end of an earlier test could make every performClick here
        // do nothing.
        News.fresh();
    }

    private static RecyclerView open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentListActivity.class)
                .putExtra("type", "news").putExtra("id", "60").putExtra("url", Contants.URL_COMLIST);
        CommentListActivity list = Robolectric.buildActivity(CommentListActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_life_other);
        // At least two rows are waited for, because the stored comments 1 and 2 load with the
        // screen. Writing a new comment later brings the count to three.
        waitUntil(() -> News.count(rows) >= 2);
        return rows;
    }

    private static View row(RecyclerView rows, int position) {
        TestSupport.settle(50);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads the like count of row 1, which is comment 1, as text so it can be compared before and
     * after a like.
     */
    private static String likes(RecyclerView rows) {
        return ((TextView) row(rows, 1).findViewById(R.id.tv_news_details_comment_zan)).getText().toString();
    }

    /**
     * Settles the nested reply list, checks it holds count replies and returns the text of its
     * first child view, which is the first reply once layout has run.
     */
    private static String firstReply(View row, int count) {
        RecyclerView replies = row.findViewById(R.id.rv_comment_reply);
        TestSupport.settle(50);
        assertEquals(count, News.count(replies));
        return ((TextView) replies.getChildAt(0).findViewById(R.id.tv_news_details_reply_content)).getText().toString();
    }

    @Test
    public void eachCommentShowsItsOwnReplies() throws Exception {
        // Two replies to comment 2 are posted as a second user before the screen opens, so they
        // load with it. Row 0 is comment 2 with two replies, and its first reply shows first. Row
        // 1 is comment 1 with its single stored reply.
        Login other = TestSupport.login("Amy");
        for (String reply : new String[]{"我也是", "+1"}) {
            assertEquals(1, News.post("home/news/reply_comment", "userid", other.UserId, "token", other.token,
                    "nickName", "Amy", "comment_id", "2", "comment_content", reply));
        }
        RecyclerView rows = open();
        assertEquals("我也是", firstReply(row(rows, 0), 2));
        assertEquals("谢谢提醒！", firstReply(row(rows, 1), 1));
    }

    @Test
    public void aCommentIsLikedAnsweredAndWritten() {
        Login login = TestSupport.login("阿强");
        RecyclerView rows = open();
        CommentListActivity list = (CommentListActivity) rows.getContext();
        // The starting count is read instead of assumed. A like must add one, and the following
        // unlike must restore it and leave news_likes empty.
        int likes = Integer.parseInt(likes(rows));
        row(rows, 1).findViewById(R.id.iv_news_details_comment_zan).performClick();
        waitUntil(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(login.UserId, Store.find("news_likes", "comment_id", "1").get("userid"));
        assertEquals(String.valueOf(likes + 1), likes(rows));
        row(rows, 1).findViewById(R.id.iv_news_details_comment_zan).performClick();
        waitUntil(() -> "取消点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, Store.table("news_likes").size());
        assertEquals(String.valueOf(likes), likes(rows));

        EditText input = list.findViewById(R.id.et_news_details_shuru);
        // Tapping reply on row 0 aims the next send at comment 2, so the saved row's
        // comment_parent is 2.
        row(rows, 0).findViewById(R.id.tv_news_details_comment_huifu).performClick();
        input.setText("同感");
        list.findViewById(R.id.tv_news_details_send).performClick();
        waitUntil(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", Store.find("news_comments", "comment_content", "同感").get("comment_parent"));

        // Tapping the comment field makes the next send a top-level comment. The new comment
        // appears at row 0, newest first, which makes three rows.
        list.findViewById(R.id.et_news_details_comment).performClick();
        input.setText("新评论");
        list.findViewById(R.id.tv_news_details_send).performClick();
        waitUntil(() -> News.count(rows) == 3);
        assertEquals("新评论", ((TextView) row(rows, 0).findViewById(R.id.tv_news_details_comment_content)).getText().toString());
    }

    @Test
    public void likingAsksToLogInFirst() {
        RecyclerView rows = open();
        // With no login, the like click shows the please-log-in toast at once. After settling, no
        // like has been stored.
        row(rows, 0).findViewById(R.id.iv_news_details_comment_zan).performClick();
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
        TestSupport.settle(300);
        assertEquals(0, Store.table("news_likes").size());
    }
}
