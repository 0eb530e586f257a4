/*
 * Shows a discount screen with a zooming horizontal carousel of slides above a two-column
 * staggered list of offers, both filled from one paged list request. onCreate binds the views and
 * sends the first request with offset 0; its response is stored in bean, from which the carousel
 * and list adapters are built. Pull-to-refresh resets offset and repeats that first request, while
 * load-more sends the current offset and appends the returned page to the existing list adapter.
 * Scrolling the list fades the second discount section out or back in, and a one-time hint popup
 * dims the screen until dismissed, which is remembered in shared preferences.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import com.quanevan.administrator1.quanevan.adapter.DiscountCarouselAdapter;
import com.quanevan.administrator1.quanevan.adapter.DujiaDiscountAdapter;
import com.quanevan.administrator1.quanevan.bean.DiscountBean;
import com.quanevan.administrator1.quanevan.bean.Login;
import com.quanevan.administrator1.quanevan.utils.HttpUtils;
import com.quanevan.administrator1.quanevan.utils.SpacesItemDecoration;
import com.quanevan.administrator1.quanevan.view.RefreshLayoutTheme;
import com.quanevan.administrator1.quanevan.view.TopBar;
import com.azoft.carousellayoutmanager.CarouselLayoutManager;
import com.azoft.carousellayoutmanager.CarouselZoomPostLayoutListener;
import com.azoft.carousellayoutmanager.CenterScrollListener;
import com.azoft.carousellayoutmanager.DefaultChildSelectionListener;
import com.google.gson.Gson;

import okhttp3.Call;

/**
 * Serves as its own refresh delegate and as the click listener for the hint popup's button.
 */
public class DiscountActivity extends AppCompatActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, View.OnClickListener {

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

    private DiscountCarouselAdapter dcadapter;
    private PopupWindow window;
    private DujiaDiscountAdapter dujiaAdapter;
    private SpacesItemDecoration decoration;
    /**
     * A single instance, so each carousel rebuild can remove it before adding it and the carousel
     * never holds two copies.
     */
    private final CenterScrollListener centerScrollListener = new CenterScrollListener();
    /**
     * Kept so a rebuilt waterfall can detach the previous listener before attaching a new one.
     */
    private RecyclerView.OnScrollListener waterfallScrollListener;

    /**
     * Counts list items loaded so far and is sent as the offset parameter; it grows by each
     * successful page's msg size and returns to 0 on refresh.
     */
    private int offset; //listview当前位置
    private int disy;
    private DiscountBean bean;
    private StaggeredGridLayoutManager _sGridLayoutManager;

    /**
     * Stays true until the item decoration is first added. It keeps the decoration from being
     * added again on refresh.
     */
    private boolean isFirstTime = true;
    private boolean isFirstTimeScroll = true;
    private String hint1;
    /**
     * Read once when the activity is created; the gift link branches on its applicant flag.
     */
    private Login login = Myapplication.getLogin();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount);
        ButterKnife.bind(this);
        tbMyInfo.setTbLeftIv(R.mipmap.fanhui, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tbMyInfo.setTbCenterTv("1688折扣通");

        // initData must run before initRequest, because the request sends offset as its parameter.
        initData();
        initRequest();

        bgaDiscount.setDelegate(this);
        RefreshLayoutTheme.getRefreshLayoutTheme(this, bgaDiscount);

        // The hint shows while the dHint_1 key is absent, because the "none" default then applies;
        // the hint's button stores a value under that key, so the hint is skipped on later
        // launches.
        SharedPreferences sp = getSharedPreferences("discountHints", MODE_PRIVATE);
        hint1 = sp.getString("dHint_1", "none");
        if (hint1.equals("none")) {
            showHintPopUp();
        }

        tvLuxGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An applicant flag of "0" opens WelfareActivity; any other value opens
                // ActivitiesActivity.
                if (!login.getIs_applicant().equals("0")) {
                    Intent intent = new Intent(DiscountActivity.this, ActivitiesActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(DiscountActivity.this, WelfareActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    private void initData() {
        offset = 0;
    }

    private void initRequest() {
        HttpUtils httpUtils = new HttpUtils("http://discount-api.example/index.php/Home/discount/discountList") {
            @Override
            public void onError(Call call, Exception e, int id) {
                rlProgressBar.setVisibility(View.GONE);
                bgaDiscount.endRefreshing();
                Toast.makeText(DiscountActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                // Hidden on any response, including a failed status, and on a network error.
                rlProgressBar.setVisibility(View.GONE);
                // bean is the field that initInfiniteCycle and initWaterfallLayout read, so it has
                // to be assigned before either one runs.
                bean = new Gson().fromJson(response, DiscountBean.class);
                bgaDiscount.endRefreshing();
                // Only status 1 carries data. The carousel is built only when its slide list is
                // non-empty, so an empty slide list leaves it unset. The waterfall is also built
                // once when empty, so load-more has an adapter.
                if (bean.getStatus() == 1) {
                    // With offset 0 and a page of 10 items, offset becomes 10, which the next
                    // load-more sends.
                    offset = offset + bean.getMsg().size();

                    if (bean.getSlide().size() > 0) {
                        initInfiniteCycle();
                    }
                    if (bean.getMsg().size() > 0 || dujiaAdapter == null) {
                        initWaterfallLayout();
                    }
                } else {
                    Toast.makeText(DiscountActivity.this, "暂无折扣信息", Toast.LENGTH_SHORT).show();
                }
            }
        };
        // The value is taken when the request is built, so a refresh always asks from 0 after
        // initData.
        httpUtils.addParam("offset", Integer.toString(offset));
        httpUtils.clicent();
    }

    private void requestMore() {
        HttpUtils httpUtils = new HttpUtils("http://discount-api.example/index.php/Home/discount/discountList") {
            @Override
            public void onError(Call call, Exception e, int id) {
                bgaDiscount.endLoadingMore();
                Toast.makeText(DiscountActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                // The page goes into a local beanM, not bean, so bean still holds the first page
                // that the carousel and the adapters were built from.
                bgaDiscount.endLoadingMore();
                DiscountBean beanM = new Gson().fromJson(response, DiscountBean.class);
                if (beanM.getStatus() == 1) {
                    // Example: offset 10 plus a page of 6 gives 16; an empty page leaves it
                    // unchanged and only shows the no-more toast.
                    offset = offset + beanM.getMsg().size();

                    if (beanM.getMsg().size() > 0) {
                        dujiaAdapter.addBean(beanM);
                    } else {
                        Toast.makeText(DiscountActivity.this, "没有更多信息啦~", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(DiscountActivity.this, "暂无折扣信息", Toast.LENGTH_SHORT).show();
                }
            }
        };
        httpUtils.addParam("offset", Integer.toString(offset));
        httpUtils.clicent();
    }

    private void initInfiniteCycle() {
        dcadapter = new DiscountCarouselAdapter(this, bean);
        // Captured so the click listener resolves positions against the slide list this carousel
        // was built from, even after a refresh replaces bean.
        final DiscountBean slideBean = bean;
        final CarouselLayoutManager layoutManger = new CarouselLayoutManager(CarouselLayoutManager.HORIZONTAL, true);
        layoutManger.setPostLayoutListener(new CarouselZoomPostLayoutListener());
        // The layout manager is built in circular mode with at most two items visible, and the
        // post-layout listener scales items around the centre.
        layoutManger.setMaxVisibleItems(2);
        recyclerView.setLayoutManager(layoutManger);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(dcadapter);
        recyclerView.removeOnScrollListener(centerScrollListener);
        recyclerView.addOnScrollListener(centerScrollListener);

        DefaultChildSelectionListener.initCenterItemListener(new DefaultChildSelectionListener.OnCenterItemClickListener() {
            @Override
            public void onCenterItemClicked(@NonNull final RecyclerView recyclerView, @NonNull final CarouselLayoutManager carouselLayoutManager, @NonNull final View v) {
                // The child's layout position indexes the slide list directly, giving the news id
                // passed to the detail screen.
                final int position = recyclerView.getChildLayoutPosition(v);
                Intent intent = new Intent(DiscountActivity.this, NewsDetailActivity.class);
                intent.putExtra("id", slideBean.getSlide().get(position).getNews_id());
                startActivity(intent);
            }
        }, recyclerView, layoutManger);
    }

    private void initWaterfallLayout() {
        _sGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvDiscount.setLayoutManager(_sGridLayoutManager);
        // A decoration object is created on every build, but the isFirstTime check adds only the
        // first one, so spacing does not stack across refreshes.
        decoration = new SpacesItemDecoration(40);
        if (isFirstTime) {
            rvDiscount.addItemDecoration(decoration);
            isFirstTime = false;
        }
        // Each build replaces the adapter with a new one over the current bean, discarding any
        // pages appended by load-more.
        dujiaAdapter = new DujiaDiscountAdapter(this, bean);
        rvDiscount.setAdapter(dujiaAdapter);

        if (waterfallScrollListener != null) {
            rvDiscount.removeOnScrollListener(waterfallScrollListener);
        }
        waterfallScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //滑动停止
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Log.v("---------------->:", "" + disy);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //向上
                if (dy > 0 && Math.abs(dy) > 50) {
                    hideInfiniteCycleAnimation();
                } else if (dy <= 0 && Math.abs(dy) > 100) {
                    showInfiniteCycleAnimation();
                }
            }
        };
        rvDiscount.addOnScrollListener(waterfallScrollListener);
    }

    /**
     * Restarts paging from the first page: offset goes to 0, and a successful response rebuilds
     * both the carousel and the list.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        initData();
        initRequest();
    }

    /**
     * Returning true keeps the load-more state active until a requestMore callback calls
     * endLoadingMore.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        requestMore();
        return true;
    }

    public void showInfiniteCycleAnimation() {

        // Fades the section in over 1000 ms; visibility is set at animation start so the fade can
        // be seen from a GONE state. The title is reset and the list scrolls back to the top.
        llSecondDiscount.animate()
                .alpha(1)
                .setDuration(1000)
                .setListener(new AnimatorListenerAdapter() { //动画监听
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

        // Fades out over 500 ms and sets GONE only at the end, so the section collapses from the
        // layout after it has faded.
        llSecondDiscount.animate()
                .alpha(0)
                .setDuration(500)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        llSecondDiscount.setVisibility(View.GONE);
                    }
                });
    }

    //hint popup window

    private void showHintPopUp() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.hint_discount_activity, null);


        // The popup is sized to the full display from the system metrics so it covers the whole
        // screen.
        int width = Resources.getSystem().getDisplayMetrics().widthPixels;
        int height = Resources.getSystem().getDisplayMetrics().heightPixels;
        window = new PopupWindow(contentView, width, height);

        TextView tvIknow = contentView.findViewById(R.id.tv_i_know);
        tvIknow.setOnClickListener(this);

        window.setBackgroundDrawable(new ColorDrawable(0));
        //Popup里如果有Edittext的话要用window.setFocusable(true);这样才可以拿到焦点，从而获取用户的输入
        window.setFocusable(false);
        window.setOutsideTouchable(false);

        //这里设置透明度变化
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });

        // Showing is deferred with post instead of done inline in onCreate, because showAtLocation
        // needs an anchor view whose window is already attached. Once shown, the window behind is
        // dimmed to 0.4, and the dismiss listener sets it back to 1.0.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                window.showAtLocation((View) findViewById(R.id.rl_progress_bar),
                        Gravity.CENTER, 0, 0);
                backgroundAlpha(0.4f);

            }
        });

    }

    /**
     * Changes the alpha of the whole activity window, where 1.0 is fully opaque.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_i_know:

                SharedPreferences sp = getSharedPreferences("discountHints", MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                // Any stored value other than "none" stops the hint on later launches; commit
                // writes synchronously before the popup closes.
                editor.putString("dHint_1", "d_hint1");
                editor.commit();
                window.dismiss();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses a hint that is still showing, so the popup does not outlive the activity's
        // window.
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
        super.onDestroy();
    }


}
