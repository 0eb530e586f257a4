package localserver;

import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Accounts (home/user/*), the profile (home/personal/*) and the news interests (home/news/news_special_like).
 * Tables: "users" {id, nickname, phone, area_code, email, password (the hash the app sent), user_photo, intro,
 * gender, age, class_str, google_map, age_lever, is_applicant, openid_&lt;type&gt;, created}, "tokens" {token, userid,
 * time} (a new token per login; several may be valid), "mail_codes" {email, code, purpose, millis}.
 * <p>
 * Logins (email_login, phone_login, third_party_login, *_bind_third_party) answer
 * {status, userid, token, is_applicant, nickname, user_photo, class_str (the saved interests, "" if none)}:
 * 1 logged in; 2 no such account (third_party_login: the openid is not bound yet); 3 a field is missing;
 * 4 wrong password.
 */
public final class UserApi {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final long CODE_LIFE_MS = 30 * 60 * 1000;

    private UserApi() {
    }

    static void register(LocalServer s) {
        // 0 = not registered yet, 1 = registered
        s.route("home/user/verify_phone", r -> status(byPhone(r.get("phone")) == null ? 0 : 1));
        s.route("home/user/phone_register", UserApi::phoneRegister);
        s.route("home/user/send_mail_verity", r -> mailCode(r, "register"));
        s.route("home/user/retrieve_mail_verity", r -> mailCode(r, "retrieve"));
        s.route("home/user/email_register", UserApi::emailRegister);
        s.route("home/user/phone_third_party_register", UserApi::phoneThirdRegister);
        s.route("home/user/email_third_party_register", UserApi::emailThirdRegister);
        s.route("home/user/phone_bind_third_party", r -> bind(r, byPhone(r.get("phone")), r.has("phone")));
        s.route("home/user/email_bind_third_party", r -> bind(r, byEmail(r.get("email")), r.has("email")));
        s.route("home/user/phone_login", r -> login(r, byPhone(r.get("phone")), r.has("phone")));
        s.route("home/user/email_login", r -> login(r, byEmail(r.get("email")), r.has("email")));
        s.route("home/user/third_party_login", UserApi::thirdLogin);
        s.route("home/user/phone_retrieve_pwd", UserApi::phoneRetrieve);
        s.route("home/user/email_retrieve_pwd", UserApi::emailRetrieve);
        s.route("home/personal/get_user_info", UserApi::userInfo);
        s.route("home/personal/edit_nickname", r -> edit(r, "nickname"));
        s.route("home/personal/edit_intro", r -> edit(r, "intro"));
        s.route("home/personal/edit_gender", r -> edit(r, "gender"));
        s.route("home/personal/edit_age", r -> edit(r, "age"));
        s.route("home/personal/upload_head_portrait", UserApi::uploadHead);
        s.route("home/news/news_special_like", UserApi::specialLike);
    }

    /** Adds a user (password = the hash the app would send) and returns its row. */
    public static Map<String, Object> newUser(String nickname, String phone, String areaCode, String email,
                                              String password) {
        Map<String, Object> u = Json.obj("id", Store.nextId("users"), "nickname", nickname, "phone", phone,
                "area_code", areaCode, "email", email, "password", password,
                "user_photo", Store.data("default_user_photo"), "intro", "", "gender", "", "age", "",
                "class_str", "", "google_map", "", "age_lever", "", "is_applicant", "0", "created", Store.now());
        Store.table("users").add(u);
        return u;
    }

    /** Logs the user in: a new token, and the login answer the app reads. */
    public static Map<String, Object> login(Map<String, Object> u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        Store.table("tokens").add(Json.obj("token", token, "userid", u.get("id"), "time", Store.now()));
        return Json.obj("status", 1, "msg", "登录成功", "userid", u.get("id"), "token", token,
                "is_applicant", u.get("is_applicant"), "nickname", u.get("nickname"), "user_photo", u.get("user_photo"),
                "class_str", u.get("class_str"));
    }

    /** The user whose login gave this token, or null. */
    static Map<String, Object> byToken(String userid, String token) {
        Map<String, Object> t = Store.find("tokens", "token", token);
        return t == null || userid == null || !userid.equals(String.valueOf(t.get("userid")))
                ? null : Store.find("users", "id", userid);
    }

    private static Map<String, Object> byPhone(String phone) {
        return phone == null || phone.isEmpty() ? null : Store.find("users", "phone", phone);
    }

    private static Map<String, Object> byEmail(String email) {
        return email == null || email.isEmpty() ? null : Store.find("users", "email", email.trim().toLowerCase());
    }

    private static boolean isEmail(String s) {
        return s != null && s.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    private static Map<String, Object> status(int status) {
        return Json.obj("status", status);
    }

    /** RegisterActivity: 1 registered; 2 the phone is taken; 0 a field is missing. */
    private static Object phoneRegister(Request r) {
        if (!r.has("nickname") || !r.has("phone") || !r.has("password")) {
            return status(0);
        }
        if (byPhone(r.get("phone")) != null) {
            return status(2);
        }
        newUser(r.get("nickname"), r.get("phone"), r.get("area_code", "61"), "", r.get("password"));
        return status(1);
    }

    /**
     * send_mail_verity / retrieve_mail_verity: mails a 6-digit code and returns it as "rand" (the app checks it):
     * 1 sent; 2 the address is taken (register) or unknown (retrieve); 0 not an e-mail address.
     */
    private static Object mailCode(Request r, String purpose) {
        String email = r.get("email");
        if (!isEmail(email)) {
            return status(0);
        }
        email = email.trim().toLowerCase();
        if ((byEmail(email) != null) == purpose.equals("register")) {
            return status(2);
        }
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        Store.table("mail_codes").removeAll(Store.where("mail_codes", "email", email));
        Store.table("mail_codes").add(Json.obj("email", email, "code", code, "purpose", purpose,
                "millis", System.currentTimeMillis()));
        LocalServer.sendMail(email, "1688澳洲验证码", "您的验证码是 " + code + "，30分钟内有效。");
        return Json.obj("status", 1, "rand", code);
    }

    /** 0 a code was mailed in the last 30 minutes (it is used up); 3 it expired; 4 none was sent. */
    private static int useCode(String email, String purpose) {
        Map<String, Object> c = Store.find("mail_codes", "email", email.trim().toLowerCase());
        if (c == null || !purpose.equals(c.get("purpose"))) {
            return 4;
        }
        Store.table("mail_codes").remove(c);
        return System.currentTimeMillis() - (Long) c.get("millis") > CODE_LIFE_MS ? 3 : 0;
    }

    /** 1 registered; 2 bad or taken address; 3 the code expired; 4 no code was sent; 0 a field is missing. */
    private static Object emailRegister(Request r) {
        if (!r.has("nickname") || !r.has("password")) {
            return status(0);
        }
        String email = r.get("email");
        if (!isEmail(email) || byEmail(email) != null) {
            return status(2);
        }
        int code = useCode(email, "register");
        if (code != 0) {
            return status(code);
        }
        newUser(r.get("nickname"), "", "", email.trim().toLowerCase(), r.get("password"));
        return status(1);
    }

    /** 1 registered and bound; 2 the phone is taken; 3 type or openid missing; 0 another field is missing. */
    private static Object phoneThirdRegister(Request r) {
        if (!r.has("type") || !r.has("openid")) {
            return status(3);
        }
        if (!r.has("nickname") || !r.has("phone") || !r.has("password")) {
            return status(0);
        }
        if (byPhone(r.get("phone")) != null) {
            return status(2);
        }
        newUser(r.get("nickname"), r.get("phone"), r.get("area_code", "86"), "", r.get("password"))
                .put("openid_" + r.get("type"), r.get("openid"));
        return status(1);
    }

    /** 1 registered and bound; 2 bad or taken address; 3 type or openid missing; 4 no valid code; 0 a field missing. */
    private static Object emailThirdRegister(Request r) {
        if (!r.has("type") || !r.has("openid")) {
            return status(3);
        }
        if (!r.has("nickname") || !r.has("password")) {
            return status(0);
        }
        String email = r.get("email");
        if (!isEmail(email) || byEmail(email) != null) {
            return status(2);
        }
        if (useCode(email, "register") != 0) {
            return status(4);
        }
        newUser(r.get("nickname"), "", "", email.trim().toLowerCase(), r.get("password"))
                .put("openid_" + r.get("type"), r.get("openid"));
        return status(1);
    }

    private static Map<String, Object> login(Request r, Map<String, Object> u, boolean named) {
        if (!named || !r.has("password")) {
            return status(3);
        }
        if (u == null) {
            return status(2);
        }
        return r.get("password").equals(u.get("password")) ? login(u) : status(4);
    }

    /** LoginBindActivityt: logs in with the account's password and binds the openid of the type to it. */
    private static Object bind(Request r, Map<String, Object> u, boolean named) {
        if (!r.has("type") || !r.has("openid")) {
            return status(3);
        }
        Map<String, Object> reply = login(r, u, named);
        if (Integer.valueOf(1).equals(reply.get("status"))) {
            u.put("openid_" + r.get("type"), r.get("openid"));
        }
        return reply;
    }

    private static Object thirdLogin(Request r) {
        if (!r.has("type") || !r.has("openid")) {
            return status(3);
        }
        Map<String, Object> u = Store.find("users", "openid_" + r.get("type"), r.get("openid"));
        return u == null ? status(2) : login(u);
    }

    /** ForgetActivity (phone): 1 changed; 0 unknown phone or no password. */
    private static Object phoneRetrieve(Request r) {
        Map<String, Object> u = byPhone(r.get("phone"));
        if (u == null || !r.has("password")) {
            return status(0);
        }
        u.put("password", r.get("password"));
        return status(1);
    }

    /** ForgetActivity (e-mail): 1 changed; 2 unknown address; 3 the code expired; 4 no code was sent; 0 no password. */
    private static Object emailRetrieve(Request r) {
        Map<String, Object> u = byEmail(r.get("email"));
        if (u == null) {
            return status(2);
        }
        if (!r.has("password")) {
            return status(0);
        }
        int code = useCode(r.get("email"), "retrieve");
        if (code != 0) {
            return status(code);
        }
        u.put("password", r.get("password"));
        return status(1);
    }

    /** MeFragment: 1 with msg[0] = the profile; 9 login expired. */
    private static Object userInfo(Request r) {
        Map<String, Object> u = r.user();
        if (u == null) {
            return status(9);
        }
        return Json.obj("status", 1, "msg", List.of(Json.obj("userid", u.get("id"), "user_photo", u.get("user_photo"),
                "nickname", u.get("nickname"), "user_phone", u.get("phone"), "area_code", u.get("area_code"),
                "user_email", u.get("email"), "intro", u.get("intro"), "gender", u.get("gender"), "age", u.get("age"),
                "is_applicant", u.get("is_applicant"))));
    }

    /** edit_*: the field of the same name; 1 saved (the new value is echoed); 9 login expired; 0 it is missing. */
    private static Object edit(Request r, String field) {
        Map<String, Object> u = r.user();
        if (u == null) {
            return status(9);
        }
        if (field.equals("nickname") ? !r.has(field) : r.get(field) == null) {
            return status(0);
        }
        u.put(field, r.get(field));
        return Json.obj("status", 1, "msg", "修改成功", field, u.get(field));
    }

    /** The first uploaded file (any field name) becomes the head portrait: 1 + user_photo; 9; 0 no file. */
    private static Object uploadHead(Request r) {
        Map<String, Object> u = r.user();
        if (u == null) {
            return status(9);
        }
        List<String> urls = r.photos();
        if (urls.isEmpty()) {
            return status(0);
        }
        u.put("user_photo", urls.get(0));
        return Json.obj("status", 1, "msg", "上传成功", "user_photo", urls.get(0));
    }

    /** AddClass / xingquActivity: 1 saved; 3 no category chosen; 9 bad token. */
    private static Object specialLike(Request r) {
        Map<String, Object> u = r.user();
        if (u == null) {
            return status(9);
        }
        if (!r.has("class_str")) {
            return status(3);
        }
        for (String f : new String[]{"class_str", "google_map", "gender", "age_lever"}) {
            if (r.get(f) != null) {
                u.put(f, r.get(f));
            }
        }
        return status(1);
    }
}
