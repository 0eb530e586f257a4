/*
 * Checks login through LoginActivity against the server that UserSupport.fresh resets before each
 * test. One test goes from MainActivity's Me tab to LoginActivity and back, expecting the
 * logged-in account's nickname and photo. The other tries four bad inputs, expects a separate
 * toast for each, and expects no saved login at the end.
 */
package com.quanevan.administrator1.quanevan.user;

import static com.quanevan.administrator1.quanevan.user.UserSupport.click;
import static com.quanevan.administrator1.quanevan.user.UserSupport.open;
import static com.quanevan.administrator1.quanevan.user.UserSupport.started;
import static com.quanevan.administrator1.quanevan.user.UserSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.quanevan.administrator1.quanevan.Myapplication;
import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.TestSupport;
import com.quanevan.administrator1.quanevan.activity.LoginActivity;
import com.quanevan.administrator1.quanevan.activity.MainActivity;
import com.quanevan.administrator1.quanevan.activity.xingquActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() throws Exception {
        UserSupport.fresh();
    }

    @Test
    public void loggingInFromTheMeTabShowsNicknameAndAvatar() {
        Map<String, Object> carol = UserSupport.account("Carol", "0412000222", "carol@mail.example", "secret12");
        // The photo is set on the server account before login, so the final getHead check shows
        // that the login answer carries it through.
        carol.put("user_photo", "http://files.example/static/ad1.png");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        click(main, R.id.rb_me_mian);
        TextView name = main.findViewById(R.id.tv_my_name);
        assertEquals("未登录", name.getText().toString());

        click(main, R.id.rl_my_name);
        LoginActivity login = open(LoginActivity.class, started(main, LoginActivity.class));
        UserSupport.logInOnScreen(login, "carol@mail.example", "secret12");
        toast("登录成功");
        started(login, xingquActivity.class);
        // Pause and resume make the Me tab re-read the saved login, and the name is filled in
        // asynchronously, hence the wait.
        controller.pause().resume();
        TestSupport.waitUntil(() -> "Carol".equals(name.getText().toString()));
        assertEquals("http://files.example/static/ad1.png", Myapplication.getLogin().getHead());
    }

    @Test
    public void wrongPasswordAndUnknownAccountsAreNamed() {
        UserSupport.account("Carol", "0412000222", "carol@mail.example", "secret12");
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // Each logInOnScreen clicks anew, and click forgets earlier toasts, so every toast check
        // sees only the message from this attempt.
        UserSupport.logInOnScreen(login, "0412000222", "secret13");
        toast("用户名或者密码错误");
        UserSupport.logInOnScreen(login, "0412999999", "secret12");
        toast("手机号不存在");
        UserSupport.logInOnScreen(login, "nobody@mail.example", "secret12");
        toast("邮箱不存在");
        // With no @ in the account, the phone pane is used, and the two-digit number fails the
        // phone format check.
        UserSupport.logInOnScreen(login, "12", "secret12");
        toast("请输入正确的手机号码");
        assertNull(Myapplication.getLogin());
    }
}
