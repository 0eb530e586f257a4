/*
 * Robolectric tests that drive the market screens and then check both the views and the rows held
 * in Store's tables. Every test logs a seller in first. It seeds posts either through the release
 * form or by posting straight to Home/Market/addMarket with Life.post. Each next screen is built
 * from the exact Intent the previous screen fired, and a search screen's result is handed back to
 * the list by hand. Loads run asynchronously, so the tests wait on a visible condition with
 * TestSupport.waitUntil instead of assuming a load has finished.
 */
package com.quanevan.administrator1.quanevan.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lzy.imagepicker.bean.ImageItem;
import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.TestSupport;
import com.quanevan.administrator1.quanevan.activity.MarkeSearchActivity;
import com.quanevan.administrator1.quanevan.activity.MarketDetailsActivity;
import com.quanevan.administrator1.quanevan.activity.MarketListActivity;
import com.quanevan.administrator1.quanevan.activity.MarketRelseaseActivity;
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

/** Publish a market item with photos, search the market and page, the item's detail. */
@RunWith(RobolectricTestRunner.class)
public class MarketTest {

    @Before
    public void setUp() {
        // Runs before every test so each one starts from empty tables; the later reads of
        // Store.table(...).get(0) rely on the new post being the only row.
        TestSupport.freshServer();
    }

    @Test
    public void publishWithPhotosLandsOnTheMarketList() throws Exception {
        TestSupport.login("卖家");
        MarketListActivity list = Robolectric.setupActivity(MarketListActivity.class);
        Life.tap(list, R.id.iv_activity_release);
        // The form is built from the Intent the release icon started, so it gets whatever extras
        // the list attached.
        MarketRelseaseActivity form = Robolectric.buildActivity(MarketRelseaseActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        RecyclerView photos = form.findViewById(R.id.hlv_release_life_market);
        ImageItem kept = TestSupport.image(form, "a.png");
        // Four images, one of them a gif, are picked into the first tile; after one row is removed
        // the test expects 3 photo rows on screen and 2 images stored with the post.
        Life.pick(form, Life.row(photos, 0).findViewById(R.id.iv_release_goods_pic),
                TestSupport.image(form, "moving.gif"), kept, TestSupport.image(form, "b.png"), TestSupport.image(form, "c.png"));
        // Which photo sits in row 1 is not checked, only the row count that results.
        Life.tap(Life.row(photos, 1).findViewById(R.id.iv_release_remove));
        assertEquals(3, Life.count(photos));
        Life.type(form, R.id.et_release_life_market, "九成新手机");
        // Only the suburb part of the chosen address is expected in the stored locality column, as
        // the check below shows.
        Life.address(form, R.id.rl_release_market_address, "Chatswood NSW 2067");
        Life.type(form, R.id.et_release_market_salary, "300");
        Life.choose(form, R.id.rl_release_market_product, "手机及配件");
        Life.type(form, R.id.et_release_life_market_context, "用了半年");
        Life.type(form, R.id.et_release_market_email, "s@example.com");
        Life.type(form, R.id.et_release_market_phone, "0412000222");
        // Tapping the right-hand delivery option is what makes deliver_goods hold 是 in the stored
        // row.
        Life.tap(form, R.id.tv_release_market_deliver_goodsright);
        Life.tap(form, R.id.bt_release_life_market);

        // The dialog is kept so its positive button can be pressed only after the stored row has
        // been checked.
        AlertDialog dialog = Life.dialogSaying("发布成功");
        Map<String, Object> item = Store.table("markets").get(0);
        assertEquals("九成新手机", item.get("title"));
        assertEquals("手机及配件", item.get("product"));
        assertEquals("是", item.get("deliver_goods"));
        assertEquals("Chatswood", item.get("locality"));
        assertEquals(2, ((List<?>) item.get("imgs")).size());
        // The market form must write nothing into the recruits table.
        assertTrue(Store.table("recruits").isEmpty());
        // Only pressing the dialog's positive button leads back to the list, which must be the
        // form's next started activity.
        Life.press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals(MarketListActivity.class.getName(),
                shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchWithAProductAndOnlyAMinimumPriceKeepsItOnLoadMore() throws Exception {
        Login seller = TestSupport.login("卖家");
        // Seeds 16 posts: 3 furniture items at 500, 12 phones priced 101 to 112, and one phone at
        // 20.
        for (int i = 1; i <= 3; i++) {
            Life.post("Home/Market/addMarket", "mid", seller, "title", "沙发" + i, "product", "家居用品", "price", "500");
        }
        for (int i = 1; i <= 12; i++) {
            Life.post("Home/Market/addMarket", "mid", seller, "title", "手机" + i, "product", "手机及配件",
                    "price", String.valueOf(100 + i));
        }
        Life.post("Home/Market/addMarket", "mid", seller, "title", "旧手机", "product", "手机及配件", "price", "20");
        MarketListActivity list = Robolectric.setupActivity(MarketListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_life_other);
        // With 16 posts the first load stops at 10 rows, so the list pages by ten.
        TestSupport.waitUntil(() -> Life.count(rows) == 10);

        Life.tap(list, R.id.tb_right_iv);
        Intent open = shadowOf(list).getNextStartedActivity();
        MarkeSearchActivity search = Robolectric.buildActivity(MarkeSearchActivity.class, open).setup().get();
        Life.choose(search, R.id.rl_release_market_product, "手机及配件");
        assertEquals("手机及配件", ((TextView) search.findViewById(R.id.tv_release_market_product)).getText().toString());
        Life.type(search, R.id.et_release_market_salary, "100");
        Life.tap(search, R.id.bt_release_life_market);
        // The search screen only sets a result; receiveResult hands it to the list as the system
        // would, which starts the filtered reload.
        shadowOf(list).receiveResult(open, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // Product 手机及配件 with minimum 100 matches the 12 phones from 101 to 112; the newest, 手机12,
        // comes first and one page holds 10 of them.
        TestSupport.waitUntil(() -> Life.count(rows) == 10 && "手机12".equals(Life.text(Life.row(rows, 0), R.id.tv_item_mkt_title)));

        ((BGARefreshLayout) list.findViewById(R.id.bga_rl_business)).beginLoadingMore();
        // Loading more must keep the filter: 12 rows rather than 16, and the last row is the
        // oldest match, 手机1 at $101.
        TestSupport.waitUntil(() -> Life.count(rows) == 12);
        assertEquals("$101", Life.text(Life.row(rows, 11), R.id.tv_item_mkt_list_price));

        Life.tap(list, R.id.tb_right_iv);
        open = shadowOf(list).getNextStartedActivity();
        search = Robolectric.buildActivity(MarkeSearchActivity.class, open).setup().get();
        // No product is chosen this time; the range 103 to 105 leaves 手机3, 手机4 and 手机5, because
        // the furniture at 500 and the phone at 20 fall outside it.
        Life.type(search, R.id.et_release_market_salary, "103");
        Life.type(search, R.id.et_release_market_salary1, "105");
        Life.tap(search, R.id.bt_release_life_market);
        shadowOf(list).receiveResult(open, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        TestSupport.waitUntil(() -> Life.count(rows) == 3);
    }

    @Test
    public void detailShowsTheItemAndAGrantedCallOpensOnlyTheDialer() throws Exception {
        Login seller = TestSupport.login("卖家");
        String id = Life.post("Home/Market/addMarket", "mid", seller, "title", "二手自行车", "price", "80",
                "phone", "0412000333", "product", "其他");
        MarketDetailsActivity detail = Robolectric.buildActivity(MarketDetailsActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        // The detail loads asynchronously, so the test waits for the price view, which shows the
        // stored price 80 with a $ in front.
        TestSupport.waitUntil(() -> "$80".equals(((TextView) detail.findViewById(R.id.tv_mkt_detail_mode)).getText().toString()));
        assertEquals("二手自行车", ((TextView) detail.findViewById(R.id.tv_mkt_detail_title)).getText().toString());
        // The delivery label is reached as the first child of the price view's parent rather than
        // by id, so a change to that row's layout breaks this check.
        ViewGroup delivery = (ViewGroup) detail.findViewById(R.id.tv_mkt_detail_price).getParent();
        assertEquals("送货", ((TextView) delivery.getChildAt(0)).getText().toString());

        // Calls the permission callback directly with a grant, as the system would after a
        // request.
        detail.onRequestPermissionsResult(112, new String[]{"android.permission.CALL_PHONE"},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Intent.ACTION_DIAL, shadowOf(detail).getNextStartedActivity().getAction());
        // Exactly one activity may start from the grant: the dialer, with nothing started after
        // it.
        assertNull(shadowOf(detail).getNextStartedActivity());

        Life.tap(detail, R.id.tb_right_iv);
        // The popup is read again by its field name; the second tap reuses the same popup without
        // reopening the menu.
        Life.tap(Life.popup(detail, "popWindow").findViewById(R.id.ll_details_shoucang));
        TestSupport.waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        Life.tap(Life.popup(detail, "popWindow").findViewById(R.id.ll_details_shoucang));
        // Collecting the same post twice gives a different toast the second time, and the stored
        // collect is not repeated.
        TestSupport.waitUntil(() -> "已收藏过该帖子".equals(ShadowToast.getTextOfLatestToast()));
        Life.commentAndReply(detail, "能便宜吗", "可以");
    }
}
