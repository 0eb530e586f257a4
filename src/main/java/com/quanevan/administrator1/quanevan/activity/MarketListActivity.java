/*
 * Shows a paged, pull-to-refresh list of market listings fetched from a server, with a search
 * screen for filters and a button to post a listing. onCreate wires the toolbar and post button,
 * loads the first page through initData, and registers the activity as the refresh layout's
 * delegate. A pull-down resets offset and calls initData again, and a pull-up calls addData. Both
 * requests send the same filter fields, which onActivityResult overwrites from the search screen's
 * result. offset counts the items received so far and is sent as lastid only by addData, while
 * initData always asks with -1.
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
import com.quanevan.administrator1.quanevan.adapter.MarketListAdapter;
import com.quanevan.administrator1.quanevan.bean.MarketListBean;
import com.quanevan.administrator1.quanevan.utils.CustomAlert;
import com.quanevan.administrator1.quanevan.utils.HttpUtils;
import com.quanevan.administrator1.quanevan.view.RefreshLayoutTheme;
import com.quanevan.administrator1.quanevan.view.TopBar;
import com.flurry.android.FlurryAgent;
import com.google.gson.Gson;

import okhttp3.Call;

public class MarketListActivity extends AppCompatActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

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
    private MarketListBean bean;
    private MarketListAdapter marketListAdapter;
    private String source = "";
    private String deliver_goods = "";
    private String keywords = "";
    private String country = "";
    private String suburb = "";
    private String state = "";
    private String product = "";
    private String price1 = "";
    private String price = "";
    /**
     * Running count of listings received since the last reset. For example, a first page of 10
     * gives 10, a load-more of 5 then gives 15, and the next load-more sends lastid 15.
     */
    private int offset = 0;
    private String street_number;
    private String street;
    private String post_code;
    private String floor;
    private String location;
    private String address;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_life_other);
        ButterKnife.bind(this);
        // Passing true starts a timed event, which onDestroy ends under the same name, so the two
        // strings must match.
        FlurryAgent.logEvent("Trade_List",true);
        tbLifeOther.setTbCenterTv("交易市场");
        tbLifeOther.setTbLeftIv(R.mipmap.fanhui, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tbLifeOther.setTbRightIv(R.mipmap.sousuo, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(MarketListActivity.this, MarkeSearchActivity.class),0);
            }
        });
        ivActivityRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posting needs a logged-in user; without one, the two-button alert offers to open
                // LoginActivity instead.
                if (Myapplication.getLogin() == null) {
                    CustomAlert.alertAndActionWithTwoButton("立即登录", "暂不登录", "提示", "请先登录再进行此操作", MarketListActivity.this, LoginActivity.class);
                } else {
                    Intent intent = new Intent(MarketListActivity.this, MarketRelseaseActivity.class);
                    intent.putExtra("type", "post");
                    startActivity(intent);
                }
            }
        });

        initData();

        bgaRlBusiness.setDelegate(this);
        RefreshLayoutTheme.getRefreshLayoutTheme(this, bgaRlBusiness);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FlurryAgent.endTimedEvent("Trade_List");
    }

    /**
     * Requests the first page with the current filters and lastid -1. On success it replaces the
     * whole list through setData, so pull-to-refresh and a new search both discard earlier pages.
     */
    private void initData() {
        HttpUtils httpUtils = new HttpUtils("http://app-server.example/index.php/Home/Market/search_market") {

            @Override
            public void onError(Call call, Exception e, int id) {
                rlProgressBar.setVisibility(View.GONE);
                bgaRlBusiness.endRefreshing();

            }

            @Override
            public void onResponse(String response, int id) {
                rlProgressBar.setVisibility(View.GONE);
                bgaRlBusiness.endRefreshing();
                bean = new Gson().fromJson(response, MarketListBean.class);
                // A null parse result or an empty data list shows the no-data toast. An empty list
                // still goes on to rebuild the list with no rows, while null stops here.
                if (bean == null || bean.getData().size() == 0) {
                    Toast.makeText(MarketListActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
                }
                if (bean == null) {
                    return;
                }
                // Counts this page into offset. Callers reset offset to 0 first, so after this
                // line it equals the page size.
                offset = offset + bean.getData().size();
                setData();
            }
        };
        // The names sent differ from the fields: price1 goes as price_top, price as price_bottom,
        // suburb as locality and state as administrative_area_level_1.
        httpUtils.addParam("source", source)
                .addParams("deliver_goods", deliver_goods)
                .addParams("price_top", price1)
                .addParams("product", product)
                .addParams("price_bottom", price)
                .addParams("lastid", "-1")
                .addParams("locality", suburb)
                .addParams("country", country)
                .addParams("administrative_area_level_1", state);


        httpUtils.clicent();
    }

    /**
     * Builds a fresh vertical layout manager and a new adapter over the bean field each time,
     * replacing any earlier rows rather than appending.
     */
    private void setData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvLifeOther.setLayoutManager(linearLayoutManager);
        marketListAdapter = new MarketListAdapter(this, bean);
        rvLifeOther.setAdapter(marketListAdapter);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 10 carries the search filters chosen in MarkeSearchActivity
        if (resultCode == 10) {
            price = data.getStringExtra("price");
            price1 = data.getStringExtra("price1");
            source = data.getStringExtra("source");
            deliver_goods = data.getStringExtra("deliver_goods");
            country = data.getStringExtra("country");
            floor = data.getStringExtra("floor");
            street_number = data.getStringExtra("street_number");
            street = data.getStringExtra("street");
            suburb = data.getStringExtra("suburb");
            state = data.getStringExtra("state");
            post_code = data.getStringExtra("post_code");
            location = data.getStringExtra("location");
            address = data.getStringExtra("address");
            product = data.getStringExtra("product");
            // Shows the progress overlay and restarts counting so the filtered search begins from
            // the first page; initData hides the overlay again on either outcome.
            rlProgressBar.setVisibility(View.VISIBLE);
            offset = 0;
            initData();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // A pull-down restarts from the first page, and initData ends the refreshing state in both
        // of its callbacks.
        offset = 0;
        initData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returning true keeps the layout in its loading-more state until addData's callbacks call
        // endLoadingMore.
        addData();
        return true;
    }

    /**
     * Fetches the next page using offset as lastid and appends it. An empty or unparsable reply
     * shows the no-data toast and leaves offset unchanged.
     */
    private void addData() {
        HttpUtils httpUtils = new HttpUtils("http://app-server.example/index.php/Home/Market/search_market") {
            @Override
            public void onError(Call call, Exception e, int id) {
                bgaRlBusiness.endLoadingMore();
            }

            @Override
            public void onResponse(String response, int id) {
                bgaRlBusiness.endLoadingMore();
                MarketListBean bean = new Gson().fromJson(response, MarketListBean.class);
                if (bean != null && bean.getData().size() != 0) {
                    offset = offset + bean.getData().size();
                    // If no first page has arrived yet, this page becomes the list through
                    // setData, with the local bean copied into the field that setData reads.
                    // Otherwise addBean appends it to the current adapter.
                    if (marketListAdapter == null) {
                        MarketListActivity.this.bean = bean;
                        setData();
                    } else {
                        marketListAdapter.addBean(bean);
                    }
                } else {
                    Toast.makeText(MarketListActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
                }
            }
        };

        httpUtils.addParam("source", source)
                .addParams("deliver_goods", deliver_goods)
                .addParams("price_top", price1)
                .addParams("product", product)
                .addParams("price_bottom", price)
                .addParams("lastid", Integer.toString(offset))
                .addParams("locality", suburb)
                .addParams("country", country)
                .addParams("administrative_area_level_1", state);
        httpUtils.clicent();
    }
}
