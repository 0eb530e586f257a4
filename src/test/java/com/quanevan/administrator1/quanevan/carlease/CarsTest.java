/*
 * Exercises the car ads screens against the seeded local server. It covers the list with paging
 * and search filters, and the detail screen's call, text, map, share, collect and comment actions.
 * It also covers the release form for new posts, edits, pinning, deletion and its field checks.
 * Flow starts screens and drives popups, pickers and dialogs, and results are read back from both
 * the views and the server's Store tables. Every test starts from a reset server, and those that
 * need an account log in first through TestSupport.login.
 */
package com.quanevan.administrator1.quanevan.carlease;

import static com.quanevan.administrator1.quanevan.TestSupport.waitUntil;
import static com.quanevan.administrator1.quanevan.carlease.Flow.click;
import static com.quanevan.administrator1.quanevan.carlease.Flow.text;
import static com.quanevan.administrator1.quanevan.carlease.Flow.toast;
import static com.quanevan.administrator1.quanevan.carlease.Flow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.support.v7.widget.RecyclerView;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.TestSupport;
import com.quanevan.administrator1.quanevan.activity.CarDetailsActivity;
import com.quanevan.administrator1.quanevan.activity.CarListActivity;
import com.quanevan.administrator1.quanevan.activity.CarReleaseActivity;
import com.quanevan.administrator1.quanevan.activity.CarSearchActivity;
import com.quanevan.administrator1.quanevan.activity.CommentListActivity;
import com.quanevan.administrator1.quanevan.activity.MapLocationActivity;
import com.quanevan.administrator1.quanevan.bean.Login;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import localserver.Store;

@RunWith(RobolectricTestRunner.class)
public class CarsTest {

    @Before
    public void setUp() {
        TestSupport.freshServer();
    }

    /**
     * Returns -1 while no adapter is set, so a wait for a row count cannot pass before the first
     * page has loaded.
     */
    private static int rows(CarListActivity list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) list.findViewById(R.id.rv_life_other)).getAdapter();
        return adapter == null ? -1 : adapter.getItemCount();
    }

    @Test
    public void publishACarAdWithPhotosAndPickers() throws Exception {
        // Logging in first makes the post belong to this user; me.UserId is then compared with the
        // stored userid.
        Login me = TestSupport.login("Kim");
        CarListActivity list = Flow.start(CarListActivity.class, new Intent());
        click(list.findViewById(R.id.iv_activity_release));
        CarReleaseActivity form = Flow.next(list, CarReleaseActivity.class);
        RecyclerView strip = form.findViewById(R.id.hlv_release_life_car);
        // Two photos are added and the first is removed, which is why the stored car is expected
        // to have exactly one image.
        Flow.photos(form, strip, "front.jpg", "side.png");
        Flow.removePhoto(strip, 0);
        type(form, R.id.et_release_life_car, "2014 Audi A4");
        // The full street address is typed, yet the stored locality checked below is only the
        // suburb, "Chatswood".
        Flow.address(form, form.findViewById(R.id.rl_release_car_address), "12 Victoria Ave, Chatswood NSW 2067");
        Flow.choose(form, R.id.rl_release_car_brand, "Audi");
        Flow.choose(form, R.id.rl_release_car_vehicle, "三厢车型");
        Flow.choose(form, R.id.rl_release_car_year_time, "2014");
        // The left-hand gear box and source buttons are the ones that end up stored as "自动" and
        // "个人".
        click(form.findViewById(R.id.tv_release_car_gear_box_left));
        click(form.findViewById(R.id.tv_release_car_left));
        type(form, R.id.et_release_car_salary, "15800");
        type(form, R.id.et_release_car_kilometre, "72000");
        type(form, R.id.et_release_car_name, "Kim Lee");
        type(form, R.id.et_release_life_carcontext, "一手车");
        type(form, R.id.et_release_car_email, "kim@example.com");
        type(form, R.id.et_release_car_phone, "0412555666");
        click(form.findViewById(R.id.bt_release_life_car));

        waitUntil(() -> "发布成功".equals(Flow.dialogText("发布成功")));
        Map<String, Object> car = Store.find("cars", "title", "2014 Audi A4");
        // All fields are compared as one list so a mismatch shows every stored value at once;
        // price and kilometre come back as strings.
        assertEquals(List.of(me.UserId, "Kim Lee", "Audi", "三厢车型", "2014", "自动", "个人", "15800", "72000", "Chatswood"),
                List.of(car.get("userid"), car.get("linkman"), car.get("brand"), car.get("vehicle"), car.get("year_time"),
                        car.get("gear_box"), car.get("source"), car.get("price"), car.get("kilometre"), car.get("locality")));
        assertEquals(1, ((List<?>) car.get("imgs")).size());
        // Confirming the success dialog must close the form without opening any other screen.
        Flow.dialogClick("确定");
        assertTrue(form.isFinishing());
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void theListLoadsMoreAndOpensACar() {
        CarListActivity list = Flow.start(CarListActivity.class, new Intent());
        // The seeded data fills a first page of 10 rows, and loading more adds one more row,
        // giving 11.
        waitUntil(() -> rows(list) == 10);
        ((BGARefreshLayout) list.findViewById(R.id.bga_rl_business)).beginLoadingMore();
        waitUntil(() -> rows(list) == 11);
        RecyclerView rv = list.findViewById(R.id.rv_life_other);
        // The RecyclerView only has child views after a layout pass, so getChildAt(0) depends on
        // this call.
        Flow.layout(rv);
        click(rv.getChildAt(0).findViewById(R.id.rl_item_car_list));
        // The top row opens its detail with id "11", so the highest of the 11 seeded ids is listed
        // first.
        assertEquals("11", shadowOf(list).getNextStartedActivity().getStringExtra("id"));
    }

    /** The search screen's brand pick and swapped price range narrow the list to the one Toyota in range. */
    @Test
    public void searchFiltersByBrandAndPriceRange() {
        CarListActivity list = Flow.start(CarListActivity.class, new Intent());
        waitUntil(() -> rows(list) == 10);
        click(list.findViewById(R.id.tb_right_iv));
        Intent request = shadowOf(list).getNextStartedActivity();
        // Robolectric does not chain activities, so the search screen is started by hand from the
        // intent the list sent.
        CarSearchActivity search = Flow.start(CarSearchActivity.class, request);
        Flow.choose(search, R.id.rl_release_car_brand, "Toyota");
        // The minimum is typed as 20000 and the maximum as 5000; the swapped range still has to
        // narrow the list to the one Toyota in range.
        type(search, R.id.et_release_car_salary, "20000");
        type(search, R.id.et_release_car_salary1, "5000");
        click(search.findViewById(R.id.tb_right_tv));
        assertEquals("Toyota", text(search, R.id.tv_release_car_profession));
        // The search result is handed back to the list by hand, which runs its result handling and
        // the filtered request.
        shadowOf(list).receiveResult(request, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        waitUntil(() -> rows(list) == 1);
        RecyclerView rv = list.findViewById(R.id.rv_life_other);
        Flow.layout(rv);
        assertEquals("2015 Toyota Corolla 自动挡", Flow.text(rv.getChildAt(0), R.id.tv_item_car_list_title));
    }

    /** After new filters, load more starts after the filtered page and keeps the year filter. */
    @Test
    public void loadMoreAfterFilteringContinuesTheFilteredList() {
        // Five copies of car 1 get carids 901 to 905, so the filtered list has rows beyond its
        // first page.
        for (int i = 1; i <= 5; i++) {
            Flow.copy("cars", "carid", "1", "90" + i);
        }
        CarListActivity list = Flow.start(CarListActivity.class, new Intent());
        waitUntil(() -> rows(list) == 10);
        click(list.findViewById(R.id.tb_right_iv));
        Intent request = shadowOf(list).getNextStartedActivity();
        CarSearchActivity search = Flow.start(CarSearchActivity.class, request);
        click(search.findViewById(R.id.tv_release_car_gear_box_left));
        Flow.choose(search, R.id.rl_release_car_year_time, "2011");
        click(search.findViewById(R.id.bt_release_life_car));
        shadowOf(list).receiveResult(request, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // The filtered count itself is what is under test, so the wait is on the progress bar
        // going away rather than on a row count.
        waitUntil(() -> list.findViewById(R.id.rl_progress_bar).getVisibility() == View.GONE);
        assertEquals(10, rows(list));
        ((BGARefreshLayout) list.findViewById(R.id.bga_rl_business)).beginLoadingMore();
        // The wait also ends on the no-data toast, so an empty second page fails on the count
        // below instead of on a timeout.
        waitUntil(() -> rows(list) == 11 || "暂无数据".equals(toast()));
        assertEquals(11, rows(list));
    }

    @Test
    public void theDetailShowsTheAdAndCallsTextsMapsAndShares() {
        // Car 1 is the seeded 2015 Toyota Corolla; the list pairs each expected text with the view
        // that shows it.
        CarDetailsActivity detail = Flow.start(CarDetailsActivity.class, new Intent().putExtra("id", "1"));
        waitUntil(() -> text(detail, R.id.tv_car_detail_title).length() > 0);
        assertEquals(List.of("2015 Toyota Corolla 自动挡", "$12500", "68000", "Toyota", "2015", "12"),
                List.of(text(detail, R.id.tv_car_detail_title), text(detail, R.id.tv_car_detail_bedroom),
                        text(detail, R.id.tv_car_detail_price), text(detail, R.id.tv_car_detail_mode),
                        text(detail, R.id.tv_car_detail_year), text(detail, R.id.tv_view_num)));
        click(detail.findViewById(R.id.ll_phone_call));
        // In the phone popup, one item dials the number and the other opens a text whose body ends
        // with the car's page link.
        click(Flow.popup(R.id.tv_news_pop_leibie));
        assertEquals("tel:0412000001", shadowOf(detail).getNextStartedActivity().getDataString());
        click(detail.findViewById(R.id.ll_phone_call));
        click(Flow.popup(R.id.tv_news_pop_laiyuan));
        Intent sms = shadowOf(detail).getNextStartedActivity();
        assertEquals("smsto:0412000001", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").endsWith("http://app.example/car/1.html"));
        click(detail.findViewById(R.id.bt_dingwei));
        assertEquals(MapLocationActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        click(detail.findViewById(R.id.tb_right_iv));
        click(Flow.popup(R.id.ll_news_details_weixin));
        // Sharing is checked through the first log line written under the ShareSDK tag, which must
        // name the car.
        assertTrue(ShadowLog.getLogsForTag("ShareSDK").get(0).msg.contains("2015 Toyota Corolla"));
    }

    @Test
    public void aCarThatIsGoneAsksToWait() {
        // No car 999 exists, so nothing loads to wait on; settle gives the failed request time to
        // be handled.
        CarDetailsActivity detail = Flow.start(CarDetailsActivity.class, new Intent().putExtra("id", "999"));
        TestSupport.settle(300);
        click(detail.findViewById(R.id.bt_dingwei));
        assertEquals("请稍等片刻", toast());
        click(detail.findViewById(R.id.tb_right_iv));
        // Toasts are cleared after opening each popup, so toast() reads only the toast raised by
        // the popup item.
        ShadowToast.reset();
        click(Flow.popup(R.id.ll_news_details_weixin));
        assertEquals("请稍等片刻", toast());
        click(detail.findViewById(R.id.ll_phone_call));
        ShadowToast.reset();
        click(Flow.popup(R.id.tv_news_pop_leibie));
        assertEquals("请稍等片刻", toast());
    }

    @Test
    public void collectAndUncollect() {
        Login me = TestSupport.login("Ann");
        CarDetailsActivity detail = Flow.start(CarDetailsActivity.class, new Intent().putExtra("id", "2"));
        waitUntil(() -> text(detail, R.id.tv_car_detail_title).length() > 0);
        click(detail.findViewById(R.id.tb_right_iv));
        click(Flow.popup(R.id.ll_details_shoucang));
        // The first collect stores a post_collects row with this user's id, and the second press
        // on the same item gets the already-collected toast.
        waitUntil(() -> "收藏成功".equals(toast()));
        assertEquals(me.UserId, Store.find("post_collects", "postid", "2").get("userid"));
        click(Flow.popup(R.id.ll_details_shoucang));
        waitUntil(() -> "已收藏过该帖子".equals(toast()));

        // Opening with isCollected "yes" and type "edit" turns the same popup item into removal:
        // the screen finishes and the row is gone.
        CarDetailsActivity collected = Flow.start(CarDetailsActivity.class,
                new Intent().putExtra("id", "2").putExtra("isCollected", "yes").putExtra("type", "edit"));
        waitUntil(() -> text(collected, R.id.tv_car_detail_title).length() > 0);
        click(collected.findViewById(R.id.tb_right_iv));
        click(Flow.popup(R.id.ll_details_shoucang));
        waitUntil(collected::isFinishing);
        assertEquals("取消成功", toast());
        assertNull(Store.find("post_collects", "postid", "2"));
    }

    @Test
    public void collectingLoggedOutAsksToLogIn() {
        CarDetailsActivity detail = Flow.start(CarDetailsActivity.class, new Intent().putExtra("id", "2"));
        waitUntil(() -> text(detail, R.id.tv_car_detail_title).length() > 0);
        click(detail.findViewById(R.id.tb_right_iv));
        click(Flow.popup(R.id.ll_details_shoucang));
        // Logged out, the answer is read at once with no wait, as a toast shown directly on the
        // click.
        assertEquals("请先登录", toast());
    }

    @Test
    public void commentOnACarAndReply() {
        TestSupport.login("Bo");
        CarDetailsActivity detail = Flow.start(CarDetailsActivity.class, new Intent().putExtra("id", "3"));
        waitUntil(() -> text(detail, R.id.tv_car_detail_title).length() > 0);
        click(detail.findViewById(R.id.bt_life_other));
        // The same intent opens the comment list twice, so the second screen shows the comment
        // stored by the first.
        Intent open = shadowOf(detail).getNextStartedActivity();
        CommentListActivity comments = Flow.start(CommentListActivity.class, open);
        click(comments.findViewById(R.id.et_news_details_comment));
        type(comments, R.id.et_news_details_shuru, "还在吗？");
        click(comments.findViewById(R.id.tv_news_details_send));
        waitUntil(() -> "评论成功".equals(toast()));
        Map<String, Object> comment = Store.find("car_comments", "content", "还在吗？");
        assertEquals("3", comment.get("postid"));

        CommentListActivity again = Flow.start(CommentListActivity.class, open);
        RecyclerView rv = again.findViewById(R.id.rv_life_other);
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        Flow.layout(rv);
        assertEquals("Bo", text(rv.getChildAt(0), R.id.tv_news_details_comment_name));
        // Pressing reply on a row targets that comment, so the new row's reply_to must equal the
        // first comment's id.
        click(rv.getChildAt(0).findViewById(R.id.tv_news_details_comment_huifu));
        type(again, R.id.et_news_details_shuru, "在的");
        click(again.findViewById(R.id.tv_news_details_send));
        waitUntil(() -> "回复成功".equals(toast()));
        assertEquals(comment.get("id"), Store.find("car_comments", "content", "在的").get("reply_to"));
    }

    @Test
    public void editPinAndDeleteMyAd() throws Exception {
        Login me = TestSupport.login("Dee");
        // Car 4 is copied as carid 950 with the key and value pairs that follow overriding its
        // owner, title, source and gear box; the brand still comes from car 4.
        Flow.copy("cars", "carid", "4", "950", "userid", me.UserId, "title", "My i30", "source", "个人", "gear_box", "自动");
        CarReleaseActivity form = Flow.start(CarReleaseActivity.class,
                new Intent().putExtra("type", "edit").putExtra("id", "950"));
        waitUntil(() -> text(form, R.id.et_release_life_car).equals("My i30"));
        assertEquals("Hyundai", text(form, R.id.tv_release_car_profession));

        click(form.findViewById(R.id.tb_right_iv));
        // Pinning moves this ad to the top of a freshly opened list, which is checked through the
        // list's first row.
        click(Flow.popup(R.id.rl_sticky));
        waitUntil(() -> "置顶成功".equals(toast()));
        CarListActivity list = Flow.start(CarListActivity.class, new Intent());
        waitUntil(() -> rows(list) == 10);
        RecyclerView rv = list.findViewById(R.id.rv_life_other);
        Flow.layout(rv);
        assertEquals("My i30", Flow.text(rv.getChildAt(0), R.id.tv_item_car_list_title));

        // The form stays open while the list was shown, so the edit continues on the same form.
        Flow.photos(form, form.findViewById(R.id.hlv_release_life_car), "new.jpg");
        type(form, R.id.et_release_life_car, "My i30, new tyres");
        click(form.findViewById(R.id.tv_release_car_gear_box_right));
        Flow.address(form, form.findViewById(R.id.rl_release_car_address), "3 Forest Rd, Hurstville NSW 2220");
        click(form.findViewById(R.id.bt_release_life_car));
        waitUntil(() -> "发布成功".equals(Flow.dialogText("发布成功")));
        Map<String, Object> car = Store.find("cars", "carid", "950");
        int kept = ((List<?>) Store.find("cars", "carid", "4").get("imgs")).size();
        // After the edit this user still owns exactly one car, so the edit changed car 950 in
        // place. Its images are car 4's plus the one new photo.
        assertEquals(List.of(1, "My i30, new tyres", kept + 1, "个人", "手动"), List.of(Store.where("cars", "userid", me.UserId).size(),
                car.get("title"), ((List<?>) car.get("imgs")).size(), car.get("source"), car.get("gear_box")));

        click(form.findViewById(R.id.tb_right_iv));
        click(Flow.popup(R.id.rl_delete));
        // Deletion only goes ahead after the confirmation dialog's "是" button is pressed.
        Flow.dialogClick("是");
        waitUntil(form::isFinishing);
        assertNull(Store.find("cars", "carid", "950"));
    }

    /** The release form's checks, in their order, and the logged-out answer. */
    @Test
    public void releaseChecks() throws Exception {
        // Each press of the release button raises the toast for the first check still unmet, and
        // each step fills in just enough to reach the next check.
        CarReleaseActivity form = Flow.start(CarReleaseActivity.class, new Intent().putExtra("type", "post"));
        click(form.findViewById(R.id.bt_release_life_car));
        assertEquals("请选择上传照片", toast());
        Flow.photos(form, form.findViewById(R.id.hlv_release_life_car), "a.jpg");
        click(form.findViewById(R.id.bt_release_life_car));
        assertEquals("请输入标题", toast());
        type(form, R.id.et_release_life_car, "Car");
        click(form.findViewById(R.id.bt_release_life_car));
        assertEquals("请选择发布地址", toast());
        Flow.address(form, form.findViewById(R.id.rl_release_car_address), "Sydney NSW 2000");
        type(form, R.id.et_release_car_salary, "1");
        type(form, R.id.et_release_car_name, "N");
        type(form, R.id.et_release_life_carcontext, "D");
        // An invalid email is rejected with the email toast before the brand check is reached.
        type(form, R.id.et_release_car_email, "not-an-email");
        click(form.findViewById(R.id.bt_release_life_car));
        assertEquals("请填写您的email", toast());
        type(form, R.id.et_release_car_email, "n@example.com");
        type(form, R.id.et_release_car_phone, "0412345678");
        click(form.findViewById(R.id.bt_release_life_car));
        assertEquals("请填写您的品牌", toast());
        Flow.choose(form, R.id.rl_release_car_brand, "Kia");
        Flow.choose(form, R.id.rl_release_car_vehicle, "SUV");
        Flow.choose(form, R.id.rl_release_car_year_time, "2012");
        type(form, R.id.et_release_car_kilometre, "1000");
        click(form.findViewById(R.id.bt_release_life_car));
        // With every field filled and no login, the last answer is waited for rather than read at
        // once.
        waitUntil(() -> "请先登录".equals(toast()));
    }
}
