/*
 * Shows a page in a WebView inside the fragment's layout, with a progress overlay that stays
 * visible until the page finishes loading. onCreateView takes the view built by the base class,
 * binds the annotated fields, sets the top bar text and then starts the page load. Most base-class
 * hooks are left empty here.
 */
package com.quanevan.administrator1.quanevan.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.comm.BaseFragment;
import com.quanevan.administrator1.quanevan.view.TopBar;

import java.util.Map;

public class CouponViewFragment extends BaseFragment {
    @Bind(R.id.wb_coupon)
    WebView coupon_wb;

    @Bind(R.id.rl_progress_bar)
    RelativeLayout rlProgressBar;

    @Bind(R.id.tb_my_info)
    TopBar tbMyInfo;

    /**
     * Read once in webViewInit and added to the page address as a query value, so changing it
     * after onCreateView does not affect the loaded page.
     */
    protected String coupon_id;


    @Override
    protected String getUrl() {
        return null;
    }

    @Override
    protected Map<String, String> getParams() {
        return null;
    }

    @Override
    protected void initData(String state) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.coupon_view;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Must come before the lines below, because tbMyInfo, coupon_wb and rlProgressBar stay
        // null until bind runs.
        ButterKnife.bind(this,view);

        tbMyInfo.setTbCenterTv("coupon.......");
        webViewInit();
        return view;
    }

    protected void webViewInit() {
        // Turned on before loadUrl so scripts on the first page can run.
        coupon_wb.getSettings().setJavaScriptEnabled(true);
        coupon_wb.loadUrl("http://www.coupons-site.example/coupon-page/?coupon_id="+coupon_id);
        coupon_wb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {

                // Hides the overlay once loading ends; until then the page stays behind it.
                rlProgressBar.setVisibility(View.GONE);

                super.onPageFinished(view, url);
            }
        });

    }




}
