/*
 * Tests the discount tab and the screens it leads to: featured discounts, their search, the
 * merchant ticket and the map. Discounts.fresh resets the data before each test. The helpers first
 * bring a screen to its first loaded page, through discountTab or featured, and the tests then act
 * on it. They click cards and popup entries, page with BGARefreshLayout, and read started intents,
 * toasts, dialogs and Store rows. Rows added with addRows go in before the screen opens, so its
 * first request already includes them.
 */
package com.quanevan.administrator1.quanevan.discount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.TestSupport;
import com.quanevan.administrator1.quanevan.activity.DiscountSearchActivity;
import com.quanevan.administrator1.quanevan.activity.FeaturedDiscountActivity;
import com.quanevan.administrator1.quanevan.activity.LotteryTicketActivity;
import com.quanevan.administrator1.quanevan.activity.MapLocationActivity;
import com.quanevan.administrator1.quanevan.activity.NewsDetailActivity;
import com.quanevan.administrator1.quanevan.fragment.DiscountFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import localserver.Json;
import localserver.Store;

@RunWith(RobolectricTestRunner.class)
public class DiscountTabTest {

    @Before
    public void setUp() throws Exception {
        Discounts.fresh();
    }

    /** The discount tab with its first page handled. */
    private static DiscountFragment discountTab() {
        // Waits for at least one card, so later steps do not race the first page.
        DiscountFragment tab = (DiscountFragment) Discounts.tab(R.id.rb_discount_main);
        RecyclerView grid = tab.getView().findViewById(R.id.rv_discount);
        TestSupport.waitUntil(() -> Discounts.count(grid) > 0);
        return tab;
    }

    /**
     * Returns the latest popup the app showed. It can be null before any has shown, which is why
     * the waits check for null first.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Adds n rows with ids from "100" upward, each holding the same field values given as
     * name-value pairs. For example, n of 12 gives ids 100 to 111. An odd-length fields array
     * would throw on its last name.
     */
    private static void addRows(String table, int n, String... fields) {
        for (int i = 0; i < n; i++) {
            Map<String, Object> row = Json.obj("id", String.valueOf(100 + i));
            for (int f = 0; f < fields.length; f += 2) {
                row.put(fields[f], fields[f + 1]);
            }
            Store.table(table).add(row);
        }
    }

    @Test
    public void theTabShowsSlidesAndCardsOnceWithItsHintAndEachOpensItsArticle() {
        DiscountFragment tab = discountTab();
        // The fresh data gives three cards and two slides. Dismissing the one-time hint stores its
        // key under discountHints, and the refresh at the end checks that the hint does not come
        // back.
        assertEquals(3, Discounts.count(tab.getView().findViewById(R.id.rv_discount)));
        RecyclerView slides = tab.getView().findViewById(R.id.recycler_view);
        assertEquals(2, Discounts.count(slides));
        TestSupport.waitUntil(() -> popup() != null && popup().isShowing());
        popup().getContentView().findViewById(R.id.tv_i_know).performClick();
        assertFalse(popup().isShowing());
        assertEquals("df_hint1", tab.getContext().getSharedPreferences("discountHints", Context.MODE_PRIVATE).getString("dHint_1", ""));

        Discounts.row(slides, 0).performClick();
        Intent article = Discounts.next(tab.getActivity());
        assertEquals(NewsDetailActivity.class.getName(), article.getComponent().getClassName());
        // Slide 0 opens article 54, and card 0's rl_dujia area opens id 3.
        assertEquals("54", article.getStringExtra("id"));
        Discounts.row(tab.getView().findViewById(R.id.rv_discount), 0).findViewById(R.id.rl_dujia).performClick();
        assertEquals("3", Discounts.next(tab.getActivity()).getStringExtra("id"));

        ((BGARefreshLayout) tab.getView().findViewById(R.id.bga_discount)).beginRefreshing();
        TestSupport.settle(500);
        assertFalse(popup().isShowing());
    }

    @Test
    public void loadMoreAppendsTheNextPageUntilThereIsNoMore() {
        // The 12 added rows plus the 3 fresh ones make 15. The first page holds 10, load more
        // brings the other 5, and a third request only gives the no-more toast.
        addRows("discounts", 12, "dapic", "http://files.example/static/d1.png", "post_title", "更多折扣", "class_name", "");
        DiscountFragment tab = discountTab();
        RecyclerView grid = tab.getView().findViewById(R.id.rv_discount);
        assertEquals(10, Discounts.count(grid));
        BGARefreshLayout refresh = tab.getView().findViewById(R.id.bga_discount);
        refresh.beginLoadingMore();
        TestSupport.waitUntil(() -> Discounts.count(grid) == 15);
        refresh.beginLoadingMore();
        TestSupport.waitUntil(() -> "没有更多信息啦~".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(15, Discounts.count(grid));
        // The card rebound through the helper must show its tag1 label, 美食, as visible.
        View card = Discounts.rebind(grid, 0, 12);
        assertEquals(View.VISIBLE, card.findViewById(R.id.tv_dujia_tag1).getVisibility());
        assertEquals("美食", ((TextView) card.findViewById(R.id.tv_dujia_tag1)).getText().toString());
    }

    @Test
    public void moreBeforeTheFirstPageOpensNothing() {
        // The tab is opened without waiting, so more is pressed before any page has landed and no
        // screen starts.
        DiscountFragment tab = (DiscountFragment) Discounts.tab(R.id.rb_discount_main);
        tab.getView().findViewById(R.id.tv_more_details).performClick();
        assertNull(Discounts.next(tab.getActivity()));
        // The first page lands in this test, not in the next one.
        RecyclerView grid = tab.getView().findViewById(R.id.rv_discount);
        TestSupport.waitUntil(() -> Discounts.count(grid) > 0);
    }

    /** The featured discounts of Sydney, opened through "more" with the tab's first page. */
    private static FeaturedDiscountActivity featured() {
        DiscountFragment tab = discountTab();
        // More opens FeaturedDiscountActivity, and the helper waits for its first rows.
        tab.getView().findViewById(R.id.tv_more_details).performClick();
        FeaturedDiscountActivity featured = Discounts.open(tab.getActivity(), FeaturedDiscountActivity.class);
        RecyclerView list = featured.findViewById(R.id.rv_featured_discount_list);
        TestSupport.waitUntil(() -> Discounts.count(list) > 0);
        return featured;
    }

    @Test
    public void featuredDiscountsAreListedByTheCityChosenInThePopup() {
        FeaturedDiscountActivity featured = featured();
        RecyclerView list = featured.findViewById(R.id.rv_featured_discount_list);
        assertEquals(3, Discounts.count(list));
        ViewGroup chip = (ViewGroup) ((ViewGroup) featured.findViewById(R.id.ll_top_scroll_bar)).getChildAt(0);
        // The first chip's label colour must differ from its background fill.
        int fill = ((GradientDrawable) chip.getBackground()).getColor().getDefaultColor();
        assertNotEquals(((TextView) chip.getChildAt(1)).getCurrentTextColor(), fill);
        TestSupport.waitUntil(() -> popup() != null && popup().isShowing());
        popup().getContentView().findViewById(R.id.tv_i_know).performClick();

        featured.findViewById(R.id.tb_right_tv).performClick();
        GridView nsw = popup().getContentView().findViewById(R.id.gv_nsw_areas);
        // Position 1 in the NSW grid is an area with no discounts open. It shows an alert instead
        // of loading.
        nsw.getAdapter().getView(1, null, nsw).findViewById(R.id.hot_area_text).performClick();
        AlertDialog closed = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(closed).getMessage().toString().startsWith("该地区暂未开放折扣活动"));
        GridView vic = popup().getContentView().findViewById(R.id.gv_vic_areas);
        // Position 0 in the VIC grid closes the popup and shows the progress overlay while
        // loading. It then lists one discount and hides the overlay.
        vic.getAdapter().getView(0, null, vic).findViewById(R.id.hot_area_text).performClick();
        assertFalse(popup().isShowing());
        assertEquals(View.VISIBLE, featured.findViewById(R.id.rl_progress_bar).getVisibility());
        TestSupport.waitUntil(() -> Discounts.count(list) == 1);
        assertEquals(View.GONE, featured.findViewById(R.id.rl_progress_bar).getVisibility());
        assertEquals("KTV 欢唱三小时",
                ((TextView) Discounts.row(list, 0).findViewById(R.id.tv_featured_discount_title)).getText().toString());

        featured.findViewById(R.id.tb_right_tv).performClick();
        GridView qld = popup().getContentView().findViewById(R.id.gv_qld_areas);
        // Position 0 in the QLD grid finds nothing and answers with a toast.
        qld.getAdapter().getView(0, null, qld).findViewById(R.id.hot_area_text).performClick();
        TestSupport.waitUntil(() -> "暂无折扣信息".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aMerchantIsCalledOrTextedAndItsTicketIsCounted() {
        FeaturedDiscountActivity featured = featured();
        RecyclerView list = featured.findViewById(R.id.rv_featured_discount_list);
        View card = Discounts.row(list, 0);
        // The contact popup's first entry dials the card's phone and its second texts it. The SMS
        // body comes filled with a fixed opening.
        card.findViewById(R.id.tv_featured_discount_contact).performClick();
        popup().getContentView().findViewById(R.id.tv_news_pop_leibie).performClick();
        Intent call = Discounts.next(featured);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:0290000001", call.getDataString());
        card.findViewById(R.id.tv_featured_discount_contact).performClick();
        popup().getContentView().findViewById(R.id.tv_news_pop_laiyuan).performClick();
        Intent sms = Discounts.next(featured);
        assertEquals("smsto:0290000001", sms.getDataString());
        assertEquals("这是来自1688澳洲App,想要问您关于: ", sms.getStringExtra("sms_body"));

        card.findViewById(R.id.rl_featured_discount).performClick();
        LotteryTicketActivity ticket = Discounts.open(featured, LotteryTicketActivity.class);
        // Opening the ticket records exactly one view of discount 4 in lottery_views. The back
        // icon then finishes the ticket screen.
        TestSupport.waitUntil(() -> Store.where("lottery_views", "disId", "4").size() == 1);
        ticket.findViewById(R.id.iv_left_iv).performClick();
        assertTrue(ticket.isFinishing());
    }

    @Test
    @Config(shadows = DeviceGeocoder.class)
    public void theMapOpensAtTheMerchantOnlyWhenItsAddressIsFound() {
        Store.find("featured_discounts", "id", "3").put("company_address", "No such street");
        FeaturedDiscountActivity featured = featured();
        RecyclerView list = featured.findViewById(R.id.rv_featured_discount_list);
        // The first card's address matches a place, so the map opens at that place's latitude and
        // longitude.
        Discounts.row(list, 0).findViewById(R.id.iv_company_address).performClick();
        Intent map = Discounts.next(featured);
        assertEquals(MapLocationActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(-33.7969, map.getDoubleExtra("latitude", 0), 1e-6);
        assertEquals(151.1803, map.getDoubleExtra("longitude", 0), 1e-6);

        // The second card's lookup finds nothing: a toast appears and no screen starts.
        Discounts.row(list, 1).findViewById(R.id.iv_company_address).performClick();
        assertEquals("暂无找到相关地址信息", ShadowToast.getTextOfLatestToast());
        assertNull(Discounts.next(featured));
    }

    @Test
    public void aSearchByWordsSendsOneRequestSoLoadMoreGetsTheSecondPage() {
        // Adds 11 Sydney rows with 川菜 in their titles, plus empty phone and address. Together with
        // the one fresh row the search finds, the label reports 12.
        addRows("featured_discounts", 11, "city", "悉尼", "main_area", "悉尼市区", "sub_area", "Ultimo",
                "pic_url", "", "title", "川菜小馆套餐", "subtitle1", "", "company", "小馆", "tag1", "美食", "tag2", "",
                "tag3", "", "price", "", "discount_price", "", "contact_phone", "", "locality", "", "company_address", "",
                "lottery_url", "");
        FeaturedDiscountActivity featured = featured();
        Discounts.focus(featured.findViewById(R.id.rv_featured_discount_list));
        featured.findViewById(R.id.et_search).performClick();
        DiscountSearchActivity search = Discounts.open(featured, DiscountSearchActivity.class);
        EditText words = search.findViewById(R.id.et_search);
        Discounts.focus(words);
        words.setText("川菜");
        // Enter is sent as both down and up, as a real key press would be. This must still make
        // one search request, so the first page holds 10 results. The settle lets any second
        // request land before the checks, and load more must then add the last 2.
        words.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        words.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        RecyclerView results = search.findViewById(R.id.rv_discount_search_result_list);
        TestSupport.waitUntil(() -> Discounts.count(results) == 10);
        TestSupport.settle(300);
        assertEquals("搜索结果: 共12条", ((TextView) search.findViewById(R.id.tv_label)).getText().toString());
        ((BGARefreshLayout) search.findViewById(R.id.bgarl_featured_discount)).beginLoadingMore();
        TestSupport.waitUntil(() -> Discounts.count(results) == 12);
        // Result 11 is one of the added rows. Its empty phone greys the contact text to
        // 0xFF999999, and its empty address leaves the map icon with no drawable.
        View card = Discounts.rebind(results, 11, 0);
        assertEquals(0xFF999999, ((TextView) card.findViewById(R.id.tv_featured_discount_contact)).getCurrentTextColor());
        assertNull(((ImageView) card.findViewById(R.id.iv_company_address)).getDrawable());

        // A word that matches nothing gives the no-discount toast.
        words.setText("没有这家店");
        words.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        words.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        TestSupport.waitUntil(() -> "暂无折扣信息".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aHotAreaFindsItsDiscounts() {
        FeaturedDiscountActivity featured = featured();
        Discounts.focus(featured.findViewById(R.id.rv_featured_discount_list));
        featured.findViewById(R.id.et_search).performClick();
        DiscountSearchActivity search = Discounts.open(featured, DiscountSearchActivity.class);
        RecyclerView areas = search.findViewById(R.id.rv_discount_search_list);
        // Clicking the first hot area of the first city grid searches that area. It lists one
        // merchant and hides the area list.
        GridView city = Discounts.row(areas, 0).findViewById(R.id.gv_areas);
        city.getAdapter().getView(0, null, city).findViewById(R.id.hot_area_text).performClick();
        RecyclerView results = search.findViewById(R.id.rv_discount_search_result_list);
        TestSupport.waitUntil(() -> Discounts.count(results) == 1);
        assertEquals("蜀香川菜馆",
                ((TextView) Discounts.row(results, 0).findViewById(R.id.tv_featured_discount_company)).getText().toString());
        assertEquals(View.GONE, areas.getVisibility());
    }

    @Test
    public void afterANetworkErrorNoOverlayStays() throws Exception {
        // The network is off before the tab opens. Once the error shows, the progress overlay must
        // be gone. The network then comes back, and a refresh loads the three cards.
        Discounts.network(false);
        DiscountFragment tab = (DiscountFragment) Discounts.tab(R.id.rb_discount_main);
        TestSupport.waitUntil(Discounts::networkErrorShown);
        assertEquals(View.GONE, tab.getView().findViewById(R.id.rl_progress_bar).getVisibility());
        Discounts.network(true);
        ((BGARefreshLayout) tab.getView().findViewById(R.id.bga_discount)).beginRefreshing();
        TestSupport.waitUntil(() -> Discounts.count(tab.getView().findViewById(R.id.rv_discount)) == 3);

        tab.getView().findViewById(R.id.tv_more_details).performClick();
        FeaturedDiscountActivity featured = Discounts.open(tab.getActivity(), FeaturedDiscountActivity.class);
        TestSupport.waitUntil(() -> Discounts.count(featured.findViewById(R.id.rv_featured_discount_list)) == 3);
        // The network is off again on the featured screen. The hot area pick starts a load that
        // fails, and the progress overlay must still clear.
        Discounts.network(false);
        featured.findViewById(R.id.tb_right_tv).performClick();
        GridView vic = popup().getContentView().findViewById(R.id.gv_vic_areas);
        vic.getAdapter().getView(0, null, vic).findViewById(R.id.hot_area_text).performClick();
        TestSupport.waitUntil(() -> featured.findViewById(R.id.rl_progress_bar).getVisibility() == View.GONE);
    }
}
