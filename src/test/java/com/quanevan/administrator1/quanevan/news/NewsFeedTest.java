/*
 * Robolectric tests of the home tab's news feed in MainActivity. Each test first resets the local
 * store with News.fresh(). It then builds the activity, takes a tab's RecyclerView from News.feed,
 * and polls with waitUntil until the adapter holds the expected number of rows, because pages load
 * asynchronously. From there it checks which block each row shows, reads the Intent that a tap
 * starts, and drives load-more, pull-to-refresh, the ranking tabs, category tabs and row
 * recycling. The expected counts and positions depend on the articles in Store, so they change
 * whenever those articles change.
 */
package com.quanevan.administrator1.quanevan.news;

import static com.quanevan.administrator1.quanevan.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.TestSupport;
import com.quanevan.administrator1.quanevan.activity.MainActivity;
import com.quanevan.administrator1.quanevan.activity.NewsDetailActivity;
import com.quanevan.administrator1.quanevan.bean.ClassItemBean;
import com.quanevan.administrator1.quanevan.bean.Login;
import com.quanevan.administrator1.quanevan.Myapplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import localserver.Store;

/**
 * The home tab's news feed. The first page of 全澳: special news 62 (快讯) and 61 (要闻), then 63 google_ad, 60
 * 头条, 59 财经, 58 ad, 57 房产, 56 头条, 55 视频, the ranking, 54 推广1, 53 国际, 52 头条.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsFeedTest {
    /**
     * Every block a feed row can show. aRecycledRowShowsOnlyItsOwnBlock adds up their visibility
     * for each attached row and expects exactly one visible block.
     */
    private static final int[] BLOCKS = {R.id.ll_slide_weather_currency, R.id.rl_instance_news, R.id.rl_top_news,
            R.id.rl_news_ranking, R.id.ll_news_type1, R.id.rl_item_news, R.id.rl_promotion_two, R.id.rl_ad,
            R.id.rl_google_admob};

    @Before
    public void setUp() throws Exception {
        // Gives every test the same first page. It also undoes edits that earlier tests made to
        // Store, such as the removeIf in aPageOfFewerThanSevenRowsEndsWithTheRanking.
        News.fresh();
    }

    private MainActivity home() {
        // setup() takes the activity through create, start, postCreate, resume and visible, which
        // sets off the first page request. Callers still have to wait for the rows to arrive.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static int shown(View row, int block) {
        // Returns 1 or 0 so callers can add the results up. The row must contain the block id,
        // because getVisibility on a null view would throw a NullPointerException.
        return row.findViewById(block).getVisibility() == View.VISIBLE ? 1 : 0;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void firstPageShowsEachKindOfRowAndARowOpensItsArticle() {
        MainActivity main = home();
        RecyclerView feed = News.feed(main, 0);
        // The 14 rows are: 0 the header and slider, 1 the 快讯 article 62, 2 article 61, 3 the
        // google ad 63, 4 article 60, 5 article 59, 6 the ad 58, 7 article 57, 8 article 56, 9 the
        // video 55, 10 the ranking, 11 the promotion 54, 12 article 53 and 13 article 52. The
        // asserts below rely on this map.
        waitUntil(() -> News.count(feed) == 14);
        assertEquals(1, shown(News.row(feed, 1), R.id.rl_instance_news));
        assertEquals("要闻", text(News.row(feed, 2), R.id.tv_top_news_tag));
        assertEquals(1, shown(News.row(feed, 3), R.id.rl_google_admob));
        assertEquals("要闻", text(News.row(feed, 4), R.id.tv_top_news_tag));
        assertEquals("广告", text(News.row(feed, 6), R.id.tv_ad_tag));
        assertEquals(1, shown(News.row(feed, 9), R.id.ll_news_type1));
        assertEquals(1, shown(News.row(feed, 10), R.id.rl_news_ranking));
        assertEquals("推广", text(News.row(feed, 11), R.id.tv_top_news_tag));

        // the slider: the first three articles of the page
        ViewGroup slider = News.row(feed, 0).findViewById(R.id.vp_news);
        // Child 0 of the pager is the first slide, and its page label counts it as 1 of 3.
        View slide = slider.getChildAt(0);
        assertEquals("1/3", text(slide, R.id.tv_pages));
        slide.findViewById(R.id.iv_goods_details_pic1).performClick();
        // getNextStartedActivity removes the intent it returns from the queue. That is why the
        // call after the row click below sees only that click's intent.
        assertEquals("60", shadowOf(main).getNextStartedActivity().getStringExtra("id"));

        // Row 5 is article 59 in the row map, so its tap has to open the detail screen with id 59.
        News.row(feed, 5).findViewById(R.id.rl_item_news).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("59", next.getStringExtra("id"));
    }

    @Test
    public void headerShowsTheRateAndTheWeatherOfTheDeviceLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Only create() runs here, so a location can be simulated before start, and so before the
        // feed's first page is requested.
        ActivityController<MainActivity> start = Robolectric.buildActivity(MainActivity.class).create();
        MainActivity main = start.get();
        Location sydney = new Location(LocationManager.NETWORK_PROVIDER);
        sydney.setLatitude(-33.87);
        sydney.setLongitude(151.21);
        // the location comes before the feed's first page
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(sydney);
        // These are the lifecycle steps that setup() would have run after create.
        start.start().postCreate(null).resume().visible();
        RecyclerView feed = News.feed(main, 0);
        // The weather text fills in apart from the rows, so the wait checks both a loaded header
        // and non-empty weather.
        waitUntil(() -> News.count(feed) > 0 && text(News.row(feed, 0), R.id.tv_weather).length() > 0);
        View header = News.row(feed, 0);
        assertEquals("澳元/人民币 = 4.86", text(header, R.id.tv_currency));
        assertEquals("16℃", text(header, R.id.tv_weather));
    }

    @Test
    public void loadMoreRunsToTheEndAndARefreshPagesAgain() {
        MainActivity main = home();
        RecyclerView feed = News.feed(main, 0);
        waitUntil(() -> News.count(feed) == 14);
        // The second page adds 10 rows (14 to 24) and the third adds 2 (24 to 26). One more scroll
        // finds nothing left, which the end-of-data toast reports.
        scrollDown(feed, () -> News.count(feed) == 24);
        scrollDown(feed, () -> News.count(feed) == 26);
        scrollDown(feed, () -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));

        // The cast assumes the feed's direct parent is the refresh layout. Any other parent would
        // throw a ClassCastException.
        BGARefreshLayout refresh = (BGARefreshLayout) feed.getParent();
        RecyclerView.Adapter<?> first = feed.getAdapter();
        refresh.beginRefreshing();
        // A refresh installs a new adapter. Waiting for a different adapter that holds the 14
        // first-page rows shows that the loaded-more rows were dropped.
        waitUntil(() -> feed.getAdapter() != first && News.count(feed) == 14);
        feed.scrollToPosition(0);
        // Getting to 24 again after the refresh shows that paging restarted from the second page.
        scrollDown(feed, () -> News.count(feed) == 24);
    }

    /** Scrolls the list down step by step, as a finger does, until the condition holds. */
    private static void scrollDown(RecyclerView list, java.util.function.BooleanSupplier done) {
        // The loop stops after at most 400 steps of 40 px, so a condition that never holds still
        // ends the loop. settle lets posted work run between steps. The final waitUntil gives a
        // load started by the last step time to finish.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            list.scrollBy(0, 40);
            TestSupport.settle(30);
        }
        waitUntil(done);
    }

    @Test
    public void rankingTabsSwitchTheListAndARankingRowOpensItsArticle() {
        MainActivity main = home();
        RecyclerView feed = News.feed(main, 0);
        waitUntil(() -> News.count(feed) == 14);
        // Row 10 is the ranking row in the first page's row map.
        View ranking = News.row(feed, 10);
        RecyclerView list = ranking.findViewById(R.id.rv_today);
        // The nested ranking list binds after its row does, so it is given time before its 5 rows
        // are counted.
        TestSupport.settle(100);
        assertEquals(5, News.count(list));
        ranking.findViewById(R.id.tv_comment_news_ranking).performClick();
        TestSupport.settle(100);
        // The comment tab's click is judged by iv_line_3 becoming visible.
        assertEquals(View.VISIBLE, ranking.findViewById(R.id.iv_line_3).getVisibility());
        // most comments: 60 (36 + the 3 stored comments)
        ((ViewGroup) list.findViewHolderForAdapterPosition(0).itemView).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("60", next.getStringExtra("id"));
    }

    @Test
    public void aTabLoadsTheCategoryOfItsTitle() {
        Login login = TestSupport.login("阿强");
        // The tab titles come from the saved login: 全澳 at position 0, 财经 at 1 and 体育 at 2.
        login.setNewsType(new String[]{"全澳", "财经", "体育"});
        login.setBeen(Collections.singletonList(new ClassItemBean()));
        // The login is saved before the activity is built, so the tabs are created from it.
        Myapplication.saveLogin(login);
        MainActivity main = home();
        TabLayout tabs = main.findViewById(R.id.tab_home2);
        tabs.getTabAt(2).select();
        // Selecting a tab attaches its page later, so time is given before News.feed reads tab 2.
        TestSupport.settle(200);
        RecyclerView feed = News.feed(main, 2);
        // 体育: the 9 rows of every category and article 47 last
        waitUntil(() -> News.count(feed) == 13);
        // The expected title is read from the store rather than written as a literal, so it tracks
        // the fixture.
        assertEquals(Store.find("news", "id", "47").get("post_title"), text(News.row(feed, 12), R.id.tv_news_item_title));
    }

    @Test
    public void aPageOfFewerThanSevenRowsEndsWithTheRanking() {
        // Ids are stored as strings and parsed here, so every news id must be numeric. Only
        // articles 56 to 63 remain. Rows 0 to 8 are then as on the full page, the ranking comes
        // last at row 9, and the feed holds 10 rows.
        Store.table("news").removeIf(n -> Integer.parseInt((String) n.get("id")) < 56);
        MainActivity main = home();
        RecyclerView feed = News.feed(main, 0);
        waitUntil(() -> News.count(feed) == 10);
        assertEquals(1, shown(News.row(feed, 9), R.id.rl_news_ranking));
        assertEquals("要闻", text(News.row(feed, 8), R.id.tv_top_news_tag));
    }

    @Test
    public void aRecycledRowShowsOnlyItsOwnBlock() {
        MainActivity main = home();
        RecyclerView feed = News.feed(main, 0);
        waitUntil(() -> News.count(feed) == 14);
        // Thirty steps of 60 px down and thirty back up make the list recycle and rebind rows in
        // both directions. This exposes a row that keeps a block visible from its previous view
        // type.
        for (int step = 0; step < 60; step++) {
            feed.scrollBy(0, step < 30 ? 60 : -60);
            TestSupport.settle(20);
            for (int c = 0; c < feed.getChildCount(); c++) {
                int blocks = 0;
                for (int b : BLOCKS) {
                    blocks += shown(feed.getChildAt(c), b);
                }
                // The message names the adapter position of the failing row.
                assertEquals("row " + feed.getChildAdapterPosition(feed.getChildAt(c)), 1, blocks);
            }
        }
        // Makes sure the loop above checked attached rows instead of passing with none.
        assertTrue(feed.getChildCount() > 0);
    }
}
