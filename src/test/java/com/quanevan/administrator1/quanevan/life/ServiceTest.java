/*
 * Robolectric tests of one local-services category: the paged list, loading more, the detail
 * screen and its collect action, an empty category, an unknown service id, and publishing a
 * service with photos. Services are seeded by sending to the upload path as a logged-in account.
 * The list screen is opened with a category extra, and the Intent a row click starts is replayed
 * to build LeaseDetailActivity. Results are checked on screen and in the Store tables, and setUp
 * gives each test a fresh server.
 */
package com.quanevan.administrator1.quanevan.life;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.TestSupport;
import com.quanevan.administrator1.quanevan.activity.LeaseDetailActivity;
import com.quanevan.administrator1.quanevan.activity.LifeOtherActivity;
import com.quanevan.administrator1.quanevan.activity.ReleaseLifeOtherActivity;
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

/** A category's local services, load more, the detail and collect, publish a service with photos. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTest {

    @Before
    public void setUp() {
        // A fresh server for each test, so the Store tables and service ids start empty.
        TestSupport.freshServer();
    }

    @Test
    public void listLoadMoreDetailAndCollect() throws Exception {
        Login cleaner = TestSupport.login("保洁公司");
        // Twelve cleaning services and one moving service go to two different categories. The
        // cleaning list should hold only the twelve, split into a first page of 10 and a second
        // page of 2.
        for (int i = 1; i <= 12; i++) {
            Life.send("home/service/upload_service_info", cleaner, "title", "保洁" + i, "class_name", "清洁服务",
                    "content", "<p>上门保洁</p>", "phone", "0412000555");
        }
        Life.send("home/service/upload_service_info", cleaner, "title", "搬家", "class_name", "物流搬运");
        LifeOtherActivity list = Robolectric.buildActivity(LifeOtherActivity.class,
                new Intent().putExtra("category", "清洁服务")).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_life_other);
        BGARefreshLayout refresh = list.findViewById(R.id.bga_rl_business);
        // The first page holds 10 rows with 保洁12, the last one uploaded, at the top. The list is
        // therefore newest first, and row 11 ends up as 保洁1.
        TestSupport.waitUntil(() -> Life.count(rows) == 10);
        assertEquals("保洁12", Life.text(Life.row(rows, 0), R.id.tv_item_life_title));
        refresh.beginLoadingMore();
        TestSupport.waitUntil(() -> Life.count(rows) == 12);
        // A third load after all 12 rows are shown finds nothing. It answers with the no-data
        // toast instead of adding rows.
        refresh.beginLoadingMore();
        TestSupport.waitUntil(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));

        // Row 11 is the oldest service, 保洁1. The Intent it starts is kept and later used as the
        // detail screen's Intent, so the detail must show that title.
        Life.tap(Life.row(rows, 11).findViewById(R.id.rl_life_list));
        Intent open = shadowOf(list).getNextStartedActivity();
        // The login switches to another account before the detail opens, so the collect below is
        // made by a viewer rather than by the poster.
        TestSupport.login("住户");
        LeaseDetailActivity detail = Robolectric.buildActivity(LeaseDetailActivity.class, open).setup().get();
        TextView title = detail.findViewById(R.id.tv_lease_detail_title);
        TestSupport.waitUntil(() -> "保洁1".equals(title.getText().toString()));
        // For this viewer, tv_view_num_2 is expected to be visible and tv_view_num hidden.
        assertEquals(List.of(true, false), List.of(detail.findViewById(R.id.tv_view_num_2).isShown(),
                detail.findViewById(R.id.tv_view_num).isShown()));
        // The toolbar's right icon opens the popup held in the field popWindow. Its collect item
        // must store a post_collects row whose postid equals the id extra of the replayed Intent.
        Life.tap(detail, R.id.tb_right_iv);
        Life.tap(Life.popup(detail, "popWindow").findViewById(R.id.ll_details_shoucang));
        TestSupport.waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(open.getStringExtra("id"), Store.table("post_collects").get(0).get("postid"));
    }

    @Test
    public void anEmptyCategoryAndAGoneServiceAnswerWithToasts() {
        TestSupport.login("住户");
        LifeOtherActivity list = Robolectric.buildActivity(LifeOtherActivity.class,
                new Intent().putExtra("category", "除虫")).setup().get();
        // An empty category answers with the no-data toast, and a later load-more must still leave
        // zero rows.
        TestSupport.waitUntil(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        ((BGARefreshLayout) list.findViewById(R.id.bga_rl_business)).beginLoadingMore();
        assertEquals(0, Life.count(list.findViewById(R.id.rv_life_other)));

        // Id 999 matches no stored service. After TestSupport.settle(300), tapping collect gives
        // the please-wait toast rather than a success, and nothing is collected.
        LeaseDetailActivity detail = Robolectric.buildActivity(LeaseDetailActivity.class,
                new Intent().putExtra("id", "999").putExtra("category", "")).setup().get();
        TestSupport.settle(300);
        Life.tap(detail, R.id.tb_right_iv);
        Life.tap(Life.popup(detail, "popWindow").findViewById(R.id.ll_details_shoucang));
        assertEquals("请稍等片刻", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void publishAServiceWithPhotos() throws Exception {
        TestSupport.login("保洁公司");
        LifeOtherActivity list = Robolectric.buildActivity(LifeOtherActivity.class,
                new Intent().putExtra("category", "除虫")).setup().get();
        // The Intent started by the release icon goes straight to the form. The category 除虫 that
        // the stored service must carry therefore arrives only through the list's extras.
        Life.tap(list, R.id.iv_activity_release);
        ReleaseLifeOtherActivity form = Robolectric.buildActivity(ReleaseLifeOtherActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        RecyclerView photos = form.findViewById(R.id.hlv_release_life_other);
        // Three images are picked, one gif and two png. The test expects the stored service's pic
        // list to hold 2 entries.
        Life.pick(form, Life.row(photos, 0).findViewById(R.id.iv_release_goods_pic),
                TestSupport.image(form, "0.gif"), TestSupport.image(form, "1.png"), TestSupport.image(form, "2.png"));
        Life.type(form, R.id.et_release_life_other_title, "专业除白蚁");
        Life.type(form, R.id.tv_lease_life_other_nickname, "陈师傅");
        Life.type(form, R.id.tv_lease_life_other_phone, "0412000666");
        Life.type(form, R.id.et_release_life_other_context, "十年经验");
        Life.tap(form, R.id.bt_release_life_other);

        // Life.dialogSaying returns the success dialog. The stored row is checked while the dialog
        // is still open, before its button is pressed.
        AlertDialog dialog = Life.dialogSaying("发布成功");
        Map<String, Object> service = Store.table("services").get(0);
        assertEquals("专业除白蚁", service.get("ser_title"));
        assertEquals("除虫", service.get("class_name"));
        assertEquals("陈师傅", service.get("contacts"));
        assertEquals(2, ((List<?>) service.get("pic")).size());
        // The positive button must start LifeOtherActivity with the same category extra, returning
        // the user to the list they came from.
        Life.press(dialog, AlertDialog.BUTTON_POSITIVE);
        Intent back = shadowOf(form).getNextStartedActivity();
        assertEquals(LifeOtherActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("除虫", back.getStringExtra("category"));
    }
}
