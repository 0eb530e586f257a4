/*
 * Tests the post detail screen with its discussions. setUp resets the server, logs in an author
 * and publishes the post 押金被扣 in topic 3, keeping its id. Helpers then add discussions and replies
 * directly to the store as that author. Each test sets who is logged in, opens PostDetailsActivity
 * with the post id, and waits on count until the discussions have loaded. It then checks writing,
 * replying, liking, following and the refusals for a missing login or missing text.
 */
package com.quanevan.administrator1.quanevan.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanevan.administrator1.quanevan.Myapplication;
import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.TestSupport;
import com.quanevan.administrator1.quanevan.activity.PostDetailsActivity;
import com.quanevan.administrator1.quanevan.bean.Login;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import localserver.Store;

/** A post's detail with its discussions; write, reply, like and follow. */
@RunWith(RobolectricTestRunner.class)
public class PostDetailsTest {
    private Login author;
    /**
     * The id returned by Topics.post. open() passes it to the screen, and follow checks look it up
     * in post_follows.
     */
    private String postId;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshServer();
        author = TestSupport.login("作者");
        postId = Topics.post(author, "3", "押金被扣");
    }

    @Test
    public void writeADiscussionAndReplyToIt() {
        TestSupport.login("读者");
        PostDetailsActivity post = open();
        RecyclerView discussions = post.findViewById(R.id.rv_post_details_discuss);
        // count gives -1 while there is no adapter, so waiting for 0 separates "loaded and empty"
        // from "not loaded yet".
        TestSupport.waitUntil(() -> count(discussions) == 0);
        assertEquals("押金被扣", text(post, R.id.tv_post_details_title));
        // The post published in setUp has one picture.
        assertEquals(1, ((RecyclerView) post.findViewById(R.id.rv_post_details_pic)).getAdapter().getItemCount());
        // With no discussions, the empty-state text is visible.
        assertEquals(View.VISIBLE, post.findViewById(R.id.tv_post_details_wu).getVisibility());

        send(post, "合同要看清");
        TestSupport.waitUntil(() -> count(discussions) == 1);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // Tapping a discussion's reply icon makes the next send a reply to that discussion instead
        // of a new discussion.
        Topics.row(discussions, 0).findViewById(R.id.iv_replay_discuss_xinxi).performClick();
        RecyclerView.Adapter<?> before = discussions.getAdapter();
        send(post, "同意");
        // After a reply the screen installs a new adapter, so the test waits for the adapter to
        // change.
        TestSupport.waitUntil(() -> discussions.getAdapter() != before);
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
        // A reply line reads as the name, a colon, then the text.
        assertEquals("读者:同意", reply(discussions, 0, 0));
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void aRowBoundAheadListsItsOwnReplies() throws Exception {
        discussWithReply("第一条", "回复一");
        discussWithReply("第二条", "回复二", "回复三");
        PostDetailsActivity post = open();
        RecyclerView discussions = post.findViewById(R.id.rv_post_details_discuss);
        TestSupport.waitUntil(() -> count(discussions) == 2);
        // Row 1 being shown means both discussions are on screen.
        assertTrue(Topics.row(discussions, 1).isShown());
        // RecyclerView may bind the next row (prefetch) before the first row's replies are laid out.
        RecyclerView.Adapter adapter = discussions.getAdapter();
        RecyclerView.ViewHolder first = adapter.createViewHolder(discussions, 0);
        adapter.bindViewHolder(first, 0);
        // Binding row 1 into a second holder after row 0 copies what prefetch does. Row 0 must
        // still list its own two replies, which makes it the second discussion (回复二, 回复三) and not
        // the first one with a single reply.
        adapter.bindViewHolder(adapter.createViewHolder(discussions, 0), 1);
        RecyclerView replies = first.itemView.findViewById(R.id.rv_replay_discuss);
        assertEquals(2, replies.getAdapter().getItemCount());
    }

    @Test
    public void likeAndUnlikeFlipTheIcon() throws Exception {
        discussWithReply("第一条", "回复一");
        Login reader = TestSupport.login("读者");
        PostDetailsActivity post = open();
        RecyclerView discussions = post.findViewById(R.id.rv_post_details_discuss);
        TestSupport.waitUntil(() -> count(discussions) == 1);
        ImageView like = Topics.row(discussions, 0).findViewById(R.id.iv_replay_discuss_zan);
        like.performClick();
        // The icon changes at once on the click, before the request's toast arrives.
        assertEquals(R.mipmap.zan1, shadowOf(like.getDrawable()).getCreatedFromResId());
        TestSupport.waitUntil(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(reader.UserId, Store.table("discussion_agrees").get(0).get("userid"));

        // The row is looked up again, because it may have been rebound since the first click.
        like = Topics.row(discussions, 0).findViewById(R.id.iv_replay_discuss_zan);
        like.performClick();
        assertEquals(R.mipmap.zan, shadowOf(like.getDrawable()).getCreatedFromResId());
        TestSupport.waitUntil(() -> "取消点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, Store.table("discussion_agrees").size());
    }

    @Test
    public void followAndUnfollow() {
        TestSupport.login("读者");
        PostDetailsActivity post = open();
        // The follow button is the right-hand text of the post's toolbar.
        TextView follow = post.findViewById(R.id.tb_post_details).findViewById(R.id.tb_right_tv);
        // The label starts out empty until the follow state loads, so the test waits for 关注.
        TestSupport.waitUntil(() -> "关注".equals(follow.getText().toString()));
        follow.performClick();
        TestSupport.waitUntil(() -> "已关注".equals(follow.getText().toString()));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Store.where("post_follows", "post_id", postId).size());
        follow.performClick();
        TestSupport.waitUntil(() -> "关注".equals(follow.getText().toString()));
        assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Store.where("post_follows", "post_id", postId).size());
    }

    @Test
    public void writingNeedsLoginAndText() throws Exception {
        discussWithReply("第一条", "回复一");
        // Saving a null login logs out before the screen is opened.
        Myapplication.saveLogin(null);
        PostDetailsActivity post = open();
        RecyclerView discussions = post.findViewById(R.id.rv_post_details_discuss);
        TestSupport.waitUntil(() -> count(discussions) == 1);
        Topics.row(discussions, 0).findViewById(R.id.iv_replay_discuss_zan).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        send(post, "你好");
        // Without a login, a like is refused with a toast, but sending is refused with an alert
        // dialog.
        assertEquals("请先登录再进行此操作", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        TestSupport.login("读者");
        send(post, " ");
        // Text holding only a space counts as empty.
        assertEquals("请先填写内容", ShadowToast.getTextOfLatestToast());
    }

    /** As a topic's post row opens it. */
    private PostDetailsActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostDetailsActivity.class).putExtra("id", postId);
        return Robolectric.buildActivity(PostDetailsActivity.class, intent).setup().get();
    }

    private void discussWithReply(String discussion, String... replies) throws Exception {
        // The plate helper must return 1 for each write.
        assertEquals(1, Topics.plate("publish_discuss", author, "post_id", postId, "dis_content", discussion));
        // The discussion is looked up by its text, so each text used by a test must be unique.
        String disId = (String) Store.find("post_discussions", "dis_content", discussion).get("dis_id");
        for (String reply : replies) {
            assertEquals(1, Topics.plate("replay_discuss", author, "dis_id", disId, "re_content", reply));
        }
    }

    private static void send(PostDetailsActivity post, String text) {
        ((EditText) post.findViewById(R.id.et_post_details_discuss)).setText(text);
        post.findViewById(R.id.tv_post_details_send).performClick();
    }

    private static String reply(RecyclerView discussions, int row, int line) {
        RecyclerView replies = Topics.row(discussions, row).findViewById(R.id.rv_replay_discuss);
        // Reads the text of reply number line under discussion number row.
        return ((TextView) Topics.row(replies, line).findViewById(R.id.tv)).getText().toString();
    }

    private static String text(PostDetailsActivity post, int id) {
        return ((TextView) post.findViewById(id)).getText().toString();
    }

    private static int count(RecyclerView list) {
        // Returns -1 rather than 0 when there is no adapter, so a wait for 0 does not pass before
        // the load.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }
}
