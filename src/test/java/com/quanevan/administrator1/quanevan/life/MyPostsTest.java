package com.quanevan.administrator1.quanevan.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.TestSupport;
import com.quanevan.administrator1.quanevan.activity.BusinessDetailsActivity;
import com.quanevan.administrator1.quanevan.activity.MarketRelseaseActivity;
import com.quanevan.administrator1.quanevan.activity.MyCollectPost;
import com.quanevan.administrator1.quanevan.bean.Login;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;


import localserver.Store;

/** Job 6: my posts open their edit screens (save, pin, delete); collected posts (any kind) open their details. */
@RunWith(RobolectricTestRunner.class)
public class MyPostsTest {

    @Before
    public void setUp() {
        TestSupport.freshServer();
    }

    @Test
    public void myPostOpensItsEditScreenThatSavesPinsAndDeletes() throws Exception {
        Login me = TestSupport.login("卖家");
        Life.post("Home/Recruit/addRecruit", "recid", me, "title", "招聘司机");
        String id = Life.post("Home/Market/addMarket", "mid", me, "title", "旧电视", "price", "60", "product", "家电/电脑",
                "source", "个人", "detail", "能用", "email", "m@example.com", "phone", "0412000777");
        RecyclerView rows = myCollect("我的帖子");
        TestSupport.waitUntil(() -> Life.count(rows) == 2);
        int row = "旧电视".equals(Life.text(Life.row(rows, 0), R.id.tv_post_title)) ? 0 : 1;
        Life.tap(Life.row(rows, row).findViewById(R.id.rl_my_post));
        Intent open = shadowOf((MyCollectPost) rows.getContext()).getNextStartedActivity();
        assertEquals(MarketRelseaseActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(id, open.getStringExtra("id"));

        MarketRelseaseActivity edit = Robolectric.buildActivity(MarketRelseaseActivity.class, open).setup().get();
        EditText title = edit.findViewById(R.id.et_release_life_market);
        TestSupport.waitUntil(() -> "旧电视".equals(title.getText().toString()));
        Life.tap(edit, R.id.tb_right_iv);
        Life.tap(Life.popup(edit, "popWindow").findViewById(R.id.rl_sticky));
        TestSupport.waitUntil(() -> "置顶成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(Store.find("markets", "mid", id).get("sticky"));
        title.setText("旧电视便宜卖");
        Life.address(edit, R.id.rl_release_market_address, "Eastwood NSW 2122");
        Life.tap(edit, R.id.bt_release_life_market);
        Life.press(Life.dialogSaying("发布成功"), AlertDialog.BUTTON_POSITIVE);
        assertEquals("个人", Store.find("markets", "title", "旧电视便宜卖").get("source"));

        MarketRelseaseActivity again = Robolectric.buildActivity(MarketRelseaseActivity.class, open).setup().get();
        TestSupport.waitUntil(() -> ReflectionHelpers.getField(again, "bean") != null);
        Life.tap(again, R.id.tb_right_iv);
        Life.tap(Life.popup(again, "popWindow").findViewById(R.id.rl_delete));
        Life.press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        TestSupport.waitUntil(again::isFinishing);
        assertEquals(null, Store.find("markets", "mid", id));
    }

    @Test
    public void collectedPostOpensItsDetail() throws Exception {
        Login owner = TestSupport.login("店主");
        String id = Life.post("Home/Business/addBusiness", "busid", owner, "title", "洗衣店转让");
        Login me = TestSupport.login("买家");
        assertEquals(200L, Life.send("Home/Car/car_collect", me, "postid", "1").get("status"));
        assertEquals(200L, Life.send("Home/Business/business_collect", me, "postid", id).get("status"));
        RecyclerView rows = myCollect("帖子收藏");
        TestSupport.waitUntil(() -> Life.count(rows) == 2);
        int row = "洗衣店转让".equals(Life.text(Life.row(rows, 0), R.id.tv_post_title)) ? 0 : 1;
        Life.tap(Life.row(rows, row).findViewById(R.id.rl_my_post));
        Intent open = shadowOf((MyCollectPost) rows.getContext()).getNextStartedActivity();
        assertEquals(BusinessDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(id, open.getStringExtra("id"));
        assertTrue("yes".equals(open.getStringExtra("isCollected")));
    }

    /** MyCollectPost as the Me tab opens it, and its list. */
    private static RecyclerView myCollect(String type) {
        MyCollectPost screen = Robolectric.buildActivity(MyCollectPost.class, new Intent().putExtra("type", type))
                .setup().get();
        return screen.findViewById(R.id.rv_my_collect);
    }
}
