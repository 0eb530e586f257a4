/*
 * Shows a fixed property website in a WebView with a loading overlay over it. onCreateView takes
 * its view from the base class and binds the two views. It then calls webViewInit, which enables
 * JavaScript, starts loading the site and hides the overlay once a page finishes.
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

import java.util.Map;

/**
 * 留学房产
 */

public class PropertyFragment extends BaseFragment {

    @Bind(R.id.wb_ozhome)
    WebView ozhome_wb;

    @Bind(R.id.rl_progress_bar)
    RelativeLayout rlProgressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, v);

        // Must follow binding, because webViewInit uses ozhome_wb and rlProgressBar.
        webViewInit();

        return v;
    }


    @Override
    public int getLayoutId() {
        // The layout must contain wb_ozhome and rl_progress_bar, because the view binder requires
        // both.
        return R.layout.fragment_property;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initListener() {

    }

    private void webViewInit() {
        ozhome_wb.getSettings().setJavaScriptEnabled(true);
        ozhome_wb.loadUrl("http://www.property-site.example/zh-cn/");
        ozhome_wb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The overlay is hidden on the first finished page and stays hidden for later
                // pages.
                rlProgressBar.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }
        });
    }

    @Override
    protected String getUrl() {
        return null;
    }

    @Override
    protected Map<String, String> getParams() {
        return null;
    }

    @Override
    protected void initData(String content) {

    }
}
