package com.quanevan.administrator1.quanevan.utils;

import java.util.regex.Pattern;

/**
 * Checks of what users type as e-mail and phone. Phone numbers are typed without the country
 * code (the area code is picked separately), so a number passes when it is a local mobile or
 * landline number of one of the offered areas: AU, CN, HK, TW, MO, NZ, SG, UK, US/CA.
 */
public class PhoneFormatCheckUtils {

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    private static final Pattern[] PHONES = {
            // AU: mobile 04xxxxxxxx or 4xxxxxxxx, landline 0[2378]xxxxxxxx
            Pattern.compile("^0?4\\d{8}$"),
            Pattern.compile("^0?[2378]\\d{8}$"),
            // CN: mobile 1[3-9] + 9 digits, landline with its 0 area prefix
            Pattern.compile("^1[3-9]\\d{9}$"),
            Pattern.compile("^0[1-9]\\d{8,10}$"),
            // HK, MO, SG: 8 digits
            Pattern.compile("^[2-9]\\d{7}$"),
            // TW: mobile 09xxxxxxxx, landline 0[2-8] + 7-8 digits
            Pattern.compile("^0?9\\d{8}$"),
            Pattern.compile("^0[2-8]\\d{7,8}$"),
            // NZ: mobile 02x + 6-8 digits, landline 0[3679] + 7 digits
            Pattern.compile("^0?2\\d{7,9}$"),
            Pattern.compile("^0?[3679]\\d{7}$"),
            // UK: mobile 07 + 9 digits, landline 01/02 + 8-9 digits
            Pattern.compile("^0?7\\d{9}$"),
            Pattern.compile("^0?[12]\\d{8,9}$"),
            // US, CA: area code and number, 10 digits, optionally after a 1
            Pattern.compile("^1?[2-9]\\d{2}[2-9]\\d{6}$"),
    };

    public static boolean isEmail(String str) {
        return str != null && EMAIL.matcher(str).matches();
    }

    /**
     * True for a local phone number of one of the offered areas.
     */
    public static boolean isPhoneLegal(String str) {
        if (str == null) {
            return false;
        }
        for (Pattern p : PHONES) {
            if (p.matcher(str).matches()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same check as isPhoneLegal, used by the registration form.
     */
    public static boolean isValidPhone(String str) {
        return isPhoneLegal(str);
    }
}
