/*
 * Shows hot areas passed in by the launching intent and, once the user picks an area or submits a
 * search from the top bar, fetches matching discounts from the server page by page. Search state
 * is held in offset, hot_area and condition. initRequest loads a first page and rebuilds the
 * result list, while requestMore, driven by the refresh layout's load-more, continues from the
 * current offset and appends. The popup built in onCreate is handed to each result adapter, and
 * permission results for calls and SMS come back here.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.adapter.DiscountSearchAdapter;
import com.quanevan.administrator1.quanevan.adapter.FeaturedDiscountAdapter;
import com.quanevan.administrator1.quanevan.bean.FeaturedDiscountBean;
import com.quanevan.administrator1.quanevan.utils.CommonTools;
import com.quanevan.administrator1.quanevan.utils.HttpUtils;
import com.quanevan.administrator1.quanevan.view.RefreshLayoutTheme;
import com.quanevan.administrator1.quanevan.view.TopBarTwo;
import com.google.gson.Gson;

import okhttp3.Call;

public class DiscountSearchActivity extends AppCompatActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Request code for the call permission; onRequestPermissionsResult matches it and passes it on
     * to CommonTools.phoneCallInit.
     */
    private static final int REQUEST = 112;
    @Bind(R.id.tb_my_info)
    TopBarTwo tbMyInfo;
    @Bind(R.id.rv_discount_search_list)
    RecyclerView rvFeaturedDiscountList;
    @Bind(R.id.rv_discount_search_result_list)
    RecyclerView rvDiscountSearchResultList;
    @Bind(R.id.bgarl_featured_discount)
    BGARefreshLayout bgarlFeaturedDiscount;
    @Bind(R.id.rl_progress_bar)
    RelativeLayout rlProgressBar;
    @Bind(R.id.tv_label)
    TextView tvLabel;
    @Bind(R.id.iv_garbage_bin)
    ImageView ivGarbageBin;



    /**
     * Number of results already loaded, sent as the offset parameter. A search starts at 0 and
     * each successful page adds its size: after a 10-item page it is 10, so the next load-more
     * asks from 10.
     */
    private int offset;
    /**
     * Area filter picked from the area list; empty until an area is chosen, and reset to empty by
     * initData. It is sent with condition on every request.
     */
    private String hot_area;
    private String condition;
    /**
     * Holds first the area data from the intent, later the latest first-page response, which
     * setData turns into the result adapter.
     */
    private FeaturedDiscountBean bean;
    private DiscountSearchAdapter adapter;
    /**
     * Null until setData first runs; requestMore checks it to choose between building the list and
     * appending to it.
     */
    private FeaturedDiscountAdapter featuredDiscountAdapter;
    // popupwindow init
    private View view;
    /**
     * Built once by popupWindowInit and shared, along with its content view, with every result
     * adapter.
     */
    private PopupWindow window;
    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount_search);
        ButterKnife.bind(this);
        tbMyInfo.setTbRightTv("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tbMyInfo.setEditSearch(new View.OnKeyListener(){
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only to the key-down half of Enter, so one press starts one search; the
                // ACTION_UP that follows is ignored.
                if(keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // hide input keyboard
                    InputMethodManager imm =
                            (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // A new search keeps the current hot_area and restarts paging from the first
                    // result.
                    condition = tbMyInfo.getEditTest();
                    offset = 0;
                    initRequest();
                }
                // Returning false leaves the key event unconsumed, so the field's own handling
                // still runs.
                return false;
            }
        });
        bgarlFeaturedDiscount.setDelegate(this);
        activity = this;
        // refresh layout style init
        RefreshLayoutTheme.getRefreshLayoutTheme(this, bgarlFeaturedDiscount);
        initView();
        initData();
        // Runs last, so window and view are null until here; setData is reached only from request
        // callbacks.
        popupWindowInit();
    }

    private void initView() {
        // Returns to the area list: hides the results and the bin icon and restores the heading,
        // without clearing hot_area, condition or the result adapter.
        ivGarbageBin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rvFeaturedDiscountList.setVisibility(View.VISIBLE);
                bgarlFeaturedDiscount.setVisibility(View.GONE);
                ivGarbageBin.setVisibility(View.GONE);
                tvLabel.setText("折扣活动热门地区");
            }
        });
    }

    /**
     * Resets the search state and reloads area data from the intent extra. With no extra, bean
     * becomes null and the area list is left as it was.
     */
    private void initData() {
        offset = 0;
        hot_area = "";
        condition = "";
        bean = (FeaturedDiscountBean) getIntent().getSerializableExtra("FeaturedDiscountBean");
        if(bean != null) {
            setAreaData();
        }
    }

    private void setAreaData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvFeaturedDiscountList.setLayoutManager(layoutManager);
        adapter = new DiscountSearchAdapter(this, bean);
        rvFeaturedDiscountList.setAdapter(adapter);
        adapter.setAreaResultClickListener(new DiscountSearchAdapter.AreaResultClickListener() {
            @Override
            public void onAreaResultClickListener(Context context, String area) {
                // Picking an area keeps the typed condition, so both filters apply together, and
                // restarts from offset 0.
                hot_area =area;
                Log.e("Test", hot_area);
                offset = 0;
                initRequest();
            }
        });
    }

    /**
     * Loads the first page for the current filters, showing the progress overlay until either
     * callback hides it. Both callbacks also end a pull-to-refresh started by
     * onBGARefreshLayoutBeginRefreshing.
     */
    private void initRequest() {
        rlProgressBar.bringToFront();
        rlProgressBar.setVisibility(View.VISIBLE);
        HttpUtils httpUtils = new HttpUtils("http://discounts.example/index.php/Home/discount/featuredDiscountList") {
            @Override
            public void onError(Call call, Exception e, int id) {
                rlProgressBar.setVisibility(View.GONE);
                bgarlFeaturedDiscount.endRefreshing();
                Toast.makeText(DiscountSearchActivity.this,R.string.inter_error,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                rlProgressBar.setVisibility(View.GONE);
                bgarlFeaturedDiscount.endRefreshing();
                // The response replaces bean, which setData then reads.
                bean = new Gson().fromJson(response, FeaturedDiscountBean.class);
                if(bean.getStatus() == 1) {
                    // Any status-1 reply switches to the result view, even when the page is empty.
                    rvFeaturedDiscountList.setVisibility(View.GONE);
                    bgarlFeaturedDiscount.setVisibility(View.VISIBLE);
                    ivGarbageBin.setVisibility(View.VISIBLE);
                    // Every caller resets offset to 0 first, so after a 10-item page it becomes
                    // 10.
                    offset = offset + bean.getMsg().size();
                    tvLabel.setText("搜索结果: 共" + bean.getTotal_count() + "条");
                    // An empty first page with no list shown yet leaves the screen as it is.
                    // Otherwise the adapter is replaced with one built from this bean.
                    if(bean.getMsg().size()>0 || featuredDiscountAdapter != null) {
                        setData();
                    }
                } else {
                    Toast.makeText(DiscountSearchActivity.this, "暂无折扣信息", Toast.LENGTH_SHORT).show();
                }
            }
        };
        // The same three parameters go with every request; clicent then sends it, and the outcome
        // arrives in onError or onResponse.
        httpUtils.addParam("offset", Integer.toString(offset)).addParams("hot_area", hot_area).addParams("condition", condition);
        httpUtils.clicent();
    }

    /**
     * Fetches the next page from the current offset. Unlike initRequest it shows no overlay and
     * leaves bean alone unless no result list exists yet.
     */
    private void requestMore() {
        HttpUtils httpUtils = new HttpUtils("http://discounts.example/index.php/Home/discount/featuredDiscountList") {
            @Override
            public void onError(Call call, Exception e, int id) {
                bgarlFeaturedDiscount.endLoadingMore();
                Toast.makeText(DiscountSearchActivity.this,R.string.inter_error,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                bgarlFeaturedDiscount.endLoadingMore();
                // Parsed into its own bean so a normal append does not replace the bean behind the
                // current adapter.
                FeaturedDiscountBean moreBean = new Gson().fromJson(response, FeaturedDiscountBean.class);
                if(moreBean.getStatus() == 1) {
                    // Advanced before the empty check; an empty page adds 0.
                    offset = offset + moreBean.getMsg().size();
                    if (moreBean.getMsg().size() > 0) {
                        // Appends to the adapter that setData built, or builds the list from this
                        // page when none is shown yet.
                        if (featuredDiscountAdapter == null) {
                            bean = moreBean;
                            setData();
                        } else {
                            featuredDiscountAdapter.addBean(moreBean);
                        }
                    } else {
                        Toast.makeText(DiscountSearchActivity.this, "暂无更多数据", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(DiscountSearchActivity.this, "暂无更多信息", Toast.LENGTH_SHORT).show();
                }
            }
        };
        httpUtils.addParam("offset", Integer.toString(offset)).addParams("hot_area", hot_area).addParams("condition", condition);
        httpUtils.clicent();
    }

    /**
     * Builds a new result adapter from bean on every call, replacing any previous one, and gives
     * it the activity, the popup window and its content view.
     */
    private void setData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvDiscountSearchResultList.setLayoutManager(layoutManager);

        featuredDiscountAdapter = new FeaturedDiscountAdapter(this, bean, activity, window, view);
        rvDiscountSearchResultList.setAdapter(featuredDiscountAdapter);
    }

    /**
     * Inflates the popup content once; the same view and PopupWindow, full width and wrapping its
     * height, go to every result adapter.
     */
    private void popupWindowInit() {
        // 一个自定义的布局，作为显示的内容
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        view  = inflater.inflate(
                R.layout.phone_sms_pop_up, null);

        window = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both branches read the number from FeaturedDiscountAdapter.getcPhone(). An empty
        // grantResults, as on a cancelled request, counts as denied.
        switch (requestCode) {
            case REQUEST:
                if (grantResults.length > 0  && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CommonTools.phoneCallInit(FeaturedDiscountAdapter.getcPhone(), this, REQUEST);
                } else {
                    Toast.makeText(this, "The app was not allowed to call.", Toast.LENGTH_LONG).show();
                }
                break;
            // Code 10 leads to CommonTools.SMSInitial with that number and a fixed message prefix.
            case 10:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CommonTools.SMSInitial(FeaturedDiscountAdapter.getcPhone(), "这是来自1688澳洲App,想要问您关于: ", this);
                } else {
                    Toast.makeText(this, "The app was not allowed to send message.", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // initData clears offset, hot_area and condition first, so a pull-to-refresh reloads page
        // one without the search filters.
        initData();
        initRequest();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning true tells the layout loading has started; requestMore's callbacks end it with
        // endLoadingMore.
        requestMore();
        return true;
    }
}
