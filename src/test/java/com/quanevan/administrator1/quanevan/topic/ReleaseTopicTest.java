/*
 * Tests publishing a post with photos in topic 2 from ReleseaTopicActivity. open builds the screen
 * with the topic id. fill sets the title and content, pick returns image files as the picker's
 * result, and publish taps the toolbar's right text. The tests follow a post from publishing into
 * the store and into the topic's list. They also check the refusals in the order the screen makes
 * them, the toast for an expired login, and that a refused file format leaves the accepted picks
 * in place.
 */
package com.quanevan.administrator1.quanevan.topic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.imagepicker.bean.ImageItem;
import com.quanevan.administrator1.quanevan.Myapplication;
import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.TestSupport;
import com.quanevan.administrator1.quanevan.activity.ReleseaTopicActivity;
import com.quanevan.administrator1.quanevan.activity.TopicDetailsActivity;
import com.quanevan.administrator1.quanevan.bean.Login;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import localserver.Store;

/** Publishing a post with photos in a topic, and the screen's checks. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseTopicTest {

    @Before
    public void setUp() {
        TestSupport.freshServer();
    }

    @Test
    public void publishedPostAppearsInItsTopic() throws Exception {
        TestSupport.login("小红");
        ReleseaTopicActivity release = open();
        fill(release, "兼职推荐", "超市收银，时薪不错");
        pick(release, "a.png");
        publish(release);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        // The dialog appears first, and its message changes to 发布成功 once the post is stored. Only
        // then does the positive button close the screen.
        TestSupport.waitUntil(() -> "发布成功".equals(message.getText().toString()));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.waitUntil(release::isFinishing);
        Map<String, Object> row = Store.find("topic_posts", "post_title", "兼职推荐");
        assertEquals(1, ((List<?>) row.get("pic")).size());

        // Topic 2 is the one open() publishes to, so the new post is the only row listed there.
        Intent intent = new Intent(release, TopicDetailsActivity.class).putExtra("id", "2");
        TopicDetailsActivity topic = Robolectric.buildActivity(TopicDetailsActivity.class, intent).setup().get();
        RecyclerView posts = topic.findViewById(R.id.rv_topic_details);
        TestSupport.waitUntil(() -> posts.getAdapter() != null && posts.getAdapter().getItemCount() == 1);
        assertEquals("兼职推荐", ((TextView) Topics.row(posts, 0).findViewById(R.id.tv_item_topic_fragment_name)).getText().toString());
    }

    @Test
    public void contentTitleLoginAndPhotoAreChecked() {
        ReleseaTopicActivity release = open();
        publish(release);
        // The checks run in this order: content, title, login, then photo. Each assert supplies
        // only what the checks before it need.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        fill(release, "", "内容");
        publish(release);
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        fill(release, "标题", "内容");
        publish(release);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        TestSupport.login("小红");
        // A new screen is opened after logging in, because the earlier one was created logged out.
        release = open();
        fill(release, "标题", "内容");
        publish(release);
        assertEquals("请选择发布照片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anExpiredLoginIsTold() throws Exception {
        Login login = TestSupport.login("小红");
        // Keeps the user id but replaces the token with one the server refuses.
        Myapplication.saveLogin(new Login(login.UserId, "expired", "0", "小红"));
        ReleseaTopicActivity release = open();
        fill(release, "标题", "内容");
        pick(release, "a.png");
        publish(release);
        TestSupport.waitUntil(() -> "登录状态过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // The refused request stores no post.
        assertEquals(0, Store.table("topic_posts").size());
    }

    @Test
    public void aRefusedPickBeforeAGoodOneKeepsTheGoodOne() throws Exception {
        ReleseaTopicActivity release = open();
        pick(release, "a.gif", "b.png");
        assertEquals("文件格式不支持", ShadowToast.getTextOfLatestToast());
        RecyclerView strip = release.findViewById(R.id.hlv_release_topic);
        // Two items: the png that was kept, plus the add tile at the end. The gif was refused with
        // the format toast.
        assertEquals(2, strip.getAdapter().getItemCount());
    }

    /** As the topic's top bar opens it, for the topic with sess_id 2. */
    private static ReleseaTopicActivity open() {
        // Uses the same topic id "2" that publishedPostAppearsInItsTopic opens to find the new
        // post.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReleseaTopicActivity.class).putExtra("id", "2");
        return Robolectric.buildActivity(ReleseaTopicActivity.class, intent).setup().get();
    }

    private static void fill(ReleseaTopicActivity release, String title, String content) {
        ((EditText) release.findViewById(R.id.et_relesea_topic_title)).setText(title);
        ((EditText) release.findViewById(R.id.et_relesea_topic_content)).setText(content);
    }

    private static void publish(ReleseaTopicActivity release) {
        release.findViewById(R.id.tb_release_topic).findViewById(R.id.tb_right_tv).performClick();
    }

    /** Taps the add tile and hands the screen the picker's answer: image files written to the cache dir. */
    private static void pick(ReleseaTopicActivity release, String... names) throws Exception {
        RecyclerView strip = release.findViewById(R.id.hlv_release_topic);
        // The last item of the strip is the add tile.
        Topics.row(strip, strip.getAdapter().getItemCount() - 1).findViewById(R.id.iv_release_goods_pic).performClick();
        // The screen starts the picker for a result, so the intent comes from
        // getNextStartedActivityForResult. receiveResult needs that same intent to match the
        // request.
        Intent picker = shadowOf(release).getNextStartedActivityForResult().intent;
        ArrayList<ImageItem> items = new ArrayList<>();
        for (String name : names) {
            items.add(TestSupport.image(release, name));
        }
        // The items go under extra_result_items, with 1004 as the result code.
        shadowOf(release).receiveResult(picker, 1004, new Intent().putExtra("extra_result_items", items));
    }
}
