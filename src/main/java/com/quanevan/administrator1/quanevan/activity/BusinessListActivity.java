/*
 * Shows a pull-to-refresh, paged list of business listings filtered by search criteria. A first
 * page is requested from onCreate and on every pull-down refresh, and it replaces the adapter;
 * scrolling to the end requests the next page and appends it. initData and addData share the
 * filter fields and offset: offset counts the items received so far and is sent as lastid for the
 * next page, while the first page always asks for lastid -1. The search screen returns new filters
 * through onActivityResult, which resets offset and reloads.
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
import com.quanevan.administrator1.quanevan.adapter.BusinessListAdapter;
import com.quanevan.administrator1.quanevan.bean.BusinessListBean;
import com.quanevan.administrator1.quanevan.utils.CustomAlert;
import com.quanevan.administrator1.quanevan.utils.HttpUtils;
import com.quanevan.administrator1.quanevan.view.RefreshLayoutTheme;
import com.quanevan.administrator1.quanevan.view.TopBar;
import com.flurry.android.FlurryAgent;
import com.google.gson.Gson;

import okhttp3.Call;

public class BusinessListActivity extends AppCompatActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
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
    private String source = "";
    private String profession = "";
    private String price_top = "";
    private String price_bottom = "";
    private String country = "";
    private String floor;
    private String street_number;
    private String street;
    private String suburb = "";
    private String state = "";
    private String post_code;
    private String location;
    private String address;
    private BusinessListAdapter businessListAdapter;
    private BusinessListBean bean;
    /**
     * Number of listings received since the last reset; for example, two pages of 10 items leave
     * it at 20, which addData then sends as lastid.
     */
    private int offset = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_life_other);
        ButterKnife.bind(this);
        // Passing true starts a timed event that endTimedEvent closes in onDestroy, so it spans
        // the activity's lifetime.
        FlurryAgent.logEvent("Business_List", true);
        tbLifeOther.setTbCenterTv("生意转让");
        tbLifeOther.setTbLeftIv(R.mipmap.fanhui, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tbLifeOther.setTbRightIv(R.mipmap.sousuo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BusinessListActivity.this, BusinessSearchActivity.class);
                startActivityForResult(intent, 0);
            }
        });

        ivActivityRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a login, a two-button prompt offering LoginActivity is shown and the
                // release screen is not opened.
                if (Myapplication.getLogin() == null) {
                    CustomAlert.alertAndActionWithTwoButton("立即登录", "暂不登录", "提示", "请先登录再进行此操作", BusinessListActivity.this, LoginActivity.class);
                    return;
                }
                Intent intent = new Intent(BusinessListActivity.this, BusinessReleaseActivity.class);
                intent.putExtra("type", "post");
                startActivity(intent);
            }
        });
        initData();
        // The delegate routes pull-down and load-more gestures to the two BGARefreshLayout
        // callbacks below.
        bgaRlBusiness.setDelegate(this);
        RefreshLayoutTheme.getRefreshLayoutTheme(this, bgaRlBusiness);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FlurryAgent.endTimedEvent("Business_List");
    }

    /**
     * Loads the first page with the current filters, always with lastid -1; a non-null response
     * rebuilds the list from scratch through setData.
     */
    private void initData() {
        HttpUtils httpUtils = new HttpUtils("http://api.example/index.php/Home/Business/search_business") {
            @Override
            public void onError(Call call, Exception e, int id) {
                rlProgressBar.setVisibility(View.GONE);
                bgaRlBusiness.endRefreshing();
            }

            @Override
            public void onResponse(String response, int id) {
                // Both a response and onError hide the loading overlay and end the refresh
                // indicator.
                rlProgressBar.setVisibility(View.GONE);
                // Gson returns null for an empty response body; a null bean skips the offset
                // update and setData, so the previous list stays on screen.
                bean = new Gson().fromJson(response, BusinessListBean.class);
                if (bean == null || bean.getData().size() == 0) {
                    Toast.makeText(BusinessListActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
                }
                bgaRlBusiness.endRefreshing();
                if (bean == null) {
                    return;
                }
                // Adding works because callers reset offset to 0 first; for example, a reset
                // followed by a 10-item page leaves offset at 10.
                offset = bean.getData().size() + offset;
                setData();
            }
        };

        // All filter parameters are attached before clicent() is called; locality carries suburb
        // and administrative_area_level_1 carries state.
        httpUtils.addParam("source", source).
                addParams("profession", profession).
                addParams("price_top", price_top).
                addParams("price_bottom", price_bottom).
                addParams("lastid", "-1").
                addParams("locality", suburb).//城市
                addParams("country",country).addParams("administrative_area_level_1", state);//省
        httpUtils.clicent();
    }

    /**
     * Each call builds a new layout manager and adapter, so the list shows only the current bean
     * and drops any pages appended earlier.
     */
    private void setData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvLifeOther.setLayoutManager(layoutManager);
        businessListAdapter = new BusinessListAdapter(this, bean);
        rvLifeOther.setAdapter(businessListAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 10 marks a completed search; any other result, including a cancelled search,
        // leaves the filters and the list unchanged.
        if (resultCode == 10) {
            source = data.getStringExtra("source");
            profession = data.getStringExtra("profession");
            country = data.getStringExtra("country");
            floor = data.getStringExtra("floor");
            street_number = data.getStringExtra("street_number");
            street = data.getStringExtra("street");
            suburb = data.getStringExtra("suburb");
            state = data.getStringExtra("state");
            post_code = data.getStringExtra("post_code");
            location = data.getStringExtra("location");
            address = data.getStringExtra("address");
            price_top = data.getStringExtra("price_top");
            price_bottom = data.getStringExtra("price_bottom");
            // The overlay is shown again for the reload and hidden by either callback in initData;
            // offset restarts at 0 so only the new results are counted.
            rlProgressBar.setVisibility(View.VISIBLE);
            offset = 0;
            initData();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        offset = 0;
        initData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        addData();
        // Returning true tells the refresh layout that a load is under way; both addData callbacks
        // end it with endLoadingMore.
        return true;
    }
    /**
     * Requests the page that follows the offset items already received, using the same filters,
     * and appends it to the list.
     */
    public void addData(){
        HttpUtils addData = new HttpUtils("http://api.example/index.php/Home/Business/search_business") {
            @Override
            public void onError(Call call, Exception e, int id) {
                bgaRlBusiness.endLoadingMore();
            }

            @Override
            public void onResponse(String response, int id) {
                bgaRlBusiness.endLoadingMore();
                BusinessListBean bean = new Gson().fromJson(response, BusinessListBean.class);
                // A null or empty page only shows the no-data toast and leaves offset and the list
                // untouched, so the next scroll asks for the same lastid again.
                if (bean == null || bean.getData().size()==0){
                    Toast.makeText(BusinessListActivity.this,"暂无数据",Toast.LENGTH_SHORT).show();

                }else{
                    offset = bean.getData().size() + offset;
                    // With no adapter yet, as after a failed first load, this page becomes the
                    // list's data through setData; otherwise it is appended to the existing
                    // adapter.
                    if (businessListAdapter == null) {
                        BusinessListActivity.this.bean = bean;
                        setData();
                    } else {
                        businessListAdapter.addBean(bean);
                    }
                }
            }
        };

        addData.addParam("source",source).
                addParams("profession", profession).
                addParams("price_top", price_top).
                addParams("price_bottom", price_bottom).
                addParams("lastid", Integer.toString(offset)).
                addParams("locality", suburb).//城市
                addParams("country", country).addParams("administrative_area_level_1", state);//省
        addData.clicent();
    }
}
