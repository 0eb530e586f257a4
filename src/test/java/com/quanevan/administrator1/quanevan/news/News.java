package com.quanevan.administrator1.quanevan.news;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quanevan.administrator1.quanevan.Myapplication;
import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.TestSupport;
import com.quanevan.administrator1.quanevan.activity.MainActivity;
import com.quanevan.administrator1.quanevan.fragment.DummyFragment;
import com.quanevan.administrator1.quanevan.fragment.HomeFragment2;

import java.lang.reflect.Field;
import java.util.Map;

import butterknife.internal.DebouncingOnClickListener;

import localserver.Json;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Accounts, server calls and list rows for the news tests. */
final class News {

    private News() {
    }

    /**
     * A fresh server and no saved login. ButterKnife's click debounce is a static flag that a click re-enables
     * on the next main-looper turn; a test that ended right after a click leaves it off, so it is set again.
     */
    static void fresh() throws Exception {
        TestSupport.freshServer();
        Myapplication.saveLogin(null);
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** POSTs a form to the local server as the app does and returns the answer's status. */
    static int post(String path, String... keyValues) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < keyValues.length; i += 2) {
            form.add(keyValues[i], keyValues[i + 1]);
        }
        Request request = new Request.Builder().url("http://news-app.example/index.php/" + path).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            Object status = ((Map<?, ?>) Json.parse(response.body().string())).get("status");
            return ((Number) status).intValue();
        }
    }

    /** The news list of the home tab's page at the position. */
    static RecyclerView feed(MainActivity main, int page) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment2) {
                for (Fragment d : f.getChildFragmentManager().getFragments()) {
                    if (d instanceof DummyFragment && d.getArguments().getInt("tabIndex") == page) {
                        return d.getView().findViewById(R.id.rv_news);
                    }
                }
            }
        }
        throw new AssertionError("no news page " + page);
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The row view at the position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        TestSupport.settle(50);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
