/*
 * Holds one user name and password and returns them as a new PasswordAuthentication each time the
 * mail session asks for a login.
 */
package com.quanevan.administrator1.quanevan.utils;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

/**
 * Gives the SMTP session the sender's user name and password.
 */
public class MyAuthenticator extends Authenticator {

    private String userName;
    private String password;

    public MyAuthenticator(String username, String password) {
        this.userName = username;
        this.password = password;
    }

    @Override
    protected PasswordAuthentication getPasswordAuthentication() {
        return new PasswordAuthentication(userName, password);
    }
}
