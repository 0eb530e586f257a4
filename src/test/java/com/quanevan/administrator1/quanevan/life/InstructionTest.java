/*
 * Opens the posting guide and the login guide from InstructionActivity's menu and checks each
 * guide's title and how many pages its banner holds. For the posting guide it also checks the
 * caption shown on the last page.
 */
package com.quanevan.administrator1.quanevan.life;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.activity.InstructionActivity;
import com.quanevan.administrator1.quanevan.activity.InstructionDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.bingoogolapple.bgabanner.BGABanner;

/** The login and posting guides page through their pictures with their captions. */
@RunWith(RobolectricTestRunner.class)
public class InstructionTest {

    @Test
    public void guidesPageThroughTheirSteps() {
        InstructionActivity menu = Robolectric.setupActivity(InstructionActivity.class);
        Life.tap(menu, R.id.ll_post_instruction);
        Intent post = shadowOf(menu).getNextStartedActivity();
        InstructionDetailActivity guide = Robolectric.buildActivity(InstructionDetailActivity.class, post).setup().get();
        assertEquals("广告发布使用说明", text(guide, R.id.tv_title));
        // The banner's first child is its ViewPager; the page count and page changes go through
        // that pager.
        ViewPager pages = (ViewPager) ((BGABanner) guide.findViewById(R.id.bgab_details)).getChildAt(0);
        assertEquals(5, pages.getAdapter().getCount());
        // Drains the main looper before paging, so work posted during setup has already run when
        // the fifth page is selected and its caption is read.
        shadowOf(Looper.getMainLooper()).idle();
        pages.setCurrentItem(4, false);
        assertEquals("第五步: 点击下方\"确认发布\"免费广告就发布成功啦", text(guide, R.id.tv_steps));

        // The menu is reused for the second guide; each tap's intent is read as the next one the
        // menu started.
        Life.tap(menu, R.id.ll_login_instruction);
        InstructionDetailActivity login = Robolectric.buildActivity(InstructionDetailActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();
        assertEquals("登录/注册使用说明", text(login, R.id.tv_title));
        assertEquals(4, ((ViewPager) ((BGABanner) login.findViewById(R.id.bgab_details)).getChildAt(0)).getAdapter().getCount());
    }

    /**
     * Reads a TextView's current text by id from any activity.
     */
    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
