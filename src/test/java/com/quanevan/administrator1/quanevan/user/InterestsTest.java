/*
 * Tests how a user's news interests are chosen and saved. One path is the interests screen
 * (xingquActivity) with its chip grid, city pick and skip link. The other is AddClass, which picks
 * and orders the categories for MainActivity's home pager. Results are checked both in fay and in
 * the login that Myapplication keeps.
 */
package com.quanevan.administrator1.quanevan.user;

import static com.quanevan.administrator1.quanevan.user.UserSupport.click;
import static com.quanevan.administrator1.quanevan.user.UserSupport.open;
import static com.quanevan.administrator1.quanevan.user.UserSupport.started;
import static com.quanevan.administrator1.quanevan.user.UserSupport.toast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import com.quanevan.administrator1.quanevan.Myapplication;
import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.activity.AddClass;
import com.quanevan.administrator1.quanevan.activity.LoginActivity;
import com.quanevan.administrator1.quanevan.activity.MainActivity;
import com.quanevan.administrator1.quanevan.activity.SearchListActivity;
import com.quanevan.administrator1.quanevan.activity.xingquActivity;
import com.quanevan.administrator1.quanevan.adapter.TextViewHuiAdapter;
import com.quanevan.administrator1.quanevan.utils.Contants;
import com.quanevan.administrator1.quanevan.utils.ItemTouchHelperAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class InterestsTest {
    /**
     * The account map from UserSupport.account, whose fields the tests read after the server has
     * answered.
     */
    private Map<String, Object> fay;

    @Before
    public void setUp() throws Exception {
        UserSupport.fresh();
        fay = UserSupport.account("Fay", "0412000444", "", "secret12");
    }

    @Test
    public void firstLoginAsksForInterestsAndTheNextLoginKeepsThem() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        UserSupport.logInOnScreen(login, "0412000444", "secret12");
        toast("登录成功");
        xingquActivity xq = open(xingquActivity.class, started(login, xingquActivity.class));
        // Only ACTION_DOWN is sent to this radio button, and the test expects that touch to record
        // the gender "女".
        xq.findViewById(R.id.rb_xingqunv2).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        click(xq, R.id.bt_xinqu1);
        // Picks row 1 of the search list, and its city must become the button's label.
        UserSupport.chooseFromList(xq, started(xq, SearchListActivity.class), 1);
        assertEquals("Melbourne", ((Button) xq.findViewById(R.id.bt_xinqu1)).getText().toString());
        chip(xq, 12);
        // A second tap on chip 1 deselects it, so only chips 12 and 10 stay chosen.
        chip(xq, 1);
        chip(xq, 10);
        chip(xq, 1);
        click(xq, R.id.bt_xingqu);
        toast("设置成功");
        assertTrue(xq.isFinishing());
        assertArrayEquals(new String[]{"时尚", "体育"}, Myapplication.getLogin().getNewsType());
        // The two picks are saved as a comma-joined class_str, and the same names become the
        // login's news types.
        assertEquals("时尚,体育", fay.get("class_str"));
        assertEquals("Melbourne", fay.get("google_map"));
        assertEquals("女", fay.get("gender"));
        assertEquals("2", fay.get("age_lever"));

        // Clearing the saved login forces a fresh login on screen. With interests already stored,
        // no activity may be started.
        Myapplication.saveLogin(null);
        LoginActivity again = Robolectric.setupActivity(LoginActivity.class);
        UserSupport.logInOnScreen(again, "0412000444", "secret12");
        toast("登录成功");
        assertNull(shadowOf(again).getNextStartedActivity());
        assertArrayEquals(new String[]{"时尚", "体育"}, Myapplication.getLogin().getNewsType());
    }

    @Test
    public void skippingKeepsEveryCategoryWithoutAsking() {
        UserSupport.logIn(fay);
        xingquActivity xq = Robolectric.setupActivity(xingquActivity.class);
        click(xq, R.id.bt_xingqu);
        // Submitting with no chip chosen is refused with a toast. The skip link then finishes the
        // screen.
        toast("请选择您感兴趣的类型");
        click(xq, R.id.tv_xingqu_tiaoguo);
        assertTrue(xq.isFinishing());
        // After skipping, the news types list all 20 categories, while class_str stays empty.
        assertEquals(20, Myapplication.getLogin().getNewsType().length);
        assertEquals("", fay.get("class_str"));
    }

    @Test
    public void chosenAndOrderedCategoriesBecomeTheHomeTabs() {
        UserSupport.logIn(fay);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        click(main, R.id.add_class);
        Intent intent = started(main, AddClass.class);
        AddClass add = open(AddClass.class, intent);
        RecyclerView rows = add.findViewById(R.id.rv_clss);
        // Switches on rows 1 and 2, then moves row 2 above row 1. The saved class_str follows this
        // reordered list.
        switchRow(rows, 1);
        switchRow(rows, 2);
        ((ItemTouchHelperAdapter) rows.getAdapter()).onItemMove(2, 1);
        click(add, R.id.tb_right_tv);
        toast("设置成功");
        // The same result code 100 is fed back to MainActivity below, which must then rebuild its
        // pager from the new choice.
        assertEquals(100, shadowOf(add).getResultCode());
        assertEquals("视频,房产", fay.get("class_str"));

        shadowOf(main).receiveResult(intent, 100, null);
        shadowOf(Looper.getMainLooper()).idle();
        PagerAdapter pages = ((ViewPager) main.findViewById(R.id.vp_home2)).getAdapter();
        // Four pages: the two chosen categories follow two pages ahead of them.
        assertEquals(4, pages.getCount());
        assertEquals("视频", pages.getPageTitle(2));
        assertEquals("房产", pages.getPageTitle(3));
    }

    @Test
    public void choosingTheSecondFixedCategoryKeepsOneTabOfIt() {
        UserSupport.logIn(fay);
        AddClass add = open(AddClass.class, new Intent().putExtra("class", Contants.newsCategories));
        switchRow(add.findViewById(R.id.rv_clss), 0);
        click(add, R.id.tb_right_tv);
        toast("设置成功");
        assertEquals("财经", fay.get("class_str"));
        // Choosing 财经, already the login's second fixed tab, must leave a single 财经 in the news
        // types and no duplicate.
        assertArrayEquals(new String[]{"全澳", "财经"}, Myapplication.getLogin().getNewsType());
    }

    @Test
    public void aSixthInterestStaysRefusedWhenTappedAgain() {
        UserSupport.logIn(fay);
        xingquActivity xq = Robolectric.setupActivity(xingquActivity.class);
        // Chips 0 to 4 make five chosen interests.
        for (int i = 0; i < 5; i++) {
            chip(xq, i);
        }
        GridView grid = xq.findViewById(R.id.rv_xingqu);
        View sixth = grid.getAdapter().getView(5, null, grid).findViewById(R.id.tv_hui);
        sixth.performClick();
        // A second tap must not turn the refused sixth chip on, so the chosen set stays at indexes
        // 0 to 4.
        sixth.performClick();
        assertEquals("0,1,2,3,4", ((TextViewHuiAdapter) grid.getAdapter()).getIsClick());
    }

    /**
     * Clicks a fresh item view built by the adapter rather than the view shown in the grid. The
     * chosen state therefore has to live in TextViewHuiAdapter.
     */
    private static void chip(xingquActivity xq, int index) {
        GridView grid = xq.findViewById(R.id.rv_xingqu);
        TextViewHuiAdapter adapter = (TextViewHuiAdapter) grid.getAdapter();
        adapter.getView(index, null, grid).findViewById(R.id.tv_hui).performClick();
    }

    /**
     * Gives the RecyclerView 100 ms of looper time to lay out its rows, so the view holder exists
     * before its switch is clicked.
     */
    private static void switchRow(RecyclerView rows, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.switch2).performClick();
    }
}
