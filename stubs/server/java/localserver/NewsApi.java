package localserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * The news area: the home feed, the article, its comments, likes, collections and reports, the search, the news
 * tips and the replies to my comments (home/plate/user_replies).
 * <p>
 * The data file's "news" table holds the articles. A news row: id (below 1000, a higher id is newer),
 * class_name, post_title, source, post_modified, pic, multi_pics, tags, view_num, comments_num, ad_pic,
 * diplay_name, count_again, post_content (HTML), con_pic, optional video_url / youtube_id; "special": true puts it
 * in the feed's special_news instead of the list. Rows whose class_name is 头条, ad, google_ad, 推广1 or 推广2
 * show in every category; the others in their own category and in 全澳. ad and google_ad rows are no articles.
 * <p>
 * Stored: "news_comments" {comment_id, comment_post_id, comment_parent ("0" for a comment on the article, else
 * the comment answered), userid, nickname, user_photo, comment_content, comment_date, agress_count (a base count,
 * data file only)}; "news_likes" {comment_id, userid}; "news_collects" {userid, post_id, time}; "news_reports"
 * {userid, post_id, time}; "news_tips" {id, userid, title, content, photos, time}.
 * Statuses: 1 done; 0 failed (unknown article or comment, empty text); 9 userid/token match no login.
 */
final class NewsApi {
    static final List<String> EVERY_CATEGORY = List.of("头条", "ad", "google_ad", "推广1", "推广2");
    private static final int PAGE = 10;
    private static final int REPLY_PAGE = 20;
    /** Comments, newest (highest comment_id) first. */
    private static final Comparator<Map<String, Object>> NEWEST =
            Comparator.comparingLong(c -> -count(c.get("comment_id")));

    private NewsApi() {
    }

    static void register(LocalServer s) {
        s.route("home/news/class_posts", NewsApi::classPosts);
        s.route("home/news/get_postsid_info", NewsApi::article);
        s.route("home/news/get_comments_info", NewsApi::comments);
        s.route("home/news/set_comment", r -> comment(r, Store.find("news", "id", r.get("comment_post_id")), "0"));
        s.route("home/news/reply_comment", NewsApi::reply);
        s.route("home/news/link_agree_with", r -> like(r, true));
        s.route("home/news/canel_agree_with", r -> like(r, false));
        s.route("home/news/setup_collect_news", NewsApi::collect);
        s.route("home/news/get_collect_showlisi", NewsApi::collected);
        s.route("home/news/report_posts_news", NewsApi::report);
        s.route("home/news/search_news", NewsApi::search);
        s.route("home/news/bamboo_telegraph", NewsApi::tip);
        s.route("home/news/comment_detail", NewsApi::commentDetail);
        s.route("home/plate/user_replies", NewsApi::userReplies);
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
        List<Map<String, Object>> slides = page.stream().filter(NewsApi::isArticle)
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

    /** Every article (no ad rows), special ones too, newest first. */
    private static List<Map<String, Object>> articles() {
        return Store.table("news").stream().filter(NewsApi::isArticle)
                .sorted(Comparator.comparingLong(NewsApi::id).reversed()).collect(Collectors.toList());
    }

    private static boolean isArticle(Map<String, Object> n) {
        String c = String.valueOf(n.get("class_name"));
        return !c.equals("ad") && !c.equals("google_ad") && !c.startsWith("推广");
    }

    /** special_news, and the top 5 rows by views among the 8 newest (today), by views (week), by comments. */
    private static Map<String, Object> ranking() {
        List<Map<String, Object>> special = new ArrayList<>();
        List<Map<String, Object>> news = new ArrayList<>();
        for (Map<String, Object> n : articles()) {
            (Boolean.TRUE.equals(n.get("special")) ? special : news).add(item(n));
        }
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

    /**
     * NewsDetailActivity: the article (its read count goes up by one), its 3 hot comments (most liked, then
     * newest), up to 3 related articles (same class) and 3 recommended ones (most read).
     */
    private static Object article(Request r) {
        Map<String, Object> n = Store.find("news", "id", r.get("postsid"));
        if (n == null) {
            return Json.obj("status", 0, "msg", "新闻不存在");
        }
        n.put("view_num", String.valueOf(count(n.get("view_num")) + 1));
        Map<String, Object> user = r.user();
        List<Map<String, Object>> hot = topLevel(n.get("id")).stream()
                .sorted(Comparator.comparingLong((Map<String, Object> c) -> -likes(c)).thenComparing(NEWEST))
                .limit(3).map(c -> comment(c, user, false)).collect(Collectors.toList());
        Map<String, Object> msg = Json.obj("id", n.get("id"), "post_title", n.get("post_title"),
                "source", n.get("source"), "post_modified", n.get("post_modified"), "class_name", n.get("class_name"),
                "view_num", n.get("view_num"), "comments_num", item(n).get("comments_num"),
                "post_content", n.get("post_content"), "post_url", "http://news-app.example/news/" + n.get("id") + ".html",
                "video_url", n.getOrDefault("video_url", ""), "youtube_id", n.getOrDefault("youtube_id", ""),
                "con_pic", n.get("con_pic"), "comments", hot);
        List<Map<String, Object>> others = articles().stream().filter(a -> a != n).collect(Collectors.toList());
        List<Map<String, Object>> with = others.stream().filter(a -> a.get("class_name").equals(n.get("class_name")))
                .limit(3).collect(Collectors.toList());
        List<Map<String, Object>> recommend = others.stream().filter(a -> !with.contains(a))
                .sorted(Comparator.comparingLong(a -> -count(a.get("view_num")))).limit(3).collect(Collectors.toList());
        return Json.obj("status", 1, "msg", List.of(msg), "with_info", List.of(brief(with)),
                "recommend", List.of(brief(recommend)));
    }

    private static List<Map<String, Object>> brief(List<Map<String, Object>> rows) {
        return rows.stream().map(a -> Json.obj("id", a.get("id"), "class_name", a.get("class_name"),
                "post_modified", a.get("post_modified"), "post_title", a.get("post_title"), "pic", a.get("pic")))
                .collect(Collectors.toList());
    }

    /** CommentListActivity: every comment on the article, newest first, with its replies; 0 when there is none. */
    private static Object comments(Request r) {
        Map<String, Object> user = r.user();
        List<Map<String, Object>> rows = topLevel(r.get("postsid")).stream()
                .sorted(NEWEST).map(c -> comment(c, user, true)).collect(Collectors.toList());
        return rows.isEmpty() ? Json.obj("status", 0, "msg", List.of()) : Json.obj("status", 1, "msg", List.of(rows));
    }

    private static List<Map<String, Object>> topLevel(Object postId) {
        return Store.where("news_comments", "comment_post_id", postId).stream()
                .filter(c -> "0".equals(c.get("comment_parent"))).collect(Collectors.toList());
    }

    private static Map<String, Object> comment(Map<String, Object> c, Map<String, Object> user, boolean replies) {
        Map<String, Object> m = Json.obj("comment_id", c.get("comment_id"), "comment_content", c.get("comment_content"),
                "comment_date", c.get("comment_date"), "agress_count", String.valueOf(likes(c)),
                "is_agress", user != null && liked(c.get("comment_id"), user.get("id")) ? "1" : "0",
                "user", Json.obj("nickname", nickname(c), "user_photo", photo(c)));
        if (replies) {
            m.put("reply", Store.where("news_comments", "comment_parent", c.get("comment_id")).stream()
                    .map(x -> Json.obj("nickname", nickname(x), "comment_content", x.get("comment_content")))
                    .collect(Collectors.toList()));
        }
        return m;
    }

    /** The writer's name and photo as they are now; what was stored with the comment if the user is unknown. */
    private static Object nickname(Map<String, Object> c) {
        Map<String, Object> u = Store.find("users", "id", c.get("userid"));
        Object name = u == null ? null : u.get("nickname");
        return name == null || String.valueOf(name).isEmpty() ? c.get("nickname") : name;
    }

    private static Object photo(Map<String, Object> c) {
        Map<String, Object> u = Store.find("users", "id", c.get("userid"));
        return u == null || u.get("user_photo") == null ? c.getOrDefault("user_photo", Store.data("default_user_photo"))
                : u.get("user_photo");
    }

    private static long likes(Map<String, Object> c) {
        return count(c.get("agress_count")) + Store.where("news_likes", "comment_id", c.get("comment_id")).size();
    }

    private static Map<String, Object> likeOf(Object commentId, Object userId) {
        return Store.where("news_likes", "comment_id", commentId).stream()
                .filter(l -> String.valueOf(userId).equals(String.valueOf(l.get("userid")))).findFirst().orElse(null);
    }

    private static boolean liked(Object commentId, Object userId) {
        return likeOf(commentId, userId) != null;
    }

    /** set_comment and reply_comment: comment_content on the article, answering {@code parent} ("0" = none). */
    private static Object comment(Request r, Map<String, Object> news, String parent) {
        Map<String, Object> u = r.user();
        if (u == null) {
            return Json.obj("status", 9, "msg", "登录状态过期");
        }
        if (news == null || !r.has("comment_content")) {
            return Json.obj("status", 0, "msg", "评论失败");
        }
        Store.table("news_comments").add(Json.obj("comment_id", Store.nextId("news_comments"),
                "comment_post_id", news.get("id"), "comment_parent", parent, "userid", u.get("id"),
                "nickname", r.get("nickName", String.valueOf(u.get("nickname"))), "user_photo", u.get("user_photo"),
                "comment_content", r.get("comment_content"), "comment_date", Store.now()));
        return Json.obj("status", 1, "msg", "评论成功");
    }

    private static Object reply(Request r) {
        Map<String, Object> parent = Store.find("news_comments", "comment_id", r.get("comment_id"));
        Map<String, Object> news = parent == null ? null : Store.find("news", "id", parent.get("comment_post_id"));
        return comment(r, news, parent == null ? "0" : String.valueOf(parent.get("comment_id")));
    }

    /** link_agree_with / canel_agree_with: 0 if the comment is unknown, already liked, or not liked. */
    private static Object like(Request r, boolean on) {
        Map<String, Object> u = r.user();
        if (u == null) {
            return Json.obj("status", 9, "msg", "登录状态过期");
        }
        String id = r.get("comment_id");
        Map<String, Object> like = likeOf(id, u.get("id"));
        if (Store.find("news_comments", "comment_id", id) == null || (like != null) == on) {
            return Json.obj("status", 0, "msg", on ? "点赞失败" : "取消点赞失败");
        }
        if (on) {
            Store.table("news_likes").add(Json.obj("comment_id", id, "userid", u.get("id")));
        } else {
            Store.table("news_likes").remove(like);
        }
        return Json.obj("status", 1, "msg", on ? "点赞成功" : "取消点赞成功");
    }

    /** setup_collect_news toggles: 1 collected, 2 removed. */
    private static Object collect(Request r) {
        Map<String, Object> u = r.user();
        if (u == null) {
            return Json.obj("status", 9, "msg", "登录状态过期");
        }
        Map<String, Object> n = Store.find("news", "id", r.get("postsid"));
        if (n == null) {
            return Json.obj("status", 0, "msg", "新闻不存在");
        }
        Map<String, Object> row = collectOf(u, n.get("id"));
        if (row != null) {
            Store.table("news_collects").remove(row);
            return Json.obj("status", 2, "msg", "取消收藏成功");
        }
        Store.table("news_collects").add(Json.obj("userid", u.get("id"), "post_id", n.get("id"), "time", Store.now()));
        return Json.obj("status", 1, "msg", "收藏成功");
    }

    private static Map<String, Object> collectOf(Map<String, Object> u, Object postId) {
        return Store.where("news_collects", "userid", u.get("id")).stream()
                .filter(c -> String.valueOf(postId).equals(c.get("post_id"))).findFirst().orElse(null);
    }

    /** MyCollectPost "新闻收藏": the user's collected articles, last collected first; msg [] when there is none. */
    private static Object collected(Request r) {
        Map<String, Object> u = r.user();
        if (u == null) {
            return Json.obj("status", 9, "msg", List.of());
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> c : Store.where("news_collects", "userid", u.get("id"))) {
            Map<String, Object> n = Store.find("news", "id", c.get("post_id"));
            rows.add(0, Json.obj("post_id", n.get("id"), "post_title", n.get("post_title"), "guid", n.get("pic")));
        }
        return Json.obj("status", 1, "msg", rows.isEmpty() ? List.of() : List.of(rows));
    }

    private static Object report(Request r) {
        Map<String, Object> u = r.user();
        if (u == null) {
            return Json.obj("status", 9, "msg", "登录状态过期");
        }
        Map<String, Object> n = Store.find("news", "id", r.get("postsid"));
        if (n == null) {
            return Json.obj("status", 0, "msg", "新闻不存在");
        }
        Store.table("news_reports").add(Json.obj("userid", u.get("id"), "post_id", n.get("id"), "time", Store.now()));
        return Json.obj("status", 1, "msg", "举报成功");
    }

    /**
     * NewsSwichActivity: articles and promoted ones whose title holds the text, newest first (the app sends laitid
     * -1: all of them).
     */
    private static Object search(Request r) {
        String title = r.get("title", "").trim().toLowerCase();
        if (title.isEmpty()) {
            return Json.obj("status", 0, "msg", List.of());
        }
        List<Map<String, Object>> rows = Store.table("news").stream()
                .filter(n -> !String.valueOf(n.get("class_name")).matches("ad|google_ad"))
                .filter(n -> String.valueOf(n.get("post_title")).toLowerCase().contains(title))
                .sorted(Comparator.comparingLong(NewsApi::id).reversed())
                .map(n -> Json.obj("id", n.get("id"), "post_title", n.get("post_title"))).collect(Collectors.toList());
        return Json.obj("status", 1, "msg", List.of(rows));
    }

    /** ReleaseNewsActivity "爆料": 2 no title, 3 no content, 0 no photo, 1 kept. */
    private static Object tip(Request r) {
        Map<String, Object> u = r.user();
        if (u == null) {
            return Json.obj("status", 9, "msg", "登录状态过期");
        }
        if (!r.has("title")) {
            return Json.obj("status", 2, "msg", "标题为空");
        }
        if (!r.has("content")) {
            return Json.obj("status", 3, "msg", "内容为空");
        }
        List<String> photos = r.photos();
        if (photos.isEmpty()) {
            return Json.obj("status", 0, "msg", "上传出错");
        }
        Store.table("news_tips").add(Json.obj("id", Store.nextId("news_tips"), "userid", u.get("id"),
                "title", r.get("title"), "content", r.get("content"), "photos", photos, "time", Store.now()));
        return Json.obj("status", 1, "msg", "爆料成功");
    }

    /**
     * NewsReplyDetailActivity: the replies to one comment, oldest first, 20 a page from offset lastid (the number
     * already shown; 0 or -1: from the start).
     */
    private static Object commentDetail(Request r) {
        if (r.user() == null) {
            return Json.obj("status", 9, "msg", List.of());
        }
        Map<String, Object> parent = Store.find("news_comments", "comment_id", r.get("comment_id"));
        if (parent == null) {
            return Json.obj("status", 0, "msg", List.of());
        }
        List<Map<String, Object>> replies = Store.where("news_comments", "comment_parent", parent.get("comment_id"));
        return Json.obj("status", 1, "msg", replyPage(r, replies).stream()
                .map(c -> Json.obj("user_photo", photo(c), "comment_author", nickname(c),
                        "comment_date", c.get("comment_date"), "comment_content", c.get("comment_content")))
                .collect(Collectors.toList()));
    }

    /**
     * NewsReplyFragment: the replies to my comments, newest first, 20 a page from offset lastid (-1 = 0); the app
     * asks next for offset + 20. 0 when I have no reply at all.
     */
    private static Object userReplies(Request r) {
        Map<String, Object> u = r.user();
        if (u == null) {
            return Json.obj("status", 9, "msg", List.of());
        }
        Set<Object> mine = Store.where("news_comments", "userid", u.get("id")).stream()
                .map(c -> c.get("comment_id")).collect(Collectors.toSet());
        List<Map<String, Object>> replies = Store.table("news_comments").stream()
                .filter(c -> mine.contains(c.get("comment_parent")))
                .sorted(NEWEST).collect(Collectors.toList());
        int start = (int) Math.max(0, r.num("lastid", -1));
        if (replies.isEmpty()) {
            return Json.obj("status", 0, "offset", start, "msg", List.of());
        }
        List<Map<String, Object>> page = new ArrayList<>();
        for (Map<String, Object> c : replyPage(r, replies)) {
            Map<String, Object> p = Store.find("news_comments", "comment_id", c.get("comment_parent"));
            Map<String, Object> n = Store.find("news", "id", c.get("comment_post_id"));
            page.add(Json.obj("user_photo", photo(c), "comment_author", nickname(c),
                    "comment_date", c.get("comment_date"), "comment_content", c.get("comment_content"),
                    "parent_content", p.get("comment_content"), "comment_parent", p.get("comment_id"),
                    "parent_comment_date", p.get("comment_date"), "news_title", n.get("post_title"),
                    "news_id", n.get("id"), "news_pic", n.get("pic")));
        }
        return Json.obj("status", 1, "offset", start, "msg", List.of(page));
    }

    /** The REPLY_PAGE rows from offset lastid (-1 = 0). */
    private static <T> List<T> replyPage(Request r, List<T> rows) {
        int start = (int) Math.min(Math.max(0, r.num("lastid", -1)), rows.size());
        return rows.subList(start, Math.min(start + REPLY_PAGE, rows.size()));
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
