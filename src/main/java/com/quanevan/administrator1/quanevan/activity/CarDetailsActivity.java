/*
 * Shows one car listing. onCreate binds the views, reads the listing id from the intent and calls
 * initData, whose response becomes bean only when its status is 200, and setData then draws it.
 * setData ends by requesting the map, so onMapReady geocodes the listing address on a background
 * thread, places a marker and stores the coordinates that the location button forwards. Taps in
 * the share sheet from showPopWindow and in the call/SMS popup from showPhoneAndSMSPopUp all go to
 * the single onClick. Flurry timed events started in onCreate and onClick are ended in onDestroy,
 * and a granted permission for request 112 or 10 repeats the call or SMS.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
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
import android.view.ViewGroup;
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
import com.quanevan.administrator1.quanevan.bean.CarDetailsBean;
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
 * 车辆详情
 */

public class CarDetailsActivity extends AppCompatActivity implements OnMapReadyCallback,View.OnClickListener{

    @Bind(R.id.tb_car_detail)
    TopBar tbCarDetail;
    @Bind(R.id.vp_car_details)
    BGABanner vpCarDetails;
    @Bind(R.id.tv_car_detail_title)
    AlwaysMarqueeTextView tvCarDetailTitle;
    @Bind(R.id.tv_car_details_lodetime)
    TextView tvCarDetailsLodetime;
    @Bind(R.id.tv_car_detail_mode)
    TextView tvCarDetailMode;
    @Bind(R.id.tv_car_detail_source)
    TextView tvCarDetailSource;
    @Bind(R.id.tv_car_detail_type)
    TextView tvCarDetailType;
    /**
     * Despite its name, setData puts the kilometre value in this view.
     */
    @Bind(R.id.tv_car_detail_price)
    TextView tvCarDetailPrice;
    /**
     * Despite its name, setData puts the price, or the negotiable label, in this view.
     */
    @Bind(R.id.tv_car_detail_bedroom)
    TextView tvCarDetailBedroom;
    @Bind(R.id.ll_item_life_other)
    LinearLayout llItemLifeOther;
    @Bind(R.id.tv_car_detail_context)
    TextView tvCarDetailContext;
    @Bind(R.id.civ_car_detail_nickname)
    CircleImageView civCarDetailNickname;
    @Bind(R.id.tv_car_detail_nickname)
    AlwaysMarqueeTextView tvCarDetailNickname;
    @Bind(R.id.civ_car_detail_phone)
    CircleImageView civCarDetailPhone;
    @Bind(R.id.tv_car_detail_phone)
    AlwaysMarqueeTextView tvCarDetailPhone;
    @Bind(R.id.civ_car_detail_msg)
    CircleImageView civCarDetailMsg;
    @Bind(R.id.tv_car_detail_msg)
    AlwaysMarqueeTextView tvCarDetailMsg;
    @Bind(R.id.civ_car_detail_weixin)
    CircleImageView civCarDetailWeixin;
    @Bind(R.id.tv_car_detail_weixin)
    AlwaysMarqueeTextView tvCarDetailWeixin;
    @Bind(R.id.bt_life_other)
    Button btLifeOther;
    @Bind(R.id.tv_car_detail_vehicle)
    TextView tvCarDetailVehicle;
    @Bind(R.id.tv_car_detail_year)
    TextView tvCarDetailYear;
    @Bind(R.id.bt_jubao)
    Button btJubao;
    @Bind(R.id.bt_dingwei)
    Button btDingwei;
    @Bind(R.id.tv_view_num)
    TextView tvViewNum;
    @Bind(R.id.ll_phone_call)
    LinearLayout llPhoneCall;
    /**
     * Null until initData gets a response with status 200. The more-comments button, the location
     * button and onClick check it before reading listing data.
     */
    private CarDetailsBean bean;
    private String id;
    /**
     * The share sheet, rebuilt each time the top bar's share icon is tapped. Its key and touch
     * listeners dismiss whichever instance is stored here.
     */
    private PopupWindow popWindow;
    private String google_map;
    private SupportMapFragment mapFragment;
    private LatLng sydney;
    /**
     * Set only when onMapReady's geocoding finds the address. Until then the location button
     * passes null coordinates.
     */
    private Double geoLatitude;
    private Double geoLongitude;
    private ShareAndCollection sac;
    /**
     * Read once when the activity object is created, so a login made after that is not seen by the
     * favourite item.
     */
    private Login login=Myapplication.getLogin();
    /**
     * Only whether this extra is present matters. Any non-null value switches the favourite item
     * to cancel mode.
     */
    private String isCollected;
    /**
     * The call/SMS popup, assigned each time showPhoneAndSMSPopUp runs. onClick dismisses it for
     * the three items it holds.
     */
    private PopupWindow  window;

    /**
     * Binds the views and sets up the top bar, starts loading the listing, then attaches the
     * button listeners. The listeners check bean at tap time, so taps before the data arrives get
     * a toast.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_details);
        ButterKnife.bind(this);
        tbCarDetail.setTbLeftIv(R.mipmap.fanhui, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CarDetailsActivity.this.finish();
            }
        });
        tbCarDetail.setTbRightIv(R.mipmap.share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopWindow();
            }
        });
        tbCarDetail.setTbCenterTv("详细信息");
        // The map fragment is found now, but the map is requested only in setData, after listing
        // data exists.
        mapFragment= (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map );
        // The id comes from the launching intent and keys the detail request, the Flurry
        // parameters and the call/SMS events.
        id = getIntent().getStringExtra("id");
        Map<String,String> params = new HashMap<String,String>();
        params.put("Car_ID",id);
        // The final true makes this a timed Flurry event, which onDestroy ends.
        FlurryAgent.logEvent("Car_Detail", params,true);
        if (getIntent().getStringExtra("isCollected")!=null) {
            isCollected = getIntent().getStringExtra("isCollected");
        }
        initData();
        btLifeOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean!=null) {
                    Intent intent = new Intent(CarDetailsActivity.this, CommentListActivity.class);
                    // The comment screen receives the car id, the id type and the three endpoints
                    // it uses to send, reply to and list comments.
                    intent.putExtra("id", bean.getInfo().getCarid());
                    intent.putExtra("type", "carid");
                    intent.putExtra("send", "https://api.carmarket.example/index.php/Home/Car/comment_car");
                    intent.putExtra("reply", "https://api.carmarket.example/index.php/Home/Car/reply_comment");
                    intent.putExtra("url", "https://api.carmarket.example/index.php/Home/Car/comment_lst");
                    startActivity(intent);
                }else {
                    Toast.makeText(CarDetailsActivity.this, "请稍等片刻", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btDingwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bean == null) {
                    Toast.makeText(CarDetailsActivity.this, "请稍等片刻", Toast.LENGTH_SHORT).show();
                } else if (bean.getAddress().getFormatted_address().length()>0) {
                    Intent locSwitch = new Intent(CarDetailsActivity.this, MapLocationActivity.class);
                    // These are the coordinates stored by onMapReady. If geocoding has not
                    // finished or found nothing, null is passed.
                    locSwitch.putExtra("latitude", geoLatitude);
                    locSwitch.putExtra("longitude", geoLongitude);
                    startActivity(locSwitch);
                }else {
                    Toast.makeText(CarDetailsActivity.this, "该用户没有上传地址信息", Toast.LENGTH_SHORT).show();
                }
            }
        });

        llPhoneCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is shown even before bean loads; its call and SMS items check bean in
                // onClick.
                showPhoneAndSMSPopUp(view);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each of the three timed events is ended here, whether or not it was started during this
        // activity's life.
        FlurryAgent.endTimedEvent("Car_Detail");
        FlurryAgent.endTimedEvent("Car_Detail_Call");
        FlurryAgent.endTimedEvent("Car_Detail_SMS");
    }

    private void initData() {
        // The anonymous HttpUtils subclass supplies the callbacks. A network error shows a toast,
        // and a response is parsed with Gson.
        HttpUtils httpUtils = new HttpUtils("https://api.carmarket.example/index.php/Home/Car/car_detail") {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(CarDetailsActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                CarDetailsBean parsed = new Gson().fromJson(response, CarDetailsBean.class);
                // A status other than 200 leaves bean null, so the screen stays empty and the
                // buttons keep showing their wait toasts.
                if (parsed.getStatus() == 200) {
                    bean = parsed;
                    // bean is assigned before setData, which reads every value from it.
                    setData();
                }
            }
        };
        httpUtils.addParam("carID", id);
        if (Myapplication.getLogin() != null) {
            // userid and token are added only when a login exists, so anonymous users fetch the
            // listing with carID alone.
            httpUtils.addParam("userid", Myapplication.getLogin().UserId)
                    .addParams("token", Myapplication.getLogin().token);
        }
        // clicent is called after all parameters are added, so the request carries them.
        httpUtils.clicent();

    }

    /**
     * Fills every view from bean and ends by requesting the map. This order lets onMapReady rely
     * on bean being set.
     */
    private void setData() {
        List<View> data = new ArrayList<View>();
        // One ImageView per image URL feeds the banner. An empty list gives an empty banner and
        // the smallest title margin.
        for (int i = 0; i < bean.getInfo().getImgs().size(); i++) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Glide loads each image into its view later, so the banner is filled before the
            // pictures appear.
            Glide.with(this).load(bean.getInfo().getImgs().get(i)).into(imageView);
            data.add(imageView);
        }
        vpCarDetails.setData(data);
        tvCarDetailMode.setText(bean.getInfo().getBrand());
        tvCarDetailSource.setText(bean.getInfo().getSource());
        tvCarDetailType.setText(bean.getInfo().getGear_box());
        //判断是否有价格
       if (bean.getInfo().getPrice() ==null || bean.getInfo().getPrice().equals("0") || bean.getInfo().getPrice().equals("")){
           tvCarDetailBedroom.setText("面议");
       }else {
           tvCarDetailBedroom.setText("$"+bean.getInfo().getPrice());
       }
        tvCarDetailPrice.setText(bean.getInfo().getKilometre());
        tvCarDetailWeixin.setText(bean.getInfo().getWeixin());
        tvCarDetailVehicle.setText(bean.getInfo().getVehicle());
        tvCarDetailYear.setText(bean.getInfo().getYear_time());
        String time = Myapplication.getTime(bean.getInfo().getLast_edit_time());
        tvCarDetailsLodetime.setText(time);
        tvCarDetailNickname.setText(bean.getInfo().getLinkman());
        tvCarDetailPhone.setText(bean.getInfo().getPhone());
        tvCarDetailMsg.setText(bean.getInfo().getEmail());
        // The detail is HTML, and Html.fromHtml turns its markup into styled text instead of
        // showing the tags.
        tvCarDetailContext.setText(Html.fromHtml(bean.getInfo().getDetail()));

        // The title's right margin grows with the image count: more than 9 images gives
        // dimen_230_dip, 9 gives dimen_190_dip, 8 gives dimen_170_dip and any smaller count, for
        // example 5, gives dimen_150_dip.
        int margin= 0;
        Resources resources = getResources();
        if (data.size() > 9) {
            margin = resources.getDimensionPixelSize(R.dimen.dimen_230_dip);
        }else if (data.size() == 9) {
            margin = resources.getDimensionPixelSize(R.dimen.dimen_190_dip);
        }else if (data.size() == 8) {
            margin = resources.getDimensionPixelSize(R.dimen.dimen_170_dip);
        }else {
            margin = resources.getDimensionPixelSize(R.dimen.dimen_150_dip);
        }
        // The cast requires the title's parent to be a RelativeLayout; any other parent throws
        // ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvCarDetailTitle.getLayoutParams();
        layoutParams.setMargins(0, 0, margin, 0);
        tvCarDetailTitle.setLayoutParams(layoutParams);

        tvCarDetailTitle.setText(bean.getInfo().getTitle());
        tvViewNum.setText(bean.getInfo().getView_num());
        // The map is requested last. onMapReady reads bean's address, which is set by now.
        mapFragment.getMapAsync(this);
    }
    /**
     * Builds the share sheet from its layout and sends every item's click to this activity's
     * onClick, which tells the items apart by view id.
     */
    private void showPopWindow() {
        View view = View.inflate(this, R.layout.news_details_zhuanfa, null);
        LinearLayout pengyou = view.findViewById(R.id.ll_news_details_pengyou);
        LinearLayout weixin = view.findViewById(R.id.ll_news_details_weixin);
        LinearLayout qq = view.findViewById(R.id.ll_news_details_qq);
        LinearLayout weibo = view.findViewById(R.id.ll_news_details_weibo);
        LinearLayout facebook = view.findViewById(R.id.ll_news_details_facebook);
        LinearLayout google = view.findViewById(R.id.ll_news_details_google);
        LinearLayout jubao= view.findViewById(R.id.ll_news_details_jubao);
        LinearLayout yejian= view.findViewById(R.id.ll_news_details_yejian);
        LinearLayout shoucang= view.findViewById(R.id.ll_details_shoucang);

        pengyou.setOnClickListener(this);
        weixin.setOnClickListener(this);
        qq.setOnClickListener(this);
        weibo.setOnClickListener(this);
        facebook.setOnClickListener(this);
        google.setOnClickListener(this);
        jubao.setOnClickListener(this);
        yejian.setOnClickListener(this);
        shoucang.setOnClickListener(this);

        ImageView guanggao = view.findViewById(R.id.iv_news_details_guanggao);
        CircleImageView shoucangTu= view.findViewById(R.id.ci_shoucang);
        TextView  shoucangText= view.findViewById(R.id.tv_shoucang);
        // With the isCollected extra present, the favourite item shows the cancel icon and the
        // cancel label.
        if (isCollected!=null){
            shoucangTu.setImageResource(R.mipmap.qxsc);
            shoucangText.setText("取消收藏");
        }
        // The ad is removed. The report and night-mode items are hidden but keep their space in
        // the layout.
        guanggao.setVisibility(View.GONE);
        jubao.setVisibility(View.INVISIBLE);
        yejian.setVisibility(View.INVISIBLE);

        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        // The full-screen size given here is replaced by MATCH_PARENT and WRAP_CONTENT just before
        // showing.
        popWindow = new PopupWindow(view, width,  height);
        popWindow.setAnimationStyle(R.style.AnimBottom);
        popWindow.setTouchable(true);
        popWindow.setOutsideTouchable(true);
        popWindow.update();
        // A key event reaching the content view dismisses the sheet and is consumed.
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (popWindow.isShowing()) {
                    popWindow.dismiss();// 这里写明模拟menu的PopupWindow退出就行
                    return true;
                }
                return false;
            }
        });
        // A touch that reaches the content view's own listener dismisses the sheet. Returning
        // false leaves the event unconsumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (popWindow.isShowing()) {
                    popWindow.dismiss();
                }
                return false;
            }
        });
        popWindow.setOutsideTouchable(true);
        // The window is dimmed before the sheet opens, and the dismiss listener below restores
        // full opacity.
        backgroundAlpha(0.5f);
        popWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The sheet is anchored to the ll_car_detail view and sits at the bottom, centred
        // horizontally.
        popWindow.showAtLocation((View) findViewById(R.id.ll_car_detail) , Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // popupWindow隐藏时恢复屏幕正常透明度
                backgroundAlpha(1.0f);
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window: 0.5 dims it behind a popup and 1.0
        // restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * One handler serves both popups; the view id picks the action.
     */
    @Override
    public void onClick(View v) {
        // Every item except cancel reads the loaded detail, so a tap before it arrives only shows
        // a toast.
        if (v.getId() != R.id.tv_news_pop_chongfu && bean == null) {
            Toast.makeText(this, "请稍等片刻", Toast.LENGTH_SHORT).show();
            return;
        }
        switch (v.getId()) {
            case R.id.ll_news_details_pengyou:
                // Each share item builds a ShareAndCollection for its platform name with the same
                // title, post URL and detail, then opens the share.
                sac = new ShareAndCollection(this, WechatMoments.NAME,false,bean.getInfo().getTitle(),  bean.getInfo().getPost_url(), bean.getInfo().getDetail(), "");
                sac.showShare();
                break;
            case R.id.ll_news_details_weixin:
                sac = new ShareAndCollection(this, Wechat.NAME,false,bean.getInfo().getTitle(),  bean.getInfo().getPost_url(), bean.getInfo().getDetail(), "");
                sac.showShare();
                break;
            case R.id.ll_news_details_qq:
                sac = new ShareAndCollection(this, QQ.NAME,false,bean.getInfo().getTitle(),  bean.getInfo().getPost_url(), bean.getInfo().getDetail(), "");
                sac.showShare();
                break;
            case R.id.ll_news_details_weibo:
                sac = new ShareAndCollection(this, SinaWeibo.NAME,false,bean.getInfo().getTitle(),  bean.getInfo().getPost_url(), bean.getInfo().getDetail(), "");
                sac.showShare();
                break;
            case R.id.ll_news_details_facebook:
                sac = new ShareAndCollection(this, Facebook.NAME,false,bean.getInfo().getTitle(),  bean.getInfo().getPost_url(), bean.getInfo().getDetail(), "");
                sac.showShare();
                break;

            case R.id.ll_news_details_google:
                sac = new ShareAndCollection(this, GooglePlus.NAME,false,bean.getInfo().getTitle(),  bean.getInfo().getPost_url(), bean.getInfo().getDetail(), "");
                sac.showShare();
                break;

            case R.id.ll_details_shoucang:
                // Without a login captured at creation, only a toast appears and no request is
                // made.
                if (login==null){
                    Toast.makeText(CarDetailsActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                }else {
                    // The isCollected extra chooses the cancel endpoint. Otherwise the collect
                    // endpoint is called for this car id.
                    if (isCollected!=null) {
                        ShareAndCollection.collection(CarDetailsActivity.this, "https://api.carmarket.example/index.php/Home/Car/cancel_collect", bean.getInfo().getCarid() , CarDetailsActivity.this);
                    }else {
                        ShareAndCollection.collection(CarDetailsActivity.this, "https://api.carmarket.example/index.php/Home/Car/car_collect", bean.getInfo().getCarid() , CarDetailsActivity.this);
                    }
                }
                break;
            case R.id.tv_news_pop_chongfu:
                // The cancel item is exempt from the bean check above, so it can close the popup
                // before data loads.
                window.dismiss();
                break;
            case R.id.tv_news_pop_leibie:
                Map<String,String> params1 = new HashMap<String,String>();
                params1.put("Car_ID",id);
                // A timed call event is logged per tap; onDestroy ends it.
                FlurryAgent.logEvent("Car_Detail_Call", params1,true);
                // Request code 112 matches the case in onRequestPermissionsResult that repeats the
                // call after the permission is granted.
                CommonTools.phoneCallInit(bean.getInfo().getPhone(),CarDetailsActivity.this,112);
                window.dismiss();
                break;
            case R.id.tv_news_pop_laiyuan:
                Map<String,String> params3 = new HashMap<String,String>();
                params3.put("Car_ID",id);
                FlurryAgent.logEvent("Car_Detail_SMS", params3,true);
                // The SMS body is the fixed prefix plus the listing's post URL, sent to the
                // listing's phone number.
                CommonTools.SMSInitial(bean.getInfo().getPhone(),"这是来自"+"1688澳洲车辆买卖版块: "+bean.getInfo().getPost_url(),CarDetailsActivity.this);
                window.dismiss();
                break;
        }

    }
    /**
     * Runs only after setData's getMapAsync, so bean is already set when the address is read.
     */
    @Override
    public void onMapReady(final GoogleMap googleMap) {
        final Geocoder geocoder = new Geocoder(this);
        // An empty formatted address skips geocoding entirely and shows the no-address toast.
        if (bean.getAddress().getFormatted_address().length() > 0){
            // The lookup blocks on the network, so it runs off the UI thread and the map is set back on it.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    List<Address> addresses = null;
                    try {
                        // Asks for at most one match. An IOException is logged and leaves
                        // addresses null, which leads to the not-found toast.
                        addresses = geocoder.getFromLocationName(bean.getAddress().getFormatted_address(),1);
                    } catch (IOException ioe) {
                        Log.e("Address error:", ioe.toString());
                    }
                    // The result is copied into a final local so the UI-thread runnable can read
                    // it.
                    final List<Address> found = addresses;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (found != null && !found.isEmpty()) {
                                Address address = found.get(0);
                                // These fields are what the location button later passes to the
                                // map screen.
                                geoLatitude = address.getLatitude();
                                geoLongitude = address.getLongitude();
                                sydney = new LatLng(geoLatitude, geoLongitude);
                                googleMap.addMarker(new MarkerOptions().position(sydney).title("房源信息"));
                                // Zoom is set to 16 first, then the camera is centred on the
                                // marker, keeping that zoom.
                                googleMap.moveCamera(CameraUpdateFactory.zoomTo(16));
                                googleMap.moveCamera(CameraUpdateFactory.newLatLng(sydney));
                                // Zoom buttons are hidden, while pinch zoom and scrolling stay
                                // enabled.
                                googleMap.getUiSettings().setZoomControlsEnabled(false);
                                googleMap.getUiSettings().setZoomGesturesEnabled(true);//设置你的地图是否能缩放
                                googleMap.getUiSettings().setScrollGesturesEnabled(true);
                            }else {
                                Toast.makeText(CarDetailsActivity.this, "暂无找到相关地址信息", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }).start();
        }else {
            Toast.makeText(this, "该用户没有上传地址信息", Toast.LENGTH_SHORT).show();
        }
    }
    //拨打电话窗
    private void showPhoneAndSMSPopUp(View v){
        // Builds the call/SMS popup at full width and content height. Its three items go to
        // onClick, which dismisses it after acting.
        LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupContentView = mLayoutInflater.inflate(R.layout.phone_sms_pop_up,
                null);
        window = new PopupWindow(popupContentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable popup takes input focus, so the back key closes it.
        window.setFocusable(true);
        TextView leibie= popupContentView.findViewById(R.id.tv_news_pop_leibie);
        TextView chongfu= popupContentView.findViewById(R.id.tv_news_pop_chongfu);
        TextView laiyuan= popupContentView.findViewById(R.id.tv_news_pop_laiyuan);
        chongfu.setOnClickListener(this);
        laiyuan.setOnClickListener(this);
        leibie.setOnClickListener(this);
        // A background drawable is set, here transparent, so that outside touches can dismiss the
        // popup.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // popupWindow隐藏时恢复屏幕正常透明度
                backgroundAlpha(1.0f);
            }
        });
        // The popup is centred over the window of the tapped view, and then the screen is dimmed;
        // dismissal restores the opacity.
        window.showAtLocation(v, Gravity.CENTER, 0, 0);
        backgroundAlpha(0.5f);

    }
    /**
     * Repeats the call for request 112 or the SMS for request 10 once the first permission is
     * granted. An empty result array means the request was cancelled, and nothing happens.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 112:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CommonTools.phoneCallInit(bean.getInfo().getPhone(),CarDetailsActivity.this,112);
                }
                break;
            case 10:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CommonTools.SMSInitial(bean.getInfo().getPhone(),"这是来自"+"1688澳洲车辆买卖版块: "+bean.getInfo().getPost_url(),CarDetailsActivity.this);
                }
                break;
            default:
                break;
        }
    }
}
