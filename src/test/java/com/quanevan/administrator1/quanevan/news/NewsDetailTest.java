/*
 * Robolectric tests of NewsDetailActivity for article 60. open builds it with the extras the feed
 * sends and waits until the title is filled. The helpers fetch a hot-comment row after a settle,
 * wait for a given toast, and open the share-menu popup to click one item in it. The tests cover
 * the article's fields and lists and the screens they start, comment likes, comments and replies,
 * collecting, reporting and sharing, text size and reading aloud, and the login prompt shown to a
 * logged-out user.
 */
package com.quanevan.administrator1.quanevan.news;

import static com.quanevan.administrator1.quanevan.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.TestSupport;
import com.quanevan.administrator1.quanevan.activity.CommentListActivity;
import com.quanevan.administrator1.quanevan.activity.NewsDetailActivity;
import com.quanevan.administrator1.quanevan.bean.Login;
import com.quanevan.administrator1.quanevan.utils.Contants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import localserver.Store;

/**
 * The article screen, opened as the feed opens it. Article 60 (头条) has the stored comments 1 (3 likes, one reply)
 * and 2 (1 like); its related articles are the other 头条 ones, 56 first.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailTest {

    @Before
    public void setUp() throws Exception {
        // Resets the server, the saved login and the click debounce, so each test sees only the
        // seeded article data.
        News.fresh();
    }

    /**
     * Passes an empty pic and isol 0. The method returns only once the title text is non-empty,
     * which shows the article's data has been loaded into the views.
     */
    private static NewsDetailActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class)
                .putExtra("id", id).putExtra("pic", "").putExtra("isol", "0");
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        TextView title = detail.findViewById(R.id.tv_news_details_title);
        waitUntil(() -> title.length() > 0);
        return detail;
    }

    /**
     * Returns a row of the hot-comment list after a settle, because a holder exists only after the
     * list has laid out.
     */
    private static View comment(NewsDetailActivity detail, int position) {
        RecyclerView hot = detail.findViewById(R.id.rv_news_details_comment);
        TestSupport.settle(50);
        return hot.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void toast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The share icon opens a PopupWindow. The latest popup known to the application shadow is
     * taken, and the item with the given id is clicked inside its content view.
     */
    private static void menu(NewsDetailActivity detail, int item) {
        detail.findViewById(R.id.iv_news_details_zhuanfa).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(item).performClick();
    }

    @Test
    public void theArticleShowsItsTextAndListsAndTheyOpenTheirScreens() {
        NewsDetailActivity detail = open("60");
        assertEquals("1688澳洲", ((TextView) detail.findViewById(R.id.tv_news_details_name)).getText().toString());
        assertEquals("头条", ((TextView) detail.findViewById(R.id.tv_news_details_class)).getText().toString());
        // The read count is shown as the number followed by 阅读.
        assertEquals("4121阅读", ((TextView) detail.findViewById(R.id.tv_yuedu)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.tv_news_details_content)).getText().toString().contains("火车"));
        assertEquals(3, News.count(detail.findViewById(R.id.rv_news_details_recommend)));
        // Position 0 is comment 1, with 3 likes, and position 1 is comment 2, with 1 like. The hot
        // list is therefore ordered by likes, unlike the full comment list, which puts comment 2
        // first.
        assertEquals("周末出行要提前看好替代巴士的时刻表。",
                ((TextView) comment(detail, 0).findViewById(R.id.tv_news_details_comment_content)).getText().toString());
        assertEquals(2, News.count(detail.findViewById(R.id.rv_news_details_comment)));

        RecyclerView related = detail.findViewById(R.id.rv_news_details_with);
        assertEquals(3, News.count(related));
        // Tapping the first related article must start that article with id 56.
        related.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_item_news).performClick();
        assertEquals("56", shadowOf(detail).getNextStartedActivity().getStringExtra("id"));

        // The more-comments link starts CommentListActivity with type news, the article id and
        // Contants.URL_COMLIST. NewsCommentListTest builds these same extras by hand.
        detail.findViewById(R.id.tv_news_details_more).performClick();
        Intent more = shadowOf(detail).getNextStartedActivity();
        assertEquals(CommentListActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("news", more.getStringExtra("type"));
        assertEquals("60", more.getStringExtra("id"));
        assertEquals(Contants.URL_COMLIST, more.getStringExtra("url"));
    }

    @Test
    public void aCommentIsLikedAndUnliked() {
        Login login = TestSupport.login("阿强");
        NewsDetailActivity detail = open("60");
        // Position 1 is comment 2, with 1 like. A like raises its count to 2 and stores the user's
        // row in news_likes, and a second tap deletes that row and restores 1.
        comment(detail, 1).findViewById(R.id.iv_news_details_comment_zan).performClick();
        toast("点赞成功");
        assertEquals("2", ((TextView) comment(detail, 1).findViewById(R.id.tv_news_details_comment_zan)).getText().toString());
        assertEquals(login.UserId, Store.find("news_likes", "comment_id", "2").get("userid"));

        comment(detail, 1).findViewById(R.id.iv_news_details_comment_zan).performClick();
        toast("取消点赞成功");
        assertEquals("1", ((TextView) comment(detail, 1).findViewById(R.id.tv_news_details_comment_zan)).getText().toString());
        assertEquals(0, Store.table("news_likes").size());
    }

    @Test
    public void aCommentIsWrittenAndAnotherAnswered() {
        TestSupport.login("阿强");
        NewsDetailActivity detail = open("60");
        EditText input = detail.findViewById(R.id.et_news_details_shuru);
        // Tapping the comment field shows the input bar. Sending with an empty input is refused by
        // a toast before any request is made.
        detail.findViewById(R.id.et_news_details_comment).performClick();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_news_details_shuru).getVisibility());
        detail.findViewById(R.id.tv_news_details_send).performClick();
        assertEquals("请先填写评论", ShadowToast.getTextOfLatestToast());

        input.setText("说得好");
        detail.findViewById(R.id.tv_news_details_send).performClick();
        toast("评论成功");
        Map<String, Object> written = Store.find("news_comments", "comment_content", "说得好");
        // A top-level comment is stored with comment_parent 0.
        assertEquals("0", written.get("comment_parent"));
        TextView comments = detail.findViewById(R.id.tv_news_detail_comment);
        // The comment counter is polled because it changes only after the server answers.
        waitUntil(() -> comments.getText().toString().equals("40"));

        // Position 0 is comment 1, so the reply sent next is stored with comment_parent 1.
        comment(detail, 0).findViewById(R.id.tv_news_details_comment_huifu).performClick();
        input.setText("同意");
        detail.findViewById(R.id.tv_news_details_send).performClick();
        toast("回复成功");
        assertEquals("1", Store.find("news_comments", "comment_content", "同意").get("comment_parent"));
    }

    @Test
    public void theMenuCollectsReportsAndShares() {
        Login login = TestSupport.login("阿强");
        NewsDetailActivity detail = open("60");
        // Collecting works as a toggle. The first click stores a news_collects row with post_id
        // 60, and the second click deletes it, leaving the table empty.
        menu(detail, R.id.ll_details_shoucang);
        toast("收藏成功");
        assertEquals("60", Store.find("news_collects", "userid", login.UserId).get("post_id"));
        menu(detail, R.id.ll_details_shoucang);
        toast("取消收藏成功");
        assertEquals(0, Store.table("news_collects").size());

        // Reporting stores a news_reports row for the user with post_id 60.
        menu(detail, R.id.ll_news_details_jubao);
        toast("举报成功");
        assertEquals("60", Store.find("news_reports", "userid", login.UserId).get("post_id"));

        menu(detail, R.id.ll_news_details_weixin);
        // Sharing is checked through the first log entry under the ShareSDK tag. It must name the
        // chosen platform and the article's /news/60.html page.
        ShadowLog.LogItem shared = ShadowLog.getLogsForTag("ShareSDK").get(0);
        assertTrue(shared.msg, shared.msg.contains("Wechat") && shared.msg.contains("/news/60.html"));
    }

    @Test
    public void theTextGrowsAndIsReadAloud() {
        NewsDetailActivity detail = open("60");
        TextView content = detail.findViewById(R.id.tv_news_details_content);
        detail.findViewById(R.id.iv_news_detail_ziti).performClick();
        AlertDialog sizes = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 2 of the size dialog is expected to set the text to 19sp. The expected value is
        // converted to pixels with the screen's own display metrics, so the comparison holds at
        // any density.
        sizes.getListView().performItemClick(null, 2, 2);
        float large = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 19, detail.getResources().getDisplayMetrics());
        assertEquals(large, content.getTextSize(), 0.01);
        TestSupport.settle(50);

        // The voice icon is a toggle: the first click starts reading aloud with one toast, and the
        // second click stops it with another.
        detail.findViewById(R.id.iv_news_detail_yuyin).performClick();
        toast("开始朗读");
        detail.findViewById(R.id.iv_news_detail_yuyin).performClick();
        toast("已停止朗读");
    }

    @Test
    public void writingOrCollectingAsksToLogInFirst() {
        NewsDetailActivity detail = open("60");
        // Logged out, tapping the comment field raises an alert asking the user to log in, and the
        // input bar stays gone.
        detail.findViewById(R.id.et_news_details_comment).performClick();
        android.app.AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请先登录再进行此操作", shadowOf(prompt).getMessage().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_news_details_shuru).getVisibility());
        menu(detail, R.id.ll_details_shoucang);
        // Collecting while logged out raises a new alert instead of reusing the first one. After
        // settling, no news_collects row exists.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() != prompt);
        TestSupport.settle(300);
        assertEquals(0, Store.table("news_collects").size());
    }
}
