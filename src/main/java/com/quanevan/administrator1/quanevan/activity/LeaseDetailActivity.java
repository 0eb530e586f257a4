/*
 * Shows one listing in detail: a service post when the category extra is empty, and a house for
 * rent otherwise. onCreate binds the views, reads the intent extras and calls initData, which
 * posts the id to the server. A reply with status 1 is stored in lifeBean or bean and passed to
 * initView, which fills the screen. For houses, initView also requests the map, and onMapReady
 * geocodes the address into the coordinates that the locate button forwards. The share/collect and
 * call/SMS popups send their item taps to onClick, which reads the stored listing.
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
import android.support.v4.app.FragmentTransaction;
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
import com.quanevan.administrator1.quanevan.adapter.LifeOtherDetailBean;
import com.quanevan.administrator1.quanevan.bean.LeaseDetailsBean;
import com.quanevan.administrator1.quanevan.bean.Login;
import com.quanevan.administrator1.quanevan.ui.HorizontalListView;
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
 * 租房详情
 */
public class LeaseDetailActivity extends AppCompatActivity implements OnMapReadyCallback, View.OnClickListener {
    @Bind(R.id.tb_lease_detail)
    TopBar tbLeaseDetail;
    @Bind(R.id.vp_lease_details)
    BGABanner vpLeaseDetails;
    @Bind(R.id.tv_lease_detail_title)
    AlwaysMarqueeTextView tvLeaseDetailTitle;
    @Bind(R.id.tv_lease_detail_mode)
    TextView tvLeaseDetailMode;
    @Bind(R.id.tv_lease_detail_source)
    TextView tvLeaseDetailSource;
    @Bind(R.id.tv_lease_detail_type)
    TextView tvLeaseDetailType;
    @Bind(R.id.tv_lease_detail_rent_duration)
    TextView tvLeaseDetailRentDuration;
    @Bind(R.id.tv_lease_detail_bedroom)
    TextView tvLeaseDetailBedroom;
    @Bind(R.id.tv_lease_detail_bathroom)
    TextView tvLeaseDetailBathroom;
    @Bind(R.id.hlv_lease_detail)
    HorizontalListView hlvLeaseDetail;
    @Bind(R.id.tv_lease_detail_context)
    TextView tvLeaseDetailContext;
    @Bind(R.id.civ_lease_detail_nickname)
    CircleImageView civLeaseDetailNickname;
    @Bind(R.id.tv_lease_detail_nickname)
    AlwaysMarqueeTextView tvLeaseDetailNickname;
    @Bind(R.id.civ_lease_detail_phone)
    CircleImageView civLeaseDetailPhone;
    @Bind(R.id.tv_lease_detail_phone)
    AlwaysMarqueeTextView tvLeaseDetailPhone;
    @Bind(R.id.civ_lease_detail_msg)
    CircleImageView civLeaseDetailMsg;
    @Bind(R.id.tv_lease_detail_msg)
    AlwaysMarqueeTextView tvLeaseDetailMsg;
    @Bind(R.id.ll_item_life_other)
    LinearLayout llItemLifeOther;
    @Bind(R.id.bt_life_other)
    Button btLifeOther;
    @Bind(R.id.tv_lease_detail_stop)
    TextView tvLeaseDetailStop;
    @Bind(R.id.tv_lease_detail_time)
    TextView tvLeaseDetailTime;
    @Bind(R.id.id_lease_details_zhou)
    TextView idLeaseDetailsZhou;
    @Bind(R.id.tv_lease_details_lodetime)
    TextView tvLeaseDetailsLodetime;
    @Bind(R.id.tv_lease_details_lodetime_2)
    TextView tvLeaseDetailsLodetime2;
    @Bind(R.id.civ_lease_detail_weixin)
    CircleImageView civLeaseDetailWeixin;
    @Bind(R.id.tv_lease_detail_weixin)
    AlwaysMarqueeTextView tvLeaseDetailWeixin;
    @Bind(R.id.tv_lease_detail_address)
    TextView tvLeaseDetailAddress;
    @Bind(R.id.bt_jubao)
    Button btJubao;
    @Bind(R.id.bt_dingwei)
    Button btDingwei;
    @Bind(R.id.tv_view_num)
    TextView tvViewNum;
    @Bind(R.id.tv_view_num_2)
    TextView tvViewNum2;
    @Bind(R.id.rl_details)
    RelativeLayout rlDetails;
    @Bind(R.id.tv_details)
    TextView tvDetails;
    @Bind(R.id.ll_details)
    LinearLayout llDetails;
    @Bind(R.id.ll_phone_call)
    LinearLayout llPhoneCall;
    /**
     * Listing id taken from the intent extra "id". It is sent as ser_id or houseid and also logged
     * to Flurry as House_ID.
     */
    private String id;
    /**
     * Value of the "category" extra. The empty string selects the service branch in initData,
     * initView, onClick and onRequestPermissionsResult; any other value selects the house branch.
     */
    private String type;
    /**
     * Only whether it is null matters. A non-null value switches the share popup to the
     * cancel-collect style and sends the collect item to the cancel endpoints. It stays null when
     * the extra is absent.
     */
    private String isCollected;
    /**
     * House response, set only when a house reply has status 1. It is null before that and for
     * service listings, and the click guards test exactly that.
     */
    private LeaseDetailsBean bean;
    /**
     * Share/collect popup, rebuilt on every tap of the share icon.
     */
    private PopupWindow popWindow;
    /**
     * Call/SMS popup created by showPhoneAndSMSPopUp. Its three items are the only views whose
     * clicks make onClick dismiss it.
     */
    private PopupWindow window;
    private ShareAndCollection sac;
    private SupportMapFragment mapFragment;
    /**
     * Service response, set only when a service reply has status 1.
     */
    private LifeOtherDetailBean lifeBean;
    /**
     * Read once when the activity is constructed and never reassigned in this class. The collect
     * item refuses to act while it is null.
     */
    private Login login = Myapplication.getLogin();
    /**
     * Marker position built from the geocoded coordinates in onMapReady.
     */
    private LatLng sydney;
    private String google_map;
    /**
     * Request code handed to CommonTools.phoneCallInit. onRequestPermissionsResult matches it and
     * places the call again once permission is granted.
     */
    private static final int REQUEST = 112;
    /**
     * Boxed so both coordinates can stay null until geocoding succeeds. btDingwei forwards them as
     * they are, so a tap before the lookup finishes sends null coordinates to MapLocationActivity.
     */
    private Double geoLongitude;
    private Double geoLatitude;
    /**
     * Chooses which house endpoint initData calls. It defaults to false when the extra is missing.
     */
    private boolean isOzhome;

    /**
     * The order of steps matters. ButterKnife.bind must follow setContentView. The map fragment,
     * id and type must be set before initData, because its callbacks and initView read them.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lease_detail);
        ButterKnife.bind(this);
        // The map fragment is declared in the layout, so it can be found as soon as the content
        // view is set. initView later either hides it (services) or asks it for the map (houses).
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        id = getIntent().getStringExtra("id");
       // This map will be used to pass id value to Flurry
        Map<String, String> articleParams = new HashMap<String, String>();
        articleParams.put("House_ID", id);

// Log an event that uses parameters, and identifies that
// the event is timed
        FlurryAgent.logEvent("House_Detail", articleParams, true);
        type = getIntent().getStringExtra("category");
        if (getIntent().getStringExtra("isCollected") != null) {
            isCollected = getIntent().getStringExtra("isCollected");
        }
        isOzhome = getIntent().getBooleanExtra("isOzhome", false);
        tbLeaseDetail.setTbLeftIv(R.mipmap.fanhui, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The share popup can open before the data arrives. Until the listing has loaded, onClick
        // answers each of its items with a wait toast.
        tbLeaseDetail.setTbRightIv(R.mipmap.share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopWindow();
            }
        });
        tbLeaseDetail.setTbCenterTv("详细信息");
        initData();
        btLifeOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bean is null until a successful house response is parsed, and it stays null for
                // service listings. In both cases the button only shows a toast.
                if (bean != null) {
                    Intent intent = new Intent(LeaseDetailActivity.this, CommentListActivity.class);
                    // Passes the house id together with the send, reply and list endpoints that
                    // CommentListActivity uses for this house's comments.
                    intent.putExtra("id", bean.getMsg().get(0).getHou_id());
                    intent.putExtra("type", "houseid");
                    intent.putExtra("send", "http://app-server.example/index.php/Home/House/comment_house");
                    intent.putExtra("reply", "http://app-server.example/index.php/Home/House/reply_comment");
                    intent.putExtra("url", "http://app-server.example/index.php/Home/House/comment_lst");
                    startActivity(intent);
                } else {
                    Toast.makeText(LeaseDetailActivity.this, "请稍等片刻", Toast.LENGTH_SHORT).show();
                }
            }
        });
        btDingwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires a loaded house with a non-empty formatted address, the same test
                // onMapReady applies before geocoding. Services never reach this listener in
                // practice, because initView hides the button for them.
                if (bean != null && bean.getMsg().get(0).getAddress() != null
                        && bean.getMsg().get(0).getAddress().getFormatted_address().length() > 0) {
                    Intent intent = new Intent(LeaseDetailActivity.this, MapLocationActivity.class);
                    intent.putExtra("latitude", geoLatitude);
                    intent.putExtra("longitude", geoLongitude);
                    startActivity(intent);
                } else {
                    Toast.makeText(LeaseDetailActivity.this, "该用户没有上传地址信息", Toast.LENGTH_SHORT).show();
                }
            }
        });
        llPhoneCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tapped view only supplies the window to show the popup in; the popup itself
                // is centred on the screen.
                showPhoneAndSMSPopUp(view);
            }
        });
    }
    /**
     * Closes the timed Flurry events started in onCreate and by the call and SMS items. All three
     * are ended unconditionally, whether or not the call or SMS event was ever started.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // end the Flurry timed logging event
        FlurryAgent.endTimedEvent("House_Detail");
        FlurryAgent.endTimedEvent("House_Detail_Call");
        FlurryAgent.endTimedEvent("House_Detail_SMS");
    }
    /**
     * Sends exactly one request, and the response callback drives the UI update. initView
     * therefore only ever sees a stored bean whose status was 1. A network error shows a toast; a
     * reply with any other status is ignored and leaves the screen unfilled.
     */
    public void initData() {
        // An empty category means a service listing. The house-only comment row and tvDetails are
        // hidden, and the request goes to service_info with ser_id.
        if (type.equals("")) {
            llItemLifeOther.setVisibility(View.GONE);
            tvDetails.setVisibility(View.GONE);
            //数据的初始化
            HttpUtils httpUtils = new HttpUtils("http://app-server.example/index.php/home/service/service_info") {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Toast.makeText(LeaseDetailActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int id) {
                    Gson gson = new Gson();
                    LifeOtherDetailBean parsed = gson.fromJson(response, LifeOtherDetailBean.class);
                    // Only status 1 counts as success, and the parsed object is stored only then.
                    // The null checks elsewhere therefore mean "not loaded yet or rejected".
                    if (parsed.getStatus() == 1) {
                        lifeBean = parsed;
                        initView();
                    }
                }
            };
            httpUtils.addParam("ser_id", id);
            httpUtils.clicent();
        } else {
            // isOzhome chooses between two house endpoints. Both take the same houseid parameter
            // and are parsed into the same LeaseDetailsBean.
            String url = "";
            if (isOzhome) {
                url = "http://app-server.example/index.php/home/house/single_search_house_two";
            } else {
                url = "http://app-server.example/index.php/home/house/single_search_house";
            }
            // rlDetails is hidden for houses, just as llItemLifeOther and tvDetails are hidden for
            // services.
            rlDetails.setVisibility(View.GONE);
            HttpUtils httpUtils = new HttpUtils(url) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Toast.makeText(LeaseDetailActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int id) {
                    //解析成对象
                    Gson gson = new Gson();
                    LeaseDetailsBean parsed = gson.fromJson(response, LeaseDetailsBean.class);
                    //初始化前端
                    if (parsed.getStatus() == 1) {
                        bean = parsed;
                        initView();
                    }
                }

            };
            httpUtils.addParam("houseid", id);
            httpUtils.clicent();
        }
    }

    /**
     * Runs from the response callback after the matching object has been stored. It fills the
     * screen from the first element of the service list or the msg list, so both branches expect
     * that list to have at least one entry.
     */
    private void initView() {
        if (type.equals("")) {
            // For services, llDetails gets fixed pixel margins: 27 on the left and right, 30 on
            // the top and bottom.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(27, 30, 27, 30);
            llDetails.setLayoutParams(lp);
            List<View> views = new ArrayList<View>();
            // A service without pictures still gets one default image, so its banner is never
            // empty. The house branch below has no such fallback.
            if (lifeBean.getService().get(0).getPic() != null) {
                for (int i = 0; i < lifeBean.getService().get(0).getPic().size(); i++) {
                    ImageView imageView = new ImageView(this);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    Glide.with(this).load(lifeBean.getService().get(0).getPic().get(i)).into(imageView);
                    views.add(imageView);
                }
            } else {
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(this).load(R.mipmap.life_default_lg).into(imageView);
                views.add(imageView);
            }


            vpLeaseDetails.setData(views);

            // The title's right margin grows with the number of banner images. More than 9 uses
            // dimen_230_dip, exactly 9 uses dimen_190_dip, exactly 8 uses dimen_170_dip, and
            // anything fewer uses dimen_150_dip. For example, the single default image gives
            // dimen_150_dip.
            Resources resources = getResources();
            int padding = 0;
            if (views.size() > 9) {
                padding = resources.getDimensionPixelSize(R.dimen.dimen_230_dip);
            } else if (views.size() == 9) {
                padding = resources.getDimensionPixelSize(R.dimen.dimen_190_dip);
            } else if (views.size() == 8) {
                padding = resources.getDimensionPixelSize(R.dimen.dimen_170_dip);
            } else {
                padding = resources.getDimensionPixelSize(R.dimen.dimen_150_dip);
            }
            // This cast requires the title's direct parent in the layout to be a RelativeLayout.
            // Moving it into another container type would throw here.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvLeaseDetailTitle.getLayoutParams();
            params.setMargins(0, 0, padding, 0);
            tvLeaseDetailTitle.setLayoutParams(params);
            tvLeaseDetailTitle.setText(lifeBean.getService().get(0).getSer_title());
            // Service content is parsed as HTML, so its tags render as formatting instead of
            // appearing as text.
            tvLeaseDetailContext.setText(Html.fromHtml(lifeBean.getService().get(0).getSer_content()));
            tvLeaseDetailNickname.setText(lifeBean.getUser().get(0).getNickname());
            tvLeaseDetailPhone.setText(lifeBean.getService().get(0).getSer_phone());
            tvLeaseDetailMsg.setText(lifeBean.getService().get(0).getSer_email());
            tvLeaseDetailWeixin.setText(lifeBean.getService().get(0).getSer_wx());
            // Myapplication.getTime formats the server's last edit time. Service data goes into
            // the _2 views, and house data into the plain ones.
            String time = Myapplication.getTime(lifeBean.getService().get(0).getLast_edit_time());
            tvLeaseDetailsLodetime2.setText(time);
            tvViewNum2.setText(lifeBean.getService().get(0).getView_num());
            // Services have no map or locate button. The map fragment is hidden and getMapAsync is
            // never called, so onMapReady only ever runs for houses.
            FragmentTransaction transaction = mapFragment.getFragmentManager().beginTransaction();
            transaction.hide(mapFragment);
            transaction.commit();
            btDingwei.setVisibility(View.GONE);
        } else {

            List<View> views = new ArrayList<View>();
            List<String> picList = new ArrayList<String>();
            for (int i = 0; i < bean.getMsg().get(0).getPic().size(); i++) {
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(this).load(bean.getMsg().get(0).getPic().get(i)).into(imageView);
                views.add(imageView);
            }

            vpLeaseDetails.setData(views);
            String time = Myapplication.getTime(bean.getMsg().get(0).getLast_edit_time());

            tvLeaseDetailsLodetime.setText(time);
            // A price that is null, "0" or "" shows 面议. Any other value is shown as a weekly
            // price, so "350" becomes "$350/周".
            if (bean.getMsg().get(0).getHou_price() != null && !bean.getMsg().get(0).getHou_price().equals("0") && !bean.getMsg().get(0).getHou_price().equals("")) {
                idLeaseDetailsZhou.setText("$" + bean.getMsg().get(0).getHou_price() + "/周");
            } else {
                idLeaseDetailsZhou.setText("面议");
            }
            // Same margin rule as the service branch, counted from the house photos. For example,
            // 10 photos give dimen_230_dip and 3 photos give dimen_150_dip.
            Resources resources = getResources();
            int padding = 0;
            if (views.size() > 9) {
                padding = resources.getDimensionPixelSize(R.dimen.dimen_230_dip);
            } else if (views.size() == 9) {
                padding = resources.getDimensionPixelSize(R.dimen.dimen_190_dip);
            } else if (views.size() == 8) {
                padding = resources.getDimensionPixelSize(R.dimen.dimen_170_dip);
            } else {
                padding = resources.getDimensionPixelSize(R.dimen.dimen_150_dip);
            }
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvLeaseDetailTitle.getLayoutParams();
            params.setMargins(0, 0, padding, 0);
            tvLeaseDetailTitle.setLayoutParams(params);

            tvLeaseDetailTitle.setText(bean.getMsg().get(0).getHou_title());
            tvLeaseDetailMode.setText(bean.getMsg().get(0).getHou_mode());
            tvLeaseDetailSource.setText(bean.getMsg().get(0).getHou_source());
            tvLeaseDetailType.setText(bean.getMsg().get(0).getHou_type());
            tvLeaseDetailRentDuration.setText(bean.getMsg().get(0).getShort_time());
            // Bedroom, bathroom and parking counts show only their first character, via
            // getsubString.
            tvLeaseDetailBedroom.setText(getsubString(bean.getMsg().get(0).getHou_bedroom_num()));
            tvLeaseDetailBathroom.setText(getsubString(bean.getMsg().get(0).getHou_bathroom_num()));
            // An empty detail string is replaced by a fixed prompt to use the contact details; any
            // other detail is rendered as HTML.
            if (bean.getMsg().get(0).getDetail().equals("")) {
                tvLeaseDetailContext.setText("请根据提供的联系方式获得房屋更多详细信息，谢谢");
            } else {
                tvLeaseDetailContext.setText(Html.fromHtml(bean.getMsg().get(0).getDetail()));
            }
            tvLeaseDetailNickname.setText(bean.getMsg().get(0).getLinkman());
            tvLeaseDetailPhone.setText(bean.getMsg().get(0).getHou_phone());
            tvLeaseDetailMsg.setText(bean.getMsg().get(0).getHou_email());
            tvLeaseDetailStop.setText(getsubString(bean.getMsg().get(0).getParking_space_num()));
            tvLeaseDetailTime.setText(bean.getMsg().get(0).getCheck_in_time());
            // The address object may be absent. In that case the address row keeps whatever text
            // the layout gave it.
            if (bean.getMsg().get(0).getAddress() != null) {
                tvLeaseDetailAddress.setText(bean.getMsg().get(0).getAddress().getFormatted_address());
            }
            tvLeaseDetailWeixin.setText(bean.getMsg().get(0).getWeixin());
            tvViewNum.setText(bean.getMsg().get(0).getView_num());
            //初始化地图
            mapFragment.getMapAsync(this);
        }
    }

    /**
     * Returns the first character of str, or str itself when str is empty. For example, "2" and
     * "2间" both give "2". It expects a non-null str.
     */
    private String getsubString(String str) {
        String bed = str;
        if (str.length() > 0) {
            bed = bed.substring(0, 1);
        }
        return bed;
    }

    /**
     * Builds a fresh share/collect popup on every call and wires each of its items to onClick.
     * Showing it dims the activity window to half alpha, and its dismiss listener restores full
     * alpha.
     */
    private void showPopWindow() {
        final View view = View.inflate(this, R.layout.news_details_zhuanfa, null);
        LinearLayout ll_pengyou = view.findViewById(R.id.ll_news_details_pengyou);
        LinearLayout ll_weixin = view.findViewById(R.id.ll_news_details_weixin);
        LinearLayout ll_qq = view.findViewById(R.id.ll_news_details_qq);
        LinearLayout ll_weibo = view.findViewById(R.id.ll_news_details_weibo);
        LinearLayout ll_facebook = view.findViewById(R.id.ll_news_details_facebook);
        LinearLayout ll_google = view.findViewById(R.id.ll_news_details_google);
        LinearLayout guanggao = view.findViewById(R.id.ll_news_details_jubao);
        LinearLayout yijian = view.findViewById(R.id.ll_news_details_yejian);
        LinearLayout shoucang = view.findViewById(R.id.ll_details_shoucang);
        ImageView guanggaoImg = view.findViewById(R.id.iv_news_details_guanggao);
        CircleImageView shoucangImg = view.findViewById(R.id.ci_shoucang);
        TextView shoucangText = view.findViewById(R.id.tv_shoucang);

        ll_pengyou.setOnClickListener(this);
        ll_weixin.setOnClickListener(this);
        ll_qq.setOnClickListener(this);
        ll_weibo.setOnClickListener(this);
        ll_facebook.setOnClickListener(this);
        ll_google.setOnClickListener(this);
        guanggao.setOnClickListener(this);
        yijian.setOnClickListener(this);
        shoucang.setOnClickListener(this);

        //如果有收藏的标识，改变UI样式
        if (isCollected != null) {
            shoucangImg.setImageResource(R.mipmap.qxsc);
            shoucangText.setText("取消收藏");
        }

        // Hides the report and feedback items. The rows use INVISIBLE, which keeps their space in
        // the layout, while the report image uses GONE.
        guanggaoImg.setVisibility(View.GONE);
        guanggao.setVisibility(View.INVISIBLE);
        yijian.setVisibility(View.INVISIBLE);
        //设置popWindow的宽高
        int windowWidth = getResources().getDisplayMetrics().widthPixels;
        int windowHeight = getResources().getDisplayMetrics().heightPixels;
        // The popup is first created at full screen size, but its width and height are replaced
        // before it is shown. The final popup is full width and as tall as its content.
        popWindow = new PopupWindow(view, windowWidth, windowHeight);

        popWindow.setAnimationStyle(R.style.AnimBottom);
        popWindow.setTouchable(true);
        popWindow.setOutsideTouchable(true);
        popWindow.update();
        //解决popWindow返回键隐藏问题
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
        //解决点击其他地方popView不消失问题
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popWindow.isShowing()) {
                    popWindow.dismiss();
                }
                // Returning false does not consume the touch, so it still goes on to normal
                // handling after the popup is dismissed.
                return false;
            }
        });
        popWindow.setOutsideTouchable(true);
        backgroundAlpha(0.5f);

        popWindow.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        popWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Anchored to the ll_hou_detail view and placed at the bottom centre of the screen.
        popWindow.showAtLocation((View) findViewById(R.id.ll_hou_detail), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
    }

    //设置窗口背景透明度
    public void backgroundAlpha(float bgAlpha) {
        // Alpha 0.5 dims the whole activity window behind a popup. Both popups set it back to 1.0
        // in their dismiss listeners.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * One click handler serves both popups. The six share items build a ShareAndCollection for
     * their platform from the current listing. The collect item toggles collection on the server.
     * The call, SMS and cancel items come from the call/SMS popup and dismiss it.
     */
    @Override
    public void onClick(View v) {
        // Every item except cancel reads the loaded listing, so a tap before it arrives only shows
        // a toast.
        if (v.getId() != R.id.tv_news_pop_chongfu && (type.equals("") ? lifeBean : bean) == null) {
            Toast.makeText(this, "请稍等片刻", Toast.LENGTH_SHORT).show();
            return;
        }
        switch (v.getId()) {
            case R.id.ll_news_details_pengyou:
                if (type.equals("")) {
                    // The share arguments are the platform name, false, the title, the post URL,
                    // the body text and an empty string. Services use ser_title, post_url and
                    // ser_content; houses use hou_title, postUrl and detail.
                    sac = new ShareAndCollection(this, WechatMoments.NAME, false, lifeBean.getService().get(0).getSer_title(), lifeBean.getService().get(0).getPost_url(), lifeBean.getService().get(0).getSer_content(), "");
                } else {
                    sac = new ShareAndCollection(this, WechatMoments.NAME, false, bean.getMsg().get(0).getHou_title(), bean.getMsg().get(0).getPostUrl(), bean.getMsg().get(0).getDetail(), "");
                }
                sac.showShare();
                break;
            case R.id.ll_news_details_weixin:
                if (type.equals("")) {
                    sac = new ShareAndCollection(this, Wechat.NAME, false, lifeBean.getService().get(0).getSer_title(), lifeBean.getService().get(0).getPost_url(), lifeBean.getService().get(0).getSer_content(), "");
                } else {
                    sac = new ShareAndCollection(this, Wechat.NAME, false, bean.getMsg().get(0).getHou_title(), bean.getMsg().get(0).getPostUrl(), bean.getMsg().get(0).getDetail(), "");
                }
                sac.showShare();
                break;
            case R.id.ll_news_details_qq:
                if (type.equals("")) {
                    sac = new ShareAndCollection(this, QQ.NAME, false, lifeBean.getService().get(0).getSer_title(), lifeBean.getService().get(0).getPost_url(), lifeBean.getService().get(0).getSer_content(), "");
                } else {
                    sac = new ShareAndCollection(this, QQ.NAME, false, bean.getMsg().get(0).getHou_title(), bean.getMsg().get(0).getPostUrl(), bean.getMsg().get(0).getDetail(), "");
                }
                sac.showShare();
                break;
            case R.id.ll_news_details_weibo:
                if (type.equals("")) {
                    sac = new ShareAndCollection(this, SinaWeibo.NAME, false, lifeBean.getService().get(0).getSer_title(), lifeBean.getService().get(0).getPost_url(), lifeBean.getService().get(0).getSer_content(), "");
                } else {
                    sac = new ShareAndCollection(this, SinaWeibo.NAME, false, bean.getMsg().get(0).getHou_title(), bean.getMsg().get(0).getPostUrl(), bean.getMsg().get(0).getDetail(), "");
                }
                sac.showShare();
                break;
            case R.id.ll_news_details_facebook:
                if (type.equals("")) {
                    sac = new ShareAndCollection(this, Facebook.NAME, false, lifeBean.getService().get(0).getSer_title(), lifeBean.getService().get(0).getPost_url(), lifeBean.getService().get(0).getSer_content(), "");
                } else {
                    sac = new ShareAndCollection(this, Facebook.NAME, false, bean.getMsg().get(0).getHou_title(), bean.getMsg().get(0).getPostUrl(), bean.getMsg().get(0).getDetail(), "");
                }
                sac.showShare();
                break;
            case R.id.ll_news_details_google:
                if (type.equals("")) {
                    sac = new ShareAndCollection(this, GooglePlus.NAME, false, lifeBean.getService().get(0).getSer_title(), lifeBean.getService().get(0).getPost_url(), lifeBean.getService().get(0).getSer_content(), "");
                } else {
                    sac = new ShareAndCollection(this, GooglePlus.NAME, false, bean.getMsg().get(0).getHou_title(), bean.getMsg().get(0).getPostUrl(), bean.getMsg().get(0).getDetail(), "");
                }
                sac.showShare();
                break;
            case R.id.ll_details_shoucang:
                // Collecting requires the login captured at construction. Without it, only a toast
                // is shown and nothing is sent.
                if (login == null) {
                    Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
                    break;
                }
                // A non-null isCollected selects the cancel endpoint, otherwise the collect
                // endpoint. Services and houses each have their own pair and send ser_id or hou_id
                // respectively.
                if (type.equals("")) {
                    if (isCollected != null) {
                        ShareAndCollection.collection(this, "http://app-server.example/index.php/home/service/cancel_collect", lifeBean.getService().get(0).getSer_id(), this);
                    } else {
                        ShareAndCollection.collection(this, "http://app-server.example/index.php/home/service/service_collect", lifeBean.getService().get(0).getSer_id(), this);
                    }
                } else {
                    if (isCollected != null) {
                        ShareAndCollection.collection(this, "http://app-server.example/index.php/home/house/cancel_collect", bean.getMsg().get(0).getHou_id(), this);
                    } else {
                        ShareAndCollection.collection(this, "http://app-server.example/index.php/home/house/house_collect", bean.getMsg().get(0).getHou_id(), this);
                    }
                }
                break;
            case R.id.tv_news_pop_leibie:
                if (type.equals("")) {
                    // REQUEST ties this call to the REQUEST case in onRequestPermissionsResult,
                    // which places the call again once the permission is granted.
                    CommonTools.phoneCallInit(lifeBean.getService().get(0).getSer_phone(), this, REQUEST);
                } else {

                    // This map will be used to pass id value to Flurry
                    Map<String, String> articleParams = new HashMap<String, String>();
                    articleParams.put("House_ID", id);

                    // Log an event that uses parameters, and identifies that
                    // the event is timed
                    FlurryAgent.logEvent("House_Detail_Call", articleParams, true);

                    CommonTools.phoneCallInit(bean.getMsg().get(0).getHou_phone(), this, REQUEST);
                }
                // Dismissing the popup also runs its dismiss listener, which restores the window
                // alpha.
                window.dismiss();
                break;
            case R.id.tv_news_pop_laiyuan:
                if (type.equals("")) {
                    // The SMS body is a fixed prefix followed by the listing's post URL.
                    CommonTools.SMSInitial(lifeBean.getService().get(0).getSer_phone(), "这是来自示例网生活服务版块: " + lifeBean.getService().get(0).getPost_url(), this);
                } else {

                    // This map will be used to pass id value to Flurry
                    Map<String, String> articleParams = new HashMap<String, String>();
                    articleParams.put("House_ID", id);

                    // Log an event that uses parameters, and identifies that
                    // the event is timed
                    FlurryAgent.logEvent("House_Detail_SMS", articleParams, true);

                    CommonTools.SMSInitial(bean.getMsg().get(0).getHou_phone(), "这是来自示例网房屋租赁版块: " + bean.getMsg().get(0).getPostUrl(), this);
                }
                window.dismiss();
                break;
            // Cancel is the only item allowed before the data has loaded.
            case R.id.tv_news_pop_chongfu:
                window.dismiss();
                break;
        }
    }

    /**
     * Reached only through getMapAsync in the house branch of initView, so bean is already set
     * when this runs.
     */
    @Override
    public void onMapReady(final GoogleMap googleMap) {
        // Add a marker in the location specified by users and move the camera
        final Geocoder coder = new Geocoder(this);
        // Same address test as the locate button. Without an address, only a toast is shown and
        // the map keeps its default view.
        if (bean.getMsg().get(0).getAddress() != null
                && bean.getMsg().get(0).getAddress().getFormatted_address().length() > 0) {
            // The lookup blocks on the network, so it runs off the UI thread and the map is set back on it.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    List<Address> list = null;
                    try {
                        // Asks for at most one match. An IOException is logged and leaves list
                        // null, which the UI step then reports with a toast.
                        list = coder.getFromLocationName(bean.getMsg().get(0).getAddress().getFormatted_address(), 1);
                    } catch (IOException e) {
                        Log.e("Address error:", e.toString());
                    }
                    final List<Address> found = list;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The map and the coordinate fields are touched only on the UI thread.
                            // The geoLatitude and geoLongitude values set here are what btDingwei
                            // later passes to MapLocationActivity.
                            if ((found!=null) && !found.isEmpty()) {
                                Address location = found.get(0);
                                geoLatitude = location.getLatitude();
                                geoLongitude = location.getLongitude();

                                sydney = new LatLng(geoLatitude, geoLongitude);
                                googleMap.addMarker(new MarkerOptions().position(sydney).title("房源信息"));
                                // Zoom is set to level 16 before the camera is centred on the
                                // marker. Zoom buttons are turned off, but pinch and drag gestures
                                // stay enabled.
                                googleMap.moveCamera(CameraUpdateFactory.zoomTo(16));
                                googleMap.moveCamera(CameraUpdateFactory.newLatLng(sydney));
                                googleMap.getUiSettings().setZoomControlsEnabled(false);
                                googleMap.getUiSettings().setZoomGesturesEnabled(true);
                                googleMap.getUiSettings().setScrollGesturesEnabled(true);
                            } else {
                                Toast.makeText(LeaseDetailActivity.this, "暂无找到相关地址信息", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }).start();
        } else {
            Toast.makeText(this, "该用户没有上传地址信息", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Builds a new call/SMS popup on every call and stores it in window so that onClick can
     * dismiss it. The activity stays dimmed until the popup is dismissed.
     */
    private void showPhoneAndSMSPopUp(View view) {
        View showView = ((LayoutInflater) this
                .getSystemService(this.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.phone_sms_pop_up, null);
        window = new PopupWindow(showView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);


        TextView callTV = showView.findViewById(R.id.tv_news_pop_leibie);
        TextView repostTV = showView.findViewById(R.id.tv_news_pop_chongfu);
        TextView smsTV = showView.findViewById(R.id.tv_news_pop_laiyuan);

        repostTV.setOnClickListener(this);
        smsTV.setOnClickListener(this);
        callTV.setOnClickListener(this);


        // A fully transparent background is set together with outside touchability, so a touch
        // outside the popup closes it.
        window.setBackgroundDrawable(new ColorDrawable(0));

        window.setFocusable(true);
        window.setOutsideTouchable(true);

        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
        window.showAtLocation(view, Gravity.CENTER, 0, 0);
        backgroundAlpha(0.5f);


    }

    /**
     * Retries the action that needed a permission once the permission is granted. REQUEST repeats
     * the phone call and 10 repeats the SMS; a denied or cancelled request does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST: {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (type.equals("")) {
                        CommonTools.phoneCallInit(lifeBean.getService().get(0).getSer_phone(), this, REQUEST);
                    } else {
                        CommonTools.phoneCallInit(bean.getMsg().get(0).getHou_phone(), this, REQUEST);
                    }

                }
                return;
            }
            case 10:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (type.equals("")) {
                        CommonTools.SMSInitial(lifeBean.getService().get(0).getSer_phone(), "这是来自示例网生活服务版块: " + lifeBean.getService().get(0).getPost_url(), this);
                    } else {
                        CommonTools.SMSInitial(bean.getMsg().get(0).getHou_phone(), "这是来自示例网房屋租赁版块: " + bean.getMsg().get(0).getPostUrl(), this);
                    }

                }
                return;
        }

    }
}
