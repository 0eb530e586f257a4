package localserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Car ads (Home/Car/*), rentals (home/house/*) and inspection bookings (home/plate/orderInspection).
 * Tables (rows of the data file have ids below 1000):
 * <ul>
 * <li>"cars" {carid, userid, title, brand, vehicle, year_time, source, gear_box, kilometre, price, phone, email,
 * weixin, linkman, detail, imgs[], google_map, search_address, the address parts below,
 * load_time, last_edit_time, view_num, sticky};
 * <li>"houses" {hou_id, user_id ("30" = the partner's listings, paged apart by the app), hou_title, hou_mode,
 * hou_source, hou_type, hou_price, hou_bedroom_num, hou_bathroom_num, parking_space_num, keywords, linkman,
 * hou_phone, hou_email, check_in_time, short_time, detail, weixin, pic[], google_map, search_address, the address
 * parts, load_time, last_edit_time, view_num, sticky};
 * <li>"post_collects" {table ("cars" or "houses"), postid, userid, time}, shared with LifeApi, which lists
 * both kinds in "my posts" and "collected posts" (so a listing also keeps its user_id as userid, hou_title as title);
 * "car_comments" / "house_comments" {id, postid, userid, content, comment_time, reply_to}; "inspections" {id,
 * userid, ins_*, time}.
 * </ul>
 * Lists show pinned rows first (sticky = the time of the pin), then the newest. Status 9 = the login is not valid.
 */
final class CarLeaseApi {
    private static final int PAGE = 10;
    private static final String PARTNER = "30";
    private static final double NEARBY_METRES = 10000;
    private static final String[] ADDRESS = {"colloquial_area", "locality", "sublocality", "postal_code",
            "postal_town", "route", "street_address", "street_number", "subpremise", "floor", "formatted_address",
            "country", "geocode", "administrative_area_level_1", "administrative_area_level_2"};

    /** What cars and rentals share: the table, its id and owner fields, and the post's param in comments. */
    private static final class Kind {
        final String table;
        final String id;
        final String owner;
        final String commentParam;
        final String name;

        Kind(String table, String id, String owner, String commentParam, String name) {
            this.table = table;
            this.id = id;
            this.owner = owner;
            this.commentParam = commentParam;
            this.name = name;
        }
    }

    private static final Kind CAR = new Kind("cars", "carid", "userid", "carid", "car");
    private static final Kind HOUSE = new Kind("houses", "hou_id", "user_id", "houseid", "house");

    private CarLeaseApi() {
    }

    static void register(LocalServer s) {
        s.route("home/car/search_car", CarLeaseApi::searchCar);
        s.route("home/car/car_detail", CarLeaseApi::car);
        s.route("home/car/addcar", CarLeaseApi::addCar);
        s.route("home/car/stickycar", r -> pin(r, CAR, r.get("carid")));
        s.route("home/car/deletecar", r -> delete(r, CAR, r.get("carid")));
        s.route("home/car/car_collect", r -> collect(r, CAR));
        s.route("home/car/cancel_collect", r -> uncollect(r, CAR));
        s.route("home/car/comment_car", r -> comment(r, CAR));
        s.route("home/car/reply_comment", r -> reply(r, CAR));
        s.route("home/car/comment_lst", r -> Json.obj("status", 200, "comments", comments(CAR, r.get("carid"))));
        s.route("home/house/multi_search_house_two", CarLeaseApi::searchHouse);
        s.route("home/house/single_search_house", CarLeaseApi::house);
        s.route("home/house/single_search_house_two", CarLeaseApi::house);
        s.route("home/house/collect_house_msg", CarLeaseApi::addHouse);
        s.route("home/house/stickyhouse", r -> pin(r, HOUSE, r.get("hou_id")));
        s.route("home/house/deletehouse", r -> delete(r, HOUSE, r.get("hou_id")));
        s.route("home/house/house_collect", r -> collect(r, HOUSE));
        s.route("home/house/cancel_collect", r -> uncollect(r, HOUSE));
        s.route("home/house/comment_house", r -> comment(r, HOUSE));
        s.route("home/house/reply_comment", r -> reply(r, HOUSE));
        s.route("home/house/comment_lst", r -> Json.obj("status", 200, "comments", comments(HOUSE, r.get("houseid"))));
        s.route("home/plate/orderinspection", CarLeaseApi::orderInspection);
    }

    /**
     * CarListActivity: {data: [car, ...]}, 10 after the first lastid cars ("-1" = the first page). "", "不限" and
     * "Any Make" mean no filter; price, kilometre and year (2008以前 = 2008) bounds are inclusive.
     */
    private static Object searchCar(Request r) {
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Map<String, Object> c : sorted(CAR)) {
            if (same(r, "source", c, "source") && same(r, "brand", c, "brand") && same(r, "vehicle", c, "vehicle")
                    && same(r, "gear_box", c, "gear_box") && same(r, "locality", c, "locality")
                    && same(r, "country", c, "country")
                    && same(r, "administrative_area_level_1", c, "administrative_area_level_1")
                    && words(r.get("keywords"), c.get("title") + " " + c.get("detail"))
                    && within(num(c.get("price")), r.get("price_bottom"), r.get("price_top"))
                    && within(num(c.get("kilometre")), r.get("kilometre_bottom"), r.get("kilometre_top"))
                    && within(num(year(c.get("year_time"))), year(r.get("year_time_bottom")), year(r.get("year_time_top")))) {
                hits.add(c);
            }
        }
        int from = (int) Math.min(hits.size(), Math.max(0, r.num("lastid", -1)));
        return Json.obj("status", 200, "data", hits.subList(from, Math.min(hits.size(), from + PAGE)));
    }

    /** car_detail (carID): 200 with info and address; 0 no such car. Each call counts a view. */
    private static Object car(Request r) {
        Map<String, Object> c = Store.find(CAR.table, CAR.id, r.get("carID"));
        if (c == null) {
            return status(0, "该信息不存在");
        }
        viewed(c);
        Map<String, Object> info = new LinkedHashMap<>(c);
        info.put("post_url", postUrl(CAR, c));
        return Json.obj("status", 200, "info", info, "address", address(c));
    }

    /**
     * addCar: 200 published, or with carid the poster's car updated (its photos kept, the ones sent added); 9; 0 no
     * title or phone, no photo, or not the poster's car.
     */
    private static Object addCar(Request r) {
        Map<String, Object> u = r.user();
        if (u == null) {
            return status(9, "登录状态过期");
        }
        if (!r.has("title") || !r.has("phone")) {
            return status(0, "标题或电话为空");
        }
        Map<String, Object> old = Store.find(CAR.table, CAR.id, r.get(CAR.id));
        if (r.has(CAR.id) && !mine(CAR, u, old)) {
            return status(0, "该信息不存在");
        }
        List<Object> imgs = r.photos(old == null ? null : old.get("imgs"));
        if (imgs.isEmpty()) {
            return status(0, "没有上传图片");
        }
        Map<String, Object> c = fill(r, old != null ? old : published(Json.obj("carid", Store.nextId(CAR.table),
                        "userid", u.get("id"))), "title", "brand", "vehicle", "year_time", "source", "linkman",
                "gear_box", "kilometre", "price", "phone", "email", "weixin", "detail", "google_map", "search_address");
        c.put("imgs", imgs);
        c.put("last_edit_time", Store.now());
        fill(r, c, ADDRESS);
        if (text(c.get("locality")).isEmpty()) {
            // the car screen sends its suburb as subpremise and locality empty
            c.put("locality", r.get("subpremise", ""));
        }
        if (old == null) {
            Store.table(CAR.table).add(c);
        }
        return status(200, "发布成功");
    }

    /**
     * LeaseListActivity: {status 1, msg: [[house, ...]]}, 10 after the first lastid listings of others and the
     * first lastid_oz of the partner (lastid "-1" = the first page); none: status 0 with msg [[]] on the first
     * page, status 1 with msg [] later. Rooms "n+" = at least n. isNearby YES takes the listings within 10 km of
     * the place named by postcode/locality (if the places table knows it) instead of that suburb alone.
     */
    private static Object searchHouse(Request r) {
        Map<String, Object> near = "YES".equals(r.get("isNearby"))
                ? GoogleApi.place(r.get("postcode", "") + " " + r.get("locality", "")) : null;
        List<Map<String, Object>> page = new ArrayList<>();
        long skipOthers = Math.max(0, r.num("lastid", 0));
        long skipPartner = Math.max(0, r.num("lastid_oz", 0));
        for (Map<String, Object> h : sorted(HOUSE)) {
            boolean area = near != null ? metres(near, h) <= NEARBY_METRES
                    : same(r, "postcode", h, "postal_code") && same(r, "locality", h, "locality");
            if (page.size() == PAGE || !area || !same(r, "mode", h, "hou_mode") || !same(r, "type", h, "hou_type")
                    || !same(r, "source", h, "hou_source") || !same(r, "country", h, "country")
                    || !same(r, "administrative_area_level_1", h, "administrative_area_level_1")
                    || !atLeast(h.get("hou_bedroom_num"), r.get("bedroom_num"))
                    || !atLeast(h.get("hou_bathroom_num"), r.get("bathroom_num"))
                    || !atLeast(h.get("parking_space_num"), r.get("parking_space_num"))
                    || !within(num(h.get("hou_price")), r.get("oneprice"), r.get("twoprice"))
                    || !words(r.get("keywords"), text(h.get("keywords")))) {
                continue;
            }
            if (PARTNER.equals(text(h.get(HOUSE.owner))) ? skipPartner-- > 0 : skipOthers-- > 0) {
                continue;
            }
            page.add(houseAnswer(h));
        }
        if (page.isEmpty()) {
            return r.num("lastid", -1) < 0 ? Json.obj("status", 0, "msg", List.of(List.of()))
                    : Json.obj("status", 1, "msg", List.of());
        }
        return Json.obj("status", 1, "msg", List.of(page));
    }

    /** single_search_house(_two) (houseid): 1 with msg [house] and its comments; 0 no such listing. */
    private static Object house(Request r) {
        Map<String, Object> h = Store.find(HOUSE.table, HOUSE.id, r.get("houseid"));
        if (h == null) {
            return Json.obj("status", 0, "msg", List.of());
        }
        viewed(h);
        return Json.obj("status", 1, "msg", List.of(houseAnswer(h)), "comments", comments(HOUSE, r.get("houseid")));
    }

    /**
     * collect_house_msg: 1 published, or with hou_id the poster's listing updated (its photos kept, the ones sent
     * added); 9; 0 no title or price, or not the poster's listing; 3 no photo.
     */
    private static Object addHouse(Request r) {
        Map<String, Object> u = r.user();
        if (u == null) {
            return status(9, "登录状态过期");
        }
        if (!r.has("title") || !r.has("price")) {
            return status(0, "标题或价格为空");
        }
        Map<String, Object> old = Store.find(HOUSE.table, HOUSE.id, r.get(HOUSE.id));
        if (r.has(HOUSE.id) && !mine(HOUSE, u, old)) {
            return status(0, "该信息不存在");
        }
        List<Object> pic = r.photos(old == null ? null : old.get("pic"));
        if (pic.isEmpty()) {
            return status(3, "没有上传图片");
        }
        Map<String, Object> h = old != null ? old : published(Json.obj("hou_id", Store.nextId(HOUSE.table)));
        h.putAll(Json.obj("user_id", u.get("id"), "last_edit_time", Store.now(),
                "userid", u.get("id"), "title", r.get("title"), "hou_title", r.get("title"), "hou_mode", r.get("mode", ""), "hou_source", r.get("source", ""),
                "hou_type", r.get("type", ""), "hou_price", r.get("price"), "hou_bedroom_num", r.get("bedroom_num", ""),
                "hou_bathroom_num", r.get("bathroom_num", ""), "hou_phone", r.get("phone", ""),
                "hou_email", r.get("email", ""), "pic", pic));
        fill(r, h, "parking_space_num", "keywords", "linkman", "check_in_time", "short_time", "detail", "weixin",
                "google_map", "search_address");
        fill(r, h, ADDRESS);
        if (old == null) {
            Store.table(HOUSE.table).add(h);
        }
        return status(1, "发布成功");
    }

    /** Whether the post exists and is the user's. */
    private static boolean mine(Kind kind, Map<String, Object> u, Map<String, Object> p) {
        return p != null && text(p.get(kind.owner)).equals(text(u.get("id")));
    }

    /** stickyCar / stickyHouse: 200 pinned; 9; 0 not the poster's. */
    private static Object pin(Request r, Kind kind, String id) {
        Map<String, Object> u = r.user();
        Map<String, Object> p = Store.find(kind.table, kind.id, id);
        if (u == null || !mine(kind, u, p)) {
            return status(u == null ? 9 : 0, "置顶失败");
        }
        p.put("sticky", Store.now());
        return status(200, "置顶成功");
    }

    /** deleteCar / deleteHouse: 200 deleted with its collections and comments; 9; 0 not the poster's. */
    private static Object delete(Request r, Kind kind, String id) {
        Map<String, Object> u = r.user();
        Map<String, Object> p = Store.find(kind.table, kind.id, id);
        if (u == null || !mine(kind, u, p)) {
            return status(u == null ? 9 : 0, "删除失败");
        }
        Store.table(kind.table).remove(p);
        Store.table("post_collects").removeAll(collects(kind, id, null));
        Store.table(kind.name + "_comments").removeAll(Store.where(kind.name + "_comments", "postid", id));
        return status(200, "删除成功");
    }

    /** car_collect / house_collect (postid): 200 "收藏成功"; 400 collected before; 9; 0 no such post. */
    private static Object collect(Request r, Kind kind) {
        Map<String, Object> u = r.user();
        if (u == null) {
            return status(9, "登录状态过期");
        }
        if (Store.find(kind.table, kind.id, r.get("postid")) == null) {
            return status(0, "该信息不存在");
        }
        if (collected(kind, r.get("postid"), u) != null) {
            return status(400, "已收藏过该帖子");
        }
        Store.table("post_collects").add(Json.obj("table", kind.table, "postid", r.get("postid"),
                "userid", u.get("id"), "time", Store.now()));
        return status(200, "收藏成功");
    }

    /** cancel_collect (postid): 200 "取消收藏"; 9; 0 not collected. */
    private static Object uncollect(Request r, Kind kind) {
        Map<String, Object> u = r.user();
        if (u == null) {
            return status(9, "登录状态过期");
        }
        Map<String, Object> c = collected(kind, r.get("postid"), u);
        if (c == null) {
            return status(0, "没有收藏该帖子");
        }
        Store.table("post_collects").remove(c);
        return status(200, "取消收藏");
    }

    private static Map<String, Object> collected(Kind kind, String postid, Map<String, Object> u) {
        List<Map<String, Object>> c = collects(kind, postid, u.get("id"));
        return c.isEmpty() ? null : c.get(0);
    }

    /** The collections of the post (by the user, or by anyone for a null userid). */
    private static List<Map<String, Object>> collects(Kind kind, String postid, Object userid) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : Store.where("post_collects", "postid", postid)) {
            if (kind.table.equals(c.get("table")) && (userid == null || text(userid).equals(text(c.get("userid"))))) {
                list.add(c);
            }
        }
        return list;
    }

    /** comment_car (carid) / comment_house (houseid), content: 200; 9; 0 no content or no such post. */
    private static Object comment(Request r, Kind kind) {
        Map<String, Object> u = r.user();
        if (u == null) {
            return status(9, "登录状态过期");
        }
        String postid = r.get(kind.commentParam);
        if (!r.has("content") || Store.find(kind.table, kind.id, postid) == null) {
            return status(0, "评论失败");
        }
        return addComment(kind, postid, u, r.get("content"), "");
    }

    /** reply_comment (comment_id, content): 200, listed with the post's comments; 9; 0 no content or comment. */
    private static Object reply(Request r, Kind kind) {
        Map<String, Object> u = r.user();
        if (u == null) {
            return status(9, "登录状态过期");
        }
        Map<String, Object> to = Store.find(kind.name + "_comments", "id", r.get("comment_id"));
        String content = r.get("content", r.get("comment_content", ""));
        if (to == null || content.trim().isEmpty()) {
            return status(0, "回复失败");
        }
        return addComment(kind, text(to.get("postid")), u, content, to.get("id"));
    }

    private static Object addComment(Kind kind, String postid, Map<String, Object> u, String content, Object replyTo) {
        Store.table(kind.name + "_comments").add(Json.obj("id", Store.nextId(kind.name + "_comments"),
                "postid", postid, "userid", u.get("id"), "content", content, "comment_time", Store.now(),
                "reply_to", replyTo));
        return status(200, "评论成功");
    }

    /** The post's comments and replies, oldest first, as RecCommentBean reads them. */
    private static List<Map<String, Object>> comments(Kind kind, String postid) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : Store.where(kind.name + "_comments", "postid", postid)) {
            Map<String, Object> u = Store.find("users", "id", c.get("userid"));
            list.add(Json.obj("id", c.get("id"), "content", c.get("content"),
                    "nickname", u == null ? "" : u.get("nickname"), "comment_time", c.get("comment_time"),
                    "is_agress", "0", "user_photo", u == null ? Store.data("default_user_photo") : u.get("user_photo")));
        }
        return list;
    }

    /** orderInspection: 1 booked; 9; 0 no place, time or contact. */
    private static Object orderInspection(Request r) {
        Map<String, Object> u = r.user();
        if (u == null) {
            return status(9, "登录状态过期");
        }
        if (!r.has("ins_location") || !r.has("ins_time") || !r.has("ins_contact")) {
            return status(0, "申请失败");
        }
        Store.table("inspections").add(fill(r, Json.obj("id", Store.nextId("inspections"), "userid", u.get("id"),
                "time", Store.now()), "ins_location", "ins_time", "ins_source", "ins_type", "ins_contact",
                "ins_details", "ins_price"));
        return status(1, "申请成功");
    }

    private static Map<String, Object> houseAnswer(Map<String, Object> h) {
        Map<String, Object> m = new LinkedHashMap<>(h);
        List<?> pic = (List<?>) h.get("pic");
        m.put("thumbnail", pic == null || pic.isEmpty() ? null : pic.get(0));
        m.put("last_edit_time_formatted", text(h.get("last_edit_time")).replaceFirst(" .*", ""));
        m.put("address", address(h));
        m.put("post_url", postUrl(HOUSE, h));
        return m;
    }

    private static Map<String, Object> address(Map<String, Object> row) {
        Map<String, Object> a = new LinkedHashMap<>();
        for (String k : ADDRESS) {
            a.put(k, text(row.get(k)));
        }
        return a;
    }

    private static String postUrl(Kind kind, Map<String, Object> row) {
        return "http://app.example/" + kind.name + "/" + row.get(kind.id) + ".html";
    }

    private static Map<String, Object> published(Map<String, Object> row) {
        row.put("load_time", Store.now());
        row.put("last_edit_time", Store.now());
        row.put("view_num", "0");
        row.put("sticky", "");
        return row;
    }

    private static Map<String, Object> fill(Request r, Map<String, Object> row, String... keys) {
        for (String k : keys) {
            row.put(k, r.get(k, ""));
        }
        return row;
    }

    private static void viewed(Map<String, Object> row) {
        Double n = num(row.get("view_num"));
        row.put("view_num", String.valueOf(n == null ? 1 : n.longValue() + 1));
    }

    /** Pinned rows first (the latest pin first), then the newest. */
    private static List<Map<String, Object>> sorted(Kind kind) {
        List<Map<String, Object>> rows = new ArrayList<>(Store.table(kind.table));
        rows.sort(Comparator.comparing((Map<String, Object> m) -> text(m.get("sticky")))
                .thenComparingDouble(m -> num(m.get(kind.id))).reversed());
        return rows;
    }

    /** True if the filter param is empty, "不限" or "Any Make", or equals the field (any case). */
    private static boolean same(Request r, String param, Map<String, Object> row, String field) {
        String v = r.get(param);
        return v == null || v.trim().isEmpty() || v.equals("不限") || v.equals("Any Make")
                || v.trim().equalsIgnoreCase(text(row.get(field)).trim());
    }

    private static boolean words(String keywords, String text) {
        for (String w : (keywords == null ? "" : keywords).split(",")) {
            if (!text.toLowerCase(Locale.ROOT).contains(w.trim().toLowerCase(Locale.ROOT))) {
                return false;
            }
        }
        return true;
    }

    private static boolean within(Double value, String low, String high) {
        Double lo = num(low);
        Double hi = num(high);
        return lo == null && hi == null
                || value != null && (lo == null || value >= lo) && (hi == null || value <= hi);
    }

    /** "n+" (or n) asks for at least n; "" for any. */
    private static boolean atLeast(Object value, String filter) {
        Double min = num(filter == null ? null : filter.replace("+", ""));
        Double v = num(value);
        return min == null || v != null && v >= min;
    }

    private static String year(Object v) {
        return text(v).replace("以前", "");
    }

    private static double metres(Map<String, Object> place, Map<String, Object> row) {
        String[] at = text(row.get("google_map")).split(",");
        Double lat = at.length == 2 ? num(at[0]) : null;
        Double lng = at.length == 2 ? num(at[1]) : null;
        if (lat == null || lng == null) {
            Map<String, Object> p = GoogleApi.place(row.get("postal_code") + " " + row.get("locality"));
            if (p == null) {
                return Double.MAX_VALUE;
            }
            lat = num(p.get("lat"));
            lng = num(p.get("lng"));
        }
        double lat1 = Math.toRadians(num(place.get("lat")));
        double lat2 = Math.toRadians(lat);
        double dLng = Math.toRadians(lng - num(place.get("lng")));
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private static Double num(Object v) {
        try {
            return Double.parseDouble(text(v).trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String text(Object v) {
        return v == null ? "" : String.valueOf(v);
    }

    private static Map<String, Object> status(int status, String msg) {
        return Json.obj("status", status, "msg", msg);
    }
}
