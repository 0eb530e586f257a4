/*
 * Shows a pull-to-refresh, filterable list of cars for sale. onCreate binds the views, wires the
 * top bar's back and search icons and the release button, then calls initData to fetch the first
 * page. Each response is parsed with Gson, and setData builds a fresh adapter from it. Filter
 * values returned by the search screen are stored in fields and sent as the same query parameters
 * by both initData and addData, so refreshes and load-more requests use one filter. offset counts
 * the items loaded since the last reset and is sent as lastid when loading more.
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
import com.quanevan.administrator1.quanevan.adapter.CarListAdapter;
import com.quanevan.administrator1.quanevan.bean.CArListBean;
import com.quanevan.administrator1.quanevan.utils.CustomAlert;
import com.quanevan.administrator1.quanevan.utils.HttpUtils;
import com.quanevan.administrator1.quanevan.view.RefreshLayoutTheme;
import com.quanevan.administrator1.quanevan.view.TopBar;
import com.flurry.android.FlurryAgent;
import com.google.gson.Gson;

import okhttp3.Call;

/**
 * 汽车买卖列表
 */
public class CarListActivity extends AppCompatActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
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
    ProgressBar  pbNewsdetails;

    /**
     * Filter fields start as empty strings, so the first request sends empty values;
     * onActivityResult overwrites them with the search screen's extras, which are null for any
     * extra it did not set.
     */
    private String brand="";//品牌
    private String vehicle="";//车型
    private String year_time="";//年份
    private String year_time2="";//年份
    private String source="";//私家车还是汽车商
    private String kilometre ="";//公里数
    private String gear_box="";//手动挡自动挡
    private String keywords="";//关键字
    private String price ="";
    private String location;
    private String suburb="";
    private String street_number;
    private String street;
    private String state="";
    private String post_code;
    private String address;
    private String country="";
    private String price_bot="";
    private String floor;
    private String kilometre1="";
    /**
     * Built by setData; addData appends pages to it instead of replacing it.
     */
    private CarListAdapter carListAdapter;
    private CArListBean bean;
    /**
     * For example, a 10-item first page followed by an 8-item load-more gives 18, which the next
     * load-more sends as lastid.
     */
    private int offset=0;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_life_other);
        // Must come before any use of the bound view fields below.
        ButterKnife.bind(this);
        // Timed event, ended by endTimedEvent in onDestroy.
        FlurryAgent.logEvent("Car_List", true);
        tbLifeOther.setTbCenterTv("车辆买卖");
        tbLifeOther.setTbLeftIv(R.mipmap.fanhui, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tbLifeOther.setTbRightIv(R.mipmap.sousuo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent2=new Intent(CarListActivity.this,CarSearchActivity.class);
                // Request code 0; onActivityResult acts only on result code 9.
                startActivityForResult(intent2, 0);
            }
        });
        ivActivityRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posting needs a logged-in user; otherwise a two-button dialog offers to open
                // LoginActivity.
                if(Myapplication.getLogin()==null){
                    CustomAlert.alertAndActionWithTwoButton("立即登录", "暂不登录", "提示", "请先登录再进行此操作", CarListActivity.this, LoginActivity.class);
                }else {
                    Intent intent = new Intent(CarListActivity.this, CarReleaseActivity.class);
                    intent.putExtra("type", "post");
                    startActivity(intent);
                }
            }
        });
        // The first page is requested here, before the delegate is set; the response handlers
        // touch only views already bound.
        initData();
        // Routes the pull-down and load-more gestures to the two delegate methods below.
        bgaRlBusiness.setDelegate(this);
        RefreshLayoutTheme.getRefreshLayoutTheme(this, bgaRlBusiness);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FlurryAgent.endTimedEvent("Car_List");
    }


    /**
     * Loads the first page for the current filter, always with lastid "-1" rather than offset, and
     * replaces the list with the result.
     */
    private void initData() {

        HttpUtils httpUtils = new HttpUtils("http://api.example/index.php/Home/Car/search_car") {
            @Override
            public void onError(Call call, Exception e, int i) {
                // On failure the spinner and refresh indicator are stopped, and the list already
                // shown is left as it is.
                rlProgressBar.setVisibility(View.GONE);
                bgaRlBusiness.endRefreshing();
            }

            @Override
            public void onResponse(String response, int i) {
                rlProgressBar.setVisibility(View.GONE);
                bean = new Gson().fromJson(response, CArListBean.class);
                // Missing or empty data only shows a toast; the list is still rebuilt below from
                // this empty result.
                if (bean.getData() == null || bean.getData().size()==0) {
                    Toast.makeText(CarListActivity.this,"暂无数据",Toast.LENGTH_SHORT).show();
                }
                bgaRlBusiness.endRefreshing();
                // Adds the page size to offset; callers reset offset to 0 first, so a 10-item
                // first page leaves it at 10.
                offset = (bean.getData() == null ? 0 : bean.getData().size())+offset;
                // setData installs a new adapter, so pages appended earlier by addData are
                // dropped.
                setData();
            }
        };
        httpUtils.addParam("source", source).addParams("brand",brand).addParams("vehicle",vehicle)
                .addParams("gear_box",gear_box).addParams("keywords",keywords).addParams("price_top",price)
                .addParams("price_bottom",price_bot).addParams("lastid", "-1").addParams("locality", suburb)
                .addParams("country",country).addParams("kilometre_bottom",kilometre).addParams("kilometre_top",kilometre1)
                .addParams("administrative_area_level_1",state).addParams("year_time_bottom",year_time).addParams("year_time_top", year_time2);

        // clicent sends the request, and one of the callbacks above runs when it finishes.
        httpUtils.clicent();
    }

    /**
     * 筛选
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 9 is treated as a filter result; any other code keeps the current
        // filter and list.
        if(resultCode==9){
            // The "price1" extra becomes price_top, and "price" becomes price_bottom below.
            price=data.getStringExtra("price1");
            brand=data.getStringExtra("brand");
            vehicle=data.getStringExtra("vehicle");
            year_time=data.getStringExtra("year_time");
            year_time2=data.getStringExtra("year_time2");
            source=data.getStringExtra("source");
            kilometre=data.getStringExtra("kilometre");
            kilometre1=data.getStringExtra("kilometre1");
            country=data.getStringExtra("country");
            gear_box=data.getStringExtra("gear_box");
            floor=data.getStringExtra("floor");
            street_number=data.getStringExtra("street_number");
            street=data.getStringExtra("street");
            suburb=data.getStringExtra("suburb");
            state=data.getStringExtra("state");
            post_code=data.getStringExtra("post_code");
            location=data.getStringExtra("location");
            address=data.getStringExtra("address");
            price_bot = data.getStringExtra("price");
            // Shows the spinner, which the response or error handler hides again.
            rlProgressBar.setVisibility(View.VISIBLE);
            // Reset so that the new filter's load-more counts from the first item.
            offset=0;
            initData();
        }
    }
    private void setData() {
        // Each call creates a new vertical layout manager and adapter, so the list restarts at the
        // top and shows only bean.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvLifeOther.setLayoutManager(layoutManager);
        carListAdapter = new CarListAdapter(this, bean);
        rvLifeOther.setAdapter(carListAdapter);

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh restarts paging from the first page.
        offset=0;
        initData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        addData();
        // Returning true tells BGARefreshLayout that a load is in progress; endLoadingMore in
        // either callback ends it.
        return true;
    }
    private void addData() {

        // Loads the page after the items counted in offset, using the same filter parameters as
        // initData.
        HttpUtils httpUtils = new HttpUtils("http://api.example/index.php/Home/Car/search_car") {
            @Override
            public void onError(Call call, Exception e, int i) {
                bgaRlBusiness.endLoadingMore();
            }

            @Override
            public void onResponse(String response, int i) {
                bgaRlBusiness.endLoadingMore();
                CArListBean bean1  = new Gson().fromJson(response, CArListBean.class);
                // A null response, null data or empty list falls through to the toast, and offset
                // stays unchanged, so the next load-more asks for the same position.
                if (bean1 != null && bean1.getData() != null && bean1.getData().size()!=0) {
                    offset = bean1.getData().size()+offset;
                    // Appends to the adapter built by setData, or builds it from this page when
                    // no first page has loaded.
                    if (carListAdapter == null) {
                        bean = bean1;
                        setData();
                    } else {
                        carListAdapter.addBean(bean1);
                    }
                    return;
                }
                Toast.makeText(CarListActivity.this,"暂无数据",Toast.LENGTH_SHORT).show();
            }
        };
        httpUtils.addParam("source", source).addParams("brand",brand).addParams("vehicle",vehicle)
                .addParams("gear_box",gear_box).addParams("keywords",keywords).addParams("price_top",price)
                .addParams("price_bottom",price_bot).addParams("lastid", Integer.toString(offset)).addParams("locality", suburb)
                .addParams("country",country).addParams("kilometre_bottom",kilometre).addParams("kilometre_top",kilometre1)
                .addParams("administrative_area_level_1",state).addParams("year_time_bottom",year_time).addParams("year_time_top", year_time2);
        httpUtils.clicent();
    }
}
