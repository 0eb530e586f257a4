/*
 * Shows one business listing fetched by the id in the launching intent. HttpUtils sends the
 * request, Gson parses the JSON reply into the bean, and only a reply with status 200 fills the
 * views and asks the map fragment for its map. When the map is ready, the listing's address is
 * geocoded off the UI thread, and the point is marked on the map and kept for the locate button.
 * The activity is itself the click listener for the share pop-up and the phone/SMS pop-up, and
 * handlers that read the bean first check that it has arrived.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.google.GooglePlus;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.quanevan.administrator1.quanevan.Myapplication;
import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.bean.BusinessDetailsBean;
import com.quanevan.administrator1.quanevan.bean.Login;
import com.quanevan.administrator1.quanevan.utils.CommonTools;
import com.quanevan.administrator1.quanevan.utils.HttpUtils;
import com.quanevan.administrator1.quanevan.utils.ShareAndCollection;
import com.quanevan.administrator1.quanevan.view.AlwaysMarqueeTextView;
import com.quanevan.administrator1.quanevan.view.TopBar;
import com.bumptech.glide.Glide;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * The Activity showing the details page of a business listing
 */
public class BusinessDetailsActivity extends AppCompatActivity implements OnMapReadyCallback, View.OnClickListener {

    @Bind(R.id.tb_business_detail)
    TopBar tbBusinessDetail;
    @Bind(R.id.vp_business_details)
    BGABanner vpBusinessDetails;
    @Bind(R.id.tv_business_detail_title)
    AlwaysMarqueeTextView tvBusinessDetailTitle;
    @Bind(R.id.tv_business_details_lodetime)
    TextView tvBusinessDetailsLodetime;
    @Bind(R.id.tv_business_detail_mode)
    TextView tvBusinessDetailMode;
    @Bind(R.id.tv_business_detail_source)
    TextView tvBusinessDetailSource;
    @Bind(R.id.ll_item_life_other)
    LinearLayout llItemLifeOther;
    @Bind(R.id.tv_business_detail_context)
    TextView tvBusinessDetailContext;
    @Bind(R.id.civ_business_detail_nickname)
    CircleImageView civBusinessDetailNickname;
    @Bind(R.id.tv_business_detail_nickname)
    AlwaysMarqueeTextView tvBusinessDetailNickname;
    @Bind(R.id.civ_business_detail_phone)
    CircleImageView civBusinessDetailPhone;
    @Bind(R.id.tv_business_detail_phone)
    AlwaysMarqueeTextView tvBusinessDetailPhone;
    @Bind(R.id.civ_business_detail_msg)
    CircleImageView civBusinessDetailMsg;
    @Bind(R.id.tv_business_detail_msg)
    AlwaysMarqueeTextView tvBusinessDetailMsg;
    @Bind(R.id.civ_business_detail_weixin)
    CircleImageView civBusinessDetailWeixin;
    @Bind(R.id.tv_business_detail_weixin)
    AlwaysMarqueeTextView tvBusinessDetailWeixin;
    @Bind(R.id.bt_life_other)
    Button btLifeOther;
    @Bind(R.id.tv_business_price)
    TextView tvBusinessPrice;
    @Bind(R.id.bt_jubao)
    Button btJubao;
    @Bind(R.id.bt_dingwei)
    Button btDingwei;
    @Bind(R.id.tv_view_num)
    TextView tvViewNum;
    @Bind(R.id.ll_phone_call)
    LinearLayout llPhoneCall;

    /**
     * Found in onCreate; setData later asks it for the map, so the lookup must happen before the
     * reply is handled.
     */
    private SupportMapFragment mapFragment;

    /**
     * Null until a reply with status 200 is parsed; click handlers test it to tell whether the
     * page has loaded.
     */
    private BusinessDetailsBean bean;
    /**
     * Share pop-up, rebuilt on every tap of the top bar's share icon.
     */
    private PopupWindow popWindow;

    /**
     * Business id from the intent extra; it is sent with the detail request and used as
     * Business_ID in every Flurry event here.
     */
    String id;                //ID

    /**
     * Read once when the activity is built, so the collect action does not see a login made while
     * this screen stays open.
     */
    private Login login = Myapplication.getLogin();
    private ShareAndCollection sac;
    /**
     * Any non-null value from the intent marks the listing as collected. That switches the pop-up
     * item to its cancel form and the request to the cancel endpoint.
     */
    private String isCollected;
    private String google_map;
    /**
     * Last point found by geocoding; it is set together with geoLatitude and geoLongitude.
     */
    private LatLng sydney;
    /**
     * Boxed and null until geocoding succeeds; the locate button passes them to the map screen as
     * they are.
     */
    private Double geoLatitude;
    private Double geoLongitude;
    /**
     * Phone/SMS pop-up. onClick dismisses it after each of its three items, and those items exist
     * only in its layout.
     */
    private PopupWindow window;
    /**
     * Request code given to the phone-call helper; onRequestPermissionsResult matches it to retry
     * the call.
     */
    private static final int REQUEST = 112;

    /**
     * The order matters: layout, binding, top bar, map fragment lookup, then the intent extras.
     * The extras must be read before initData, because the request sends id.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_details);
        // Binding must follow setContentView, since the binder requires every bound id to be
        // present in the inflated layout.
        ButterKnife.bind(this);
        // The left icon closes the screen, and the right icon opens the share pop-up.
        tbBusinessDetail.setTbLeftIv(R.mipmap.fanhui, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tbBusinessDetail.setTbRightIv(R.mipmap.share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopWindow();
            }
        });

        tbBusinessDetail.setTbCenterTv("详细信息");


        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);

        //Receive the business id
        id = getIntent().getStringExtra("id");
        //Flurry embedded SDK call
        Map<String, String> articalParams = new HashMap<String, String>();
        articalParams.put("Business_ID", id);
        // Passing true makes this a timed event; onDestroy ends it.
        FlurryAgent.logEvent("Business_Detail", articalParams, true);
        //Receive collection parameters
        if (getIntent().getStringExtra("isCollected") != null) {
            isCollected = getIntent().getStringExtra("isCollected");
        }

        // Starts the asynchronous fetch; the views keep their layout defaults until the reply is
        // handled.
        initData();

        btLifeOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the reply arrives, a tap only shows a toast instead of opening the
                // comments.
                if (bean != null) {
                    Intent intent = new Intent(BusinessDetailsActivity.this,
                            CommentListActivity.class);
                    // The comment list gets the business id, the type key "busid" and the three
                    // endpoints for listing, posting and replying to comments.
                    intent.putExtra("id", bean.getInfo().getBusid());
                    intent.putExtra("type", "busid");
                    intent.putExtra("url", "http://backend.example/index.php/Home/Business/comment_lst");
                    intent.putExtra("send", "http://backend.example/index.php/Home/Business/comment_business");
                    intent.putExtra("reply", "http://backend.example/index.php/Home/Business/reply_comment");
                    startActivity(intent);
                } else {
                    Toast.makeText(BusinessDetailsActivity.this, "请稍等片刻", Toast.LENGTH_SHORT)
                            .show();
                }

            }
        });
        btDingwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean == null) {
                    Toast.makeText(BusinessDetailsActivity.this, "请稍等片刻", Toast.LENGTH_SHORT).show();
                } else if (bean.getAddress().getFormatted_address().length() > 0) {
                    Intent intent = new Intent(BusinessDetailsActivity.this, MapLocationActivity.class);
                    intent.putExtra("latitude", geoLatitude);
                    intent.putExtra("longitude", geoLongitude);
                    startActivity(intent);
                } else {
                    Toast.makeText(BusinessDetailsActivity.this, "该用户没有上传地址信息", Toast.LENGTH_SHORT).show();
                }
            }
        });
        llPhoneCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped view serves as the anchor for showing the pop-up.
                showPhoneAndSMSPopUp(v);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends all three timed events; the call and SMS events are only started when those pop-up
        // items are tapped.
        FlurryAgent.endTimedEvent("Business_Detail");
        FlurryAgent.endTimedEvent("Business_Detail_Call");
        FlurryAgent.endTimedEvent("Business_Detail_SMS");
    }

    private void initData() {
        // onError only shows a toast and leaves bean null, so the page stays in its not-yet-loaded
        // state and its buttons keep showing the wait toast.
        HttpUtils httpUtils = new HttpUtils("http://backend.example/index.php/Home/Business/business_detail") {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(BusinessDetailsActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                BusinessDetailsBean parsed = new Gson().fromJson(response, BusinessDetailsBean.class);
                // A reply with any other status is dropped in the same way, so setData only ever
                // sees a successfully parsed bean.
                if (parsed.getStatus() == 200) {
                    // bean must be assigned before setData, because setData and the map callback
                    // read the field and not a parameter.
                    bean = parsed;
                    setData();
                }
            }
        };
        //Request Network
        httpUtils.addParam("businessID", id);
        // Login is read fresh here, unlike the login field. A guest sends only the business id,
        // while a logged-in user adds the user id and token.
        if (Myapplication.getLogin() != null){
            httpUtils.addParam("userid", Myapplication.getLogin().UserId).addParams("token", Myapplication.getLogin().token);
        }
        // Sends the request with the params added above, so every param must be added before this
        // call.
        httpUtils.clicent();
    }

    private void setData() {
        List<View> views = new ArrayList<>();

        // Each image URL becomes one center-cropped ImageView loaded by Glide and one banner page;
        // an empty list gives a banner with no pages.
        for (int i = 0; i < bean.getInfo().getImgs().size(); i++) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(this).load(bean.getInfo().getImgs().get(i)).into(imageView);
            views.add(imageView);
        }
        vpBusinessDetails.setData(views);


        tvBusinessDetailMode.setText(bean.getInfo().getProfession());
        tvBusinessDetailSource.setText(bean.getInfo().getSource());
        // The raw last-edit value goes through Myapplication.getTime before display.
        String changdTime = Myapplication.getTime(bean.getInfo().getLast_edit_time());
        tvBusinessDetailsLodetime.setText(changdTime);


        tvBusinessDetailNickname.setText(bean.getInfo().getLinkman());
        tvBusinessDetailPhone.setText(bean.getInfo().getPhone());
        // Null, empty and the literal "NIL" all count as no email and show the placeholder text.
        if (bean.getInfo().getEmail() != null && !bean.getInfo().getEmail().equals("") && !bean.getInfo().getEmail().equals("NIL")) {
            tvBusinessDetailMsg.setText(bean.getInfo().getEmail());
        }else{
            tvBusinessDetailMsg.setText("暂未提供Email");
        }
        // The detail is HTML, so it is rendered instead of shown as markup.
        tvBusinessDetailContext.setText(Html.fromHtml(bean.getInfo().getDetail()));

        Resources resources = getResources();
        int dimentionPixelSize = 0;
        // The title's right margin grows with the image count. For example, 5 images give
        // dimen_150_dip, 8 give 170, 9 give 190, and 10 or more give 230.
        if (views.size() > 9) {
            dimentionPixelSize = resources.getDimensionPixelSize(R.dimen.dimen_230_dip);
        } else if (views.size() == 9) {
            dimentionPixelSize = resources.getDimensionPixelSize(R.dimen.dimen_190_dip);
        } else if (views.size() == 8) {
            dimentionPixelSize = resources.getDimensionPixelSize(R.dimen.dimen_170_dip);
        } else {
            dimentionPixelSize = resources.getDimensionPixelSize(R.dimen.dimen_150_dip);
        }
        // The cast holds only while the title sits in a RelativeLayout in the layout.
        RelativeLayout.LayoutParams marqueeTextViewParams = (RelativeLayout.LayoutParams) tvBusinessDetailTitle.getLayoutParams();
        marqueeTextViewParams.setMargins(0, 0, dimentionPixelSize, 0);
        tvBusinessDetailTitle.setLayoutParams(marqueeTextViewParams);

        tvBusinessDetailTitle.setText(bean.getInfo().getTitle());
        // For example, "1200" shows as $1200, while null, empty or "0" shows the fixed placeholder
        // label.
        if (bean.getInfo().getPrice() != null && !bean.getInfo().getPrice().equals("0") && !bean.getInfo().getPrice().equals("")) {
            tvBusinessPrice.setText("$" + bean.getInfo().getPrice());
        } else {
            tvBusinessPrice.setText("面议");
        }
        // Same test as the email: null, empty or "NIL" shows the placeholder.
        if (bean.getInfo().getWeixin() != null && !bean.getInfo().getWeixin().equals("") && !bean.getInfo().getWeixin().equals("NIL")) {
            tvBusinessDetailWeixin.setText(bean.getInfo().getWeixin());
        } else {
            tvBusinessDetailWeixin.setText("暂未提供微信");
        }

        tvViewNum.setText(bean.getInfo().getView_num());

         // Requested last, once bean is set, because onMapReady reads the address from bean.
         mapFragment.getMapAsync(this);
    }

    /**
     * Show pop_up window
     */
    private void showPopWindow() {
        // Inflated fresh each time, so the collect item reflects isCollected at the moment the
        // pop-up opens.
        View contentView = View.inflate(this, R.layout.news_details_zhuanfa, null);
        //Set the pop-up window button click event

        LinearLayout ll_news_details_pengyou = (LinearLayout) contentView
                .findViewById(R.id.ll_news_details_pengyou);
        // Every item row routes to this activity's onClick, which dispatches on the view id.
        ll_news_details_pengyou.setOnClickListener(this);
        //WeChat button
        LinearLayout ll_news_details_weixin = (LinearLayout) contentView
                .findViewById(R.id.ll_news_details_weixin);
        //Listener
        ll_news_details_weixin.setOnClickListener(this);
        //QQ button
        LinearLayout ll_news_details_qq = (LinearLayout) contentView
                .findViewById(R.id.ll_news_details_qq);
        //Listener
        ll_news_details_qq.setOnClickListener(this);
        //Weibo button
        LinearLayout ll_news_details_weibo = (LinearLayout) contentView
                .findViewById(R.id.ll_news_details_weibo);
        //Listener
        ll_news_details_weibo.setOnClickListener(this);

        //Facebook
        LinearLayout ll_news_details_facebook = (LinearLayout) contentView
                .findViewById(R.id.ll_news_details_facebook);
        ll_news_details_facebook.setOnClickListener(this);

        //Google
        LinearLayout ll_news_details_google = (LinearLayout) contentView
                .findViewById(R.id.ll_news_details_google);
        ll_news_details_google.setOnClickListener(this);

        //report
        LinearLayout report_button = (LinearLayout) contentView
                .findViewById(R.id.ll_news_details_jubao);
        //Listener
        report_button.setOnClickListener(this);
        //Night mode
        LinearLayout yejian_button = (LinearLayout) contentView
                .findViewById(R.id.ll_news_details_yejian);
        //Listener
        yejian_button.setOnClickListener(this);


        LinearLayout shoucang_button = contentView.findViewById(R.id.ll_details_shoucang);
        shoucang_button.setOnClickListener(this);
        ImageView item_iv = contentView.findViewById(R.id.iv_news_details_guanggao);
        CircleImageView shoucang = contentView.findViewById(R.id.ci_shoucang);
        TextView tv_shoucang = contentView.findViewById(R.id.tv_shoucang);

        // A non-null isCollected swaps the icon and label to the cancel form; otherwise the
        // layout's own collect form stays.
        if (isCollected != null) {
            shoucang.setImageResource(R.mipmap.qxsc);
            tv_shoucang.setText("取消收藏");
        }

        //Hide the items not used on this page
        item_iv.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the space of these items in the row.
        report_button.setVisibility(View.INVISIBLE);
        yejian_button.setVisibility(View.INVISIBLE);

        int screenWidth = getResources().getDisplayMetrics().widthPixels; //Vertical screen width of the screen
        int screenHeight = getResources().getDisplayMetrics().heightPixels; //Screen portrait height
        // The screen size is only an initial size; setWidth and setHeight below replace it before
        // the pop-up is shown.
        popWindow = new PopupWindow(contentView, screenWidth, screenHeight);
        // Set pop up Window show & disappear
        popWindow.setAnimationStyle(R.style.AnimBottom);  // Set the pop-up window display and disappear effects


        popWindow.setTouchable(true);
        popWindow.setOutsideTouchable(true);
        popWindow.update();

        // Any key, back included, closes the pop-up while it is showing and is consumed; otherwise
        // the key passes on.
        contentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (popWindow.isShowing()) {
                    popWindow.dismiss(); // Close pop-up window
                    return true;
                }
                return false;
            }
        });

        // A touch on the content view that no item row takes closes the pop-up. Returning false
        // leaves the event unconsumed.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popWindow.isShowing()) {
                    popWindow.dismiss(); // Close the popover
                }
                return false;
            }
        });

        popWindow.setOutsideTouchable(true);
        // Dims the activity window while the pop-up is up; the dismiss listener below sets it back
        // to 1.
        backgroundAlpha(0.5f); // Set the background color
        popWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        // Anchored to the root layout ll_bus_detail and shown at the bottom center.
        popWindow.showAtLocation((View) findViewById(R.id.ll_bus_detail),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        // Monitor the exit animation, return to full background
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f); //Return to normal
            }
        });
    }

    /**
     * Sets the transparency of the activity window.
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // The window attributes are read, changed and written back; the new alpha only takes
        // effect through setAttributes. For example, 0.5 dims the window and 1 restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //Setting range of parameters 0.0-1.0
        getWindow().setAttributes(lp);
    }
    /**
     * Button click listener
     */
    @Override
    public void onClick(View v) {
        // Every item except cancel reads the loaded detail, so a tap before it arrives only shows
        // a toast.
        if (v.getId() != R.id.tv_news_pop_chongfu && bean == null) {
            Toast.makeText(this, "请稍等片刻", Toast.LENGTH_SHORT).show();
            return;
        }
        // The share items differ only in the platform name. Each builds a new ShareAndCollection
        // with the title, post URL and detail, and shows it.
        switch (v.getId()) {
            case R.id.ll_news_details_weixin:
                //Share to wechat friends
                sac = new ShareAndCollection(BusinessDetailsActivity.this, Wechat.NAME, false,
                        bean.getInfo().getTitle(), bean.getInfo().getPost_url(), bean.getInfo().getDetail(), "");
                sac.showShare();
                break;

            case R.id.ll_news_details_pengyou:
                //Share to the wechat circle of friends
                sac = new ShareAndCollection(BusinessDetailsActivity.this, WechatMoments.NAME, false,
                        bean.getInfo().getTitle(), bean.getInfo().getPost_url(), bean.getInfo().getDetail(), "");
                sac.showShare();
                break;

            case R.id.ll_news_details_qq:
                //Share to QQ
                sac = new ShareAndCollection(BusinessDetailsActivity.this, QQ.NAME, false,
                        bean.getInfo().getTitle(), bean.getInfo().getPost_url(), bean.getInfo().getDetail(), "");
                sac.showShare();
                break;
            case R.id.ll_news_details_weibo:
                //Share to Sina Weibo
                sac = new ShareAndCollection(BusinessDetailsActivity.this, SinaWeibo.NAME, false,
                        bean.getInfo().getTitle(), bean.getInfo().getPost_url(), bean.getInfo().getDetail(), "");
                sac.showShare();
                break;

            case R.id.ll_news_details_facebook:
                //Share to FaceBook
                sac = new ShareAndCollection(BusinessDetailsActivity.this, Facebook.NAME,
                        false, bean.getInfo().getTitle(), bean.getInfo().getPost_url(), bean.getInfo().getDetail(),"");
                sac.showShare();
                break;

            case R.id.ll_news_details_google:
                //Share to Google+
                sac = new ShareAndCollection(BusinessDetailsActivity.this, GooglePlus.NAME,
                        false, bean.getInfo().getTitle(), bean.getInfo().getPost_url(), bean.getInfo().getDetail(),"");
                sac.showShare();
                break;

            case R.id.ll_details_shoucang:
                //Collection
                /**
                 * Worked out the case where the collection is not logged in and the collection needs to be logged in for the first time
                 */
                if (login == null) {
                    Toast.makeText(BusinessDetailsActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                } else {
                    // The endpoint follows isCollected as received in the intent; the business id
                    // and this activity go to ShareAndCollection.collection.
                    if (isCollected != null) {
                        ShareAndCollection.collection(BusinessDetailsActivity.this,
                                "http://backend.example/index.php/Home/Business/cancel_collect", bean.getInfo().getBusid(), this);
                    } else {
                        ShareAndCollection.collection(BusinessDetailsActivity.this,
                                "http://backend.example/index.php/Home/Business/business_collect", bean.getInfo().getBusid(), this);
                    }
                }
                break;

            case R.id.tv_news_pop_leibie:
                //Make a call
                Map<String, String> phoneParams = new HashMap<String, String>();
                phoneParams.put("Business_ID", id);
                // Starts the timed call event that onDestroy closes, then hands the number and
                // REQUEST to the helper. A granted permission result with that code retries the
                // call.
                FlurryAgent.logEvent("Business_Detail_Call", phoneParams, true);
                CommonTools.phoneCallInit(bean.getInfo().getPhone(), BusinessDetailsActivity.this, REQUEST);
                // window is the phone/SMS pop-up, since the three ids handled here exist only in
                // its layout.
                window.dismiss();
                break;
            case R.id.tv_news_pop_chongfu:
                //Cancel

                window.dismiss();
                break;
            case R.id.tv_news_pop_laiyuan:
                //Send SMS
                Map<String, String> smsParams = new HashMap<String, String>();
                smsParams.put("Business_ID", id);
                FlurryAgent.logEvent("Business_Detail_SMS", smsParams, true);
                // The SMS body is fixed text followed by the listing's post URL.
                CommonTools.SMSInitial(bean.getInfo().getPhone(), "这是来自1688澳洲生意转让版块: " + bean.getInfo().getPost_url(),BusinessDetailsActivity.this);
                window.dismiss();
                break;
        }
    }

    /**
     * 获取地址信息
     *
     * @param googleMap
     */
    @Override
    public void onMapReady(final GoogleMap googleMap){
        //region 获取地址信息
        final Geocoder geoCoder = new Geocoder(this);
        // Runs only after setData, so bean is set. An empty formatted address skips geocoding and
        // shows a toast.
        if(bean.getAddress().getFormatted_address().length()>0){
            // The lookup blocks on the network, so it runs off the UI thread and the map is set back on it.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    List<Address> addresses = null;
                    try {
                        // Asks for at most one match. An IOException is logged and leaves
                        // addresses null, which the UI step treats like no match.
                        addresses = geoCoder.getFromLocationName(
                                bean.getAddress().getFormatted_address()
                                , 1);
                    }catch(IOException ex){
                        Log.e("Address error:",ex.toString());
                    }
                    // Copied into a final local so the inner Runnable can capture it.
                    final List<Address> found = addresses;
                    // The stored coordinates and the map are updated on the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(found == null ||
                                    found.isEmpty()){
                                Toast.makeText(BusinessDetailsActivity.this, "暂无找到相关地址信息", Toast.LENGTH_SHORT).show();
                            }else{
                                //当地址不为空时显示具体地点以及放大、缩小图标
                                Address address = found.get(0);
                                // Stored for the locate button, which passes them to
                                // MapLocationActivity.
                                geoLatitude = address.getLatitude();
                                geoLongitude = address.getLongitude();
                                sydney = new LatLng(geoLatitude, geoLongitude);
                                googleMap.addMarker(new MarkerOptions().position(sydney).title("房源信息"));
                                // Two moves: first zoom to level 16, then center on the point
                                // without changing the zoom.
                                googleMap.moveCamera(CameraUpdateFactory.zoomTo(16));
                                googleMap.moveCamera(CameraUpdateFactory.newLatLng(sydney));
                                // Zoom buttons are hidden, but pinch zoom and panning still work.
                                googleMap.getUiSettings().setZoomControlsEnabled(false);
                                googleMap.getUiSettings().setZoomGesturesEnabled(true);
                                googleMap.getUiSettings().setScrollGesturesEnabled(true);
                            }
                        }
                    });
                }
            }).start();
        }else{
            Toast.makeText(BusinessDetailsActivity.this, "该用户没有上传地址信息", Toast.LENGTH_SHORT).show();
        }
    }

    private void showPhoneAndSMSPopUp(View parent){
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.phone_sms_pop_up, null);
        // Full width and content height. It is replaced on each call, and onClick dismisses it
        // through this field.
        window = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);
        TextView tv_chakan = view.findViewById(R.id.tv_news_pop_leibie);
        TextView tv_shou_cang = view.findViewById(R.id.tv_news_pop_chongfu);
        TextView tv_add_main_flow = view.findViewById(R.id.tv_news_pop_laiyuan);
        // All three rows go to onClick: tv_news_pop_leibie starts a call, tv_news_pop_laiyuan
        // starts an SMS, and tv_news_pop_chongfu only closes the pop-up.
        tv_shou_cang.setOnClickListener(this);
        tv_add_main_flow.setOnClickListener(this);
        tv_chakan.setOnClickListener(this);
        // With a transparent background drawable set, the outside-touch and focus settings can
        // dismiss the window without drawing a visible backdrop.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.setFocusable(true);
        window.setOutsideTouchable(true);

        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f); //Return to normal
            }
        });
        // Shown centered in the window of the tapped view, then the activity is dimmed; the
        // dismiss listener restores full opacity.
        window.showAtLocation(parent, Gravity.CENTER, 0, 0);
        backgroundAlpha(0.5f);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked; a denial or an empty array does nothing.
        switch (requestCode) {
            case 10:{
                // For code 10, a grant sends the same SMS body that the pop-up's SMS item builds.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    CommonTools.SMSInitial(bean.getInfo().getPhone(),"这是来自1688澳洲生意转让版块: "+
                            bean.getInfo().getPost_url(), this);
                }
                break;
            }
            case REQUEST: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Retries with the same code, so a granted permission completes the call that
                    // was tapped earlier.
                    CommonTools.phoneCallInit(bean.getInfo().getPhone(), BusinessDetailsActivity.this, REQUEST);
                }
                break;
            }

        }
    }
}
