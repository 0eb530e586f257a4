/*
 * Lists the user's post replies in a RecyclerView inside a pull-to-refresh, load-more layout,
 * fetching them page by page from a remote endpoint. initData fetches a first page and installs a
 * fresh adapter. addData fetches the next page and appends it to the same list, creating the
 * adapter only if none exists yet. Both send lastid as the paging cursor, and each successful
 * response sets it to the returned offset plus 20. Pull-to-refresh resets the cursor to -1 and
 * clears the list before calling initData again.
 */
package com.quanevan.administrator1.quanevan.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.quanevan.administrator1.quanevan.Myapplication;
import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.adapter.NewsReplyFragmentAdapter;
import com.quanevan.administrator1.quanevan.bean.Login;
import com.quanevan.administrator1.quanevan.bean.NewsReplyFragmentBean;
import com.quanevan.administrator1.quanevan.utils.HttpUtils;
import com.quanevan.administrator1.quanevan.view.RefreshLayoutTheme;
import com.google.gson.Gson;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 帖子回复
 */

public class NewsReplyFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @Bind(R.id.tv_news_reply)
    TextView tvNewsReply;
    @Bind(R.id.bga_news_reply)
    BGARefreshLayout bgaNewsReply;
    @Bind(R.id.rv_news_reply)
    RecyclerView rvNewsReply;

    NewsReplyFragmentAdapter adapter;
    NewsReplyFragmentBean bean;
    /**
     * Read once when the fragment object is built, and the userid and token of every request come
     * from this object.
     */
    private Login login = Myapplication.getLogin();
    /**
     * Starts at -1 and is reset to -1 on refresh. After each successful page it holds offset plus
     * 20, so an offset of 40 makes the next request send 60.
     */
    private int lastid = -1;

    /**
     * Shared by initData, addData and the adapter: responses append to it and refresh clears it.
     */
    private ArrayList<NewsReplyFragmentBean.MsgBean> newsReplies = new ArrayList<NewsReplyFragmentBean.MsgBean>();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_reply, container, false);
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }
    //界面
    private void initView() {
        tvNewsReply.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvNewsReply.setLayoutManager(layoutManager);

        bgaNewsReply.setDelegate(this);
        RefreshLayoutTheme.getRefreshLayoutTheme(getContext(), bgaNewsReply);
    }
    private void initData() {
        HttpUtils httpUtils = new HttpUtils("http://api-server.example/index.php/home/plate/user_replies") {
            @Override
            public void onError(Call call, Exception e, int id) {
                bgaNewsReply.endRefreshing();
                Toast.makeText(getActivity(), R.string.inter_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                // Ending the refresh before parsing stops the spinner even when the response
                // cannot be parsed.
                bgaNewsReply.endRefreshing();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        bean = new Gson().fromJson(response, NewsReplyFragmentBean.class);
                        // msg is a list of lists, and each inner list is flattened into
                        // newsReplies in order, so groups of 3 and 2 replies add 5 items.
                        for (int i = 0; i < bean.getMsg().size(); i++) {
                            for (int j = 0; j < bean.getMsg().get(i).size(); j++) {
                                newsReplies.add(bean.getMsg().get(i).get(j));
                            }
                        }
                        lastid = bean.getOffset() + 20;
                        tvNewsReply.setVisibility(View.GONE);
                        // Every successful first-page load creates a new adapter, so a refresh
                        // replaces the previous one.
                        adapter = new NewsReplyFragmentAdapter(getActivity(), newsReplies);
                        rvNewsReply.setAdapter(adapter);

                    } else {
                        // Any status other than 1 shows the empty-state text instead of new items.
                        tvNewsReply.setVisibility(View.VISIBLE);
                        Toast.makeText(getActivity(), "获取失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.getCause();
                }
            }
        };
        // Cursor, user id and token are attached before clicent is called, and the outcome arrives
        // in onResponse or onError.
        httpUtils.addParam("lastid", String.valueOf(lastid)).addParams("userid", login.getUserId()).addParams("token", login.getToken());
        httpUtils.clicent();
    }
    private void addData() {
        HttpUtils httpUtils = new HttpUtils("http://api-server.example/index.php/home/plate/user_replies") {
            @Override
            public void onError(Call call, Exception e, int id) {
                bgaNewsReply.endLoadingMore();
                Toast.makeText(getActivity(), R.string.inter_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                bgaNewsReply.endLoadingMore();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        NewsReplyFragmentBean pagerBean = new Gson().fromJson(response, NewsReplyFragmentBean.class);
                        for (int i = 0; i < pagerBean.getMsg().size(); i++) {
                            for (int j = 0; j < pagerBean.getMsg().get(i).size(); j++) {
                                newsReplies.add(pagerBean.getMsg().get(i).get(j));
                            }
                        }
                        lastid = pagerBean.getOffset() + 20;
                        // The adapter is still null when the first load failed, so a successful
                        // load-more has to create it here.
                        if (adapter == null) {
                            tvNewsReply.setVisibility(View.GONE);
                            adapter = new NewsReplyFragmentAdapter(getActivity(), newsReplies);
                            rvNewsReply.setAdapter(adapter);
                        } else {
                            // The items were appended to the list the adapter was built with, so a
                            // full data-set notification refreshes the view.
                            adapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.getCause();
                }
            }
        };
        httpUtils.addParam("lastid", String.valueOf(lastid)).addParams("userid", login.getUserId()).addParams("token", login.getToken());
        httpUtils.clicent();
    }
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The cursor and list are reset before initData, so the first page replaces the old items
        // instead of extending them.
        lastid = -1;
        newsReplies.clear();
        initData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        addData();
        // Returning true tells BGARefreshLayout that a load has started, and addData's callbacks
        // end it with endLoadingMore.
        return true;
    }
}
