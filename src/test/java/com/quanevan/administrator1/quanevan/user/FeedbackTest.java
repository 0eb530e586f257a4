/*
 * Runs FeedbackActivity against the local server. A logged-in user's feedback with picked pictures
 * is stored in the server's feedback table. A logged-out user is sent toward LoginActivity
 * instead, and an empty title or empty content is refused with a toast. UserSupport helpers do the
 * typing, clicks, image picking and dialog buttons.
 */
package com.quanevan.administrator1.quanevan.user;

import static com.quanevan.administrator1.quanevan.user.UserSupport.click;
import static com.quanevan.administrator1.quanevan.user.UserSupport.started;
import static com.quanevan.administrator1.quanevan.user.UserSupport.toast;
import static com.quanevan.administrator1.quanevan.user.UserSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lzy.imagepicker.ui.ImageGridActivity;
import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.TestSupport;
import com.quanevan.administrator1.quanevan.activity.FeedbackActivity;
import com.quanevan.administrator1.quanevan.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import localserver.Store;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Before
    public void setUp() throws Exception {
        UserSupport.fresh();
    }

    @Test
    public void feedbackWithPicturesReachesTheServer() throws Exception {
        Map<String, Object> jo = UserSupport.account("Jo", "0412000777", "", "secret12");
        UserSupport.logIn(jo);
        FeedbackActivity feedback = Robolectric.setupActivity(FeedbackActivity.class);
        RecyclerView pictures = feedback.findViewById(R.id.rv_feedback);
        // Tapping the first picture cell starts the image picker. After two files are picked, the
        // list holds three items, one more than the number of pictures.
        pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_release_goods_pic).performClick();
        UserSupport.pick(feedback, started(feedback, ImageGridActivity.class), "a.png", "b.png");
        assertEquals(3, pictures.getAdapter().getItemCount());
        type(feedback, R.id.et_feedback, "闪退");
        type(feedback, R.id.et_feedback_content, "打开新闻就闪退");
        click(feedback, R.id.bt_feedback);
        // Polls until the server has stored a feedback row, then reads that row.
        TestSupport.waitUntil(() -> !Store.table("feedback").isEmpty());
        Map<String, Object> row = Store.table("feedback").get(0);
        assertEquals(jo.get("id"), row.get("userid"));
        assertEquals("打开新闻就闪退", row.get("content"));
        // The stored row holds two photos, matching the two picked files and not the three list
        // items.
        assertEquals(2, ((List<?>) row.get("photos")).size());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The confirmation text is polled on the latest dialog. Pressing its positive button must
        // then finish the screen.
        TestSupport.waitUntil(() -> "已收到您的反馈，非常感谢您的支持".equals(message.getText().toString()));
        UserSupport.press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void loggedOutFeedbackAsksToLogIn() {
        FeedbackActivity feedback = Robolectric.setupActivity(FeedbackActivity.class);
        type(feedback, R.id.et_feedback, "闪退");
        type(feedback, R.id.et_feedback_content, "打开新闻就闪退");
        click(feedback, R.id.bt_feedback);
        // Submitting while logged out shows a dialog whose positive button starts LoginActivity,
        // and nothing reaches the server.
        UserSupport.press(DialogInterface.BUTTON_POSITIVE);
        started(feedback, LoginActivity.class);
        assertTrue(Store.table("feedback").isEmpty());
    }

    @Test
    public void titleAndContentAreRequired() {
        UserSupport.logIn(UserSupport.account("Jo", "0412000777", "", "secret12"));
        FeedbackActivity feedback = Robolectric.setupActivity(FeedbackActivity.class);
        // The title is checked before the content: with both empty only the title toast shows, and
        // the content toast appears once a title is typed.
        click(feedback, R.id.bt_feedback);
        toast("标题不能为空");
        type(feedback, R.id.et_feedback, "闪退");
        click(feedback, R.id.bt_feedback);
        toast("内容不能为空");
    }
}
