/*
 * Sends one email through JavaMail using the settings in a MailInfo. Both public methods run the
 * same steps. They build a Session from the MailInfo properties, adding a MyAuthenticator with the
 * stored username and password when validation is on. They then build a MimeMessage with one
 * sender, one TO recipient, the subject and the current date. The body is a UTF-8 HTML part plus
 * one part for each attachment path that exists on disk. Transport.send blocks until delivery, and
 * any exception along the way is printed and turned into a false return, so callers only learn
 * success or failure.
 */
package com.quanevan.administrator1.quanevan.utils;

import java.io.File;
import java.util.Date;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Authenticator;
import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * Holds no state; both methods are static and differ only in name, so a change to one should be
 * copied to the other.
 */
public class SimpleMail {
    /**
     * 根据MailInfo中对邮件的设置，发送邮件
     * @param mailInfo 待发送的邮件信息
     * @return 发送成功返回true
     */
    public static boolean sendTextMail(MailInfo mailInfo) {
        //1、设置邮件服务器信息
        Properties properties = mailInfo.getProperties();
        //2、根据session对象得到 MimeMessage 对象,输入邮箱用户名和密码
        Session session;
        Authenticator authenticator;
        // With validation off the session gets no authenticator, and only the properties drive the
        // connection.
        if (mailInfo.isValidate()) {//使用身份验证Authenticator
            authenticator = new MyAuthenticator(mailInfo.getUsername(),mailInfo.getPassword());
            // Session.getInstance makes a fresh session on every call instead of reusing the
            // shared default one.
            session = Session.getInstance(properties, authenticator);
        }else {//不使用身份验证
            authenticator = null;
            session = Session.getInstance(properties, authenticator);
        }

        // Address parsing, content building and sending all sit inside this try, so a malformed
        // address returns false instead of throwing.
        try {
            MimeMessage message = new MimeMessage(session);
            //3、设置发件人，收件人，主题
            message.setFrom(new InternetAddress(mailInfo.getFromAddress()));
            //// 设置收件人
            InternetAddress toAddress = new InternetAddress(mailInfo.getToAddress());
            // Message.RecipientType.TO属性表示接收者的类型为TO
            message.setRecipient(Message.RecipientType.TO, toAddress);
            message.setSubject(mailInfo.getSubject());
            //邮件的发送时间,设置为当前系统时间
            message.setSentDate(new Date());
            // 设置邮件的内容体
            Multipart mainPart = new MimeMultipart();
            // 创建一个包含HTML内容的MimeBodyPart
            BodyPart html = new MimeBodyPart();
            // 设置HTML内容
            html.setContent(mailInfo.getContent(), "text/html; charset=utf-8");
            // The HTML part is always added first, so attachments always follow the body in the
            // multipart.
            mainPart.addBodyPart(html);
            // 存在附件
            String[] attachFileNames = mailInfo.getAttachFileNames();
            // A null or empty attachment list sends the HTML body alone.
            if (attachFileNames != null && attachFileNames.length > 0) {
                for (String attachFileName : attachFileNames) {
                    BodyPart bodyPart = new MimeBodyPart();
                    File file = new File(attachFileName);
                    // Missing paths are skipped without error; for example, two paths with one
                    // missing send a two-part message, the body and one file.
                    if (file.exists()) {
                        FileDataSource fds = new FileDataSource(file);
                        bodyPart.setDataHandler(new DataHandler(fds));
                        // Only the file's base name is shown to the recipient, not its full path.
                        bodyPart.setFileName(file.getName());
                        mainPart.addBodyPart(bodyPart);
                    }
                }
            }
            // 将MimeMultipart对象设置为邮件内容
            message.setContent(mainPart);
            //4、发送邮件
            Transport.send(message);
        }catch (Exception e){
            e.printStackTrace();
            // Any failure ends here, including one from Transport.send after the message was fully
            // built.
            return  false;
        }
        return  true;
    }

    /**
     * 以HTML格式发送邮件
     * @param mailInfo 待发送的邮件信息
     * @return 发送成功返回true
     */
    public static boolean sendHtmlMail(MailInfo mailInfo) {
        //1、设置邮件服务器信息
        Properties properties = mailInfo.getProperties();
        //2、根据session对象得到 MimeMessage 对象,输入邮箱用户名和密码
        Session session;
        Authenticator authenticator;
        if (mailInfo.isValidate()) {//使用身份验证Authenticator
            authenticator = new MyAuthenticator(mailInfo.getUsername(),mailInfo.getPassword());
            session = Session.getInstance(properties, authenticator);
        }else {//不使用身份验证
            authenticator = null;
            session = Session.getInstance(properties, authenticator);
        }

        // Same steps as sendTextMail: any exception inside this block is printed and reported as
        // false.
        try {
            MimeMessage message = new MimeMessage(session);
            //3、设置发件人，收件人，主题
            message.setFrom(new InternetAddress(mailInfo.getFromAddress()));
            //// 设置收件人
            InternetAddress toAddress = new InternetAddress(mailInfo.getToAddress());
            // Message.RecipientType.TO属性表示接收者的类型为TO
            message.setRecipient(Message.RecipientType.TO, toAddress);
            message.setSubject(mailInfo.getSubject());
            //邮件的发送时间,设置为当前系统时间
            message.setSentDate(new Date());
            // 设置邮件的内容体
            Multipart mainPart = new MimeMultipart();
            // 创建一个包含HTML内容的MimeBodyPart
            BodyPart html = new MimeBodyPart();
            // 设置HTML内容
            html.setContent(mailInfo.getContent(), "text/html; charset=utf-8");
            mainPart.addBodyPart(html);
            // 存在附件
            String[] attachFileNames = mailInfo.getAttachFileNames();
            if (attachFileNames != null && attachFileNames.length > 0) {
                for (String attachFileName : attachFileNames) {
                    BodyPart bodyPart = new MimeBodyPart();
                    File file = new File(attachFileName);
                    // As above, a path that does not exist adds no part and does not fail the
                    // send.
                    if (file.exists()) {
                        FileDataSource fds = new FileDataSource(file);
                        bodyPart.setDataHandler(new DataHandler(fds));
                        bodyPart.setFileName(file.getName());
                        mainPart.addBodyPart(bodyPart);
                    }
                }
            }
            // 将MimeMultipart对象设置为邮件内容
            message.setContent(mainPart);
            //4、发送邮件
            Transport.send(message);
        }catch (Exception e){
            e.printStackTrace();
            return  false;
        }
        return  true;
    }
}
