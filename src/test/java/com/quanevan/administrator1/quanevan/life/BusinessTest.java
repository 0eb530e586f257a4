/*
 * Robolectric tests of the business-for-sale section, driven through the shared Life helpers
 * against a server reset before each test. One test fills in the release form with pickers and
 * checks the stored row. Another seeds twelve posts to check paging, the profession search and the
 * detail's collect and comment actions. A third opens the details of an id that does not exist on
 * three detail screens.
 */
package com.quanevan.administrator1.quanevan.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.TestSupport;
import com.quanevan.administrator1.quanevan.activity.BusinessDetailsActivity;
import com.quanevan.administrator1.quanevan.activity.BusinessListActivity;
import com.quanevan.administrator1.quanevan.activity.BusinessReleaseActivity;
import com.quanevan.administrator1.quanevan.activity.BusinessSearchActivity;
import com.quanevan.administrator1.quanevan.activity.MarketDetailsActivity;
import com.quanevan.administrator1.quanevan.activity.RecruitDetailsActivity;
import com.quanevan.administrator1.quanevan.bean.Login;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import localserver.Store;

/** Publish a business for sale with photos, search and page, the business's detail. */
@RunWith(RobolectricTestRunner.class)
public class BusinessTest {

    @Before
    public void setUp() {
        TestSupport.freshServer();
    }

    @Test
    public void publishWithPhotos() throws Exception {
        TestSupport.login("店主");
        // The release screen is built from the intent the list started, so it receives whatever
        // extras the list passes.
        BusinessListActivity list = Robolectric.setupActivity(BusinessListActivity.class);
        Life.tap(list, R.id.iv_activity_release);
        BusinessReleaseActivity form = Robolectric.buildActivity(BusinessReleaseActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        RecyclerView photos = form.findViewById(R.id.hlv_release_life_business);
        // Two images are picked for the first photo tile. The stored row is later expected to hold
        // one image.
        Life.pick(form, Life.row(photos, 0).findViewById(R.id.iv_release_goods_pic), TestSupport.image(form, "sign.gif"),
                TestSupport.image(form, "shop.png"));
        Life.type(form, R.id.et_release_life_business, "奶茶店转让");
        // The address goes through the Places step and AddressDetailsActivity. The row's locality
        // is later "Burwood", the suburb part of the typed "Burwood NSW 2134".
        Life.address(form, R.id.rl_release_business_address, "Burwood NSW 2134");
        Life.type(form, R.id.et_release_business_salary, "120000");
        Life.type(form, R.id.et_release_life_business_context, "客流稳定");
        Life.type(form, R.id.et_release_business_name, "李女士");
        Life.type(form, R.id.et_release_business_email, "li@example.com");
        Life.type(form, R.id.et_release_business_phone, "0412000444");
        Life.choose(form, R.id.rl_release_business_profession, "餐饮服务");
        Life.tap(form, R.id.bt_release_life_business);

        // Waits until the upload dialog says the post succeeded, then reads the newest businesses
        // row. Its source is "中介" although no field set it, and it has no weixin key because no
        // WeChat id was typed.
        AlertDialog dialog = Life.dialogSaying("发布成功");
        Map<String, Object> shop = Store.table("businesses").get(0);
        assertEquals("奶茶店转让", shop.get("title"));
        assertEquals("餐饮服务", shop.get("profession"));
        assertEquals("中介", shop.get("source"));
        assertEquals("Burwood", shop.get("locality"));
        assertEquals(1, ((List<?>) shop.get("imgs")).size());
        assertFalse(shop.containsKey("weixin"));
        // Confirming the success dialog closes the release form.
        Life.press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals(true, form.isFinishing());
    }

    @Test
    public void searchStartsItsPagesAfreshAndTheDetailCollectsAndComments() throws Exception {
        Login owner = TestSupport.login("店主");
        // Seeds eleven restaurant posts priced 50000 and one retail post: twelve businesses,
        // eleven of them in the restaurant profession.
        for (int i = 1; i <= 11; i++) {
            Life.post("Home/Business/addBusiness", "busid", owner, "title", "餐馆" + i, "profession", "餐饮服务",
                    "price", "50000");
        }
        Life.post("Home/Business/addBusiness", "busid", owner, "title", "便利店", "profession", "零售服务/销售");
        BusinessListActivity list = Robolectric.setupActivity(BusinessListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_life_other);
        BGARefreshLayout refresh = list.findViewById(R.id.bga_rl_business);
        // The first page shows 10 rows and loading more brings in the other 2, for 12 in all.
        TestSupport.waitUntil(() -> Life.count(rows) == 10);
        refresh.beginLoadingMore();
        TestSupport.waitUntil(() -> Life.count(rows) == 12);

        Life.tap(list, R.id.tb_right_iv);
        Intent open = shadowOf(list).getNextStartedActivity();
        BusinessSearchActivity search = Robolectric.buildActivity(BusinessSearchActivity.class, open).setup().get();
        Life.choose(search, R.id.rl_release_business_profession, "餐饮服务");
        Life.tap(search, R.id.bt_release_life_business);
        // The search screen's result is handed back to the list by hand. The list restarts paging
        // for the restaurant profession: 10 rows, then 11 after loading more. Ending at 11 rather
        // than 21 shows the old rows were dropped.
        shadowOf(list).receiveResult(open, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        TestSupport.waitUntil(() -> Life.count(rows) == 10);
        refresh.beginLoadingMore();
        TestSupport.waitUntil(() -> Life.count(rows) == 11);

        // Row 0 is "餐馆11", the last one posted. The detail is opened after logging in as a second
        // user, so the collect and the comment come from a buyer, not the owner.
        Life.tap(Life.row(rows, 0).findViewById(R.id.rl_business_list));
        Intent next = shadowOf(list).getNextStartedActivity();
        TestSupport.login("买家");
        BusinessDetailsActivity detail = Robolectric.buildActivity(BusinessDetailsActivity.class, next).setup().get();
        TestSupport.waitUntil(() -> "餐馆11".equals(((TextView) detail.findViewById(R.id.tv_business_detail_title)).getText().toString()));
        // The price is shown with a "$" in front. With no WeChat id posted, a placeholder text is
        // shown instead.
        assertEquals("$50000", ((TextView) detail.findViewById(R.id.tv_business_price)).getText().toString());
        assertEquals("暂未提供微信", ((TextView) detail.findViewById(R.id.tv_business_detail_weixin)).getText().toString());
        Life.tap(detail, R.id.tb_right_iv);
        // The collect action sits in the popup held in the detail's "popWindow" field, which the
        // toolbar's right icon opens.
        Life.tap(Life.popup(detail, "popWindow").findViewById(R.id.ll_details_shoucang));
        TestSupport.waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        Life.commentAndReply(detail, "月租多少", "八千");
    }

    /** A business, item or job that is gone leaves the detail empty: locate, share and call ask to wait. */
    @Test
    public void detailsThatAreGoneAskToWait() {
        // The same checks run on three detail screens, each opened with id "999". No such post
        // exists on the freshly reset server.
        for (Class<? extends Activity> screen : List.of(BusinessDetailsActivity.class, MarketDetailsActivity.class,
                RecruitDetailsActivity.class)) {
            Activity detail = Robolectric.buildActivity(screen, new Intent().putExtra("id", "999")).setup().get();
            // Gives the failing detail load time to finish before the buttons are tapped.
            TestSupport.settle(300);
            Life.tap(detail, R.id.bt_dingwei);
            assertEquals(screen.getSimpleName(), "请稍等片刻", ShadowToast.getTextOfLatestToast());
            Life.tap(detail, R.id.tb_right_iv);
            // Clearing toasts before each popup action makes sure the next assertion sees the
            // toast from that action, not the previous one.
            ShadowToast.reset();
            Life.tap(Life.popup(detail, "popWindow").findViewById(R.id.ll_news_details_weixin));
            assertEquals(screen.getSimpleName(), "请稍等片刻", ShadowToast.getTextOfLatestToast());
            Life.tap(detail, R.id.ll_phone_call);
            ShadowToast.reset();
            // The call action goes through a second popup held in the "window" field.
            Life.tap(Life.popup(detail, "window").findViewById(R.id.tv_news_pop_leibie));
            assertEquals(screen.getSimpleName(), "请稍等片刻", ShadowToast.getTextOfLatestToast());
        }
    }
}
