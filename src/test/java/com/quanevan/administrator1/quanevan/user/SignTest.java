/*
 * Checks that SignActivity mails a completed sign-up form through the local server. The mail
 * carries the chosen visa type, the HTML-escaped details and the picked picture as an attachment.
 * Incomplete forms are refused field by field, and nothing is sent.
 */
package com.quanevan.administrator1.quanevan.user;

import static com.quanevan.administrator1.quanevan.user.UserSupport.click;
import static com.quanevan.administrator1.quanevan.user.UserSupport.started;
import static com.quanevan.administrator1.quanevan.user.UserSupport.toast;
import static com.quanevan.administrator1.quanevan.user.UserSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.lzy.imagepicker.ui.ImageGridActivity;
import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.activity.SearchListActivity;
import com.quanevan.administrator1.quanevan.activity.SignActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import javax.mail.Message;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import localserver.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class SignTest {

    @Before
    public void setUp() throws Exception {
        UserSupport.fresh();
    }

    @Test
    public void signUpIsMailedWithTheVisaAndThePicture() throws Exception {
        SignActivity sign = Robolectric.setupActivity(SignActivity.class);
        type(sign, R.id.et_sign_name, "Hana");
        type(sign, R.id.et_sign_phone, "0412000888");
        type(sign, R.id.et_sign_email, "hana@mail.example");
        type(sign, R.id.et_sign_context, "想参加<周末>活动");
        click(sign, R.id.rl_sign);
        // Row 2 of the list opened by the visa row is 学生签; the choice comes back as the list
        // screen's result.
        UserSupport.chooseFromList(sign, started(sign, SearchListActivity.class), 2);
        assertEquals("学生签", ((TextView) sign.findViewById(R.id.tv_sign_visa)).getText().toString());
        click(sign, R.id.rl_sign_tupian);
        UserSupport.pick(sign, started(sign, ImageGridActivity.class), "me.png");
        // Sending is asynchronous, so the test waits, with a 15000 limit, until the local server
        // holds one mail.
        click(sign, R.id.bg_sign);

        assertTrue(LocalServer.awaitMail(1, 15000));
        MimeMessage mail = LocalServer.messages()[0];
        assertEquals("活动报名", mail.getSubject());
        assertEquals("signup@mail.example", mail.getRecipients(Message.RecipientType.TO)[0].toString());
        MimeMultipart parts = (MimeMultipart) mail.getContent();
        String html = (String) parts.getBodyPart(0).getContent();
        // The body is the first part and is HTML: the angle brackets typed into the details come
        // out as &lt; and &gt;.
        assertTrue(html, html.contains("Hana") && html.contains("hana@mail.example") && html.contains("学生签")
                && html.contains("想参加&lt;周末&gt;活动"));
        // The picture is the second part, under the file name it was picked with.
        assertEquals("me.png", parts.getBodyPart(1).getFileName());
    }

    @Test
    public void formIsCheckedBeforeSending() {
        SignActivity sign = Robolectric.setupActivity(SignActivity.class);
        click(sign, R.id.bg_sign);
        toast("请填写您的名字");
        type(sign, R.id.et_sign_name, "Hana");
        click(sign, R.id.bg_sign);
        toast("请填写您的手机号");
        type(sign, R.id.et_sign_phone, "0412000888");
        // An address with no dot in its domain, such as hana@mail, is refused with the
        // fill-in-your-e-mail toast.
        type(sign, R.id.et_sign_email, "hana@mail");
        click(sign, R.id.bg_sign);
        toast("请填写您的邮箱");
        type(sign, R.id.et_sign_email, "hana@mail.example");
        click(sign, R.id.bg_sign);
        toast("请填写您的详细信息");
        // None of the four refused sends reached the mail server.
        assertEquals(0, LocalServer.messages().length);
    }
}
