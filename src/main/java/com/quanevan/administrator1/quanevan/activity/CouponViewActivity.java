/*
 * Shows a promotion web page for one coupon in a WebView and lets the user collect that coupon
 * from the server, then reports the outcome in a popup. onCreate reads "coupon_id", links the top
 * bar to the coupon list screen, hides the collect image and starts the page load. When the page
 * finishes, the progress overlay is hidden and the image is shown. A click on the image posts the
 * device id with the coupon id, and the response fills the shared popup fields that showPopup
 * reads. Page script can open a news item through a bridge object.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.utils.HttpUtils;
import com.quanevan.administrator1.quanevan.view.TopBar;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.Call;

/**
 * @desc: Coupon view.
 *        User could see discount activity  on the web;
 */
public class CouponViewActivity extends AppCompatActivity{

    // Coupon id;
    protected String coupon_id;
    // Popup window
    private PopupWindow window;
    // Pop up window content
    protected String popUpTitle, popUpMsg; protected int popUpImgSrc;

    protected Activity activity; protected Context context;


    WebView coupon_wb;

    @Bind(R.id.iv_activity_release)
    ImageView btnImg;
    @Bind(R.id.tb_my_info)
    TopBar tbMyInfo;
    @Bind(R.id.rl_progress_bar)
    RelativeLayout rlProgressBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coupon_view);

        coupon_id = getIntent().getExtras().getString("coupon_id");
        // Views are found with findViewById here rather than through ButterKnife.bind, which this
        // activity does not call.
        coupon_wb = (WebView) findViewById(R.id.wb_coupon);
        tbMyInfo = (TopBar) findViewById(R.id.tb_my_info);

        tbMyInfo.setTbCenterTv("1688折扣券");
        tbMyInfo.setTbRightTv("我的券包", new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), myCouponsViewActivity.class);
                startActivity(intent);
            }
        });

        btnImg = (ImageView) findViewById(R.id.iv_activity_release);
        // The image starts invisible, so it takes no clicks until onPageFinished makes it visible.
        btnImg.setVisibility(View.INVISIBLE);

        // collect coupon from server
        btnImg.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                collectCoupon();
            }
        });

        // user load interface for the first time
        webViewInit();
    }

    @Override
    protected void onDestroy() {
       super.onDestroy();
    }

    /**
     * @desc:
     *      collect coupon from the server.
     *      After collected, get message from server;
     *      and pop up the message through a PopupWindow;
     */
    protected void collectCoupon() {
        // get unique app id
        String app_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        // collect coupon
        HttpUtils httpUtils = new HttpUtils("http://api.example/index.php/" + "home/discount/CollectDiscountCoupon") {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                // The response must be a JSON object with "msg" and "status" members, or the parse
                // or the get calls fail inside this callback.
                JsonParser jsonParser = new JsonParser();
                // Analyse coupon status
                JsonObject status = (JsonObject) jsonParser.parse(response);
                popUpMsg = status.get("msg").getAsString();

                // getAsCharacter takes the first character of the status string, so "2" selects
                // the failure title and delete image, while "1" or any other leading character
                // selects the success ones.
                if(status.get("status").getAsCharacter() == '2') {
                    // If the coupon has already been collected
                    popUpTitle = "领券失败";
                    popUpImgSrc = R.drawable.delete_coupon;
                }
                else {
                    // collect coupon successfully
                    // pop up a showing window
                    popUpTitle = "领券成功";
                    popUpImgSrc = R.drawable.collect_coupon;
                }
                // The three popup fields are set before this call because showPopup reads them
                // instead of taking arguments.
                showPopup();
            }
        };
        // The device's Android ID is sent as "uid" alongside the coupon id as "cid", and both are
        // added before clicent() is invoked.
        httpUtils.addParam("uid", app_id);
        httpUtils.addParam("cid", coupon_id);

        httpUtils.clicent();
    }

    /**
     * @desc: pop up a window showing the coupon status
     *          return status: code
     *              2:   error/fail  /   other codes: success
     ****/
    protected void showPopup() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.coupon_action_pop_up, null);

        // create PopUp window
        window = new PopupWindow(view, (int)this.getResources().getDimension(R.dimen.dimen_400_dip),
                (int)this.getResources().getDimension(R.dimen.dimen_599_dip));
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The popup is not focusable but accepts outside touches, which the interceptor below
        // turns into a dismiss.
        window.setFocusable(false);
        window.setOutsideTouchable(true);
        window.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_OUTSIDE)
                {
                    // Returning true consumes the outside touch; every other event returns false
                    // and goes on to the popup's own views.
                    window.dismiss();
                    return true;
                }

                return false;
            }
        });

        // show content: get views
        TextView title = view.findViewById(R.id.tv_coupon_popup_title);
        TextView msg = view.findViewById(R.id.tv_coupon_popup_message);
        // setup content
        title.setText(popUpTitle);
        msg.setText(popUpMsg);
        // setup img
        ImageView img = view.findViewById(R.id.iv_coupon_popup_img);
        img.setImageResource(popUpImgSrc);

        // close button
        ImageView close = view.findViewById(R.id.iv_coupon_popup_close);
        // Both close controls call dismiss on the window field, which each showPopup call
        // replaces, so they act on the most recently created popup.
        close.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        // close button
        final Button closeBtn = view.findViewById(R.id.btn_coupon_close);
        closeBtn.setText("前往券包");
        closeBtn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Dismissing first runs the dismiss listener, which restores full opacity before
                // the coupon list screen may be started.
                window.dismiss();
                if(closeBtn.getText() == "前往券包") {
                    Intent intent = new Intent(getApplicationContext(), myCouponsViewActivity.class);
                    startActivity(intent);
                }
            }
        });

        // Every dismiss of this popup passes through this listener, so the dimming applied after
        // showAtLocation is undone on each close.
        window.setOnDismissListener(new PopupWindow.OnDismissListener()
        {

            @Override
            public void onDismiss()
            {
                backgroundAlpha(1f);
            }
        });

        // showAtLocation uses the given view only to reach its window, and it centres the popup
        // there with zero offsets.
        window.showAtLocation((View) findViewById(R.id.rl_progress_bar),
                Gravity.CENTER,0,0);
        backgroundAlpha(0.5f);
    }

    /**
     * Changes the alpha of the activity's own window attributes, so it fades the whole screen
     * behind the popup but not the popup, which has its own window.
     */
    public void backgroundAlpha(float bgAlpha)
    {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;  //0.0 全透明~1.0 全不透明
        getWindow().setAttributes(lp);
    }

    /**
     * @desc: init web view to load web site
     */
    protected void webViewInit() {
        coupon_wb.getSettings().setJavaScriptEnabled(true);
        coupon_wb.loadUrl("http://www.coupons.example/coupon/?coupon_id=" + coupon_id);
        // The bridge object is exposed to page script under the name "openPromoNews", so the page
        // calls openPromoNews.openNews(id).
        coupon_wb.addJavascriptInterface(new JsToNative(), "openPromoNews");
        coupon_wb.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url){
                // onPageFinished may run more than once, for example on redirects, and each run
                // simply applies the same visibility again.
                findViewById(R.id.rl_progress_bar).setVisibility(View.GONE);
                btnImg.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * JS call app method：open a news according to the given id;
     * Pass parameters from JS to native method with @JavascriptInterface
     */
    private class JsToNative {
        @JavascriptInterface
        public void openNews(String id) {
            Intent intent = new Intent(CouponViewActivity.this, NewsDetailActivity.class);
            intent.putExtra("id", id);
            startActivity(intent);
        }
    }
}
