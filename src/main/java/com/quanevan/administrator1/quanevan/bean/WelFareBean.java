package com.quanevan.administrator1.quanevan.bean;

/**
 * Welfare sign-up answer. WelfareActivity only declares a field of this type and reads the answer
 * with JSONObject, so it has no members.
 */
public class WelFareBean {
}
