/*
 * Runs a form that posts a new market listing or edits an existing one, and the intent's type
 * extra picks the mode. In edit mode the listing is fetched by id and poured into the fields, and
 * a top-bar menu offers pinning or deleting it. In post mode the form starts empty. Photos come
 * from the image picker into list (post) or pics (edit), and the files to send collect in
 * pictures. The address comes from place autocomplete followed by an address-details screen.
 * Submitting validates the form, compresses pictures, then sends everything in one request with
 * the photos attached, while a reused dialog shows progress.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanevan.administrator1.quanevan.Myapplication;
import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.bean.Login;
import com.quanevan.administrator1.quanevan.bean.NarketDetailsBean;
import com.quanevan.administrator1.quanevan.utils.HttpUtils;
import com.quanevan.administrator1.quanevan.utils.ImageLoaderUtils;
import com.quanevan.administrator1.quanevan.utils.PhoneFormatCheckUtils;
import com.quanevan.administrator1.quanevan.view.TopBar;
import com.bumptech.glide.Glide;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnMultiCompressListener;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 跳蚤市场。
 */

public class MarketRelseaseActivity extends AppCompatActivity {
    @Bind(R.id.tb_release_life_market)
    TopBar tbReleaseLifeMarket;
    @Bind(R.id.et_release_life_market)
    EditText etReleaseLifeMarket;
    @Bind(R.id.hlv_release_life_market)
    RecyclerView hlvReleaseLifeMarket;
    @Bind(R.id.iv_release_market_product)
    ImageView ivReleaseMarketProduct;
    @Bind(R.id.tv_release_market_product)
    TextView tvReleaseMarketProduct;
    @Bind(R.id.rl_release_market_product)
    RelativeLayout rlReleaseMarketProduct;
    @Bind(R.id.iv_release_market_address)
    ImageView ivReleaseMarketAddress;
    @Bind(R.id.tv_release_market_address)
    TextView tvReleaseMarketAddress;
    @Bind(R.id.rl_release_market_address)
    RelativeLayout rlReleaseMarketAddress;
    @Bind(R.id.et_release_market_salary)
    EditText etReleaseMarketSalary;
    /**
     * With tvReleaseMarketLeft, this is the toggle for source: a tap on the right writes 中介 and a
     * tap on the left writes 个人.
     */
    @Bind(R.id.tv_release_market_right)
    TextView tvReleaseMarketRight;
    @Bind(R.id.tv_release_market_left)
    TextView tvReleaseMarketLeft;
    /**
     * With the left view below, this is the toggle for deliver_goods: a tap on the right writes 是
     * and a tap on the left writes 否.
     */
    @Bind(R.id.tv_release_market_deliver_goodsright)
    TextView tvReleaseMarketDeliverGoodsright;
    @Bind(R.id.tv_release_market_deliver_goodsleft)
    TextView tvReleaseMarketDeliverGoodsleft;
    @Bind(R.id.et_release_life_market_context)
    EditText etReleaseLifeMarketContext;
    @Bind(R.id.et_release_market_name)
    EditText etReleaseMarketName;
    @Bind(R.id.et_release_market_phone)
    EditText etReleaseMarketPhone;
    @Bind(R.id.et_release_market_email)
    EditText etReleaseMarketEmail;
    @Bind(R.id.et_release_market_weixin)
    EditText etReleaseMarketWeixin;
    @Bind(R.id.bt_release_life_market)
    Button btReleaseLifeMarket;
    /**
     * The dialog's positive button, fetched when an upload starts. It is disabled while the
     * request runs so OK cannot be pressed mid-upload.
     */
    private Button alertDialogButton;
    private ProgressBar progressBar;
    private MyAdapter adapter;
    private Place place;
    private AlertDialog.Builder builder;
    private AlertDialog alertDialog;
    /**
     * Set only by a 200 upload response. It decides whether OK on the dialog moves on to
     * MarketListActivity or just closes the dialog.
     */
    private boolean isRelease = false;
    /**
     * The library's shared instance, configured in initListener. Its select limit is kept at
     * MAX_PCITURE minus the photos already held.
     */
    private ImagePicker imagePicker;
    /**
     * Request code for the image grid. onActivityResult accepts picked images only under this
     * code.
     */
    private static final int IMAGE_PICKER = 1000;
    /**
     * Upper bound on photos per listing. The adapter stops showing the add tile once this many are
     * held.
     */
    private final int MAX_PCITURE = 9;
    /**
     * The address parts below are filled from the address-details result (request 100, result 20).
     * source and deliver_goods stay "" until a toggle is tapped or a post is loaded for editing;
     * all of them are sent as they stand.
     */
    private String stringAddress = "";
    private String deliver_goods = "";
    private String source = "";
    private String floor = "";
    private String street_number = "";
    private String street = "";
    private String suburb = "";
    private String state = "";
    private String post_code = "";
    private String country = "";
    private String location = "";
    private String address = "";
    private String profession = "";
    private String type = "";
    /**
     * The listing id taken from the intent in edit mode. It is sent as marID to fetch the listing,
     * and as mid to delete, pin or update it.
     */
    private String id = "";
    /**
     * The parsed detail response, kept so initEditView can read it.
     */
    private NarketDetailsBean bean;
    /**
     * Edit-mode photos. It holds the image entries of the loaded listing, followed by the paths of
     * newly picked photos. Its size drives the edit-mode grid and the pick limit.
     */
    ArrayList<String> pics = new ArrayList<>();
    private PopupWindow popWindow;
    /**
     * Request code for the place autocomplete screen.
     */
    int PLACE_AUTOCOMPLETE_REQUEST_CODE = 1;
    private ArrayList<ImageItem> images;
    /**
     * Local files to compress and upload in either mode. In edit mode it holds only new picks, so
     * images already on the listing are not sent again.
     */
    private List<File> pictures = new ArrayList<>();
    /**
     * Post-mode photos as picker items. Its order matches pictures because every insert and
     * removal touches both lists at the same index.
     */
    List<ImageItem> list = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_release);
        ButterKnife.bind(this);
        // type fixes the mode for the whole screen, and MyAdapter keeps its own copy of it through
        // setType. Any value other than "edit" gives post mode.
        type = getIntent().getStringExtra("type");
        tbReleaseLifeMarket.setTbLeftIv(R.mipmap.fanhui, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (type.equals("edit")) {
            id = getIntent().getStringExtra("id");
            tbReleaseLifeMarket.setTbCenterTv("编辑信息");
            // The more icon opens the pin/delete popup. Only edit mode gets this icon.
            tbReleaseLifeMarket.setTbRightIv(R.mipmap.more, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPopWindow();
                }
            });
            btReleaseLifeMarket.setText("更新");
            // initEditData only starts the request, and the form fills later in initEditView.
            // initEditView uses imagePicker, which initListener below sets, so initListener must
            // stay in onCreate.
            initEditData();
        } else {
            tbReleaseLifeMarket.setTbCenterTv("发布信息");
            initData();
        }
        initListener();
        initDialog();
        // Starts a timed analytics event that onDestroy ends, so the event spans the screen's
        // lifetime.
        FlurryAgent.logEvent("Post_Trade", true);
    }



    @Override
    protected void onResume() {
        super.onResume();
        login = Myapplication.getLogin();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FlurryAgent.endTimedEvent("Post_Trade");
    }

    /**
     * Post mode sets up a horizontal strip. Because list is empty at this point, the adapter
     * starts with one cell, the add tile.
     */
    private void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        hlvReleaseLifeMarket.setLayoutManager(linearLayoutManager);

        adapter = new MyAdapter();
        adapter.setType("post");
        hlvReleaseLifeMarket.setAdapter(adapter);
    }

    /**
     * Fetches the listing to edit by marID, and adds userid and token when a login exists. Only
     * status 200 fills the form. Any other status leaves the form as it is with no message, and a
     * network error shows the inter_error toast.
     */
    private void initEditData() {
        HttpUtils httpUtil = new HttpUtils("https://api.example/index.php/Home/Market/market_detail") {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(MarketRelseaseActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                bean = new Gson().fromJson(response, NarketDetailsBean.class);
                if (bean.getStatus() == 200) {
                    initEditView();
                }
            }
        };
        httpUtil.addParam("marID", id);
        if (Myapplication.getLogin() != null) {
            httpUtil.addParam("userid", Myapplication.getLogin().UserId).addParams("token", Myapplication.getLogin().token);
        }
        // clicent sends the request built above, and the overridden onError or onResponse handles
        // the outcome.
        httpUtil.clicent();
    }


    /**
     * Loaded values restyle the toggles. The "个人" source highlights the left toggle, and any
     * other value the right. A "是" deliver_goods highlights the right toggle, and any other value
     * the left. The source and deliver_goods fields take the loaded values.
     */
    private void initEditView() {
        etReleaseLifeMarket.setText(bean.getInfo().getTitle());
        tvReleaseMarketProduct.setText(bean.getInfo().getProduct());
        tvReleaseMarketAddress.setText(bean.getAddress().getFormatted_address());
        etReleaseMarketSalary.setText(bean.getInfo().getPrice());
        etReleaseLifeMarketContext.setText(bean.getInfo().getDetail());
        etReleaseMarketName.setText(bean.getInfo().getLinkman());
        etReleaseMarketPhone.setText(bean.getInfo().getPhone());
        etReleaseMarketEmail.setText(bean.getInfo().getEmail());
        etReleaseMarketWeixin.setText(bean.getInfo().getWeixin());
        source = bean.getInfo().getSource();
        deliver_goods = bean.getInfo().getDeliver_goods();
        if (bean.getInfo().getSource().equals("个人")) {
            tvReleaseMarketLeft.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_left));
            tvReleaseMarketLeft.setTextColor(getResources().getColor(R.color.bg_app));
            tvReleaseMarketRight.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_kong));
            tvReleaseMarketRight.setTextColor(getResources().getColor(R.color.textColor_recruit));
        } else {
            tvReleaseMarketRight.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit));
            tvReleaseMarketRight.setTextColor(getResources().getColor(R.color.bg_app));
            tvReleaseMarketLeft.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_left_kong));
            tvReleaseMarketLeft.setTextColor(getResources().getColor(R.color.textColor_recruit));
        }
        if (bean.getInfo().getDeliver_goods().equals("是")) {
            tvReleaseMarketDeliverGoodsright.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit));
            tvReleaseMarketDeliverGoodsright.setTextColor(getResources().getColor(R.color.bg_app));
            tvReleaseMarketDeliverGoodsleft.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_left_kong));
            tvReleaseMarketDeliverGoodsleft.setTextColor(getResources().getColor(R.color.textColor_recruit));
        } else {
            tvReleaseMarketDeliverGoodsleft.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_left));
            tvReleaseMarketDeliverGoodsleft.setTextColor(getResources().getColor(R.color.bg_app));
            tvReleaseMarketDeliverGoodsright.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_kong));
            tvReleaseMarketDeliverGoodsright.setTextColor(getResources().getColor(R.color.textColor_recruit));
        }
        // The loaded images are appended to pics so the strip shows them first. They are not added
        // to pictures, so only photos picked later are uploaded.
        for (int i = 0; i < bean.getInfo().getImgs().size(); i++) {
            pics.add(bean.getInfo().getImgs().get(i));
        }
        // Example: a listing with 3 images leaves a pick limit of 9 − 3 = 6.
        imagePicker.setSelectLimit(MAX_PCITURE - pics.size());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        hlvReleaseLifeMarket.setLayoutManager(linearLayoutManager);

        // The adapter is created only here, so in edit mode the strip has no cells until the
        // detail response arrives.
        adapter = new MyAdapter();
        adapter.setType("edit");
        hlvReleaseLifeMarket.setAdapter(adapter);
    }

    /**
     * Shows the pin/delete menu at the top right of the window and dims the rest of the window to
     * half opacity until the menu closes.
     */
    private void showPopWindow() {
        View view = View.inflate(this, R.layout.living_more, null);
        RelativeLayout rlSticky = view.findViewById(R.id.rl_sticky);
        RelativeLayout rlDelete = view.findViewById(R.id.rl_delete);

        popWindow = new PopupWindow(this);
        popWindow.setContentView(view);
        // Sizes are in pixels, so the same numbers apply on every screen density.
        popWindow.setHeight(400);
        popWindow.setWidth(300);
        popWindow.setTouchable(true);
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        // A transparent background is set because PopupWindow needs a background drawable for
        // outside touches to close it on older platform versions.
        popWindow.setBackgroundDrawable(new ColorDrawable(0));
        backgroundAlpha(0.5f);
        // Placed 20 px in from the right and 220 px down from the top of the window that holds
        // ll_market.
        popWindow.showAtLocation((View) findViewById(R.id.ll_market), Gravity.TOP | Gravity.RIGHT, 20, 220);
        // Restores full opacity on every way the popup can close: an outside touch, a key press, a
        // touch on its content or a successful delete.
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
        rlSticky.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stickyAPost();
            }
        });
        rlDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete asks for confirmation first. Answering 否 closes only the confirmation and
                // leaves the popup open.
                new android.app.AlertDialog.Builder(MarketRelseaseActivity.this)
                        .setTitle("删除").setMessage("确认要删除吗？")
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                deleteAPost();
                            }
                        })
                        .setNegativeButton("否", null)
                        .show();
            }
        });
        // Any key pressed while the popup shows, including back, closes the popup and is consumed.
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
        // Returns false, so the touch is not consumed and goes on to normal handling after the
        // popup closes.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popWindow.isShowing())
                    popWindow.dismiss();
                return false;
            }
        });
    }

    /**
     * Sets the alpha of this activity's whole window. The popup uses 0.5 to dim the window behind
     * it and 1.0 to restore it.
     */
    public void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /**
     * The screen finishes only on status 200. A response that fails to parse shows 删除失败.
     */
    private void deleteAPost() {
        HttpUtils httpUtil = new HttpUtils("https://api.example/index.php/Home/Market/deleteMarket") {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(MarketRelseaseActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject json = new JSONObject(response);
                    int status = json.getInt("status");
                    if (status == 200) {
                        // The popup is closed before finish so it is not left attached to a window
                        // that is going away.
                        if (popWindow != null && popWindow.isShowing()) {
                            popWindow.dismiss();
                        }
                        finish();
                    } else {
                        Toast.makeText(MarketRelseaseActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.getCause();
                    Toast.makeText(MarketRelseaseActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                }
            }
        };
        // mid is the listing id from the intent. userid and token come from the login field, which
        // is refreshed on each resume.
        httpUtil.addParam("mid", id).addParams("userid", login.UserId).addParams("token", login.token);
        httpUtil.clicent();
    }

    /**
     * Pins the listing. Status 200 shows 置顶成功 and closes the popup but keeps the screen open. Any
     * other status, or a body that does not parse, shows 置顶失败.
     */
    private void stickyAPost() {
        HttpUtils httpUtil = new HttpUtils("https://api.example/index.php/Home/Market/stickyMarket") {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(MarketRelseaseActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject json = new JSONObject(response);
                    int status = json.getInt("status");
                    if (status == 200) {
                        Toast.makeText(MarketRelseaseActivity.this, "置顶成功", Toast.LENGTH_SHORT).show();
                        if (popWindow.isShowing()) {
                            popWindow.dismiss();
                        }

                    } else {
                        Toast.makeText(MarketRelseaseActivity.this, "置顶失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.getCause();
                    Toast.makeText(MarketRelseaseActivity.this, "置顶失败", Toast.LENGTH_SHORT).show();
                }
            }
        };
        httpUtil.addParam("mid", id).addParams("userid", login.UserId).addParams("token", login.token);
        httpUtil.clicent();
    }

    /**
     * One handler serves the seven bound views, and it tells them apart by id.
     */
    @OnClick({R.id.rl_release_market_product, R.id.rl_release_market_address, R.id.tv_release_market_right, R.id.tv_release_market_left, R.id.tv_release_market_deliver_goodsright, R.id.tv_release_market_deliver_goodsleft, R.id.bt_release_life_market})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_release_market_product:
                // The category choices go to SearchListActivity. The user's pick comes back under
                // request 4 with result 103, in the stringType extra.
                String[] changeItems = new String[]{"家居用品", "家电/电脑", "手机及配件", "服装饰品","美容护肤","食品饮料","游戏娱乐", "学习资料", "汽车及配件", "成人用品", "其他"};
                Intent intent = new Intent(MarketRelseaseActivity.this, SearchListActivity.class);
                intent.putExtra("list", changeItems);
                startActivityForResult(intent, 4);
                break;
            case R.id.rl_release_market_address:
                try {
                    Intent intentAddress =
                            new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_FULLSCREEN)
                                    .setBoundsBias(new LatLngBounds(new LatLng(-33.880490, 151.184363), new LatLng(-33.858754, 151.229596)))
                                    .build(MarketRelseaseActivity.this);
                    // The pick returns under request 1, and onActivityResult then passes it on to
                    // AddressDetailsActivity.
                    startActivityForResult(intentAddress, PLACE_AUTOCOMPLETE_REQUEST_CODE);
                } catch (GooglePlayServicesRepairableException e) {
                    // Google Play Services is either not installed or not up to date. Prompt
                    // the user to correct the issue.
                    GoogleApiAvailability.getInstance().getErrorDialog(this, e.getConnectionStatusCode(),
                            0 /* requestCode */).show();
                } catch (GooglePlayServicesNotAvailableException e) {
                    Toast.makeText(this,
                            "Google Play Services is not available: " +
                                    GoogleApiAvailability.getInstance().getErrorString(e.errorCode),
                            Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_release_market_right:
                // The API 16 check guards setBackground, which needs that level. Below it, a tap
                // changes neither the styling nor source.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {//API16
                    tvReleaseMarketRight.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit));
                    tvReleaseMarketRight.setTextColor(getResources().getColor(R.color.bg_app));
                    tvReleaseMarketLeft.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_left_kong));
                    tvReleaseMarketLeft.setTextColor(getResources().getColor(R.color.textColor_recruit));
                    source = "中介";
                }
                break;
            case R.id.tv_release_market_left:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {//API16
                    tvReleaseMarketLeft.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_left));
                    tvReleaseMarketLeft.setTextColor(getResources().getColor(R.color.bg_app));
                    tvReleaseMarketRight.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_kong));
                    tvReleaseMarketRight.setTextColor(getResources().getColor(R.color.textColor_recruit));
                    source = "个人";
                }
                break;
            case R.id.tv_release_market_deliver_goodsright:
                // Same pattern as the source toggle, but this pair writes deliver_goods.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {//API16
                    tvReleaseMarketDeliverGoodsright.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit));
                    tvReleaseMarketDeliverGoodsright.setTextColor(getResources().getColor(R.color.bg_app));
                    tvReleaseMarketDeliverGoodsleft.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_left_kong));
                    tvReleaseMarketDeliverGoodsleft.setTextColor(getResources().getColor(R.color.textColor_recruit));
                    deliver_goods = "是";
                }
                break;
            case R.id.tv_release_market_deliver_goodsleft:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {//API16
                    tvReleaseMarketDeliverGoodsleft.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_left));
                    tvReleaseMarketDeliverGoodsleft.setTextColor(getResources().getColor(R.color.bg_app));
                    tvReleaseMarketDeliverGoodsright.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_kong));
                    tvReleaseMarketDeliverGoodsright.setTextColor(getResources().getColor(R.color.textColor_recruit));
                    deliver_goods = "否";
                }
                break;
            case R.id.bt_release_life_market:
                releaseLease();
                break;
        }
    }

    /**
     * Checks the form in a fixed order and stops at the first failure with a toast. It then
     * compresses pictures and passes the result to upLoadImages.
     */
    private void releaseLease() {
        // The photo check looks at pics in edit mode and at list in post mode. In edit mode the
        // loaded images count, so an edit can pass with no new files.
        if (type.equals("edit") ? pics.size() == 0 : list == null || list.size() == 0) {
            Toast.makeText(this, "请选择上传照片", Toast.LENGTH_SHORT).show();
            return;
        }
        if (etReleaseLifeMarket.getText() == null || etReleaseLifeMarket.getText().toString().trim().equals("")) {
            Toast.makeText(this, "请输入标题", Toast.LENGTH_SHORT).show();
            return;
        }
        // place is set only by the autocomplete result. An edit must therefore pick an address
        // again, even though the loaded address is already shown.
        if (place == null) {
            Toast.makeText(this, "请选择发布地址", Toast.LENGTH_SHORT).show();
            return;
        }
        if (etReleaseMarketSalary.getText().toString().equals("")) {
            Toast.makeText(this, "请填写交易价格", Toast.LENGTH_SHORT).show();
            return;
        }
        if (tvReleaseMarketProduct.getText().toString().equals("")) {
            Toast.makeText(this, "请填写产品名称", Toast.LENGTH_SHORT).show();
            return;
        }

        if (etReleaseLifeMarketContext.getText().toString().equals("")) {
            Toast.makeText(this, "请填写您的详细信息", Toast.LENGTH_SHORT).show();
            return;
        }
        // The email check trims the text before PhoneFormatCheckUtils.isEmail judges it, so an
        // empty field also fails here.
        if (!PhoneFormatCheckUtils.isEmail(etReleaseMarketEmail.getText().toString().trim())) {
            Toast.makeText(this, "请填写您的email", Toast.LENGTH_SHORT).show();
            return;
        }
        // The phone must be non-empty and at most 11 characters, and no check on its digits is
        // made here. Example: a 12-character entry is rejected.
        if (etReleaseMarketPhone.getText().toString().equals("") || etReleaseMarketPhone.getText().length() > 11) {
            Toast.makeText(this, "请填写您的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        // Login is checked last, so a signed-out user sees every field error first.
        if (login == null) {
            Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
            return;
        }
        // Compression runs over pictures, which holds only newly picked files, and not over list
        // or pics.
        Luban.compress(this, pictures)
                .launch(new OnMultiCompressListener() {
                    @Override
                    public void onStart() {
                        // The shared dialog opens with OK disabled until the request ends, and
                        // touching outside it does not close it.
                        alertDialog.show();
                        progressBar.setVisibility(View.VISIBLE);
                        alertDialog.setMessage("正在上传，请稍候");
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialogButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                        alertDialogButton.setEnabled(false);
                    }

                    @Override
                    public void onSuccess(List<File> fileList) {
                        // The compressed files, not the originals, are the ones uploaded.
                        upLoadImages(fileList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a compression failure the dialog stays open showing 上传失败 and OK is
                        // enabled again. isRelease stays false, so OK only closes the dialog.
                        alertDialog.setMessage("上传失败");
                        progressBar.setVisibility(View.GONE);
                        alertDialogButton.setEnabled(true);
                    }
                });
    }

    /**
     * login is read when this activity instance is constructed and again on every resume, so a
     * login made later on another screen is seen here.
     */
    private Login login = Myapplication.getLogin();

    /**
     * Sends the whole listing to addMarket, and adds mid only in edit mode. The response decides
     * the dialog's state and whether OK later leaves for the list screen.
     */
    private void upLoadImages(List<File> files) {
        HttpUtils httputils = new HttpUtils("https://api.example/index.php/Home/Market/addMarket") {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(MarketRelseaseActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
                alertDialogButton.setEnabled(true);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject json = new JSONObject(response);
                    int status = json.getInt("status");
                    // On status 200 the dialog stays open showing 发布成功, and OK then moves to the
                    // list screen. Status 0 shows 上传出错 and status 9 opens the login screen. For
                    // any other status only OK is re-enabled.
                    if (status == 200) {
                        alertDialog.setMessage("发布成功");
                        progressBar.setVisibility(View.GONE);
                        isRelease = true;
                    } else if (status == 0) {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(MarketRelseaseActivity.this, "上传出错", Toast.LENGTH_SHORT).show();
                    } else if (status == 9) {
                        progressBar.setVisibility(View.GONE);
                        startActivity(new Intent(MarketRelseaseActivity.this, LoginActivity.class));
                    }
                    // This line runs for every status that parses, so the dialog can always be
                    // closed afterwards.
                    alertDialogButton.setEnabled(true);
                } catch (JSONException e) {
                    e.printStackTrace();
                    alertDialog.setMessage("上传失败");
                    progressBar.setVisibility(View.GONE);
                    alertDialogButton.setEnabled(true);
                }
            }
        };
        // search_address reads place, which releaseLease has already checked for null. google_map
        // sends location, which stays empty unless the address-details screen returned result 20.
        httputils.addParam("userid", login.getUserId())
                .addParams("token", login.getToken())
                .addParams("price", etReleaseMarketSalary.getText().toString())
                .addParams("product", tvReleaseMarketProduct.getText().toString())
                .addParams("deliver_goods", deliver_goods)
                .addParams("source", source)
                .addParams("title", etReleaseLifeMarket.getText().toString())
                .addParams("detail", etReleaseLifeMarketContext.getText().toString())
                .addParams("linkman", etReleaseMarketName.getText().toString())
                .addParams("phone", etReleaseMarketPhone.getText().toString())
                .addParams("email", etReleaseMarketEmail.getText().toString())
                .addParams("google_map", location)
                .addParams("search_address", place.getAddress().toString());
        // weixin is optional, and it is sent only when its text is not blank after trimming.
        if (etReleaseMarketWeixin.getText() != null && !etReleaseMarketWeixin.getText().toString().trim().equals("")) {
            httputils.addParam("weixin", etReleaseMarketWeixin.getText().toString());
        }
        if (type.equals("edit")) {
            httputils.addParam("mid", id);
        }
        // The address parts come from the address-details result. The keys with no matching field
        // are sent as empty strings.
        httputils.addParam("colloquial_area", "")
                .addParams("locality", "")
                .addParams("sublocality", "")
                .addParams("postal_code", post_code)
                .addParams("postal_town", "")
                .addParams("route", "")
                .addParams("street_address", street)
                .addParams("street_number", street_number)
                .addParams("subpremise", suburb)
                .addParams("floor", floor)
                .addParams("formatted_address", address)
                .addParams("country", country)
                .addParams("geocode", "")
                .addParams("administrative_area_level_1", state)
                .addParams("administrative_area_level_2", "");
        // Files go up as photo1, photo2 and so on, in pictures order, each under its own file
        // name. Example: three files give photo1 to photo3.
        for (int i = 0; i < files.size(); i++) {
            httputils.addFile("photo" + (i + 1), files.get(i).getName(), files.get(i));
        }
        httputils.clicent();


    }

    /**
     * One dialog is built and reused for every upload. Its OK button opens MarketListActivity and
     * finishes this screen only after a 200 response.
     */
    private void initDialog() {
        builder = new AlertDialog.Builder(this);
        // The progress bar is the dialog's content view, and the upload callbacks show or hide it.
        progressBar = new ProgressBar(this);
        builder.setTitle("上传到服务器");
        builder.setMessage("正在上传，请稍候");
        builder.setView(progressBar);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (isRelease) {
                    Intent intent = new Intent(MarketRelseaseActivity.this, MarketListActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
        // The dialog is only created here. releaseLease shows it when compression starts.
        alertDialog = builder.create();
    }

    /**
     * Sets up the shared picker for multi-select with the camera, a limit of MAX_PCITURE photos
     * and an output size of 1000 by 1000. It then deletes the plain files in the crop cache folder
     * so earlier crops do not linger.
     */
    private void initListener() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(true);
        imagePicker.setImageLoader(new ImageLoaderUtils());
        imagePicker.setShowCamera(true);
        imagePicker.setSelectLimit(MAX_PCITURE);
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
        // listFiles returns null when the folder is missing or cannot be read, hence the check.
        // Subfolders are left alone.
        File[] file = imagePicker.getCropCacheFolder(this).listFiles();
        if (file != null) {
            for (int i = 0; i < file.length; i++) {
                if (file[i].isFile()) {
                    file[i].delete();
                }
            }
        }
    }

    /**
     * Routes four kinds of result: place autocomplete (request 1), picked images (request 1000),
     * the category list (request 4, result 103) and address details (request 100, result 20). The
     * last check sits outside the if/else chain, so it is tested for every result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                place = PlaceAutocomplete.getPlace(this, data);
                Log.i("TAG", "Place: " + place.getName());
                Intent intent = new Intent(this, AddressDetailsActivity.class);
                // Only the place id is passed on. The address parts come back from
                // AddressDetailsActivity as result 20 under request 100.
                intent.putExtra("keyword", place.getId());
                startActivityForResult(intent, 100);
            } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
                Status status = PlaceAutocomplete.getStatus(this, data);
                Log.i("TAG", String.valueOf(status.getStatusMessage()));
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == IMAGE_PICKER) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                int insert = 0;
                for (int a = 0; a < images.size(); a++) {
                    // Only .jpg, .jpeg and .png paths, in any letter case, are taken. Other files
                    // show a toast and do not advance insert.
                    if (images.get(a).path.toLowerCase().endsWith(".jpg")
                            || images.get(a).path.toLowerCase().endsWith(".jpeg")
                            || images.get(a).path.toLowerCase().endsWith(".png")) {
                        File file;
                        if (type.equals("edit")) {
                            // Edit mode appends the path to pics, after the loaded images, while
                            // pictures still takes the file at the insert index.
                            pics.add(images.get(a).path);
                            file = new File(images.get(a).path);
                        } else {
                            // In post mode each batch is inserted at the next accepted index, starting from 0, so
                            // the new batch goes in front of earlier picks and keeps its own
                            // order. For example, list [X, Y] plus a pick of [A, B] gives [A, B,
                            // X, Y]. pictures gets the same inserts at 662.
                            list.add(insert, images.get(a));
                            file = new File(images.get(a).path);
                        }
                        pictures.add(insert++, file);
                        adapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(MarketRelseaseActivity.this, "文件格式不支持", Toast.LENGTH_SHORT).show();
                    }
                }
                // The limit is recomputed after the whole batch. Example: 2 loaded images plus 3
                // picks leave a limit of 4.
                if (type.equals("edit")) {
                    imagePicker.setSelectLimit(MAX_PCITURE - pics.size());
                } else {
                    imagePicker.setSelectLimit(MAX_PCITURE - list.size());
                }
            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        } else {
            // The chosen category, read from stringType, is kept in profession and shown as the
            // product.
            if (resultCode == 103 && requestCode == 4) {
                profession = data.getStringExtra("stringType");
                tvReleaseMarketProduct.setText(profession);
            }
        }
        if (requestCode == 100 && resultCode == 20) {
            // Every part is overwritten, so picking a second address replaces all parts of the
            // first.
            address = data.getStringExtra("address");
            tvReleaseMarketAddress.setText(address);
            floor = data.getStringExtra("floor");
            street_number = data.getStringExtra("street_number");
            street = data.getStringExtra("street");
            suburb = data.getStringExtra("suburb");
            state = data.getStringExtra("state");
            post_code = data.getStringExtra("post_code");
            country = data.getStringExtra("country");
            location = data.getStringExtra("location");

        }

    }

    /**
     * Holds the photo and remove icons of one strip cell. onCreateViewHolder fills them in, not
     * this constructor.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageView remove;

        MyHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Renders the photo strip from pics in edit mode or from list in post mode, and adds a
     * trailing add tile while fewer than MAX_PCITURE photos are held. Its own type field hides the
     * activity's field, and setType sets it once, right after construction.
     */
    private class MyAdapter extends RecyclerView.Adapter<MyHolder> {
        String type = "";

        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(MarketRelseaseActivity.this).inflate(R.layout.item_release, parent, false);
            MyHolder holder = new MyHolder(view);
            holder.imageView = (ImageView) view.findViewById(R.id.iv_release_goods_pic);
            holder.remove = (ImageView) view.findViewById(R.id.iv_release_remove);
            return holder;
        }

        @Override
        public void onBindViewHolder(final MyHolder holder, final int position) {
            if (type.equals("edit")) {
                // The add tile sits at the extra last position. Example: with 3 photos, positions
                // 0 to 2 show photos and position 3 is the tile.
                if (pics.size() < MAX_PCITURE && position == pics.size()) {
                    holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    holder.imageView.setImageResource(R.mipmap.uploadimage);
                    holder.remove.setVisibility(View.GONE);
                    holder.imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(MarketRelseaseActivity.this, ImageGridActivity.class);
                            // Opens the image grid, and the picks come back under IMAGE_PICKER.
                            startActivityForResult(intent, IMAGE_PICKER);
                        }
                    });

                } else {
                    holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    // The click listener is cleared because this recycled view may last have been
                    // the add tile.
                    holder.imageView.setOnClickListener(null);
                    holder.remove.setVisibility(View.VISIBLE);
                    holder.remove.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // pics.remove returns the removed entry, and pictures drops the File
                            // with that same path. Only a newly picked photo matches, so removing
                            // a loaded image leaves pictures unchanged.
                            pictures.remove(new File(pics.remove(position)));
                            imagePicker.setSelectLimit(MAX_PCITURE - pics.size());
                            adapter.notifyDataSetChanged();
                        }
                    });
                    // Glide loads the pics entry as stored, whether it is a loaded image entry or
                    // a local path.
                    Glide.with(MarketRelseaseActivity.this).load(pics.get(position)).centerCrop().into(holder.imageView);
                }
            } else {
                if (list.size() < MAX_PCITURE && position == list.size()) {
                    holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    holder.imageView.setImageResource(R.mipmap.uploadimage);
                    holder.remove.setVisibility(View.GONE);
                    holder.imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(MarketRelseaseActivity.this, ImageGridActivity.class);
                            startActivityForResult(intent, IMAGE_PICKER);
                        }
                    });

                } else {
                    holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    holder.imageView.setOnClickListener(null);
                    holder.remove.setVisibility(View.VISIBLE);
                    holder.remove.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The same index is removed from list and, when it exists, from
                            // pictures, because the two lists are kept in the same order.
                            list.remove(position);
                            if (position < pictures.size()) pictures.remove(position);
                            imagePicker.setSelectLimit(MAX_PCITURE - list.size());
                            adapter.notifyDataSetChanged();
                        }
                    });
                    // Post-mode items are loaded from their local file path.
                    File file = new File(list.get(position).path);
                    Glide.with(MarketRelseaseActivity.this).load(file).centerCrop().into(holder.imageView);
                }
            }
        }

        @Override
        public int getItemCount() {
            if (type.equals("edit")) {
                // Example: 9 photos give 9 cells and no add tile, and 4 photos give 5 cells.
                int count = pics.size() < MAX_PCITURE ? pics.size() + 1 : pics.size();
                return count;
            } else {
                int count = list.size() < MAX_PCITURE ? list.size() + 1 : list.size();
                return count;
            }

        }
    }
}
