/*
 * Lists one of three kinds of the user's own content, chosen by the string extra type. That string
 * is both the toolbar title and the key that picks the endpoint, the response class and the
 * adapter. initData reads the current login, picks the URL, and on each response builds a new
 * adapter that replaces the list. The first page is requested from onCreate, again from every
 * onResume and on each pull-down, always with lastid -1, and load-more is refused.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.quanevan.administrator1.quanevan.Myapplication;
import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.adapter.MyCollectNewsAdapter;
import com.quanevan.administrator1.quanevan.adapter.MyCollectPostAdapter;
import com.quanevan.administrator1.quanevan.bean.CollectNewsBean;
import com.quanevan.administrator1.quanevan.bean.CollectPostBean;
import com.quanevan.administrator1.quanevan.bean.Login;
import com.quanevan.administrator1.quanevan.utils.HttpUtils;
import com.quanevan.administrator1.quanevan.view.RefreshLayoutTheme;
import com.quanevan.administrator1.quanevan.view.TopBar;
import com.google.gson.Gson;

import okhttp3.Call;

public class MyCollectPost extends AppCompatActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @Bind(R.id.tb_my_collect)
    TopBar tbMyCollect;
    @Bind(R.id.rv_my_collect)
    RecyclerView rvMyCollect;
    @Bind(R.id.bgarl_refresh)
    BGARefreshLayout bgarRefresh;
    private String type;
    private MyCollectPostAdapter postAdapter;
    private MyCollectNewsAdapter newsAdapter;
    private String url;
    /**
     * Read again at the start of each initData, so a login or logout between requests is picked
     * up.
     */
    private Login login = Myapplication.getLogin();
    /**
     * Stays -1 in every shown path, so every request asks for the first page.
     */
    private int offset= -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_collect);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        tbMyCollect.setTbCenterTv(type);
        tbMyCollect.setTbLeftIv(R.mipmap.fanhui, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The layout manager is set once here; later loads only swap the adapter.
        rvMyCollect.setLayoutManager(linearLayoutManager);
        initData();

        bgarRefresh.setDelegate(this);
        RefreshLayoutTheme.getRefreshLayoutTheme(this,bgarRefresh);
    }

    private void initData() {
        // Without a login no request is sent: the refresh state ends and a login-prompt toast
        // appears.
        login = Myapplication.getLogin();
        if (login == null) {
            bgarRefresh.endRefreshing();
            Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
            return;
        }

        // Each of the three type strings maps to its own endpoint, and the same strings pick the
        // parsing branch in onResponse.
        if (type.equals("我的帖子")) {
            url = "http://app-server.example/index.php/home/plate/users_publish_hair";
        } else if (type.equals("新闻收藏")) {
            url = "http://app-server.example/index.php/home/news/get_collect_showlisi";
        } else if (type.equals("帖子收藏")) {
            url = "http://app-server.example/index.php/home/plate/users_collect_hair";
        }
        HttpUtils httpUtils = new HttpUtils(url) {

            @Override
            public void onError(Call call, Exception e, int id) {
                bgarRefresh.endRefreshing();
                Toast.makeText(MyCollectPost.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                // Ends the pull-down state before parsing. Each branch then sets a fresh adapter,
                // and an empty msg list shows the no-data toast.
                bgarRefresh.endRefreshing();
                if (type.equals("我的帖子")) {
                    CollectPostBean bean = new Gson().fromJson(response, CollectPostBean.class);
                    // Own posts and saved posts share CollectPostBean and MyCollectPostAdapter,
                    // and are told apart by the mode string myPost or myCollection.
                    postAdapter = new MyCollectPostAdapter(MyCollectPost.this, bean,"myPost");
                    rvMyCollect.setAdapter(postAdapter);
                    if (bean.getMsg().size() == 0) {
                        Toast.makeText(MyCollectPost.this, "暂无数据", Toast.LENGTH_SHORT).show();
                    }
                    Log.v("我的帖子", "-->" + bean.getMsg().size() + "<--");
                } else if (type.equals("新闻收藏")) {
                    Log.v("新闻", "-->" + response + "<--");
                    CollectNewsBean bean = new Gson().fromJson(response, CollectNewsBean.class);
                    newsAdapter = new MyCollectNewsAdapter(MyCollectPost.this, bean);
                    rvMyCollect.setAdapter(newsAdapter);
                    if (bean.getMsg().size() == 0) {
                        Toast.makeText(MyCollectPost.this, "暂无数据", Toast.LENGTH_SHORT).show();
                    }
                } else if (type.equals("帖子收藏")) {
                    CollectPostBean bean = new Gson().fromJson(response, CollectPostBean.class);
                    postAdapter = new MyCollectPostAdapter(MyCollectPost.this, bean,"myCollection");
                    rvMyCollect.setAdapter(postAdapter);
                    if (bean.getMsg().size() == 0) {
                        Toast.makeText(MyCollectPost.this, "暂无数据", Toast.LENGTH_SHORT).show();
                    }
                    Log.v("帖子收藏", "-->" + bean.getMsg().size() + "<--");
                }
            }
        };
        // Every request carries the login's UserId and token with lastid -1.
        httpUtils.addParam("userid", login.UserId)
                .addParams("token", login.token)
                .addParams("lastid", Integer.toString(offset));
        httpUtils.clicent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first page each time the activity resumes, which includes right after
        // onCreate.
        offset = -1;
        initData();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        offset=-1;
        initData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returning false declines load-more, so the list only ever holds the single page from the
        // last initData.
        return false;
    }

}
