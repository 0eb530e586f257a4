/*
 * Screen for posting a business listing, or for editing an existing one when it is started with
 * type "edit" and an id. onCreate picks the mode, then initListener configures the shared
 * ImagePicker and initDialog builds the upload progress dialog. In edit mode the screen also
 * fetches the listing and fills the form through initEditView. Picked images, the chosen place
 * with its address parts and the chosen profession come back through onActivityResult. MyAdapter
 * shows the images from list (post) or pics (edit) with a trailing add tile. Submitting runs
 * releaseLease, which validates the form, compresses the picked files with Luban and hands them to
 * upLoadImages for a single request.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.app.Dialog;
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
import com.quanevan.administrator1.quanevan.adapter.TextViewHuiAdapter;
import com.quanevan.administrator1.quanevan.bean.BusinessDetailsBean;
import com.quanevan.administrator1.quanevan.bean.Login;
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
 * 发布商业信息
 */

public class BusinessReleaseActivity extends AppCompatActivity {
    /**
     * Request code for the place autocomplete screen. onActivityResult tests it before the other
     * codes.
     */
    int  PLACE_AUTOCOMPLETE_REQUEST_CODE = 1;
    @Bind(R.id.tb_release_life_business)
    TopBar tbReleaseLifeBusiness;
    @Bind(R.id.et_release_life_business)
    EditText etReleaseLifeBusiness;
    @Bind(R.id.hlv_release_life_business)
    RecyclerView hlvReleaseLifeBusiness;
    @Bind(R.id.iv_release_business_address)
    ImageView ivReleaseBusinessAddress;
    @Bind(R.id.tv_release_business_address)
    TextView tvReleaseBusinessAddress;
    @Bind(R.id.rl_release_business_address)
    RelativeLayout rlReleaseBusinessAddress;
    @Bind(R.id.iv_release_business_profession)
    ImageView ivReleaseBusinessProfession;
    @Bind(R.id.tv_release_business_profession)
    TextView tvReleaseBusinessProfession;
    @Bind(R.id.rl_release_business_profession)
    RelativeLayout rlReleaseBusinessProfession;
    @Bind(R.id.et_release_business_salary)
    EditText etReleaseBusinessSalary;

    @Bind(R.id.et_release_life_business_context)
    EditText etReleaseLifeBusinessContext;
    @Bind(R.id.et_release_business_name)
    EditText etReleaseBusinessName;
    @Bind(R.id.et_release_business_phone)
    EditText etReleaseBusinessPhone;
    @Bind(R.id.et_release_business_email)
    EditText etReleaseBusinessEmail;
    @Bind(R.id.et_release_business_weixin)
    EditText etReleaseBusinessWeixin;
    @Bind(R.id.bt_release_life_business)
    Button btReleaseLifeBusiness;

    private TextViewHuiAdapter adapterType;
    private TextViewHuiAdapter adapter1;
    private TextViewHuiAdapter adapterAddress;
    /**
     * Value sent as "source". It defaults to "中介", matching the right toggle; the left toggle sets
     * "个人" and edit mode takes the server's value.
     */
    private String source = "中介";
    private String street_number;
    private String street;
    private String suburb;
    private String state;
    private String post_code;
    private String country;
    private String floor;
    private String address;
    /**
     * Filled from the "location" extra of AddressDetailsActivity and sent as google_map. It stays
     * "" if no address detail result has arrived.
     */
    private String location = "";
    private String profession;
    /**
     * Mode string from the launching intent; "edit" switches the screen, the validation and the
     * upload into update mode, and any other value means a new post.
     */
    private String type = "";
    /**
     * Listing id, read only in edit mode. It is sent as businessID when fetching and as busid when
     * updating, deleting or pinning.
     */
    private String id = "";
    private String deliver_goods;
    private ImagePicker imagePicker;
    private ArrayList<ImageItem> images;
    //声明AlertDialog构造器
    private AlertDialog.Builder builder;
    //声明AlertDialog对话框
    private AlertDialog alertDialog;
    //进度条
    private ProgressBar progressBar;
    private Button alertDialogButton;

    //压缩
    private List<File> pictures = new ArrayList<>();
    /**
     * Images picked in post mode, in display order; MyAdapter and the image check in releaseLease
     * read it when type is not "edit".
     */
    List<ImageItem> list = new ArrayList<>();
    /**
     * Read at construction and again in every onResume, so a login completed in another activity
     * is picked up when this screen comes back to the front.
     */
    private Login login = Myapplication.getLogin();
    /**
     * Set only after a status 200 upload response. The dialog's confirm button finishes the
     * activity only when this is true.
     */
    private boolean isRelease = false;
    /**
     * Request code for ImageGridActivity. Picked items come back with
     * ImagePicker.RESULT_CODE_ITEMS.
     */
    private static final int IMAGE_PICKER = 1000;
    /**
     * Cap on images per post. The picker's select limit is always recomputed as this minus the
     * current count.
     */
    private final int MAX_PCITURE = 9; //发图最多9张


    /**
     * Image paths or URLs shown in edit mode: the server's images from initEditView followed by
     * paths picked afterwards.
     */
    ArrayList<String> pics = new ArrayList<>();

    /**
     * Set from the autocomplete result. releaseLease refuses to submit while it is null.
     */
    private Place place;
    private String stringAddress = "";
    private PopupWindow popWindow;
    @Bind(R.id.tv_release_business_left)
    TextView tvReleaseBusinessLeft;
    @Bind(R.id.tv_release_business_right)
    TextView tvReleaseBusinessRight;
    /**
     * Shared by initData and initEditView, which each create it with a mode; onActivityResult and
     * the remove handlers refresh it after changing the image lists.
     */
    private MyAdapter adapter;
    /**
     * Listing fetched in edit mode; initEditView reads it, so it must be assigned before that
     * call.
     */
    private BusinessDetailsBean bean;

    /**
     * Sets up the UI before any listener or network call that touches the bound views, so
     * setContentView and ButterKnife.bind must come first.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_release);
        ButterKnife.bind(this);
        // Both branches below, and later submit logic, compare this value; it comes only from the
        // launching intent.
        type = getIntent().getStringExtra("type");
        tbReleaseLifeBusiness.setTbLeftIv(R.mipmap.fanhui, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Edit mode adds the more-options menu and relabels the button. initEditData only starts
        // the fetch, and its response handler calls initEditView, which uses the imagePicker that
        // initListener assigns after this branch.
        if (type.equals("edit")) {    //编辑
            id = getIntent().getStringExtra("id");
            tbReleaseLifeBusiness.setTbCenterTv("编辑信息");
            tbReleaseLifeBusiness.setTbRightIv(R.mipmap.more, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPopWindow();
                }
            });
            btReleaseLifeBusiness.setText("更新");
            initEditData();
        } else {
            tbReleaseLifeBusiness.setTbCenterTv("发布信息");
            initData();
        }
        // initDialog must run before any submit, because releaseLease's callbacks use alertDialog
        // and progressBar without null checks.
        initListener();
        initDialog();
        // Starts a timed analytics event that onDestroy ends with the same name.
        FlurryAgent.logEvent("Post_Business", true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        login = Myapplication.getLogin();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FlurryAgent.endTimedEvent("Post_Business");
        // Dismisses a still-showing popup so its window is not left attached after the activity is
        // gone.
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
        }
    }

    /**
     * Post mode: a horizontal image strip backed by list. With list empty, getItemCount returns 1,
     * so only the add tile shows.
     */
    private void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        hlvReleaseLifeBusiness.setLayoutManager(manager);
        adapter = new MyAdapter();
        adapter.setType("post");
        hlvReleaseLifeBusiness.setAdapter(adapter);
    }

    /**
     * Fetches the listing by id, adding userid and token only when someone is logged in. A
     * response whose status is not 200 leaves the form empty without a message.
     */
    private void initEditData() {
        HttpUtils httpUtils = new HttpUtils("http://backend.example/index.php/Home/Business/business_detail") {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(BusinessReleaseActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                // Gson maps the whole response into BusinessDetailsBean; initEditView then reads
                // its info and address parts.
                bean = new Gson().fromJson(response, BusinessDetailsBean.class);
                if (bean.getStatus() == 200) {
                    initEditView();
                }

            }
        };
        httpUtils.addParam("businessID", id);
        if (Myapplication.getLogin() != null) {
            httpUtils.addParam("userid", Myapplication.getLogin().UserId).addParams("token", Myapplication.getLogin().token);
        }
        httpUtils.clicent();
    }

    /**
     * Copies the fetched listing into the form, sets the source toggle, loads the existing images
     * into pics and builds the adapter in edit mode.
     */
    private void initEditView() {
        etReleaseLifeBusiness.setText(bean.getInfo().getTitle());
        tvReleaseBusinessAddress.setText(bean.getAddress().getFormatted_address());
        tvReleaseBusinessProfession.setText(bean.getInfo().getProfession());
        etReleaseBusinessSalary.setText(bean.getInfo().getPrice());
        etReleaseLifeBusinessContext.setText(bean.getInfo().getDetail());

        etReleaseBusinessName.setText(bean.getInfo().getLinkman());
        etReleaseBusinessPhone.setText(bean.getInfo().getPhone());
        etReleaseBusinessEmail.setText(bean.getInfo().getEmail());
        etReleaseBusinessWeixin.setText(bean.getInfo().getWeixin());

        // The server's source replaces the default, so an untouched toggle resubmits the same
        // value.
        source = bean.getInfo().getSource();
        // "个人" highlights the left toggle; any other value highlights the right one, matching how
        // onViewClicked pairs the toggles with the two values.
        if (bean.getInfo().getSource().equals("个人")) {
            tvReleaseBusinessLeft.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_left));
            tvReleaseBusinessLeft.setTextColor(getResources().getColor(R.color.bg_app));

            tvReleaseBusinessRight.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_kong));
            tvReleaseBusinessRight.setTextColor(getResources().getColor(R.color.black));
        } else {
            tvReleaseBusinessRight.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit));
            tvReleaseBusinessRight.setTextColor(getResources().getColor(R.color.bg_app));

            tvReleaseBusinessLeft.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_left_kong));
            tvReleaseBusinessLeft.setTextColor(getResources().getColor(R.color.black));

        }
        // Appends the server's image URLs to pics; images picked later are appended after them in
        // onActivityResult.
        for (int i = 0; i < bean.getInfo().getImgs().size(); i++) {
            pics.add(bean.getInfo().getImgs().get(i));
        }
        // Reduces the picker limit by the images already present. For example, 4 existing images
        // leave 9 - 4 = 5 selectable.
        imagePicker.setSelectLimit(MAX_PCITURE - pics.size());
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        hlvReleaseLifeBusiness.setLayoutManager(manager);
        adapter = new MyAdapter();
        adapter.setType("edit");
        hlvReleaseLifeBusiness.setAdapter(adapter);
    }

    /**
     * 编辑相关操作
     */
    private void showPopWindow() {
        // Inflates the more-options menu with pin and delete rows. A new PopupWindow is created on
        // each call and replaces the previous reference.
        View view = View.inflate(this, R.layout.living_more, null);
        RelativeLayout rl_sticky = view.findViewById(R.id.rl_sticky);
        RelativeLayout rl_delete = view.findViewById(R.id.rl_delete);

        popWindow = new PopupWindow(this);
        popWindow.setContentView(view);
        popWindow.setHeight(400);
        popWindow.setWidth(300);
        popWindow.setTouchable(true);
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        // The transparent background, together with the outside-touchable flag, lets touches
        // outside the popup dismiss it.
        popWindow.setBackgroundDrawable(new ColorDrawable(0));
        // Dims the whole activity window while the popup is open; the dismiss listener below
        // restores full opacity.
        backgroundAlpha(0.5f);
        // Anchored near the top right of the window holding ll_business, 20 px from the right and
        // 220 px from the top, with a fixed size of 300 by 400 px.
        popWindow.showAtLocation((View) findViewById(R.id.ll_business), Gravity.TOP | Gravity.RIGHT, 20, 220);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        //置顶的点击事件
        rl_sticky.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stickyAPost();
            }
        });
        // Delete asks for confirmation first; only the positive button calls deleteAPost, and the
        // negative button just closes the dialog.
        rl_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new android.app.AlertDialog.Builder(BusinessReleaseActivity.this)
                        .setTitle("删除")
                        .setMessage("确认要删除吗？")
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteAPost();
                            }
                        })
                        .setNegativeButton("否", null)
                        .show();
            }
        });
        // Any key event reaching the content view closes the popup and is consumed while it is
        // showing.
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
        // Closes the popup on touch but returns false, so the touch is not consumed here.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popWindow.isShowing()) {
                    popWindow.dismiss();
                }
                return false;
            }
        });

    }

    /**
     * Changes the alpha of this activity's window attributes; 0.5 dims the screen and 1 restores
     * it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    //删除当前的帖子
    private void deleteAPost() {
        // Deletes the listing by id with the current login. Status 200 closes the screen; any
        // other status or a parse failure shows a failure toast and keeps the screen open.
        HttpUtils httpUtils = new HttpUtils("http://backend.example/index.php/Home/Business/deleteBusiness") {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(BusinessReleaseActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    int status = object.getInt("status");
                    if (status == 200) {
                        finish();
                    } else {
                        Toast.makeText(BusinessReleaseActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.getCause();
                    Toast.makeText(BusinessReleaseActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                }
            }
        };
        httpUtils.addParam("busid", id).addParams("userid", login.UserId).addParams("token", login.token);
        httpUtils.clicent();
    }

    /**
     * Pins the listing to the top. Success shows a toast and closes the popup if it is still open;
     * other outcomes show a failure toast.
     */
    private void stickyAPost() {
        HttpUtils httpUtils = new HttpUtils("http://backend.example/index.php/Home/Business/stickyBusiness") {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(BusinessReleaseActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    int status = object.getInt("status");
                    if (status == 200) {
                        Toast.makeText(BusinessReleaseActivity.this, "置顶成功", Toast.LENGTH_SHORT).show();
                        if (popWindow.isShowing()) {
                            popWindow.dismiss();
                        }
                    } else {
                        Toast.makeText(BusinessReleaseActivity.this, "置顶失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.getCause();
                    Toast.makeText(BusinessReleaseActivity.this, "置顶失败", Toast.LENGTH_SHORT).show();
                }
            }
        };
        httpUtils.addParam("busid", id).addParams("userid", login.UserId).addParams("token", login.token);

        httpUtils.clicent();
    }


    /**
     * One handler for all five bound clickable views, told apart by id.
     */
    @OnClick({R.id.rl_release_business_address, R.id.rl_release_business_profession, R.id.tv_release_business_right, R.id.tv_release_business_left, R.id.bt_release_life_business})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.rl_release_business_address:
                try {
                    // Opens full-screen place autocomplete, biased toward the rectangle given by
                    // the two corner coordinates. The result returns with
                    // PLACE_AUTOCOMPLETE_REQUEST_CODE.
                    Intent intent = new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_FULLSCREEN)
                            .setBoundsBias(new LatLngBounds(new LatLng(-33.880490, 151.184363), new LatLng(-33.858754, 151.229596)))
                            .build(BusinessReleaseActivity.this);
                    startActivityForResult(intent, PLACE_AUTOCOMPLETE_REQUEST_CODE);
                } catch (GooglePlayServicesRepairableException e) {
                    // A repairable Play Services problem shows the platform's error dialog for
                    // that status code; an unavailable service only shows a toast.
                    GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
                    Dialog errorDialog = apiAvailability.getErrorDialog(this, e.getConnectionStatusCode(), 0);
                    errorDialog.show();
                } catch (GooglePlayServicesNotAvailableException e) {
                    String errorMessage = "Google Play Services is not available: " +
                            GoogleApiAvailability.getInstance().getErrorString(e.errorCode);
                    Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.rl_release_business_profession: //这个按钮用来选择行业
                // 16 fixed profession names passed to SearchListActivity as "list". The choice
                // returns under request code 4 with result code 103.
                String[] listDemo = new String[]{"旅游", "财务/金融/保险", "零售服务/销售", "行政管理", "设计/传媒/文字", "客服人员", "房产中介", "软件/编程", "工程建筑", "操作/技术/维修", "物流/运输", "医疗保健",
                        "美容美发", "教育/辅导", "家政服务", "餐饮服务"};
                Intent intentP = new Intent(this, SearchListActivity.class);
                intentP.putExtra("list", listDemo);
                startActivityForResult(intentP, 4);
                break;

            case R.id.tv_release_business_right:
                // View.setBackground exists from API 16, so on older devices this tap changes
                // neither the look nor source.
                if (Build.VERSION.SDK_INT >= 16) {
                    tvReleaseBusinessRight.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_left));
                    tvReleaseBusinessLeft.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_kong));
                    tvReleaseBusinessLeft.setTextColor(getResources().getColor(R.color.textColor_recruit));
                    tvReleaseBusinessRight.setTextColor(getResources().getColor(R.color.bg_app));
                    // Right toggle selected: it takes the highlighted background and source
                    // becomes "中介".
                    source = "中介";
                }
                break;
            case R.id.tv_release_business_left:
                if (Build.VERSION.SDK_INT >= 16) {
                    tvReleaseBusinessLeft.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_left));
                    tvReleaseBusinessRight.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_kong));
                    tvReleaseBusinessRight.setTextColor(getResources().getColor(R.color.textColor_recruit));
                    tvReleaseBusinessLeft.setTextColor(getResources().getColor(R.color.bg_app));
                    // Left toggle selected: the mirror of the right-toggle case, setting source to
                    // "个人".
                    source = "个人";
                }
                break;
            case R.id.bt_release_life_business:
                releaseLease();
                break;
        }
    }

    /**
     * Validates the form in a fixed order and stops at the first failure with a toast, then
     * compresses and uploads. Images are checked first, then title, place, login, name, detail,
     * email, phone and profession.
     */
    private void releaseLease() {
        // Edit mode needs at least one entry in pics, existing or newly picked; post mode needs at
        // least one in list.
        if (type.equals("edit") ? pics.size() == 0 : list == null || list.size() == 0) {
            Toast.makeText(this, "请选择上传照片", Toast.LENGTH_SHORT).show();
            return;
        } else {
            if (etReleaseLifeBusiness.getText() == null || etReleaseLifeBusiness.getText().toString().trim().equals("")) {
                Toast.makeText(this, "请输入标题", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        //判断地址是不是为空的
        if (place == null) {
            Toast.makeText(this, "请选择发布地址", Toast.LENGTH_SHORT).show();
            return;
        }
        // A missing login blocks submit, because upLoadImages reads the user id and token from
        // login.
        if (login == null) {
            Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
            return;
        }
        if (etReleaseBusinessName.getText().toString().equals("")) {
            Toast.makeText(this, "请填写您的名字", Toast.LENGTH_SHORT).show();
            return;
        }
        if (etReleaseLifeBusinessContext.getText().toString().equals("")) {
            Toast.makeText(this, "请填写您的详细信息", Toast.LENGTH_SHORT).show();
            return;
        }
        // The email field is required and must pass PhoneFormatCheckUtils.isEmail on its trimmed
        // text.
        if (!PhoneFormatCheckUtils.isEmail(etReleaseBusinessEmail.getText().toString().trim())) {
            Toast.makeText(this, "请填写您的email", Toast.LENGTH_SHORT).show();
            return;
        }
        // Rejects an empty phone number or one longer than 11 characters; 11 passes and 12 fails.
        // No other format check is made here.
        if (etReleaseBusinessPhone.getText().toString().equals("") || etReleaseBusinessPhone.getText().length() > 11) {
            Toast.makeText(this, "请填写您的手机号", Toast.LENGTH_SHORT).show();
            return;
        }

        if (tvReleaseBusinessProfession.getText().toString().equals("")) {
            Toast.makeText(this, "请填写你的行业", Toast.LENGTH_SHORT).show();
            return;
        }
        // Compresses the files in pictures, which holds only the images picked on this screen. In
        // edit mode the existing server images in pics are not part of this upload.
        Luban.compress(this, pictures).launch(new OnMultiCompressListener() {//压缩图片
            @Override
            public void onStart() {
                // The dialog is shown before its positive button is fetched, because an
                // AlertDialog's buttons exist only after show().
                alertDialog.show();
                progressBar.setVisibility(View.VISIBLE);
                alertDialog.setMessage("正在上传，请稍候");
                alertDialog.setCanceledOnTouchOutside(false);
                // Disables the confirm button during the upload, so the dialog cannot be closed
                // mid-request; each outcome path enables it again.
                alertDialogButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                alertDialogButton.setEnabled(false);
            }

            @Override
            public void onSuccess(List<File> fileList) {
                // The compressed files go straight into the upload request; each one is added as
                // its own photo entry.
                upLoadImages(fileList);
            }

            @Override
            public void onError(Throwable e) {
                // A compression failure ends here without sending anything; re-enabling the button
                // lets the user close the dialog.
                alertDialog.setMessage("上传失败");
                progressBar.setVisibility(View.GONE);
                alertDialogButton.setEnabled(true);
            }
        });
    }

    //图片压缩成功
    private void upLoadImages(List<File> fileList) {
        // Sends the listing with its fields and compressed photos. The same endpoint serves new
        // posts and edits, which differ only by the busid parameter.
        HttpUtils httpUtils = new HttpUtils("http://backend.example/index.php/Home/Business/addBusiness") {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(BusinessReleaseActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
                alertDialogButton.setEnabled(true);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");

                    // Only status 200 sets isRelease, so only then does the confirm button close
                    // the screen.
                    if (status == 200) {
                        alertDialog.setMessage("发布成功");
                        progressBar.setVisibility(View.GONE);
                        isRelease = true;
                    } else if (status == 0) {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(BusinessReleaseActivity.this, "上传出错", Toast.LENGTH_SHORT).show();
                    } else if (status == 9) {
                        progressBar.setVisibility(View.GONE);
                        startActivity(new Intent(BusinessReleaseActivity.this, LoginActivity.class));
                    }
                    // Runs for every parsed status, including ones not listed above, so the dialog
                    // can always be closed after a response.
                    alertDialogButton.setEnabled(true);
                } catch (JSONException e) {
                    e.printStackTrace();
                    alertDialog.setMessage("上传失败");
                    progressBar.setVisibility(View.GONE);
                    alertDialogButton.setEnabled(true);
                }
            }
        };
        // userid and token come from the login that releaseLease already checked for null.
        httpUtils.addParam("userid", login.getUserId()).addParams("token", login.getToken())
                .addParams("profession", tvReleaseBusinessProfession.getText().toString())
                .addParams("source", source)
                .addParams("price", etReleaseBusinessSalary.getText().toString())
                .addParams("title", etReleaseLifeBusiness.getText().toString())
                .addParams("detail", etReleaseLifeBusinessContext.getText().toString());
        httpUtils.addParam("linkman", etReleaseBusinessName.getText().toString())
                .addParams("phone", etReleaseBusinessPhone.getText().toString())
                .addParams("email", etReleaseBusinessEmail.getText().toString()).addParams("google_map", location);
        // weixin is sent only when the field has non-blank text; the other text fields are always
        // sent, even when empty.
        if (etReleaseBusinessWeixin.getText() != null && !etReleaseBusinessWeixin.getText().toString().trim().equals("")) {
            httpUtils.addParam("weixin", etReleaseBusinessWeixin.getText().toString());
        }
        // busid marks the request as an update of the listing being edited.
        if (type.equals("edit")) {
            httpUtils.addParam("busid", id);
        }
        // Address parts come from the AddressDetailsActivity result; several keys are always sent
        // as empty strings.
        httpUtils.addParam("colloquial_area", "").addParams("locality", "").addParams("sublocality", "").addParams("postal_code", post_code).
                addParams("postal_town", "").addParams("route", "").addParams("street_address", street).addParams("street_number", street_number).
                addParams("subpremise", suburb).addParams("floor", floor).addParams("formatted_address", address).addParams("country", country).
                addParams("geocode", "").addParams("administrative_area_level_1", state).addParams("administrative_area_level_2", "");

        // Files are numbered from 1 in list order, so three files go as photo1, photo2 and photo3.
        for (int i = 0; i < fileList.size(); i++) {
            //文件名分别为photo1，photo2，photo3...
            httpUtils.addFile("photo" + (i + 1), fileList.get(i).getName(), fileList.get(i));
        }
        httpUtils.clicent();
    }


    //初始化图片加载控件
    private void initListener() {
        // Configures the shared ImagePicker for this screen: multi-select with a camera option, a
        // 9-image limit and 1000 by 1000 px output files.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(true);
        imagePicker.setImageLoader(new ImageLoaderUtils());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setSelectLimit(MAX_PCITURE);
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
        //删除裁剪缓存文件
        File[] files = imagePicker.getCropCacheFolder(this).listFiles();
        // listFiles returns null when the crop cache folder is missing or unreadable, so the
        // cleanup is skipped then. Only plain files are deleted; subfolders stay.
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isFile()) {
                    files[i].delete();
                }
            }
        }
    }

    //初始化对话框
    private void initDialog() {
        // Builds the upload dialog once and reuses it for each submit; its ProgressBar is shown
        // and hidden by the upload callbacks.
        builder = new AlertDialog.Builder(this);
        progressBar = new ProgressBar(this);
        builder.setTitle("发布到服务器");
        builder.setMessage("正在上传，请稍候");
        builder.setView(progressBar);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The dialog always closes on confirm; the activity also finishes only after a
                // successful upload.
                if (isRelease) {
                    finish();
                }
            }
        });
        alertDialog = builder.create();
    }

    /**
     * Handles four results: the autocomplete place, picked images, the chosen profession and, in a
     * separate check afterwards, the address details started after a place is chosen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                place = PlaceAutocomplete.getPlace(this, data);
                Log.i("TAG", "Place: " + place.getName());
                // The chosen place's id is passed on as "keyword" to AddressDetailsActivity; its
                // result comes back with request code 100 and result code 20.
                Intent intent1 = new Intent(this, AddressDetailsActivity.class);
                intent1.putExtra("keyword", place.getId());
                startActivityForResult(intent1, 100);
            } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
                Status status = PlaceAutocomplete.getStatus(this, data);
                Log.i("TAG", String.valueOf(status.getStatusMessage()));

            }
        } else if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // Accepts picked items only for IMAGE_PICKER; an empty intent shows a "no data" toast
            // instead.
            if (data != null && requestCode == IMAGE_PICKER) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // at advances only for accepted images, so new picks are inserted at the front in
                // picked order. For example, list [A, B] plus picks C, D gives [C, D, A, B], with
                // pictures kept in the same order.
                int at = 0;
                for (int i = 0; i < images.size(); i++) {
                    // Only .jpg, .jpeg and .png paths, compared case-insensitively, are kept;
                    // others show an unsupported-format toast and are skipped.
                    if (images.get(i).path.toLowerCase().endsWith(".jpg") || (images.get(i).path.toLowerCase().endsWith(".jpeg") || (images.get(i).path.toLowerCase().endsWith(".png")))) {
                        File file = null;
                        // Edit mode appends the path to pics for display, while post mode inserts
                        // the item into list at the same index as in pictures, which keeps list
                        // and pictures aligned for removal.
                        if (type.equals("edit")) {
                            pics.add(images.get(i).path); //为了显示列表
                            file = new File(images.get(i).path);//压缩文件
                        } else {
                            list.add(at, images.get(i));//为了显示列表
                            file = new File(images.get(i).path); //压缩文件
                        }
                        pictures.add(at++, file); //拿去压缩的原文件
                        adapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(this, "文件格式不支持", Toast.LENGTH_SHORT).show();
                    }
                }
                // Recomputes the remaining selection from the current count. For example, 7 images
                // leave 2 more.
                if (type.equals("edit")) {
                    imagePicker.setSelectLimit(MAX_PCITURE - pics.size());
                } else {
                    imagePicker.setSelectLimit(MAX_PCITURE - list.size());
                }
            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        } else if (resultCode == 103 && requestCode == 4) {//选择了行业
            // Profession result: the chosen name comes back in "stringType" and is shown in the
            // profession row that releaseLease checks.
            profession = data.getStringExtra("stringType");//选中的名字
            tvReleaseBusinessProfession.setText(profession);
        }

//为了拿取地址信息
        if (requestCode == 100 && resultCode == 20) {
            // Stores the address parts for upLoadImages and shows the full address in the address
            // row.
            address = data.getStringExtra("address");
            tvReleaseBusinessAddress.setText(address);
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
     * Horizontal image strip. Its own type field, set once by initData or initEditView, picks pics
     * (edit) or list (post) as the data, with an add tile after the last image while fewer than 9
     * are shown.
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
        public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // The views are found once here and kept on the holder, since MyHolder's constructor
            // leaves them unset.
            View view = LayoutInflater.from(BusinessReleaseActivity.this).inflate(R.layout.item_release, viewGroup, false);
            MyHolder holder = new MyHolder(view);
            holder.imageView = (ImageView) view.findViewById(R.id.iv_release_goods_pic);
            holder.remove = (ImageView) view.findViewById(R.id.iv_release_remove);
            return holder;
        }

        @Override
        public void onBindViewHolder(MyHolder holder, final int position) {
            if (type.equals("edit")) {
                // The position just past the last image is the add tile while there is room. For
                // example, with 3 images, position 3 opens the picker with its remove badge
                // hidden.
                if (pics.size() < MAX_PCITURE && position == pics.size()) {  // 当没有9张 且 position = pcitures.szie
                    holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    holder.imageView.setImageResource(R.mipmap.uploadimage);
                    holder.remove.setVisibility(View.GONE);      //如果是加图片的按钮，删除直接隐藏
                    holder.imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(BusinessReleaseActivity.this, ImageGridActivity.class);
                            startActivityForResult(intent, IMAGE_PICKER);
                        }
                    });
                } else {
                    holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    // Clears any picker listener left from when this recycled holder was the add
                    // tile.
                    holder.imageView.setOnClickListener(null);
                    holder.remove.setVisibility(View.VISIBLE);
                    holder.remove.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // File equality compares paths, so only a locally picked file with
                            // this path is dropped from pictures. The entry in pics is removed in
                            // either case.
                            pictures.remove(new File(pics.get(position)));
                            pics.remove(position);
                            imagePicker.setSelectLimit(MAX_PCITURE - pics.size());
                            adapter.notifyDataSetChanged();
                        }
                    });
                    // Glide loads the string as given, whether it is a server URL or a local path.
                    Glide.with(BusinessReleaseActivity.this).load(pics.get(position)).centerCrop().into(holder.imageView);
                }

            } else {
                // Post-mode add tile, the same rule as edit mode but counted on list.
                if (list.size() < MAX_PCITURE && position == list.size()) {  // 当没有9张 且 position = pcitures.szie
                    holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    holder.imageView.setImageResource(R.mipmap.uploadimage);
                    holder.remove.setVisibility(View.GONE);      //如果是加图片的按钮，删除直接隐藏
                    holder.imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(BusinessReleaseActivity.this, ImageGridActivity.class);
                            startActivityForResult(intent, IMAGE_PICKER);
                        }
                    });
                } else {
                    holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    holder.imageView.setOnClickListener(null);
                    holder.remove.setVisibility(View.VISIBLE);
                    holder.remove.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Removes by the same index from list and pictures, which stay aligned
                            // because onActivityResult inserts into both at the same index.
                            list.remove(position);
                            if (position < pictures.size()) {
                                pictures.remove(position);
                            }
                            imagePicker.setSelectLimit(MAX_PCITURE - list.size());
                            adapter.notifyDataSetChanged();
                        }
                    });
                    // Post-mode images are loaded from their local file path.
                    Glide.with(BusinessReleaseActivity.this).load(new File(list.get(position).path)).centerCrop().into(holder.imageView);
                }
            }

        }

        @Override
        public int getItemCount() {

            if (type.equals("edit")) {
                // One extra slot for the add tile while under the cap. For example, 3 images give
                // 4 items, and 9 images give 9 with no add tile.
                return pics.size() < MAX_PCITURE ? pics.size() + 1 : pics.size();
            }
            return list.size() < MAX_PCITURE ? list.size() + 1 : list.size();
        }
    }

    /**
     * Holds the image and its remove badge; both are assigned in onCreateViewHolder.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        ImageView imageView, remove;

        MyHolder(View itemView) {
            super(itemView);
        }
    }

}
