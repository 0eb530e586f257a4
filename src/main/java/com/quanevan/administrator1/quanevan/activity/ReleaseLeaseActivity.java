/*
 * Lets a user create or edit a rental listing. The form collects photos, title, price, address,
 * mode, type, room and parking counts, keywords and contact details, and sends them as one
 * multipart request with compressed photos. onCreate reads the "type" extra: "edit" loads the
 * existing listing by id through initEditData and initEditView and adds a menu for pinning or
 * deleting it, while any other value starts an empty form. Choices made on other screens come back
 * through onActivityResult and are kept in fields. The submit button runs upLoadImages, which
 * validates, compresses and hands off to releaseLease; the shared alertDialog reports progress and
 * closes the screen only after a successful post.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanevan.administrator1.quanevan.Myapplication;
import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.adapter.TextViewHuiAdapter;
import com.quanevan.administrator1.quanevan.bean.LeaseDetailsBean;
import com.quanevan.administrator1.quanevan.bean.Login;
import com.quanevan.administrator1.quanevan.ui.HorizontalListView;
import com.quanevan.administrator1.quanevan.utils.CustomDatePicker;
import com.quanevan.administrator1.quanevan.utils.HttpUtils;
import com.quanevan.administrator1.quanevan.utils.ImageLoaderUtils;
import com.quanevan.administrator1.quanevan.utils.PhoneFormatCheckUtils;
import com.quanevan.administrator1.quanevan.view.TopBar;
import com.quanevan.weaker.picker.DatePicker;
import com.quanevan.weaker.util.ConvertUtils;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnMultiCompressListener;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ReleaseLeaseActivity extends AppCompatActivity implements RadioGroup.OnCheckedChangeListener {

    @Bind(R.id.tb_release_lease)
    TopBar tbReleaseLease;
    @Bind(R.id.et_release_lease_title)
    EditText etReleaseLeaseTitle;
    @Bind(R.id.hlv_release_lease)
    RecyclerView hlvReleaseLease;
    @Bind(R.id.iv_release_lease_diqu)
    ImageView ivReleaseLeaseDiqu;
    @Bind(R.id.tv_release_lease_diqu)
    TextView tvReleaseLeaseDiqu;
    @Bind(R.id.rl_release_lease_diqu)
    RelativeLayout rlReleaseLeaseDiqu;
    @Bind(R.id.rl_release_lease_mode)
    RelativeLayout rlReleaseLeaseMode;
    @Bind(R.id.tv_house_mode)
    TextView tvHouseMode;
    @Bind(R.id.iv_release_lease_mode)
    ImageView ivReleaseLeaseMode;
    @Bind(R.id.tv_release_lease_mode)
    TextView tvReleaseLeaseMode;
    @Bind(R.id.tv_release_source_right)
    TextView tvReleaseSourceRight;
    @Bind(R.id.tv_release_source_left)
    TextView tvReleaseSourceLeft;
    @Bind(R.id.rl_release_lease_source)
    RelativeLayout rlReleaseLeaseSource;
    @Bind(R.id.iv_release_lease_type)
    ImageView ivReleaseLeaseType;
    @Bind(R.id.tv_release_lease_type)
    TextView tvReleaseLeaseType;
    @Bind(R.id.rl_release_lease_type)
    RelativeLayout rlReleaseLeaseType;
    @Bind(R.id.rg_release_lease_Bedroom)
    RadioGroup rgReleaseLeaseBedroom;
    @Bind(R.id.rl_release_lease_Bedroom)
    LinearLayout rlReleaseLeaseBedroom;
    @Bind(R.id.rg_release_lease_Bathroom)
    RadioGroup rgReleaseLeaseBathroom;
    @Bind(R.id.rl_release_lease_bathroom)
    LinearLayout rlReleaseLeaseBathroom;
    @Bind(R.id.rg_release_lease_parking)
    RadioGroup rgReleaseLeaseParking;
    @Bind(R.id.tv_lease_time)
    TextView tvLeaseTime;
    @Bind(R.id.rl_lease_time)
    RelativeLayout rlLeaseTime;
    /**
     * These four contact inputs are editable. upLoadImages checks the name, phone and email, while
     * the weixin value is optional and sent only when it is not blank.
     */
    @Bind(R.id.tv_lease_detail_nickname)
    EditText tvLeaseDetailNickname;
    @Bind(R.id.tv_lease_detail_phone)
    EditText tvLeaseDetailPhone;
    @Bind(R.id.tv_lease_detail_msg)
    EditText tvLeaseDetailMsg;
    @Bind(R.id.tv_lease_detail_weixin)
    EditText tvLeaseDetailWeixin;
    @Bind(R.id.hlv_lease_release_address)
    HorizontalListView hlvLeaseReleaseAddress;
    @Bind(R.id.hlv_lease_release_type)
    HorizontalListView hlvLeaseReleaseType;
    @Bind(R.id.hlv_lease_release_like_first_line)
    HorizontalListView hlvLeaseReleaseLikeFirstLine;
    @Bind(R.id.hlv_lease_release_like_second_line)
    HorizontalListView hlvLeaseReleaseLikeSecondLine;
    @Bind(R.id.hlv_lease_release_like_third_line)
    HorizontalListView hlvLeaseReleaseLikeThirdLine;
    @Bind(R.id.et_release_lease_context)
    EditText etReleaseLeaseContext;
    @Bind(R.id.bt_release_lease)
    Button btReleaseLease;
    @Bind(R.id.iv_lease_release_time)
    ImageView ivLeaseReleaseTime;
    @Bind(R.id.tv_release_diqu)
    TextView tvReleaseDiqu;
    @Bind(R.id.et_rl)
    EditText etRl;
    @Bind(R.id.rl_lease_duration)
    RelativeLayout rlLeaseDuration;
    @Bind(R.id.tv_lease_duration)
    TextView tvLeaseDuration;

    /**
     * Photo strip adapter. Its own type, "post" or "edit", decides whether it reads list or pics.
     */
    private MyAdapter adapter;
    /**
     * The latest batch returned by the image grid; onActivityResult copies its accepted items into
     * list or pics.
     */
    private ArrayList<ImageItem> images;
    /**
     * Date string shared by both date pickers: initDatePicker sets it with hours and minutes, and
     * onYearMonthDayPicker overwrites it with a date only.
     */
    private String now;
    /**
     * Upper bound passed to customDatePicker1: now with its year raised by 40.
     */
    private String now2;
    private CustomDatePicker customDatePicker1;
    /**
     * Has the same value as PLACE_AUTOCOMPLETE_REQUEST_CODE, so onActivityResult tells search-list
     * results from place results only by result code (103 against RESULT_OK).
     */
    private static final int REQUEST_CODE = 1;
    private static final int IMAGE_PICKER = 1000;
    /**
     * Photo cap. The picker's select limit and the adapter's add tile both work from this minus
     * the current photo count.
     */
    private final int MAX_PCITURE = 9;
    private ImagePicker imagePicker;
    /**
     * Receives the text chosen in SearchListActivity before onActivityResult copies it into the
     * mode, type or duration label.
     */
    private String stringType = "";
    private String stringSource = "";
    private String stringBathRoom = "";
    private String stringBedRoom = "";
    private String stringMode = "";

    /**
     * State for setPrice: priceList is the first column, listArrayList holds one dependent second
     * column per first-column entry, and min and max receive the chosen pair.
     */
    OptionsPickerView pvOptions;
    ArrayList<String> priceList = new ArrayList<>();
    ArrayList<ArrayList<String>> listArrayList = new ArrayList<ArrayList<String>>();
    ArrayList<String> priceList1;
    String min = "";
    String max = "";
    TextViewHuiAdapter adapter1;
    private String keywords = "";
    /**
     * Keyword labels. The three "like" rows hold the labels of stringsLike in rows of 4, 4 and 2,
     * and the indices each row's adapter reports refer to that row's own array.
     */
    private String[] stringsAddress = new String[]{"近华人商店", "近大型购物中心", "静街"};
    private String[] stringsType = new String[]{"保安公寓", "全新房屋", "翻新装修"};
    private String[] stringsLike = new String[]{"大厦电梯", "免费停车位", "电视", "空调", "健身房", "有线电视", "步入式衣柜", "泳池", "厨房", "宽带网络上网"};
    private String[] stringsLikeFirstLane = new String[]{"大厦电梯", "免费停车位", "电视", "空调"};
    private String[] stringsLikeSecondLane = new String[]{"健身房", "有线电视", "步入式衣柜", "泳池"};
    private String[] stringsLikeThirdLane = new String[]{"厨房", "宽带网络上网"};
    TextViewHuiAdapter adapterType;
    TextViewHuiAdapter likeAdapter1;
    TextViewHuiAdapter likeAdapter2;
    TextViewHuiAdapter likeAdapter3;
    private String stringAddress = "";
    /**
     * Set only when the server answers status 1; the dialog's OK button then finishes the
     * activity.
     */
    private boolean isRelease = false;
    private AlertDialog alertDialog;
    private Button alertDialogButton;
    //定义进度条
    private ProgressBar progressBar;
    //提示框
    private AlertDialog.Builder builder;
    /**
     * Read when the activity is constructed and again on every resume, so a login made later on
     * another screen is seen here.
     */
    private Login login = Myapplication.getLogin();

    /**
     * Files that upLoadImages compresses and uploads. In post mode they stay index-aligned with
     * list; in edit mode they hold only photos picked on this screen, not the server's existing
     * ones.
     */
    private List<File> pictures = new ArrayList<>();
    List<ImageItem> list = new ArrayList<>();  //筛选出 后未上传 照片
    private String mode = "整租";
    /**
     * Sent as the source parameter. The source tabs in onClick and the loaded value in
     * initEditView replace it.
     */
    private String source = "中介";
    /**
     * These three are set only by onCheckedChanged, to "1" through "4"; upLoadImages refuses to
     * post while any of them is still empty.
     */
    private String bedroom_num = "";
    private String bathroom = "";
    private String parking = "";
    private String identifier = "";//标识符(结合 搜索的列表的界面使用)
    private String type = "";  //条目的标识符
    /**
     * Set from the place autocomplete result; releaseLease reads its address for search_address.
     */
    private Place place;   // 详细地址
    private String id = "";  //传递过来的标识每条数据的id
    /**
     * Server copy of the listing being edited; initEditView and clickInit read only its first msg
     * entry.
     */
    private LeaseDetailsBean bean; //编辑时之前的数据

    //分别申请地址详情的 地址 location 楼层 门牌号 街道 街区 州 国家 邮政编码
    private String address;
    /**
     * These fields are filled together from the AddressDetailsActivity result (request 100, result
     * 20) and sent by releaseLease; address is also required before submission.
     */
    private String location;
    private String floor;
    private String street_number;
    private String street;
    private String suburb;
    private String state;
    private String post_code;
    private String country;

    /**
     * Menu shown in edit mode; deleteAPost and stickyAPost dismiss it after a success.
     */
    private PopupWindow popWindow;

    /**
     * The order matters here. Binding must come before any field is used, and the RadioGroup
     * listeners are attached before the default checks, so those checks already fill bedroom_num,
     * bathroom and parking. The caller must supply a "type" extra, because type.equals is called
     * on it. In edit mode the keyword adapters and the photo adapter stay null until initEditView
     * runs after the listing arrives.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_lease);
        ButterKnife.bind(this);
        // 接收条目的类型
        type = getIntent().getStringExtra("type");
        // The toolbar's left icon closes the screen without saving.
        tbReleaseLease.setTbLeftIv(R.mipmap.fanhui, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rgReleaseLeaseBathroom.setOnCheckedChangeListener(this);
        rgReleaseLeaseBedroom.setOnCheckedChangeListener(this);
        rgReleaseLeaseParking.setOnCheckedChangeListener(this);
        //如果是编辑条目则显示 以前的数据
        if (type.equals("edit")) {
            // 每个条目的原始 id
            id = getIntent().getStringExtra("id");
            tbReleaseLease.setTbCenterTv("编辑信息");
            // Only edit mode gets the right-hand menu, since pinning and deleting need an existing
            // id.
            tbReleaseLease.setTbRightIv(R.mipmap.more, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPopWindow();
                }
            });
            btReleaseLease.setText("更新");
            //初始化编辑数据
            initEditData();
        } else {
            tbReleaseLease.setTbCenterTv("发布信息");
            // Checking the defaults here fires onCheckedChanged, so each count starts as "1"
            // unless the user picks another.
            rgReleaseLeaseBedroom.check(R.id.rb_bedroom_1);//默认选中第一个
            rgReleaseLeaseBathroom.check(R.id.rb_bathroom_1);
            rgReleaseLeaseParking.check(R.id.rb_parking_1);
            adapterAddress = new TextViewHuiAdapter(stringsAddress, ReleaseLeaseActivity.this);
            hlvLeaseReleaseAddress.setAdapter(adapterAddress);
            adapterType = new TextViewHuiAdapter(stringsType, ReleaseLeaseActivity.this);
            hlvLeaseReleaseType.setAdapter(adapterType);
            //关键字第一排
            likeAdapter1 = new TextViewHuiAdapter(stringsLikeFirstLane, ReleaseLeaseActivity.this);
            hlvLeaseReleaseLikeFirstLine.setAdapter(likeAdapter1);
            //关键字第二排
            likeAdapter2 = new TextViewHuiAdapter(stringsLikeSecondLane, ReleaseLeaseActivity.this);
            hlvLeaseReleaseLikeSecondLine.setAdapter(likeAdapter2);
            //关键字第三排
            likeAdapter3 = new TextViewHuiAdapter(stringsLikeThirdLane, ReleaseLeaseActivity.this);
            hlvLeaseReleaseLikeThirdLine.setAdapter(likeAdapter3);
            // Sets up the empty photo strip in post mode. Edit mode builds its strip in
            // initEditView instead.
            initData();
        }
        //初始化时间选择器
        initDatePicker();
        //初始化图片选择器
        initListener();
        // Must be built before any submit, because the upload callbacks use alertDialog,
        // progressBar and alertDialogButton.
        initDialog();
    }

    //GirdView自适应高度
    public static void setListViewHeightBasedOnChildren(GridView listView) {

        // 获取ListView对应的Adapter

        ListAdapter listAdapter = listView.getAdapter();

        if (listAdapter == null) {
            return;
        }
        // Measures one child per row, assuming 4 columns: i steps by 4, so 9 items measure
        // positions 0, 4 and 8 and add up three row heights. Spacing between rows is not added.
        int totalHeight = 0;

        for (int i = 0, len = listAdapter.getCount(); i < len; i += 4) {

            View listItem = listAdapter.getView(i, null, listView);
            // 计算子项View 的宽高
            listItem.measure(0, 0);
            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();

        }
        // params.height最后得到整个ListView完整显示需要的高度

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // The cast below requires the GridView's layout params to be MarginLayoutParams, and the
        // margins are raw pixels.
        params.height = totalHeight;
        ((ViewGroup.MarginLayoutParams) params).setMargins(10, 10, 10, 10);
        // 设置listView的布局参数

        listView.setLayoutParams(params);
    }

    /**
     * 选择日期
     */
    public void onYearMonthDayPicker() {
        // Shows a year-month-day wheel limited to a fixed range and preset to today. The confirmed
        // date goes into tvLeaseTime as year-month-day, and each wheel move shows the partial
        // selection in the title.
        final DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 10));
        picker.setRangeEnd(2111, 1, 11);
        picker.setRangeStart(2016, 8, 29);
        // Replaces the shared now with a date-only string, which a later tap on the check-in row
        // passes to customDatePicker1.show.
        now = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String[] split = now.split("-");
        // split gives year, month and day; parseInt drops leading zeros, so a month of "05"
        // becomes 5.
        picker.setSelectedItem(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]));
        picker.setResetWhileWheel(false);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {

            @Override
            public void onDatePicked(String year, String month, String day) {
                tvLeaseTime.setText(year + "-" + month + "-" + day);
            }
        });
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay());
            }

            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);
            }
        });
        picker.show();
    }

    /**
     * Builds a two-column min/max price picker. The first column is 10 to 90 in steps of 10, and
     * for the i-th value the second column lists every larger multiple of 10 up to 100. For i = 3
     * that is "30" paired with 40 to 100, seven entries from k = 0 to 6.
     */
    private void setPrice() {
        pvOptions = new OptionsPickerView(this);
        priceList.clear();
        listArrayList.clear();

        for (int i = 1; i < 10; i++) {
            priceList.add(i * 10 + "");
            // A new inner list on each pass gives each first-column value its own second column.
            priceList1 = new ArrayList<>();
            for (int k = 0; k < 10 - i; k++) {
                priceList1.add((k + i + 1) * 10 + "");
            }
            listArrayList.add(priceList1);
        }
        pvOptions.setPicker(priceList, listArrayList, true);
        // 不循环滚动
        pvOptions.setCyclic(false, false, false);
        // 初始化时显示的数据
        pvOptions.setSelectOptions(0, 0, 0);
        pvOptions.setLabels("min", "max");
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // options1 indexes priceList and option2 indexes the inner list that belongs to
                // that same first-column entry.
                min = priceList.get(options1);
                max = listArrayList.get(options1).get(option2);
            }
        });
    }

    /**
     * Handles every tap routed by the view binder, switching on the view id. Ids with no case here
     * do nothing.
     */
    @OnClick({R.id.rl_release_lease_diqu, R.id.rl_release_lease_mode, R.id.tv_release_source_left, R.id.tv_release_source_right, R.id.rl_release_lease_source, R.id.rl_release_lease_type, R.id.rl_release_lease_Bedroom, R.id.rl_release_lease_bathroom, R.id.rl_lease_time, R.id.bt_release_lease, R.id.rl_lease_duration})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.rl_release_lease_diqu:
                try {
                    // Opens a full-screen place search biased toward a fixed coordinate rectangle.
                    // The result returns to onActivityResult under
                    // PLACE_AUTOCOMPLETE_REQUEST_CODE.
                    Intent intent = new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_FULLSCREEN).setBoundsBias(new LatLngBounds(new LatLng(-33.880490, 151.184363), new LatLng(-33.858754, 151.229596))).build(this);
                    startActivityForResult(intent, PLACE_AUTOCOMPLETE_REQUEST_CODE);
                } catch (GooglePlayServicesRepairableException e) {
                    // GMS功能被关闭
                    GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
                    // A repairable failure shows the platform's resolution dialog for that status
                    // code; an unavailable service only shows a toast.
                    int errorCode = e.getConnectionStatusCode();
                    googleAPI.getErrorDialog(this, errorCode, 0).show();
                } catch (GooglePlayServicesNotAvailableException e) {

                    Toast.makeText(this, "Google Play Services is not available: " + GoogleApiAvailability.getInstance().getErrorString(e.errorCode), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rl_release_lease_mode://租赁方式
                // The chosen text comes back with result 103 and identifier "mode", and
                // onActivityResult writes it into tvReleaseLeaseMode.
                String string = "整租,分租,分享,客厅";
                String[] split = string.split(",");
                Intent intentSearchList = new Intent(this, SearchListActivity.class);
                intentSearchList.putExtra("list", split);
                intentSearchList.putExtra("identifier", "mode");
                startActivityForResult(intentSearchList, REQUEST_CODE);
                break;
            case R.id.rl_release_lease_type://房屋类型
                // Same flow, with identifier "type". onActivityResult puts any identifier other
                // than "mode" or "duration" into tvReleaseLeaseType.
                String typeEtract = "House,Apartment,Townhouse,Studio,Unit,Office,Others";
                String[] splitTypeEtract = typeEtract.split(",");
                Intent intentSearchListType = new Intent(this, SearchListActivity.class);
                intentSearchListType.putExtra("list", splitTypeEtract);
                intentSearchListType.putExtra("identifier", "type");
                startActivityForResult(intentSearchListType, REQUEST_CODE);
                break;
            case R.id.tv_release_source_left: //个人

                // The whole block is guarded by API 16 because setBackground does not exist before
                // it, so on older versions the tap changes neither the tabs nor source.
                if (Build.VERSION.SDK_INT >= 16) {
                    tvReleaseSourceLeft.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_left));
                    tvReleaseSourceLeft.setTextColor(getResources().getColor(R.color.bg_app));
                    tvReleaseSourceRight.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_kong));
                    tvReleaseSourceRight.setTextColor(getResources().getColor(R.color.black));
                    source = "个人";
                }
                break;
            case R.id.tv_release_source_right://中介

                if (Build.VERSION.SDK_INT >= 16) {
                    tvReleaseSourceRight.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit));
                    tvReleaseSourceRight.setTextColor(getResources().getColor(R.color.bg_app));
                    tvReleaseSourceLeft.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_left_kong));
                    tvReleaseSourceLeft.setTextColor(getResources().getColor(R.color.black));
                    source = "中介";
                }
                break;
            case R.id.rl_lease_time:

                customDatePicker1.show(now);
                // 选择入住时间
                onYearMonthDayPicker();
                break;
            case R.id.bt_release_lease:
                // The submit path: validation and compression happen in upLoadImages before
                // releaseLease sends anything.
                upLoadImages();
                break;
            case R.id.rl_lease_duration:
                // 最短可入住时间
                String stringDuration = "不限,6个月以下,6个月,12个月,12个月以上";
                String[] split2 = stringDuration.split(",");
                Intent intentSearchListDuration = new Intent(this, SearchListActivity.class);
                intentSearchListDuration.putExtra("list", split2);
                intentSearchListDuration.putExtra("identifier", "duration");
                startActivityForResult(intentSearchListDuration, REQUEST_CODE);
                break;
        }
    }

    /**
     * 上传图片
     */
    private void upLoadImages() {
        // At least one image is required: a new pick, or in edit mode any photo kept or added.
        if (list == null || (type.equals("edit") ? pics : list).size() == 0) {
            Toast.makeText(this, "请选择上传照片", Toast.LENGTH_SHORT).show();
            return;
        }
        // Each check stops at the first failure with its own toast, so one tap reports only one
        // problem.
        if (etReleaseLeaseTitle.getText() == null || etReleaseLeaseTitle.getText().toString().trim().equals("")) {
            Toast.makeText(this, "请输入标题", Toast.LENGTH_SHORT).show();
            return;
        }
        if (etRl.getText() == null || etRl.getText().toString().trim().equals("")) {
            Toast.makeText(this, "请输入价格", Toast.LENGTH_SHORT).show();
            return;
        }
        if (tvReleaseLeaseDiqu.getText().toString().trim().equals("") && tvReleaseLeaseDiqu.getText().toString().trim() == null && tvReleaseLeaseDiqu.getText().toString().length() == 0) {
            Toast.makeText(this, "请选择所在城市", Toast.LENGTH_SHORT).show();
            return;
        }
        if (tvLeaseTime.getText().toString().trim().equals("")) {
            Toast.makeText(this, "请选择入住时间", Toast.LENGTH_SHORT).show();
            return;
        }
        // The email must pass PhoneFormatCheckUtils.isEmail. The phone only has to be non-empty
        // and at most 11 characters, so "123" passes while a 12-digit number fails.
        if (!PhoneFormatCheckUtils.isEmail(tvLeaseDetailMsg.getText().toString().trim())) {
            Toast.makeText(this, "请填写您的email", Toast.LENGTH_SHORT).show();
            return;
        }
        if (tvLeaseDetailPhone.getText().toString().equals("") || tvLeaseDetailPhone.getText().length() > 11) {
            Toast.makeText(this, "请填写您的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (tvLeaseDetailNickname.getText().toString().equals("")) {
            Toast.makeText(this, "请填写您的姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        // A label that still reads 未选择 counts as no choice made.
        if (tvReleaseLeaseMode.getText().toString().equals("未选择")) {
            Toast.makeText(this, "请填写您的租赁方式", Toast.LENGTH_SHORT).show();
            return;
        }
        if (tvReleaseLeaseType.getText().toString().equals("未选择")) {
            Toast.makeText(this, "请填写您的房屋类型", Toast.LENGTH_SHORT).show();
            return;
        }
        if (tvLeaseDuration.getText().toString().equals("")) {
            Toast.makeText(this, "请填写您的最短租期", Toast.LENGTH_SHORT).show();
            return;
        }
        // In post mode the default checks in onCreate fill these; in edit mode the checks in
        // initEditView do.
        if (bedroom_num.equals("")) {
            Toast.makeText(this, "请选择您的卧室数量", Toast.LENGTH_SHORT).show();
            return;
        }
        if (bathroom.equals("")) {
            Toast.makeText(this, "请选择您的浴室数量", Toast.LENGTH_SHORT).show();
            return;
        }
        if (parking.equals("")) {
            Toast.makeText(this, "请选择您的停车位数量", Toast.LENGTH_SHORT).show();
            return;
        }
        // address is set only by the AddressDetailsActivity result, so picking a place without
        // completing that screen still fails here.
        if (address == null || address.equals("")) {
            Toast.makeText(this, "请选择您的地址", Toast.LENGTH_SHORT).show();
            return;
        }

        // Compresses pictures, not list or pics, so only local files in pictures are uploaded. The
        // listener callbacks drive the shared progress dialog.
        Luban.compress(this, pictures)
                .launch(new OnMultiCompressListener() {
                    @Override
                    public void onStart() {
                        // The OK button is disabled while the upload runs, so the dialog cannot be
                        // closed and the screen cannot be finished mid-request. The failure and
                        // response paths turn it back on.
                        alertDialog.show();
                        progressBar.setVisibility(View.VISIBLE);
                        alertDialog.setMessage("正在上传，请稍候");
                        alertDialog.setCanceledOnTouchOutside(false);
                        // getButton returns the button only once the dialog has been shown, which
                        // is why this lookup comes after show().
                        alertDialogButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                        alertDialogButton.setEnabled(false);
                    }

                    @Override
                    public void onSuccess(List<File> fileList) {
                        //压缩之后的文件
                        releaseLease(fileList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression failure leaves the dialog open showing 上传失败 and lets the
                        // user close it.
                        alertDialog.setMessage("上传失败");
                        progressBar.setVisibility(View.GONE);
                        alertDialogButton.setEnabled(true);
                    }
                });
    }

    /**
     * 发布住房
     **/
    private void releaseLease(List<File> fileList) {
        // Rebuilds keywords from scratch. Each row adapter's getIsClick gives its chosen indices
        // as a comma list, and their labels are joined in a fixed order: address, type, then rows
        // one to three. A label skips the leading comma only when it is the first one overall,
        // which is why each later block checks that all earlier adapters are empty. Example:
        // address "0,2" and row one "1" give stringsAddress[0], stringsAddress[2] and
        // stringsLikeFirstLane[1], joined by commas.
        keywords = "";
        if (!adapterAddress.getIsClick().equals("")) {
            String[] split = adapterAddress.getIsClick().split(",");
            for (int i = 0; i < split.length; i++) {
                // parseInt and the array lookup require every reported index to be a number within
                // that row's array.
                int index = Integer.parseInt(split[i]);
                if (i == 0) {
                    keywords = stringsAddress[index];
                } else {
                    keywords += "," + stringsAddress[index];
                }
            }
        }
        if (!adapterType.getIsClick().equals("")) {
            String[] split = adapterType.getIsClick().split(",");
            for (int i = 0; i < split.length; i++) {
                int index = Integer.parseInt(split[i]);
                if (i == 0 && adapterAddress.getIsClick().equals("")) {
                    keywords = stringsType[index];
                } else {
                    keywords += "," + stringsType[index];
                }
            }
        }
        if (!likeAdapter1.getIsClick().equals("")) {
            String[] split = likeAdapter1.getIsClick().split(",");
            for (int i = 0; i < split.length; i++) {
                int index = Integer.parseInt(split[i]);
                if (i == 0 && adapterAddress.getIsClick().equals("") && adapterType.getIsClick().equals("")) {
                    keywords = stringsLikeFirstLane[index];
                } else {
                    keywords += "," + stringsLikeFirstLane[index];
                }
            }
        }
        if (!likeAdapter2.getIsClick().equals("")) {
            String[] split = likeAdapter2.getIsClick().split(",");
            for (int i = 0; i < split.length; i++) {
                int index = Integer.parseInt(split[i]);
                if (i == 0 && adapterAddress.getIsClick().equals("") && adapterType.getIsClick().equals("") && likeAdapter1.getIsClick().equals("")) {
                    keywords = stringsLikeSecondLane[index];
                } else {
                    keywords += "," + stringsLikeSecondLane[index];
                }
            }
        }
        if (!likeAdapter3.getIsClick().equals("")) {
            String[] split = likeAdapter3.getIsClick().split(",");
            for (int i = 0; i < split.length; i++) {
                int index = Integer.parseInt(split[i]);
                if (i == 0 && adapterAddress.getIsClick().equals("") && adapterType.getIsClick().equals("") && likeAdapter1.getIsClick().equals("") && likeAdapter2.getIsClick().equals("")) {
                    keywords = stringsLikeThirdLane[index];
                } else {
                    keywords += "," + stringsLikeThirdLane[index];
                }
            }
        }
        // With no login, the upload dialog is closed, a toast is shown and nothing is posted.
        if (login == null){
            alertDialog.dismiss();
            Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
            return;
        }
        // The anonymous HttpUtils subclass handles the outcome; nothing is sent until clicent() at
        // the end, after all parameters and files have been added.
        HttpUtils json = new HttpUtils("https://api.example/index.php/home/house/collect_house_msg") {
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(ReleaseLeaseActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
                alertDialogButton.setEnabled(true);
            }
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    // Status 1 is success and sets isRelease, so the dialog's OK button then
                    // closes the screen. 2, 3 or 4, and 0 show their own toasts, 9 opens
                    // LoginActivity, and any other value only turns the button back on.
                    if (status == 1) {
                        alertDialog.setMessage("发布成功");
                        progressBar.setVisibility(View.GONE);
                        isRelease = true;
                    } else if (status == 2) {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(ReleaseLeaseActivity.this, "上传图片不完整", Toast.LENGTH_SHORT).show();
                    } else if (status == 3|| status == 4) {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(ReleaseLeaseActivity.this, "没有上传图片", Toast.LENGTH_SHORT).show();
                    } else if (status == 0) {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(ReleaseLeaseActivity.this, "上传出错", Toast.LENGTH_SHORT).show();
                    } else if (status == 9){
                        progressBar.setVisibility(View.GONE);
                        Intent intent = new Intent(ReleaseLeaseActivity.this,LoginActivity.class);
                        startActivity(intent);
                    }
                    // Runs for every parsed status. A response that is not JSON goes to the catch,
                    // which also re-enables the button.
                    alertDialogButton.setEnabled(true);
                } catch (JSONException e) {
                    e.printStackTrace();
                    alertDialog.setMessage("上传失败");
                    progressBar.setVisibility(View.GONE);
                    alertDialogButton.setEnabled(true);
                }

            }
        };
        // Values come straight from the form fields. place must be non-null here because
        // search_address reads place.getAddress().
        json.addParam("userid", login.getUserId())
                .addParams("token",login.getToken())
                .addParams("title", etReleaseLeaseTitle.getText().toString())
                .addParams("mode", tvReleaseLeaseMode.getText().toString())
                .addParams("source", source)
                .addParams("type", tvReleaseLeaseType.getText().toString())
                .addParams("price", etRl.getText().toString().trim())
                .addParams("bedroom_num", bedroom_num)
                .addParams("bathroom_num", bathroom)
                .addParams("keywords", keywords)
                .addParams("parking_space_num", parking)
                .addParams("check_in_time", tvLeaseTime.getText().toString())
                .addParams("linkman", tvLeaseDetailNickname.getText().toString())
                .addParams("phone", tvLeaseDetailPhone.getText().toString())
                .addParams("email", tvLeaseDetailMsg.getText().toString())
                .addParams("google_map",location)
                .addParams("search_address",place.getAddress().toString())
                .addParams("detail", etReleaseLeaseContext.getText().toString())
                .addParams("short_time",tvLeaseDuration.getText().toString());
        if (tvLeaseDetailWeixin.getText() !=null && !tvLeaseDetailWeixin.getText().toString().trim().equals("")){
            json.addParam("weixin",tvLeaseDetailWeixin.getText().toString());
        }
        // Only edit mode sends hou_id, which is the id received in the intent.
        if (type.equals("edit")){
            json.addParam("hou_id", id);
        }
        // The structured address parts come from the AddressDetailsActivity result; every
        // component given a literal "" is sent empty.
        json.addParam("colloquial_area","")
                .addParams("locality",suburb)
                .addParams("sublocality","")
                .addParams("postal_code",post_code)
                .addParams("postal_town","")
                .addParams("route","")
                .addParams("street_address",street)
                .addParams("street_number",street_number)
                .addParams("subpremise","")
                .addParams("floor",floor)
                .addParams("formatted_address",address)
                .addParams("country",country)
                .addParams("geocode","")
                .addParams("administrative_area_level_1",state)
                .addParams("administrative_area_level_2","");

        // Files are sent as photo1 to photoN, numbered in the order of the list Luban returns.
        for (int i = 0; i < fileList.size(); i++) {
            json.addFile("photo" + (i + 1), fileList.get(i).getName(), fileList.get(i));
        }
        json.clicent();
    }

    //提示框
    private void initDialog() {
        // One dialog is reused for every upload. The callbacks change its message and the progress
        // bar's visibility instead of building a new dialog.
        builder = new AlertDialog.Builder(this);
        //负责显示提示框中的进度条
        progressBar = new ProgressBar(this);
        builder.setTitle("上传到服务器");
        builder.setMessage("正在上传，请稍候");
        builder.setView(progressBar);
        // OK closes the dialog, and finishes the activity only after a successful post has set
        // isRelease.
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

    /**
     * 日期提醒
     */
    private void initDatePicker() {
        // The end bound is the same timestamp string with its year raised by 40, so a year Y
        // becomes Y + 40 while month, day and time stay the same.
        now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(
                new Date());
        // new Date() 为获取当前系统时间
        String yearNow = now.substring(0, 4);
        String yearEnd = Integer.parseInt(yearNow) + 40 + "";
        now2 = now.replaceAll(yearNow, yearEnd);
        // 时间选择器
        customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // Keeps the first 10 characters, which drops the time part when the string follows
                // now's yyyy-MM-dd HH:mm layout.
                String dateToString = time.substring(0, 10);
                tvLeaseTime.setText(dateToString);
            }
        }, "1950-aodaliya-aodaliya 00:00", now2);
        customDatePicker1.showSpecificTime(false); // 不显示时和分
        customDatePicker1.setIsLoop(false); // 不允许循环滚动
    }

    /**
     * Configures the image picker for multi-select with a camera button, up to MAX_PCITURE photos
     * and 1000 by 1000 pixel output. The select limit is lowered later as photos are added.
     */
    private void initListener() {
        // 初始化了一下图片选择器
        imagePicker = ImagePicker.getInstance();
        //多选模式
        imagePicker.setMultiMode(true);
        //设置图片加载器
        imagePicker.setImageLoader(new ImageLoaderUtils());
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setSelectLimit(MAX_PCITURE);//选择图片的数量
        imagePicker.setOutPutX(1000);//保存文件的宽度,单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度,单位像素
        //清空缓存
        File file = imagePicker.getCropCacheFolder(this);
        // Deletes only the regular files in the crop cache folder; subfolders are kept, and a null
        // from listFiles is skipped.
        File[] files = file.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isFile()) {
                    files[i].delete();
                }
            }

        }
    }

    /**
     * recyclerView的ViewHolder
     */
    class MyHolder extends RecyclerView.ViewHolder {
        /**
         * Filled in onCreateViewHolder: imageView shows a photo or the add tile, and remove
         * deletes that photo.
         */
        ImageView imageView;
        ImageView remove;

        MyHolder(View view) {
            super(view);
        }
    }

    /**
     * recycleView 的初始化数据
     */
    private void initData() {
        // Post-mode photo strip: a horizontal RecyclerView whose adapter reads list, so while list
        // is empty it shows only the add tile.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        hlvReleaseLease.setLayoutManager(manager);
        adapter = new MyAdapter();
        adapter.setType("post");
        hlvReleaseLease.setAdapter(adapter);
    }

    /**
     * 编辑传到服务器时使用的数据初始化
     */
    private void initEditData() {
        // Loads the listing named by id. Status 1 fills the form through initEditView; any other
        // status leaves the form empty with no message.
        HttpUtils json = new HttpUtils("https://api.example/index.php/home/house/single_search_house") {
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(ReleaseLeaseActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
            }

            public void onResponse(String response, int id) {
                // A body that does not parse as LeaseDetailsBean makes Gson throw inside this
                // callback.
                bean = new Gson().fromJson(response, LeaseDetailsBean.class);
                if (bean.getStatus() == 1) {
                    initEditView();
                }
            }
        };
        json.addParam("houseid", id);
        json.clicent();
    }

    /**
     * 对请求到的数据进行填充
     */
    private void initEditView() {
        // Every read here uses getMsg().get(0), so the response must contain at least one entry.
        etReleaseLeaseTitle.setText(bean.getMsg().get(0).getHou_title());
        tvReleaseLeaseDiqu.setText(bean.getMsg().get(0).getAddress().getFormatted_address());
        tvReleaseLeaseMode.setText(bean.getMsg().get(0).getHou_mode());
        tvReleaseLeaseType.setText(bean.getMsg().get(0).getHou_type());
        etRl.setText(bean.getMsg().get(0).getHou_price());
        tvLeaseTime.setText(bean.getMsg().get(0).getCheck_in_time());
        tvLeaseDuration.setText(bean.getMsg().get(0).getShort_time());
        tvLeaseDetailNickname.setText(bean.getMsg().get(0).getLinkman());
        tvLeaseDetailPhone.setText(bean.getMsg().get(0).getHou_phone());
        tvLeaseDetailMsg.setText(bean.getMsg().get(0).getHou_email());
        tvLeaseDetailWeixin.setText(bean.getMsg().get(0).getWeixin());
        etReleaseLeaseContext.setText(bean.getMsg().get(0).getDetail());
        // 卧室、浴室个数的初始化
        if (bean.getMsg().get(0).getHou_bedroom_num().equals("1")) {
            rgReleaseLeaseBedroom.check(R.id.rb_bedroom_1);
        } else if (bean.getMsg().get(0).getHou_bedroom_num().equals("2")) {
            rgReleaseLeaseBedroom.check(R.id.rb_bedroom_2);
        } else if (bean.getMsg().get(0).getHou_bedroom_num().equals("3")) {
            rgReleaseLeaseBedroom.check(R.id.rb_bedroom_3);
        } else {
            rgReleaseLeaseBedroom.check(R.id.rb_bedroom_4);
        }
        // As with bedrooms above and parking below, "1" to "3" select their own button and any
        // other value, including "4", selects the fourth. Each check fires onCheckedChanged, which
        // sets the value that is submitted.
        if (bean.getMsg().get(0).getHou_bathroom_num().equals("1")) {
            rgReleaseLeaseBathroom.check(R.id.rb_bathroom_1);
        } else if (bean.getMsg().get(0).getHou_bathroom_num().equals("2")) {
            rgReleaseLeaseBathroom.check(R.id.rb_bathroom_2);
        } else if (bean.getMsg().get(0).getHou_bathroom_num().equals("3")) {
            rgReleaseLeaseBathroom.check(R.id.rb_bathroom_3);
        } else {
            rgReleaseLeaseBathroom.check(R.id.rb_bathroom_4);
        }
        if (bean.getMsg().get(0).getParking_space_num().equals("1")) {
            rgReleaseLeaseParking.check(R.id.rb_parking_1);
        } else if (bean.getMsg().get(0).getParking_space_num().equals("2")) {
            rgReleaseLeaseParking.check(R.id.rb_parking_2);
        } else if (bean.getMsg().get(0).getParking_space_num().equals("3")) {
            rgReleaseLeaseParking.check(R.id.rb_parking_3);
        } else {
            rgReleaseLeaseParking.check(R.id.rb_parking_4);
        }
        // 出租方式的表示
        source = bean.getMsg().get(0).getHou_source();
        // source keeps whatever the server sent; any value other than 个人 highlights the right tab
        // but still submits that value.
        if (bean.getMsg().get(0).getHou_source().equals("个人")) {
            tvReleaseSourceLeft.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_left));
            tvReleaseSourceLeft.setTextColor(getResources().getColor(R.color.bg_app));
            tvReleaseSourceRight.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_kong));
            tvReleaseSourceRight.setTextColor(getResources().getColor(R.color.black));
        } else {
            tvReleaseSourceRight.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit));
            tvReleaseSourceRight.setTextColor(getResources().getColor(R.color.bg_app));
            tvReleaseSourceLeft.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_left_kong));
            tvReleaseSourceLeft.setTextColor(getResources().getColor(R.color.black));
        }

        adapterAddress = new TextViewHuiAdapter(stringsAddress, ReleaseLeaseActivity.this);
        // Each keyword row gets the raw keyword string plus the indices clickInit finds in it, so
        // earlier choices start selected and releaseLease can rebuild keywords from them.
        adapterAddress.setClicked(bean.getMsg().get(0).getKeywords());
        adapterAddress.setIsClick(clickInit(stringsAddress));
        hlvLeaseReleaseAddress.setAdapter(adapterAddress);
        adapterType = new TextViewHuiAdapter(stringsType, ReleaseLeaseActivity.this);
        adapterType.setClicked(bean.getMsg().get(0).getKeywords());
        adapterType.setIsClick(clickInit(stringsType));
        hlvLeaseReleaseType.setAdapter(adapterType);
        likeAdapter1 = new TextViewHuiAdapter(stringsLikeFirstLane, ReleaseLeaseActivity.this);
        likeAdapter1.setClicked(bean.getMsg().get(0).getKeywords());
        likeAdapter1.setIsClick(clickInit(stringsLikeFirstLane));
        hlvLeaseReleaseLikeFirstLine.setAdapter(likeAdapter1);
        likeAdapter2 = new TextViewHuiAdapter(stringsLikeSecondLane, ReleaseLeaseActivity.this);
        likeAdapter2.setClicked(bean.getMsg().get(0).getKeywords());
        likeAdapter2.setIsClick(clickInit(stringsLikeSecondLane));
        hlvLeaseReleaseLikeSecondLine.setAdapter(likeAdapter2);
        likeAdapter3 = new TextViewHuiAdapter(stringsLikeThirdLane, ReleaseLeaseActivity.this);
        likeAdapter3.setClicked(bean.getMsg().get(0).getKeywords());
        likeAdapter3.setIsClick(clickInit(stringsLikeThirdLane));
        hlvLeaseReleaseLikeThirdLine.setAdapter(likeAdapter3);
        // The server's photos go into pics only; just the photos picked afterwards also enter
        // pictures, so only those are compressed and uploaded.
        for (int i = 0; i < bean.getMsg().get(0).getPic().size(); i++) {
            pics.add(bean.getMsg().get(0).getPic().get(i));
        }
        // Uses imagePicker, which initListener sets in onCreate. The remaining limit is
        // MAX_PCITURE minus the kept photos, so 4 kept photos leave 5.
        imagePicker.setSelectLimit(MAX_PCITURE - pics.size());

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        hlvReleaseLease.setLayoutManager(manager);
        adapter = new MyAdapter();
        // Edit mode makes the adapter read pics, which holds server entries and local paths alike.
        adapter.setType("edit");
        hlvReleaseLease.setAdapter(adapter);
    }

    /**
     * Shows the edit-mode menu and dims the screen to half alpha until the menu is dismissed. One
     * row pins the listing; the other deletes it after a yes/no confirmation.
     */
    private void showPopWindow() {

        View popWindow_view = View.inflate(this, R.layout.living_more, null);


        RelativeLayout rl_sticky = popWindow_view.findViewById(R.id.rl_sticky);
        RelativeLayout rl_delete = popWindow_view.findViewById(R.id.rl_delete);


        popWindow = new PopupWindow(ReleaseLeaseActivity.this);
        popWindow.setContentView(popWindow_view);

        // Height and width are in pixels, so the menu's on-screen size varies with screen density.
        popWindow.setHeight(400);
        popWindow.setWidth(300);

        popWindow.setTouchable(true);
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);

        ColorDrawable colorDrawable = new ColorDrawable(00000000);
        popWindow.setBackgroundDrawable(colorDrawable);
        backgroundAlpha(0.5f);
        // Needs ll_release in the current layout. The 20 and 220 offsets are pixels measured from
        // the top right.
        popWindow.showAtLocation((View) findViewById(R.id.ll_release), Gravity.RIGHT | Gravity.TOP, 20, 220);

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
                new android.app.AlertDialog.Builder(ReleaseLeaseActivity.this).setTitle("删除").setMessage("确认要删除吗？")
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                deleteAPost();

                            }
                        }).setNegativeButton("否", null).show();
            }
        });
        // A key event or touch on the menu's content closes it if it is showing. The key listener
        // consumes the event only when it closed the menu.
        popWindow_view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (popWindow.isShowing()) {
                    popWindow.dismiss();
                    return true;
                } else {
                    return false;
                }
            }
        });

        popWindow_view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                if (popWindow.isShowing()) {
                    popWindow.dismiss();// 关闭
                }
                return false;
            }

        });
    }

    /**
     * Sets the whole window's alpha, which is how the menu dims the screen; passing 1f restores
     * full opacity.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * 删除条目的代码段
     */
    private void deleteAPost() {
        // Status 200 closes the menu and finishes the screen; any other status or an unparsable
        // response shows 删除失败. login must be non-null, because its fields are read directly.
        HttpUtils json = new HttpUtils("https://api.example/index.php/home/house/deleteHouse") {
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(ReleaseLeaseActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
            }

            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    int status = jsonObject.getInt("status");

                    if (status == 200) {
                        if (popWindow != null && popWindow.isShowing()) {
                            popWindow.dismiss();
                        }
                        finish();
                    } else {
                        Toast.makeText(ReleaseLeaseActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.getCause();
                    Toast.makeText(ReleaseLeaseActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                }
            }
        };
        json.addParam("hou_id", id)
                .addParams("userid", login.UserId)
                .addParams("token", login.token);
        json.clicent();
    }

    /**
     * Success is status 200, which toasts and closes the menu. A parse failure shows 置顶失败.
     * login must be non-null.
     */
    private void stickyAPost() {
        HttpUtils json = new HttpUtils("https://api.example/index.php/home/house/stickyHouse") {
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(ReleaseLeaseActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
            }

            public void onResponse(String response, int id) {

                try {
                    JSONObject jsonObject = new JSONObject(response);

                    int status = jsonObject.getInt("status");

                    if (status == 200) {
                        Toast.makeText(ReleaseLeaseActivity.this, "置顶成功", Toast.LENGTH_SHORT).show();
                        if (popWindow.isShowing()) {
                            popWindow.dismiss();// 关闭
                        }
                    } else {
                        Toast.makeText(ReleaseLeaseActivity.this, "置顶失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.getCause();
                    Toast.makeText(ReleaseLeaseActivity.this, "置顶失败", Toast.LENGTH_SHORT).show();
                }
            }
        };
        json.addParam("hou_id", id)
                .addParams("userid", login.UserId)
                .addParams("token", login.token);
        json.clicent();
    }

    /**
     * Returns, as a comma list in strings order, the index of each label in strings that appears
     * among the listing's keywords. With strings set to stringsType and keywords "全新房屋,电视" it
     * returns "1". A keyword listed twice adds its index twice, and no match returns "". It reads
     * bean, so it is valid only after the listing has loaded.
     */
    private String clickInit(String[] strings) {
        String[] split = bean.getMsg().get(0).getKeywords().split(",");
        String str = "";
        for (int i = 0; i < strings.length; i++) {
            for (int j = 0; j < split.length; j++) {
                if (split[j].equals(strings[i])) {
                    if (str == null || str.equals("")) {
                        str += i;
                    } else {
                        str += "," + i;
                    }
                }
            }
        }
        return str;
    }

    /**
     * Has the same value as REQUEST_CODE, so the branches in onActivityResult are told apart by
     * resultCode.
     */
    int PLACE_AUTOCOMPLETE_REQUEST_CODE = 1;
    /**
     * The branches are separate ifs, not else-ifs, so each result is tested against all of them.
     * The place branch needs RESULT_OK, the search-list branch 103, the address branch request 100
     * with result 20, and the photo branch the image picker's result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // Keeps the place for search_address, then opens AddressDetailsActivity with its
                // id under request 100 to collect the structured address.
                Place place = PlaceAutocomplete.getPlace(this, data);
                this.place = place;
                // 进入地址详情界面
                Intent intent1 = new Intent(this,AddressDetailsActivity.class);
                intent1.putExtra("keyword",place.getId());
                startActivityForResult(intent1,100);
            } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
                Log.i("TAG", String.valueOf(PlaceAutocomplete.getStatus(this, data).getStatusMessage()));
            }
        }
        // 搜索列表界面返回的选项
        if (requestCode == REQUEST_CODE && resultCode == 103) {
            // identifier echoes what onClick sent: "mode" and "duration" fill their own labels,
            // and any other value fills the house type.
            stringType = data.getStringExtra("stringType");
            identifier = data.getStringExtra("identifier");
            if (identifier.equals("mode")) {
                tvReleaseLeaseMode.setText(stringType);
            } else if (identifier.equals("duration")) {
                tvLeaseDuration.setText(stringType);
            } else {
                tvReleaseLeaseType.setText(stringType);
            }
        }
        // Result 20 carries every address part at once; address also becomes the visible location
        // label.
        if (requestCode == 100 && resultCode == 20){
            ReleaseLeaseActivity.this.address = data.getStringExtra("address");
            tvReleaseLeaseDiqu.setText(address);

            floor = data.getStringExtra("floor");
            street_number = data.getStringExtra("street_number");
            street = data.getStringExtra("street");
            suburb = data.getStringExtra("suburb");
            state = data.getStringExtra("state");
            post_code = data.getStringExtra("post_code");
            country = data.getStringExtra("country");
            location = data.getStringExtra("location");
        }

        // Handles the image grid result. Each picked path must end in .jpg, .jpeg or .png, in any
        // letter case; other files are skipped with a toast.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == IMAGE_PICKER) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);//返回的图片集在这里
                int at = 0;
                for (int i = 0; i < images.size(); i++) {
                    if (images.get(i).path.toLowerCase().endsWith(".jpg") || images.get(i).path.toLowerCase().endsWith(".jpeg") || images.get(i).path.toLowerCase().endsWith(".png")) {
                        File file;
                        // Edit mode appends the path to pics and inserts the file into pictures at
                        // position at, so pics and pictures do not share indices in this mode.
                        if (type.equals("edit")) {
                            pics.add(images.get(i).path);
                            file = new File(images.get(i).path);
                        } else {
                            // Inserting at at (the kept picks so far) puts the new batch at the front, in
                            // order, ahead of earlier picks. pictures is inserted the same way to stay
                            // aligned. For example, [A,B] plus batch [C,D] gives [C,D,A,B].
                            list.add(at, images.get(i));
                            file = new File(images.get(i).path);
                        }
                        pictures.add(at++, file);
                        adapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(ReleaseLeaseActivity.this, "文件格式不支持", Toast.LENGTH_SHORT).show();
                    }
                }
                // Lowers the picker's limit to the slots left, so 6 photos leave 3.
                if (type.equals("edit")) {
                    imagePicker.setSelectLimit(MAX_PCITURE - pics.size());

                } else {
                    imagePicker.setSelectLimit(MAX_PCITURE - list.size());
                }

            } else {
                Toast.makeText(ReleaseLeaseActivity.this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        login = Myapplication.getLogin();
    }

    /**
     * One listener serves all three RadioGroups, so the checked id alone decides which count to
     * set. Ids outside these twelve cases change nothing.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        switch (checkedId) {
            case R.id.rb_bathroom_1:
                bathroom = "1";
                break;
            case R.id.rb_bathroom_2:
                bathroom = "2";
                break;
            case R.id.rb_bathroom_3:
                bathroom = "3";
                break;
            case R.id.rb_bathroom_4:
                bathroom = "4";
                break;
            case R.id.rb_bedroom_1:
                bedroom_num = "1";
                break;
            case R.id.rb_bedroom_2:
                bedroom_num = "2";
                break;
            case R.id.rb_bedroom_3:
                bedroom_num = "3";
                break;
            case R.id.rb_bedroom_4:
                bedroom_num = "4";
                break;
            case R.id.rb_parking_1:
                parking = "1";
                break;
            case R.id.rb_parking_2:
                parking = "2";
                break;
            case R.id.rb_parking_3:
                parking = "3";
                break;
            case R.id.rb_parking_4:
                parking = "4";
                break;
        }
    }

    /**
     * Backs the photo strip in one of two modes fixed by setType: "edit" shows pics and any other
     * value shows list. While there are fewer than MAX_PCITURE photos, an extra trailing add tile
     * opens the image grid. So 3 photos give 4 items with the tile at position 3, and 9 photos
     * give 9 items with no tile.
     */
    private class MyAdapter extends RecyclerView.Adapter<MyHolder> {
        /**
         * Inside the adapter this field, not the activity's type, decides which list is shown.
         */
        String type = "";

        public void setType(String str) {
            type = str;
        }

        public String getType() {
            return type;
        }

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(ReleaseLeaseActivity.this).inflate(R.layout.item_release, parent, false);
            MyHolder holder = new MyHolder(view);
            holder.imageView = (ImageView) view.findViewById(R.id.iv_release_goods_pic);
            holder.remove = (ImageView) view.findViewById(R.id.iv_release_remove);
            return holder;
        }

        /**
         * A position equal to the photo count, reached only below the cap, is the add tile; every
         * other position shows the photo at that index with a remove button.
         */
        @Override
        public void onBindViewHolder(MyHolder holder, final int position) {
            if (type.equals("edit")) {
                if (pics.size() < MAX_PCITURE && position == pics.size()) {
                    holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    holder.imageView.setImageResource(R.mipmap.uploadimage);
                    holder.remove.setVisibility(View.GONE);
                    holder.imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(ReleaseLeaseActivity.this, ImageGridActivity.class);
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
                            // pics.remove returns the removed path, and the File with that same
                            // path is dropped from pictures. A server photo has no such File, so
                            // pictures is left as it was.
                            pictures.remove(new File(pics.remove(position)));
                            imagePicker.setSelectLimit(MAX_PCITURE - pics.size());
                            adapter.notifyDataSetChanged();
                        }
                    });
                    Glide.with(ReleaseLeaseActivity.this)
                            .load(pics.get(position))
                            .centerCrop()
                            .into(holder.imageView);
                }
            } else {
                if (list.size() < MAX_PCITURE && position == list.size()) {
                    holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    holder.imageView.setImageResource(R.mipmap.uploadimage);
                    holder.remove.setVisibility(View.GONE);
                    holder.imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(ReleaseLeaseActivity.this, ImageGridActivity.class);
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
                            // position is the index at bind time; notifyDataSetChanged rebinds
                            // every row, so the rows after it get their new indices.
                            list.remove(position);
                            // 待上传文件与所选图片保持同步
                            if (position < pictures.size()) {
                                pictures.remove(position);
                            }
                            imagePicker.setSelectLimit(MAX_PCITURE - list.size());
                            adapter.notifyDataSetChanged();
                        }
                    });
                    Glide.with(ReleaseLeaseActivity.this)
                            .load(new File(list.get(position).path))
                            .centerCrop()
                            .into(holder.imageView);
                }
            }
        }

        @Override
        public int getItemCount() {
            if (type.equals("edit")) {
                return pics.size() < MAX_PCITURE ? pics.size() + 1 : pics.size();
            } else {
                return list.size() < MAX_PCITURE ? list.size() + 1 : list.size();
            }
        }
    }

    /**
     * Edit-mode photo sources: server entries from getPic followed by paths picked on this screen.
     * MyAdapter and the first check in upLoadImages read it.
     */
    ArrayList<String> pics = new ArrayList<>();
    /**
     * Keyword row adapter for stringsAddress, created in onCreate for a new post or in
     * initEditView when editing. releaseLease reads its selections first.
     */
    TextViewHuiAdapter adapterAddress;
}
