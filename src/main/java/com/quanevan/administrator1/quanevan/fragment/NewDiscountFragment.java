/*
 * Shows a discount web page inside a WebView, with a top bar and a loading overlay, and passes it
 * the device's coarse location. onCreateView binds the views, sets the title and a refresh button,
 * then calls webViewInit, which configures the WebView, loads the page and installs a
 * page-finished handler and a JavaScript bridge. The refresh button and the page-finished handler
 * both read the last network location. When permission is granted and a fix exists, they set
 * longitude and latitude variables in the page and then call its pageRefresh function.
 * onDestroyView removes the location listener that the refresh button registers.
 */
package com.quanevan.administrator1.quanevan.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.activity.CouponViewActivity;
import com.quanevan.administrator1.quanevan.comm.BaseFragment;
import com.quanevan.administrator1.quanevan.view.TopBar;

import java.util.Map;

/**
 * 新的全部折扣fragment
 */

public class NewDiscountFragment extends BaseFragment {

    @Bind(R.id.wb_discount)
    WebView discount_wb;

    /**
     * These become the lat and lng query values of the first page load. Neither is reassigned in
     * this class, so real coordinates reach the page only through the injected script.
     */
    private String strLatitude = "(null)";
    private String strLongitude = "(null)";
    private boolean isFirstLoad;

    @Bind(R.id.rl_progress_bar)
    RelativeLayout rlProgressBar;
    @Bind(R.id.tb_my_info)
    TopBar tbMyInfo;

    WebView tmp_wb;

    // GPS
    private LocationManager locationManager;
    private LocationListener locationListener;
    /**
     * Holds the last coordinates read from getLastKnownLocation. Each refresh or page finish that
     * finds a fix overwrites them, and they are used only to build the injected script.
     */
    private Double longitude;
    private Double latitude;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come before tbMyInfo and discount_wb are used below, because those fields
        // stay null until then.
        ButterKnife.bind(this, v);
        isFirstLoad = true;
        tbMyInfo.setTbCenterTv("示例折扣通");

        // GPS定位服务
        locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // Every callback is empty, so updates delivered here are dropped; coordinates are read
        // with getLastKnownLocation instead.
        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };

        tbMyInfo.setTbRightTv("刷新", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String refreshJsMethod = null;
                // 检查gps访问权限
                if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getContext(), "开启定位服务，查看您身边的折扣", Toast.LENGTH_SHORT).show();
                    discount_wb.loadUrl("javascript:pageRefresh();");
                } else {
                    // Requests network-provider updates at least 10 ms and 100 m apart, and each
                    // tap passes the same listener object, which onDestroyView removes.
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 10, 100, locationListener);
                    Location lacation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    if (lacation == null) {
                        Toast.makeText(getContext(), "开启定位服务，查看您身边的折扣", Toast.LENGTH_SHORT).show();
                        discount_wb.loadUrl("javascript:pageRefresh();");
                    } else {
                        longitude = lacation.getLongitude();
                        latitude = lacation.getLatitude();

                        // For a fix at longitude 116.4 and latitude 39.9 this builds
                        // javascript:longitude=116.4;latitude=39.9;pageRefresh(); so the two page
                        // variables are set before the refresh runs.
                        refreshJsMethod = "javascript:" +
                                "longitude=" + String.valueOf(longitude) +
                                ";" +
                                "latitude=" + String.valueOf(latitude) +
                                ";pageRefresh();";

                        discount_wb.loadUrl(refreshJsMethod);
                    }
                }
            }
        });

        webViewInit();
        isFirstLoad = false;
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops any network updates the refresh button requested, so the listener is not kept past
        // the view.
        if (locationManager != null && locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.discount_new;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initListener() {

    }

    private void webViewInit() {
        discount_wb.getSettings().setJavaScriptEnabled(true);
        discount_wb.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        discount_wb.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//设置 缓存模式
        discount_wb.getSettings().setAppCacheEnabled(true);
        discount_wb.getSettings().setUseWideViewPort(true);
        discount_wb.getSettings().setDomStorageEnabled(true);

        // With the initial field values, the query becomes ?lat=(null)&lng=(null).
        String url = "http://www.discount-site.example/mobile/" + "?lat=" + strLatitude + "&lng=" + strLongitude;
        discount_wb.loadUrl(url);
        discount_wb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                rlProgressBar.setVisibility(View.GONE);
                super.onPageFinished(view, url);

                String refreshJsMethod = null;
                // 检查gps访问权限
                if (getContext() == null || ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                // Unlike the refresh button, this path requests no updates, so it only succeeds if
                // the system already holds a fix.
                Location lacation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (lacation == null) {
                    return;
                } else {
                    longitude = lacation.getLongitude();
                    latitude = lacation.getLatitude();

                    refreshJsMethod = "javascript:" +
                            "longitude=" + String.valueOf(longitude) +
                            ";" +
                            "latitude=" + String.valueOf(latitude) +
                            ";pageRefresh();";

                    discount_wb.loadUrl(refreshJsMethod);
                }
            }
        });

        // Page scripts call goToCoupons through the object name openPromoLink.
        discount_wb.addJavascriptInterface(new JsToNative(), "openPromoLink");
    }

    /**
     * js to native
     */
    private class JsToNative {

        /**
         * 优惠券ID
         *
         * @param couponId
         */
        @JavascriptInterface
        public void goToCoupons(String couponId) {
            // Opens the coupon screen, passing the id from JavaScript unchanged under the extra
            // key coupon_id.
            Intent intent = new Intent(getContext(), CouponViewActivity.class);
            intent.putExtra("coupon_id", couponId);
            startActivity(intent);
        }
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
