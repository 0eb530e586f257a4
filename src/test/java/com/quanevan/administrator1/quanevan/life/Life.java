package com.quanevan.administrator1.quanevan.life;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lzy.imagepicker.bean.ImageItem;
import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.TestSupport;
import com.quanevan.administrator1.quanevan.activity.AddressDetailsActivity;
import com.quanevan.administrator1.quanevan.activity.CommentListActivity;
import com.quanevan.administrator1.quanevan.activity.SearchListActivity;
import com.quanevan.administrator1.quanevan.bean.Login;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import localserver.Json;
import localserver.Store;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** What the life tests share: a logged-in user, posts made through the local server, pickers, lists. */
final class Life {
    static final String API = "http://api.example/index.php/";
    private static final OkHttpClient HTTP = new OkHttpClient();

    private Life() {
    }

    /** Sends a form as the user to a path under index.php and returns the answer. */
    static Map<?, ?> send(String path, Login login, String... keyValues) throws IOException {
        FormBody.Builder form = new FormBody.Builder().add("userid", login.UserId).add("token", login.token);
        for (int i = 0; i < keyValues.length; i += 2) {
            form.add(keyValues[i], keyValues[i + 1]);
        }
        Request request = new Request.Builder().url(API + path).post(form.build()).build();
        try (okhttp3.Response response = HTTP.newCall(request).execute()) {
            return (Map<?, ?>) Json.parse(response.body().string());
        }
    }

    /** Publishes a post (Home/Recruit/addRecruit, ...) as the user and returns its id. */
    static String post(String path, String idKey, Login login, String... keyValues) throws IOException {
        return String.valueOf(send(path, login, keyValues).get(idKey));
    }

    /** Hands the picked images to the screen as the picker started by the tap would. */
    static void pick(Activity screen, View addTile, ImageItem... items) {
        addTile.performClick();
        Intent picker = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(picker, 1004,
                new Intent().putExtra("extra_result_items", new ArrayList<>(Arrays.asList(items))));
    }

    /** Taps the row, types the address into the Places stand-in, confirms AddressDetailsActivity's lookup. */
    static void address(Activity screen, int row, String typed) {
        tap(screen, row);
        places(screen, typed);
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddressDetailsActivity.class.getName(), details.getComponent().getClassName());
        AddressDetailsActivity page = Robolectric.buildActivity(AddressDetailsActivity.class, details).setup().get();
        TextView suburb = page.findViewById(R.id.et_address_details_suburb);
        TestSupport.waitUntil(() -> suburb.getText().length() > 0);
        page.findViewById(R.id.tb_right_tv).performClick();
        shadowOf(screen).receiveResult(details, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
    }

    /** Types the address into the Places stand-in the screen has just started and hands its answer back. */
    static void places(Activity screen, String typed) {
        Intent places = shadowOf(screen).getNextStartedActivity();
        Activity search = Robolectric.buildActivity(classOf(places), places).setup().get();
        LinearLayout form = (LinearLayout) ((ViewGroup) search.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText(typed);
        form.getChildAt(1).performClick();
        shadowOf(screen).receiveResult(places, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps the row, chooses the label in SearchListActivity and hands its answer back. */
    static void choose(Activity screen, int row, String label) {
        tap(screen, row);
        Intent request = shadowOf(screen).getNextStartedActivity();
        assertEquals(SearchListActivity.class.getName(), request.getComponent().getClassName());
        SearchListActivity list = Robolectric.buildActivity(SearchListActivity.class, request).setup().get();
        ListView rows = list.findViewById(R.id.rv_lease_liset);
        int index = Arrays.asList(request.getStringArrayExtra("list")).indexOf(label);
        rows.getAdapter().getView(index, null, rows).performClick();
        tap(list, R.id.tb_right_tv);
        shadowOf(screen).receiveResult(request, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    /** The view shown by the screen's PopupWindow field of that name. */
    static View popup(Activity screen, String field) {
        return ((PopupWindow) ReflectionHelpers.getField(screen, field)).getContentView();
    }

    /** Writes a comment in the detail's comment list, opens the list again and replies to it. */
    static void commentAndReply(Activity detail, String comment, String reply) {
        tap(detail, R.id.bt_life_other);
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(CommentListActivity.class.getName(), open.getComponent().getClassName());
        CommentListActivity list = Robolectric.buildActivity(CommentListActivity.class, open).setup().get();
        tap(list, R.id.et_news_details_comment);
        type(list, R.id.et_news_details_shuru, comment);
        tap(list, R.id.tv_news_details_send);
        TestSupport.waitUntil(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));

        CommentListActivity again = Robolectric.buildActivity(CommentListActivity.class, open).setup().get();
        RecyclerView rows = again.findViewById(R.id.rv_life_other);
        TestSupport.waitUntil(() -> count(rows) == 1);
        assertEquals(comment, text(row(rows, 0), R.id.tv_news_details_comment_content));
        row(rows, 0).findViewById(R.id.tv_news_details_comment_huifu).performClick();
        type(again, R.id.et_news_details_shuru, reply);
        tap(again, R.id.tv_news_details_send);
        TestSupport.waitUntil(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));
        List<Map<String, Object>> stored = Store.table("life_comments");
        assertEquals(stored.get(0).get("id"), stored.get(1).get("reply_to"));
        assertEquals(reply, stored.get(1).get("content"));
    }

    /**
     * Clicks the view and lets the main looper run: ButterKnife's click listeners ignore every click
     * until a runnable posted by the previous one has run.
     */
    static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses a dialog's button (its click is handled through the main looper). */
    static void press(android.app.Dialog dialog, int which) {
        (dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(which)
                : ((android.app.AlertDialog) dialog).getButton(which)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /** The upload dialog of a release screen, once it shows the message. */
    static AlertDialog dialogSaying(String message) {
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && message.equals(String.valueOf(((TextView) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.message)).getText())));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The view of a list's row, after the next frame has laid the list out. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
