/*
 * Checks the profile screen UserInfoActivity for a logged-in account, and what the Me tab shows
 * afterwards. setUp creates the account Gina and saves her login. It then builds MainActivity
 * through a controller kept in a field and switches to the Me tab, so tests can later pause and
 * resume it. One test edits the nickname, gender and head photo; the other logs out and checks the
 * logged-out state.
 */
package com.quanevan.administrator1.quanevan.user;

import static com.quanevan.administrator1.quanevan.user.UserSupport.click;
import static com.quanevan.administrator1.quanevan.user.UserSupport.open;
import static com.quanevan.administrator1.quanevan.user.UserSupport.started;
import static com.quanevan.administrator1.quanevan.user.UserSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lzy.imagepicker.ui.ImageGridActivity;
import com.quanevan.administrator1.quanevan.Myapplication;
import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.TestSupport;
import com.quanevan.administrator1.quanevan.activity.LoginActivity;
import com.quanevan.administrator1.quanevan.activity.MainActivity;
import com.quanevan.administrator1.quanevan.activity.UserInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * The server-side account map; the tests read gender and user_photo from it to see what the
     * profile edits stored.
     */
    private Map<String, Object> gina;
    /**
     * Kept so a test can pause and resume MainActivity, which makes the Me tab reload the saved
     * login.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        UserSupport.fresh();
        gina = UserSupport.account("Gina", "0412000555", "", "secret12");
        UserSupport.logIn(gina);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        click(main, R.id.rb_me_mian);
    }

    @Test
    public void nicknameGenderAndHeadPhotoAreSavedAndShown() throws Exception {
        click(main, R.id.rl_my_name);
        UserInfoActivity info = open(UserInfoActivity.class, started(main, UserInfoActivity.class));
        TextView nickname = info.findViewById(R.id.tv_user_info_nickname);
        // The profile screen loads the nickname asynchronously, so the edits wait until it shows.
        TestSupport.waitUntil(() -> "Gina".equals(nickname.getText().toString()));

        click(info, R.id.rl_user_info_nickname);
        // The nickname dialog's input is found by searching the dialog's view tree for the first
        // EditText.
        editText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setText("Gigi");
        UserSupport.press(DialogInterface.BUTTON_POSITIVE);
        toast("修改成功");
        assertEquals("Gigi", nickname.getText().toString());

        click(info, R.id.rl_user_info_gender);
        ListView genders = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Item 1 of the gender list is the one stored as 女 (female); the click needs a row view,
        // so one is built from the adapter.
        genders.performItemClick(genders.getAdapter().getView(1, null, genders), 1, 1);
        toast("修改成功");
        assertEquals("女", gina.get("gender"));

        click(info, R.id.rl_user_info_head);
        // The picker's result is handed back directly; the upload stores a URL under the server's
        // uploads path in the account map.
        UserSupport.pick(info, started(info, ImageGridActivity.class), "head.png");
        toast("上传成功");
        String photo = (String) gina.get("user_photo");
        assertTrue(photo, photo.startsWith("http://files.example/uploads/"));

        controller.pause().resume();
        TextView name = main.findViewById(R.id.tv_my_name);
        TestSupport.waitUntil(() -> "Gigi".equals(name.getText().toString()));
        // After the resume, the saved login's head URL matches the uploaded photo.
        assertEquals(photo, Myapplication.getLogin().getHead());
    }

    @Test
    public void afterLogoutTheMeTabIsLoggedOutAndRowsAskToLogIn() {
        TextView name = main.findViewById(R.id.tv_my_name);
        TestSupport.waitUntil(() -> "Gina".equals(name.getText().toString()));
        click(main, R.id.rl_my_name);
        UserInfoActivity info = open(UserInfoActivity.class, started(main, UserInfoActivity.class));
        click(info, R.id.bt_user_info_logout);
        // Logout finishes the profile screen and clears the saved login.
        assertTrue(info.isFinishing());
        assertNull(Myapplication.getLogin());

        controller.pause().resume();
        assertEquals("未登录", name.getText().toString());
        click(main, R.id.rl_my_news_collection);
        // Without a login the collection row asks first, and the positive button leads to
        // LoginActivity.
        UserSupport.press(DialogInterface.BUTTON_POSITIVE);
        started(main, LoginActivity.class);
    }

    /**
     * Depth-first search that returns the first EditText at or below v, taking children in order,
     * or null when there is none.
     */
    private static EditText editText(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = editText(((ViewGroup) v).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }
}
