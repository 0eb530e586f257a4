package com.quanevan.administrator1.quanevan.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.quanevan.administrator1.quanevan.Myapplication;
import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.activity.LoginActivity;
import com.quanevan.administrator1.quanevan.activity.SearchListActivity;
import com.lzy.imagepicker.bean.ImageItem;
import com.quanevan.administrator1.quanevan.TestSupport;
import com.quanevan.administrator1.quanevan.bean.Login;
import com.quanevan.administrator1.quanevan.utils.CipherUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.mail.Message;
import javax.mail.internet.MimeMessage;

import cn.smssdk.SMSSDK;
import localserver.LocalServer;
import localserver.UserApi;

/** Accounts, codes and dialogs for the account tests. */
final class UserSupport {

    private UserSupport() {
    }

    /** A fresh server and no SMS handlers left by screens of earlier tests. */
    static void fresh() throws Exception {
        TestSupport.freshServer();
        Field handlers = SMSSDK.class.getDeclaredField("handlers");
        handlers.setAccessible(true);
        ((List<?>) handlers.get(null)).clear();
    }

    /** An account on the server with the password as the app hashes it. */
    static Map<String, Object> account(String nickname, String phone, String email, String password) {
        return UserApi.newUser(nickname, phone, "61", email, CipherUtils.md5(password + "News"));
    }

    /** Logs the account in through the server and saves the login as the login screen does. */
    static Login logIn(Map<String, Object> user) {
        Map<String, Object> answer = UserApi.login(user);
        Login login = new Login(String.valueOf(answer.get("userid")), (String) answer.get("token"), "0",
                (String) answer.get("nickname"));
        Myapplication.saveLogin(login);
        return login;
    }

    /** The SMS code the SMSSDK stand-in logged for the number, or null. */
    static String smsCode(String phone) {
        String code = null;
        Pattern p = Pattern.compile("code for \\+\\d+ " + phone + ": (\\d+)");
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SMSSDK")) {
            Matcher m = p.matcher(item.msg);
            if (m.find()) {
                code = m.group(1);
            }
        }
        return code;
    }

    /** The 6-digit code in the last mail the server sent to the address, or null. */
    static String mailCode(String to) {
        String code = null;
        try {
            for (MimeMessage m : LocalServer.messages()) {
                if (m.getRecipients(Message.RecipientType.TO)[0].toString().equals(to)) {
                    Matcher matcher = Pattern.compile("\\d{6}").matcher(String.valueOf(m.getContent()));
                    if (matcher.find()) {
                        code = matcher.group();
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return code;
    }

    /** Builds the activity the intent starts, as the system would. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next activity the screen started; fails if it is not of the type. */
    static Intent started(Activity from, Class<?> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !next.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " but got " + next);
        }
        return next;
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Clicks the view; toasts shown before are forgotten. The looper runs before (ButterKnife takes no
     * second click until the main thread has run once after the last) and after.
     */
    static void click(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowToast.reset();
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until a toast with the text has been shown since the last click. */
    static void toast(String expected) {
        try {
            TestSupport.waitUntil(() -> ShadowToast.showedToast(expected));
        } catch (AssertionError e) {
            throw new AssertionError("no toast \"" + expected + "\"; last: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** Fills the login screen (phone or e-mail pane by the account's form) and presses 登录. */
    static void logInOnScreen(LoginActivity a, String account, String password) {
        boolean email = account.contains("@");
        click(a, email ? R.id.bt_login_yx : R.id.bt_login_phone);
        type(a, email ? R.id.et_login_yx : R.id.et_login_phone, account);
        type(a, R.id.et_login_password, password);
        click(a, R.id.bt_login);
    }

    /** Chooses a row in the SearchListActivity the intent started, presses 确定 and hands the answer back. */
    static void chooseFromList(Activity caller, Intent pick, int row) {
        SearchListActivity list = open(SearchListActivity.class, pick);
        ListView rows = list.findViewById(R.id.rv_lease_liset);
        rows.getAdapter().getView(row, null, rows).findViewById(R.id.ll_item_gridview).performClick();
        click(list, R.id.tb_right_tv);
        shadowOf(caller).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    /** Hands the screen the image picker's answer: small real image files in the app's cache dir. */
    static List<File> pick(Activity screen, Intent picker, String... names) throws Exception {
        ArrayList<ImageItem> items = new ArrayList<>();
        List<File> files = new ArrayList<>();
        for (String name : names) {
            ImageItem item = TestSupport.image(screen, name);
            items.add(item);
            files.add(new File(item.path));
        }
        shadowOf(screen).receiveResult(picker, 1004, new Intent().putExtra("extra_result_items", items));
        return files;
    }

    /** Presses a button (DialogInterface.BUTTON_*) of the dialog shown last, once it shows. */
    static void press(int which) {
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        Button b = d instanceof android.app.AlertDialog ? ((android.app.AlertDialog) d).getButton(which)
                : ((android.support.v7.app.AlertDialog) d).getButton(which);
        b.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
