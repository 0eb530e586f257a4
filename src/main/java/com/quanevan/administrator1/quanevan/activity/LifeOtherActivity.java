/*
 * Shows the entries of one life category, named by the "category" extra, in a pull-to-refresh list
 * with paging. initData posts class_name to the search service and rebuilds the adapter from the
 * reply, and a pull-down calls it again. Load-more calls addData, which sends the last shown row's
 * ser_id as lastid and appends the reply through addBean. bean keeps the initData reply and is the
 * source of that cursor. The release icon opens the posting screen for the same category once a
 * login exists.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.quanevan.administrator1.quanevan.Myapplication;
import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.adapter.LifeOtherAdapter;
import com.quanevan.administrator1.quanevan.bean.LifeOtherBean;
import com.quanevan.administrator1.quanevan.utils.CustomAlert;
import com.quanevan.administrator1.quanevan.utils.HttpUtils;
import com.quanevan.administrator1.quanevan.view.RefreshLayoutTheme;
import com.quanevan.administrator1.quanevan.view.TopBar;
import com.google.gson.Gson;

import okhttp3.Call;

/**
 * 这个Activity是用来显示生活分类下的其他分类
 */
public class LifeOtherActivity extends AppCompatActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {


    @Bind(R.id.tb_life_other)
    TopBar tbLifeOther;
    @Bind(R.id.rv_life_other)
    RecyclerView rvLifeOther;
    @Bind(R.id.bga_rl_business)
    BGARefreshLayout bgaRlBusiness;
    @Bind(R.id.pb_newsdetails)
    ProgressBar pbNewsdetails;
    @Bind(R.id.rl_progress_bar)
    RelativeLayout rlProgressBar;
    @Bind(R.id.iv_activity_release)
    ImageView ivActivityRelease;
    private String category;
    private LifeOtherAdapter adapter;
    /**
     * Holds the latest initData reply. It is null until the first response arrives, and addData
     * checks for that before paging.
     */
    private LifeOtherBean bean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_life_other);
        ButterKnife.bind(this);

        category = getIntent().getStringExtra("category");
        initView();
        initData();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvLifeOther.setLayoutManager(linearLayoutManager);
        // The delegate routes a pull-down to initData and load-more to addData.
        bgaRlBusiness.setDelegate(this);
        RefreshLayoutTheme.getRefreshLayoutTheme(LifeOtherActivity.this,bgaRlBusiness);
    }

    private void initData() {
        HttpUtils httpUtils = new HttpUtils ("http://api-server.example/index.php/home/service/search_service"){
            @Override
            public void onError(Call call, Exception e,int id) {
                // Both callbacks hide the first-load overlay and stop the pull-down spinner, so
                // neither stays on after a failure.
                rlProgressBar.setVisibility (View.GONE);
                bgaRlBusiness.endRefreshing ();
                Toast.makeText (LifeOtherActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show ();
            }

            @Override
            public void onResponse(String response,int id) {
                rlProgressBar.setVisibility (View.GONE);
                bgaRlBusiness.endRefreshing ();
                bean = new Gson ().fromJson (response, LifeOtherBean.class);
                // msg is a nested list whose first entry holds the rows, as addData's cursor read
                // shows. isEmpty is checked first, so get(0) is never reached on an empty list. An
                // empty outer list or an empty first entry shows the no-data toast, yet the
                // adapter is still built.
                if (bean.getMsg ().isEmpty () || bean.getMsg ().get (0).size () == 0) {
                    Toast.makeText (LifeOtherActivity.this, "暂无数据", Toast.LENGTH_SHORT).show ();
                }
                // A fresh adapter replaces the old one on every refresh, dropping any rows
                // appended by addData.
                adapter = new LifeOtherAdapter (LifeOtherActivity.this, bean, category);
                rvLifeOther.setAdapter (adapter);

            }
        };
        // Unlike addData, this request sends no lastid, so it carries no paging cursor.
        httpUtils.addParam ("class_name", category);
        httpUtils.clicent ();
    }

    private void initView() {
        tbLifeOther.setTbLeftIv (R.mipmap.fanhui, new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                finish ();
            }
        });
        tbLifeOther.setTbCenterTv (category);

        ivActivityRelease.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                // With no login, a two-button prompt offers LoginActivity and the posting screen
                // is not opened.
                if (Myapplication.getLogin () == null) {
                    CustomAlert.alertAndActionWithTwoButton("立即登录", "暂不登录", "提示", "请先登录再进行此操作", LifeOtherActivity.this, LoginActivity.class);
                    return;
                }

                // The posting screen gets type "post" and the same category. This activity then
                // finishes, so returning does not land on the old list.
                Intent intent = new Intent (LifeOtherActivity.this,ReleaseLifeOtherActivity.class);
                intent.putExtra ("category",category);
                intent.putExtra ("type","post");
                startActivity (intent);
                finish();
            }
        });

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull-down repeats the initData request, which also replaces the adapter.
        initData ();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        addData();
        return false;
    }

    private void addData() {
        // Paging needs a loaded reply and at least one shown row to read the cursor from.
        // Otherwise nothing is sent and endLoadingMore is not called.
        if (bean == null || adapter == null || adapter.getItemCount () == 0) {
            return;
        }
        HttpUtils httpUtils = new HttpUtils ("http://api-server.example/index.php/home/service/search_service"){
            @Override
            public void onError(Call call, Exception e,int id) {
                // Each callback ends the load-more state first, so the footer stops even when the
                // reply is empty or failed.
                bgaRlBusiness.endLoadingMore ();
                Toast.makeText (LifeOtherActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show ();
            }

            @Override
            public void onResponse(String response,int id) {
                bgaRlBusiness.endLoadingMore ();
                LifeOtherBean b = new Gson ().fromJson (response, LifeOtherBean.class);
                // Only the outer list is checked here, unlike initData, which also checks its
                // first entry.
                if (b.getMsg ().size () == 0) {
                    Toast.makeText (LifeOtherActivity.this, "暂无数据", Toast.LENGTH_SHORT).show ();
                } else {
                    // addBean adds the new reply to the current adapter, while bean stays as the
                    // initData reply.
                    adapter.addBean (b);
                }
            }
        };
        // The last shown row's ser_id is the paging cursor: with 10 rows shown it reads index 9 of
        // the first page. Without a loaded row there is no cursor, so addData returns before this.
        httpUtils.addParam ("class_name", category)
                .addParams ("lastid",bean.getMsg ().get (0).get (adapter.getItemCount ()-1).getSer_id ());
        httpUtils.clicent ();


    }

}
