/*
 * Robolectric tests for the job screens. The first test publishes through the release form and
 * then checks the stored row, including the address fields filled from the chosen place. The
 * second seeds jobs with Life.post, pages the list by ten, and filters it through
 * RecuitSwichActivity, whose result is handed back to the list by hand. The third exercises the
 * detail screen's call, text, share, collect, comment and uncollect actions. Every test waits on
 * visible state, because the loads are asynchronous.
 */
package com.quanevan.administrator1.quanevan.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.TestSupport;
import com.quanevan.administrator1.quanevan.activity.RecruitDetailsActivity;
import com.quanevan.administrator1.quanevan.activity.RecruitListActivity;
import com.quanevan.administrator1.quanevan.activity.RecuitSwichActivity;
import com.quanevan.administrator1.quanevan.activity.ReleaseRecruitActivity;
import com.quanevan.administrator1.quanevan.bean.Login;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import localserver.Store;

/** Publish a job with its address, list, filter and page jobs, and the job's detail. */
@RunWith(RobolectricTestRunner.class)
public class RecruitTest {

    @Before
    public void setUp() {
        TestSupport.freshServer();
    }

    @Test
    public void publishAJobWithItsAddress() {
        TestSupport.login("老板");
        RecruitListActivity list = Robolectric.setupActivity(RecruitListActivity.class);
        Life.tap(list, R.id.iv_activity_release);
        Intent open = shadowOf(list).getNextStartedActivity();
        // The list opens the form with type post; MyPostsTest opens the same form with type edit.
        assertEquals("post", open.getStringExtra("type"));
        ReleaseRecruitActivity form = Robolectric.buildActivity(ReleaseRecruitActivity.class, open).setup().get();
        Life.type(form, R.id.et_release_life_recruit_recruit, "招聘厨师");
        Life.address(form, R.id.rl_release_recruit_address, "12 George St, Haymarket");
        Life.type(form, R.id.et_release_recruit_salary, "25");
        Life.type(form, R.id.et_release_recruit_name, "王先生");
        Life.type(form, R.id.et_release_life_recruit_context, "中餐馆招厨师");
        Life.type(form, R.id.et_release_recruit_email, "wang@example.com");
        Life.type(form, R.id.et_release_recruit_phone, "0412345678");
        Life.choose(form, R.id.rl_release_recruit_type_work, "全职");
        Life.choose(form, R.id.rl_release_recruit_profession, "餐饮服务");
        Life.choose(form, R.id.rl_release_recruit_experience, "1年");
        // The left-hand source option is what stores source as 个人 below.
        Life.tap(form, R.id.tv_release_recruit_left);
        Life.tap(form, R.id.bt_release_life_recruit);

        AlertDialog dialog = Life.dialogSaying("发布成功");
        Map<String, Object> job = Store.table("recruits").get(0);
        assertEquals("招聘厨师", job.get("title"));
        assertEquals("个人", job.get("source"));
        assertEquals("Haymarket", job.get("locality"));
        // The chosen address is stored whole in formatted_address, its suburb in locality, and its
        // coordinates in google_map as latitude and longitude joined by a comma.
        assertEquals("12 George St, Haymarket", job.get("formatted_address"));
        assertEquals("-33.8798,151.204", job.get("google_map"));
        Life.press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals(RecruitListActivity.class.getName(),
                shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void listFiltersWithAHotAreaAndPages() throws Exception {
        Login boss = TestSupport.login("老板");
        // Eleven agency jobs followed by one personal job make 12, so the list needs a second
        // page.
        for (int i = 1; i <= 11; i++) {
            Life.post("Home/Recruit/addRecruit", "recid", boss, "title", "洗碗工" + i, "source", "中介",
                    "profession", "餐饮服务", "salary", "20", "subpremise", "Haymarket");
        }
        Life.post("Home/Recruit/addRecruit", "recid", boss, "title", "程序员", "source", "个人",
                "profession", "软件/编程", "salary", "45/小时", "subpremise", "Ultimo");
        RecruitListActivity list = Robolectric.setupActivity(RecruitListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_life_other);
        TestSupport.waitUntil(() -> Life.count(rows) == 10);
        // The newest post, 程序员, is listed first.
        assertEquals("程序员", Life.text(Life.row(rows, 0), R.id.tv_item_recruit_title));
        ((BGARefreshLayout) list.findViewById(R.id.bga_rl_business)).beginLoadingMore();
        TestSupport.waitUntil(() -> Life.count(rows) == 12);

        Life.tap(list, R.id.tb_right_iv);
        Intent open = shadowOf(list).getNextStartedActivity();
        RecuitSwichActivity search = Robolectric.buildActivity(RecuitSwichActivity.class, open).setup().get();
        Life.tap(search, R.id.rl_release_recruit_address);
        GridView sydney = Life.popup(search, "window").findViewById(R.id.gv_syd_areas);
        // Index 10 of the Sydney grid is Ultimo, as the next check shows; a change to the order of
        // the grid's areas breaks this test.
        int ultimo = 10;
        sydney.performItemClick(sydney.getAdapter().getView(ultimo, null, sydney), ultimo, ultimo);
        assertEquals("Ultimo", ((TextView) search.findViewById(R.id.tv_release_recruit_address)).getText().toString());
        // Ultimo, 软件/编程, source 个人 and salary 30 together match only 程序员, whose salary is stored
        // as 45/小时.
        Life.choose(search, R.id.rl_release_recruit_profession, "软件/编程");
        Life.tap(search, R.id.tv_release_recruit_left);
        Life.type(search, R.id.et_release_recruit_salary, "30");
        Life.tap(search, R.id.bt_release_life_recruit);
        shadowOf(list).receiveResult(open, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        TestSupport.waitUntil(() -> Life.count(rows) == 1);

        ((BGARefreshLayout) list.findViewById(R.id.bga_rl_business)).beginLoadingMore();
        TestSupport.waitUntil(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, Life.count(rows));
        Life.tap(Life.row(rows, 0).findViewById(R.id.rl_recruit_list));
        assertEquals(RecruitDetailsActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void detailCallsTextsSharesCollectsAndComments() throws Exception {
        Login boss = TestSupport.login("老板");
        String id = Life.post("Home/Recruit/addRecruit", "recid", boss, "title", "招聘收银员", "phone", "0412000111",
                "detail", "超市收银", "formatted_address", "");
        RecruitDetailsActivity detail = Robolectric.buildActivity(RecruitDetailsActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        TextView title = detail.findViewById(R.id.tv_recruit_detail_title);
        TestSupport.waitUntil(() -> "招聘收银员".equals(title.getText().toString()));
        // Opening the detail counts one view.
        assertEquals("1", ((TextView) detail.findViewById(R.id.tv_view_num)).getText().toString());

        Life.tap(detail, R.id.ll_phone_call);
        // In the phone popup, one option dials and the other texts the seeded number.
        Life.tap(Life.popup(detail, "window").findViewById(R.id.tv_news_pop_leibie));
        assertEquals("tel:0412000111", shadowOf(detail).getNextStartedActivity().getData().toString());
        Life.tap(detail, R.id.ll_phone_call);
        Life.tap(Life.popup(detail, "window").findViewById(R.id.tv_news_pop_laiyuan));
        Intent sms = shadowOf(detail).getNextStartedActivity();
        assertEquals("smsto:0412000111", sms.getData().toString());
        // The text body ends with a link path that holds the job's id.
        assertTrue(sms.getStringExtra("sms_body").endsWith("/Home/Recruit/recid/" + id));

        Life.tap(detail, R.id.tb_right_iv);
        Life.tap(Life.popup(detail, "popWindow").findViewById(R.id.ll_news_details_weixin));
        // The share goes through the ShareSDK log tag, and its first entry must carry the job
        // title.
        assertTrue(ShadowLog.getLogsForTag("ShareSDK").get(0).msg.contains("招聘收银员"));
        Life.tap(Life.popup(detail, "popWindow").findViewById(R.id.ll_details_shoucang));
        TestSupport.waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // A collect stores the job id under postid in post_collects.
        assertEquals(id, Store.table("post_collects").get(0).get("postid"));

        Life.commentAndReply(detail, "还招人吗", "还招");

        // Opened with isCollected yes, the collect item cancels the collect instead.
        RecruitDetailsActivity collected = Robolectric.buildActivity(RecruitDetailsActivity.class,
                new Intent().putExtra("id", id).putExtra("isCollected", "yes").putExtra("type", "edit")).setup().get();
        TestSupport.waitUntil(() -> ReflectionHelpers.getField(collected, "bean") != null);
        Life.tap(collected, R.id.tb_right_iv);
        Life.tap(Life.popup(collected, "popWindow").findViewById(R.id.ll_details_shoucang));
        TestSupport.waitUntil(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        // Cancelling finishes the screen and empties the collects table.
        assertTrue(collected.isFinishing());
        assertTrue(Store.table("post_collects").isEmpty());
    }
}
