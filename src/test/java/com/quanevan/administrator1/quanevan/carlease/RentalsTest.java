/*
 * Exercises the rental screens against a freshly reset local server. It covers publishing,
 * pinning, editing and deleting a listing through the release form, searching by mode, type,
 * rooms, price and place, paging the result list, and the detail screen's call, map, collect and
 * comment actions. Flow's helpers stand in for the pickers, the Places lookup and the photo picker
 * by handing each screen the result intent it waits for. Results are read back from Store's tables
 * rather than only from the screens. Rows a test needs are added with Flow.copy before the screen
 * opens, so its first request already sees them.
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

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.TestSupport;
import com.quanevan.administrator1.quanevan.activity.CommentListActivity;
import com.quanevan.administrator1.quanevan.activity.LeaseDetailActivity;
import com.quanevan.administrator1.quanevan.activity.LeaseListActivity;
import com.quanevan.administrator1.quanevan.activity.LeaseSearchActivity;
import com.quanevan.administrator1.quanevan.activity.MapLocationActivity;
import com.quanevan.administrator1.quanevan.activity.ReleaseLeaseActivity;
import com.quanevan.administrator1.quanevan.bean.Login;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import localserver.Store;

@RunWith(RobolectricTestRunner.class)
public class RentalsTest {

    @Before
    public void setUp() {
        TestSupport.freshServer();
    }

    /**
     * Counts the list's rows, or returns -1 while the RecyclerView has no adapter yet. A wait on
     * an exact count therefore stays false until the first page is bound.
     */
    private static int rows(LeaseListActivity list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) list.findViewById(R.id.rv_lease_liset)).getAdapter();
        return adapter == null ? -1 : adapter.getItemCount();
    }

    /** The list as the Life tab opens it: the search screen with nothing chosen, then 搜索. */
    private static LeaseListActivity openList() {
        // With fromLifePage true and nothing chosen, the bottom button starts LeaseListActivity.
        // Flow.next checks that and builds the list from the started intent.
        LeaseSearchActivity search = Flow.start(LeaseSearchActivity.class, new Intent().putExtra("fromLifePage", true));
        click(search.findViewById(R.id.bt_release_lease));
        return Flow.next(search, LeaseListActivity.class);
    }

    /**
     * Opens the area popup and clicks the grid cell at the position, passing the position as both
     * position and id. The cell view is taken from the adapter because the popup's grid is not
     * laid out here.
     */
    private static void hotArea(LeaseSearchActivity search, int grid, int position) {
        click(search.findViewById(R.id.rl_release_lease_diqu));
        GridView areas = (GridView) Flow.popup(grid);
        areas.performItemClick(areas.getAdapter().getView(position, null, areas), position, position);
    }

    @Test
    public void publishARentalWithPhotosAndAMoveInDate() throws Exception {
        Login me = TestSupport.login("Lin");
        LeaseListActivity list = openList();
        click(list.findViewById(R.id.iv_activity_release));
        ReleaseLeaseActivity form = Flow.next(list, ReleaseLeaseActivity.class);
        // The strip's last child is the add tile. Two files come back as the picker's result, and
        // the saved row's pic list is later checked to hold both.
        Flow.photos(form, form.findViewById(R.id.hlv_release_lease), "room.jpg", "kitchen.png");
        type(form, R.id.et_release_lease_title, "Burwood 两房公寓");
        type(form, R.id.et_rl, "520");
        Flow.address(form, form.findViewById(R.id.rl_release_lease_diqu), "8 Railway Pde, Burwood NSW 2134");
        // The date dialog is confirmed untouched, which leaves today's date. That is why
        // check_in_time is compared with today in yyyy-MM-dd form.
        click(form.findViewById(R.id.rl_lease_time));
        Flow.dialogClick("确定");
        Flow.choose(form, R.id.rl_release_lease_mode, "整租");
        Flow.choose(form, R.id.rl_release_lease_type, "Apartment");
        Flow.choose(form, R.id.rl_lease_duration, "12个月");
        click(form.findViewById(R.id.rb_bedroom_2));
        // The keyword chips have no child views until laid out. The first chip is the one whose
        // text appears in the saved keywords field.
        View chips = form.findViewById(R.id.hlv_lease_release_address);
        Flow.layout(chips);
        click(((android.view.ViewGroup) chips).getChildAt(0).findViewById(R.id.tv_hui));
        type(form, R.id.tv_lease_detail_nickname, "Lin");
        type(form, R.id.tv_lease_detail_phone, "0413222333");
        type(form, R.id.tv_lease_detail_msg, "lin@example.com");
        click(form.findViewById(R.id.bt_release_lease));

        // Publishing ends in a dialog rather than a toast, so the wait looks for the text in the
        // latest dialog. Its 确定 button later finishes the form.
        waitUntil(() -> "发布成功".equals(Flow.dialogText("发布成功")));
        Map<String, Object> h = Store.find("houses", "hou_title", "Burwood 两房公寓");
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The test never sets the parking count of 1. Locality Burwood comes from the looked-up
        // address rather than from any field typed here.
        assertEquals(List.of(me.UserId, "整租", "Apartment", "12个月", today, "2", "1", "近华人商店", "Burwood", "520"),
                List.of(h.get("user_id"), h.get("hou_mode"), h.get("hou_type"), h.get("short_time"), h.get("check_in_time"),
                        h.get("hou_bedroom_num"), h.get("parking_space_num"), h.get("keywords"), h.get("locality"),
                        h.get("hou_price")));
        assertEquals(2, ((List<?>) h.get("pic")).size());
        Flow.dialogClick("确定");
        assertTrue(form.isFinishing());
    }

    /** Mode, type, rooms, the price bar and a Google place (with its nearby suburbs) leave one listing. */
    @Test
    public void searchByModeTypeRoomsPriceAndPlace() {
        LeaseSearchActivity search = Flow.start(LeaseSearchActivity.class, new Intent().putExtra("fromLifePage", true));
        Flow.choose(search, R.id.rl_release_lease_mode, "整租");
        Flow.choose(search, R.id.rl_release_lease_type, "Apartment");
        click(search.findViewById(R.id.rb_bedroom_1));
        CrystalRangeSeekbar bar = search.findViewById(R.id.range_seek_bar);
        Flow.layout(bar);
        // The thumb radius is 10 dp in pixels. ACTION_DOWN at the right edge takes the upper
        // thumb. ACTION_UP puts it 30% along the track between the two thumb radii. At density 1
        // that is 10 + 0.3 × 1060 = 328 px, which the bar shows as a high price of 600.
        float thumb = 10 * search.getResources().getDisplayMetrics().density;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1080, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, thumb + 0.3f * (1080 - 2 * thumb), 5, 0));
        assertEquals("600", text(search, R.id.tv_high_price));
        // The popup's search field starts the Places screen. Its answer is fed back as a place,
        // and the screen then shows only its suburb, Chatswood, once the lookup lands.
        click(search.findViewById(R.id.rl_release_lease_diqu));
        click(Flow.popup(R.id.et_search));
        shadowOf(search).receiveResult(shadowOf(search).getNextStartedActivity(), Activity.RESULT_OK,
                Flow.placeAnswer("Chatswood NSW 2067"));
        waitUntil(() -> text(search, R.id.tv_search_area_result).equals("Chatswood"));
        click(search.findViewById(R.id.tb_right_tv));

        LeaseListActivity list = Flow.next(search, LeaseListActivity.class);
        // Exactly one listing in the fresh data passes every filter, including the nearby suburbs
        // of the chosen place.
        waitUntil(() -> rows(list) == 1);
        RecyclerView rv = list.findViewById(R.id.rv_lease_liset);
        Flow.layout(rv);
        assertEquals("Chatswood Apartment 2房", text(rv.getChildAt(0), R.id.tv_item_lease_list_title));
    }

    /** Picking the same position in another city's grid selects that area instead of clearing the pick. */
    @Test
    public void aHotAreaOfAnotherCitySelectsIt() {
        // With fromLifePage false the search screen acts as a picker: the bottom button sets a
        // result intent instead of opening the list.
        LeaseSearchActivity search = Flow.start(LeaseSearchActivity.class, new Intent().putExtra("fromLifePage", false));
        hotArea(search, R.id.gv_syd_areas, 0);
        assertEquals("Burwood", text(search, R.id.tv_search_area_result));
        // Position 0 in the Melbourne grid must switch the pick to Box Hill rather than count as a
        // second tap on the selected cell. The result then carries its postcode, 3128.
        hotArea(search, R.id.gv_mel_areas, 0);
        assertEquals("Box Hill", text(search, R.id.tv_search_area_result));
        click(search.findViewById(R.id.bt_release_lease));
        assertEquals("3128", shadowOf(search).getResultIntent().getStringExtra("postcode"));
    }

    /** After a new search from the list, load more continues that search (its area and nearby choice too). */
    @Test
    public void loadMoreContinuesANewSearch() {
        // Adds ten copies of house 1 with ids 901 to 910, so the unfiltered list shows ten rows
        // once its first page is in.
        for (int i = 1; i <= 10; i++) {
            Flow.copy("houses", "hou_id", "1", String.valueOf(900 + i));
        }
        LeaseListActivity list = openList();
        waitUntil(() -> rows(list) == 10);
        click(list.findViewById(R.id.tb_right_iv));
        // The list's search icon opens LeaseSearchActivity for a result. The test builds that
        // screen from the intent and later hands its result back to the list, as Android would
        // when it finishes.
        Intent request = shadowOf(list).getNextStartedActivity();
        LeaseSearchActivity search = Flow.start(LeaseSearchActivity.class, request);
        hotArea(search, R.id.gv_syd_areas, 1);
        click(search.findViewById(R.id.bt_release_lease));
        shadowOf(list).receiveResult(request, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // Waits for the progress overlay to clear, so load more starts only after the new search's
        // first page has landed.
        waitUntil(() -> list.findViewById(R.id.rl_progress_bar).getVisibility() == View.GONE);
        ((BGARefreshLayout) list.findViewById(R.id.bgarl_lease)).beginLoadingMore();
        waitUntil(() -> rows(list) > 10 || "暂无数据".equals(toast()));
        // Fifteen rows show the loaded-more page followed the new search. The toast is in the wait
        // only to end it early if nothing more arrives.
        assertEquals(15, rows(list));
    }

    @Test
    public void theDetailShowsAPartnerListingAndCallsCollectsAndComments() {
        TestSupport.login("Ivy");
        // Listing 3 is opened with isOzhome set. For it the weekly price shows and the second view
        // counter stays hidden.
        LeaseDetailActivity detail = Flow.start(LeaseDetailActivity.class, new Intent().putExtra("id", "3")
                .putExtra("category", "房屋租赁").putExtra("isOzhome", true));
        waitUntil(() -> text(detail, R.id.tv_lease_detail_title).length() > 0);
        assertEquals(List.of("Sydney Apartment 2房", "$750/周", "2", "整租", "Sydney NSW 2000, Australia"),
                List.of(text(detail, R.id.tv_lease_detail_title), text(detail, R.id.id_lease_details_zhou),
                        text(detail, R.id.tv_lease_detail_bedroom), text(detail, R.id.tv_lease_detail_mode),
                        text(detail, R.id.tv_lease_detail_address)));
        assertEquals(List.of(true, false), List.of(detail.findViewById(R.id.id_lease_details_zhou).isShown(),
                detail.findViewById(R.id.tv_view_num_2).isShown()));
        // The call button opens a popup whose first entry dials the listing's phone.
        click(detail.findViewById(R.id.ll_phone_call));
        click(Flow.popup(R.id.tv_news_pop_leibie));
        assertEquals("tel:0413000003", shadowOf(detail).getNextStartedActivity().getDataString());
        click(detail.findViewById(R.id.bt_dingwei));
        assertEquals(MapLocationActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        click(detail.findViewById(R.id.tb_right_iv));
        // Collecting from the toolbar popup stores a post_collects row that names houses as its
        // table.
        click(Flow.popup(R.id.ll_details_shoucang));
        waitUntil(() -> "收藏成功".equals(toast()));
        assertEquals("houses", Store.find("post_collects", "postid", "3").get("table"));
        click(detail.findViewById(R.id.bt_life_other));
        CommentListActivity comments = Flow.next(detail, CommentListActivity.class);
        // Tapping the comment bar first reveals the input field, which is then typed into and
        // sent.
        click(comments.findViewById(R.id.et_news_details_comment));
        type(comments, R.id.et_news_details_shuru, "可以养猫吗？");
        click(comments.findViewById(R.id.tv_news_details_send));
        waitUntil(() -> "评论成功".equals(toast()));
        assertEquals("3", Store.find("house_comments", "content", "可以养猫吗？").get("postid"));
    }

    @Test
    public void aListingThatIsGoneAsksToWaitForItsComments() {
        TestSupport.login("Ivy");
        LeaseDetailActivity detail = Flow.start(LeaseDetailActivity.class, new Intent().putExtra("id", "999")
                .putExtra("category", "房屋租赁").putExtra("isOzhome", true));
        // The comments button is pressed 300 ms after opening, with no detail shown for id 999,
        // and answers only with a toast.
        TestSupport.settle(300);
        click(detail.findViewById(R.id.bt_life_other));
        assertEquals("请稍等片刻", toast());
    }

    @Test
    public void editPinAndDeleteMyListing() throws Exception {
        Login me = TestSupport.login("Max");
        // Copies house 4 as 960, owned by this user under both user_id and userid and with its own
        // title and source. The edit form then loads a listing this login can pin, save and
        // delete.
        Flow.copy("houses", "hou_id", "4", "960", "user_id", me.UserId, "userid", me.UserId, "hou_title", "My room", "hou_source", "个人");
        ReleaseLeaseActivity form = Flow.start(ReleaseLeaseActivity.class,
                new Intent().putExtra("type", "edit").putExtra("id", "960"));
        waitUntil(() -> text(form, R.id.et_release_lease_title).equals("My room"));
        // Townhouse comes from the copied server row and not from the intent, which carries only
        // the type and the id.
        assertEquals("Townhouse", text(form, R.id.tv_release_lease_type));

        click(form.findViewById(R.id.tb_right_iv));
        click(Flow.popup(R.id.rl_sticky));
        waitUntil(() -> "置顶成功".equals(toast()));
        // Pinning only has to leave a non-empty sticky value; the test does not fix what it is.
        assertTrue(String.valueOf(Store.find("houses", "hou_id", "960").get("sticky")).length() > 0);

        type(form, R.id.et_release_lease_title, "My room, furnished");
        Flow.address(form, form.findViewById(R.id.rl_release_lease_diqu), "5 Burwood Rd, Burwood NSW 2134");
        click(form.findViewById(R.id.bt_release_lease));
        waitUntil(() -> "发布成功".equals(Flow.dialogText("发布成功")));
        Map<String, Object> h = Store.find("houses", "hou_id", "960");
        // The save must update row 960 in place, so the user still owns exactly one house. The
        // room, bathroom and parking counts and the source copied from house 4 must survive it.
        assertEquals(List.of(1, "My room, furnished", "3", "2", "2", "个人"),
                List.of(Store.where("houses", "user_id", me.UserId).size(), h.get("hou_title"), h.get("hou_bedroom_num"),
                        h.get("hou_bathroom_num"), h.get("parking_space_num"), h.get("hou_source")));

        click(form.findViewById(R.id.tb_right_iv));
        click(Flow.popup(R.id.rl_delete));
        // Delete asks for confirmation first. 是 confirms, the form finishes, and the row is gone
        // from Store.
        Flow.dialogClick("是");
        waitUntil(form::isFinishing);
        assertNull(Store.find("houses", "hou_id", "960"));
    }

    /** The release form's checks, in their order, and the logged-out answer. */
    @Test
    public void releaseChecks() throws Exception {
        // A post form with no login. Each press of the bottom button shows the next missing
        // field's toast, in the order the form checks them. Once every field passes, the request
        // reaches the server path and ends with the login toast, which the test waits for.
        ReleaseLeaseActivity form = Flow.start(ReleaseLeaseActivity.class, new Intent().putExtra("type", "post"));
        click(form.findViewById(R.id.bt_release_lease));
        assertEquals("请选择上传照片", toast());
        Flow.photos(form, form.findViewById(R.id.hlv_release_lease), "a.png");
        type(form, R.id.et_release_lease_title, "Room");
        click(form.findViewById(R.id.bt_release_lease));
        assertEquals("请输入价格", toast());
        type(form, R.id.et_rl, "300");
        click(form.findViewById(R.id.bt_release_lease));
        assertEquals("请选择入住时间", toast());
        click(form.findViewById(R.id.rl_lease_time));
        Flow.dialogClick("确定");
        type(form, R.id.tv_lease_detail_msg, "a@example.com");
        type(form, R.id.tv_lease_detail_phone, "0413000000");
        type(form, R.id.tv_lease_detail_nickname, "A");
        click(form.findViewById(R.id.bt_release_lease));
        assertEquals("请填写您的租赁方式", toast());
        Flow.choose(form, R.id.rl_release_lease_mode, "分享");
        Flow.choose(form, R.id.rl_release_lease_type, "House");
        click(form.findViewById(R.id.bt_release_lease));
        assertEquals("请填写您的最短租期", toast());
        Flow.choose(form, R.id.rl_lease_duration, "不限");
        click(form.findViewById(R.id.bt_release_lease));
        assertEquals("请选择您的地址", toast());
        Flow.address(form, form.findViewById(R.id.rl_release_lease_diqu), "Hurstville NSW 2220");
        click(form.findViewById(R.id.bt_release_lease));
        waitUntil(() -> "请先登录".equals(toast()));
    }
}
