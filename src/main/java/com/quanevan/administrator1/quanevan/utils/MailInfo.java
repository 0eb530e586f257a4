/*
 * Carries the settings and content of one mail, filled through setters before sending.
 * getProperties turns host, port and validate into session properties. Everything else is read
 * back through getters. Host and port have no getters and reach the session only through
 * getProperties.
 */
package com.quanevan.administrator1.quanevan.utils;

import java.util.Properties;

/**
 * What SimpleMail needs to send one mail: the SMTP server, the login, the addresses, the subject,
 * the HTML content and the paths of the files to attach.
 */
public class MailInfo {

    private String mailServerHost;
    /**
     * Kept as text because it goes straight into the Properties.
     */
    private String mailServerPort = "25";
    private String fromAddress;
    private String toAddress;
    private String username;
    private String password;
    /**
     * With the default false, mail.smtp.auth is "false" and no login is attempted.
     */
    private boolean validate = false;
    private String subject;
    private String content;
    private String[] attachFileNames;

    /**
     * The session properties: SMTP host, port and whether to log in.
     */
    public Properties getProperties() {
        Properties p = new Properties();
        // Properties rejects null values with a NullPointerException, so setMailServerHost must be
        // called before this.
        p.put("mail.smtp.host", mailServerHost);
        p.put("mail.smtp.port", mailServerPort);
        p.put("mail.smtp.auth", validate ? "true" : "false");
        return p;
    }

    public void setMailServerHost(String mailServerHost) {
        this.mailServerHost = mailServerHost;
    }

    public void setMailServerPort(String mailServerPort) {
        this.mailServerPort = mailServerPort;
    }

    public boolean isValidate() {
        return validate;
    }

    public void setValidate(boolean validate) {
        this.validate = validate;
    }

    public String[] getAttachFileNames() {
        return attachFileNames;
    }

    /**
     * The array is stored as given, so later changes to it by the caller show here.
     */
    public void setAttachFileNames(String[] fileNames) {
        this.attachFileNames = fileNames;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getToAddress() {
        return toAddress;
    }

    public void setToAddress(String toAddress) {
        this.toAddress = toAddress;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String textContent) {
        this.content = textContent;
    }
}
