package localserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * The life section's posts: jobs (Home/Recruit), market items (Home/Market), businesses for
 * sale (Home/Business) and local services (home/service), with their comments, replies, collections and pins, and
 * the Me tab's "my posts" and "collected posts" (home/plate/users_publish_hair, users_collect_hair).
 * <p>
 * Tables: "recruits" {recid}, "markets" {mid}, "businesses" {busid}, "services" {ser_id, class_name, ser_title,
 * ser_content, contacts, ser_phone, ser_email, ser_wx, pic}; every post keeps what was sent plus userid, imgs (the
 * uploaded photo URLs), load_time, last_edit_time, view_num and, once pinned, sticky (pinned posts come first, the
 * latest pin first, then the newest post). "life_comments" {id, table, postid, root (the comment a reply belongs to,
 * "" for a comment), reply_to, userid, content, comment_time}; "post_collects" {table, postid, userid, time}, which
 * CarLeaseApi fills for "cars" and "houses" too.
 * Jobs, market and business answer 200 for success, services 1 (upload, detail) or 200 (pin, delete); 9 is a bad
 * login, 0 anything else that fails.
 */
final class LifeApi {
    private static final int PAGE = 10;
    /** A post sent with no photo shows this one (MyCollectPostAdapter shows its own placeholder for it). */
    private static final String NO_PHOTO = Store.FILES + "/static/life-default-sm.jpg";
    private static final Pattern NUMBER = Pattern.compile("\\d+(\\.\\d+)?");
    private static final AtomicLong PINS = new AtomicLong();
    /** The text fields the detail and edit screens read; one that was not sent reads as "". */
    private static final List<String> TEXTS = List.of("title", "company", "profession", "type_work", "experience",
            "salary", "detail", "linkman", "phone", "email", "weixin", "source", "price", "product", "deliver_goods",
            "formatted_address", "ser_title", "ser_content", "contacts", "ser_phone", "ser_email", "ser_wx");

    /** One kind of post: its table, its id field, the URL path of its module, its title and photos fields. */
    private static final class Kind {
        final String table;
        final String id;
        final String module;
        final String title;
        final String imgs;

        Kind(String table, String id, String module, String title, String imgs) {
            this.table = table;
            this.id = id;
            this.module = module;
            this.title = title;
            this.imgs = imgs;
        }
    }

    private static final Kind RECRUIT = new Kind("recruits", "recid", "Home/Recruit", "title", "imgs");
    private static final Kind MARKET = new Kind("markets", "mid", "Home/Market", "title", "imgs");
    private static final Kind BUSINESS = new Kind("businesses", "busid", "Home/Business", "title", "imgs");
    private static final Kind SERVICE = new Kind("services", "ser_id", "home/service", "ser_title", "pic");
    /** The kinds "my posts" and "collected posts" list: these and CarLeaseApi's car ads and rentals. */
    private static final List<Kind> PLATE = List.of(RECRUIT, MARKET, BUSINESS, SERVICE,
            new Kind("cars", "carid", "Home/Car", "title", "imgs"),
            new Kind("houses", "hou_id", "home/house", "title", "pic"));

    private LifeApi() {
    }

    static void register(LocalServer s) {
        s.route("home/recruit/search_recruit", r -> Json.obj("status", 200, "data", page(r, RECRUIT, recruitFilter(r))
                .stream().map(p -> Json.obj("recid", p.get("recid"), "title", p.get("title"), "company", p.get("company"),
                        "locality", p.get("locality"), "profession", p.get("profession"), "typeWork", p.get("type_work"),
                        "last_edit_time", p.get("last_edit_time"))).collect(Collectors.toList())));
        s.route("home/market/search_market", r -> Json.obj("status", 200, "data", page(r, MARKET, marketFilter(r))
                .stream().map(p -> Json.obj("mid", p.get("mid"), "price", p.get("price"), "title", p.get("title"),
                        "product", p.get("product"), "locality", p.get("locality"), "deliverGoods", p.get("deliver_goods"),
                        "imgs", p.get("imgs"))).collect(Collectors.toList())));
        s.route("home/business/search_business", r -> Json.obj("status", 200, "data", page(r, BUSINESS,
                businessFilter(r)).stream().map(p -> Json.obj("busid", p.get("busid"), "price", p.get("price"),
                "title", p.get("title"), "profession", p.get("profession"), "locality", p.get("locality"),
                "imgs", p.get("imgs"))).collect(Collectors.toList())));
        s.route("home/service/search_service", LifeApi::searchService);

        s.route("home/recruit/recruit_detail", r -> detail(RECRUIT, r.get("recruitID")));
        s.route("home/market/market_detail", r -> detail(MARKET, r.get("marID")));
        s.route("home/business/business_detail", r -> detail(BUSINESS, r.get("businessID")));
        s.route("home/service/service_info", LifeApi::serviceInfo);

        s.route("home/recruit/addrecruit", r -> add(r, RECRUIT));
        s.route("home/market/addmarket", r -> add(r, MARKET));
        s.route("home/business/addbusiness", r -> add(r, BUSINESS));
        s.route("home/service/upload_service_info", LifeApi::uploadService);

        s.route("home/recruit/stickyrecruit", r -> status(pin(r, RECRUIT, r.get("recid"))));
        s.route("home/market/stickymarket", r -> status(pin(r, MARKET, r.get("mid"))));
        s.route("home/business/stickybusiness", r -> status(pin(r, BUSINESS, r.get("busid"))));
        s.route("home/service/stickyservice", r -> status(pin(r, SERVICE, r.get("ser_id"))));
        s.route("home/recruit/deleterecruit", r -> status(delete(r, RECRUIT, r.get("recid"))));
        s.route("home/market/deletemarket", r -> status(delete(r, MARKET, r.get("mid"))));
        s.route("home/business/deletebusiness", r -> status(delete(r, BUSINESS, r.get("busid"))));
        s.route("home/service/deleteservice", r -> status(delete(r, SERVICE, r.get("ser_id"))));

        s.route("home/recruit/recruit_collect", r -> collect(r, RECRUIT));
        s.route("home/market/market_collect", r -> collect(r, MARKET));
        s.route("home/business/business_collect", r -> collect(r, BUSINESS));
        s.route("home/service/service_collect", r -> collect(r, SERVICE));
        s.route("home/recruit/cancel_collect", r -> cancelCollect(r, RECRUIT));
        s.route("home/market/cancel_collect", r -> cancelCollect(r, MARKET));
        s.route("home/business/cancel_collect", r -> cancelCollect(r, BUSINESS));
        s.route("home/service/cancel_collect", r -> cancelCollect(r, SERVICE));

        for (Kind k : new Kind[]{RECRUIT, MARKET, BUSINESS}) {
            String m = k.module.toLowerCase(Locale.ROOT);
            s.route(m + "/comment_lst", r -> comments(k, r.get(k.id)));
            s.route(m + "/reply_comment", r -> reply(r, k));
        }
        s.route("home/recruit/comment_recruit", r -> comment(r, RECRUIT));
        s.route("home/market/comment_market", r -> comment(r, MARKET));
        s.route("home/business/comment_business", r -> comment(r, BUSINESS));

        s.route("home/plate/users_publish_hair", r -> plate(r, false));
        s.route("home/plate/users_collect_hair", r -> plate(r, true));
    }

    private static Map<String, Object> status(int status) {
        return Json.obj("status", status);
    }

    private static Map<String, Object> post(Kind k, String id) {
        return id == null ? null : Store.find(k.table, k.id, id);
    }

    /** Pinned posts first (latest pin first), then the newest post first. */
    private static List<Map<String, Object>> sorted(Kind k, Predicate<Map<String, Object>> filter) {
        return Store.table(k.table).stream().filter(filter)
                .sorted(Comparator.<Map<String, Object>>comparingLong(p -> -num(p.get("sticky")))
                        .thenComparingLong(p -> -num(p.get(k.id))))
                .collect(Collectors.toList());
    }

    /** One page of a list: lastid -1 is the first page, another lastid is the number of posts already shown. */
    private static List<Map<String, Object>> page(Request r, Kind k, Predicate<Map<String, Object>> filter) {
        List<Map<String, Object>> all = sorted(k, filter);
        int from = (int) Math.min(Math.max(r.num("lastid", -1), 0), all.size());
        return all.subList(from, Math.min(from + PAGE, all.size()));
    }

    /** The place filters every list sends (suburb as locality, country, state); "" matches all. */
    private static Predicate<Map<String, Object>> placeFilter(Request r) {
        return is(r, "locality", "locality").and(is(r, "country", "country"))
                .and(is(r, "administrative_area_level_1", "administrative_area_level_1")).and(is(r, "source", "source"));
    }

    private static Predicate<Map<String, Object>> recruitFilter(Request r) {
        String words = r.get("keywords", "").trim();
        return placeFilter(r).and(is(r, "profession", "profession"))
                .and(between(r, "salary", "salary_bottom", "salary_top"))
                .and(p -> words.isEmpty() || (p.get("title") + " " + p.get("detail")).contains(words));
    }

    private static Predicate<Map<String, Object>> marketFilter(Request r) {
        return placeFilter(r).and(is(r, "product", "product")).and(is(r, "deliver_goods", "deliver_goods"))
                .and(between(r, "price", "price_bottom", "price_top"));
    }

    private static Predicate<Map<String, Object>> businessFilter(Request r) {
        return placeFilter(r).and(is(r, "profession", "profession")).and(between(r, "price", "price_bottom", "price_top"));
    }

    /** The post's field equals the sent value (ignoring case); an empty value or "不限" matches every post. */
    private static Predicate<Map<String, Object>> is(Request r, String param, String field) {
        String want = r.get(param, "").trim();
        return p -> want.isEmpty() || want.equals("不限") || want.equalsIgnoreCase(String.valueOf(p.get(field)).trim());
    }

    /** The first number in the post's field lies within the sent bounds; a post without a number fails any bound. */
    private static Predicate<Map<String, Object>> between(Request r, String field, String low, String high) {
        Double lo = number(r.get(low));
        Double hi = number(r.get(high));
        return p -> {
            if (lo == null && hi == null) {
                return true;
            }
            Double v = number(String.valueOf(p.get(field)));
            return v != null && (lo == null || v >= lo) && (hi == null || v <= hi);
        };
    }

    private static Double number(String text) {
        Matcher m = NUMBER.matcher(text == null ? "" : text);
        return m.find() ? Double.valueOf(m.group()) : null;
    }

    private static long num(Object v) {
        try {
            return Long.parseLong(String.valueOf(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * LifeOtherActivity: the services of class_name as {msg: [[...]]}; lastid is the ser_id of the last row shown,
     * and the rows after it come as {msg: [[...]]}, or {msg: []} at the end.
     */
    private static Object searchService(Request r) {
        String category = r.get("class_name", "");
        List<Map<String, Object>> all = sorted(SERVICE, p -> category.equals(p.get("class_name")));
        int from = 0;
        if (r.has("lastid")) {
            from = all.size();
            for (int i = 0; i < all.size(); i++) {
                if (r.get("lastid").equals(all.get(i).get("ser_id"))) {
                    from = i + 1;
                }
            }
        }
        List<Map<String, Object>> rows = all.subList(from, Math.min(from + PAGE, all.size())).stream()
                .map(p -> Json.obj("ser_id", p.get("ser_id"), "ser_title", p.get("ser_title"), "pic", first(SERVICE, p)))
                .collect(Collectors.toList());
        return Json.obj("status", 1, "msg", rows.isEmpty() && r.has("lastid") ? List.of() : List.of(rows));
    }

    @SuppressWarnings("unchecked")
    private static Object first(Kind k, Map<String, Object> p) {
        List<Object> imgs = (List<Object>) p.get(k.imgs);
        return imgs == null || imgs.isEmpty() ? NO_PHOTO : imgs.get(0);
    }

    /** A job, market item or business: 200 with info and address (each read counts as a view); 0 if it is gone. */
    private static Object detail(Kind k, String id) {
        Map<String, Object> p = post(k, id);
        if (p == null) {
            return Json.obj("status", 0, "msg", "该帖子不存在");
        }
        Map<String, Object> info = shown(k, p);
        return Json.obj("status", 200, "info", info,
                "address", Json.obj("formatted_address", info.get("formatted_address")));
    }

    /** Counts a view and returns the post as the detail screens read it. */
    private static Map<String, Object> shown(Kind k, Map<String, Object> p) {
        p.put("view_num", String.valueOf(num(p.get("view_num")) + 1));
        Map<String, Object> info = new LinkedHashMap<>(p);
        TEXTS.forEach(f -> info.putIfAbsent(f, ""));
        info.remove("token");
        info.put("post_url", postUrl(k, p));
        return info;
    }

    private static String postUrl(Kind k, Map<String, Object> p) {
        return "http://app.example/index.php/" + k.module + "/" + k.id + "/" + p.get(k.id);
    }

    /** service_info: 1 with service[0] and its poster's nickname; 0 if it is gone. */
    private static Object serviceInfo(Request r) {
        Map<String, Object> p = post(SERVICE, r.get("ser_id"));
        if (p == null) {
            return Json.obj("status", 0, "service", List.of(), "user", List.of());
        }
        Map<String, Object> service = shown(SERVICE, p);
        Map<String, Object> u = Store.find("users", "id", p.get("userid"));
        return Json.obj("status", 1, "service", List.of(service),
                "user", List.of(Json.obj("nickname", u == null ? "" : u.get("nickname"))));
    }

    /**
     * addRecruit / addMarket / addBusiness: keeps every field sent and the photos photo1..N; the suburb, which the
     * release screens send as subpremise, is the post's locality. With the post's id (recid, mid, busid) it updates
     * that post of the user instead (see {@link #newPost}). 200 published; 9 bad login; 0 no title, or not theirs.
     */
    private static Object add(Request r, Kind k) {
        Map<String, Object> u = r.user();
        if (u == null) {
            return Json.obj("status", 9, "msg", "登录状态过期");
        }
        if (!r.has("title")) {
            return Json.obj("status", 0, "msg", "标题为空");
        }
        Object old = r.has(k.id) ? own(r, k, r.get(k.id)) : null;
        if (old instanceof Integer) {
            return status((Integer) old);
        }
        Map<String, Object> p = newPost(r, k, u, old);
        if (!r.has("locality")) {
            p.put("locality", r.get("subpremise", ""));
        }
        List<Object> photos = r.photos(p.get(k.imgs));
        photos.remove(NO_PHOTO);
        p.put(k.imgs, k == RECRUIT || !photos.isEmpty() ? photos : List.of(NO_PHOTO));
        if (old == null) {
            Store.table(k.table).add(p);
        }
        return Json.obj("status", 200, "msg", "发布成功", k.id, p.get(k.id));
    }

    /**
     * A new post of the fields sent, or the edited post (old) with the fields sent replacing its own; an edit keeps
     * its id, load_time, view_num and pin.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> newPost(Request r, Kind k, Map<String, Object> u, Object old) {
        Map<String, Object> p = old == null ? new LinkedHashMap<>() : (Map<String, Object>) old;
        p.putAll(r.params());
        p.remove("token");
        p.computeIfAbsent(k.id, id -> Store.nextId(k.table));
        p.put("userid", u.get("id"));
        p.putIfAbsent("load_time", Store.now());
        p.put("last_edit_time", Store.now());
        p.putIfAbsent("view_num", "0");
        return p;
    }

    /** upload_service_info: 1 published, or the user's service ser_id updated; 9 bad login; 0 no title. */
    private static Object uploadService(Request r) {
        Map<String, Object> u = r.user();
        if (u == null) {
            return Json.obj("status", 9, "msg", "登录状态过期");
        }
        if (!r.has("title")) {
            return Json.obj("status", 0, "msg", "标题为空");
        }
        Object old = r.has(SERVICE.id) ? own(r, SERVICE, r.get(SERVICE.id)) : null;
        if (old instanceof Integer) {
            return status((Integer) old);
        }
        // an edit from my posts sends an empty class_name: the service stays in its category
        Object category = old == null ? "" : ((Map<?, ?>) old).get("class_name");
        Map<String, Object> p = newPost(r, SERVICE, u, old);
        String[][] names = {{"title", "ser_title"}, {"content", "ser_content"}, {"phone", "ser_phone"},
                {"email", "ser_email"}, {"wechat", "ser_wx"}};
        for (String[] n : names) {
            p.put(n[1], p.remove(n[0]) == null ? "" : r.get(n[0]));
        }
        p.put("class_name", r.get("class_name", String.valueOf(category)));
        p.put("contacts", r.get("contacts", ""));
        List<Object> photos = r.photos(p.get(SERVICE.imgs));
        photos.remove(NO_PHOTO);
        p.put("pic", photos.isEmpty() ? List.of(NO_PHOTO) : photos);
        if (old == null) {
            Store.table(SERVICE.table).add(p);
        }
        return Json.obj("status", 1, "msg", "发布成功");
    }

    /** The poster's own post, or a status: 9 bad login, 0 not found or not theirs. */
    private static Object own(Request r, Kind k, String id) {
        Map<String, Object> u = r.user();
        if (u == null) {
            return 9;
        }
        Map<String, Object> p = post(k, id);
        return p == null || !String.valueOf(u.get("id")).equals(String.valueOf(p.get("userid"))) ? 0 : p;
    }

    @SuppressWarnings("unchecked")
    private static int pin(Request r, Kind k, String id) {
        Object p = own(r, k, id);
        if (p instanceof Integer) {
            return (Integer) p;
        }
        ((Map<String, Object>) p).put("sticky", String.valueOf(PINS.incrementAndGet()));
        return 200;
    }

    private static int delete(Request r, Kind k, String id) {
        Object p = own(r, k, id);
        if (p instanceof Integer) {
            return (Integer) p;
        }
        Store.table(k.table).remove(p);
        return 200;
    }

    private static Map<String, Object> collected(Kind k, Object postid, Object userid) {
        for (Map<String, Object> c : Store.where("post_collects", "userid", userid)) {
            if (k.table.equals(c.get("table")) && String.valueOf(postid).equals(c.get("postid"))) {
                return c;
            }
        }
        return null;
    }

    /** *_collect: 200 "收藏成功"; 400 already collected; 9 bad login; 0 no such post. */
    private static Object collect(Request r, Kind k) {
        Map<String, Object> u = r.user();
        if (u == null) {
            return Json.obj("status", 9, "msg", "登录状态过期");
        }
        if (post(k, r.get("postid")) == null) {
            return Json.obj("status", 0, "msg", "该帖子不存在");
        }
        if (collected(k, r.get("postid"), u.get("id")) != null) {
            return Json.obj("status", 400, "msg", "已收藏过该帖子");
        }
        Store.table("post_collects").add(Json.obj("table", k.table, "postid", r.get("postid"), "userid", u.get("id"),
                "time", Store.now()));
        return Json.obj("status", 200, "msg", "收藏成功");
    }

    /** cancel_collect: 200 "取消收藏成功"; 9 bad login; 0 not collected. */
    private static Object cancelCollect(Request r, Kind k) {
        Map<String, Object> u = r.user();
        if (u == null) {
            return Json.obj("status", 9, "msg", "登录状态过期");
        }
        Map<String, Object> c = collected(k, r.get("postid"), u.get("id"));
        if (c == null) {
            return Json.obj("status", 0, "msg", "未收藏该帖子");
        }
        Store.table("post_collects").remove(c);
        return Json.obj("status", 200, "msg", "取消收藏成功");
    }

    /** comment_lst: the post's comments, newest first, each followed by its replies ("回复 name: text"). */
    private static Object comments(Kind k, String postid) {
        List<Map<String, Object>> rows = Store.where("life_comments", "postid", postid).stream()
                .filter(c -> k.table.equals(c.get("table"))).collect(Collectors.toList());
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = rows.size() - 1; i >= 0; i--) {
            Map<String, Object> c = rows.get(i);
            if ("".equals(c.get("root"))) {
                out.add(commentRow(c, (String) c.get("content")));
                for (Map<String, Object> reply : rows) {
                    if (c.get("id").equals(reply.get("root"))) {
                        Map<String, Object> to = Store.find("life_comments", "id", reply.get("reply_to"));
                        out.add(commentRow(reply, "回复 " + nickname(to) + ": " + reply.get("content")));
                    }
                }
            }
        }
        return Json.obj("status", 200, "comments", out);
    }

    private static Object nickname(Map<String, Object> c) {
        Map<String, Object> u = c == null ? null : Store.find("users", "id", c.get("userid"));
        return u == null ? "" : u.get("nickname");
    }

    private static Map<String, Object> commentRow(Map<String, Object> c, String content) {
        Map<String, Object> u = Store.find("users", "id", c.get("userid"));
        return Json.obj("id", c.get("id"), "content", content, "nickname", nickname(c),
                "comment_time", c.get("comment_time"), "is_agress", "0",
                "user_photo", u == null ? Store.data("default_user_photo") : u.get("user_photo"));
    }

    /** comment_recruit / _market / _business (post id under the kind's id field): 200; 9 bad login; 0 otherwise. */
    private static Object comment(Request r, Kind k) {
        Map<String, Object> u = r.user();
        if (u == null) {
            return status(9);
        }
        if (!r.has("content") || post(k, r.get(k.id)) == null) {
            return status(0);
        }
        Store.table("life_comments").add(Json.obj("id", Store.nextId("life_comments"), "table", k.table,
                "postid", r.get(k.id), "root", "", "reply_to", "", "userid", u.get("id"),
                "content", r.get("content"), "comment_time", Store.now()));
        return Json.obj("status", 200, "msg", "评论成功");
    }

    /** reply_comment: a reply to the comment comment_id of this kind of post: 200; 9 bad login; 0 otherwise. */
    private static Object reply(Request r, Kind k) {
        Map<String, Object> u = r.user();
        if (u == null) {
            return status(9);
        }
        Map<String, Object> to = Store.find("life_comments", "id", r.get("comment_id"));
        if (!r.has("content") || to == null || !k.table.equals(to.get("table"))) {
            return status(0);
        }
        Store.table("life_comments").add(Json.obj("id", Store.nextId("life_comments"), "table", k.table,
                "postid", to.get("postid"), "root", "".equals(to.get("root")) ? to.get("id") : to.get("root"),
                "reply_to", to.get("id"), "userid", u.get("id"), "content", r.get("content"),
                "comment_time", Store.now()));
        return Json.obj("status", 200, "msg", "回复成功");
    }

    /**
     * MyCollectPost: the user's own posts (users_publish_hair) or collected posts (users_collect_hair) of every
     * kind, the latest first, as {status: 1, msg: [...]} with the id field of its kind set and the others ""; 9.
     */
    private static Object plate(Request r, boolean collects) {
        Map<String, Object> u = r.user();
        if (u == null) {
            return Json.obj("status", 9, "msg", List.of());
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Kind k : PLATE) {
            for (Map<String, Object> p : Store.table(k.table)) {
                Map<String, Object> c = collected(k, p.get(k.id), u.get("id"));
                if (collects ? c != null : String.valueOf(u.get("id")).equals(String.valueOf(p.get("userid")))) {
                    Map<String, Object> row = Json.obj("mid", "", "hou_id", "", "carid", "", "busid", "",
                            "ser_id", "", "recid", "");
                    row.put(k.id, p.get(k.id));
                    row.put("userid", String.valueOf(p.get("userid")));
                    row.put("title", p.get(k.title));
                    row.put("thumbnail", first(k, p));
                    row.put("load_time", p.get("load_time"));
                    row.put("last_edit_time", p.get("last_edit_time"));
                    row.put("view_num", String.valueOf(p.get("view_num")));
                    row.put("order", collects ? c.get("time") : p.get("last_edit_time"));
                    out.add(row);
                }
            }
        }
        out.sort(Comparator.comparing(row -> String.valueOf(row.get("order")), Comparator.reverseOrder()));
        out.forEach(row -> row.remove("order"));
        return Json.obj("status", 1, "msg", out);
    }
}
