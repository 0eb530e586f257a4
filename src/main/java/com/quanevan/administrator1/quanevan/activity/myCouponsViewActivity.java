/*
 * Lists the coupons tied to this device. The request sends the device's ANDROID_ID as uid, and it
 * runs from onCreate, from every onResume and from pull-to-refresh. Each response stops the
 * refresh animation, hides the progress overlay and, when the status is 1, replaces the adapter
 * with one built from the new bean. Load-more is turned off by having its delegate method return
 * false. On first launch both onCreate and onResume run, so two requests go out.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.adapter.couponListAdapter;
import com.quanevan.administrator1.quanevan.bean.CouponListBean;
import com.quanevan.administrator1.quanevan.utils.HttpUtils;
import com.quanevan.administrator1.quanevan.view.RefreshLayoutTheme;
import com.quanevan.administrator1.quanevan.view.TopBar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.Call;

public class myCouponsViewActivity extends AppCompatActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, View.OnClickListener {

    @Bind(R.id.tb_lease_list)
    TopBar tbCouponList;
    @Bind(R.id.rv_lease_liset)
    RecyclerView rvCouponList;
    @Bind(R.id.pb_newsdetails)
    ProgressBar pbNewsdetails;
    @Bind(R.id.rl_progress_bar)
    RelativeLayout rlProgressBar;
    @Bind(R.id.bgarl_lease)
    BGARefreshLayout bgarlLease;

    /**
     * The last parsed response; pull-to-refresh clears its msg before reloading.
     */
    private CouponListBean bean;
    private couponListAdapter adapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupons);
        ButterKnife.bind(this);
        tbCouponList.setTbLeftIv(R.mipmap.fanhui, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tbCouponList.setTbCenterTv("我的折扣券");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCouponList.setLayoutManager(manager);
        // Registers this activity so pull-to-refresh and load-more events reach the two delegate
        // methods below.
        bgarlLease.setDelegate(this);
        RefreshLayoutTheme.getRefreshLayoutTheme(this, bgarlLease);
        // The layout manager and delegate are set before the first load.
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    protected void initData() {
        // ANDROID_ID identifies the device, so the coupon list follows the device, not the
        // logged-in user.
        String uid = Settings.Secure.getString(this.getContentResolver(),Settings.Secure.ANDROID_ID);
        HttpUtils httpUtils = new HttpUtils("http://backend.example/index.php/"
                +"home/discount/getCouponsById") {
            @Override
            public void onError(Call call, Exception e, int requestId) {
                // On error the spinner stops and the overlay hides, but no message is shown and
                // the previous list stays.
                bgarlLease.endRefreshing();
                rlProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int requestId) {
                bgarlLease.endRefreshing();
                rlProgressBar.setVisibility(View.GONE);
                JsonObject object = (JsonObject)new JsonParser().parse(response);
                bean = new Gson().fromJson(response, CouponListBean.class);
                // When the status is not 1, the old adapter and list are kept.
                if (bean.getStatus() == 1) {
                    adapter = new couponListAdapter(myCouponsViewActivity.this, bean);
                    rvCouponList.setAdapter(adapter);
                }
            }
        };
        httpUtils.addParam("uid", uid);
        httpUtils.clicent();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Guards against a refresh before any response has been parsed, when bean is still null.
        if (bean != null) {
            bean.setMsg(null);
        }
        initData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void onClick(View view) {
    }
}
