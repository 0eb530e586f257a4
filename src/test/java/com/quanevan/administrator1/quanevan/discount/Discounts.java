package com.quanevan.administrator1.quanevan.discount;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.quanevan.administrator1.quanevan.Myapplication;
import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.TestSupport;
import com.quanevan.administrator1.quanevan.activity.MainActivity;
import com.quanevan.administrator1.quanevan.bean.Login;
import com.quanevan.administrator1.quanevan.comm.BaseFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Map;

import com.zhy.http.okhttp.OkHttpUtils;

import localserver.UserApi;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** What the discount tests share: the device id, logins, requests and pages from the local server, screens. */
final class Discounts {
    static final String DEVICE = "device-under-test";
    private static final OkHttpClient HTTP = new OkHttpClient();
    private static int users;
    private static OkHttpUtils online;

    private Discounts() {
    }

    /** A fresh server, no login, and the device id the coupons are kept under. */
    static void fresh() throws Exception {
        network(true);
        TestSupport.freshServer();
        Myapplication.saveLogin(null);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
    }

    /** Registers a user on the server (an applicant or not) and saves its login in the app. */
    static Login login(String nickname, boolean applicant) {
        Map<String, Object> user = UserApi.newUser(nickname, "0411" + (100000 + ++users), "61", "", "pw");
        user.put("is_applicant", applicant ? "1" : "0");
        Map<String, Object> answer = UserApi.login(user);
        Login login = new Login((String) answer.get("userid"), (String) answer.get("token"), applicant ? "1" : "0", nickname);
        Myapplication.saveLogin(login);
        return login;
    }

    /** Takes the app's network down (every request fails as without a connection) or brings it back. */
    static void network(boolean up) throws Exception {
        java.lang.reflect.Field instance = OkHttpUtils.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        if (up && online != null) {
            instance.set(null, online);
            online = null;
        } else if (!up && online == null) {
            online = OkHttpUtils.getInstance();
            instance.set(null, new OkHttpUtils(online.getOkHttpClient().newBuilder().addInterceptor(chain -> {
                throw new IOException("offline");
            }).build()));
        }
    }

    /** The latest toast is the app's network error. */
    static boolean networkErrorShown() {
        return RuntimeEnvironment.getApplication().getString(R.string.inter_error)
                .equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** Binds one row holder to row {@code first}, then (as when it is recycled) to row {@code then}. */
    static View rebind(RecyclerView list, int first, int then) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(first));
        adapter.bindViewHolder(holder, first);
        adapter.bindViewHolder(holder, then);
        return holder.itemView;
    }

    /** A form POST as the app sends it; returns the answer's body. */
    static String post(String url, String... fields) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        try (okhttp3.Response r = HTTP.newCall(new Request.Builder().url(url).post(form.build()).build()).execute()) {
            return r.body().string();
        }
    }

    /** What a WebView would get for the URL. */
    static String page(String url) throws IOException {
        try (okhttp3.Response r = HTTP.newCall(new Request.Builder().url(url).build()).execute()) {
            return r.header("Content-Type") + "\n" + r.body().string();
        }
    }

    /** The MainActivity with the tab clicked; returns the fragment it shows (answers are not handled yet). */
    static Fragment tab(int tabId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(tabId).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseFragment && f.isAdded() && !f.isHidden()) {
                return f;
            }
        }
        throw new AssertionError("no tab shown");
    }

    /** The web view has loaded the page (what the engine would report when the page is in). */
    static void pageFinished(WebView web) {
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
    }

    /** Calls a method of a JS interface the screen put on the web view, as the page's script does. */
    static void js(WebView web, String name, String method, String arg) throws Exception {
        Object bridge = shadowOf(web).getJavascriptInterface(name);
        java.lang.reflect.Method m = bridge.getClass().getMethod(method, String.class);
        m.setAccessible(true);
        m.invoke(bridge, arg);
    }

    /** The next screen the activity started (MainActivity's location permission request left out), or null. */
    static Intent next(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
            next = shadowOf(from).getNextStartedActivity();
        }
        return next;
    }

    /** Starts the activity the screen asked for, with the intent it started. */
    static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent next = next(from);
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", started " + next);
        }
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Gives the view the focus, as the device does with the first focusable view of a new window. */
    static void focus(View view) {
        view.requestFocus();
        shadowOf((Activity) view.getContext()).setCurrentFocus(view.getRootView().findFocus());
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Lays the list out so that its rows exist, and returns row i. */
    static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }
}
