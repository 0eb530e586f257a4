package localserver;

import java.util.Map;

/** The app's start and shell: splash ads, the latest version code, feedback, the exchange rate. */
final class AppApi {
    private AppApi() {
    }

    static void register(LocalServer s) {
        // WecomeActivity: 200 shows one of the ads
        s.route("home/adview/get_adview", r -> Json.obj("status", 200, "id", "1", "adView", Store.table("ads")));
        // CommonTools.getVersionFromServer: a code above the app's versionCode offers an update
        s.route("home/index/androidversion", r -> Json.obj("status", 1, "code", Store.data("android_version")));
        s.route("home/adview/user_message", AppApi::feedback);
        // TNewsListAdapter reads only "result"
        s.route("home/exchange/get_exchange", r -> Json.obj("status", 1, "result", Store.data("exchange")));
    }

    /** FeedbackActivity: 200 received; 9 login expired; 0 title or content missing. */
    private static Object feedback(Request r) {
        Map<String, Object> u = r.user();
        if (u == null) {
            return Json.obj("status", 9, "msg", "登录状态过期");
        }
        if (!r.has("title") || !r.has("content")) {
            return Json.obj("status", 0, "msg", "标题或内容为空");
        }
        Store.table("feedback").add(Json.obj("id", Store.nextId("feedback"), "userid", u.get("id"),
                "title", r.get("title"), "content", r.get("content"), "photos", r.photos(), "time", Store.now()));
        return Json.obj("status", 200, "msg", "反馈成功");
    }
}
