/*
 * Robolectric tests of the checks the release forms run when send is tapped, and of how a refused
 * login is reported once a post has gone out. setUp gives each test a fresh server. The first test
 * runs logged out, the second logs in before filling forms, and the third saves a login marked
 * expired. Each check is reached by tapping send with one required field still missing and reading
 * the latest toast. The store tables are then checked to be empty.
 */
package com.quanevan.administrator1.quanevan.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.quanevan.administrator1.quanevan.Myapplication;
import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.TestSupport;
import com.quanevan.administrator1.quanevan.activity.BusinessReleaseActivity;
import com.quanevan.administrator1.quanevan.activity.LoginActivity;
import com.quanevan.administrator1.quanevan.activity.MarketRelseaseActivity;
import com.quanevan.administrator1.quanevan.activity.RecruitListActivity;
import com.quanevan.administrator1.quanevan.activity.ReleaseLifeOtherActivity;
import com.quanevan.administrator1.quanevan.activity.ReleaseRecruitActivity;
import com.quanevan.administrator1.quanevan.bean.Login;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import localserver.Store;

/** The checks the release screens make before and after they send a post. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseChecksTest {

    @Before
    public void setUp() {
        // Resets the local server before each test, so rows posted by one test never appear in
        // another test's Store tables.
        TestSupport.freshServer();
    }

    @Test
    public void loggedOutPostingAsksToLogIn() {
        // setupActivity takes the list screen through create, start and resume. The release-icon
        // tap raises a dialog, and its positive button must start LoginActivity while nobody is
        // logged in.
        RecruitListActivity list = Robolectric.setupActivity(RecruitListActivity.class);
        Life.tap(list, R.id.iv_activity_release);
        Life.press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(LoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        // The form is built with the extra type=post, as the other release forms in these tests
        // are. With one field typed and no login, the send tap must stop at the please-log-in
        // toast.
        ReleaseRecruitActivity form = Robolectric.buildActivity(ReleaseRecruitActivity.class,
                new Intent().putExtra("type", "post")).setup().get();
        Life.type(form, R.id.et_release_life_recruit_recruit, "招聘");
        Life.tap(form, R.id.bt_release_life_recruit);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void releaseScreensNameWhatIsMissing() throws Exception {
        TestSupport.login("卖家");
        MarketRelseaseActivity market = Robolectric.buildActivity(MarketRelseaseActivity.class,
                new Intent().putExtra("type", "post")).setup().get();
        // Tapping send on an untouched market form shows that the photo check comes before the
        // title check, because the first toast asks for a photo.
        Life.tap(market, R.id.bt_release_life_market);
        assertEquals("请选择上传照片", ShadowToast.getTextOfLatestToast());
        RecyclerView photos = market.findViewById(R.id.hlv_release_life_market);
        // Row 0 of the photo strip holds the add-photo view. Picking one image there satisfies the
        // photo check, so the next send stops at the title check instead.
        Life.pick(market, Life.row(photos, 0).findViewById(R.id.iv_release_goods_pic), TestSupport.image(market, "m.png"));
        Life.tap(market, R.id.bt_release_life_market);
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        Life.type(market, R.id.et_release_life_market, "书桌");
        Life.address(market, R.id.rl_release_market_address, "Ryde NSW 2112");
        Life.type(market, R.id.et_release_market_salary, "40");
        Life.choose(market, R.id.rl_release_market_product, "家居用品");
        Life.type(market, R.id.et_release_life_market_context, "实木");
        Life.type(market, R.id.et_release_market_email, "d@example.com");
        // Every other field is filled, and the phone is typed as a twelve-digit value. The test
        // expects this value to fail the phone check, so the toast still asks for a phone number.
        Life.type(market, R.id.et_release_market_phone, "041200088899");
        Life.tap(market, R.id.bt_release_life_market);
        assertEquals("请填写您的手机号", ShadowToast.getTextOfLatestToast());

        BusinessReleaseActivity business = Robolectric.buildActivity(BusinessReleaseActivity.class,
                new Intent().putExtra("type", "post")).setup().get();
        RecyclerView shopPhotos = business.findViewById(R.id.hlv_release_life_business);
        Life.pick(business, Life.row(shopPhotos, 0).findViewById(R.id.iv_release_goods_pic), TestSupport.image(business, "s.png"));
        Life.type(business, R.id.et_release_life_business, "花店转让");
        Life.address(business, R.id.rl_release_business_address, "Ryde NSW 2112");
        // The business form gets a photo, a title and an address but no contact name, so the name
        // check is the one expected to fire.
        Life.tap(business, R.id.bt_release_life_business);
        assertEquals("请填写您的名字", ShadowToast.getTextOfLatestToast());
        // Both tables stay empty, which shows that none of the refused sends reached the server.
        assertTrue(Store.table("markets").isEmpty() && Store.table("businesses").isEmpty());
    }

    @Test
    public void anExpiredLoginIsToldWhenTheServiceIsSent() throws Exception {
        // The login is saved directly instead of through TestSupport.login, with token expired.
        // The form's own checks are then satisfied, so the expected toast can only follow the
        // reply to a sent request.
        Myapplication.saveLogin(new Login("1", "expired", "0", "旧用户"));
        ReleaseLifeOtherActivity form = Robolectric.buildActivity(ReleaseLifeOtherActivity.class,
                new Intent().putExtra("type", "post").putExtra("category", "除虫")).setup().get();
        RecyclerView photos = form.findViewById(R.id.hlv_release_life_other);
        Life.pick(form, Life.row(photos, 0).findViewById(R.id.iv_release_goods_pic), TestSupport.image(form, "x.png"));
        Life.type(form, R.id.et_release_life_other_title, "除蟑螂");
        Life.tap(form, R.id.bt_release_life_other);
        // The toast is waited for rather than read at once, because it follows the server's reply.
        // The empty services table confirms that nothing was stored.
        TestSupport.waitUntil(() -> "登录状态过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Store.table("services").isEmpty());
    }
}
