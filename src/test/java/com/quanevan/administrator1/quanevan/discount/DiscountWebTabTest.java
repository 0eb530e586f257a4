/*
 * Drives the discount, coupon and property web tabs against the local server under Robolectric.
 * The tests load each tab's WebView, then fire onPageFinished through Discounts.pageFinished so
 * the loading overlay drops. They call the page's JavaScript bridges with ids scraped from the
 * served HTML. They follow the started intents and check the popup texts and the collected_coupons
 * rows stored for the device id that Discounts.fresh() installs as ANDROID_ID. The popup() and
 * popupText(int) helpers read the latest PopupWindow; popupText assumes it exists.
 */
package com.quanevan.administrator1.quanevan.discount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.TestSupport;
import com.quanevan.administrator1.quanevan.activity.CouponViewActivity;
import com.quanevan.administrator1.quanevan.activity.NewsDetailActivity;
import com.quanevan.administrator1.quanevan.activity.myCouponsViewActivity;
import com.quanevan.administrator1.quanevan.fragment.NewDiscountFragment;
import com.quanevan.administrator1.quanevan.fragment.PropertyFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import localserver.Store;

@RunWith(RobolectricTestRunner.class)
public class DiscountWebTabTest {

    @Before
    public void setUp() throws Exception {
        Discounts.fresh();
    }

    @Test
    public void webTabPageOpensACouponThatIsCollectedIntoMyCoupons() throws Exception {
        NewDiscountFragment tab = (NewDiscountFragment) Discounts.tab(R.id.rb_art_mian);
        WebView web = tab.getView().findViewById(R.id.wb_discount);
        String url = shadowOf(web).getLastLoadedUrl();
        // The tab's URL carries a lat= query, so this also checks that the coordinates are
        // appended to the URL.
        assertTrue(url, url.startsWith("http://www.discount-site.example/mobile/?lat="));
        String page = Discounts.page(url);
        // Discounts.page returns the Content-Type header, a newline, then the body, so
        // startsWith("text/html") checks the header and contains() checks the script.
        assertTrue(page, page.startsWith("text/html") && page.contains("function pageRefresh()"));
        Discounts.pageFinished(web);
        assertEquals(View.GONE, tab.getView().findViewById(R.id.rl_progress_bar).getVisibility());

        // Takes the coupon id from the page's own call openPromoLink.goToCoupons('N'). The same id
        // is then passed to the bridge and used to look up the coupon's title in the store.
        Matcher call = Pattern.compile("openPromoLink\\.goToCoupons\\('(\\d+)'\\)").matcher(page);
        assertTrue(call.find());
        Discounts.js(web, "openPromoLink", "goToCoupons", call.group(1));
        // Discounts.open takes the intent the bridge started and fails unless it names
        // CouponViewActivity.
        CouponViewActivity coupon = Discounts.open(tab.getActivity(), CouponViewActivity.class);
        WebView couponWeb = coupon.findViewById(R.id.wb_coupon);
        String couponPage = Discounts.page(shadowOf(couponWeb).getLastLoadedUrl());
        assertTrue(couponPage, couponPage.contains(String.valueOf(Store.find("coupons", "id", call.group(1)).get("title"))));
        Discounts.pageFinished(couponWeb);
        assertEquals(View.GONE, coupon.findViewById(R.id.rl_progress_bar).getVisibility());
        Matcher article = Pattern.compile("openPromoNews\\.openNews\\('(\\d+)'\\)").matcher(couponPage);
        assertTrue(article.find());
        Discounts.js(couponWeb, "openPromoNews", "openNews", article.group(1));
        Intent news = Discounts.next(coupon);
        assertEquals(NewsDetailActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("50", news.getStringExtra("id"));

        coupon.findViewById(R.id.iv_activity_release).performClick();
        // The popup is not shown during the click itself, so the test polls until one exists and
        // is showing.
        TestSupport.waitUntil(() -> popup() != null && popup().isShowing());
        assertEquals("领券成功", popupText(R.id.tv_coupon_popup_title));
        // Collected coupons are keyed by the device id, not by a login; fresh() saved no login.
        assertEquals(1, Store.where("collected_coupons", "uid", Discounts.DEVICE).size());
        popup().getContentView().findViewById(R.id.btn_coupon_close).performClick();
        // Discounts.next skips permission-request intents, so this is the screen the close button
        // started.
        assertEquals(myCouponsViewActivity.class.getName(),
                Discounts.next(coupon).getComponent().getClassName());
    }

    @Test
    public void collectingTheSameCouponTwiceFails() {
        // Opens coupon 3 directly through the coupon_id extra instead of navigating from the tab.
        CouponViewActivity coupon = Robolectric.buildActivity(CouponViewActivity.class,
                new Intent().putExtra("coupon_id", "3")).setup().get();
        Discounts.pageFinished(coupon.findViewById(R.id.wb_coupon));
        coupon.findViewById(R.id.iv_activity_release).performClick();
        // Waits for the success title specifically, because popup() can be null before the first
        // popup appears.
        TestSupport.waitUntil(() -> popup() != null && "领券成功".equals(popupText(R.id.tv_coupon_popup_title)));
        // Dismissing the popup makes the next isShowing() wait depend on the second click showing
        // a popup again.
        popup().dismiss();
        coupon.findViewById(R.id.iv_activity_release).performClick();
        TestSupport.waitUntil(() -> popup().isShowing());
        assertEquals("领券失败", popupText(R.id.tv_coupon_popup_title));
        assertEquals("您已经领取过这张优惠券，请到券包查看", popupText(R.id.tv_coupon_popup_message));
        // The refused duplicate left the device's row count at one.
        assertEquals(1, Store.where("collected_coupons", "uid", Discounts.DEVICE).size());
    }

    @Test
    public void refreshSendsTheLocationToThePageOnlyWhenItIsKnown() {
        NewDiscountFragment tab = (NewDiscountFragment) Discounts.tab(R.id.rb_art_mian);
        WebView web = tab.getView().findViewById(R.id.wb_discount);
        View refresh = tab.getView().findViewById(R.id.tb_right_tv);
        // Without the location permission, the click shows the prompt toast and reloads the page
        // with a plain pageRefresh() and no coordinates.
        refresh.performClick();
        assertEquals("开启定位服务，查看您身边的折扣", ShadowToast.getTextOfLatestToast());
        assertEquals("javascript:pageRefresh();", shadowOf(web).getLastLoadedUrl());

        // Grants coarse location and plants a last known network fix, so the second click has a
        // location to send.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(-33.8798);
        here.setLongitude(151.204);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        refresh.performClick();
        // The coordinates are injected as script variables ahead of the call, longitude first:
        // 151.204 then -33.8798.
        assertEquals("javascript:longitude=151.204;latitude=-33.8798;pageRefresh();", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void propertyTabLoadsItsPageAndDropsTheOverlay() throws Exception {
        PropertyFragment tab = (PropertyFragment) Discounts.tab(R.id.rb_property_main);
        WebView web = tab.getView().findViewById(R.id.wb_ozhome);
        assertTrue(Discounts.page(shadowOf(web).getLastLoadedUrl()).contains("留学房产"));
        // The overlay stays visible until the WebViewClient reports onPageFinished.
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.rl_progress_bar).getVisibility());
        Discounts.pageFinished(web);
        assertEquals(View.GONE, tab.getView().findViewById(R.id.rl_progress_bar).getVisibility());
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String popupText(int id) {
        return ((TextView) popup().getContentView().findViewById(id)).getText().toString();
    }
}
