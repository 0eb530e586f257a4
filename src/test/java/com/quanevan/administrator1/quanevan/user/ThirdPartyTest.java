/*
 * Tests login through third-party accounts, whose identity each test sets through the
 * sharesdk.userId and sharesdk.userName system properties. A known openid logs straight in. An
 * unknown one raises a dialog: the positive button leads to registering a new phone account, and
 * the negative one leads to binding an existing account. After either path, the same third-party
 * login succeeds.
 */
package com.quanevan.administrator1.quanevan.user;

import static com.quanevan.administrator1.quanevan.user.UserSupport.click;
import static com.quanevan.administrator1.quanevan.user.UserSupport.open;
import static com.quanevan.administrator1.quanevan.user.UserSupport.started;
import static com.quanevan.administrator1.quanevan.user.UserSupport.toast;
import static com.quanevan.administrator1.quanevan.user.UserSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.quanevan.administrator1.quanevan.Myapplication;
import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.TestSupport;
import com.quanevan.administrator1.quanevan.activity.LoginActivity;
import com.quanevan.administrator1.quanevan.activity.LoginBindActivityt;
import com.quanevan.administrator1.quanevan.activity.LoginRegisterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import localserver.Store;

@RunWith(RobolectricTestRunner.class)
public class ThirdPartyTest {

    @Before
    public void setUp() throws Exception {
        UserSupport.fresh();
    }

    @After
    public void signOut() {
        // System properties outlive a test, so both are cleared to keep one test's identity from
        // reaching the next.
        System.clearProperty("sharesdk.userId");
        System.clearProperty("sharesdk.userName");
    }

    @Test
    public void knownAccountLogsIn() {
        Map<String, Object> dan = UserSupport.account("Dan", "0412000333", "", "secret12");
        // The WeChat login is matched to Dan through the openid_Wechat field of his server
        // account.
        dan.put("openid_Wechat", "wx-1");
        System.setProperty("sharesdk.userId", "wx-1");
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        click(login, R.id.tv_login_wechat);
        toast("登录成功");
        assertEquals(String.valueOf(dan.get("id")), Myapplication.getLogin().getUserId());
    }

    @Test
    public void unknownAccountRegistersByPhoneThenLogsIn() {
        System.setProperty("sharesdk.userId", "qq-7");
        System.setProperty("sharesdk.userName", "Dora");
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        click(login, R.id.tv_login_qq);
        // The positive button on the unknown-account dialog goes to LoginRegisterActivity, which
        // carries the openid and has the nickname prefilled from the third-party user name.
        UserSupport.press(DialogInterface.BUTTON_POSITIVE);
        Intent intent = started(login, LoginRegisterActivity.class);
        assertEquals("qq-7", intent.getStringExtra("openid"));
        LoginRegisterActivity reg = open(LoginRegisterActivity.class, intent);
        assertEquals("Dora", ((TextView) reg.findViewById(R.id.et_login_register_name)).getText().toString());
        type(reg, R.id.et_login_register_phone, "13900001111");
        click(reg, R.id.tv_login_register_forget);
        TestSupport.waitUntil(() -> UserSupport.smsCode("13900001111") != null);
        type(reg, R.id.et_login_register_password, "secret12");
        type(reg, R.id.et_login_register_again, "secret12");
        // As in phone registration, the texted code is read from the SMSSDK log once it appears.
        type(reg, R.id.et_login_register_verification, UserSupport.smsCode("13900001111"));
        click(reg, R.id.bt_login_register);
        toast("注册成功");

        LoginActivity again = open(LoginActivity.class, started(reg, LoginActivity.class));
        // The QQ identity now belongs to the new account, so the same button logs straight in.
        click(again, R.id.tv_login_qq);
        toast("登录成功");
        assertEquals("Dora", Myapplication.getLogin().getUserName());
        // A plain Intent builds a fresh LoginActivity, showing that the phone and password just
        // registered also work.
        UserSupport.logInOnScreen(open(LoginActivity.class, new Intent()), "13900001111", "secret12");
        toast("登录成功");
    }

    @Test
    public void unknownAccountBindsToAnExistingOne() {
        Map<String, Object> eve = UserSupport.account("Eve", "", "eve@mail.example", "secret12");
        System.setProperty("sharesdk.userId", "fb-3");
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        click(login, R.id.tv_login_facebook);
        // The negative button chooses binding to an existing account.
        UserSupport.press(DialogInterface.BUTTON_NEGATIVE);
        LoginBindActivityt bind = open(LoginBindActivityt.class, started(login, LoginBindActivityt.class));
        click(bind, R.id.bt_login_bind_yx);
        type(bind, R.id.et_login_bind_yx, "eve@mail.example");
        type(bind, R.id.et_home_bind_password, "secret13");
        click(bind, R.id.bt_login_bind);
        // The wrong password is refused, and binding succeeds only with the correct one.
        toast("用户名或者密码错误");
        type(bind, R.id.et_home_bind_password, "secret12");
        click(bind, R.id.bt_login_bind);
        toast("绑定成功");
        assertTrue(bind.isFinishing());
        // Binding writes the Facebook openid into Eve's row on the server under openid_Facebook.
        assertEquals("fb-3", Store.find("users", "id", eve.get("id")).get("openid_Facebook"));

        // Clears the saved login so that the next Facebook login starts from a logged-out state.
        Myapplication.saveLogin(null);
        LoginActivity again = Robolectric.setupActivity(LoginActivity.class);
        click(again, R.id.tv_login_facebook);
        toast("登录成功");
        assertEquals("Eve", Myapplication.getLogin().getUserName());
    }
}
