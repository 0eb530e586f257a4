/*
 * Shows a paged list of featured discounts for one city, with pull-to-refresh and load-more
 * against the same endpoint, a row of category chips and a popup grid of cities for each state.
 * City and category data come from the DiscountBean intent extra, and initData splits its cities
 * into seven per-state lists that showDiscountArea turns into grids. initRequest fetches a first
 * page and replaces the list adapter, while requestMore appends later pages. Both send the shared
 * offset, which counts the items received so far, and the city text from the top bar. Picking a
 * city resets offset and calls initRequest again, and the two full-screen popups dim the window
 * while they are open.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.adapter.CustomSimpleAdapter;
import com.quanevan.administrator1.quanevan.adapter.FeaturedDiscountAdapter;
import com.quanevan.administrator1.quanevan.bean.DiscountBean;
import com.quanevan.administrator1.quanevan.bean.FeaturedDiscountBean;
import com.quanevan.administrator1.quanevan.utils.CommonTools;
import com.quanevan.administrator1.quanevan.utils.GlideUtils;
import com.quanevan.administrator1.quanevan.utils.HttpUtils;
import com.quanevan.administrator1.quanevan.view.RefreshLayoutTheme;
import com.quanevan.administrator1.quanevan.view.TopBarWithSearchBar;
import com.flurry.android.FlurryAgent;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class FeaturedDiscountActivity extends AppCompatActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, View.OnClickListener
{
    /**
     * ButterKnife.bind in onCreate fills these views from the ids in the annotations, so they are
     * null before that call.
     */
    @Bind(R.id.tb_my_info)
    TopBarWithSearchBar tbMyInfo;
    @Bind(R.id.pb_featured_discount)
    ProgressBar pbFeaturedDiscount;
    @Bind(R.id.bgarl_featured_discount)
    BGARefreshLayout bgarlFeaturedDiscount;
    @Bind(R.id.rl_progress_bar)
    RelativeLayout rlProgressBar;
    @Bind(R.id.rv_featured_discount_list)
    RecyclerView rvFeaturedDiscountList;
    @Bind(R.id.ll_top_scroll_bar)
    LinearLayout llTopScrollBar;

    /**
     * City and category data from the launching intent. initData and initTopScrollBar both read
     * it.
     */
    private DiscountBean discountBean;
    private Activity activity;

    /**
     * Holds the latest first-page response, or the first load-more page when no list existed yet.
     * setData builds the adapter from it, and the search action passes it on.
     */
    private FeaturedDiscountBean bean;
    private FeaturedDiscountAdapter adapter;
    /**
     * Popup and content view from popupWindowInit, handed to every adapter that setData creates.
     */
    private PopupWindow window;
    private View view;
    /**
     * Items received so far for the current city, sent as the next request's offset. Example: a
     * first page of 10 makes it 10, and a load-more of 10 more makes it 20. Refresh and city picks
     * reset it to 0.
     */
    private int offset;
    private String hint1;
    /**
     * Full-screen hint from showHintPopUp. onDestroy dismisses it if it is still showing.
     */
    private PopupWindow hint_window;
    private PopupWindow discount_window;
    /**
     * Grids inside the area popup, found once in showDiscountArea and null until that method first
     * runs.
     */
    private GridView gridViewNSW, gridViewVIC, gridViewQLD, gridViewACT, gridViewWA, gridViewSA, gridViewTAS;
    /**
     * Per-state city rows built by getData in initData, each map holding one hot_area_text entry.
     */
    private List<Map<String, Object>> data_list_nsw;
    private List<Map<String, Object>> data_list_vic;
    private List<Map<String, Object>> data_list_qld;
    private List<Map<String, Object>> data_list_act;
    private List<Map<String, Object>> data_list_wa;
    private List<Map<String, Object>> data_list_sa;
    private List<Map<String, Object>> data_list_tas;
    private CustomSimpleAdapter adapter_nsw, adapter_vic, adapter_qld, adapter_act;
    private CustomSimpleAdapter adapter_wa, adapter_sa, adapter_tas;
    /**
     * Separately constructed instance, passed to each CustomSimpleAdapter in showDiscountArea.
     */
    private FeaturedDiscountActivity featuredDiscountActivityClass;
    /**
     * True until showDiscountArea first builds the area popup and its grid adapters.
     */
    private boolean isFirstTime = true;


    /**
     * Wires the top bar, where the back icon finishes the screen and both the arrow and the city
     * label open the area picker. initData must run before initTopScrollBar, because it loads
     * discountBean, whose categories that method reads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_featured_discount);
        ButterKnife.bind(this);
        tbMyInfo.setTbLeftIv(R.mipmap.fanhui, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tbMyInfo.setTbRightIv(R.mipmap.down_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDiscountArea();
            }
        });
        tbMyInfo.setTbRightTv("悉尼", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDiscountArea();
            }
        });
        // Hides the soft keyboard for the focused view, then opens DiscountSearchActivity with the
        // current first-page bean as an extra.
        tbMyInfo.setEditSearch(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(FeaturedDiscountActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                Intent intent = new Intent(FeaturedDiscountActivity.this, DiscountSearchActivity.class);
                intent.putExtra("FeaturedDiscountBean", bean);
                startActivity(intent);
            }
        });

        // Pulls and load-more gestures now call onBGARefreshLayoutBeginRefreshing and
        // onBGARefreshLayoutBeginLoadingMore below.
        bgarlFeaturedDiscount.setDelegate(this);
        activity = this;
        featuredDiscountActivityClass = new FeaturedDiscountActivity();
        RefreshLayoutTheme.getRefreshLayoutTheme(this, bgarlFeaturedDiscount);
        // Writes two entries in the discount_search_cities store each time this screen is created.
        CommonTools.setSharedInfo(this, "discount_search_cities", "last_clicked", "1", "-1");
        CommonTools.setSharedInfo(this, "discount_search_cities", "last_clicked_type", "0", "");

        initData();
        initRequest();

        popupWindowInit();

        initTopScrollBar();

        // Starts a timed Flurry event that onDestroy ends.
        FlurryAgent.logEvent("Featured_Discount_List", true);

    }

    /**
     * Dismisses any open popup first, so it does not outlive the activity's window.
     */
    @Override
    protected void onDestroy() {
        if (hint_window != null && hint_window.isShowing())
            hint_window.dismiss();
        if (discount_window != null && discount_window.isShowing())
            discount_window.dismiss();
        super.onDestroy();
        FlurryAgent.endTimedEvent("Featured_Discount_List");
    }

    /**
     * Resets offset to 0 and rebuilds all seven per-state lists from the intent extra. A refresh
     * calls it again, so each list becomes a new object every time.
     */
    private void initData() {
        offset = 0;

        discountBean = (DiscountBean) getIntent().getSerializableExtra("discountBean");

        data_list_nsw = new ArrayList<>();
        data_list_vic = new ArrayList<>();
        data_list_qld = new ArrayList<>();
        data_list_act = new ArrayList<>();
        data_list_wa = new ArrayList<>();
        data_list_sa = new ArrayList<>();
        data_list_tas = new ArrayList<>();

        // Matches each state by substring of its lower-cased name, tested in the order nsw, vic,
        // qld, act, wa, sa, and the first hit wins. Any state matching none of them goes to the
        // TAS list. Example: 'WA' lower-cases to 'wa' and fills data_list_wa. If two states land
        // in the same list, only the later one's cities remain.
        for (int i = 0; i < discountBean.getAll_cities().size(); i++) {
            if (discountBean.getAll_cities().get(i).getState().toLowerCase().contains("nsw"))
                data_list_nsw = this.getData(discountBean.getAll_cities().get(i).getCities());
            else if (discountBean.getAll_cities().get(i).getState().toLowerCase().contains("vic"))
                data_list_vic = this.getData(discountBean.getAll_cities().get(i).getCities());
            else if (discountBean.getAll_cities().get(i).getState().toLowerCase().contains("qld"))
                data_list_qld = this.getData(discountBean.getAll_cities().get(i).getCities());
            else if (discountBean.getAll_cities().get(i).getState().toLowerCase().contains("act"))
                data_list_act = this.getData(discountBean.getAll_cities().get(i).getCities());
            else if (discountBean.getAll_cities().get(i).getState().toLowerCase().contains("wa"))
                data_list_wa = this.getData(discountBean.getAll_cities().get(i).getCities());
            else if (discountBean.getAll_cities().get(i).getState().toLowerCase().contains("sa"))
                data_list_sa = this.getData(discountBean.getAll_cities().get(i).getCities());
            else
                data_list_tas = this.getData(discountBean.getAll_cities().get(i).getCities());
        }
    }

    /**
     * Fetches the first page for the city shown in the top bar at the current offset, which
     * callers set to 0 beforehand. Both callbacks hide the progress overlay and end the refresh
     * animation, so neither stays visible after a failure.
     */
    private void initRequest()
    {
        HttpUtils httpUtils = new HttpUtils(
                "http://api.example/index.php/Home/discount/featuredDiscountList") {
            @Override
            public void onError(Call call, Exception e, int id) {
                rlProgressBar.setVisibility(View.GONE);
                bgarlFeaturedDiscount.endRefreshing();
                Toast.makeText(FeaturedDiscountActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                rlProgressBar.setVisibility(View.GONE);
                bgarlFeaturedDiscount.endRefreshing();
                // The parsed response replaces bean even when its status is not 1.
                bean = new Gson().fromJson(response, FeaturedDiscountBean.class);

                if (bean.getStatus() == 1) {

                    // The hint shows only when the value read back here is empty. Its button in
                    // onClick writes to the same store and key.
                    hint1 = CommonTools.getSharedInfo(FeaturedDiscountActivity.this, "featuredHints", "fHint_1", "0");

                    if (hint1.equals(""))
                    {
                        showHintPopUp();
                    }

                    // Advances offset by this page's size before the list is updated.
                    offset = offset + bean.getMsg().size();

                    // An empty page with no list shown yet leaves the screen as it is. Otherwise
                    // the adapter is replaced with one built from this bean.
                    if(bean.getMsg().size() > 0 || adapter != null) {
                        setData();
                    }
                }
                else
                    Toast.makeText(FeaturedDiscountActivity.this, "暂无折扣信息", Toast.LENGTH_SHORT).show();
            }
        };

        // Reads the parameters when the request is built: offset as decimal text, and the top
        // bar's current right-hand label as the city.
        httpUtils.addParam("offset", Integer.toString(offset)).addParams("city", tbMyInfo.getTbRightTv());
        httpUtils.clicent();
    }

    /**
     * Each call creates a new vertical layout manager and a new adapter from bean, so the previous
     * contents are replaced rather than extended.
     */
    private void setData() {

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvFeaturedDiscountList.setLayoutManager(manager);
        adapter = new FeaturedDiscountAdapter(this, bean, activity, window, view);
        rvFeaturedDiscountList.setAdapter(adapter);
    }
    /**
     * Fetches the next page at the current offset for the current city. Both callbacks call
     * endLoadingMore, which the layout waits for once onBGARefreshLayoutBeginLoadingMore returns
     * true.
     */
    private void requestMore() {

        HttpUtils httpUtils = new HttpUtils(
                "http://api.example/index.php/Home/discount/featuredDiscountList") {
            @Override
            public void onError(Call call, Exception e, int id) {
                bgarlFeaturedDiscount.endLoadingMore();
                Toast.makeText(FeaturedDiscountActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id){
                bgarlFeaturedDiscount.endLoadingMore();
                FeaturedDiscountBean moreBean = new Gson().fromJson(response, FeaturedDiscountBean.class);
                if(moreBean.getStatus() == 1) {
                    // Adds the page size before the emptiness check, so an empty page leaves
                    // offset unchanged.
                    offset = offset + moreBean.getMsg().size();
                    if (moreBean.getMsg().size() > 0) {
                        // Load-more appends to the existing adapter, or builds the list from this
                        // page when none is shown yet. The first page instead replaces the adapter
                        // in setData.
                        if (adapter == null) {
                            bean = moreBean;
                            setData();
                        } else {
                            adapter.addBean(moreBean);
                        }
                    } else
                        Toast.makeText(FeaturedDiscountActivity.this, "暂无更多数据", Toast.LENGTH_SHORT).show();
                }
                else
                    Toast.makeText(FeaturedDiscountActivity.this, "暂无更多信息", Toast.LENGTH_SHORT).show();
            }
        };

        httpUtils.addParam("offset", Integer.toString(offset)).addParams("city", tbMyInfo.getTbRightTv());
        httpUtils.clicent();
    }

    /**
     * Inflates the popup layout once and keeps it, with its window, in fields that setData passes
     * to each new adapter. The window matches the parent's width and wraps its content's height.
     */
    private void popupWindowInit() {
        LayoutInflater inflater = (LayoutInflater) this.
                getSystemService(this.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.phone_sms_pop_up, null);
        window = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Adds one chip per category to the horizontal bar, each 40dip high, with an icon loaded from
     * its URL at 26dip square followed by the name in white.
     */
    private void initTopScrollBar() {

        int padding_left = getResources().getDimensionPixelSize(R.dimen.dimen_15_dip);
        int height = getResources().getDimensionPixelSize(R.dimen.dimen_40_dip);
        int img_size = getResources().getDimensionPixelSize(R.dimen.dimen_26_dip);

        LinearLayout.LayoutParams params1;

        // With no categories nothing is added. Chips are only ever added, never removed, and
        // onCreate is the only caller.
        for (int i = 0; i < discountBean.getCategories().size(); i++) {

            LinearLayout linearLayout_ = new LinearLayout(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, height);

            // Outer margins are 10dip and the gaps between chips are 15dip. Example with three
            // categories: left margins 10, 15, 15 and right margins 0, 0, 10. A single chip gets
            // 10 on both sides.
            params.leftMargin = i > 0 ? padding_left : getResources().getDimensionPixelSize(R.dimen.dimen_10_dip);
            params.rightMargin = i == discountBean.getCategories().size() - 1 ?
                    getResources().getDimensionPixelSize(R.dimen.dimen_10_dip) : 0;
            linearLayout_.setLayoutParams(params);
            linearLayout_.setBackgroundResource(R.drawable.bg_top_scroll_bar);

            ImageView img = new ImageView(this);
            params1 = new LinearLayout.LayoutParams(img_size, img_size);
            params1.gravity = Gravity.CENTER;
            params1.rightMargin = getResources().getDimensionPixelSize(R.dimen.dimen_5_dip);
            img.setLayoutParams(params1);
            GlideUtils.load(this, discountBean.getCategories().get(i).getImg_url(), img, GlideUtils.Shape.Square);
            linearLayout_.addView(img);

            TextView tv = new TextView(this);
            tv.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, height));
            tv.setText(discountBean.getCategories().get(i).getName());
            tv.setTextColor(Color.parseColor("#ffffff"));
            tv.setGravity(Gravity.CENTER);
            linearLayout_.addView(tv);

            llTopScrollBar.addView(linearLayout_);
        }//for
    }


    /**
     * Request code for the call permission. The SMS permission uses 10 below.
     */
    private static final int REQUEST = 112;

    /**
     * On a grant, retries the call or SMS action with the number returned by
     * FeaturedDiscountAdapter's static getter. A denial, or an empty result array, which the
     * length check covers, shows a toast instead.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case REQUEST: {

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CommonTools.phoneCallInit(FeaturedDiscountAdapter.getcPhone(), this, REQUEST);
                }
                else {
                    Toast.makeText(this, "The app was not allowed to call.", Toast.LENGTH_LONG).show();
                }

                return;
            }
            case 10:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    // Opens a message to the adapter's stored number with a prefilled text.
                    CommonTools.SMSInitial(FeaturedDiscountAdapter.getcPhone(), "这是来自1688澳洲App,想要问您关于: ", this);
                }
                else {
                    Toast.makeText(this, "The app was not allowed to send message.", Toast.LENGTH_LONG).show();
                }
        }
    }


    /**
     * Rereads the intent data, which resets offset to 0, then reloads the first page.
     * initRequest's callbacks end the refresh animation.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout)
    {
        initData();
        initRequest();

    }

    /**
     * Returning true keeps the load-more state until requestMore's callbacks call endLoadingMore.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        requestMore();
        return true;
    }


    /**
     * Builds a screen-sized hint popup that is neither focusable nor closed by outside touches.
     * Apart from onDestroy, only its tv_i_know button closes it.
     */
    private void showHintPopUp()
    {
        LayoutInflater inflater = (LayoutInflater) this.
                getSystemService(this.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.hint_one_for_featured_discount_activity, null);

        // Takes the size from the system resources' display metrics rather than from this
        // activity's resources.
        int width = Resources.getSystem().getDisplayMetrics().widthPixels;
        int height = Resources.getSystem().getDisplayMetrics().heightPixels;

        hint_window = new PopupWindow(view,
                width, height);

        TextView i_know = view.findViewById(R.id.tv_i_know);
        i_know.setOnClickListener(this);

        // Color 0 gives a transparent background, so the dimmed activity shows behind the hint.
        hint_window.setBackgroundDrawable(new ColorDrawable(0));
        hint_window.setFocusable(false);
        hint_window.setOutsideTouchable(false);
        // Dismissal restores the full window opacity that backgroundAlpha lowered.
        hint_window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);

            }
        });

        // Posts the show to the progress overlay's queue, so showAtLocation runs after the current
        // response callback returns rather than inside it.
        rlProgressBar.post(new Runnable() {
            @Override
            public void run() {

                hint_window.showAtLocation((View) FeaturedDiscountActivity.this.findViewById(R.id.rl_progress_bar), Gravity.CENTER, 0, 0);
                backgroundAlpha(0.4f);
            }
        });

    }

    /**
     * Sets the alpha of this activity's whole window: 0.4 while a popup is open, 1 to restore it.
     */
    public void backgroundAlpha(float bgAlpha)
    {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }



    /**
     * Handles only the hint's button, which showHintPopUp registered.
     */
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.tv_i_know) {

            // Stores a value under the featuredHints key that initRequest checks. Closing the
            // window then fires its dismiss listener, which restores opacity.
            CommonTools.setSharedInfo(this, "featuredHints", "fHint_1", "0", "f_hint1");
            hint_window.dismiss();

        }
    }

    /**
     * Shows the state and city picker. Every call inflates a new layout, but only the first call
     * uses it, to create discount_window and the seven grid adapters. Later calls reuse that
     * window's content. Each call sets the listeners again, replacing the previous ones.
     */
    private void showDiscountArea()
    {
        LayoutInflater inflater = (LayoutInflater) this.
                getSystemService(this.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.discount_areas, null);

        int width = Resources.getSystem().getDisplayMetrics().widthPixels;
        int height = Resources.getSystem().getDisplayMetrics().heightPixels;

        if(isFirstTime) {// The area popup and its adapters are built only once
            discount_window = new PopupWindow(view,
                    width, height);
            isFirstTime = false;

            gridViewNSW = (GridView) view.findViewById(R.id.gv_nsw_areas);
            gridViewVIC = (GridView) view.findViewById(R.id.gv_vic_areas);
            gridViewQLD = (GridView) view.findViewById(R.id.gv_qld_areas);
            gridViewACT = (GridView) view.findViewById(R.id.gv_act_areas);
            gridViewWA = (GridView) view.findViewById(R.id.gv_wa_areas);
            gridViewSA = (GridView) view.findViewById(R.id.gv_sa_areas);
            gridViewTAS = (GridView) view.findViewById(R.id.gv_tas_areas);

            // Binds each map's hot_area_text value, built in getData, to the hot_area_text view of
            // a cell.
            String[] from_areas = {"hot_area_text"};
            int[] to_areas = {R.id.hot_area_text};


            // Each adapter gets the popup window, the top bar and a string index from 0 to 6, in
            // the same state order that initData uses.
            adapter_nsw = new CustomSimpleAdapter(this, data_list_nsw, R.layout.discount_areas_cell, from_areas, to_areas, discount_window, tbMyInfo, "0", featuredDiscountActivityClass);
            gridViewNSW.setAdapter(adapter_nsw);

            adapter_vic = new CustomSimpleAdapter(this, data_list_vic, R.layout.discount_areas_cell, from_areas, to_areas, discount_window, tbMyInfo, "1", featuredDiscountActivityClass);
            gridViewVIC.setAdapter(adapter_vic);

            adapter_qld = new CustomSimpleAdapter(this, data_list_qld, R.layout.discount_areas_cell, from_areas, to_areas, discount_window, tbMyInfo, "2", featuredDiscountActivityClass);
            gridViewQLD.setAdapter(adapter_qld);

            adapter_act = new CustomSimpleAdapter(this, data_list_act, R.layout.discount_areas_cell, from_areas, to_areas, discount_window, tbMyInfo, "3", featuredDiscountActivityClass);
            gridViewACT.setAdapter(adapter_act);

            adapter_wa = new CustomSimpleAdapter(this, data_list_wa, R.layout.discount_areas_cell, from_areas, to_areas, discount_window, tbMyInfo, "4", featuredDiscountActivityClass);
            gridViewWA.setAdapter(adapter_wa);

            adapter_sa = new CustomSimpleAdapter(this, data_list_sa, R.layout.discount_areas_cell, from_areas, to_areas, discount_window, tbMyInfo, "5", featuredDiscountActivityClass);
            gridViewSA.setAdapter(adapter_sa);

            adapter_tas = new CustomSimpleAdapter(this, data_list_tas, R.layout.discount_areas_cell, from_areas, to_areas, discount_window, tbMyInfo, "6", featuredDiscountActivityClass);
            gridViewTAS.setAdapter(adapter_tas);
        }


        // Looks up the close icon through the window's content view, so later calls reach it in
        // the layout inflated on the first call.
        ImageView close = discount_window.getContentView().findViewById(R.id.iv_close_hot_areas);


        // To call initRequest() after each gridview clicked...
        adapter_nsw.setCityClickListener(new CustomSimpleAdapter.CityClickListener() {
            @Override
            public void onCityClickListener(Context mContext, int position) {
                // Picking a city restarts paging from 0 and shows the progress overlay, which
                // initRequest's callbacks hide.
                offset = 0;
                rlProgressBar.setVisibility(View.VISIBLE);
                initRequest();
            }
        });
        adapter_vic.setCityClickListener(new CustomSimpleAdapter.CityClickListener() {
            @Override
            public void onCityClickListener(Context mContext, int position) {
                offset = 0;
                rlProgressBar.setVisibility(View.VISIBLE);
                initRequest();
            }
        });
        adapter_qld.setCityClickListener(new CustomSimpleAdapter.CityClickListener() {
            @Override
            public void onCityClickListener(Context mContext, int position) {
                offset = 0;
                rlProgressBar.setVisibility(View.VISIBLE);
                initRequest();
            }
        });
        adapter_act.setCityClickListener(new CustomSimpleAdapter.CityClickListener() {
            @Override
            public void onCityClickListener(Context mContext, int position) {
                offset = 0;
                rlProgressBar.setVisibility(View.VISIBLE);
                initRequest();
            }
        });
        adapter_wa.setCityClickListener(new CustomSimpleAdapter.CityClickListener() {
            @Override
            public void onCityClickListener(Context mContext, int position) {
                offset = 0;
                rlProgressBar.setVisibility(View.VISIBLE);
                initRequest();
            }
        });
        adapter_sa.setCityClickListener(new CustomSimpleAdapter.CityClickListener() {
            @Override
            public void onCityClickListener(Context mContext, int position) {
                offset = 0;
                rlProgressBar.setVisibility(View.VISIBLE);
                initRequest();
            }
        });
        adapter_tas.setCityClickListener(new CustomSimpleAdapter.CityClickListener() {
            @Override
            public void onCityClickListener(Context mContext, int position) {
                offset = 0;
                rlProgressBar.setVisibility(View.VISIBLE);
                initRequest();
            }
        });


        // Consume move events so the grids themselves don't scroll
        gridViewNSW.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_MOVE == event.getAction()) {
                    return true;
                }
                return false;
            }
        });
        gridViewVIC.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_MOVE == event.getAction()) {
                    return true;
                }
                return false;
            }
        });
        gridViewQLD.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_MOVE == event.getAction()) {
                    return true;
                }
                return false;
            }
        });
        gridViewACT.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_MOVE == event.getAction()) {
                    return true;
                }
                return false;
            }
        });
        gridViewWA.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_MOVE == event.getAction()) {
                    return true;
                }
                return false;
            }
        });
        gridViewSA.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_MOVE == event.getAction()) {
                    return true;
                }
                return false;
            }
        });
        gridViewTAS.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_MOVE == event.getAction()) {
                    return true;
                }
                return false;
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                discount_window.dismiss();
            }
        });

        // Transparent background with no focus and no outside-touch dismissal, as for the hint
        // popup, so only the close icon or onDestroy dismisses it.
        discount_window.setBackgroundDrawable(new ColorDrawable(0));
        discount_window.setFocusable(false);
        discount_window.setOutsideTouchable(false);

        // Centres the popup on the root view and dims the window until the dismiss listener
        // restores it.
        discount_window.showAtLocation((View) findViewById(R.id.rl_root_view), Gravity.CENTER, 0, 0);
        backgroundAlpha(0.4f);


        // Set after showing, so it runs on the next dismissal, including the one from the close
        // icon.
        discount_window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

    }


    /**
     * Turns each city into a one-entry map for the grid adapters, keeping input order. An empty
     * list gives an empty result.
     */
    public List<Map<String, Object>> getData(List<DiscountBean.AllCities.Cities> item) {
        List<Map<String, Object>> data_list = new ArrayList<>();

        for (int i = 0; i < item.size(); i++) {
            Map<String, Object> map = new HashMap<>();
            // Joins the Chinese name and the active flag with a comma. For example, name A with
            // flag 1 gives 'A,1', so the adapter receives both in one string.
            map.put("hot_area_text", item.get(i).getName_chinese() + "," + item.get(i).getIsactive());

            data_list.add(map);
        }
        return data_list;
    }


}
