/*
 * Shows a discount screen: a horizontal carousel of slides above a two-column staggered grid of
 * discount items, inside a pull-to-refresh layout. A refresh resets the paging offset and calls
 * initRequest, whose response replaces bean and rebuilds the carousel and grid. Load-more calls
 * requestMore, which sends the current offset and appends the returned items to the grid's
 * adapter. The grid's scroll listener fades the carousel section in and out. The first successful
 * response may also show a full-screen hint popup that dims the activity until it is dismissed.
 */
package com.quanevan.administrator1.quanevan.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.quanevan.administrator1.quanevan.Myapplication;
import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.activity.ActivitiesActivity;
import com.quanevan.administrator1.quanevan.activity.FeaturedDiscountActivity;
import com.quanevan.administrator1.quanevan.activity.LoginActivity;
import com.quanevan.administrator1.quanevan.activity.NewsDetailActivity;
import com.quanevan.administrator1.quanevan.activity.WelfareActivity;
import com.quanevan.administrator1.quanevan.adapter.DiscountCarouselAdapter;
import com.quanevan.administrator1.quanevan.adapter.DujiaDiscountAdapter;
import com.quanevan.administrator1.quanevan.bean.DiscountBean;
import com.quanevan.administrator1.quanevan.comm.BaseFragment;
import com.quanevan.administrator1.quanevan.utils.CommonTools;
import com.quanevan.administrator1.quanevan.utils.CustomAlert;
import com.quanevan.administrator1.quanevan.utils.HttpUtils;
import com.quanevan.administrator1.quanevan.utils.SpacesItemDecoration;
import com.quanevan.administrator1.quanevan.view.RefreshLayoutTheme;
import com.quanevan.administrator1.quanevan.view.TopBar;
import com.azoft.carousellayoutmanager.CarouselLayoutManager;
import com.azoft.carousellayoutmanager.CarouselZoomPostLayoutListener;
import com.azoft.carousellayoutmanager.CenterScrollListener;
import com.azoft.carousellayoutmanager.DefaultChildSelectionListener;
import com.flurry.android.FlurryAgent;
import com.google.gson.Gson;

import java.util.Map;

import okhttp3.Call;

/**
 * 折扣通
 */
public class DiscountFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, View.OnClickListener {

    /**
     * Most recent parsed list response; null until the first response arrives, which is why the
     * "more details" click checks it.
     */
    private DiscountBean bean;

    private DiscountCarouselAdapter dcadapter;

    /**
     * Stays null until initWaterfallLayout first runs; requestMore uses that null to choose
     * between building the grid and appending to it.
     */
    private DujiaDiscountAdapter dujiaAdapter;
    @Bind(R.id.tb_my_info)
    TopBar tbMyInfo;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.rv_discount)
    RecyclerView rvDiscount;
    @Bind(R.id.rl_first_line)
    RelativeLayout rlFirstLine;
    @Bind(R.id.rl_second_line)
    RelativeLayout rlSecondLine;
    @Bind(R.id.rl_third_line)
    RelativeLayout rlThirdLine;
    @Bind(R.id.ll_second_discount)
    LinearLayout llSecondDiscount;
    @Bind(R.id.bga_discount)
    BGARefreshLayout bgaDiscount;
    @Bind(R.id.tv_more_details)
    TextView tvMoreDetails;
    @Bind(R.id.rl_progress_bar)
    RelativeLayout rlProgressBar;
    @Bind(R.id.tv_lux_gift)
    TextView tvLuxGift;

    private StaggeredGridLayoutManager _sGridLayoutManager;
    private SpacesItemDecoration decoration;
    /**
     * A single final instance, so initInfiniteCycle can remove it before adding it again and a
     * refresh never registers it twice.
     */
    private final CenterScrollListener centerScrollListener = new CenterScrollListener();
    /**
     * Kept so that initWaterfallLayout can remove the previous grid listener before it installs a
     * new one.
     */
    private RecyclerView.OnScrollListener discountScrollListener;

    private float mCurPosX;
    private float mCurPosY;
    private float mPosX;
    private float mPosY;

    /**
     * Number of list items received since the last reset; it is sent as the paging offset.
     * Example: a first page of 10 items sets it to 10, so the next load-more asks for offset 10.
     */
    private int offset;
    /**
     * Lets initWaterfallLayout add the spacing decoration only while handling the first response;
     * it is cleared once that response has been handled.
     */
    private boolean isFirstTime=true;
    private String hint1;
    /**
     * Kept in a field so that onClick can dismiss the popup that showHintPopUp created.
     */
    private PopupWindow window;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Must run before any bound field is used; the title is set on tbMyInfo right after this.
        ButterKnife.bind(this, view);
        tbMyInfo.setTbCenterTv("1688折扣通");
        // The offset is reset before initRequest sends it, so the first request asks for offset 0.
        initData();
        initRequest();
        bgaDiscount.setDelegate(this);
        RefreshLayoutTheme.getRefreshLayoutTheme(getContext(), bgaDiscount);

        tvMoreDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is opened until a response has been parsed into bean.
                if (bean == null) return;
                Intent intent = new Intent(getContext(), FeaturedDiscountActivity.class);
                // The whole response is passed as an extra, so putExtra needs DiscountBean to be
                // Serializable or Parcelable.
                intent.putExtra("discountBean", bean);
                getContext().startActivity(intent);
            }
        });

        tvLuxGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user who is not logged in gets a two-button alert that can lead to
                // LoginActivity. Otherwise the user's applicant flag picks the screen: "0" opens
                // WelfareActivity and any other value opens ActivitiesActivity.
                if(Myapplication.getLogin() == null){
                    CustomAlert.alertAndActionWithTwoButton("立即登录", "暂不登录", "提示", "请先登录再进行此操作", getContext(), LoginActivity.class);
                }else {
                    if(Myapplication.getLogin().getIs_applicant().equals("0")){
                        startActivity(new Intent(getContext(), WelfareActivity.class));
                    }else {
                        startActivity(new Intent(getContext(), ActivitiesActivity.class));
                    }
                }
            }
        });

        // Starts a timed event here that onDestroyView ends, so the measured time covers the life
        // of this view.
        FlurryAgent.logEvent ("Discount_List", true);  //flurry数据统计
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        FlurryAgent.endTimedEvent ("Discount_List"); //结束计时、统计数据
    }

    @Override
    protected void initData(String json) {

    }

    /**
     * This fragment builds its own requests in initRequest and requestMore, so this hook and
     * getUrl return null.
     */
    @Override
    protected Map<String, String> getParams() {
        return null;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected String getUrl() {
        return null;
    }

    @Override
    public int getLayoutId() {
        // Every id bound by the view binder must exist in this layout, or binding fails.
        return R.layout.activity_discount;
    }


    private void initData() {
        offset=0;
    }


    private void initRequest() {
        // Each call builds a new request object. Its callbacks end the refresh indicator and hide
        // the loading overlay whether the request succeeds or fails.
        HttpUtils utils = new HttpUtils("http://discount-api.example/index.php/Home/discount/discountList") {
            @Override
            public void onError(Call call, Exception e, int id) {
                rlProgressBar.setVisibility(View.GONE);
                bgaDiscount.endRefreshing();
                Toast.makeText(getActivity(),R.string.inter_error,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                rlProgressBar.setVisibility(View.GONE);
                // Replaces bean even when the status is not 1, so a later "more details" click
                // passes whatever this response held.
                bean = new Gson().fromJson(response, DiscountBean.class);
                bgaDiscount.endRefreshing();
                if (bean.getStatus()==1) {

                    // Whether the hint popup appears depends on the value stored under dHint_1 in
                    // the discountHints preferences; onClick writes that entry when the popup is
                    // dismissed.
                    hint1=CommonTools.getSharedInfo(getContext(),"discountHints","dHint_1","0");
                    if(hint1.equals("")){
                        showHintPopUp();
                    }

                    // The offset advances by the number of items in this page, and the next
                    // load-more continues from there.
                    offset+=bean.getMsg().size();
                    // The carousel is built only when there are slides, and the grid only when
                    // there are items. A response with neither leaves the previous views in place.
                    if(bean.getSlide().size()>0){
                        initInfiniteCycle();
                    }
                    if(bean.getMsg().size()>0){
                        initWaterfallLayout();
                    }
                }else{
                    Toast.makeText(getActivity(),"暂无折扣信息",Toast.LENGTH_SHORT).show();
                }
                isFirstTime=false;
            }
        };
        // The offset goes out as a string parameter; after a refresh it is the 0 set by initData.
        utils.addParam("offset",Integer.toString(offset));
        utils.clicent();
    }

    /**
     * Load-more: appends the next page to the grid's adapter, or builds the grid from it when none
     * has loaded yet.
     */
    private void requestMore() {
        HttpUtils utils=new HttpUtils("http://discount-api.example/index.php/Home/discount/discountList") {
            @Override
            public void onError(Call call,Exception e,int id){
                bgaDiscount.endLoadingMore();
                Toast.makeText(getActivity(),R.string.inter_error,Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onResponse(String response,int id){
                bgaDiscount.endLoadingMore();
                DiscountBean bean1 = new Gson().fromJson(response, DiscountBean.class);
                if (bean1.getStatus()==1) {
                    // The offset advances before the empty check, which leaves it unchanged when
                    // no items come back.
                    offset+=bean1.getMsg().size();
                    if(bean1.getMsg().size()>0){
                        // When no earlier response produced a grid, this page becomes bean and the
                        // grid is built from it, instead of being appended to a missing adapter.
                        if (dujiaAdapter == null) {
                            bean = bean1;
                            initWaterfallLayout();
                        } else {
                            dujiaAdapter.addBean(bean1);
                        }
                    }else {
                        Toast.makeText(getActivity(),"没有更多信息啦~",Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(getActivity(),"暂无折扣信息",Toast.LENGTH_SHORT).show();
                }
            }
        };
        utils.addParam("offset",Integer.toString(offset));
        utils.clicent();
    }

    private void initInfiniteCycle() {

        dcadapter = new DiscountCarouselAdapter(getContext(), bean);
        // The bean is captured in a final local, so a click uses the slides this carousel was
        // built from even after requestMore replaces bean.
        final DiscountBean slideBean = bean;

        // The true flag makes the horizontal carousel wrap around, and at most two items are shown
        // besides the centre one.
        final CarouselLayoutManager mCarouselLayoutManager = new CarouselLayoutManager(CarouselLayoutManager.HORIZONTAL, true);
        mCarouselLayoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());
        mCarouselLayoutManager.setMaxVisibleItems(2);

        recyclerView.setLayoutManager(mCarouselLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(dcadapter);
        // enable center post scrolling
        recyclerView.removeOnScrollListener(centerScrollListener);
        recyclerView.addOnScrollListener(centerScrollListener);
        // enable center post touching on item and item click listener
        DefaultChildSelectionListener.initCenterItemListener(new DefaultChildSelectionListener.OnCenterItemClickListener() {
            @Override
            public void onCenterItemClicked(@NonNull final RecyclerView recyclerView, @NonNull final CarouselLayoutManager carouselLayoutManager, @NonNull final View v) {
                // The clicked child's layout position indexes the captured slides, and that
                // slide's news_id is passed to NewsDetailActivity.
                int position = recyclerView.getChildLayoutPosition(v);
                Intent intent = new Intent(getContext(), NewsDetailActivity.class);
                intent.putExtra("id", slideBean.getSlide().get(position).getNews_id());
                getContext().startActivity(intent);
            }
        }, recyclerView, mCarouselLayoutManager);

    }

    private void initWaterfallLayout() {

        // 初始化 GridLayoutManager 对象
        _sGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvDiscount.setLayoutManager(_sGridLayoutManager);
        // The decoration is rebuilt on every call but added only on the first response; adding it
        // again would stack the spacing.
        decoration = new SpacesItemDecoration(40);
        // recycler view设置item之间的间隔
        if (isFirstTime){
            rvDiscount.addItemDecoration(decoration);
        }

        // A new adapter replaces the old one, so a refresh drops every page appended by
        // requestMore.
        dujiaAdapter = new DujiaDiscountAdapter(getContext(), bean);
        rvDiscount.setAdapter(dujiaAdapter);

        if (discountScrollListener != null) {
            rvDiscount.removeOnScrollListener(discountScrollListener);
        }
        discountScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling down by more than 50 pixels in one event hides the carousel section,
                // and scrolling up by more than 100 shows it. Example: dy = 60 hides it, dy = -60
                // does nothing and dy = -120 shows it.
                if (dy > 0 && Math.abs(dy) > 50) {//向下滚
                    hideInfiniteCycleAnimation();
                } else if (dy <= 0 && Math.abs(dy) > 100) {//向上滚
                    showInfiniteCycleAnimation();
                }
            }
        };
        rvDiscount.addOnScrollListener(discountScrollListener);

    }

    // RefreshLayout
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull-to-refresh resets the offset and fetches the first page again.
        initData();
        initRequest();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        requestMore();
        // Returning true keeps the load-more footer shown until requestMore's callbacks call
        // endLoadingMore.
        return true;
    }

    public void showInfiniteCycleAnimation() {
        // The section is made visible when the fade starts, so the rise from alpha 0 to 1 over one
        // second can be seen. The method also restores the title and scrolls the grid back to the
        // top.
        llSecondDiscount.animate()
                .alpha(1f)
                .setDuration(1000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        llSecondDiscount.setVisibility(View.VISIBLE);
                    }
                });
        tbMyInfo.setTbCenterTv("1688折扣通");
        rvDiscount.smoothScrollToPosition(0);
    }

    public void hideInfiniteCycleAnimation() {
        // Fades out over half a second and only then sets the section to GONE, so the grid takes
        // over its space after the fade.
        llSecondDiscount.animate()
                .alpha(0f)
                .setDuration(500)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        llSecondDiscount.setVisibility(View.GONE);
                    }
                });
    }


    private void showHintPopUp() {
        LayoutInflater inflater=(LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view=inflater.inflate(R.layout.hint_discount_activity,null);
        // The popup covers the full screen, sized from the system display metrics in pixels.
        int width= Resources.getSystem().getDisplayMetrics().widthPixels;
        int height = Resources.getSystem().getDisplayMetrics().heightPixels;

        window=new PopupWindow(view,width,height);
        TextView textView = view.findViewById(R.id.tv_i_know);
        textView.setOnClickListener(this);

        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setFocusable(false);
        window.setOutsideTouchable(false);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Dismissing the popup undoes the 0.4 dimming set when it was shown.
                backgroundAlpha(1f);
            }
        });
        // Showing the popup is posted to the progress-bar view, so it runs later on the UI thread
        // with that view as the anchor.
        rlProgressBar.post(new Runnable() {
            @Override
            public void run() {
                window.showAtLocation((View) getActivity().findViewById(R.id.rl_progress_bar), Gravity.CENTER,0,0);
                backgroundAlpha(0.4f);
            }
        });
    }

    /**
     * Changes the alpha of the whole activity window: 1 is fully opaque and 0.4 is the dimmed
     * state used while the popup is shown.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_i_know:
                // Writes the dHint_1 entry that initRequest reads before dismissing the popup; the
                // dismiss listener then restores the window alpha.
                CommonTools.setSharedInfo(getContext(),"discountHints","dHint_1", "0","df_hint1");
                window.dismiss();
                break;
        }
    }
}
