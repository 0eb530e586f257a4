/*
 * Robolectric tests of the discount tab's welfare entry, each starting from Discounts.fresh() and
 * opening the entry through welfareEntry. From there a test follows whichever screen the entry
 * leads to: the login prompt, the WelfareActivity registration form, or ActivitiesActivity and its
 * winners page. Results are checked in toasts and views and also in localserver.Store rows, so
 * each test covers both what the user sees and what the server kept. Several steps end in
 * background work, so TestSupport.waitUntil polls for the end state instead of asserting at once.
 */
package com.quanevan.administrator1.quanevan.discount;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quanevan.administrator1.quanevan.Myapplication;
import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.TestSupport;
import com.quanevan.administrator1.quanevan.activity.ActivitiesActivity;
import com.quanevan.administrator1.quanevan.activity.LoginActivity;
import com.quanevan.administrator1.quanevan.activity.WelfareActivity;
import com.quanevan.administrator1.quanevan.activity.WinnerDisplayActivity;
import com.quanevan.administrator1.quanevan.bean.Login;
import com.quanevan.administrator1.quanevan.fragment.DiscountFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import localserver.Store;

@RunWith(RobolectricTestRunner.class)
public class WelfareTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so each test starts from Discounts.fresh() rather than from what
        // the previous test left behind.
        Discounts.fresh();
    }

    /** Taps the discount tab's welfare entry. */
    private static DiscountFragment welfareEntry() {
        // The tab itself is returned because callers need its activity, both to read the intent
        // the click started and to open the next screen from it.
        DiscountFragment tab = (DiscountFragment) Discounts.tab(R.id.rb_discount_main);
        tab.getView().findViewById(R.id.tv_lux_gift).performClick();
        return tab;
    }

    @Test
    public void loggedOutTheEntryAsksToLogIn() {
        DiscountFragment tab = welfareEntry();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请先登录再进行此操作", shadowOf(ask).getMessage().toString());
        // The prompt leads on only through its positive button, and the click is handled through
        // the main looper. The looper must be idled before the started intent is read, or the
        // assertion would see nothing yet.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), Discounts.next(tab.getActivity()).getComponent().getClassName());
    }

    @Test
    public void aUserRegistersAsAnApplicant() {
        Login login = Discounts.login("小明", false);
        // The news types are saved before the form opens so the later array comparison can prove
        // that registering sets is_applicant while keeping the saved preferences.
        login.setNewsType(new String[]{"头条", "悉尼"});
        Myapplication.saveLogin(login);
        DiscountFragment tab = welfareEntry();
        WelfareActivity form = Discounts.open(tab.getActivity(), WelfareActivity.class);
        // The name field comes prefilled from the saved login's user name; only phone and email
        // are typed.
        assertEquals("小明", ((EditText) form.findViewById(R.id.tv_wf_name_input)).getText().toString());
        ((EditText) form.findViewById(R.id.tv_wf_phone_input)).setText("0412345678");
        ((EditText) form.findViewById(R.id.tv_wf_email_input)).setText("ming@example.com");
        form.findViewById(R.id.bt_wf_submit).performClick();
        // Submission finishes in the background. The form finishing is the signal, after which the
        // toast, the saved login and both Store tables are checked.
        TestSupport.waitUntil(form::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", Myapplication.getLogin().getIs_applicant());
        assertArrayEquals(login.getNewsType(), Myapplication.getLogin().getNewsType());
        // The users row gets the applicant flag, and a separate applicants row, keyed by userid,
        // holds the phone that was typed.
        assertEquals("1", Store.find("users", "id", login.getUserId()).get("is_applicant"));
        assertEquals("0412345678", Store.find("applicants", "userid", login.getUserId()).get("phone"));
    }

    @Test
    public void registrationNeedsAPhoneAndAValidLogin() {
        Discounts.login("小红", false);
        WelfareActivity form = Discounts.open(welfareEntry().getActivity(), WelfareActivity.class);
        form.findViewById(R.id.bt_wf_submit).performClick();
        // With no phone typed, the toast is asserted at once, with no wait.
        assertEquals("请输入您的电话", ShadowToast.getTextOfLatestToast());

        Login stale = Myapplication.getLogin();
        // Saves a login with the same user id and name but other values, among them "expired". The
        // next submission is then refused, which leads to the expiry toast and to LoginActivity.
        Myapplication.saveLogin(new Login(stale.getUserId(), "expired", "0", stale.getUserName()));
        form = Discounts.open(welfareEntry().getActivity(), WelfareActivity.class);
        ((EditText) form.findViewById(R.id.tv_wf_phone_input)).setText("0412345678");
        form.findViewById(R.id.bt_wf_submit).performClick();
        TestSupport.waitUntil(() -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(LoginActivity.class.getName(), Discounts.next(form).getComponent().getClassName());
    }

    @Test
    public void anApplicantBooksAnOpenActivityOnceAndSeesTheWinners() {
        Login login = Discounts.login("阿强", true);
        ActivitiesActivity activities = Discounts.open(welfareEntry().getActivity(), ActivitiesActivity.class);
        RecyclerView list = activities.findViewById(R.id.rv_featured_discount_list);
        // The list holds three activities in a fixed order, as the toasts below show: row 0 has
        // not started, row 1 is open and row 2 has ended.
        TestSupport.waitUntil(() -> Discounts.count(list) == 3);
        TextView soon = Discounts.row(list, 0).findViewById(R.id.tv_book_button);
        // Tapping a row that has not started or has already ended only shows a toast; neither
        // row's button changes.
        soon.performClick();
        assertEquals("该活动尚未开始，敬请期待", ShadowToast.getTextOfLatestToast());
        Discounts.row(list, 2).findViewById(R.id.tv_book_button).performClick();
        assertEquals("对不起，该活动已经结束", ShadowToast.getTextOfLatestToast());

        View open = Discounts.row(list, 1);
        TextView book = open.findViewById(R.id.tv_book_button);
        assertEquals("马上报名", book.getText().toString());
        // Booking row 1 relabels its button and raises its applicant count. The bookings row for
        // activity_id "2" belongs to this user, which ties row 1 to activity 2.
        book.performClick();
        TestSupport.waitUntil(() -> "报名成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已报名", book.getText().toString());
        assertEquals("129人", ((TextView) open.findViewById(R.id.tv_applicants)).getText().toString());
        assertEquals(login.getUserId(), Store.find("bookings", "activity_id", "2").get("userid"));

        ((BGARefreshLayout) activities.findViewById(R.id.bgarl_featured_discount)).beginLoadingMore();
        TestSupport.waitUntil(() -> "暂无更多活动".equals(ShadowToast.getTextOfLatestToast()));

        // The toolbar's right text opens WinnerDisplayActivity. That screen shows two blocks, and
        // the first is named after its activity.
        activities.findViewById(R.id.tb_right_tv).performClick();
        WinnerDisplayActivity winners = Discounts.open(activities, WinnerDisplayActivity.class);
        RecyclerView blocks = winners.findViewById(R.id.rv_winner_list);
        TestSupport.waitUntil(() -> Discounts.count(blocks) == 2);
        assertEquals("元宵节灯会门票免费领",
                ((TextView) Discounts.row(blocks, 0).findViewById(R.id.tv_winner_activity_name)).getText().toString());
    }

    @Test
    public void aBookedActivityShowsBookedAfterARefresh() throws Exception {
        Login login = Discounts.login("阿华", true);
        // Activity 2 is booked straight through the backend before the list opens, so the booked
        // label must come from the list's own load rather than from a tap.
        Discounts.post("http://app-backend.example/index.php/Home/user/bookAnActivity", "activity_id", "2", "userid", login.getUserId());
        ActivitiesActivity activities = Discounts.open(welfareEntry().getActivity(), ActivitiesActivity.class);
        RecyclerView list = activities.findViewById(R.id.rv_featured_discount_list);
        TestSupport.waitUntil(() -> Discounts.count(list) == 3);
        TextView book = Discounts.row(list, 1).findViewById(R.id.tv_book_button);
        assertEquals("已报名", book.getText().toString());
        // A second booking of the same activity by the same user answers with status 4.
        assertTrue(Discounts.post("http://app-backend.example/index.php/Home/user/bookAnActivity",
                "activity_id", "2", "userid", login.getUserId()).contains("\"status\":4"));
    }

    @Test
    public void afterANetworkErrorTheListCanBePulledAgainAndTheFormIsFree() throws Exception {
        Discounts.login("阿东", true);
        ActivitiesActivity activities = Discounts.open(welfareEntry().getActivity(), ActivitiesActivity.class);
        RecyclerView list = activities.findViewById(R.id.rv_featured_discount_list);
        TestSupport.waitUntil(() -> Discounts.count(list) == 3);
        // With the network off, the refresh must end in the error state before the network is
        // restored.
        Discounts.network(false);
        BGARefreshLayout refresh = activities.findViewById(R.id.bgarl_featured_discount);
        refresh.beginRefreshing();
        TestSupport.waitUntil(Discounts::networkErrorShown);
        Discounts.network(true);
        // The first activity row is deleted between the two refreshes. Seeing 2 rows instead of 3
        // proves the list was reloaded from the server after the error rather than kept.
        Store.table("activities").remove(0);
        refresh.beginRefreshing();
        TestSupport.waitUntil(() -> Discounts.count(list) == 2);

        Discounts.login("阿西", false);
        WelfareActivity form = Discounts.open(welfareEntry().getActivity(), WelfareActivity.class);
        ((EditText) form.findViewById(R.id.tv_wf_phone_input)).setText("0412345678");
        // The submit fails with the network down. The test passes once the loading indicator (avi)
        // is hidden again, leaving the form usable.
        Discounts.network(false);
        form.findViewById(R.id.bt_wf_submit).performClick();
        TestSupport.waitUntil(() -> form.findViewById(R.id.avi).getVisibility() != View.VISIBLE);
    }
}
