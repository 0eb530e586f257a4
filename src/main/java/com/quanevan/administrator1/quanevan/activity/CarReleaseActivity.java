/*
 * Screen for posting a car listing, or for editing one when the intent's "type" extra is "edit",
 * in which case the listing is first loaded by id and copied into the form. Picks come back
 * through onActivityResult: place autocomplete chained to an address-details screen, a list screen
 * for brand, vehicle and year, and the image grid for photos. Photos feed the adapter's list (pics
 * when editing) and the pictures file list. Submitting validates in releaseLease, compresses
 * pictures with Luban, then upLoadImages posts all fields and files in one multipart request, with
 * a shared dialog reporting progress. In edit mode a popup offers sticky and delete requests.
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
import com.quanevan.administrator1.quanevan.bean.CarDetailsBean;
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

public class CarReleaseActivity extends AppCompatActivity {

    /**
     * Request code for the image grid. onActivityResult treats a result as picked photos only when
     * it has this request code together with ImagePicker.RESULT_CODE_ITEMS.
     */
    private static final int IMAGE_PICKER = 1000;

    @Bind(R.id.tb_release_life_car)
    TopBar tbReleaseLifeCar;
    @Bind(R.id.et_release_life_car)
    EditText etReleaseLifeCar;
    @Bind(R.id.hlv_release_life_car)
    RecyclerView hlvReleaseLifeCar;
    @Bind(R.id.iv_release_car_address)
    ImageView ivReleaseCarAddress;
    @Bind(R.id.tv_release_car_address)
    TextView tvReleaseCarAddress;
    @Bind(R.id.rl_release_car_address)
    RelativeLayout rlReleaseCarAddress;
    @Bind(R.id.iv_release_car_profession)
    ImageView ivReleaseCarProfession;

    @Bind(R.id.tv_release_car_profession)
    TextView tvReleaseCarProfession;
    @Bind(R.id.rl_release_car_brand)
    RelativeLayout rlReleaseCarBrand;
    @Bind(R.id.iv_release_car_vehicle)
    ImageView ivReleaseCarVehicle;
    @Bind(R.id.tv_release_car_vehicle)
    TextView tvReleaseCarVehicle;
    @Bind(R.id.rl_release_car_vehicle)
    RelativeLayout rlReleaseCarVehicle;
    @Bind(R.id.iv_release_car_year_time)
    ImageView ivReleaseCarYearTime;
    @Bind(R.id.tv_release_car_year_time)
    TextView tvReleaseCarYearTime;
    @Bind(R.id.rl_release_car_year_time)
    RelativeLayout rlReleaseCarYearTime;
    @Bind(R.id.et_release_car_salary)
    EditText etReleaseCarSalary;
    @Bind(R.id.tv_release_car_right)
    TextView tvReleaseCarRight;
    @Bind(R.id.tv_release_car_left)
    TextView tvReleaseCarLeft;
    @Bind(R.id.tv_release_car_gear_box_right)
    TextView tvReleaseCarGearBoxRight;
    @Bind(R.id.tv_release_car_gear_box_left)
    TextView tvReleaseCarGearBoxLeft;
    @Bind(R.id.et_release_car_kilometre)
    EditText etReleaseCarKilometre;
    @Bind(R.id.et_release_life_carcontext)
    EditText etReleaseLifeCarcontext;
    @Bind(R.id.et_release_car_name)
    EditText etReleaseCarName;
    @Bind(R.id.et_release_car_phone)
    EditText etReleaseCarPhone;
    @Bind(R.id.et_release_car_email)
    EditText etReleaseCarEmail;
    @Bind(R.id.et_release_car_weixin)
    EditText etReleaseCarWeixin;
    @Bind(R.id.bt_release_life_car)
    Button btReleaseLifeCar;

    /**
     * Spinner placed inside the upload dialog by initDialog. It is made visible when compression
     * starts and hidden again by the outcome branches.
     */
    private ProgressBar progressBar;
    private AlertDialog.Builder builder;
    /**
     * Request code for place autocomplete. onActivityResult tests it before the image-picker and
     * list-screen branches.
     */
    int PLACE_AUTOCOMPLETE_REQUEST_CODE = 1;
    /**
     * Set only when autocomplete returns RESULT_OK. releaseLease will not submit while it is null,
     * and upLoadImages reads its address for search_address.
     */
    private Place place;
    private AlertDialog alertDialog;
    private String brand;
    /**
     * Sent as the source parameter. The default "中介" matches the right toggle, and tapping the
     * left toggle changes it to "个人".
     */
    private String source = "中介";
    /**
     * Sent as gear_box. The right toggle sets "手动" and the left sets "自动". initEditView overwrites
     * both this and source from the loaded listing.
     */
    private String gear_box = "手动";
    /**
     * Filled from the address-details result and posted as google_map.
     */
    private String location;
    /**
     * Positive button of alertDialog. It is fetched in onStart after show(), disabled while the
     * upload runs and enabled again by each completion path so the user can close the dialog.
     */
    private Button alertDialogButton;
    /**
     * Files to compress and upload. In post mode its entries stay at the same indexes as list, so
     * removing index n from both drops the same photo.
     */
    private List<File> pictures = new ArrayList<>();
    /**
     * ImageItems picked in post mode. Its size drives getItemCount and the picker's remaining
     * limit.
     */
    List<ImageItem> list = new ArrayList<>();
    /**
     * Read when the activity object is built and again on every resume. deleteAPost, stickyAPost
     * and upLoadImages use this copy, while initEditData reads Myapplication.getLogin() again.
     */
    private Login login = Myapplication.getLogin();
    /**
     * Becomes true only after a status 200 from the post request. The dialog's confirm button
     * finishes the activity only when it is true.
     */
    private boolean isRelease = false;
    /**
     * Maximum number of photos. Each time the picker limit is reset, it is this value minus the
     * photos already held; for example, 5 - 3 leaves 2 more picks.
     */
    private final int MAX_PCITURE = 5;
    private ImagePicker imagePicker;

    /**
     * Address parts returned by AddressDetailsActivity under request code 100. upLoadImages posts
     * them as they are.
     */
    private String post_code;
    private String state;
    private String suburb;
    private String street;
    private String street_number;
    private String country;
    private String floor;
    private String vehicle;
    private String year;

    private String stringAddress = "";

    private PopupWindow popWindow;
    private MyAdapter adapter;
    /**
     * Mode taken from the intent. "edit" makes validation, picker results and the adapter use
     * pics; any other value uses list.
     */
    private String type = "";
    /**
     * Server id of the listing being edited. The detail, sticky, delete and update requests send
     * it, and it stays empty for a new post.
     */
    private String id = "";
    private CarDetailsBean bean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_release);
        ButterKnife.bind(this);
        // The caller must supply a "type" extra, because type.equals below is called on it
        // directly.
        type = getIntent().getStringExtra("type");
        tbReleaseLifeCar.setTbLeftIv(R.mipmap.fanhui, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Edit mode adds the more icon that opens the sticky/delete popup, relabels the button and
        // loads the existing listing. New posts only set up an empty photo strip.
        if(type.equals("edit")){
            id = getIntent().getStringExtra("id");
            tbReleaseLifeCar.setTbCenterTv("编辑信息");
            tbReleaseLifeCar.setTbRightIv(R.mipmap.more, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPopWindow();
                }
            });
            btReleaseLifeCar.setText("更新");
            // initEditView runs later, when the response arrives, and calls
            // imagePicker.setSelectLimit. It therefore depends on imagePicker, which initListener
            // assigns further down in onCreate.
            initEditData();
        }else{
            tbReleaseLifeCar.setTbCenterTv("发布信息");
            initData();
        }
        // alertDialog must exist before any submit, because releaseLease's onStart shows it and
        // reads its button.
        initDialog();
        initListener();
        // Starts a timed analytics event that onDestroy ends under the same name.
        FlurryAgent.logEvent("Post_Car", true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the login each time the screen returns, for example after status 9 opened
        // LoginActivity, so the next request uses the current user and token.
        login = Myapplication.getLogin();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FlurryAgent.endTimedEvent("Post_Car");
    }

    /**
     * Post mode: a horizontal strip backed by list, with a trailing add tile.
     */
    private void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        hlvReleaseLifeCar.setLayoutManager(linearLayoutManager);
        adapter = new MyAdapter();
        adapter.setType("post");
        hlvReleaseLifeCar.setAdapter(adapter);
    }

    /**
     * Edit-mode photo entries. It holds the listing's image strings followed by local paths added
     * through the picker, and Glide loads either kind from the string.
     */
    ArrayList<String> pics = new ArrayList<>();
    /**
     * Requests the listing for id. The response is parsed into bean, and only status 200 goes on
     * to initEditView; any other status leaves the form empty with no message.
     */
    private void initEditData() {
        HttpUtils httpUtils = new HttpUtils("https://api.example/index.php/Home/Car/car_detail") {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(CarReleaseActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                bean = new Gson().fromJson(response,CarDetailsBean.class);
                if(bean.getStatus()==200){
                    initEditView();
                }
            }
        };
        httpUtils.addParam("carID",id);
        // userid and token are added only when someone is logged in; the detail request is sent
        // either way.
        if(Myapplication.getLogin()!=null){
            httpUtils.addParam("userid", Myapplication.getLogin().UserId).addParams("token", Myapplication.getLogin().token);
        }
        httpUtils.clicent();
    }

    /**
     * Copies bean's info and address into the form and into source and gear_box, styles both
     * toggle pairs to match, then rebuilds the photo strip from the listing's images.
     */
    private void initEditView() {
        etReleaseLifeCar.setText(bean.getInfo().getTitle());
        tvReleaseCarProfession.setText(bean.getInfo().getBrand());
        tvReleaseCarVehicle.setText(bean.getInfo().getVehicle());
        tvReleaseCarYearTime.setText(bean.getInfo().getYear_time());
        etReleaseCarKilometre.setText(bean.getInfo().getKilometre());
        etReleaseCarSalary.setText(bean.getInfo().getPrice());
        tvReleaseCarAddress.setText(bean.getAddress().getFormatted_address());
        etReleaseLifeCarcontext.setText(bean.getInfo().getDetail());
        etReleaseCarName.setText(bean.getInfo().getLinkman());
        etReleaseCarPhone.setText(bean.getInfo().getPhone());
        etReleaseCarEmail.setText(bean.getInfo().getEmail());
        etReleaseCarWeixin.setText(bean.getInfo().getWeixin());
        source = bean.getInfo().getSource();
        gear_box = bean.getInfo().getGear_box();
        // Any source other than "个人" is drawn with the right toggle selected, the same look as the
        // "中介" default.
        if(bean.getInfo().getSource().equals("个人")){
            tvReleaseCarLeft.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_left));
            tvReleaseCarRight.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_kong));
            tvReleaseCarRight.setTextColor(getResources().getColor(R.color.textColor_recruit));
            tvReleaseCarLeft.setTextColor(getResources().getColor(R.color.bg_app));
        }else{
            tvReleaseCarRight.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit));
            tvReleaseCarLeft.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_left_kong));
            tvReleaseCarRight.setTextColor(getResources().getColor(R.color.bg_app));
            tvReleaseCarLeft.setTextColor(getResources().getColor(R.color.textColor_recruit));
        }

        // Any gearbox value other than "自动" shows the right, "手动", toggle as selected.
        if(bean.getInfo().getGear_box().equals("自动")){
            tvReleaseCarGearBoxLeft.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_left));
            tvReleaseCarGearBoxRight.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_kong));
            tvReleaseCarGearBoxLeft.setTextColor(getResources().getColor(R.color.bg_app));
            tvReleaseCarGearBoxRight.setTextColor(getResources().getColor(R.color.textColor_recruit));
        }else{
            tvReleaseCarGearBoxRight.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit));
            tvReleaseCarGearBoxLeft.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_left_kong));
            tvReleaseCarGearBoxRight.setTextColor(getResources().getColor(R.color.bg_app));
            tvReleaseCarGearBoxLeft.setTextColor(getResources().getColor(R.color.textColor_recruit));
        }

        // Appends the listing's images to pics. The adapter then shows them followed by the add
        // tile while there are fewer than 9.
        for(int i = 0;i<bean.getInfo().getImgs().size();i++){
            pics.add(bean.getInfo().getImgs().get(i));
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        hlvReleaseLifeCar.setLayoutManager(linearLayoutManager);
        adapter = new MyAdapter();
        adapter.setType("edit");
        hlvReleaseLifeCar.setAdapter(adapter);
        // Remaining picks are 5 minus the images already on the listing; for example, 3 images
        // leaves room for 2.
        imagePicker.setSelectLimit(MAX_PCITURE - pics.size());
    }
    /**
     * Builds a new popup on each call, anchored to ll_car at the top right, and dims the window
     * until the popup closes.
     */
    private void showPopWindow() {
        View contentView = View.inflate(this, R.layout.living_more, null);
        RelativeLayout sticky = contentView.findViewById(R.id.rl_sticky);
        RelativeLayout delete = contentView.findViewById(R.id.rl_delete);
        // 初始化PopupWindow
        popWindow = new PopupWindow(this);
        popWindow.setContentView(contentView);
        // Height and width are fixed pixel values, not dp, so the popup's on-screen size varies
        // with screen density.
        popWindow.setHeight(400);
        popWindow.setWidth(300);
        popWindow.setTouchable(true);
        popWindow.setFocusable(true);        //获取焦点
        popWindow.setOutsideTouchable(true);
        //设置一个透明度的背景
        popWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        //设置窗口透明度
        backgroundAlpha(0.5f);
        // Offsets of 20 from the right edge and 220 from the top, in pixels, because the gravity
        // is RIGHT | TOP.
        popWindow.showAtLocation((View) findViewById(R.id.ll_car), Gravity.RIGHT
                | Gravity.TOP, 20, 220);
        // Dismissal by any route, whether back, an outside touch or a finished request, restores
        // full opacity. Without this the screen would stay dimmed.
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        sticky.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stickyAPost();
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete asks for confirmation first. Only the positive button sends the request;
                // the negative button just closes the dialog.
                new android.app.AlertDialog.Builder(CarReleaseActivity.this).setTitle("删除").setMessage("确认要删除吗？").setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteAPost();
                    }
                }).setNegativeButton("否", null).show();
            }
        });


        // Any key pressed while the popup shows closes it and consumes the event.
        contentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (popWindow.isShowing()) {
                    popWindow.dismiss();
                    return true;
                }
                return false;
            }
        });

        // Touches on the popup's content close it. Returning false leaves the event unconsumed
        // here.
        contentView.setOnTouchListener(new View.OnTouchListener() {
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
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window: 0.5 when the popup opens and 1 when it
        // closes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }
    /**
     * Sends carid with the stored login. Status 200 closes the popup and finishes the screen; any
     * other status or an unparseable body shows a failure toast.
     */
    private void deleteAPost() {
        HttpUtils httpUtils = new HttpUtils("https://api.example/index.php/Home/Car/deleteCar") {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(CarReleaseActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    int status = object.getInt("status");
                    if(status == 200){
                        // The null check guards the popup reference, though this path is reached
                        // from the popup's own delete row.
                        if (popWindow != null && popWindow.isShowing()) {
                            popWindow.dismiss();
                        }
                        CarReleaseActivity.this.finish();
                    }else{
                        Toast.makeText(CarReleaseActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(CarReleaseActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                }
            }
        };
        httpUtils.addParam("carid", id)
                .addParams("userid", login.UserId)
                .addParams("token", login.token);
        httpUtils.clicent();
    }

    /**
     * Marks the listing as sticky using the same parameters as delete. On success it toasts and
     * closes the popup, but the screen stays open.
     */
    private void stickyAPost() {
        HttpUtils httpUtils = new HttpUtils("https://api.example/index.php/Home/Car/stickyCar") {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(CarReleaseActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    int status = object.getInt("status");
                    if(status == 200){
                        Toast.makeText(CarReleaseActivity.this, "置顶成功", Toast.LENGTH_SHORT).show();
                        // popWindow is set by this point, since stickyAPost is only called from a
                        // row inside the popup.
                        if(popWindow.isShowing()){
                            popWindow.dismiss();
                        }
                    }else{
                        Toast.makeText(CarReleaseActivity.this, "置顶失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(CarReleaseActivity.this, "置顶失败", Toast.LENGTH_SHORT).show();
                }
            }
        };
        httpUtils.addParam("carid", id)
                .addParams("userid", login.UserId)
                .addParams("token", login.token);
        httpUtils.clicent();
    }


    /**
     * Single handler for every bound click, with each case keyed by view id.
     */
    @OnClick({R.id.rl_release_car_address, R.id.rl_release_car_brand, R.id.rl_release_car_vehicle, R.id.rl_release_car_year_time, R.id.tv_release_car_right, R.id.tv_release_car_left, R.id.tv_release_car_gear_box_right, R.id.tv_release_car_gear_box_left, R.id.bt_release_life_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_release_car_address:
                try {
                    // The bounds only bias autocomplete suggestions toward this rectangle; places
                    // outside it can still be chosen.
                    LatLngBounds BOUNDS_GREATER_SYDNEY = new LatLngBounds(
                            new LatLng(-33.88049, 151.184363),
                            new LatLng(-33.858754, 151.229596));
                    Intent intent = new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_FULLSCREEN)
                            .setBoundsBias(BOUNDS_GREATER_SYDNEY)
                            .build(this);
                    // The result is handled in onActivityResult, which then opens
                    // AddressDetailsActivity with the chosen place id.
                    startActivityForResult(intent, PLACE_AUTOCOMPLETE_REQUEST_CODE);
                } catch (GooglePlayServicesRepairableException e) {
                    GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
                    googleApiAvailability.getErrorDialog(this, e.getConnectionStatusCode(), 0).show();
                } catch (GooglePlayServicesNotAvailableException e) {
                    String message = "Google Play Services is not available: " +
                            GoogleApiAvailability.getInstance().getErrorString(e.errorCode);
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

                }
                break;
            case R.id.rl_release_car_brand:
                // Each list screen gets its own request code: 4 for brand, 3 for vehicle and 2 for
                // year. onActivityResult maps the chosen string back by that code when the result
                // code is 103.
                Intent intent = new Intent(this, SearchListActivity.class);
                intent.putExtra("list", new String[]{"Any Make", "Audi", "Alfa Romeo", "BMW", "Citroen", "Ford", "Honda", "Holden", "Hyundai", "Infiniti", "Jeep", "Jaguar", "Kia", "Lexus", "Land Rover", "MINI", "Mazda", "Mercedes-Benz", "Mitsubishi", "Nissan", "Opel", "Peugeot", "Renault", "Subaru", "Skoda", "Smart", "Toyota", "Volvo", "Volkswagen", "其他"});
                startActivityForResult(intent, 4);
                break;
            case R.id.rl_release_car_vehicle:
                Intent intent1 = new Intent(this, SearchListActivity.class);
                intent1.putExtra("list", new String[]{"小型车","微型车","面包车","紧凑车型","两厢车型","三厢车型","UTE","SUV","CDV","MPV","其他"});
                startActivityForResult(intent1, 3);
                break;
            case R.id.rl_release_car_year_time:
                Intent intent2 = new Intent(this, SearchListActivity.class);
                intent2.putExtra("list", new String[]{"2008以前", "2009","2010","2011","2012","2013","2014","2015","2016","2017" });
                startActivityForResult(intent2, 2);
                break;
            case R.id.tv_release_car_right:
                // Toggles change only on API 16 and up, because View.setBackground needs
                // JELLY_BEAN. On older devices the tap does nothing and source keeps its value.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    tvReleaseCarRight.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit));
                    tvReleaseCarLeft.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_left_kong));
                    tvReleaseCarRight.setTextColor(getResources().getColor(R.color.bg_app));
                    tvReleaseCarLeft.setTextColor(getResources().getColor(R.color.textColor_recruit));

                    source = "中介";
                }
                break;
            case R.id.tv_release_car_left:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    tvReleaseCarLeft.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_left));
                    tvReleaseCarRight.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_kong));
                    tvReleaseCarRight.setTextColor(getResources().getColor(R.color.textColor_recruit));
                    tvReleaseCarLeft.setTextColor(getResources().getColor(R.color.bg_app));
                    source = "个人";
                }
                break;
            case R.id.tv_release_car_gear_box_right:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    tvReleaseCarGearBoxRight.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit));
                    tvReleaseCarGearBoxLeft.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_left_kong));
                    tvReleaseCarGearBoxRight.setTextColor(getResources().getColor(R.color.bg_app));
                    tvReleaseCarGearBoxLeft.setTextColor(getResources().getColor(R.color.textColor_recruit));
                    gear_box = "手动";
                }
                break;
            case R.id.tv_release_car_gear_box_left:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    tvReleaseCarGearBoxLeft.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_left));
                    tvReleaseCarGearBoxRight.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_kong));
                    tvReleaseCarGearBoxLeft.setTextColor(getResources().getColor(R.color.bg_app));
                    tvReleaseCarGearBoxRight.setTextColor(getResources().getColor(R.color.textColor_recruit));
                    gear_box = "自动";
                }
                break;
            case R.id.bt_release_life_car:
                releaseLease();
                break;


        }
    }

    /**
     * Formatted address from AddressDetailsActivity. It is shown on screen and posted as
     * formatted_address.
     */
    private String address;

    /**
     * 发布
     */
    private void releaseLease() {
        // Checks run in order and stop at the first failure, each with its own toast: photos,
        // title, address, price, name, details, email, phone, brand, vehicle, year, kilometres.
        // Photos are counted from pics in edit mode and from list otherwise.
        if (list == null || (type.equals("edit") ? pics : list).size() == 0) {
            Toast.makeText(this, "请选择上传照片", Toast.LENGTH_SHORT).show();
            return;
        }else if(etReleaseLifeCar.getText()==null||etReleaseLifeCar.getText().toString().trim().equals("")){
            Toast.makeText(this, "请输入标题", Toast.LENGTH_SHORT).show();
            return;
        }else if(place==null){
            Toast.makeText(this, "请选择发布地址", Toast.LENGTH_SHORT).show();
            return;
        }else if(etReleaseCarSalary.getText().toString().equals("")){
            Toast.makeText(this, "请填写价格", Toast.LENGTH_SHORT).show();
            return;
        }else if(etReleaseCarName.getText().toString().equals("")){
            Toast.makeText(this, "请填写您的名字", Toast.LENGTH_SHORT).show();
            return;
        }else if(etReleaseLifeCarcontext.getText().toString().equals("")){
            Toast.makeText(this, "请填写您的详细信息", Toast.LENGTH_SHORT).show();
            return;
        }else if(!PhoneFormatCheckUtils.isEmail(etReleaseCarEmail.getText().toString().trim())){
            Toast.makeText(this, "请填写您的email", Toast.LENGTH_SHORT).show();
            return;
        }else if(etReleaseCarPhone.getText().toString().equals("")||etReleaseCarPhone.getText().length()>11){
            Toast.makeText(this, "请填写您的手机号", Toast.LENGTH_SHORT).show();
            return;
        }else if(tvReleaseCarProfession.getText().toString().equals("")){
            Toast.makeText(this, "请填写您的品牌", Toast.LENGTH_SHORT).show();
            return;
        }else if (tvReleaseCarVehicle.getText().toString().equals("")) {
            Toast.makeText(this, "请填写你的车型", Toast.LENGTH_SHORT).show();
            return;
        } else if (tvReleaseCarYearTime.getText().toString().equals("")) {
            Toast.makeText(this, "请选择工作年份", Toast.LENGTH_SHORT).show();
            return;
        } else if (etReleaseCarKilometre.getText().toString().equals("")) {
            Toast.makeText(this, "请选择公里数", Toast.LENGTH_SHORT).show();
            return;
        }
        // Compression takes the local files in pictures; the listing's server image strings in
        // pics have no entry there. onSuccess receives the compressed copies in place of the
        // originals.
        Luban.compress(this, pictures)
                .launch(new OnMultiCompressListener() {
                    @Override
                    public void onStart() {
                        // The dialog is shown before its button is fetched, because the button is
                        // only available once the dialog has been shown.
                        alertDialog.show();
                        progressBar.setVisibility(View.VISIBLE);
                        alertDialog.setMessage("正在上传，请稍候");
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialogButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                        alertDialogButton.setEnabled(false);
                    }

                    @Override
                    public void onSuccess(List<File> fileList) {
                        upLoadImages(fileList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After a compression failure the dialog stays open with the failure
                        // message and an enabled button to close it.
                        alertDialog.setMessage("上传失败");
                        progressBar.setVisibility(View.GONE);
                        alertDialogButton.setEnabled(true);
                    }
                });
    }

    /**
     * 上传图片
     *
     * @param fileList
     */
    private void upLoadImages(List<File> fileList) {
        // Without a login nothing is sent. The progress spinner is hidden and the button enabled
        // so the user can close the dialog.
        if (login == null) {
            Toast.makeText(CarReleaseActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
            progressBar.setVisibility(View.GONE);
            alertDialogButton.setEnabled(true);
            return;
        }
        // New and edited posts use the same request; edit mode only adds carid below.
        HttpUtils httpUtils = new HttpUtils("https://api.example/index.php/Home/Car/addCar") {

            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(CarReleaseActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
                alertDialogButton.setEnabled(true);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    int status = object.getInt("status");
                    // Only 200 marks the post as released. For 0 and 9 the confirm button just
                    // closes the dialog, and 9 also opens the login screen, whose result onResume
                    // picks up.
                    if (status == 200) {
                        alertDialog.setMessage("发布成功");
                        progressBar.setVisibility(View.GONE);
                        isRelease = true;
                    } else if (status == 0) {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(CarReleaseActivity.this, "上传出错", Toast.LENGTH_SHORT).show();
                    } else if (status == 9) {
                        progressBar.setVisibility(View.GONE);
                        Intent intentLogin = new Intent(CarReleaseActivity.this, LoginActivity.class);
                        startActivity(intentLogin);
                    }
                    // Every parsed status enables the button again, so the dialog can always be
                    // closed after a reply.
                    alertDialogButton.setEnabled(true);
                } catch (JSONException e) {
                    e.printStackTrace();
                    alertDialog.setMessage("上传失败");
                    progressBar.setVisibility(View.GONE);
                    alertDialogButton.setEnabled(true);
                }

            }
        };
        // Field values are read from the views when the request is built, which is after
        // compression has finished, not when submit was tapped.
        httpUtils.addParam("userid", login.getUserId())
                .addParams("token", login.getToken())
                .addParams("brand", tvReleaseCarProfession.getText().toString())
                .addParams("vehicle", tvReleaseCarVehicle.getText().toString())
                .addParams("year_time", tvReleaseCarYearTime.getText().toString())
                .addParams("source", source)
                .addParams("gear_box", gear_box)
                .addParams("kilometre", etReleaseCarKilometre.getText().toString())
                .addParams("price", etReleaseCarSalary.getText().toString())
                .addParams("linkman", etReleaseCarName.getText().toString())
                .addParams("phone", etReleaseCarPhone.getText().toString())
                .addParams("email", etReleaseCarEmail.getText().toString())
                .addParams("google_map", location)
                .addParams("search_address", place.getAddress().toString())
                .addParams("title", etReleaseLifeCar.getText().toString())
                .addParams("detail", etReleaseLifeCarcontext.getText().toString());
        // weixin is the only optional field and is sent only when it is not blank.
        if(etReleaseCarWeixin.getText()!=null&&!etReleaseCarWeixin.getText().toString().trim().equals("")){
            httpUtils.addParam("weixin",etReleaseCarWeixin.getText().toString());
        }
        // carid tells the server to update this listing rather than create a new one.
        if(type.equals("edit")){
            httpUtils.addParam("carid", id);
        }
        // Address components that are not collected go out as empty strings; the rest come from
        // the AddressDetailsActivity result.
        httpUtils.addParam("colloquial_area","")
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
        // Files are named photo1, photo2, and so on in fileList order; for example, three files
        // become photo1 to photo3. Because new picks are inserted at the front, the latest batch
        // is numbered first.
        for (int i = 0; i < fileList.size(); i++) {
            File file = fileList.get(i);
            httpUtils.addFile("photo" + (i + 1), file.getName(), file);
        }
        httpUtils.clicent();
    }


    /**
     * 初始化上传对话框
     */
    private void initDialog() {
        // One dialog is reused for every upload, with its message rewritten at each stage. Its
        // confirm button closes it and finishes the activity only after a successful post.
        builder = new AlertDialog.Builder(this);
        progressBar = new ProgressBar(this);
        builder.setTitle("上传到服务器");
        builder.setMessage("正在上传，请稍候");
        builder.setView(progressBar);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (isRelease) {
                    finish();
                }

            }
        });
        alertDialog = builder.create();
    }

    private ArrayList<ImageItem> images;

    /**
     * 初始化图片选择器
     */
    private void initListener() {
        // Configures the shared ImagePicker instance for multi-select with a camera tile, a limit
        // of 5 and 1000 by 1000 px output. It then deletes the plain files, not subfolders, in its
        // crop cache folder.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(true);
        imagePicker.setImageLoader(new ImageLoaderUtils());
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setSelectLimit(MAX_PCITURE);    //选中数量限制
        imagePicker.setOutPutX(1000);       //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
        File file = imagePicker.getCropCacheFolder(this);
        File[] files = file.listFiles();
        // listFiles returns null when the folder is missing or cannot be read, and in that case
        // there is nothing to delete.
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isFile()) {
                    files[i].delete();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Autocomplete success stores place and chains straight to the address-details screen. An
        // error result is only logged.
        if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                place = PlaceAutocomplete.getPlace(this, data);
                Log.i("TAG", "Place: " + place.getName());
                Intent intent = new Intent(this, AddressDetailsActivity.class);
                intent.putExtra("keyword", place.getId());
                // The address-details screen reports back under request code 100 with result code
                // 20, which the separate check at the end of this method handles.
                startActivityForResult(intent, 100);
            } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
                Log.i("TAG", String.valueOf(PlaceAutocomplete.getStatus(this, data).getStatusMessage()));
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == IMAGE_PICKER) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // at counts the accepted files in this batch, so each one is inserted after the
                // one before it but ahead of all earlier photos.
                int at = 0;
                // Only paths ending in .jpg, .jpeg or .png, ignoring case, are accepted. Every
                // other file gets a toast and is skipped.
                for(int i = 0;i<images.size();i++){
                    if(!images.get(i).path.toLowerCase().endsWith(".jpg")&&!images.get(i).path.toLowerCase().endsWith(".jpeg")&&!images.get(i).path.toLowerCase().endsWith(".png")){
                        Toast.makeText(CarReleaseActivity.this, "文件格式不支持", Toast.LENGTH_SHORT).show();
                    }else{
                        File file;
                        if(type.equals("edit")){
                            pics.add(images.get(i).path);
                            file = new File(images.get(i).path);
                        }else{
                            // Inserting at index at (counting kept picks) puts new picks in front of earlier ones. For
                            // example, [a, b] plus a new pick c becomes [c, a, b]; pictures below
                            // follows the same order.
                            list.add(at,images.get(i));
                            file = new File(images.get(i).path);
                        }
                        // pictures gets the same front insertion as list, which keeps post-mode
                        // indexes matched between the two.
                        pictures.add(at++,file);
                        adapter.notifyDataSetChanged();
                    }
                }
                // The limit is lowered to what is left; for example, 2 photos held gives 3 more
                // picks.
                if(type.equals("edit")){
                    imagePicker.setSelectLimit(MAX_PCITURE - pics.size());
                }else{
                    imagePicker.setSelectLimit(MAX_PCITURE - list.size());
                }
            } else {
                Toast.makeText(CarReleaseActivity.this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }else if(resultCode==103){
            Log.v("brand",data.getStringExtra("stringType"));
            if(requestCode==4){
                brand = data.getStringExtra("stringType");
                Log.v("brand",brand);
                tvReleaseCarProfession.setText(brand);
            }else if(requestCode == 3){
                vehicle = data.getStringExtra("stringType");
                tvReleaseCarVehicle.setText(vehicle);
            }else if(requestCode == 2){
                year = data.getStringExtra("stringType");
                tvReleaseCarYearTime.setText(year);
            }
        }
        // Tested on its own rather than as another else-if, and only request 100 with result 20
        // fills the address fields.
        if (requestCode == 100 && resultCode == 20) {
            address = data.getStringExtra("address");
            tvReleaseCarAddress.setText(address);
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
     * 适配器
     */
    private class MyAdapter extends RecyclerView.Adapter<MyHolder> {
        /**
         * "edit" makes every method below read pics; any other value reads list.
         */
        String type = "";
        public MyAdapter() {
        }
        public void setType(String type){
            this.type = type;
        }
        public String getType(){
            return this.type;
        }
        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The two ImageViews are looked up once, here, and kept on the holder for reuse.
            View inflate = LayoutInflater.from(CarReleaseActivity.this).inflate(R.layout.item_release, parent, false);
            MyHolder myHolder = new MyHolder(inflate);
            myHolder.imageView = ((ImageView) inflate.findViewById(R.id.iv_release_goods_pic));
            myHolder.remove = ((ImageView) inflate.findViewById(R.id.iv_release_remove));
            return myHolder;
        }

        @Override
        public void onBindViewHolder(MyHolder holder, final int position) {
            // With fewer than 9 items, the last position (index equal to the size) is the add tile
            // that opens the picker, and every other position shows a photo with a remove button.
            // For example, with 3 photos, positions 0 to 2 are photos and 3 is the add tile.
            if (type.equals("edit")) {
                if (pics.size() < 9) {
                    if (position == pics.size()) {
                        holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        holder.imageView.setImageResource(R.mipmap.uploadimage);
                        holder.remove.setVisibility(View.GONE);
                        holder.imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intentPhoto = new Intent(CarReleaseActivity.this, ImageGridActivity.class);
                                startActivityForResult(intentPhoto, IMAGE_PICKER);
                            }
                        });
                    } else {
                        holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        // Holders are recycled, so the add tile's listener is cleared here.
                        // Otherwise a photo shown in a former add-tile holder would still open the
                        // picker.
                        holder.imageView.setOnClickListener(null);
                        holder.remove.setVisibility(View.VISIBLE);
                        holder.remove.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Removes the pics entry at this position and the pictures entry
                                // with the same path (File equality compares paths), then raises
                                // the remaining limit.
                                pictures.remove(new File(pics.remove(position)));
                                imagePicker.setSelectLimit(MAX_PCITURE - pics.size());
                                adapter.notifyDataSetChanged();
                            }
                        });
                        Glide.with(CarReleaseActivity.this)
                                .load(pics.get(position))
                                .centerCrop()
                                .into(holder.imageView);
                    }
                } else {
                    holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    holder.imageView.setOnClickListener(null);
                    holder.remove.setVisibility(View.VISIBLE);
                    holder.remove.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pictures.remove(new File(pics.remove(position)));
                            imagePicker.setSelectLimit(MAX_PCITURE - pics.size());
                            adapter.notifyDataSetChanged();
                        }
                    });
                    Glide.with(CarReleaseActivity.this)
                            .load(pics.get(position))
                            .centerCrop()
                            .into(holder.imageView);
                }
            } else {
                if (list.size() < 9) {
                    if (position == list.size()) {
                        holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        holder.imageView.setImageResource(R.mipmap.uploadimage);
                        holder.remove.setVisibility(View.GONE);
                        holder.imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intentPhoto = new Intent(CarReleaseActivity.this, ImageGridActivity.class);
                                startActivityForResult(intentPhoto, IMAGE_PICKER);
                            }
                        });
                    } else {
                        holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        holder.imageView.setOnClickListener(null);
                        holder.remove.setVisibility(View.VISIBLE);
                        holder.remove.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Post mode removes the same index from list and pictures, relying
                                // on the two lists staying at matching positions.
                                list.remove(position);
                                pictures.remove(position);
                                imagePicker.setSelectLimit(MAX_PCITURE - list.size());
                                adapter.notifyDataSetChanged();
                            }
                        });
                        Glide.with(CarReleaseActivity.this)
                                .load(new File(list.get(position).path))
                                .centerCrop()
                                .into(holder.imageView);
                    }
                } else {
                    holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    holder.imageView.setOnClickListener(null);
                    holder.remove.setVisibility(View.VISIBLE);
                    holder.remove.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            list.remove(position);
                            pictures.remove(position);
                            imagePicker.setSelectLimit(MAX_PCITURE - list.size());
                            adapter.notifyDataSetChanged();
                        }
                    });
                    Glide.with(CarReleaseActivity.this)
                            .load(new File(list.get(position).path))
                            .centerCrop()
                            .into(holder.imageView);
                }
            }
        }

        @Override
        public int getItemCount() {
            // One extra slot for the add tile while there are fewer than 9 items; for example, 4
            // photos give 5 items and 9 photos give 9.
            if (type.equals("edit")) {
                return pics.size() < 9 ? pics.size() + 1 : pics.size();
            } else {
                return list.size() < 9 ? list.size() + 1 : list.size();
            }
        }
    }

    /**
     * The holder's two views are set in onCreateViewHolder, not in this constructor.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        ImageView imageView, remove;

        public MyHolder(View itemView) {
            super(itemView);
        }
    }

}
