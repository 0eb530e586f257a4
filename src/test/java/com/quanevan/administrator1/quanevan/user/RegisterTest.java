/*
 * Covers RegisterActivity for phone and e-mail accounts against the server reset in setUp. The app
 * sends real codes that the test reads back: smsCode scans the SMSSDK log and mailCode scans the
 * mails the local server holds. Each test therefore waits for a code to appear before typing it.
 * The successful paths then log in on the LoginActivity that the register screen starts, and they
 * check the account in the Store. The failing paths check each toast and the size of the users
 * table.
 */
package com.quanevan.administrator1.quanevan.user;

import static com.quanevan.administrator1.quanevan.user.UserSupport.click;
import static com.quanevan.administrator1.quanevan.user.UserSupport.open;
import static com.quanevan.administrator1.quanevan.user.UserSupport.started;
import static com.quanevan.administrator1.quanevan.user.UserSupport.toast;
import static com.quanevan.administrator1.quanevan.user.UserSupport.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.quanevan.administrator1.quanevan.Myapplication;
import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.TestSupport;
import com.quanevan.administrator1.quanevan.activity.CountryListActivity;
import com.quanevan.administrator1.quanevan.activity.LoginActivity;
import com.quanevan.administrator1.quanevan.activity.RegisterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import localserver.Store;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Before
    public void setUp() throws Exception {
        UserSupport.fresh();
    }

    @Test
    public void phoneAccountWithAnAreaCodeThenLogsIn() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        click(login, R.id.tv_login_register);
        RegisterActivity reg = open(RegisterActivity.class, started(login, RegisterActivity.class));
        click(reg, R.id.tv_register_phone);
        // The area code is picked on CountryListActivity and handed back as that screen's result,
        // as the system would deliver it.
        Intent pick = started(reg, CountryListActivity.class);
        CountryListActivity countries = open(CountryListActivity.class, pick);
        ListView rows = countries.findViewById(R.id.lv_phone);
        // Row 1 is the +86 entry; the label shows the plus sign, while the stored area_code is the
        // bare 86.
        rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);
        shadowOf(reg).receiveResult(pick, shadowOf(countries).getResultCode(), shadowOf(countries).getResultIntent());
        assertEquals("+86", ((TextView) reg.findViewById(R.id.tv_register_phone)).getText().toString());

        type(reg, R.id.et_register_phone, "13912345678");
        // tv_register_forget is the send-code button for both the phone and the e-mail pane.
        click(reg, R.id.tv_register_forget);
        // The code is sent asynchronously, so the test waits until the log holds one for this
        // number.
        TestSupport.waitUntil(() -> UserSupport.smsCode("13912345678") != null);
        type(reg, R.id.et_register_name, "Amy");
        type(reg, R.id.et_register_password, "secret12");
        type(reg, R.id.et_register_again, "secret12");
        type(reg, R.id.et_register_verification, UserSupport.smsCode("13912345678"));
        click(reg, R.id.bt_register);
        toast("注册成功");
        // The new account's row is found in the server's users table by its phone.
        assertEquals("86", Store.find("users", "phone", "13912345678").get("area_code"));

        LoginActivity again = open(LoginActivity.class, started(reg, LoginActivity.class));
        UserSupport.logInOnScreen(again, "13912345678", "secret12");
        toast("登录成功");
        assertEquals("Amy", Myapplication.getLogin().getUserName());
    }

    @Test
    public void emailAccountWithTheMailedCodeThenLogsIn() {
        RegisterActivity reg = Robolectric.setupActivity(RegisterActivity.class);
        // Switches to the e-mail pane, so the same send-code button mails a code instead of
        // texting one.
        click(reg, R.id.bt_register_yx);
        type(reg, R.id.et_register_yx, "amy@mail.example");
        click(reg, R.id.tv_register_forget);
        TestSupport.waitUntil(() -> UserSupport.mailCode("amy@mail.example") != null);
        TestSupport.settle(300);
        type(reg, R.id.et_register_name, "Amy");
        type(reg, R.id.et_register_password, "secret12");
        type(reg, R.id.et_register_again, "secret12");
        type(reg, R.id.et_register_verification, UserSupport.mailCode("amy@mail.example"));
        click(reg, R.id.bt_register);
        toast("注册成功");

        LoginActivity login = open(LoginActivity.class, started(reg, LoginActivity.class));
        UserSupport.logInOnScreen(login, "amy@mail.example", "secret12");
        toast("登录成功");
        // The logged-in user id is the account's id from the users table, as a string.
        assertEquals(String.valueOf(Store.find("users", "email", "amy@mail.example").get("id")),
                Myapplication.getLogin().getUserId());
    }

    @Test
    public void formChecksComeBeforeAnyRequest() {
        // The checks fire in this order: phone format on send, then nickname, matching passwords,
        // a length of 6 to 20, and an empty code. The users table stays empty throughout.
        RegisterActivity reg = Robolectric.setupActivity(RegisterActivity.class);
        type(reg, R.id.et_register_phone, "12");
        click(reg, R.id.tv_register_forget);
        toast("请输入正确的手机号");
        click(reg, R.id.bt_register);
        toast("请输入昵称");
        type(reg, R.id.et_register_name, "Amy");
        type(reg, R.id.et_register_password, "secret12");
        type(reg, R.id.et_register_again, "secret13");
        click(reg, R.id.bt_register);
        toast("输入密码不一致");
        type(reg, R.id.et_register_password, "abc");
        type(reg, R.id.et_register_again, "abc");
        click(reg, R.id.bt_register);
        // "abc" has three characters, below the 6 to 20 range.
        toast("密码应为6-20位");
        type(reg, R.id.et_register_password, "secret12");
        type(reg, R.id.et_register_again, "secret12");
        click(reg, R.id.bt_register);
        toast("验证码不能为空");
        assertEquals(0, Store.table("users").size());
    }

    @Test
    public void takenPhoneOrEmailAndWrongCodesAreRefused() {
        // Bob's phone and e-mail are taken, so sending a code to either of them is refused.
        UserSupport.account("Bob", "0412000111", "bob@mail.example", "secret12");
        RegisterActivity reg = Robolectric.setupActivity(RegisterActivity.class);
        type(reg, R.id.et_register_phone, "0412000111");
        click(reg, R.id.tv_register_forget);
        toast("您的手机号已经注册");
        // A refused send leaves the button reading 获取验证码 (get code).
        assertEquals("获取验证码", ((TextView) reg.findViewById(R.id.tv_register_forget)).getText().toString());

        type(reg, R.id.et_register_phone, "0412000222");
        click(reg, R.id.tv_register_forget);
        TestSupport.waitUntil(() -> UserSupport.smsCode("0412000222") != null);
        type(reg, R.id.et_register_name, "Cat");
        type(reg, R.id.et_register_password, "secret12");
        type(reg, R.id.et_register_again, "secret12");
        // A real code was sent for the new number, but a wrong one is typed, so registration stops
        // at the code check.
        type(reg, R.id.et_register_verification, "0000");
        click(reg, R.id.bt_register);
        toast("验证码错误");

        click(reg, R.id.bt_register_yx);
        type(reg, R.id.et_register_yx, "bob@mail.example");
        click(reg, R.id.tv_register_forget);
        toast("邮箱已存在");
        type(reg, R.id.et_register_yx, "cat@mail.example");
        click(reg, R.id.tv_register_forget);
        TestSupport.waitUntil(() -> UserSupport.mailCode("cat@mail.example") != null);
        TestSupport.settle(300);
        type(reg, R.id.et_register_name, "Cat");
        type(reg, R.id.et_register_password, "secret12");
        type(reg, R.id.et_register_again, "secret12");
        // The same for the mailed code: a six-digit code other than the mailed one is refused with
        // its own message.
        type(reg, R.id.et_register_verification, "000000");
        click(reg, R.id.bt_register);
        toast("验证码不正确");
        // Only Bob's row exists, so none of the refused attempts created an account.
        assertEquals(1, Store.table("users").size());
    }
}
