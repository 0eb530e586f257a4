/*
 * Shows one trading-market listing, fetched by the id passed in the starting intent. onCreate
 * binds the views, sets up the top bar and button listeners, logs a timed analytics event and
 * sends the detail request. A response with status 200 is stored in bean, and setData fills the
 * views and requests the map. onMapReady then geocodes the listing's address off the UI thread and
 * places a marker. Until bean is set, the buttons and popup items show a wait toast. The
 * share/collect sheet and the phone/SMS popup both route their taps to this activity's onClick,
 * and each dims the window while it is open.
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
import com.quanevan.administrator1.quanevan.bean.Login;
import com.quanevan.administrator1.quanevan.bean.NarketDetailsBean;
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
 * 交易市场详情页面
 */
public class MarketDetailsActivity extends AppCompatActivity implements OnMapReadyCallback, View.OnClickListener {

    /**
     * These view fields are filled by ButterKnife.bind in onCreate through
     * MarketDetailsActivity$$ViewBinder. They are non-private so that binder can assign them
     * directly.
     */
    @Bind(R.id.tb_mkt_detail)
    TopBar tbMktDetail;
    @Bind(R.id.vp_mkt_details)
    BGABanner vpMktDetails;
    @Bind(R.id.tv_mkt_detail_title)
    AlwaysMarqueeTextView tvMktDetailTitle;
    @Bind(R.id.tv_mkt_details_lodetime)
    TextView tvMktDetailsLodetime;
    @Bind(R.id.tv_mkt_detail_mode)
    TextView tvMktDetailMode;
    @Bind(R.id.tv_mkt_detail_source)
    TextView tvMktDetailSource;
    @Bind(R.id.tv_mkt_detail_type)
    TextView tvMktDetailType;
    @Bind(R.id.tv_mkt_detail_price)
    TextView tvMktDetailPrice;
    @Bind(R.id.ll_item_life_other)
    LinearLayout llItemLifeOther;
    @Bind(R.id.tv_mkt_detail_context)
    TextView tvMktDetailContext;
    @Bind(R.id.civ_mkt_detail_nickname)
    CircleImageView civMktDetailNickname;
    @Bind(R.id.tv_mkt_detail_nickname)
    AlwaysMarqueeTextView tvMktDetailNickname;
    @Bind(R.id.civ_mkt_detail_phone)
    CircleImageView civMktDetailPhone;
    @Bind(R.id.tv_mkt_detail_phone)
    AlwaysMarqueeTextView tvMktDetailPhone;
    @Bind(R.id.civ_mkt_detail_msg)
    CircleImageView civMktDetailMsg;
    @Bind(R.id.tv_mkt_detail_msg)
    AlwaysMarqueeTextView tvMktDetailMsg;
    @Bind(R.id.civ_mkt_detail_weixin)
    CircleImageView civMktDetailWeixin;
    @Bind(R.id.tv_mkt_detail_weixin)
    AlwaysMarqueeTextView tvMktDetailWeixin;
    @Bind(R.id.bt_life_other)
    Button btLifeOther;
    @Bind(R.id.bt_jubao)
    Button btJubao;
    @Bind(R.id.bt_dingwei)
    Button btDingwei;
    @Bind(R.id.tv_view_num)
    TextView tvViewNum;
    @Bind(R.id.ll_phone_call)
    LinearLayout llPhoneCall;
    /**
     * The login is read once, when the activity object is constructed, and onClick uses it to
     * decide whether collecting is allowed. initData instead reads Myapplication.getLogin() at
     * request time.
     */
    private Login login = Myapplication.getLogin();
    // 当 点击地图定位时对应地图标记位置坐标
    private LatLng sydney;
    // 当 地图标记位置坐标对应的 经度与纬度坐标
    private Double geoLatitude, geoLongitude;
    //从服务器获取的详情数据
    private NarketDetailsBean bean;
    /**
     * Holds the share sheet. A new popup is built on every showPopWindow call, and the key and
     * touch listeners read this field to dismiss whichever sheet is current.
     */
    private PopupWindow popWindow;
    /**
     * Found in the inflated layout during onCreate. getMapAsync is called on it only from setData,
     * after the detail data exists.
     */
    private SupportMapFragment mapFragment;
    /**
     * Comes from the "id" intent extra. It is sent as marID in the detail request and logged as
     * Trade_ID in the detail, call and SMS events.
     */
    private String id;
    /**
     * Only whether this is null matters. Any non-null value switches the sheet's collect row to
     * its cancel state and makes onClick use the cancel endpoint. It is set only when the
     * "isCollected" extra is present.
     */
    private String isCollected;
    private ShareAndCollection sac;
    /**
     * Holds the phone/SMS popup that showPhoneAndSMSPopUp creates. The call, SMS and cancel
     * branches of onClick dismiss it.
     */
    private PopupWindow window;
    private String google_map;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_details);
        // The binding has to come after setContentView, because the id lookups search the inflated
        // layout and would not find the views otherwise.
        ButterKnife.bind(this);
        tbMktDetail.setTbLeftIv(R.mipmap.fanhui, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tbMktDetail.setTbRightIv(R.mipmap.share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopWindow();
            }
        });
        tbMktDetail.setTbCenterTv("详细信息");
        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        id = getIntent().getStringExtra("id");
        Map<String, String> map = new HashMap<>();
        map.put("Trade_ID",id);
        // The final true starts a timed event, which onDestroy ends.
        FlurryAgent.logEvent("Trade_Detail",map, true);
        if (getIntent().getStringExtra("isCollected") != null) {
            isCollected = getIntent().getStringExtra("isCollected");
        }
        // The request is asynchronous, so bean is still null while the listeners below are being
        // attached. Each listener therefore checks bean before using it.
        initData();
        // 留言、定位
        btLifeOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean != null) {
                    Intent intent = new Intent(MarketDetailsActivity.this, CommentListActivity.class);
                    // The comment list screen gets the listing's mid, the type key "mid", and
                    // three endpoints for posting a comment, posting a reply and loading the list.
                    intent.putExtra("id", bean.getInfo().getMid());
                    intent.putExtra("type", "mid");
                    intent.putExtra("send", "http://api.example/index.php/Home/Market/comment_market");
                    intent.putExtra("reply", "http://api.example/index.php/Home/Market/reply_comment");
                    intent.putExtra("url", "http://api.example/index.php/Home/Market/comment_lst");
                    startActivity(intent);
                }else {
                    Toast.makeText(MarketDetailsActivity.this, "请稍等片刻", Toast.LENGTH_SHORT).show();
                }
            }
        });
        btDingwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean == null) {
                    Toast.makeText(MarketDetailsActivity.this, "请稍等片刻", Toast.LENGTH_SHORT).show();
                } else if(bean.getAddress().getFormatted_address().length()>0){
                    Intent intent = new Intent(MarketDetailsActivity.this, MapLocationActivity.class);
                    intent.putExtra("latitude", geoLatitude);
                    intent.putExtra("longitude", geoLongitude);
                    startActivity(intent);
                }else {
                    Toast.makeText(MarketDetailsActivity.this, "该用户没有上传地址信息", Toast.LENGTH_SHORT).show();
                }
            }
        });

        llPhoneCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped view becomes the anchor passed to showAtLocation, which then centers
                // the popup in that view's window.
                showPhoneAndSMSPopUp(v);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the detail event started in onCreate and the call and SMS events that the popup
        // branches of onClick may have started.
        FlurryAgent.endTimedEvent("Trade_Detail");
        FlurryAgent.endTimedEvent("Trade_Detail_Call");
        FlurryAgent.endTimedEvent("Trade_Detail_SMS");
    }

    private void initData() {
        // The request always carries marID and adds userid and token only when a login exists. A
        // network error shows a toast and leaves bean null.
        HttpUtils httpUtils = new HttpUtils("http://api.example/index.php/Home/Market/market_detail") {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(MarketDetailsActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                NarketDetailsBean parsed = new Gson().fromJson(response, NarketDetailsBean.class);
                // Only a response with status 200 is kept. Any other status leaves bean null, so
                // the buttons keep showing the wait toast.
                if (parsed.getStatus() == 200) {
                    bean = parsed;
                    setData();
                }

            }
        };
        httpUtils.addParam("marID", id);
        if (Myapplication.getLogin() != null) {
            httpUtils.addParam("userid", Myapplication.getLogin().UserId).addParams("token", Myapplication.getLogin().token);
        }
        // Sends the request once all parameters are added. The result comes back through
        // onResponse or onError above.
        httpUtils.clicent();

    }
    /**
     * 数据传进来后在这里写
     */
    private void setData() {
        // Builds one center-cropped ImageView for each image URL and hands the whole list to the
        // banner. Glide fills each image asynchronously after the banner already holds the view,
        // and an empty list gives an empty banner.
        List<View> imgs = new ArrayList<>();
        for (int i = 0; i < bean.getInfo().getImgs().size(); i++) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(this).load(bean.getInfo().getImgs().get(i)).into(imageView);
            imgs.add(imageView);
        }
        vpMktDetails.setData(imgs);
        // A price that is null, "0" or empty shows the 面议 text. Any other value gets a "$" prefix,
        // so "120" displays as "$120".
        if (bean.getInfo().getPrice() == null || bean.getInfo().getPrice().equals("0") || bean.getInfo().getPrice().equals("")) {
            tvMktDetailMode.setText("面议");
        } else {
            tvMktDetailMode.setText("$" + bean.getInfo().getPrice());
        }
        tvMktDetailSource.setText(bean.getInfo().getSource());
        tvMktDetailType.setText(bean.getInfo().getProduct());
        tvMktDetailPrice.setText(bean.getInfo().getDeliver_goods());
        // The last-edit time from the server is formatted by Myapplication.getTime before display.
        String messageTime = Myapplication.getTime(bean.getInfo().getLast_edit_time());
        tvMktDetailsLodetime.setText(messageTime);
        tvMktDetailNickname.setText(bean.getInfo().getLinkman());
        tvMktDetailPhone.setText(bean.getInfo().getPhone());
        tvMktDetailMsg.setText(bean.getInfo().getEmail());
        // The detail field holds HTML, so it is converted with Html.fromHtml before being shown.
        tvMktDetailContext.setText(Html.fromHtml(bean.getInfo().getDetail()));
        Resources resources = getResources();
        int length;
        // Picks the title's right margin from the image count. More than 9 images uses
        // dimen_230_dip, exactly 9 uses dimen_190_dip, 8 uses dimen_170_dip, and anything fewer
        // uses dimen_150_dip. For example, 5 images, or none, gets dimen_150_dip.
        if (imgs.size() > 9) {
            length = resources.getDimensionPixelSize(R.dimen.dimen_230_dip);
        } else if (imgs.size() == 9) {
            length = resources.getDimensionPixelSize(R.dimen.dimen_190_dip);
        } else if (imgs.size() == 8) {
            length = resources.getDimensionPixelSize(R.dimen.dimen_170_dip);
        } else {
            length = resources.getDimensionPixelSize(R.dimen.dimen_150_dip);
        }
        // The cast requires the title's parent to be a RelativeLayout. Otherwise this line throws
        // ClassCastException.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tvMktDetailTitle.getLayoutParams();
        lp.setMargins(0, 0, length, 0);
        tvMktDetailTitle.setLayoutParams(lp);
        tvMktDetailTitle.setText(bean.getInfo().getTitle());
        tvMktDetailWeixin.setText(bean.getInfo().getWeixin());
        tvViewNum.setText(bean.getInfo().getView_num());
        // The map is requested last because onMapReady reads bean.getAddress(), which exists only
        // after bean has been set.
        mapFragment.getMapAsync(this);
    }

    /**
     * Inflates the share sheet and sends taps on all nine rows to onClick. When isCollected is
     * non-null, the collect row shows the cancel icon and text. The ad image is GONE, while two
     * rows are INVISIBLE and so still take up their space in the layout.
     */
    private void showPopWindow() {
        //popWindow
        View view = View.inflate(this, R.layout.news_details_zhuanfa, null);
        LinearLayout llPyq = view.findViewById(R.id.ll_news_details_pengyou);
        llPyq.setOnClickListener(this);
        LinearLayout llWeixin = view.findViewById(R.id.ll_news_details_weixin);
        llWeixin.setOnClickListener(this);
        LinearLayout llQq = view.findViewById(R.id.ll_news_details_qq);
        llQq.setOnClickListener(this);
        LinearLayout llWeibo = view.findViewById(R.id.ll_news_details_weibo);
        llWeibo.setOnClickListener(this);
        LinearLayout llFacebook = view.findViewById(R.id.ll_news_details_facebook);
        llFacebook.setOnClickListener(this);
        LinearLayout llGoogle = view.findViewById(R.id.ll_news_details_google);
        llGoogle.setOnClickListener(this);
        LinearLayout llJubao = view.findViewById(R.id.ll_news_details_jubao);
        llJubao.setOnClickListener(this);
        LinearLayout llYejian = view.findViewById(R.id.ll_news_details_yejian);
        llYejian.setOnClickListener(this);
        LinearLayout llShoucang = view.findViewById(R.id.ll_details_shoucang);
        llShoucang.setOnClickListener(this);
        ImageView imageView = view.findViewById(R.id.iv_news_details_guanggao);
        CircleImageView ciShoucang = view.findViewById(R.id.ci_shoucang);
        TextView tvShoucang = view.findViewById(R.id.tv_shoucang);
        if (isCollected != null) {
            ciShoucang.setImageResource(R.mipmap.qxsc);
            tvShoucang.setText("取消收藏");
        }

        imageView.setVisibility(View.GONE);
        llJubao.setVisibility(View.INVISIBLE);
        llYejian.setVisibility(View.INVISIBLE);
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        popWindow = new PopupWindow(view, width, height);
        popWindow.setAnimationStyle(R.style.AnimBottom);
        popWindow.setTouchable(true);
        popWindow.setOutsideTouchable(true);
        popWindow.update();
        // While the sheet is showing, any key, including back, dismisses it and is consumed.
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (popWindow.isShowing()) {
                    popWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        // A touch reaching the sheet's root view dismisses it. Returning false leaves the event
        // unconsumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popWindow.isShowing()) {
                    popWindow.dismiss();
                }
                return false;
            }
        });
        popWindow.setOutsideTouchable(true);
        // Dims the activity to half opacity. The dismiss listener below restores 1, so the window
        // brightens however the sheet is closed.
        backgroundAlpha(0.5f);
        popWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Anchors the sheet to the bottom center of the ll_mkt_detail view's window.
        popWindow.showAtLocation((View) findViewById(R.id.ll_mkt_detail), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Sets the alpha of the whole activity window. The popups pass 0.5 when they open and 1 when
     * they are dismissed.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // Every item except cancel reads the loaded detail, so a tap before it arrives only shows
        // a toast.
        if (v.getId() != R.id.tv_news_pop_chongfu && bean == null) {
            Toast.makeText(this, "请稍等片刻", Toast.LENGTH_SHORT).show();
            return;
        }
        switch (v.getId()) {
            // Collecting needs a login. When isCollected is non-null, the listing's mid goes to
            // the cancel endpoint, and otherwise to the collect endpoint.
            case R.id.ll_details_shoucang:
                if (login == null) {
                    Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
                } else {
                    if (isCollected != null) {
                        ShareAndCollection.collection(this, "http://api.example/index.php/Home/Market/cancel_collect", bean.getInfo().getMid(), this);
                    } else {
                        ShareAndCollection.collection(this, "http://api.example/index.php/Home/Market/market_collect", bean.getInfo().getMid(), this);
                    }
                }

                break;
            // Each share row builds a ShareAndCollection for its platform with the listing's
            // title, post URL and detail text, then shows the share UI. sac keeps the most recent
            // helper.
            case R.id.ll_news_details_pengyou:
                // 朋友圈
                sac = new ShareAndCollection(this, WechatMoments.NAME, false, bean.getInfo().getTitle(),
                        bean.getInfo().getPost_url(), bean.getInfo().getDetail(), "");
                sac.showShare();
                break;
            case R.id.ll_news_details_weixin:
                // 微信好友
                sac = new ShareAndCollection(this, Wechat.NAME, false, bean.getInfo().getTitle(),
                        bean.getInfo().getPost_url(), bean.getInfo().getDetail(), "");
                sac.showShare();
                break;
            case R.id.ll_news_details_qq:
                // QQ好友
                sac = new ShareAndCollection(this, QQ.NAME, false, bean.getInfo().getTitle(),
                        bean.getInfo().getPost_url(), bean.getInfo().getDetail(), "");
                sac.showShare();
                break;
            case R.id.ll_news_details_weibo:
                // 新浪微博
                sac = new ShareAndCollection(this, SinaWeibo.NAME, false, bean.getInfo().getTitle(),
                        bean.getInfo().getPost_url(), bean.getInfo().getDetail(), "");
                sac.showShare();
                break;
            case R.id.ll_news_details_facebook:
                sac = new ShareAndCollection(this, Facebook.NAME, false, bean.getInfo().getTitle(),
                        bean.getInfo().getPost_url(), bean.getInfo().getDetail(), "");
                sac.showShare();
                break;
            case R.id.ll_news_details_google:
                // google+
                sac = new ShareAndCollection(this, GooglePlus.NAME, false, bean.getInfo().getTitle(),
                        bean.getInfo().getPost_url(), bean.getInfo().getDetail(), "");
                sac.showShare();
                break;
            // Cancel is the one id exempt from the bean check above, so it works before the data
            // arrives.
            case R.id.tv_news_pop_chongfu:
                // 取消
                window.dismiss();
                break;
            // Logs a timed SMS event and prepares a message to the listing's phone that includes
            // its post URL, then closes the popup.
            case R.id.tv_news_pop_laiyuan:
                // 发短信
                Map<String, String> mapSMS = new HashMap<>();
                mapSMS.put("Trade_ID",id);
                FlurryAgent.logEvent("Trade_Detail_SMS",mapSMS, true);
                CommonTools.SMSInitial(bean.getInfo().getPhone(), "这是来自1688澳洲交易市场版块: " + bean.getInfo().getPost_url(), this);
                window.dismiss();
                break;
            // Starts a call to the listing's phone with request code REQUEST (112). If permission
            // is still needed, onRequestPermissionsResult retries with the same number once access
            // is granted.
            case R.id.tv_news_pop_leibie:
                // 打电话
                Map<String, String> mapCall = new HashMap<>();
                mapCall.put("Trade_ID",id);
                FlurryAgent.logEvent("Trade_Detail_Call",mapCall, true);
                CommonTools.phoneCallInit(bean.getInfo().getPhone(),this,REQUEST);
                window.dismiss();
                break;
        }
    }

    /**
     * Called after setData requests the map, so bean is set by then. The geocoder is created on
     * the UI thread and used on a worker thread.
     */
    @Override
    public void onMapReady(final GoogleMap googleMap) {
        final Geocoder geocoder = new Geocoder(this);
        if (bean.getAddress().getFormatted_address().length()>0){
            // The lookup blocks on the network, so it runs off the UI thread and the map is set back on it.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    List<Address> list = null;
                    try {

                        // Asks for at most 1 match. An IOException is logged and leaves list null,
                        // which leads to the not-found toast below.
                        list = geocoder.getFromLocationName(bean.getAddress().getFormatted_address(), 1);

                    } catch (IOException e) {

                        Log.e("Address error:", e.toString());

                    }
                    // The result is copied into a final local so the UI-thread Runnable can read
                    // it.
                    final List<Address> found = list;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (found != null && !found.isEmpty()) {
                                Address address = found.get(0);

                                // These coordinates are what btDingwei's listener passes on to
                                // MapLocationActivity.
                                geoLatitude = address.getLatitude();
                                geoLongitude = address.getLongitude();

                                sydney = new LatLng(geoLatitude, geoLongitude);
                                googleMap.addMarker(new MarkerOptions().position(sydney).title("房源信息"));
                                // Sets zoom level 16 first, then centers the camera on the marker.
                                googleMap.moveCamera(CameraUpdateFactory.zoomTo(16));
                                googleMap.moveCamera(CameraUpdateFactory.newLatLng(sydney));
                                googleMap.getUiSettings().setZoomControlsEnabled(false);
                                googleMap.getUiSettings().setZoomGesturesEnabled(true);
                                googleMap.getUiSettings().setScrollGesturesEnabled(true);

                            } else {
                                Toast.makeText(MarketDetailsActivity.this, "暂无找到相关地址信息", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }).start();
        }else {
            Toast.makeText(this, "该用户没有上传地址信息", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * popupWindow Phone And SMS
     *
     * @param view
     */
    private void showPhoneAndSMSPopUp(View view) {

        // 一个自定义的布局，作为显示的内容
        LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // The popup is full width and as tall as its content.
        View contentView = mLayoutInflater.inflate(
                R.layout.phone_sms_pop_up, null);

        window = new PopupWindow(contentView,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A focusable popup takes key input while it is open, so the back key can close it.
        window.setFocusable(true);

        TextView tvLeibie = contentView.findViewById(R.id.tv_news_pop_leibie);
        TextView tvChongfu = contentView.findViewById(R.id.tv_news_pop_chongfu);
        TextView tvLaiyuan = contentView.findViewById(R.id.tv_news_pop_laiyuan);
        // All three rows go to onClick: tv_news_pop_leibie places a call, tv_news_pop_laiyuan
        // sends an SMS and tv_news_pop_chongfu cancels.
        tvChongfu.setOnClickListener(this);
        tvLaiyuan.setOnClickListener(this);
        tvLeibie.setOnClickListener(this);
        //此处为popupwindow 设置背景
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        //添加popupwindow关闭事件
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        // The popup is centered in the window that owns the anchor view. The dimming is applied
        // right after it is shown.
        window.showAtLocation(view, Gravity.CENTER,
                0, 0);
        backgroundAlpha(0.5f);
    }

    /**
     * Passed to CommonTools.phoneCallInit as the permission request code and matched in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST = 112;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked. An empty result, as happens when the request is
        // interrupted, does nothing. Code 112 retries the call, and code 10 retries the SMS with
        // the same text that onClick uses.
        switch (requestCode) {
            case REQUEST:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CommonTools.phoneCallInit(bean.getInfo().getPhone(), this, REQUEST);
                }
                break;
            case 10:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CommonTools.SMSInitial(bean.getInfo().getPhone(), "这是来自1688澳洲交易市场版块: " + bean.getInfo().getPost_url(), this);
                }
                break;
            default:
                break;
        }
    }
}
