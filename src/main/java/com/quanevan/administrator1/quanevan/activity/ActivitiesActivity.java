/*
 * Screen that loads a list of activities from a server endpoint page by page, with pull-to-refresh
 * and load-more. onCreate binds views, sets up the top bar, resets offset and requests the first
 * page. Each response is parsed with Gson and advances offset by the number of items returned. A
 * first page or a refresh builds a new adapter, and later pages are appended to it. Every request
 * sends offset and the stored login's user id, and a timed Flurry event spans onCreate to
 * onDestroy.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.quanevan.administrator1.quanevan.Myapplication;
import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.adapter.ActivitiesAdapter;
import com.quanevan.administrator1.quanevan.bean.ActivitiesBean;
import com.quanevan.administrator1.quanevan.bean.Login;
import com.quanevan.administrator1.quanevan.utils.HttpUtils;
import com.quanevan.administrator1.quanevan.view.RefreshLayoutTheme;
import com.quanevan.administrator1.quanevan.view.TopBar;
import com.flurry.android.FlurryAgent;
import com.google.gson.Gson;

import okhttp3.Call;

/**
 * Implementing the refresh delegate routes the pull and load-more gestures to the two callbacks at
 * the end of the class.
 */
public class ActivitiesActivity extends AppCompatActivity implements BGARefreshLayout.BGARefreshLayoutDelegate{

    @Bind(R.id.tb_my_info)
    TopBar tbMyInfo;//顶部布局
    @Bind(R.id.rv_featured_discount_list)
    RecyclerView rvFeaturedDiscountList;//List
    @Bind(R.id.bgarl_featured_discount)
    BGARefreshLayout bgarlFeaturedDiscount;//刷新控件
    @Bind(R.id.rl_progress_bar)
    RelativeLayout rlProgressBar;

    private ActivitiesBean bean;//List数据
    /**
     * Starts at -1 and grows by each page's size, so after a first page of 10 items the next
     * request sends offset 9.
     */
    private int offset;//分页偏移量
    private ActivitiesAdapter adapter;//适配器
    /**
     * Read once when the activity is constructed; both requests call login.getUserId(), so a null
     * stored login throws NullPointerException there.
     */
    private Login login = Myapplication.getLogin();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activities);
        // ButterKnife.bind must follow setContentView so the ids resolve against the inflated
        // layout.
        ButterKnife.bind(this);


        tbMyInfo.setTbLeftIv(R.mipmap.fanhui, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tbMyInfo.setTbCenterTv("活动");
        tbMyInfo.setTbRightTv("获奖公示", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ActivitiesActivity.this,WinnerDisplayActivity.class);
                startActivity(intent);
            }
        });

        //设置刷新监听
        bgarlFeaturedDiscount.setDelegate(this);
        //进行刷新的设定样式
        RefreshLayoutTheme.getRefreshLayoutTheme(this, bgarlFeaturedDiscount);

        // initData must come before requestData because the request reads offset.
        initData();
        requestData();

        //记录UI点击数据
        FlurryAgent.logEvent("1688_Activities", true);
    }
    //记录UI点击数据
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the timed event started in onCreate under the same name.
        FlurryAgent.endTimedEvent("1688_Activities");
    }

    private void initData() {
        //设置offset
        offset = -1;
    }

    private void requestData() {
        HttpUtils httpUtils = new HttpUtils("http://app.example/index.php/Home/plate/welfareActivities"){
            @Override
            public void onError(Call call, Exception e, int id) {
                // Both callbacks hide the progress overlay and stop pull-to-refresh, because this
                // request serves both the first load and refreshes.
                rlProgressBar.setVisibility(View.GONE);
                bgarlFeaturedDiscount.endRefreshing();
                Toast.makeText(ActivitiesActivity.this,R.string.inter_error,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                rlProgressBar.setVisibility(View.GONE);
                bgarlFeaturedDiscount.endRefreshing();
                // The bean field is replaced with this page. Status 1 means success, and any other
                // status shows the no-more-activities toast.
                bean = new Gson().fromJson(response,ActivitiesBean.class);

                if (bean.getStatus() == 1){
                    //设置offSet的值
                    offset = offset + bean.getMsg().size();
                    // setData creates a fresh adapter, so a refresh replaces the earlier list
                    // instead of appending to it. An empty successful page leaves the previous
                    // adapter on screen.
                    if (bean.getMsg().size() > 0) {
                        setData();
                    }
                }else {
                    Toast.makeText(ActivitiesActivity.this,"暂无更多活动",Toast.LENGTH_SHORT).show();
                }
            }
        };
        // clicent sends the request with these two parameters, and its outcome arrives in onError
        // or onResponse above.
        httpUtils.addParam("offset", Integer.toString(offset)).addParams("userid",login.getUserId());
        httpUtils.clicent();

    }

    private void requestMore() {
        HttpUtils httpUtils = new HttpUtils("http://app.example/index.php/Home/plate/welfareActivities"){
            @Override
            public void onError(Call call, Exception e, int id) {
                // Only the load-more footer is stopped here.
                bgarlFeaturedDiscount.endLoadingMore();
                Toast.makeText(ActivitiesActivity.this,R.string.inter_error,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                bgarlFeaturedDiscount.endLoadingMore();
                // Parsed into a local object; the bean field is replaced only when no adapter
                // exists yet.
                ActivitiesBean moreBean = new Gson().fromJson(response,ActivitiesBean.class);
                if (moreBean.getStatus() == 1){
                    //设置offSet的值
                    offset = offset + moreBean.getMsg().size();
                    if (moreBean.getMsg().size() > 0) {
                        // Appends to the adapter created by setData, or builds the list from
                        // this page if no first page has loaded yet.
                        if (adapter == null) {
                            bean = moreBean;
                            setData();
                        } else {
                            adapter.addBean(moreBean);
                        }
                    }else{//说明，没有更多的活动
                        Toast.makeText(ActivitiesActivity.this,"暂无更多活动",Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(ActivitiesActivity.this,"暂无更多活动",Toast.LENGTH_SHORT).show();
                }

            }
        };
        // Uses offset as it stands, so it must already include every page loaded before this one.
        httpUtils.addParam("offset", Integer.toString(offset)).addParams("userid",login.getUserId());
        httpUtils.clicent();
    }

    private void setData() {
        // Runs for the first page and for every refresh, each time installing a new vertical
        // layout manager and a new adapter built from bean.
        LinearLayoutManager layoutManager = new LinearLayoutManager(ActivitiesActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvFeaturedDiscountList.setLayoutManager(layoutManager);
        adapter = new ActivitiesAdapter(ActivitiesActivity.this,bean,login);
        rvFeaturedDiscountList.setAdapter(adapter);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Resetting offset to -1 makes the server return the first page again.
        initData();
        requestData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        requestMore();
        // Returning true keeps the layout in its loading-more state until either requestMore
        // callback calls endLoadingMore.
        return true;
    }

}
