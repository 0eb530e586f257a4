package com.quanevan.administrator1.quanevan.topic;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quanevan.administrator1.quanevan.bean.Login;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import localserver.Json;
import localserver.Store;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** What the topic tests share: a logged-in user, posts and discussions made through the local server, images. */
final class Topics {
    static final String PLATE = "http://headlines-backend.example/index.php/home/plate/";
    private static final OkHttpClient HTTP = new OkHttpClient();

    private Topics() {
    }

    /** Publishes a post with one photo in the topic and returns its post_id. */
    static String post(Login login, String sessId, String title) throws IOException {
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("userid", login.UserId).addFormDataPart("token", login.token)
                .addFormDataPart("sess_id", sessId).addFormDataPart("post_title", title)
                .addFormDataPart("post_content", title + " 的内容")
                .addFormDataPart("photo1", "p.png", RequestBody.create(MediaType.parse("image/png"), fetch("static/t1.png")))
                .build();
        send("publish_post_hair", body);
        List<Map<String, Object>> rows = Store.where("topic_posts", "post_title", title);
        return (String) rows.get(rows.size() - 1).get("post_id");
    }

    /** Sends a form to a home/plate action as the logged-in user and returns the answer's status. */
    static long plate(String action, Login login, String... keyValues) throws IOException {
        FormBody.Builder form = new FormBody.Builder().add("userid", login.UserId).add("token", login.token);
        for (int i = 0; i < keyValues.length; i += 2) {
            form.add(keyValues[i], keyValues[i + 1]);
        }
        return (Long) ((Map<?, ?>) Json.parse(send(action, form.build()))).get("status");
    }

    /** Adds a topic as the site's staff would (the data file's "topics"). */
    static void topic(String sessId, String title) {
        Store.table("topics").add(Json.obj("sess_id", sessId, "sess_title", title, "sess_content", "<p>" + title + "</p>",
                "sess_date", "2018-04-01 10:00:00", "sess_pic", Store.FILES + "/static/t2.png"));
    }

    /** The view of a list's row, after the next frame has laid the list out. */
    static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A real small PNG (one of the server's placeholders) written to the app's cache dir. */
    private static String send(String action, RequestBody body) throws IOException {
        try (okhttp3.Response response = HTTP.newCall(new Request.Builder().url(PLATE + action).post(body).build()).execute()) {
            return response.body().string();
        }
    }

    private static byte[] fetch(String path) throws IOException {
        try (okhttp3.Response response = HTTP.newCall(new Request.Builder().url(Store.FILES + "/" + path).build()).execute()) {
            return response.body().bytes();
        }
    }
}
