/*
 * Robolectric tests for MyCollectPost in its two modes, chosen by the type extra: the user's own
 * posts and collected posts. Tapping one of my posts must start that kind's edit screen with the
 * post's id. The edit screen loads the post from the server, and its pin, save and delete actions
 * change the stored row. Updates to jobs, businesses and services go through the private update
 * helper, and the private only helper proves that an update replaced the row rather than adding a
 * new one. A collected post must open its detail screen marked as collected.
 */
package com.quanevan.administrator1.quanevan.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.TestSupport;
import com.quanevan.administrator1.quanevan.activity.BusinessDetailsActivity;
import com.quanevan.administrator1.quanevan.activity.BusinessReleaseActivity;
import com.quanevan.administrator1.quanevan.activity.MarketRelseaseActivity;
import com.quanevan.administrator1.quanevan.activity.MyCollectPost;
import com.quanevan.administrator1.quanevan.activity.ReleaseLifeOtherActivity;
import com.quanevan.administrator1.quanevan.activity.ReleaseRecruitActivity;
import com.quanevan.administrator1.quanevan.bean.Login;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import localserver.Store;

/** My posts open their edit screens (save, pin, delete); collected posts (any kind) open their details. */
@RunWith(RobolectricTestRunner.class)
public class MyPostsTest {

    @Before
    public void setUp() {
        TestSupport.freshServer();
    }

    @Test
    public void myPostOpensItsEditScreenThatSavesPinsAndDeletes() throws Exception {
        Login me = TestSupport.login("卖家");
        // Two posts of different kinds are seeded, so the list must show both a job and a market
        // item.
        Life.post("Home/Recruit/addRecruit", "recid", me, "title", "招聘司机");
        String id = Life.post("Home/Market/addMarket", "mid", me, "title", "旧电视", "price", "60", "product", "家电/电脑",
                "source", "个人", "detail", "能用", "email", "m@example.com", "phone", "0412000777");
        RecyclerView rows = myCollect("我的帖子");
        TestSupport.waitUntil(() -> Life.count(rows) == 2);
        // The order of the two rows is not assumed; the market row is found by its title.
        int row = "旧电视".equals(Life.text(Life.row(rows, 0), R.id.tv_post_title)) ? 0 : 1;
        Life.tap(Life.row(rows, row).findViewById(R.id.rl_my_post));
        // The row's context is the MyCollectPost activity itself, so its shadow holds the Intent
        // that the tap fired.
        Intent open = shadowOf((MyCollectPost) rows.getContext()).getNextStartedActivity();
        assertEquals(MarketRelseaseActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(id, open.getStringExtra("id"));

        MarketRelseaseActivity edit = Robolectric.buildActivity(MarketRelseaseActivity.class, open).setup().get();
        EditText title = edit.findViewById(R.id.et_release_life_market);
        // The edit screen fills its fields asynchronously from the id extra, so the test waits for
        // the stored title to appear.
        TestSupport.waitUntil(() -> "旧电视".equals(title.getText().toString()));
        Life.tap(edit, R.id.tb_right_iv);
        Life.tap(Life.popup(edit, "popWindow").findViewById(R.id.rl_sticky));
        TestSupport.waitUntil(() -> "置顶成功".equals(ShadowToast.getTextOfLatestToast()));
        // Pinning through the popup must set the row's sticky column.
        assertNotNull(Store.find("markets", "mid", id).get("sticky"));
        title.setText("旧电视便宜卖");
        RecyclerView photos = edit.findViewById(R.id.hlv_release_life_market);
        // The images are captured before editing; adding a picture at the last row and then
        // removing that row must leave imgs unchanged.
        Object imgs = Store.find("markets", "mid", id).get("imgs");
        int tile = Life.count(photos) - 1;
        Life.pick(edit, Life.row(photos, tile).findViewById(R.id.iv_release_goods_pic), TestSupport.image(edit, "tv.png"));
        Life.tap(Life.row(photos, tile).findViewById(R.id.iv_release_remove));
        Life.address(edit, R.id.rl_release_market_address, "Eastwood NSW 2122");
        Life.tap(edit, R.id.bt_release_life_market);
        Life.press(Life.dialogSaying("发布成功"), AlertDialog.BUTTON_POSITIVE);
        // The save must keep source as 个人 and the images as captured even though the form never
        // touched them, and only() proves that saving did not create a second market row.
        assertEquals(List.of("旧电视便宜卖", "个人", imgs), List.of(only("markets", "mid", id).get("title"),
                Store.find("markets", "mid", id).get("source"), Store.find("markets", "mid", id).get("imgs")));

        MarketRelseaseActivity again = Robolectric.buildActivity(MarketRelseaseActivity.class, open).setup().get();
        // Delete needs the loaded post, so the test waits for the screen's bean field to be set
        // before opening the menu.
        TestSupport.waitUntil(() -> ReflectionHelpers.getField(again, "bean") != null);
        Life.tap(again, R.id.tb_right_iv);
        Life.tap(Life.popup(again, "popWindow").findViewById(R.id.rl_delete));
        Life.press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        // The screen finishes only after the deletion succeeds, and then the row must be gone from
        // the table.
        TestSupport.waitUntil(again::isFinishing);
        assertEquals(null, Store.find("markets", "mid", id));
    }

    @Test
    public void updatingAJobABusinessOrAServiceKeepsThePost() throws Exception {
        Login me = TestSupport.login("老板");
        String job = Life.post("Home/Recruit/addRecruit", "recid", me, "title", "招聘司机", "salary", "25", "linkman", "王",
                "detail", "急", "email", "w@example.com", "phone", "0412000888", "type_work", "全职", "profession", "物流",
                "experience", "1年");
        String shop = Life.post("Home/Business/addBusiness", "busid", me, "title", "洗衣店转让", "linkman", "王",
                "detail", "急", "email", "w@example.com", "phone", "0412000888", "profession", "零售");
        Life.send("home/service/upload_service_info", me, "title", "除蟑螂", "class_name", "除虫");
        // Life.send returns the response map rather than an id, so the new service's id is looked
        // up by its title in the services table.
        String service = String.valueOf(Store.find("services", "ser_title", "除蟑螂").get("ser_id"));
        update(ReleaseRecruitActivity.class, job, R.id.et_release_life_recruit_recruit, R.id.rl_release_recruit_address,
                R.id.bt_release_life_recruit);
        update(BusinessReleaseActivity.class, shop, R.id.et_release_life_business, R.id.rl_release_business_address,
                R.id.bt_release_life_business);
        // An address id of 0 tells update to skip the address step, which the service form does
        // not have.
        update(ReleaseLifeOtherActivity.class, service, R.id.et_release_life_other_title, 0,
                R.id.bt_release_life_other);
        // Each title gains a "2", class_name stays 除虫, and only() proves each table still holds
        // just the one original post.
        assertEquals(List.of("招聘司机2", "洗衣店转让2", "除蟑螂2", "除虫"), List.of(only("recruits", "recid", job).get("title"),
                only("businesses", "busid", shop).get("title"), only("services", "ser_id", service).get("ser_title"),
                Store.find("services", "ser_id", service).get("class_name")));
    }

    /** Opens the post's edit screen as my posts does, adds "2" to the title, picks the address again and taps 更新. */
    private static void update(Class<? extends Activity> screen, String id, int title, int address, int button) {
        // These extras match what my posts sends; category is left empty.
        Activity edit = Robolectric.buildActivity(screen, new Intent().putExtra("type", "edit").putExtra("id", id)
                .putExtra("category", "")).setup().get();
        EditText text = edit.findViewById(title);
        // The test waits until the loaded title is non-empty, because appending earlier would add
        // "2" to a field the load then overwrites.
        TestSupport.waitUntil(() -> text.length() > 0);
        text.append("2");
        if (address != 0) {
            Life.address(edit, address, "Eastwood NSW 2122");
        }
        Life.tap(edit, button);
        // The success dialog is waited for but not pressed.
        Life.dialogSaying("发布成功");
    }

    /** The table's only post, which must have the id. */
    private static Map<String, Object> only(String table, String idKey, String id) {
        // The whole id list is compared with a one-element list, so an empty table, a second row
        // or a different id all fail.
        assertEquals(List.of(id), Store.table(table).stream().map(p -> p.get(idKey)).collect(Collectors.toList()));
        return Store.table(table).get(0);
    }

    @Test
    public void collectedPostOpensItsDetail() throws Exception {
        Login owner = TestSupport.login("店主");
        String id = Life.post("Home/Business/addBusiness", "busid", owner, "title", "洗衣店转让");
        Login me = TestSupport.login("买家");
        // Collects post id 1 of the car kind besides the business; statuses are compared as Long
        // values.
        assertEquals(200L, Life.send("Home/Car/car_collect", me, "postid", "1").get("status"));
        assertEquals(200L, Life.send("Home/Business/business_collect", me, "postid", id).get("status"));
        RecyclerView rows = myCollect("帖子收藏");
        TestSupport.waitUntil(() -> Life.count(rows) == 2);
        int row = "洗衣店转让".equals(Life.text(Life.row(rows, 0), R.id.tv_post_title)) ? 0 : 1;
        Life.tap(Life.row(rows, row).findViewById(R.id.rl_my_post));
        Intent open = shadowOf((MyCollectPost) rows.getContext()).getNextStartedActivity();
        assertEquals(BusinessDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(id, open.getStringExtra("id"));
        // A post opened from the collected list must arrive marked isCollected yes.
        assertTrue("yes".equals(open.getStringExtra("isCollected")));
    }

    /** MyCollectPost as the Me tab opens it, and its list. */
    private static RecyclerView myCollect(String type) {
        // The type extra selects which list the screen shows.
        MyCollectPost screen = Robolectric.buildActivity(MyCollectPost.class, new Intent().putExtra("type", type))
                .setup().get();
        return screen.findViewById(R.id.rv_my_collect);
    }
}
