package com.quanevan.administrator1.quanevan.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The signed-in user, saved and read back by Myapplication with object streams. The public fields
 * and the getters hold the same data.
 */
public class Login implements Serializable {

    public String UserId;
    public String token;
    public String userName;
    public String Head;
    public String phone;
    public String Area_code;
    public String email;
    private String is_applicant;
    /**
     * The news tabs in the order chosen by the user; null until the interests are set.
     */
    private String[] newsType;
    private List<ClassItemBean> been;

    public Login(String userId, String token, String isApplicant, String userName) {
        this.UserId = userId;
        this.token = token;
        this.is_applicant = isApplicant;
        this.userName = userName;
    }

    public String getUserId() {
        return UserId;
    }

    public String getToken() {
        return token;
    }

    public String getUserName() {
        return userName;
    }

    public String getHead() {
        return Head;
    }

    public String getIs_applicant() {
        return is_applicant;
    }

    public String[] getNewsType() {
        return newsType;
    }

    public void setNewsType(String[] newsType) {
        this.newsType = newsType;
    }

    public List<ClassItemBean> getBeen() {
        return been;
    }

    public void setBeen(List<ClassItemBean> been) {
        this.been = been;
    }
}
