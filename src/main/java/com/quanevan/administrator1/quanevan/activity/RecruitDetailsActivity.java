/*
 * Shows one job posting, fetched from the server by the id the launching intent carries, and
 * offers comment, location, contact, share and collect actions on it. onCreate binds views and
 * wires buttons, then initData sends the id. A status-200 response becomes the bean field, and
 * setData fills the views and only then requests the map, so onMapReady can read the bean. Until
 * that happens bean is null, and the click handlers check it and show a wait toast. onMapReady
 * geocodes the posting's address on a worker thread and stores the coordinates that the location
 * button forwards.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.google.GooglePlus;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.quanevan.administrator1.quanevan.Myapplication;
import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.bean.Login;
import com.quanevan.administrator1.quanevan.bean.RecruitDetailsBean;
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
 * Serves as the map callback and as the single click listener for the items of both popups, so
 * onClick tells the items apart only by view id.
 */
public class RecruitDetailsActivity extends AppCompatActivity implements OnMapReadyCallback, View.OnClickListener {

    @Bind(R.id.tb_recruit_detail)
    TopBar tbRecruitDetail;
    @Bind(R.id.tv_recruit_detail_title)
    TextView tvRecruitDetailTitle;
    @Bind(R.id.tv_recruit_profession)
    TextView tvRecruitProfession;
    @Bind(R.id.tv_recruit_source)
    TextView tvRecruitSource;
    @Bind(R.id.tv_recruit_type)
    TextView tvRecruitType;
    @Bind(R.id.tv_recruit_experience)
    TextView tvRecruitExperience;
    @Bind(R.id.tv_recruit_company)
    TextView tvRecruitCompany;
    @Bind(R.id.ll_item_life_other)
    LinearLayout llItemLifeOther;
    @Bind(R.id.tv_recruit_detail_context)
    TextView tvRecruitDetailContext;
    @Bind(R.id.civ_recruit_detail_nickname)
    CircleImageView civRecruitDetailNickname;
    @Bind(R.id.tv_recruit_detail_nickname)
    AlwaysMarqueeTextView tvRecruitDetailNickname;
    @Bind(R.id.civ_recruit_detail_phone)
    CircleImageView civRecruitDetailPhone;
    @Bind(R.id.tv_recruit_detail_phone)
    AlwaysMarqueeTextView tvRecruitDetailPhone;
    @Bind(R.id.civ_recruit_detail_msg)
    CircleImageView civRecruitDetailMsg;
    @Bind(R.id.tv_recruit_detail_msg)
    AlwaysMarqueeTextView tvRecruitDetailMsg;
    @Bind(R.id.civ_recruit_detail_weixin)
    CircleImageView civRecruitDetailWeixin;
    @Bind(R.id.tv_recruit_detail_weixin)
    AlwaysMarqueeTextView tvRecruitDetailWeixin;
    @Bind(R.id.bt_life_other)
    Button btLifeOther;
    @Bind(R.id.tv_lease_details_lodetime)
    TextView tvLeaseDetailsLodetime;
    @Bind(R.id.bt_jubao)
    Button btJubao;
    @Bind(R.id.bt_dingwei)
    Button btDingwei;
    @Bind(R.id.tv_view_num)
    TextView tvViewNum;
    @Bind(R.id.ll_phone_call)
    LinearLayout llPhoneCall;

    /**
     * Null until a status-200 detail response arrives. Each action that reads it either checks for
     * null first or runs only after setData.
     */
    private RecruitDetailsBean bean;
    /**
     * Posting id from the launching intent. It is sent to the server as recruitID and logged as
     * Job_ID in each analytics event.
     */
    String id;
    private PopupWindow popWindow;
    private SupportMapFragment mapFragment;
    /**
     * Geocoded position of the posting, set on the UI thread in onMapReady together with the two
     * coordinates below.
     */
    private LatLng sydney;
    /**
     * Stay null until geocoding finds a match; the location button forwards them as they are at
     * the moment of the tap.
     */
    private Double geoLatitude, geoLongitude;
    /**
     * Read once when the activity is constructed, so signing in while this screen is open does not
     * change the login check for the collect item in onClick.
     */
    private Login login = Myapplication.getLogin();
    private ShareAndCollection sac;
    /**
     * isCollected is non-null only when the launching intent passed that extra. Its value is never
     * inspected, only whether it is present, which switches the collect item to its cancel form.
     */
    private String google_map,isCollected;
    /**
     * Request code for the call permission. It is handed to the call helper and matched in
     * onRequestPermissionsResult to repeat the call once access is granted.
     */
    private static final int REQUEST=112;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recruit_details);
        ButterKnife.bind(this);
        tbRecruitDetail.setTbLeftIv(R.mipmap.fanhui, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        tbRecruitDetail.setTbRightIv(R.mipmap.share, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showPopWindow();

            }
        });

        tbRecruitDetail.setTbCenterTv("详细信息");

        // Looked up here, but its map is only requested in setData, after the detail has loaded.
        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        //获取传进来的id
        id = getIntent().getStringExtra("id");
        Map<String,String>  params2 = new HashMap<>();
        params2.put("Job_ID",id);
        // Starts a timed analytics event tagged with the job id; onDestroy ends it.
        FlurryAgent.logEvent("Job_Detail", params2, true);
        if(getIntent().getStringExtra("isCollected")!=null){
         isCollected=getIntent().getStringExtra("isCollected");
        }
        // Runs after id is read, because the request sends it.
        initData();
//评论
        btLifeOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comment list needs the recid from the loaded detail, not the intent id, so
                // it has to wait for the response.
                if(bean!=null){
                    Intent intent = new Intent(RecruitDetailsActivity.this, CommentListActivity.class);
                    intent.putExtra("id",bean.getInfo().getRecid());
                    intent.putExtra("type","recid");
                    intent.putExtra("send","http://app.example/index.php/Home/Recruit/comment_recruit");
                    intent.putExtra("reply","http://app.example/index.php/Home/Recruit/reply_comment");
                    intent.putExtra("url","http://app.example/index.php/Home/Recruit/comment_lst");
                    startActivity(intent);
                }else {
                    Toast.makeText(RecruitDetailsActivity.this,"请稍等片刻",Toast.LENGTH_SHORT).show();
                }

            }
        });
//定位
        btDingwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean == null) {
                    Toast.makeText(RecruitDetailsActivity.this, "请稍等片刻", Toast.LENGTH_SHORT).show();
                } else if (bean.getAddress().getFormatted_address().length() > 0) {
                    Intent intent = new Intent(RecruitDetailsActivity.this, MapLocationActivity.class);
                    intent.putExtra("latitude", geoLatitude);
                    intent.putExtra("longitude", geoLongitude);
                    startActivity(intent);
                } else {
                    Toast.makeText(RecruitDetailsActivity.this, "该用户没有上传地址信息", Toast.LENGTH_SHORT).show();
                }
            }
        });
        llPhoneCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped row is passed in as the popup's anchor view.
                showPhoneAndSMSPopUp(v);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends all three timed events this screen can start, whether or not the call or SMS event
        // actually began.
        FlurryAgent.endTimedEvent("Job_Detail");
        FlurryAgent.endTimedEvent("Job_Detail_Call");
        FlurryAgent.endTimedEvent("Job_Detail_SMS");
    }

    /**
     * Fetches the detail for id. The user id and token are added only when someone is signed in,
     * so the request is still sent without them. A network error shows a toast. A response with a
     * status other than 200 is dropped silently, leaving bean null.
     */
    private void initData() {
        HttpUtils httpUtils = new HttpUtils("http://app.example/index.php/Home/Recruit/recruit_detail") {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(RecruitDetailsActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Gson gson = new Gson();
                RecruitDetailsBean parsed = gson.fromJson(response, RecruitDetailsBean.class);
                if (parsed.getStatus() == 200) {
                    // bean is assigned before setData because setData, and the map callback it
                    // triggers, both read this field.
                    bean = parsed;
                    setData();
                }
            }
        };
        httpUtils.addParam("recruitID",id);
        if (Myapplication.getLogin() != null) {
            httpUtils.addParam("userid", Myapplication.getLogin().UserId)
                    .addParams("token", Myapplication.getLogin().token);
        }
        // Issued only after every parameter has been added.
        httpUtils.clicent();
    }

    /**
     * Copies the detail's fields into the views, then requests the map. getMapAsync has to stay
     * last, after bean is set, because onMapReady reads bean straight away.
     */
    private void setData() {
        List<ImageView> imageList = new ArrayList<>();
        // Creates one centre-cropped ImageView per image URL, and Glide loads each image into its
        // view.
        for (int i = 0; i < bean.getInfo().getImgs().size(); i++) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(this).load((String) bean.getInfo().getImgs().get(i)).into(imageView);
            imageList.add(imageView);
        }
        tvRecruitExperience.setText(bean.getInfo().getExperience());
        tvRecruitSource.setText(bean.getInfo().getSource());
        tvRecruitCompany.setText(bean.getInfo().getCompany());
        tvRecruitProfession.setText(bean.getInfo().getProfession());
        tvRecruitType.setText(bean.getInfo().getType_work());
        String time = Myapplication.getTime(bean.getInfo().getLast_edit_time());
        tvLeaseDetailsLodetime.setText(time);
        tvRecruitDetailNickname.setText(bean.getInfo().getLinkman());
        tvRecruitDetailPhone.setText(bean.getInfo().getPhone());
        tvRecruitDetailMsg.setText(bean.getInfo().getEmail());
        // The detail text arrives as HTML, so it is shown as styled text rather than as raw
        // markup.
        tvRecruitDetailContext.setText(Html.fromHtml(bean.getInfo().getDetail()));
        tvRecruitDetailTitle.setText(bean.getInfo().getTitle());
        tvRecruitDetailWeixin.setText(bean.getInfo().getWeixin());
        tvViewNum.setText(bean.getInfo().getView_num());
        mapFragment.getMapAsync(this);
    }

    /**
     * Builds the share panel afresh each time it opens and points every item at onClick. If the
     * intent marked the posting as collected, the collect item shows the cancel icon and label.
     */
    private void showPopWindow() {
        View popView = View.inflate(this, R.layout.news_details_zhuanfa, null);
        //朋友圈
        LinearLayout pengyou = popView.findViewById(R.id.ll_news_details_pengyou);
        pengyou.setOnClickListener(this);
        //微信
        LinearLayout weixin = popView.findViewById(R.id.ll_news_details_weixin);
        weixin.setOnClickListener(this);
        //QQ
        LinearLayout qq = popView.findViewById(R.id.ll_news_details_qq);
        qq.setOnClickListener(this);
        //微博
        LinearLayout weibo = popView.findViewById(R.id.ll_news_details_weibo);
        weibo.setOnClickListener(this);
        //facebook
        LinearLayout facebook = popView.findViewById(R.id.ll_news_details_facebook);
        facebook.setOnClickListener(this);
        //google+
        LinearLayout google = popView.findViewById(R.id.ll_news_details_google);
        google.setOnClickListener(this);
        //举报
        LinearLayout jubao = popView.findViewById(R.id.ll_news_details_jubao);
        jubao.setOnClickListener(this);
        //页尖
        LinearLayout yejian = popView.findViewById(R.id.ll_news_details_yejian);
        yejian.setOnClickListener(this);
        //收藏
        LinearLayout shoucang = popView.findViewById(R.id.ll_details_shoucang);
        shoucang.setOnClickListener(this);
        ImageView guanggao = popView.findViewById(R.id.iv_news_details_guanggao);

        CircleImageView mCiShoucang = popView.findViewById(R.id.ci_shoucang);
        TextView mTvshoucang = popView.findViewById(R.id.tv_shoucang);
        if(isCollected!=null){
            mCiShoucang.setImageResource(R.mipmap.qxsc);
            mTvshoucang.setText("取消收藏");
        }
        // The ad image, report and top items are hidden. Report and top are INVISIBLE rather than
        // GONE, so they still take up their space in the panel.
        guanggao.setVisibility(View.GONE);
        //举报页尖不显示
        jubao.setVisibility(View.INVISIBLE);
        yejian.setVisibility(View.INVISIBLE);
        //获取屏幕的宽和高
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;

        // Created at full screen size, but width and height are reset to match parent and wrap
        // content before it is shown, so those later values are the ones that apply.
        popWindow = new PopupWindow(popView, width, height);

        popWindow.setAnimationStyle(R.style.AnimBottom);

        popWindow.setTouchable(true);

        popWindow.setOutsideTouchable(true);

        // 刷新状态

        popWindow.update();

        // A key event that reaches the panel view closes the panel and is consumed. If the panel
        // is not showing, the key passes on.
        popView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (popWindow.isShowing()) {
                    popWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        // Fires for touches that no item consumes and closes the panel. Returning false lets the
        // view's normal touch handling continue.
        popView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (popWindow.isShowing()) {
                    popWindow.dismiss();
                }

                return false;
            }
        });


        popWindow.setOutsideTouchable(true);
        //设置背景变暗
        backgroundAlpha(0.5f);
        popWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Anchored to the ll_job_detail view at bottom centre, so that id must exist in this
        // activity's layout.
        popWindow.showAtLocation((View) findViewById(R.id.ll_job_detail), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

    }

    //背景变暗
    public void backgroundAlpha(float bgAlpha){
        // Sets the alpha of the whole activity window: 0.5 dims it behind a popup and 1 restores
        // it. Both popups rely on their dismiss listeners to call this with 1; without them the
        // screen would stay dimmed.
        WindowManager.LayoutParams lp = getWindow().getAttributes();

        lp.alpha =bgAlpha;

        getWindow().setAttributes(lp);
    }
    /**
     * One handler for both popups. Share items build a ShareAndCollection for the chosen platform
     * from the title, post URL and detail text. The collect item calls the collect or cancel
     * endpoint. The call, SMS and cancel items act, then close the chooser.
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
            case R.id.ll_news_details_pengyou://点击了朋友圈
                sac = new ShareAndCollection(RecruitDetailsActivity.this, WechatMoments.NAME, false,
                        bean.getInfo().getTitle(), bean.getInfo().getPost_url(),
                        bean.getInfo().getDetail(),"");
                sac.showShare();
                break;
            case R.id.ll_news_details_weixin://点击了微信
                sac = new ShareAndCollection(RecruitDetailsActivity.this, Wechat.NAME, false,
                        bean.getInfo().getTitle(), bean.getInfo().getPost_url(),
                        bean.getInfo().getDetail(),"");
                sac.showShare();
                break;
            case R.id.ll_news_details_qq://点击了QQ
                sac = new ShareAndCollection(RecruitDetailsActivity.this, QQ.NAME, false,
                        bean.getInfo().getTitle(), bean.getInfo().getPost_url(),
                        bean.getInfo().getDetail(),"");
                sac.showShare();
                break;
            case R.id.ll_news_details_weibo://点击了微博
                sac = new ShareAndCollection(RecruitDetailsActivity.this, SinaWeibo.NAME, false,
                        bean.getInfo().getTitle(), bean.getInfo().getPost_url(),
                        bean.getInfo().getDetail(),"");
                sac.showShare();
                break;
            case R.id.ll_news_details_facebook:
                sac = new ShareAndCollection(RecruitDetailsActivity.this, Facebook.NAME, false,
                        bean.getInfo().getTitle(), bean.getInfo().getPost_url(),
                        bean.getInfo().getDetail(),"");
                sac.showShare();
                break;
            case R.id.ll_news_details_google:
                sac = new ShareAndCollection(RecruitDetailsActivity.this, GooglePlus.NAME, false,
                        bean.getInfo().getTitle(), bean.getInfo().getPost_url(),
                        bean.getInfo().getDetail(),"");
                sac.showShare();
                break;
            case R.id.ll_details_shoucang:
                // login is the value captured at construction; no collect request is sent without
                // it.
                if(login==null){
                    Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
                }else {
                    // The endpoint depends only on whether the intent passed isCollected; the same
                    // recid is sent to either one.
                    if (isCollected!= null) {
                        ShareAndCollection.collection(this,
                                "http://app.example/index.php/Home/Recruit/cancel_collect", bean.getInfo().getRecid(), this);
                    } else {
                        ShareAndCollection.collection(this,
                                "http://app.example/index.php/Home/Recruit/recruit_collect", bean.getInfo().getRecid(), this);

                    }
                }
                break;
            //pop弹出的电话、短信popWindows中的点击事件
            case R.id.tv_news_pop_laiyuan://短信
                // SMS item: logs a timed event with the job id, then opens SMS to the poster's
                // phone with a text ending in the posting URL. window is set at this point because
                // these three ids exist only in the chooser popup.
                Map<String,String>  params3 = new HashMap<>();
                params3.put("Job_ID",id);
                FlurryAgent.logEvent("Job_Detail_SMS", params3, true);
                CommonTools.SMSInitial(bean.getInfo().getPhone(),"这是来自示例招工招聘版块: "+ bean.getInfo().getPost_url(), this);
                window.dismiss();
                break;
            case R.id.tv_news_pop_chongfu://取消
                window.dismiss();
                break;
            case R.id.tv_news_pop_leibie://电话
                // Call item: REQUEST goes to the call helper and is the same code
                // onRequestPermissionsResult handles to repeat the call.
                Map<String,String>  params2 = new HashMap<>();
                params2.put("Job_ID",id);
                FlurryAgent.logEvent("Job_Detail_Call", params2, true);
                CommonTools.phoneCallInit(bean.getInfo().getPhone(), this, REQUEST);
                window.dismiss();
                break;
        }
    }




    @Override
    public void onMapReady(final GoogleMap map) {
        final Geocoder coder = new Geocoder(this);
        if (bean.getAddress().getFormatted_address().length() > 0) {
            // The lookup blocks on the network, so it runs off the UI thread and the map is set back on it.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    List<Address> address = null;
                    try {
                        // Asks for at most one match. An IOException is logged and leaves address
                        // null, which the UI-thread step then reports as not found.
                        address = coder.getFromLocationName(bean.getAddress().getFormatted_address(), 1);
                    } catch (IOException ex) {
                        Log.e("Address error:", ex.toString());
                    }
                    final List<Address> found = address;
                    // The map, the toast and the coordinate fields are touched only on the UI
                    // thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (found != null && !found.isEmpty()) {
                                Address location = found.get(0);
                                geoLatitude = location.getLatitude();
                                geoLongitude = location.getLongitude();
                                sydney = new LatLng(geoLatitude, geoLongitude);
                                map.addMarker(new MarkerOptions().position(sydney).title("房源信息"));
                                //设置地图默认缩放级别
                                map.moveCamera(CameraUpdateFactory.zoomTo(16));
                                // Centring after the zoom keeps level 16, because newLatLng
                                // changes only the camera target.
                                map.moveCamera(CameraUpdateFactory.newLatLng(sydney));
                                //隐藏缩放按钮
                                map.getUiSettings().setZoomControlsEnabled(false);
                                // 允许缩放和拖动手势
                                map.getUiSettings().setZoomGesturesEnabled(true);
                                map.getUiSettings().setScrollGesturesEnabled(true);
                            } else {
                                Toast.makeText(RecruitDetailsActivity.this, "暂无找到相关地址信息", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }).start();
        } else {
            Toast.makeText(this, "该用户没有上传地址信息", Toast.LENGTH_SHORT).show();
        }
    }

    private PopupWindow window;
    private void showPhoneAndSMSPopUp(View v) {
        // Shows the call and SMS chooser centred in the window of the tapped view and dims the
        // activity. The window field keeps the popup so that onClick can close it after an item
        // fires.
        LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mLayoutInflater.inflate(R.layout.phone_sms_pop_up, null);
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        //设置焦点
        window.setFocusable(true);
        // The ids decide the action in onClick: tv_news_pop_leibie places a call,
        // tv_news_pop_laiyuan sends SMS and tv_news_pop_chongfu cancels. The local variable names
        // follow a different pattern.
        TextView tvNewsPoplaiyuan = view.findViewById(R.id.tv_news_pop_leibie);
        TextView tvNewsPopchognfu = view.findViewById(R.id.tv_news_pop_chongfu);
        TextView tvNewsPopleibie = view.findViewById(R.id.tv_news_pop_laiyuan);

        tvNewsPopchognfu.setOnClickListener(this);
        tvNewsPopleibie.setOnClickListener(this);
        tvNewsPoplaiyuan.setOnClickListener(this);

        //设置透明背景
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.setFocusable(true);
        //设置popwindow能够触碰以外的部分消失
        window.setOutsideTouchable(true);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //当弹出窗口消失以后，设置相应的背景颜色透明度恢复
                backgroundAlpha(1f);
            }
        });

        //显示在屏幕的中间
        window.showAtLocation(v, Gravity.CENTER, 0, 0);
        //背景变暗
        backgroundAlpha(0.5f);
    }
    /**
     * Repeats the SMS or the call after the user grants the permission: code 10 is the SMS path
     * and REQUEST the call path. An empty result array or a denial does nothing. bean is read
     * without a check because both actions come from chooser items that already required it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 10:
                if (grantResults.length > 0 && grantResults[0] ==
                        PackageManager.PERMISSION_GRANTED) {
                    CommonTools.SMSInitial(bean.getInfo().getPhone(), "这是来自示例招工招聘版块: "+ bean.getInfo().getPost_url(), this);
                }
                break;
            case REQUEST:
                if (grantResults.length > 0 && grantResults[0] ==
                        PackageManager.PERMISSION_GRANTED) {
                    CommonTools.phoneCallInit(bean.getInfo().getPhone(), this, REQUEST);
                }
                break;
        }
    }
}
