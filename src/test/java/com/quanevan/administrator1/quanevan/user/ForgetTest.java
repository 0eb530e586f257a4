/*
 * Covers password reset in ForgetActivity against the local server, for an account that setUp
 * creates with both a phone number and an email. Each code is read back through
 * UserSupport.smsCode or mailCode once the server has sent it, then typed into the form.
 * assertNewPasswordOnly then shows on the login screen that the old password fails and the new one
 * works. Unknown accounts and the area-code picker are covered as well.
 */
package com.quanevan.administrator1.quanevan.user;

import static com.quanevan.administrator1.quanevan.user.UserSupport.click;
import static com.quanevan.administrator1.quanevan.user.UserSupport.open;
import static com.quanevan.administrator1.quanevan.user.UserSupport.started;
import static com.quanevan.administrator1.quanevan.user.UserSupport.toast;
import static com.quanevan.administrator1.quanevan.user.UserSupport.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.quanevan.administrator1.quanevan.Myapplication;
import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.TestSupport;
import com.quanevan.administrator1.quanevan.activity.CountryListActivity;
import com.quanevan.administrator1.quanevan.activity.ForgetActivity;
import com.quanevan.administrator1.quanevan.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ForgetTest {

    @Before
    public void setUp() throws Exception {
        UserSupport.fresh();
        // Bob can be reset by phone or by email, and every test starts from "oldpass1".
        UserSupport.account("Bob", "0412000111", "bob@mail.example", "oldpass1");
    }

    @Test
    public void phoneResetFromTheLoginScreen() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        click(login, R.id.tv_login_forget);
        // The forget link must start ForgetActivity, which is then opened with that same intent.
        ForgetActivity forget = open(ForgetActivity.class, started(login, ForgetActivity.class));
        type(forget, R.id.et_forget_phone, "0412000111");
        click(forget, R.id.tv_forget_forget);
        // The code exists only after the server has sent it, so the test waits for it before
        // typing it in.
        TestSupport.waitUntil(() -> UserSupport.smsCode("0412000111") != null);
        type(forget, R.id.et_forget_password, "newpass1");
        type(forget, R.id.et_forget_again, "newpass1");
        type(forget, R.id.et_forget_verification, UserSupport.smsCode("0412000111"));
        click(forget, R.id.bt_forget);
        toast("修改密码成功");
        assertNewPasswordOnly("0412000111");
    }

    @Test
    public void emailResetWithTheMailedCode() {
        ForgetActivity forget = Robolectric.setupActivity(ForgetActivity.class);
        // Switches the form to email mode, so the same code button sends the code to the address
        // in et_forget_yx.
        click(forget, R.id.bt_forget_yx);
        type(forget, R.id.et_forget_yx, "bob@mail.example");
        click(forget, R.id.tv_forget_forget);
        TestSupport.waitUntil(() -> UserSupport.mailCode("bob@mail.example") != null);
        TestSupport.settle(300);
        type(forget, R.id.et_forget_password, "newpass1");
        type(forget, R.id.et_forget_again, "newpass1");
        type(forget, R.id.et_forget_verification, UserSupport.mailCode("bob@mail.example"));
        click(forget, R.id.bt_forget);
        // The email path answers with a different toast than the phone path, and it also starts
        // LoginActivity.
        toast("修改成功");
        started(forget, LoginActivity.class);
        assertNewPasswordOnly("bob@mail.example");
    }

    @Test
    public void unknownAccountsGetNoCodeAndTheCountdownStops() {
        ForgetActivity forget = Robolectric.setupActivity(ForgetActivity.class);
        type(forget, R.id.et_forget_phone, "0412999999");
        click(forget, R.id.tv_forget_forget);
        toast("您的手机号还没有注册");
        // After the refusal, five seconds of looper time pass, and the button must show its
        // initial label again rather than a running countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        TextView button = forget.findViewById(R.id.tv_forget_forget);
        assertEquals("获取验证码", button.getText().toString());

        click(forget, R.id.bt_forget_yx);
        type(forget, R.id.et_forget_yx, "nobody@mail.example");
        click(forget, R.id.tv_forget_forget);
        toast("邮箱不存在");
    }

    @Test
    public void backFromTheAreaListKeepsTheScreen() {
        ForgetActivity forget = Robolectric.setupActivity(ForgetActivity.class);
        click(forget, R.id.tv_forget_phone);
        Intent pick = started(forget, CountryListActivity.class);
        // A cancelled result with no data must leave the screen as it was, so the picker can be
        // opened again.
        shadowOf(forget).receiveResult(pick, Activity.RESULT_CANCELED, null);
        click(forget, R.id.tv_forget_phone);
        pick = started(forget, CountryListActivity.class);
        // The "code" extra is applied even though the result is RESULT_CANCELED, and the label
        // shows it with a leading plus sign.
        shadowOf(forget).receiveResult(pick, Activity.RESULT_CANCELED, new Intent().putExtra("code", "852"));
        assertEquals("+852", ((TextView) forget.findViewById(R.id.tv_forget_phone)).getText().toString());
    }

    /**
     * Tries the old password and then the new one on a fresh login screen. Only the second attempt
     * may log Bob in.
     */
    private static void assertNewPasswordOnly(String account) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        UserSupport.logInOnScreen(login, account, "oldpass1");
        toast("用户名或者密码错误");
        UserSupport.logInOnScreen(login, account, "newpass1");
        toast("登录成功");
        assertEquals("Bob", Myapplication.getLogin().getUserName());
    }
}
