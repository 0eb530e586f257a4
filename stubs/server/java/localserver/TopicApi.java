package localserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Topics, their posts and the posts' discussions (home/plate/*).
 * Tables: "topics" (data file) {sess_id, sess_title, sess_content (HTML), sess_date, sess_pic};
 * "topic_posts" {post_id, sess_id, userid, post_title, post_content, post_date, pic: [url]};
 * "post_discussions" {dis_id, post_id, userid, dis_content, dis_date};
 * "discussion_replies" {re_id, dis_id, userid, re_content, re_date};
 * "discussion_agrees" {dis_id, userid}; "post_follows" {post_id, userid}.
 * <p>
 * Lists are newest first (highest id first); a lastid of -1 gives the first page, another id the rows below it.
 * Writes answer 1 done, 0 a field is missing or names nothing, 9 the userid/token is not a login.
 */
final class TopicApi {
    private static final int PAGE = 10;

    private TopicApi() {
    }

    static void register(LocalServer s) {
        s.route("home/plate/session_plate_showlist", r -> topics(r.num("lastid", -1), t -> true));
        s.route("home/plate/search_session_plate", TopicApi::search);
        s.route("home/plate/get_post_showlist", TopicApi::posts);
        s.route("home/plate/publish_post_hair", TopicApi::publishPost);
        s.route("home/plate/get_discuss_showlist", TopicApi::discussions);
        s.route("home/plate/publish_discuss", TopicApi::publishDiscuss);
        s.route("home/plate/replay_discuss", TopicApi::replyDiscuss);
        s.route("home/plate/click_agree", r -> mark(r, "discussion_agrees", "dis_id", "post_discussions", true));
        s.route("home/plate/cancel_click_agree", r -> mark(r, "discussion_agrees", "dis_id", "post_discussions", false));
        s.route("home/plate/collect_post_hair", r -> mark(r, "post_follows", "post_id", "topic_posts", true));
        s.route("home/plate/cancel_post_hair", r -> mark(r, "post_follows", "post_id", "topic_posts", false));
    }

    /** TopicFragment: {status 1, msg: [[topic...]]}, comments_count = the topic's posts. */
    private static Object topics(long lastid, Predicate<Map<String, Object>> match) {
        List<Map<String, Object>> page = newest("topics", "sess_id", lastid).stream().filter(match).limit(PAGE)
                .map(t -> Json.obj("sess_id", t.get("sess_id"), "sess_title", t.get("sess_title"),
                        "sess_content", t.get("sess_content"), "sess_date", t.get("sess_date"), "sess_pic", t.get("sess_pic"),
                        "comments_count", String.valueOf(Store.where("topic_posts", "sess_id", t.get("sess_id")).size())))
                .collect(Collectors.toList());
        return Json.obj("status", 1, "msg", List.of(page));
    }

    /** Topics whose title or text holds the words (sent as "laitid" and "title"). */
    private static Object search(Request r) {
        if (!r.has("title")) {
            return status(0);
        }
        String words = r.get("title").trim().toLowerCase(Locale.ROOT);
        return topics(r.num("laitid", -1), t -> (t.get("sess_title") + " " + t.get("sess_content"))
                .toLowerCase(Locale.ROOT).contains(words));
    }

    /** TopicDetailsActivity: the topic (session_info) and a page of its posts; 0 for an unknown sess_id. */
    private static Object posts(Request r) {
        Map<String, Object> topic = Store.find("topics", "sess_id", r.get("sess_id"));
        if (topic == null) {
            return status(0);
        }
        List<Map<String, Object>> page = newest("topic_posts", "post_id", r.num("lastid", -1)).stream()
                .filter(p -> topic.get("sess_id").equals(p.get("sess_id"))).limit(PAGE)
                .map(p -> Json.obj("post_id", p.get("post_id"), "post_title", p.get("post_title"),
                        "post_content", p.get("post_content"), "post_date", p.get("post_date"), "pic", p.get("pic"),
                        "user", user(p.get("userid"))))
                .collect(Collectors.toList());
        return Json.obj("status", 1, "session_info", Json.obj("sess_title", topic.get("sess_title"),
                "sess_content", topic.get("sess_content"), "sess_pic", topic.get("sess_pic")), "post_info", page);
    }

    /** ReleseaTopicActivity: 1 published; 2 no photo came; 0 topic, title or content missing; 9 not logged in. */
    private static Object publishPost(Request r) {
        Map<String, Object> u = r.user();
        if (u == null) {
            return status(9);
        }
        Map<String, Object> topic = Store.find("topics", "sess_id", r.get("sess_id"));
        if (topic == null || !r.has("post_title") || !r.has("post_content")) {
            return status(0);
        }
        List<String> pics = r.photos();
        if (pics.isEmpty()) {
            return status(2);
        }
        Store.table("topic_posts").add(Json.obj("post_id", Store.nextId("topic_posts"), "sess_id", topic.get("sess_id"),
                "userid", u.get("id"), "post_title", r.get("post_title").trim(),
                "post_content", r.get("post_content").trim(), "post_date", Store.now(), "pic", pics));
        return status(1);
    }

    /**
     * PostDetailsActivity: the post (post_info, is_collect for the user named by userid/token) and its
     * discussions (below lastid, newest first), each with is_agree and its replies in the order written.
     */
    private static Object discussions(Request r) {
        Map<String, Object> post = Store.find("topic_posts", "post_id", r.get("post_id"));
        if (post == null) {
            return status(0);
        }
        Map<String, Object> u = r.user();
        Object me = u == null ? null : u.get("id");
        List<Map<String, Object>> discuss = new ArrayList<>();
        for (Map<String, Object> d : newest("post_discussions", "dis_id", r.num("lastid", -1))) {
            if (!post.get("post_id").equals(d.get("post_id"))) {
                continue;
            }
            List<Map<String, Object>> replies = Store.where("discussion_replies", "dis_id", d.get("dis_id")).stream()
                    .map(x -> Json.obj("re_content", x.get("re_content"), "re_date", x.get("re_date"),
                            "reply_user", user(x.get("userid"))))
                    .collect(Collectors.toList());
            discuss.add(Json.obj("dis_id", d.get("dis_id"), "dis_content", d.get("dis_content"),
                    "dis_date", d.get("dis_date"), "is_agree", marked("discussion_agrees", "dis_id", d.get("dis_id"), me),
                    "publish_discuss_user", user(d.get("userid")), "discuss_reply", replies));
        }
        Map<String, Object> info = Json.obj("post_id", post.get("post_id"), "post_title", post.get("post_title"),
                "post_content", post.get("post_content"), "post_date", post.get("post_date"),
                "is_collect", marked("post_follows", "post_id", post.get("post_id"), me), "pic", post.get("pic"),
                "user", user(post.get("userid")));
        return Json.obj("status", 1, "post_info", info, "discuss_info", discuss);
    }

    private static Object publishDiscuss(Request r) {
        Map<String, Object> u = r.user();
        if (u == null) {
            return status(9);
        }
        if (Store.find("topic_posts", "post_id", r.get("post_id")) == null || !r.has("dis_content")) {
            return status(0);
        }
        Store.table("post_discussions").add(Json.obj("dis_id", Store.nextId("post_discussions"),
                "post_id", r.get("post_id"), "userid", u.get("id"), "dis_content", r.get("dis_content").trim(),
                "dis_date", Store.now()));
        return status(1);
    }

    private static Object replyDiscuss(Request r) {
        Map<String, Object> u = r.user();
        if (u == null) {
            return status(9);
        }
        if (Store.find("post_discussions", "dis_id", r.get("dis_id")) == null || !r.has("re_content")) {
            return status(0);
        }
        Store.table("discussion_replies").add(Json.obj("re_id", Store.nextId("discussion_replies"),
                "dis_id", r.get("dis_id"), "userid", u.get("id"), "re_content", r.get("re_content").trim(),
                "re_date", Store.now()));
        return status(1);
    }

    /** Likes (discussion_agrees) and follows (post_follows): on adds the user's mark once, off removes it. */
    private static Object mark(Request r, String table, String key, String target, boolean on) {
        Map<String, Object> u = r.user();
        if (u == null) {
            return status(9);
        }
        String id = r.get(key);
        if (Store.find(target, key, id) == null) {
            return status(0);
        }
        List<Map<String, Object>> mine = Store.where(table, key, id).stream()
                .filter(m -> u.get("id").equals(m.get("userid"))).collect(Collectors.toList());
        if (!on) {
            Store.table(table).removeAll(mine);
        } else if (mine.isEmpty()) {
            Store.table(table).add(Json.obj(key, id, "userid", u.get("id")));
        }
        return status(1);
    }

    /** "1" if the user has a mark on the row, else "0" (also when no one is logged in). */
    private static String marked(String table, String key, Object id, Object userid) {
        return userid != null && Store.where(table, key, id).stream().anyMatch(m -> userid.equals(m.get("userid")))
                ? "1" : "0";
    }

    /** The rows of a table by id, highest first, below lastid unless it is negative. */
    private static List<Map<String, Object>> newest(String table, String idKey, long lastid) {
        return Store.table(table).stream()
                .filter(row -> lastid < 0 || id(row, idKey) < lastid)
                .sorted(Comparator.comparingLong((Map<String, Object> row) -> id(row, idKey)).reversed())
                .collect(Collectors.toList());
    }

    private static long id(Map<String, Object> row, String key) {
        return Long.parseLong(String.valueOf(row.get(key)));
    }

    private static Map<String, Object> user(Object userid) {
        Map<String, Object> u = Store.find("users", "id", userid);
        return Json.obj("nickname", u == null ? "" : u.get("nickname"),
                "user_photo", u == null ? Store.data("default_user_photo") : u.get("user_photo"));
    }

    private static Map<String, Object> status(int status) {
        return Json.obj("status", status);
    }
}
