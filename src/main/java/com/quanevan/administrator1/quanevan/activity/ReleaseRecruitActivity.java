/*
 * A form screen that posts a job listing or, when started with type "edit", loads an existing
 * listing so it can be updated, pinned or deleted. onCreate binds the views, reads the type extra
 * and, in edit mode, fetches the listing and copies it into the form. The address, profession,
 * work type and experience rows open other screens for a result, and onActivityResult writes the
 * chosen values into fields and view text. The publish button runs releaseLease, whose ordered
 * checks gate upLoadImages. upLoadImages posts every field plus the address parts and reports
 * progress in the one dialog built by initDialog. The login snapshot, place and address-part
 * fields are the state shared between these steps.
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
import com.quanevan.administrator1.quanevan.bean.RecruitDetailsBean;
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

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ReleaseRecruitActivity extends AppCompatActivity {
    /**
     * Request code for the place autocomplete screen; it must differ from 4, 5, 6, 100 and
     * IMAGE_PICKER, because onActivityResult tells results apart only by these codes.
     */
    int PLACE_AUTOCOMPLETE_REQUEST_CODE = 1;
    @Bind(R.id.tb_release_life_recruit)
    TopBar tbReleaseLifeRecruit;
    @Bind(R.id.et_release_life_recruit_recruit)
    EditText etReleaseLifeRecruitRecruit;
    /**
     * Despite the tv prefix this is an EditText; it holds the company name, filled from getCompany
     * in edit mode and sent as "company".
     */
    @Bind(R.id.tv_release_recruit_name)
    EditText tvReleaseRecruitName;
    @Bind(R.id.iv_release_recruit_address)
    ImageView ivReleaseRecruitAddress;
    @Bind(R.id.tv_release_recruit_address)
    TextView tvReleaseRecruitAddress;
    @Bind(R.id.rl_release_recruit_address)
    RelativeLayout rlReleaseRecruitAddress;
    @Bind(R.id.iv_release_recruit_profession)
    ImageView ivReleaseRecruitProfession;
    @Bind(R.id.tv_release_recruit_profession)
    TextView tvReleaseRecruitProfession;
    @Bind(R.id.rl_release_recruit_profession)
    RelativeLayout rlReleaseRecruitProfession;
    @Bind(R.id.iv_release_recruit_type_work)
    ImageView ivReleaseRecruitTypeWork;
    @Bind(R.id.tv_release_recruit_type_work)
    TextView tvReleaseRecruitTypeWork;
    @Bind(R.id.rl_release_recruit_type_work)
    RelativeLayout rlReleaseRecruitTypeWork;
    @Bind(R.id.iv_release_recruit_experience)
    ImageView ivReleaseRecruitExperience;
    @Bind(R.id.tv_release_recruit_experience)
    TextView tvReleaseRecruitExperience;
    @Bind(R.id.rl_release_recruit_experience)
    RelativeLayout rlReleaseRecruitExperience;
    @Bind(R.id.et_release_recruit_salary)
    EditText etReleaseRecruitSalary;
    @Bind(R.id.tv_release_recruit_right)
    TextView tvReleaseRecruitRight;
    @Bind(R.id.tv_release_recruit_left)
    TextView tvReleaseRecruitLeft;
    @Bind(R.id.et_release_life_recruit_context)
    EditText etReleaseLifeRecruitContext;
    @Bind(R.id.et_release_recruit_name)
    EditText etReleaseRecruitName;
    @Bind(R.id.et_release_recruit_phone)
    EditText etReleaseRecruitPhone;
    @Bind(R.id.et_release_recruit_email)
    EditText etReleaseRecruitEmail;
    @Bind(R.id.et_release_recruit_weixin)
    EditText etReleaseRecruitWeixin;
    @Bind(R.id.bt_release_life_recruit)
    Button btReleaseLifeRecruit;
    /**
     * Filled with a File for each accepted picked image, at the same index as the ImageItem added
     * to list.
     */
    private List<File> pictures = new ArrayList<>();
    /**
     * Backs MyAdapter's photo grid; its size also sets how many more images the picker may select,
     * MAX_PCITURE minus size.
     */
    List<ImageItem> list = new ArrayList<>();
    private ImagePicker imagePicker;
    private MyAdapter adapter;
    private AlertDialog.Builder builder;
    /**
     * Snapshot taken when the activity is constructed; onResume refreshes it, and releaseLease
     * refuses to submit while it is null.
     */
    private Login login = Myapplication.getLogin();
    /**
     * Holds the "type" extra; only the exact value "edit" turns on edit mode here and adds recid
     * to the submit request.
     */
    private String type="";
    private ProgressBar progressBar;
    private AlertDialog alertDialog;
    /**
     * Set only by a successful autocomplete result; releaseLease blocks submission while it is
     * null, and upLoadImages reads its address.
     */
    private Place place;
    /**
     * Set true only when the server accepts the post; the dialog's OK button reads it to choose
     * between leaving for the list screen and staying on the form.
     */
    private boolean isRelease = false;
    private static final int IMAGE_PICKER = 1000;
    private ArrayList<ImageItem> images;
    /**
     * Upper bound on photos in the grid; getItemCount and the picker's selection limit are both
     * derived from it.
     */
    private final int MAX_PCITURE = 5;
    private Button alertDialogButton;
    private String profession="";
    private String typeWork="";
    private String recruitExperience="";
    /**
     * Formatted address returned by AddressDetailsActivity and sent as "formatted_address"; it
     * stays null until that screen returns result code 20.
     */
    private String address;
    private String stringAddress="";
    /**
     * Listing source sent with the post. It starts at "中介", the right tab's value, and the left
     * tab switches it to "个人".
     */
    private String source="中介";
    /**
     * This field and the seven below are address parts copied from AddressDetailsActivity's
     * result; each starts empty, so a submit made before that result sends empty strings for them.
     */
    private String floor="";
    private String street_number="";
    private String street="";
    private String suburb="";
    private String state="";
    private String post_code="";
    private String country="";
    private String location="";

    private PopupWindow popWindow;
    private RecruitDetailsBean bean;
    /**
     * Listing id from the intent in edit mode, sent as recruitID, recid for delete and sticky, and
     * recid on update; it stays empty when adding.
     */
    private String id="";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.release_recruit_activity);
        ButterKnife.bind(this);
        // type is dereferenced just below, so the caller must always supply the "type" extra.
        type= getIntent().getStringExtra("type");
        tbReleaseLifeRecruit.setTbLeftIv(R.mipmap.fanhui, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Edit mode retitles the screen, relabels the button, takes the listing id and adds a menu
        // icon that opens the pin and delete popup.
        if (type.equals("edit")){
            tbReleaseLifeRecruit.setTbCenterTv("编辑信息");
            btReleaseLifeRecruit.setText("更新");
            id=getIntent().getStringExtra("id");
            tbReleaseLifeRecruit.setTbRightIv(R.mipmap.more, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPopWindow();
                }
            });
            // The fetch is asynchronous, so the form stays empty until the response arrives and
            // initEditView fills it.
            initEditData();
        }else {
            tbReleaseLifeRecruit.setTbCenterTv("发布信息");
        }
        // The dialog must exist before any submit, because upLoadImages shows it and reads its
        // progress bar.
        initDialog();
        // Starts a timed analytics event; onDestroy ends it, so its duration spans this screen's
        // lifetime.
        FlurryAgent.logEvent("Post_Job", true);
    }

    /**
     * Requests one listing by recruitID and parses the whole response into RecruitDetailsBean;
     * only status 200 fills the form, other statuses leave it blank without a message.
     */
    private void initEditData() {
        HttpUtils httpUtils = new HttpUtils("http://recruit.example/index.php/Home/Recruit/recruit_detail"){
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(ReleaseRecruitActivity.this,R.string.inter_error,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
               bean = new Gson().fromJson(response, RecruitDetailsBean.class);
                if (bean.getStatus()==200){
                    initEditView();
                }
            }
        };
        httpUtils.addParam("recruitID",id);
        // The user id and token are added only when someone is logged in; an anonymous request
        // carries only the listing id.
        if (Myapplication.getLogin()!=null){
            httpUtils.addParam("userid",Myapplication.getLogin().UserId).addParams("token",Myapplication.getLogin().token);
        }
        // The request goes out here after all parameters are added; the callbacks above run when
        // it completes.
        httpUtils.clicent();
    }

    /**
     * Copies the fetched listing into the form. place is not set here, so releaseLease still
     * requires the user to choose an address through autocomplete before updating.
     */
    private void initEditView() {
        etReleaseLifeRecruitRecruit.setText(bean.getInfo().getTitle());
        tvReleaseRecruitName.setText(bean.getInfo().getCompany());
        tvReleaseRecruitAddress.setText(bean.getAddress().getFormatted_address());
        tvReleaseRecruitProfession.setText(bean.getInfo().getProfession());
        tvReleaseRecruitTypeWork.setText(bean.getInfo().getType_work());
        tvReleaseRecruitExperience.setText(bean.getInfo().getExperience());
        etReleaseRecruitSalary.setText(bean.getInfo().getSalary());
        etReleaseLifeRecruitContext.setText(bean.getInfo().getDetail());
        etReleaseRecruitName.setText(bean.getInfo().getLinkman());
        etReleaseRecruitPhone.setText(bean.getInfo().getPhone());
        etReleaseRecruitEmail.setText(bean.getInfo().getEmail());
        etReleaseRecruitWeixin.setText(bean.getInfo().getWeixin());
        // Keeps the submitted source equal to the stored one; only the exact value "个人" highlights
        // the left tab, and any other value highlights the right tab.
        source = bean.getInfo().getSource();
        if (bean.getInfo().getSource().equals("个人")){
            tvReleaseRecruitLeft.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_left));
            tvReleaseRecruitLeft.setTextColor(getResources().getColor(R.color.bg_app));
            tvReleaseRecruitRight.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_kong));
            tvReleaseRecruitRight.setTextColor(getResources().getColor(R.color.black));
        }else {
            tvReleaseRecruitRight.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit));
            tvReleaseRecruitRight.setTextColor(getResources().getColor(R.color.bg_app));
            tvReleaseRecruitLeft.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_left_kong));
            tvReleaseRecruitLeft.setTextColor(getResources().getColor(R.color.black));
        }

    }

    /**
     * Builds a new popup on every call with the pin and delete rows, 300 by 400 pixels, and dims
     * the window to half opacity until the popup is dismissed.
     */
    private void showPopWindow() {
        View view = View.inflate(this,R.layout.living_more,null);
        RelativeLayout rl_sticky = view.findViewById(R.id.rl_sticky);
        RelativeLayout rl_delete = view.findViewById(R.id.rl_delete);
        popWindow = new PopupWindow(ReleaseRecruitActivity.this);
        popWindow.setContentView(view);
        popWindow.setHeight(400);
        popWindow.setWidth(300);
        popWindow.setTouchable(true);
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        // A non-null background lets setOutsideTouchable dismiss the popup when the user touches
        // outside it.
        popWindow.setBackgroundDrawable(new ColorDrawable(0));
        backgroundAlpha(0.5f);
        // Anchored to the ll_recruit view's window at the top-right corner, offset 20 pixels from
        // the right edge and 220 from the top.
        popWindow.showAtLocation((View) findViewById(R.id.ll_recruit), Gravity.TOP|Gravity.RIGHT, 20, 220);
        // Restores full opacity however the popup closes, whether by an outside touch, a key, a
        // content touch or a successful delete or pin.
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        rl_sticky.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stickyAPost();
            }
        });
        rl_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Deleting is irreversible on the server, so it asks for confirmation first; the
                // negative button passes null and only closes the dialog.
                new android.app.AlertDialog.Builder(ReleaseRecruitActivity.this).setTitle("删除").setMessage("确认要删除吗？").setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        deleteAPost();
                    }
                }).setNegativeButton("否",null).show();
            }
        });
        // Any key event that reaches the popup content closes the popup while it is showing and is
        // consumed.
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (popWindow.isShowing()){
                    popWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        // Returns false so the touch is not consumed here, while still closing the popup.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popWindow.isShowing()){
                    popWindow.dismiss();
                }
                return false;
            }
        });
    }
    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getWindow().setAttributes(lp);
    }
    /**
     * Deletes the listing by recid with the user's credentials; this uses login directly, so a
     * user must be logged in. On status 200 it closes the popup and leaves the screen.
     */
    private void deleteAPost() {
        HttpUtils httpUtils = new HttpUtils("http://recruit.example/index.php/Home/Recruit/deleteRecruit"){
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(ReleaseRecruitActivity.this,R.string.inter_error,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object=new JSONObject(response);
                    int status = object.getInt("status");
                    if (status==200){
                        if (popWindow != null && popWindow.isShowing()) {
                            popWindow.dismiss();
                        }
                        finish();
                    }else {
                        Toast.makeText(ReleaseRecruitActivity.this,"删除失败",Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    e.getCause();
                    Toast.makeText(ReleaseRecruitActivity.this,"删除失败",Toast.LENGTH_SHORT).show();
                }
            }
        };
        httpUtils
                .addParam("recid",id)
                .addParams("userid",login.UserId)
                .addParams("token",login.token);
        httpUtils.clicent();
    }

    /**
     * Pins the listing using the same parameters as delete. On success it closes the popup and the
     * screen stays open; on failure the popup stays open.
     */
    private void stickyAPost() {
        HttpUtils httpUtils = new HttpUtils("http://recruit.example/index.php/Home/Recruit/stickyRecruit"){
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(ReleaseRecruitActivity.this,R.string.inter_error,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object=new JSONObject(response);
                    int status = object.getInt("status");
                    if (status==200){
                        Toast.makeText(ReleaseRecruitActivity.this,"置顶成功",Toast.LENGTH_SHORT).show();
                        if (popWindow.isShowing()){
                            popWindow.dismiss();
                        }
                    }else {
                        Toast.makeText(ReleaseRecruitActivity.this,"置顶失败",Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    e.getCause();
                    Toast.makeText(ReleaseRecruitActivity.this,"置顶失败",Toast.LENGTH_SHORT).show();
                }
            }
        };
        httpUtils
                .addParam("recid",id)
                .addParams("userid",login.UserId)
                .addParams("token",login.token);
        httpUtils.clicent();
    }
    /**
     * One handler serves every clickable row, tab and button; each case is chosen by the clicked
     * view's id.
     */
    @OnClick({R.id.rl_release_recruit_experience,R.id.tv_release_recruit_right,R.id.tv_release_recruit_left,R.id.rl_release_recruit_type_work,R.id.bt_release_life_recruit, R.id.rl_release_recruit_address, R.id.rl_release_recruit_profession})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_release_recruit_address://地址
                try {
                    // Opens full-screen place search with suggestions biased toward a rectangle
                    // given by its south-west and north-east corners; the result returns under
                    // PLACE_AUTOCOMPLETE_REQUEST_CODE.
                    Intent intent =
                            new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_FULLSCREEN).setBoundsBias(new LatLngBounds(new LatLng(-33.880490,151.184363),new LatLng(-33.858754, 151.229596))).build(ReleaseRecruitActivity.this);
                    startActivityForResult(intent, PLACE_AUTOCOMPLETE_REQUEST_CODE);
                } catch (GooglePlayServicesRepairableException e) {
                    GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
                    apiAvailability.getErrorDialog(this, e.getConnectionStatusCode(),
                            0).show();
                } catch (GooglePlayServicesNotAvailableException e) {
                    String message = "Google Play Services is not available: " +
                            GoogleApiAvailability.getInstance().getErrorString(e.errorCode);
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.rl_release_recruit_profession://行业
                // The options are passed as the "list" extra; SearchListActivity's pick returns
                // with result code 103 under request code 4.
                String[] professionName = {"旅游", "财务/金融/保险", "零售服务/销售", "行政管理", "设计/传媒/文字", "客服人员", "房产中介",
                        "软件/编程", "工程建筑", "操作/技术/维修", "物流/运输", "医疗保健", "美容美发", "教育/辅导","家政服务","餐饮服务"};
                Intent intent1=new Intent(ReleaseRecruitActivity.this,SearchListActivity.class);
                intent1.putExtra("list",professionName);
                startActivityForResult(intent1,4);
                break;
            case R.id.rl_release_recruit_type_work://工作类型
                String[] TypeWorks={"全职","兼职","临时"};
                Intent intent2=new Intent(ReleaseRecruitActivity.this,SearchListActivity.class);
                intent2.putExtra("list",TypeWorks);
                startActivityForResult(intent2,5);
                break;
            case R.id.rl_release_recruit_experience://工作经验
                String[] Works={"0年","1年","2年","3年及以上"};
                Intent intent3=new Intent(ReleaseRecruitActivity.this,SearchListActivity.class);
                intent3.putExtra("list",Works);
                startActivityForResult(intent3,6);
                break;
            case R.id.bt_release_life_recruit://发布
                releaseLease();
                break;
            case R.id.tv_release_recruit_right://右边
                // View.setBackground exists from API 16, so below that level the tap does nothing,
                // and source keeps its previous value.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    tvReleaseRecruitRight.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit));
                    tvReleaseRecruitLeft.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_left_kong));
                    tvReleaseRecruitLeft.setTextColor(getResources().getColor(R.color.textColor_recruit));
                    tvReleaseRecruitRight.setTextColor(getResources().getColor(R.color.bg_app));
                    source = "中介";
                }
                break;
            case R.id.tv_release_recruit_left://左边
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    tvReleaseRecruitLeft.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_left));
                    tvReleaseRecruitRight.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_kong));
                    tvReleaseRecruitRight.setTextColor(getResources().getColor(R.color.textColor_recruit));
                    tvReleaseRecruitLeft.setTextColor(getResources().getColor(R.color.bg_app));
                    source = "个人";
                }
                break;
        }
    }

    /**
     * 发布
     */
    private void releaseLease() {
        if (login == null) {
            Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
        } else if (etReleaseLifeRecruitRecruit.getText() == null || etReleaseLifeRecruitRecruit.getText().toString().trim().equals("")) {
            Toast.makeText(this, "请输入标题", Toast.LENGTH_SHORT).show();
        } else if (place == null) {
            Toast.makeText(this, "请选择发布地址", Toast.LENGTH_SHORT).show();
        } else if (etReleaseRecruitSalary.getText().toString().equals("")) {
            Toast.makeText(this, "请填写薪资待遇", Toast.LENGTH_SHORT).show();
        } else if (etReleaseRecruitName.getText().toString().equals("")) {
            Toast.makeText(this, "请填写您的名字", Toast.LENGTH_SHORT).show();
        } else if (etReleaseLifeRecruitRecruit.getText().toString().equals("")) {
            Toast.makeText(this, "请填写标题", Toast.LENGTH_SHORT).show();
        }else if (etReleaseLifeRecruitContext.getText().toString().equals("")) {
            Toast.makeText(this, "请填写您的详细信息", Toast.LENGTH_SHORT).show();
        } else if (!PhoneFormatCheckUtils.isEmail(etReleaseRecruitEmail.getText().toString().trim())) {
            Toast.makeText(this, "请填写您的email", Toast.LENGTH_SHORT).show();
        }else if (etReleaseRecruitPhone.getText().toString().equals("")){
               Toast.makeText(this, "请填写您的手机号", Toast.LENGTH_SHORT).show();
        }else if (tvReleaseRecruitTypeWork.getText().toString().equals("")) {
            Toast.makeText(this, "请填写您的工种", Toast.LENGTH_SHORT).show();
        }else if (tvReleaseRecruitProfession.getText().toString().equals("")){
            Toast.makeText(this, "请填写你的行业", Toast.LENGTH_SHORT).show();
        }else if(tvReleaseRecruitExperience.getText().toString().equals("")){
            Toast.makeText(this, "请选择工作经验", Toast.LENGTH_SHORT).show();
        }
        else {
            // Reached only when every check passed, so place is non-null and login is set for the
            // request built next.
            upLoadImages();
        }
    }

    /**
     * Shows the shared dialog with its spinner and disables OK while the post is in flight, so the
     * user cannot dismiss it mid-upload.
     */
    private void upLoadImages() {
        alertDialog.show();
        progressBar.setVisibility(View.VISIBLE);
        alertDialog.setMessage("正在上传，请稍候");
        alertDialog.setCanceledOnTouchOutside(false);
        // An AlertDialog's buttons exist only once the dialog has been shown, so this lookup must
        // follow alertDialog.show().
        alertDialogButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        alertDialogButton.setEnabled(false);
        HttpUtils httpUtils = new HttpUtils("http://recruit.example/index.php/Home/Recruit/addRecruit") {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(ReleaseRecruitActivity.this,R.string.inter_error,Toast.LENGTH_SHORT).show();
                alertDialog.setMessage("上传失败");
                progressBar.setVisibility(View.GONE);
                alertDialogButton.setEnabled(true);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    int status = object.getInt("status");
                    // Status 200 marks success so OK leads to the list screen. Status 0 shows an
                    // error, and status 9 opens the login screen. Any other status only re-enables
                    // OK and leaves the spinner visible.
                    if (status == 200) {
                        alertDialog.setMessage("发布成功");
                        progressBar.setVisibility(View.GONE);
                        isRelease=true;
                    }else if(status==0){progressBar.setVisibility(View.GONE);
                        Toast.makeText(ReleaseRecruitActivity.this,"上传出错",Toast.LENGTH_SHORT).show();}
                    else if (status==9){
                        progressBar.setVisibility(View.GONE);
                       startActivity(new Intent(ReleaseRecruitActivity.this,LoginActivity.class));
                    }
                    // Runs for every parsed status, so the user can always close the dialog once
                    // the server has answered.
                    alertDialogButton.setEnabled(true);
                } catch (JSONException e) {
                    e.printStackTrace();
                    alertDialog.setMessage("上传失败");
                    progressBar.setVisibility(View.GONE);
                    alertDialogButton.setEnabled(true);
                }

            }
        };
        // place.getAddress() is safe to call here because releaseLease rejected a null place;
        // location and address come from AddressDetailsActivity and stay at their defaults if it
        // never returned.
        httpUtils
                .addParam("userid",login.getUserId())
                .addParams("token",login.getToken())
                .addParams("experience",tvReleaseRecruitExperience.getText().toString())
                .addParams("company",tvReleaseRecruitName.getText().toString())
                .addParams("salary",etReleaseRecruitSalary.getText().toString())
                .addParams("source",source)
                .addParams("title",etReleaseLifeRecruitRecruit.getText().toString())
                .addParams("detail",etReleaseLifeRecruitContext.getText().toString())
                .addParams("linkman",etReleaseRecruitName.getText().toString())
                .addParams("phone", etReleaseRecruitPhone.getText().toString())
                .addParams("email",etReleaseRecruitEmail.getText().toString())
                .addParams("google_map",location)
                .addParams("search_address",place.getAddress().toString())
                .addParams("profession", tvReleaseRecruitProfession.getText().toString())
                .addParams("type_work", tvReleaseRecruitTypeWork.getText().toString());
        // WeChat is sent only when it has non-blank text, so the server sees no "weixin" key
        // otherwise.
        if (etReleaseRecruitWeixin.getText()!=null&&!etReleaseRecruitWeixin.getText().toString().trim().equals("")){
            httpUtils.addParam("weixin",etReleaseRecruitWeixin.getText().toString());
        }
        // In edit mode recid makes the post update the listing instead of adding a new one.
        if (type.equals("edit")){
            httpUtils.addParam("recid",id);
        }
        // Address components from AddressDetailsActivity go out under their own keys; the
        // remaining address keys are always sent empty.
        httpUtils
                .addParam("colloquial_area","").addParams("locality","").addParams("sublocality","")
                .addParams("postal_code",post_code).addParams("postal_town","").addParams("route","")
                .addParams("street_address",street).addParams("street_number",street_number)
                .addParams("subpremise",suburb).addParams("floor",floor).addParams("formatted_address",address)
                .addParams("country",country).addParams("geocode","").addParams("administrative_area_level_1",state)
                .addParams("administrative_area_level_2","");
        httpUtils.clicent();
    }

    /**
     * 对话框初始化
     */
    private void initDialog() {
        builder = new AlertDialog.Builder(this);
        progressBar = new ProgressBar(ReleaseRecruitActivity.this);
        builder.setTitle("上传到服务器");
        builder.setMessage("正在上传，请稍候");
        builder.setView(progressBar);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // After a successful post, OK opens the recruit list and closes this form;
                // otherwise it only closes the dialog so the user can fix the form and retry.
                if (isRelease) {
                    Intent intent = new Intent(ReleaseRecruitActivity.this, RecruitListActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
        alertDialog = builder.create();

    }

    /**
     * 初始化图片选择器
     */
    private void initListener() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(true);//多选模式
        imagePicker.setImageLoader(new ImageLoaderUtils());
        imagePicker.setShowCamera(true);
        imagePicker.setSelectLimit(MAX_PCITURE);
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
        //清除剪切的缓存
        File cropCacheFolder = imagePicker.getCropCacheFolder(this);
        File[] files = cropCacheFolder.listFiles();
        // listFiles returns null when the folder is missing or unreadable; only plain files are
        // deleted, and subfolders are left alone.
        if (files !=null){
            for (int i=0;i<files.length;i++){
                if (files[i].isFile()){
                    files[i].delete();
                }
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Place results are handled first. A successful pick opens AddressDetailsActivity with the
        // place id, and its reply is handled further down under request code 100.
        if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                place = PlaceAutocomplete.getPlace(this, data);
                Log.i("TAG", "Place: " + place.getName());
                Intent intent1 = new Intent(this, AddressDetailsActivity.class);
                intent1.putExtra("keyword", place.getId());
                startActivityForResult(intent1, 100);
            } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
                Status status = PlaceAutocomplete.getStatus(this, data);
                Log.i("TAG", String.valueOf(status.getStatusMessage()));
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == IMAGE_PICKER) {
                // Only paths ending in .jpg, .jpeg or .png, in any case, are kept, each inserted
                // at its index in the pick. For example, with list [x, y] and picks [a.png, b.gif,
                // c.jpg], the list becomes [a, x, c, y], and b shows a toast.
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                for (int i = 0; i < images.size(); i++) {
                    if (images.get(i).path.toLowerCase().endsWith(".jpg") || images.get(i).path.toLowerCase().endsWith(".jpeg") || images.get(i).path.toLowerCase().endsWith(".png")) {
                        list.add(i, images.get(i));
                        File file = new File(images.get(i).path);
                        pictures.add(i,file);
                        adapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(this, "文件格式不支持", Toast.LENGTH_SHORT).show();
                    }
                }
                // Lowers the picker's limit to the slots left; after the example above, 5 minus 4
                // leaves 1.
                imagePicker.setSelectLimit(MAX_PCITURE - list.size());
            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }else if(requestCode==4&&resultCode==103) {
            profession = data.getStringExtra("stringType");
            tvReleaseRecruitProfession.setText(profession);
        }
        // These checks stand outside the chain above but use distinct request codes, so at most
        // one branch matches any result.
        if(requestCode==5&&resultCode==103) {
            typeWork = data.getStringExtra("stringType");
            tvReleaseRecruitTypeWork.setText(typeWork);
        }
        if(requestCode==6&&resultCode==103) {
            recruitExperience = data.getStringExtra("stringType");
            tvReleaseRecruitExperience.setText(recruitExperience);
        }if (requestCode==100&&resultCode==20){
            address= data.getStringExtra("address");
            tvReleaseRecruitAddress.setText(address);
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
    private void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the login so that signing in on LoginActivity, which a status 9 reply opens,
        // takes effect when the user returns.
        login = Myapplication.getLogin();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the timed event started in onCreate.
        FlurryAgent.endTimedEvent("Post_Job");
    }

    /**
     * Shows each photo in list with a remove icon, followed by one add tile while fewer than
     * MAX_PCITURE photos are held.
     */
    private class MyAdapter extends RecyclerView.Adapter<MyHolder> {


        public MyAdapter() {

        }

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {


            View v = LayoutInflater.from(ReleaseRecruitActivity.this).inflate(R.layout.item_release, parent, false);
            MyHolder holder = new MyHolder(v);
            holder.imageView = (ImageView) v.findViewById(R.id.iv_release_goods_pic);
            holder.remove = (ImageView) v.findViewById(R.id.iv_release_remove);

            return holder;
        }

        @Override
        public void onBindViewHolder(MyHolder holder, final int postion) {

            // The slot just past the last photo is the add tile; it exists only while the list is
            // below the limit.
            if (list.size() < MAX_PCITURE && postion == list.size()) {

                holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);

                holder.imageView.setImageResource(R.mipmap.uploadimage);
                holder.remove.setVisibility(View.GONE);
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The picker's reply arrives in onActivityResult under IMAGE_PICKER with
                        // ImagePicker's result code.
                        Intent intent = new Intent(ReleaseRecruitActivity.this, ImageGridActivity.class);
                        startActivityForResult(intent, IMAGE_PICKER);
                    }
                });

            } else {

                holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                holder.remove.setVisibility(View.VISIBLE);
                holder.remove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Uses the position captured at bind time, then refreshes the whole grid
                        // so every remaining tile rebinds with its new position. Only list
                        // shrinks, and the picker limit grows back by one.
                        list.remove(postion);
                        imagePicker.setSelectLimit(MAX_PCITURE - list.size());
                        adapter.notifyDataSetChanged();
                    }
                });
                // Loads the photo from its file path, center-cropped into the tile.
                Glide.with(ReleaseRecruitActivity.this).load(new File(list.get(postion).path)).centerCrop().into(holder.imageView);
            }

        }


        @Override
        public int getItemCount() {

            // With 3 photos the grid has 4 items, the last being the add tile; with 5 photos it
            // has exactly 5 and no add tile.
            if (list.size() < MAX_PCITURE) {
                return list.size() + 1;
            } else {
                return list.size();
            }

        }
    }

    /**
     * Holds the photo and remove icon views, which onCreateViewHolder looks up once so that
     * binding does not repeat findViewById.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        ImageView remove;

        MyHolder(View itemView) {
            super(itemView);
        }
    }
}
