/*
 * Shows a searchable, pull-to-refresh list of rental listings fetched from a remote search
 * endpoint. Search criteria arrive as intent extras, first from the launching intent and later
 * from the search screen's result when it returns code 2. getInitData copies them into fields,
 * resets both paging offsets and calls initData, which replaces the list. Pull-to-refresh reruns
 * initData with the stored criteria. Load-more calls addData, which sends the running offsets and
 * appends the results. offset and offset_ozhome are the shared paging state: listings with user_id
 * "30" are counted apart from all others. A hint popup appears on the first visit or after more
 * than a week, until its button records the current time.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.quanevan.administrator1.quanevan.Myapplication;
import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.adapter.LeaseListAdapter;
import com.quanevan.administrator1.quanevan.bean.LeaseListBean;
import com.quanevan.administrator1.quanevan.utils.CustomAlert;
import com.quanevan.administrator1.quanevan.utils.HttpUtils;
import com.quanevan.administrator1.quanevan.view.RefreshLayoutTheme;
import com.quanevan.administrator1.quanevan.view.TopBar;
import com.flurry.android.FlurryAgent;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.Call;

/**
 * 租房界面
 */
public class LeaseListActivity extends AppCompatActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, View.OnClickListener {

    @Bind(R.id.tb_lease_list)
    TopBar tbLeaseList;
    @Bind(R.id.rv_lease_liset)
    RecyclerView rvLeaseLiset;
    @Bind(R.id.iv_activity_release)
    ImageView ivActivityRelease;
    @Bind(R.id.bgarl_lease)
    BGARefreshLayout bgarlLease;
    @Bind(R.id.rl_progress_bar)
    RelativeLayout rlProgressBar;
    @Bind(R.id.pb_newsdetails)
    ProgressBar pbNewsdetails;
    /**
     * Replaced by a new adapter on each successful full load in initData; addData appends to it,
     * or creates it if it is still null.
     */
    private LeaseListAdapter adapter;
    private LeaseListBean bean;
    private String stringType = "";
    private String stringSource = "";
    private String stringBathRoom = "";
    private String stringBedRoom = "";
    private String stringMode = "";
    /**
     * Both price bounds start empty; getInitData overwrites max with the "price1" extra.
     */
    String min = "";
    String max = "";
    private String keywords = "";
    private String search_address = "";
    private String park = "";
    private String country = "";
    private String suburb = "";
    private String state = "";
    private String post_code = "";
    private String location = "";
    private String address = "";
    private String price = "";
    private String isNearBy = "";
    /**
     * Number of non-"30" listings received since the last reset. It is sent as lastid when loading
     * more.
     */
    private int offset = 0;
    /**
     * Number of listings with user_id "30" received since the last reset. It is sent as lastid_oz.
     */
    private int offset_ozhome = 0;
    private PopupWindow window;
    /**
     * Either "none" or a time in seconds since the epoch, stored as a string by onClick.
     */
    private String houHint;
    private String floor;
    private String street_number;
    private String street;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acticity_lease_list);
        ButterKnife.bind(this);

        // Starts a timed analytics event that onDestroy ends under the same name.
        FlurryAgent.logEvent("House_List", true);

        tbLeaseList.setTbLeftIv(R.mipmap.fanhui, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tbLeaseList.setTbCenterTv("房屋租赁");
        tbLeaseList.setTbRightIv(R.mipmap.sousuo, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LeaseListActivity.this, LeaseSearchActivity.class);
                intent.putExtra("fromLifePage", false);
                // The result is read in onActivityResult, which checks only the result code, not
                // this request code 10.
                startActivityForResult(intent, 10);
            }
        });

        ivActivityRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null login means no user is signed in, so the user is offered the login screen
                // instead of the post screen.
                if (Myapplication.getLogin() == null) {
                    CustomAlert.alertAndActionWithTwoButton("立即登录", "暂不登录", "提示", "请先登录再进行此操作", LeaseListActivity.this, LoginActivity.class);
                    return;
                }
                Intent intent = new Intent(LeaseListActivity.this, ReleaseLeaseActivity.class);
                intent.putExtra("type", "post");
                startActivity(intent);
            }
        });
        // Runs the first search with the launching intent's extras. rlProgressBar must already be
        // bound here because getInitData shows it.
        getInitData(getIntent());
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvLeaseLiset.setLayoutManager(manager);

        bgarlLease.setDelegate(this);
        RefreshLayoutTheme.getRefreshLayoutTheme(this,bgarlLease);

        SharedPreferences sharedPreferences = getSharedPreferences("livingHints", MODE_PRIVATE);
        // "none" is the default when the popup's button has never been pressed.
        houHint = sharedPreferences.getString("houHint", "none");

        // show the hint on first visit, then again once a week has passed
        if (houHint.equals("none")) {
            showHintPopUp();
        } else {
            int time = Integer.parseInt(String.valueOf(System.currentTimeMillis() / 1000));
            // 604800 is 7 × 24 × 60 × 60 seconds. For example, a hint stored at 1000 with the
            // current time at 605801 gives 604801, so the popup shows again; a difference of
            // exactly 604800 does not.
            if ((time - Integer.parseInt(houHint)) > 604800) {
                showHintPopUp();

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FlurryAgent.endTimedEvent("House_List");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 2 triggers a new search with the returned extras; other results leave
        // the current list as it is.
        if (resultCode == 2){
            getInitData(data);
        }
    }

    /**
     * 获取搜索的各种条件
     */
    private void getInitData(Intent data) {
        // Extra keys differ from field names: "price1" goes to max, "price" to price, "source" to
        // stringSource, "parking" to park, "postcode" to post_code and "isNearby" to isNearBy.
        // getStringExtra returns null for any key the intent lacks.
        max = data.getStringExtra("price1");
        stringMode = data.getStringExtra("stringMode");
        search_address = data.getStringExtra("search_address");
        stringSource = data.getStringExtra("source");
        stringBedRoom = data.getStringExtra("stringBedRoom");
        stringBathRoom = data.getStringExtra("bathroom_num");
        park = data.getStringExtra("parking");
        country = data.getStringExtra("country");
        floor = data.getStringExtra("floor");
        street_number = data.getStringExtra("street_number");
        street = data.getStringExtra("street");
        suburb = data.getStringExtra("suburb");
        state = data.getStringExtra("state");
        post_code = data.getStringExtra("postcode");
        location = data.getStringExtra("location");
        address = data.getStringExtra("address");
        price = data.getStringExtra("price");
        keywords = data.getStringExtra("keywords");
        stringType = data.getStringExtra("stringType");
        isNearBy = data.getStringExtra("isNearby");

        rlProgressBar.setVisibility(View.VISIBLE);
        // Both offsets go back to zero, so the new criteria start from the first page.
        offset = offset_ozhome = 0;
        initData();
    }

    private void initData() {
        // Full load. lastid is the fixed "-1" and lastid_oz is not sent, unlike addData.
        HttpUtils house = new HttpUtils("http://api.example/index.php/home/house/multi_search_house_two") {
            @Override
            public void onError(Call call, Exception e, int id) {
                rlProgressBar.setVisibility(View.GONE);
                // Ends the pull-to-refresh indicator too, since initData also serves refreshes.
                bgarlLease.endRefreshing();
                Toast.makeText(LeaseListActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                rlProgressBar.setVisibility(View.GONE);
                bgarlLease.endRefreshing();
                Log.d("TAG", "onResponse: " + response);
                bean = new Gson().fromJson(response, LeaseListBean.class);
                int ozhomeCount = 0;

                // Counts listings in the first group of msg whose user_id is "30". For example, 10
                // listings of which 3 are "30" leave offset_ozhome at 3 and offset at 7. The
                // counting runs before the status check, so the offsets move even when status is
                // not 1.
                if (bean.getMsg() != null && bean.getMsg().size() > 0) {
                    for (int i = 0; i < bean.getMsg().get(0).size(); i++) {
                        if (bean.getMsg().get(0).get(i).getUser_id().equals("30")) {
                            ozhomeCount++;
                        }
                    }
                    offset_ozhome = offset_ozhome + ozhomeCount;
                    offset = bean.getMsg().get(0).size() - ozhomeCount + offset;
                }

                // Status 1 swaps in a new adapter, discarding earlier pages. Any other status
                // keeps the previous adapter and shows a toast.
                if (bean.getStatus() == 1) {

                    adapter = new LeaseListAdapter(LeaseListActivity.this, bean);
                    rvLeaseLiset.setAdapter(adapter);
                } else {
                    Toast.makeText(LeaseListActivity.this, "没有数据", Toast.LENGTH_SHORT).show();
                }

            }
        };
        house.addParam("mode", stringMode)
                .addParams("search_address", search_address)
                .addParams("source", stringSource)
                .addParams("type", stringType)
                .addParams("oneprice", price)
                .addParams("twoprice", max)
                .addParams("bedroom_num", stringBedRoom)
                .addParams("bathroom_num", stringBathRoom)
                .addParams("parking_space_num", park)
                .addParams("postcode", post_code)
                .addParams("keywords", keywords)
                .addParams("lastid", "-1")
                .addParams("locality", suburb)
                .addParams("country", country)
                .addParams("administrative_area_level_1", state)
                .addParams("isNearby", isNearBy);
        house.clicent();

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Refresh reuses the stored criteria; only the offsets are reset.
        offset = 0;
        offset_ozhome = 0;
        initData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        addData();
        // Returning true leaves the load-more state open until addData's callbacks call
        // endLoadingMore.
        return true;
    }

    private void addData() {
        HttpUtils httpUtils = new HttpUtils("http://api.example/index.php/home/house/multi_search_house_two") {
            @Override
            public void onError(Call call, Exception e, int id) {
                bgarlLease.endLoadingMore();
                Toast.makeText(LeaseListActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                bgarlLease.endLoadingMore();
                LeaseListBean moreBean = new Gson().fromJson(response, LeaseListBean.class);
                if (moreBean.getStatus() == 1){
                    // An empty result keeps both offsets unchanged, so the next load-more asks for
                    // the same position again.
                    if (moreBean.getMsg() == null||moreBean.getMsg().size()==0){
                        Toast.makeText(LeaseListActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    int ozhomeCount = 0;

                    for (int i = 0; i < moreBean.getMsg().get(0).size(); i++) {
                        if (moreBean.getMsg().get(0).get(i).getUser_id().equals("30")) {
                            ozhomeCount++;
                        }
                    }

                    // Offsets accumulate across pages. For example, after a first page of 7 and 3,
                    // a next page of 10 with 2 "30" listings gives offset 15 and offset_ozhome 5.
                    offset_ozhome = offset_ozhome + ozhomeCount;
                    offset = moreBean.getMsg().get(0).size() - ozhomeCount + offset;
                    // Appends to the adapter created by initData, or creates it if no full load
                    // has succeeded yet.
                    if (adapter == null) {
                        adapter = new LeaseListAdapter(LeaseListActivity.this, moreBean);
                        rvLeaseLiset.setAdapter(adapter);
                    } else {
                        adapter.addBean(moreBean);
                    }
                }
                else {
                    Toast.makeText(LeaseListActivity.this, "没有数据", Toast.LENGTH_SHORT).show();
                }

            }
        };

        // Same criteria as initData, but lastid carries the running offset and lastid_oz carries
        // the "30" count.
        httpUtils.addParam("mode", stringMode)
                .addParams("search_address", search_address)
                .addParams("source", stringSource)
                .addParams("type", stringType)
                .addParams("oneprice", price)
                .addParams("twoprice", max)
                .addParams("bedroom_num", stringBedRoom)
                .addParams("bathroom_num", stringBathRoom)
                .addParams("parking_space_num", park)
                .addParams("postcode", post_code)
                .addParams("keywords", keywords)
                .addParams("lastid", Integer.toString(offset))
                .addParams("lastid_oz", Integer.toString(offset_ozhome))
                .addParams("locality", suburb)
                .addParams("country", country)
                .addParams("administrative_area_level_1", state)
                .addParams("isNearby", isNearBy);
        httpUtils.clicent();
    }

    private void showHintPopUp() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        View popupView = inflater.inflate(R.layout.hou_hint_pop_up, null);
        // Uses the system display metrics and takes 80% of the screen width; a 1080-pixel-wide
        // screen gives an 864-pixel popup. The height is a fixed 600 pixels.
        DisplayMetrics localDisplayMetrics = Resources.getSystem().getDisplayMetrics();
        double width = localDisplayMetrics.widthPixels;
        //pop_up_size
        int height = 600;
        width = width * 0.8;
        window = new PopupWindow(popupView, (int) width, height);

        TextView tv_chongfu = popupView.findViewById(R.id.tv_news_pop_chongfu);
        // The activity's onClick handles this button: it stores the time and dismisses the popup.
        tv_chongfu.setOnClickListener(this);

        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setFocusable(false);
        // With focus and outside touches off, tapping around the popup does not close it.
        window.setOutsideTouchable(false);

        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the window alpha that the post below lowered.
                backgroundAlpha(1f);
            }
        });

        // using a post handler, so we are sure to get called after the window has been drawn
        popupView.post(new Runnable() {
            @Override
            public void run() {
                // showing the popup in the center
                window.showAtLocation((View) findViewById(R.id.rl_progress_bar),
                        Gravity.CENTER, 0, 0);
                // Makes the whole activity window half transparent while the popup shows.
                backgroundAlpha(0.5f);
            }
        });
    }

    public void backgroundAlpha(float bgAlpha) {
        // Changes the activity window's alpha attribute, which applies to the entire window, not
        // just a backdrop.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_news_pop_chongfu:
                // Seconds since the epoch, the unit that onCreate parses and compares. This local
                // shadows the field, which keeps its old value.
                String houHint = String.valueOf(System.currentTimeMillis() / 1000);

                SharedPreferences sharedPreferences = getSharedPreferences("livingHints", MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString("houHint", houHint);
                // commit writes synchronously, so the time is saved before the popup closes.
                edit.commit();
                window.dismiss();
                break;
        }
    }
}
