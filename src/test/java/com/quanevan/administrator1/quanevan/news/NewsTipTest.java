/*
 * Tests sending a news tip from the home tab's 爆料 button. openFromHome checks the button's label
 * and that it starts ReleaseNewsActivity. pick taps the strip's add tile and returns image items
 * to the screen as the picker's result. send fills the title and text and taps the send button.
 * One test follows a good tip into the news_tips table and through the success dialog until the
 * screen closes. The other walks through the refusals in the order the screen checks them.
 */
package com.quanevan.administrator1.quanevan.news;

import static com.quanevan.administrator1.quanevan.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.TestSupport;
import com.quanevan.administrator1.quanevan.activity.MainActivity;
import com.quanevan.administrator1.quanevan.activity.ReleaseNewsActivity;
import com.quanevan.administrator1.quanevan.bean.Login;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import localserver.Store;

/** A news tip ("爆料") with photos, opened from the home tab's top bar. */
@RunWith(RobolectricTestRunner.class)
public class NewsTipTest {

    @Before
    public void setUp() throws Exception {
        News.fresh();
    }

    private static ReleaseNewsActivity openFromHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView tip = main.findViewById(R.id.tb_home).findViewById(R.id.tb_right_tv);
        assertEquals("爆料", tip.getText().toString());
        tip.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ReleaseNewsActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ReleaseNewsActivity.class, next).setup().get();
    }

    /** Taps the add tile and hands back the picker's answer: small real images in the cache dir. */
    private static void pick(ReleaseNewsActivity screen, String... names) throws Exception {
        // The last item of the strip is the add tile. settle lets the strip lay out so that its
        // view holder is not null.
        RecyclerView strip = screen.findViewById(R.id.hlv_release_lease);
        TestSupport.settle(50);
        strip.findViewHolderForAdapterPosition(strip.getAdapter().getItemCount() - 1).itemView
                .findViewById(R.id.iv_release_goods_pic).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertEquals(ImageGridActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<ImageItem> items = new ArrayList<>();
        for (String name : names) {
            // TestSupport.image writes a small image with the given name and wraps it as an
            // ImageItem.
            items.add(TestSupport.image(screen, name));
        }
        // The result carries the items under the extra_result_items key, with 1004 as the result
        // code, answering the intent started for the picker.
        shadowOf(screen).receiveResult(picker, 1004, new Intent().putExtra("extra_result_items", items));
    }

    private static void send(ReleaseNewsActivity screen, String title, String content) {
        ((EditText) screen.findViewById(R.id.et_release_lease_title)).setText(title);
        ((EditText) screen.findViewById(R.id.et_release_lease_context)).setText(content);
        screen.findViewById(R.id.bt_release_lease).performClick();
    }

    @Test
    public void aTipWithPhotosIsSentAndTheScreenCloses() throws Exception {
        Login login = TestSupport.login("阿强");
        ReleaseNewsActivity screen = openFromHome();
        pick(screen, "a.png", "b.jpg");
        send(screen, "Parramatta 路口车祸", "今早八点两车相撞，无人受伤。");
        // The tip is stored asynchronously, so the test waits for the row before reading it.
        waitUntil(() -> Store.table("news_tips").size() == 1);
        Map<String, Object> tip = Store.table("news_tips").get(0);
        assertEquals(login.UserId, tip.get("userid"));
        assertEquals("今早八点两车相撞，无人受伤。", tip.get("content"));
        // Both picked files end up as photos of the one tip.
        assertEquals(2, ((List<?>) tip.get("photos")).size());

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        // The dialog appears before the result arrives, and its message changes to 爆料成功
        // afterwards. Only the positive button then closes the screen.
        waitUntil(() -> "爆料成功".equals(message.getText().toString()));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(screen::isFinishing);
    }

    @Test
    public void aTipNeedsALoginPhotosATitleAndAText() throws Exception {
        ReleaseNewsActivity loggedOut = openFromHome();
        // The screen opened while logged out refuses first on login.
        send(loggedOut, "标题", "内容");
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        TestSupport.login("阿强");
        // After logging in, a new screen is opened, because the earlier one was created logged
        // out.
        ReleaseNewsActivity screen = openFromHome();
        send(screen, "标题", "内容");
        assertEquals("请选择上传照片", ShadowToast.getTextOfLatestToast());
        pick(screen, "a.png");
        // A title holding only a space counts as empty. This check comes only after a photo is
        // picked.
        send(screen, " ", "内容");
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        send(screen, "标题", "");
        // This refusal is waited for instead of asserted at once.
        waitUntil(() -> "内容为空".equals(ShadowToast.getTextOfLatestToast()));
        // None of the refused sends stored a tip.
        assertEquals(0, Store.table("news_tips").size());
    }
}
