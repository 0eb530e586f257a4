package localserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Discounts, coupons and welfare, and the web pages of the discount tab, the coupon view
 * and the property tab. From the data file: "discounts" {id, dapic, post_title, class_name}, "slides", "cities",
 * "discount_categories", "featured_discounts" {id, city, main_area, sub_area, ... as the card reads}, "discount_areas",
 * "coupons" {id, title, company_address, lottery_img, news_id}, "activities" {id, ..., amount "&lt;digits&gt;&lt;suffix&gt;"},
 * "winners". Stored: "collected_coupons" {id, uid (the device's ANDROID_ID), cid, create_date, used_date (unix
 * seconds; null while unused)}, "lottery_views" {disId, time}, "applicants" {userid, name, phone, email, wechat, time},
 * "bookings" {activity_id, userid, time}.
 */
final class DiscountApi {
    private static final int PAGE = 10;
    /** A collected coupon can be used for 7 days (CouponUseActivity and couponListAdapter check the same). */
    private static final long COUPON_LIFE_S = 7 * 24 * 3600;

    private DiscountApi() {
    }

    static void register(LocalServer s) {
        s.route("home/discount/discountlist", DiscountApi::discountList);
        s.route("home/discount/featureddiscountlist", DiscountApi::featuredList);
        s.route("home/discount/updatelotteryviewnum", DiscountApi::lotteryView);
        s.route("home/discount/collectdiscountcoupon", DiscountApi::collect);
        s.route("home/discount/getcouponsbyid", DiscountApi::myCoupons);
        s.route("home/discount/usecouponbyid", DiscountApi::useCoupon);
        s.route("home/discount/deletecouponbyid", DiscountApi::deleteCoupon);
        // only these two actions of Home/user are the welfare screens' (the rest is UserApi's)
        s.route("home/user/applicantregister", DiscountApi::applicantRegister);
        s.route("home/user/bookanactivity", DiscountApi::book);
        s.route("home/plate/welfareactivities", DiscountApi::activities);
        s.route("home/plate/luckydogs", r -> Json.obj("status", 1, "section", Store.table("winners").size(),
                "msg", Store.table("winners")));
        s.route("/mobile/", DiscountApi::discountPage);
        s.route("/coupon/", DiscountApi::couponPage);
        s.route("/zh-cn/", r -> new LocalServer.Page(page("留学房产", "<h2>留学房产</h2><p>学生公寓与出租房源，敬请关注。</p>")));
    }

    private static <T> List<T> page(List<T> rows, long from) {
        return rows.subList((int) Math.min(Math.max(from, 0), rows.size()), (int) Math.min(Math.max(from, 0) + PAGE, rows.size()));
    }

    private static long seconds() {
        return System.currentTimeMillis() / 1000;
    }

    /** DiscountFragment: the page of discounts after {@code offset} items, with the slides, cities and categories. */
    private static Object discountList(Request r) {
        List<Map<String, Object>> rows = new ArrayList<>(Store.table("discounts"));
        rows.sort(Comparator.comparingLong(NewsApi::id).reversed());
        return Json.obj("status", 1, "msg", page(rows, r.num("offset", 0)), "slide", Store.table("slides"),
                "all_cities", Store.table("cities"), "categories", Store.table("discount_categories"));
    }

    /**
     * FeaturedDiscountActivity sends {@code city}; DiscountSearchActivity sends {@code hot_area} (a sub-area) and
     * {@code condition} (words in the title, subtitle, company, tags or address). Empty fields do not filter. An
     * empty first page is status 0 (the screens' "暂无折扣信息").
     */
    private static Object featuredList(Request r) {
        String city = r.get("city", "");
        String area = r.get("hot_area", "");
        String words = r.get("condition", "").trim().toLowerCase(Locale.ROOT);
        Predicate<Map<String, Object>> match = d -> (city.isEmpty() || city.equals(d.get("city")))
                && (area.isEmpty() || area.equals(d.get("sub_area")) || area.equals(d.get("main_area")))
                && (words.isEmpty() || String.join(" ", String.valueOf(d.get("title")), String.valueOf(d.get("subtitle1")),
                String.valueOf(d.get("company")), String.valueOf(d.get("tag1")), String.valueOf(d.get("tag2")),
                String.valueOf(d.get("tag3")), String.valueOf(d.get("company_address"))).toLowerCase(Locale.ROOT).contains(words));
        List<Map<String, Object>> rows = Store.table("featured_discounts").stream().filter(match)
                .sorted(Comparator.comparingLong(NewsApi::id).reversed()).collect(Collectors.toList());
        long offset = r.num("offset", 0);
        return Json.obj("status", rows.isEmpty() && offset == 0 ? 0 : 1, "total_count", String.valueOf(rows.size()),
                "msg", page(rows, offset),
                "areas", Store.table("discount_areas"));
    }

    /** LotteryTicketActivity: counts one view of the discount's lottery ticket. 1 counted; 0 no such discount. */
    private static Object lotteryView(Request r) {
        if (Store.find("featured_discounts", "id", r.get("disId")) == null) {
            return Json.obj("status", 0, "msg", "没有该折扣");
        }
        Store.table("lottery_views").add(Json.obj("disId", r.get("disId"), "time", Store.now()));
        return Json.obj("status", 1, "msg", "浏览次数: " + Store.where("lottery_views", "disId", r.get("disId")).size());
    }

    private static boolean expired(Map<String, Object> c) {
        return c.get("used_date") == null && seconds() - Long.parseLong((String) c.get("create_date")) > COUPON_LIFE_S;
    }

    /**
     * CouponViewActivity: the device collects the coupon. 1 collected; 2 (the app's only failure) no device id, no
     * such coupon, or this device holds it already (used, or unused and not expired; an expired one is replaced).
     */
    private static Object collect(Request r) {
        String uid = r.get("uid", "");
        if (uid.isEmpty() || Store.find("coupons", "id", r.get("cid")) == null) {
            return Json.obj("status", 2, "msg", uid.isEmpty() ? "无法识别您的设备" : "该优惠券不存在");
        }
        for (Map<String, Object> c : Store.where("collected_coupons", "uid", uid)) {
            if (r.get("cid").equals(c.get("cid"))) {
                if (!expired(c)) {
                    return Json.obj("status", 2, "msg", "您已经领取过这张优惠券，请到券包查看");
                }
                Store.table("collected_coupons").remove(c);
            }
        }
        Store.table("collected_coupons").add(Json.obj("id", Store.nextId("collected_coupons"), "uid", uid,
                "cid", r.get("cid"), "create_date", String.valueOf(seconds()), "used_date", null));
        return Json.obj("status", 1, "msg", "领取成功，可在我的券包中查看");
    }

    /** myCouponsViewActivity: the device's coupons, newest first; id is the collected coupon's id. */
    private static Object myCoupons(Request r) {
        if (!r.has("uid")) {
            return Json.obj("status", 0, "msg", "无法识别您的设备");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : Store.where("collected_coupons", "uid", r.get("uid"))) {
            Map<String, Object> coupon = Store.find("coupons", "id", c.get("cid"));
            list.add(0, Json.obj("id", c.get("id"), "title", coupon.get("title"),
                    "company_address", coupon.get("company_address"), "create_date", c.get("create_date"),
                    "used_date", c.get("used_date"), "lottery_img", coupon.get("lottery_img")));
        }
        return Json.obj("status", 1, "msg", list);
    }

    /** CouponUseActivity: 1 used now; 0 no such coupon; 2 used already; 3 expired. */
    private static Object useCoupon(Request r) {
        Map<String, Object> c = Store.find("collected_coupons", "id", r.get("id"));
        if (c == null) {
            return Json.obj("status", 0, "msg", "该优惠券不存在");
        }
        if (c.get("used_date") != null) {
            return Json.obj("status", 2, "msg", "该优惠券已使用");
        }
        if (expired(c)) {
            return Json.obj("status", 3, "msg", "该优惠券已过期");
        }
        c.put("used_date", String.valueOf(seconds()));
        return Json.obj("status", 1, "msg", "用券成功", "used_date", c.get("used_date"));
    }

    /** CouponUseActivity: 1 deleted; 0 no such coupon. */
    private static Object deleteCoupon(Request r) {
        Map<String, Object> c = Store.find("collected_coupons", "id", r.get("id"));
        if (c == null) {
            return Json.obj("status", 0, "msg", "该优惠券不存在");
        }
        Store.table("collected_coupons").remove(c);
        return Json.obj("status", 1, "msg", "删除成功");
    }

    /** WelfareActivity: 1 registered (the user is an applicant); 2 already one; 3 name or phone missing; 4 bad e-mail; 9 login expired. */
    private static Object applicantRegister(Request r) {
        Map<String, Object> u = r.user();
        if (u == null) {
            return Json.obj("status", 9, "msg", "登录已过期");
        }
        if ("1".equals(u.get("is_applicant"))) {
            return Json.obj("status", 2, "msg", "您已经是申请人了");
        }
        if (!r.has("appl_name") || !r.has("appl_phone")) {
            return Json.obj("status", 3, "msg", "请填写姓名和电话");
        }
        if (r.has("appl_email") && !r.get("appl_email").trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Json.obj("status", 4, "msg", "邮箱格式不正确");
        }
        Store.table("applicants").add(Json.obj("userid", u.get("id"), "name", r.get("appl_name"),
                "phone", r.get("appl_phone"), "email", r.get("appl_email", ""), "wechat", r.get("appl_wechat", ""),
                "time", Store.now()));
        u.put("is_applicant", "1");
        return Json.obj("status", 1, "msg", "申请成功");
    }

    /** The activity as the list shows it: amount counts the bookings too; isBooked for this user. */
    private static Map<String, Object> activity(Map<String, Object> a, String userid) {
        String amount = String.valueOf(a.get("amount"));
        long n = Long.parseLong(amount.replaceAll("\\D", "")) + Store.where("bookings", "activity_id", a.get("id")).size();
        boolean booked = Store.where("bookings", "activity_id", a.get("id")).stream()
                .anyMatch(b -> b.get("userid").equals(userid));
        Map<String, Object> m = new LinkedHashMap<>(a);
        m.put("amount", n + amount.replaceAll("\\d", ""));
        m.put("isBooked", booked ? "YES" : "NO");
        return m;
    }

    /** ActivitiesActivity: offset is the index of the last activity received (-1 at first); newest first. */
    private static Object activities(Request r) {
        List<Map<String, Object>> rows = Store.table("activities").stream()
                .sorted(Comparator.comparingLong(NewsApi::id).reversed())
                .map(a -> activity(a, r.get("userid"))).collect(Collectors.toList());
        return Json.obj("status", 1, "msg", page(rows, r.num("offset", -1) + 1));
    }

    /** ActivitiesAdapter: 1 booked; 0 no such activity; 2 it has ended; 3 not started; 4 booked already; 5 not an applicant. */
    private static Object book(Request r) {
        Map<String, Object> a = Store.find("activities", "id", r.get("activity_id"));
        Map<String, Object> u = Store.find("users", "id", r.get("userid"));
        if (a == null) {
            return Json.obj("status", 0, "msg", "该活动不存在");
        }
        if ("true".equals(a.get("activityEnd"))) {
            return Json.obj("status", 2, "msg", "对不起，该活动已经结束");
        }
        if ("coming soon".equals(a.get("activityEnd"))) {
            return Json.obj("status", 3, "msg", "该活动尚未开始，敬请期待");
        }
        if (u == null || !"1".equals(u.get("is_applicant"))) {
            return Json.obj("status", 5, "msg", "请先注册成为申请人");
        }
        if ("YES".equals(activity(a, r.get("userid")).get("isBooked"))) {
            return Json.obj("status", 4, "msg", "您已经报名了该活动");
        }
        Store.table("bookings").add(Json.obj("activity_id", a.get("id"), "userid", u.get("id"), "time", Store.now()));
        return Json.obj("status", 1, "msg", "报名成功");
    }

    private static String esc(Object text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&#39;");
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body>" + body + "</body></html>";
    }

    /**
     * The discount tab's page: every coupon, nearest merchant first when lat/lng are known (the merchant's suburb
     * from the places table). The app sets the globals longitude/latitude and calls pageRefresh(); a tap on a
     * coupon calls openPromoLink.goToCoupons(id).
     */
    private static Object discountPage(Request r) {
        Double lat = number(r.get("lat"));
        Double lng = number(r.get("lng"));
        List<Map<String, Object>> rows = new ArrayList<>(Store.table("coupons"));
        StringBuilder list = new StringBuilder();
        if (lat != null && lng != null) {
            rows.sort(Comparator.comparingDouble(c -> km(c, lat, lng)));
        }
        for (Map<String, Object> c : rows) {
            double km = lat == null || lng == null ? -1 : km(c, lat, lng);
            list.append("<li><a href=\"#\" onclick=\"window.openPromoLink.goToCoupons('").append(esc(c.get("id")))
                    .append("');return false;\">").append(esc(c.get("title"))).append("</a><br><small>")
                    .append(esc(c.get("company_address"))).append(km >= 0 && km < 1e6 ? String.format(" · 约%.1f公里", km) : "")
                    .append("</small></li>");
        }
        String script = "<script>var longitude = " + (lng == null ? "null" : lng) + ", latitude = " + (lat == null ? "null" : lat)
                + ";var shown = [latitude, longitude].join();"
                + "function pageRefresh() {"
                + " if (latitude == null || longitude == null) { location.reload(); return; }"
                + " if ([latitude, longitude].join() != shown) {"
                + " location.replace('/mobile/?lat=' + latitude + '&lng=' + longitude); } }</script>";
        return new LocalServer.Page(page("折扣通", "<h2>身边折扣</h2><ul>" + list + "</ul>" + script));
    }

    private static Double number(String s) {
        try {
            return Double.valueOf(s);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Kilometres from the point to the suburb named in the coupon's address (very far if none is known). */
    private static double km(Map<String, Object> coupon, double lat, double lng) {
        Map<String, Object> p = GoogleApi.place(String.valueOf(coupon.get("company_address")));
        if (p == null) {
            return Double.MAX_VALUE;
        }
        double dLat = Math.toRadians(((Number) p.get("lat")).doubleValue() - lat);
        double dLng = Math.toRadians(((Number) p.get("lng")).doubleValue() - lng);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat))
                * Math.cos(Math.toRadians(((Number) p.get("lat")).doubleValue())) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    /** CouponViewActivity's page: the coupon; its article (news_id) opens through openPromoNews.openNews(id). */
    private static Object couponPage(Request r) {
        Map<String, Object> c = Store.find("coupons", "id", r.get("coupon_id"));
        if (c == null) {
            return new LocalServer.Page(page("折扣券", "<p>该优惠券不存在</p>"));
        }
        String body = "<h2>" + esc(c.get("title")) + "</h2>"
                + (c.get("lottery_img") == null ? "" : "<img src=\"" + esc(c.get("lottery_img")) + "\" width=\"100%\">")
                + "<p>" + esc(c.get("company_address")) + "</p><p>领取后7天内有效，到店出示使用。</p>"
                + (c.get("news_id") == null ? "" : "<a href=\"#\" onclick=\"window.openPromoNews.openNews('"
                + esc(c.get("news_id")) + "');return false;\">查看详情</a>");
        return new LocalServer.Page(page("折扣券", body));
    }
}
