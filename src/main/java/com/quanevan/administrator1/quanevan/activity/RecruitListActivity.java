/*
 * Shows a paged list of job posts from the search_recruit endpoint, with pull-to-refresh,
 * load-more, a filter screen and a button to post a job. initData fetches the first page and
 * builds a new adapter through setData. addData fetches the next page and appends it with the
 * adapter's addbean. The shared offset counts the items loaded so far; it is reset to 0 on a
 * refresh or new filters and grows by each page's size. Both requests send the same filter
 * strings, which onActivityResult overwrites from the filter screen's result. A timed Flurry event
 * "Job_List" runs from onCreate to onDestroy.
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
import com.quanevan.administrator1.quanevan.adapter.RecruitListAdapter;
import com.quanevan.administrator1.quanevan.bean.RecruitListBean;
import com.quanevan.administrator1.quanevan.utils.CustomAlert;
import com.quanevan.administrator1.quanevan.utils.HttpUtils;
import com.quanevan.administrator1.quanevan.view.RefreshLayoutTheme;
import com.quanevan.administrator1.quanevan.view.TopBar;
import com.flurry.android.FlurryAgent;
import com.google.gson.Gson;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 招工招聘列表
 */

public class RecruitListActivity extends AppCompatActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @Bind(R.id.tb_life_other)
    TopBar tbLifeOther;
    @Bind(R.id.rv_life_other)
    RecyclerView rvLifeOther;
    @Bind(R.id.iv_activity_release)
    ImageView ivActivityRelease;
    @Bind(R.id.bga_rl_business)
    BGARefreshLayout bgaRlBusiness;
    @Bind(R.id.rl_progress_bar)
    RelativeLayout rlProgressBar;
    @Bind(R.id.pb_newsdetails)
    ProgressBar pbNewsdetails;

    /**
     * This stays null until a page has been shown; addData checks it before appending.
     */
    private RecruitListAdapter recruitListAdapter;
    private RecruitListBean bean;
    /**
     * Filters start as "", so the first request sends empty values. getStringExtra returns null
     * for a missing extra, so after a result any of these may hold null.
     */
    private String source = "",
            profession = "",
            keywords = "",
            country = "",
            suburb = "",
            state = "",
            salary = "",
            salary_bot = "",
            experience = "";
    /**
     * For example, a first page of 20 items gives an offset of 20, and a load-more of 20 raises it
     * to 40. The next load-more then sends lastid "40".
     */
    private int offset = 0;
    private String post_code, location, floor, address, street_number, street;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_life_other);
        ButterKnife.bind(this);
        // Passing true makes this a timed event, which the endTimedEvent call in onDestroy closes.
        FlurryAgent.logEvent("Job_List", true);
        tbLifeOther.setTbCenterTv("招工招聘");
        tbLifeOther.setTbLeftIv(R.mipmap.fanhui, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tbLifeOther.setTbRightIv(R.mipmap.sousuo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RecruitListActivity.this, RecuitSwichActivity.class);
                // The request code is 0, but onActivityResult checks only resultCode 10.
                startActivityForResult(intent, 0);
            }
        });
        ivActivityRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null login shows a two-button prompt that leads to LoginActivity. Otherwise
                // ReleaseRecruitActivity opens with type "post".
                if (Myapplication.getLogin() == null) {
                    CustomAlert.alertAndActionWithTwoButton("立即登录", "暂不登录", "提示", "请先登录再进行此操作",
                            RecruitListActivity.this, LoginActivity.class);
                } else {
                    Intent intent = new Intent(RecruitListActivity.this, ReleaseRecruitActivity.class);
                    intent.putExtra("type", "post");
                    startActivity(intent);
                }
            }
        });
        initData();
        // The delegate routes pull-down and load-more gestures to the two callbacks below.
        bgaRlBusiness.setDelegate(this);
        RefreshLayoutTheme.getRefreshLayoutTheme(this, bgaRlBusiness);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FlurryAgent.endTimedEvent("Job_List");
    }

    private void initData() {
        HttpUtils httpUtils = new HttpUtils("http://api.example/index.php/Home/Recruit/search_recruit") {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Both outcomes hide the overlay and end the refresh, so neither spinner stays up
                // after a failed request.
                rlProgressBar.setVisibility(View.GONE);
                bgaRlBusiness.endRefreshing();
                Toast.makeText(RecruitListActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                rlProgressBar.setVisibility(View.GONE);
                bgaRlBusiness.endRefreshing();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    // Status 200 is success here; any other value only shows a toast. A reply
                    // without "status" throws a JSONException, which is caught and printed, and by
                    // then the overlay has already been hidden.
                    if (status == 200) {
                        bean = new Gson().fromJson(response, RecruitListBean.class);
                        // Callers reset offset to 0 before calling initData, so after this line
                        // offset equals the first page's size.
                        offset = offset + bean.getData().size();
                        setData(bean);
                    } else {
                        Toast.makeText(RecruitListActivity.this, "获取失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        httpUtils.addParam("experience_top", experience);
        // "experience_bottom" is always empty. The other keys map from the fields: salary goes to
        // salary_top, salary_bot to salary_bottom, suburb to locality and state to
        // administrative_area_level_1. initData always sends lastid "-1".
        httpUtils.addParam("experience_bottom", "")
                .addParams("salary_top", salary)
                .addParams("salary_bottom", salary_bot)
                .addParams("source", source)
                .addParams("profession", profession)
                .addParams("keywords", keywords)
                .addParams("lastid", "-1")
                .addParams("locality", suburb)
                .addParams("country", country)
                .addParams("administrative_area_level_1", state);
        httpUtils.clicent();
    }

    private void setData(RecruitListBean bean) {
        // Each call creates a new layout manager and adapter, so the list shows only this bean's
        // items.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvLifeOther.setLayoutManager(linearLayoutManager);
        recruitListAdapter = new RecruitListAdapter(this, bean);
        rvLifeOther.setAdapter(recruitListAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only result code 10 applies new filters. Any other result keeps the current list and
        // filters unchanged.
        if (resultCode == 10) {
            salary = intent.getStringExtra("price1");
            salary_bot = intent.getStringExtra("price");
            source = intent.getStringExtra("source");
            profession = intent.getStringExtra("profession");
            country = intent.getStringExtra("country");
            floor = intent.getStringExtra("floor");
            street_number = intent.getStringExtra("street_number");
            street = intent.getStringExtra("street");
            suburb = intent.getStringExtra("suburb");
            state = intent.getStringExtra("state");
            post_code = intent.getStringExtra("post_code");
            location = intent.getStringExtra("location");
            address = intent.getStringExtra("address");
            experience = intent.getStringExtra("experience");
            // The overlay shown here is hidden again by either of initData's callbacks.
            rlProgressBar.setVisibility(View.VISIBLE);
            // A new search starts the list from the beginning
            offset = 0;
            initData();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull-down refresh restarts from the first page. The refresh spinner ends inside
        // initData's callbacks through endRefreshing.
        offset = 0;
        initData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        addData();
        // Returning true keeps the load-more indicator running until endLoadingMore is called in
        // addData's callbacks.
        return true;
    }

    private void addData() {
        HttpUtils httpUtils = new HttpUtils("http://api.example/index.php/Home/Recruit/search_recruit") {
            @Override
            public void onError(Call call, Exception e, int id) {
                bgaRlBusiness.endLoadingMore();
                Toast.makeText(RecruitListActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                bgaRlBusiness.endLoadingMore();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        RecruitListBean bean = new Gson().fromJson(response, RecruitListBean.class);
                        // An empty or null page only shows a toast and leaves offset unchanged, so
                        // the next load-more asks for the same lastid again.
                        if (bean == null || bean.getData().size() == 0) {
                            Toast.makeText(RecruitListActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
                        } else {
                            offset = offset + bean.getData().size();
                            // Appending uses the recruitListAdapter of a successful initData; if
                            // none exists yet, this page builds it.
                            if (recruitListAdapter == null) {
                                setData(bean);
                            } else {
                                recruitListAdapter.addbean(bean);
                            }
                        }
                    } else {
                        Toast.makeText(RecruitListActivity.this, "获取失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        httpUtils.addParam("experience_top", experience);
        // This sends the same filters as initData, except that lastid is offset as decimal text;
        // for example, an offset of 40 is sent as "40".
        httpUtils.addParam("experience_bottom", "")
                .addParams("salary_top", salary)
                .addParams("salary_bottom", salary_bot)
                .addParams("source", source)
                .addParams("profession", profession)
                .addParams("keywords", keywords)
                .addParams("lastid", Integer.toString(offset))
                .addParams("locality", suburb)
                .addParams("country", country)
                .addParams("administrative_area_level_1", state);
        httpUtils.clicent();
    }
}
