package localserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The home news feed (home/news/class_posts) from the data file's "news" table. A news row: id (below 1000, a
 * higher id is newer), class_name, post_title, source, post_modified, pic, multi_pics, tags, view_num,
 * comments_num, ad_pic, diplay_name, count_again, post_content (HTML), con_pic; "special": true puts it in the
 * feed's special_news instead of the list. Rows whose class_name is 头条, ad, 推广1 or 推广2 show in every
 * category; the others in their own category and in 全澳.
 */
final class NewsApi {
    static final List<String> EVERY_CATEGORY = List.of("头条", "ad", "推广1", "推广2");
    private static final int PAGE = 10;

    private NewsApi() {
    }

    static void register(LocalServer s) {
        s.route("home/news/class_posts", NewsApi::classPosts);
    }

    /**
     * DummyFragment: lastid -1 gives the first page (ab_info, news_ranking, msg); another lastid gives the rows
     * older than that id as {msg: [[...]]}, or {msg: []} at the end. The app's counters (topNewsNum, adNum,
     * promOne, promTwo) are not needed: every category row shows once.
     */
    private static Object classPosts(Request r) {
        String category = r.get("class_name", "全澳");
        long last = r.num("lastid", -1);
        List<Map<String, Object>> page = feed(category).stream()
                .filter(n -> last < 0 || id(n) < last).limit(PAGE).map(NewsApi::item).collect(Collectors.toList());
        if (last >= 0) {
            return Json.obj("status", 1, "msg", page.isEmpty() ? List.of() : List.of(page));
        }
        List<Map<String, Object>> slides = page.stream()
                .filter(n -> !"ad".equals(n.get("class_name")) && !String.valueOf(n.get("class_name")).startsWith("推广"))
                .limit(3).map(n -> Json.obj("id", n.get("id"), "post_title", n.get("post_title"),
                        "class_name", n.get("class_name"), "pic", n.get("pic")))
                .collect(Collectors.toList());
        return Json.obj("status", 1, "ab_info", List.of(slides), "news_ranking", List.of(ranking()), "msg", List.of(page));
    }

    /** The category's rows, newest first. */
    static List<Map<String, Object>> feed(String category) {
        return Store.table("news").stream()
                .filter(n -> !Boolean.TRUE.equals(n.get("special")))
                .filter(n -> category.equals("全澳") || category.equals(n.get("class_name"))
                        || EVERY_CATEGORY.contains(n.get("class_name")))
                .sorted(Comparator.comparingLong(NewsApi::id).reversed())
                .collect(Collectors.toList());
    }

    /** special_news, and the top 5 rows by views among the 8 newest (today), by views (week), by comments. */
    private static Map<String, Object> ranking() {
        List<Map<String, Object>> special = new ArrayList<>();
        List<Map<String, Object>> news = new ArrayList<>();
        for (Map<String, Object> n : Store.table("news")) {
            if (Boolean.TRUE.equals(n.get("special"))) {
                special.add(item(n));
            } else if (!"ad".equals(n.get("class_name")) && !String.valueOf(n.get("class_name")).startsWith("推广")) {
                news.add(item(n));
            }
        }
        news.sort(Comparator.comparingLong(NewsApi::id).reversed());
        Comparator<Map<String, Object>> byViews = Comparator.comparingLong(n -> -count(n.get("view_num")));
        Comparator<Map<String, Object>> byComments = Comparator.comparingLong(n -> -count(n.get("comments_num")));
        return Json.obj("special_news", special,
                "today_ranking", top(news.subList(0, Math.min(8, news.size())), byViews, "view_num"),
                "week_ranking", top(news, byViews, "view_num"),
                "comment_ranking", top(news, byComments, "comments_num"));
    }

    private static List<Map<String, Object>> top(List<Map<String, Object>> rows, Comparator<Map<String, Object>> order,
                                                 String counts) {
        return rows.stream().sorted(order).limit(5).map(n -> Json.obj("post_id", n.get("id"),
                "post_title", n.get("post_title"), "counts", String.valueOf(n.get(counts)))).collect(Collectors.toList());
    }

    /** A row as the feed shows it: comments_num counts the data file's number plus the stored "news_comments". */
    static Map<String, Object> item(Map<String, Object> n) {
        Map<String, Object> m = new LinkedHashMap<>(n);
        m.put("comments_num", String.valueOf(count(n.get("comments_num"))
                + Store.where("news_comments", "comment_post_id", n.get("id")).size()));
        return m;
    }

    static long id(Map<String, Object> n) {
        return Long.parseLong(String.valueOf(n.get("id")));
    }

    private static long count(Object v) {
        try {
            return Long.parseLong(String.valueOf(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
