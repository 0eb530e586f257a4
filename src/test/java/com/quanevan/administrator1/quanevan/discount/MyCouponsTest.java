/*
 * Checks the device's coupon list and coupon detail screens against the local server store. setUp
 * collects coupons 1 and 2 for the device and coupon 3 for another uid, straight through the
 * server's collect endpoint. Each test reaches the list through the Me tab and the ticket row,
 * then opens a row's detail screen through the started intent. The tests assert on row state
 * labels, detail texts and the collected_coupons rows. Row 0 is coupon 2 and row 1 is coupon 1, as
 * the store lookups by cid show.
 */
package com.quanevan.administrator1.quanevan.discount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.TestSupport;
import com.quanevan.administrator1.quanevan.activity.CouponUseActivity;
import com.quanevan.administrator1.quanevan.activity.myCouponsViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import localserver.Store;

@RunWith(RobolectricTestRunner.class)
public class MyCouponsTest {
    /**
     * Seeds the collections in setUp and later re-collects an expired coupon.
     */
    private static final String COLLECT = "http://api.example/index.php/home/discount/CollectDiscountCoupon";

    @Before
    public void setUp() throws Exception {
        Discounts.fresh();
        Discounts.post(COLLECT, "uid", Discounts.DEVICE, "cid", "1");
        Discounts.post(COLLECT, "uid", Discounts.DEVICE, "cid", "2");
        // Belongs to another uid, so it must not appear in the device's list.
        Discounts.post(COLLECT, "uid", "another-device", "cid", "3");
    }

    private static myCouponsViewActivity myCoupons() {
        Fragment me = Discounts.tab(R.id.rb_me_mian);
        me.getView().findViewById(R.id.rl_my_ticket).performClick();
        myCouponsViewActivity list = Discounts.open(me.getActivity(), myCouponsViewActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_lease_liset);
        // The list fills only after its request answers, so this waits for at least one row.
        TestSupport.waitUntil(() -> Discounts.count(rows) > 0);
        return list;
    }

    private static String state(myCouponsViewActivity list, int i) {
        // Discounts.row lays the list out at 1080x4000 first, because the row views exist only
        // after layout.
        View row = Discounts.row(list.findViewById(R.id.rv_lease_liset), i);
        return ((TextView) row.findViewById(R.id.tv_item_coupon_state)).getText().toString();
    }

    @Test
    public void aCouponOfTheDeviceIsUsedAndShowsItsTime() {
        myCouponsViewActivity list = myCoupons();
        // Two rows, not three: coupon 3 was collected under another uid.
        assertEquals(2, Discounts.count(list.findViewById(R.id.rv_lease_liset)));
        assertEquals("未使用", state(list, 0));
        Discounts.row(list.findViewById(R.id.rv_lease_liset), 0).findViewById(R.id.rl_item_coupon_list).performClick();
        CouponUseActivity detail = Discounts.open(list, CouponUseActivity.class);
        assertEquals("蜀香川菜馆 午市套餐代金券", ((TextView) detail.findViewById(R.id.tv_coupon_detail_title)).getText().toString());

        ((SeekBar) detail.findViewById(R.id.sb_use_coupon)).setProgress(100);
        TextView used = detail.findViewById(R.id.tv_coupon_use_time);
        TestSupport.waitUntil(() -> used.getText().toString().startsWith("用券时间: "));
        Map<String, Object> stored = Store.where("collected_coupons", "cid", "2").get(0);
        assertNotNull(stored.get("used_date"));

        // Calls the pull-to-refresh callback directly with a null layout to reload the list from
        // the server.
        list.onBGARefreshLayoutBeginRefreshing(null);
        TestSupport.waitUntil(() -> Discounts.count(list.findViewById(R.id.rv_lease_liset)) == 2);
        assertEquals("已使用", state(list, 0));
        Discounts.row(list.findViewById(R.id.rv_lease_liset), 0).findViewById(R.id.rl_item_coupon_list).performClick();
        CouponUseActivity again = Discounts.open(list, CouponUseActivity.class);
        // A used coupon's detail hides the slide bar (INVISIBLE) and shows its recorded use time
        // instead.
        assertEquals(View.INVISIBLE, again.findViewById(R.id.sb_use_coupon).getVisibility());
        assertTrue(((TextView) again.findViewById(R.id.tv_coupon_use_time)).getText().toString().startsWith("用券时间: "));
    }

    @Test
    public void aDeletedCouponLeavesTheServer() {
        myCouponsViewActivity list = myCoupons();
        Discounts.row(list.findViewById(R.id.rv_lease_liset), 1).findViewById(R.id.rl_item_coupon_list).performClick();
        CouponUseActivity detail = Discounts.open(list, CouponUseActivity.class);
        detail.findViewById(R.id.btn_coupon_delete).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Deletion happens only after the confirm dialog's positive button.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitUntil(detail::isFinishing);
        // The detail screen closes before the server row is gone, so the store is polled
        // separately.
        TestSupport.waitUntil(() -> Store.where("collected_coupons", "cid", "1").isEmpty());
        assertEquals(1, Store.where("collected_coupons", "uid", Discounts.DEVICE).size());
    }

    @Test
    public void anExpiredCouponCannotBeUsedAndCanBeCollectedAgain() throws Exception {
        Map<String, Object> old = Store.where("collected_coupons", "cid", "1").get(0);
        // Backdates the collection by 8 days: now in seconds minus 8*24*3600 = 691200, old enough
        // for the row to read as expired.
        old.put("create_date", String.valueOf(System.currentTimeMillis() / 1000 - 8 * 24 * 3600));
        myCouponsViewActivity list = myCoupons();
        assertEquals("已过期", state(list, 1));
        // Rebinds the expired row's holder to unused row 0; the state image must be cleared, not
        // left over from the expired row.
        View unused = Discounts.rebind(list.findViewById(R.id.rv_lease_liset), 1, 0);
        assertNull(((ImageView) unused.findViewById(R.id.iv_item_coupon_state)).getDrawable());
        Discounts.row(list.findViewById(R.id.rv_lease_liset), 1).findViewById(R.id.rl_item_coupon_list).performClick();
        CouponUseActivity detail = Discounts.open(list, CouponUseActivity.class);
        assertEquals("这张优惠券已过期，请重新领取", ((TextView) detail.findViewById(R.id.tv_coupon_use_time)).getText().toString());
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.sb_use_coupon).getVisibility());

        // The server accepts re-collecting an expired coupon with status 1, and the old collection
        // row with its id is no longer found.
        assertTrue(Discounts.post(COLLECT, "uid", Discounts.DEVICE, "cid", "1").contains("\"status\":1"));
        assertNull(Store.find("collected_coupons", "id", old.get("id")));
    }
}
