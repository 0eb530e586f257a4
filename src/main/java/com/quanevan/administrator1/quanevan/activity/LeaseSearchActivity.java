/*
 * Screen where the user builds rental-search filters and hands them to a listing screen. Filters
 * are kept in string fields: radio groups set bedroom, bathroom and parking minimums, a range seek
 * bar sets the price bounds, three labels set the source, list pickers started for a result fill
 * mode and type, and a hot-area popup or a Google Places autocomplete fills the location and
 * postcode. The Places path fetches place details over HTTP and parses them with Gson before
 * filling the address fields. searchBtnClick copies all of these into an Intent and either starts
 * LeaseListActivity or returns the Intent as this screen's result.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanevan.administrator1.quanevan.Myapplication;
import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.adapter.TextViewHuiAdapter;
import com.quanevan.administrator1.quanevan.bean.GoogleSearchBean;
import com.quanevan.administrator1.quanevan.bean.Login;
import com.quanevan.administrator1.quanevan.utils.Contants;
import com.quanevan.administrator1.quanevan.utils.CustomDatePicker;
import com.quanevan.administrator1.quanevan.utils.HttpUtils;
import com.quanevan.administrator1.quanevan.view.TopBar;
import com.bigkoo.pickerview.OptionsPickerView;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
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

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Registered as the shared listener for all three radio groups; onCheckedChanged tells them apart
 * by button id alone, so button ids must be unique across the groups.
 */
public class LeaseSearchActivity extends AppCompatActivity implements RadioGroup.OnCheckedChangeListener {

    @Bind(R.id.ll_lease_search)
    LinearLayout llLeaseSearch;
    @Bind(R.id.tb_release_lease)
    TopBar tbReleaseLease;
    @Bind(R.id.rl_release_lease_diqu)
    RelativeLayout rlReleaseLeaseDiqu;
    @Bind(R.id.rl_release_lease_mode)
    RelativeLayout rlReleaseLeaseMode;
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
    @Bind(R.id.rb_bedroom_0)
    RadioButton rbBedroom0;
    @Bind(R.id.rb_bedroom_1)
    RadioButton rbBedroom1;
    @Bind(R.id.rb_bedroom_2)
    RadioButton rbBedroom2;
    @Bind(R.id.rb_bedroom_3)
    RadioButton rbBedroom3;
    @Bind(R.id.rb_bedroom_4)
    RadioButton rbBedroom4;
    @Bind(R.id.rg_release_lease_Bedroom)
    RadioGroup rgReleaseLeaseBedroom;
    @Bind(R.id.rl_release_lease_Bedroom)
    LinearLayout rlReleaseLeaseBedroom;
    @Bind(R.id.rb_bathroom_0)
    RadioButton rbBathroom0;
    @Bind(R.id.rb_bathroom_1)
    RadioButton rbBathroom1;
    @Bind(R.id.rb_bathroom_2)
    RadioButton rbBathroom2;
    @Bind(R.id.rb_bathroom_3)
    RadioButton rbBathroom3;
    @Bind(R.id.rb_bathroom_4)
    RadioButton rbBathroom4;
    @Bind(R.id.rg_release_lease_Bathroom)
    RadioGroup rgReleaseLeaseBathroom;
    @Bind(R.id.rl_release_lease_bathroom)
    LinearLayout rlReleaseLeaseBathroom;
    @Bind(R.id.rb_parking_0)
    RadioButton rbParking0;
    @Bind(R.id.rb_parking_1)
    RadioButton rbParking1;
    @Bind(R.id.rb_parking_2)
    RadioButton rbParking2;
    @Bind(R.id.rb_parking_3)
    RadioButton rbParking3;
    @Bind(R.id.rb_parking_4)
    RadioButton rbParking4;
    @Bind(R.id.rg_release_lease_parking)
    RadioGroup rgReleaseLeaseParking;
    @Bind(R.id.bt_release_lease)
    Button btReleaseLease;
    @Bind(R.id.tv_hot_area)
    TextView tvHotArea;
    @Bind(R.id.tv_release_car_buxian1)
    TextView tvReleaseCarBuxian1;
    @Bind(R.id.tv_release_lease_fujin)
    ImageView tvReleaseLeaseFujin;
    @Bind(R.id.rl_release_lease_fujin)
    RelativeLayout rlReleaseLeaseFujin;
    @Bind(R.id.tv_release_lease_mode)
    TextView tvReleaseLeaseMode;
    @Bind(R.id.tv_search_area_result)
    TextView tvSearchAreaResult;
    @Bind(R.id.range_seek_bar)
    CrystalRangeSeekbar rangeSeekbar;
    @Bind(R.id.tv_low_price)
    TextView tvLowPrice;
    @Bind(R.id.tv_high_price)
    TextView tvHighPrice;

    private String stringType="";
    private String stringSource="";
    private String stringBathRoom="";
    private String stringBedRoom="";
    private String stringMode="";
    ArrayList<String> priceList = new ArrayList<>();
    ArrayList<ArrayList<String>> listArrayList = new ArrayList<>();
    String min="";
    String max="";
    private OptionsPickerView pvOptions;
    private String keywords="";
    private String[] stringsAddress={"近华人商店","近大型购物中心","静街"};
    private String[] stringsType={"保安公寓","全新房屋","翻新装修"};
    private String[] stringsLike={"大厦电梯","免费停车位","电视","空调","健身房","有线电视","步入式衣柜","泳池","厨房","宽带网络上网"};
    private String[] stringsLikeFirstLane={"大厦电梯","免费停车位","电视","空调"};
    private String[] stringsLikeSecondLane={"健身房","有线电视","步入式衣柜","泳池"};
    private String[] stringsLikeThirdLane={"厨房","宽带网络上网"};
    private String stringAddress="";
    private AlertDialog.Builder builder;
    private AlertDialog alertDialog;
    private Button alertDialogButton;
    private PopupWindow window;
    /**
     * Hot-area entries are comma-separated strings: the part before the first comma is shown in
     * the grid and the part after it becomes the postcode filter.
     */
    private String[] syd = Contants.sydList;
    private String[] mel = Contants.melList;
    private String[] bri = Contants.briList;
    private List<Map<String, Object>> data_list_syd;
    private List<Map<String, Object>> data_list_mel;
    private List<Map<String, Object>> data_list_bri;
    private SimpleAdapter adapter_syd;
    private SimpleAdapter adapter_mel;
    private SimpleAdapter adapter_bri;
    /**
     * Only written by nothing shown; the current pick is tracked through last_clicked, last_view
     * and gridView instead.
     */
    private int selected_syd;
    private int selected_mel;
    private int selected_bri;
    private Login login = Myapplication.getLogin();
    private boolean isRelease = false;
    private List<File> pictures = new ArrayList<>();
    private static final int REQUEST_CODE = 1;
    private ImagePicker imagePicker;
    private ArrayList<ImageItem> images;
    List<ImageItem> list = new ArrayList<>();
    /**
     * Filter values sent by searchBtnClick; an empty string means no restriction for that filter.
     */
    private String mode = "";
    private String source = "";
    private String bedroom_num = "";
    private String bathroom = "";
    private String parking = "";
    private String now = "";
    private String floor = "";
    private String street_number = "";
    private String street = "";
    private String suburb = "";
    private String state = "";
    private String post_code = "";
    private String country = "";
    private String location = "";
    private String address = "";
    /**
     * Lower and upper price bounds, both empty until the seek bar reports a final value, so an
     * untouched seek bar sends empty prices.
     */
    private String price = "";
    private String hPrice = "";
    /**
     * Nearby toggle state, starting true so a search made without touching the switch sends "YES".
     */
    private boolean isChecked = true;
    private CustomDatePicker customDatePicker1;
    private String now2;
    private String identifier = "";
    /**
     * True until showHotArea first runs; after that the popup and its content view are reused
     * instead of inflated again.
     */
    private boolean isFirstTime = true;
    private TextViewHuiAdapter adapterAddress;
    /**
     * Position of the highlighted hot area inside gridView, or -1 when nothing is highlighted;
     * last_view is the cell view drawn for that position.
     */
    private int last_clicked = -1;
    private View last_view;
    private ProgressBar progressBar;
    private GridView gridView;
    private boolean isFromLifePage = false;
    private Place place;
    private GoogleSearchBean googleSearchBean;
    private GridView gridViewSyd;
    private GridView gridViewMel;
    private GridView gridViewBri;
    /**
     * Equal to REQUEST_CODE, so a result with request code 1 is checked by both branches of
     * onActivityResult and only the result code decides which one applies.
     */
    int PLACE_AUTOCOMPLETE_REQUEST_CODE = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acticity_lease_search);
        // Must follow setContentView, because binding looks up views in the content that layout
        // just set.
        ButterKnife.bind(this);

        // Left icon closes the screen without returning a result, so the caller gets no filters.
        tbReleaseLease.setTbLeftIv(R.mipmap.fanhui, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LeaseSearchActivity.this.finish();
            }
        });

        tbReleaseLease.setTbCenterTv("条件搜索");
        tbReleaseLease.setTbRightTv("搜索", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchBtnClick();
            }
        });


        // Listeners are attached before the check calls below so that each default selection also
        // goes through onCheckedChanged and sets its filter to "".
        rgReleaseLeaseBathroom.setOnCheckedChangeListener(this);
        rgReleaseLeaseBedroom.setOnCheckedChangeListener(this);
        rgReleaseLeaseParking.setOnCheckedChangeListener(this);

        rgReleaseLeaseBathroom.check(R.id.rb_bathroom_0);
        rgReleaseLeaseBedroom.check(R.id.rb_bedroom_0);
        rgReleaseLeaseParking.check(R.id.rb_parking_0);

        // Each tap flips isChecked and swaps the switch image to match, so the image and the flag
        // change together.
        tvReleaseLeaseFujin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isChecked) {
                    tvReleaseLeaseFujin.setImageResource(R.mipmap.ios7_switch_off);
                    isChecked = false;
                } else {
                    tvReleaseLeaseFujin.setImageResource(R.mipmap.ios7_switch_on);
                    isChecked = true;
                }
            }
        });
        initView();


        // Decides in searchBtnClick whether results open in a new LeaseListActivity or go back to
        // the caller.
        isFromLifePage = getIntent().getBooleanExtra("fromLifePage", false);

        data_list_syd = new ArrayList<>();
        data_list_mel = new ArrayList<>();
        data_list_bri = new ArrayList<>();
        //获取数据
        data_list_syd = getData(syd);
        data_list_mel = getData(mel);
        data_list_bri = getData(bri);
    }

    /**
     * valueChanged fires while dragging and only updates the two labels; finalValue fires when the
     * drag ends and is the only place the price filters are stored.
     */
    private void initView() {
        rangeSeekbar.setOnRangeSeekbarChangeListener(new OnRangeSeekbarChangeListener() {
            @Override
            public void valueChanged(Number minValue, Number maxValue) {
                tvLowPrice.setText(String.valueOf(minValue));
                tvHighPrice.setText(String.valueOf(maxValue));
            }
        });
        rangeSeekbar.setOnRangeSeekbarFinalValueListener(new OnRangeSeekbarFinalValueListener() {
            @Override
            public void finalValue(Number minValue, Number maxValue) {
                price = String.valueOf(minValue);
                hPrice = String.valueOf(maxValue);

            }
        });
    }

    @OnClick({R.id.bt_release_lease, R.id.rl_release_lease_diqu,
            R.id.rl_release_lease_mode, R.id.rl_release_lease_type, R.id.tv_release_car_buxian1,
            R.id.tv_release_source_left, R.id.tv_release_source_right, R.id.rl_release_lease_source,
            R.id.rl_release_lease_Bedroom, R.id.rl_release_lease_bathroom})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_release_lease:
                searchBtnClick();
                break;
            case R.id.rl_release_lease_diqu:
                showHotArea();
                break;
            case R.id.rl_release_lease_mode:
                // SearchListActivity gets the labels plus identifier "mode", which it is expected
                // to echo back so onActivityResult can tell a mode pick from a type pick.
                String[] modes = "整租,分租,分享,客厅".split(",");
                Intent intent = new Intent(this, SearchListActivity.class);
                intent.putExtra("list", modes);
                intent.putExtra("identifier", "mode");
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.rl_release_lease_type:
                // No identifier is sent for type, so the echoed identifier does not equal "mode"
                // and the pick is stored in stringType.
                String[] types = "House,Apartment,Townhouse,Studio,Unit,Office,Others".split(",");
                Intent intent1 = new Intent(this, SearchListActivity.class);
                intent1.putExtra("list", types);
                startActivityForResult(intent1, REQUEST_CODE);
                break;
            case R.id.tv_release_car_buxian1:
                // View.setBackground(Drawable) exists only from API level 16; below that the tap
                // changes neither the styling nor the source filter.
                if (Build.VERSION.SDK_INT >= 16) {
                    tvReleaseSourceLeft.setBackground(getResources().getDrawable(R.drawable.bg_zhong));
                    tvReleaseSourceRight.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_kong));
                    tvReleaseSourceRight.setTextColor(getResources().getColor(R.color.black));
                    tvReleaseCarBuxian1.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_left));
                    tvReleaseSourceLeft.setTextColor(getResources().getColor(R.color.black));
                    tvReleaseCarBuxian1.setTextColor(getResources().getColor(R.color.bg_app));
                    // The third label clears the source filter; the two cases below set it to one
                    // of two fixed labels and restyle all three labels so only the tapped one
                    // looks selected.
                    source = "";
                }
                break;
            case R.id.tv_release_source_left:
                if (Build.VERSION.SDK_INT >= 16) {
                    tvReleaseSourceLeft.setBackground(getResources().getDrawable(R.drawable.bg_zhong_shi));
                    tvReleaseSourceRight.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_kong));
                    tvReleaseSourceRight.setTextColor(getResources().getColor(R.color.black));
                    tvReleaseCarBuxian1.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_left_kong));
                    tvReleaseSourceLeft.setTextColor(getResources().getColor(R.color.bg_app));
                    tvReleaseCarBuxian1.setTextColor(getResources().getColor(R.color.black));
                    source = "个人";

                }
                break;
            case R.id.tv_release_source_right:
                if (Build.VERSION.SDK_INT >= 16) {
                    tvReleaseSourceRight.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit));
                    tvReleaseSourceRight.setTextColor(getResources().getColor(R.color.bg_app));
                    tvReleaseSourceLeft.setBackground(getResources().getDrawable(R.drawable.bg_zhong));
                    tvReleaseCarBuxian1.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_left_kong));
                    tvReleaseCarBuxian1.setTextColor(getResources().getColor(R.color.black));
                    tvReleaseSourceLeft.setTextColor(getResources().getColor(R.color.black));
                    source = "中介";
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Autocomplete success loads the place's details; a Places error only logs the status
        // message, and a cancel does nothing.
        if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                place = PlaceAutocomplete.getPlace(LeaseSearchActivity.this, data);
                Log.i("Test", "Place: " + place);
                getGoogleSearch(place.getId());

            } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
                Status status = PlaceAutocomplete.getStatus(this, data);
                Log.i("TAG", String.valueOf(status.getStatusMessage()));
            }
        }
        // A mode choice (identifier "mode") goes to mode, any other choice to stringType.
        if (requestCode == REQUEST_CODE && resultCode == 103) {
            identifier = data.getStringExtra("identifier");
            if ("mode".equals(identifier)) {
                mode = data.getStringExtra("strings");
                tvReleaseLeaseMode.setText(mode);
            } else {
                stringType = data.getStringExtra("strings");
                tvReleaseLeaseType.setText(stringType);
            }
        }

        // Request code 100 with result 20 delivers a full address as separate extras; each field
        // is overwritten, and an extra that is absent becomes null.
        if (requestCode == 100 && resultCode == 20) {
            address = data.getStringExtra("address");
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

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps the popup window from outliving the activity it
        // is attached to.
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
        super.onDestroy();
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
        // Button 0 of each group means no limit (""), and buttons 1 to 4 store a minimum such as
        // "2+" for button 2.
        switch (i) {
            case R.id.rb_bathroom_0:
                bathroom = "";
                break;
            case R.id.rb_bathroom_1:
                bathroom = "1+";
                break;
            case R.id.rb_bathroom_2:
                bathroom = "2+";
                break;
            case R.id.rb_bathroom_3:
                bathroom = "3+";
                break;
            case R.id.rb_bathroom_4:
                bathroom = "4+";
                break;
            case R.id.rb_bedroom_0:
                bedroom_num = "";
                break;
            case R.id.rb_bedroom_1:
                bedroom_num = "1+";
                break;
            case R.id.rb_bedroom_2:
                bedroom_num = "2+";
                break;
            case R.id.rb_bedroom_3:
                bedroom_num = "3+";
                break;
            case R.id.rb_bedroom_4:
                bedroom_num = "4+";
                break;
            case R.id.rb_parking_0:
                parking = "";
                break;
            case R.id.rb_parking_1:
                parking = "1+";
                break;
            case R.id.rb_parking_2:
                parking = "2+";
                break;
            case R.id.rb_parking_3:
                parking = "3+";
                break;
            case R.id.rb_parking_4:
                parking = "4+";
                break;
            default:
                break;
        }
    }

    /**
     * Sends hPrice under "price1" and price under "price", and maps isChecked to "YES" or "NO";
     * search_address is filled only after a Places autocomplete pick, otherwise "".
     */
    private void searchBtnClick() {

        Intent intent = new Intent(LeaseSearchActivity.this, LeaseListActivity.class);
        intent.putExtra("stringMode", mode);
        if (place != null) {
            intent.putExtra("search_address", place.getAddress().toString());
        } else {
            intent.putExtra("search_address","");
        }
        intent.putExtra("price1", hPrice);
        intent.putExtra("stringType", stringType);
        intent.putExtra("source", source);
        intent.putExtra("stringBedRoom", bedroom_num);
        intent.putExtra("bathroom_num", bathroom);
        intent.putExtra("parking", parking);
        intent.putExtra("keywords", keywords);
        intent.putExtra("address", address);
        intent.putExtra("floor", floor);
        intent.putExtra("street_number", street_number);
        intent.putExtra("street", street);
        intent.putExtra("suburb", suburb);
        intent.putExtra("state", state);

        if (isChecked) {
            intent.putExtra("isNearby", "YES");
        } else {
            intent.putExtra("isNearby", "NO");
        }

        intent.putExtra("postcode", post_code);
        intent.putExtra("country", country);
        intent.putExtra("location", location);

        intent.putExtra("price", price);

        // From the life page a new LeaseListActivity is started and this screen stays open;
        // otherwise the Intent is returned with result code 2 and this screen closes.
        if (isFromLifePage) {
            startActivity(intent);
        } else {
            setResult(2, intent);
            finish();
        }
    }

    private void showHotArea() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // On later calls window already exists, so its content view and the grids inside it are
        // reused; width and height come from the whole display, making the popup full screen.
        View contentView = isFirstTime ? inflater.inflate(R.layout.hot_area_places, null) : window.getContentView();
        int width = Resources.getSystem().getDisplayMetrics().widthPixels;
        int height = Resources.getSystem().getDisplayMetrics().heightPixels;


        if (isFirstTime) {
            isFirstTime = false;
            window = new PopupWindow(contentView, width, height);
        }
        ImageView iv_close_hot_areas = contentView.findViewById(R.id.iv_close_hot_areas);
        gridViewSyd =(GridView) contentView.findViewById(R.id.gv_syd_areas);
        gridViewMel =(GridView) contentView.findViewById(R.id.gv_mel_areas);
        gridViewBri =(GridView) contentView.findViewById(R.id.gv_bri_areas);
        TextView et_search = contentView.findViewById(R.id.et_search);
        // The search box starts a full-screen Places autocomplete biased to a fixed rectangle of
        // coordinates; the result arrives in onActivityResult under
        // PLACE_AUTOCOMPLETE_REQUEST_CODE.
        et_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Start the autocomplete intent.
                try {
                    Intent intent = new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_FULLSCREEN)
                            .setBoundsBias(new LatLngBounds(
                                    new LatLng(-33.880490, 151.184363),
                                    new LatLng(-33.858754, 151.229596))).build(LeaseSearchActivity.this);
                    startActivityForResult(intent, PLACE_AUTOCOMPLETE_REQUEST_CODE);

                } catch (GooglePlayServicesRepairableException e) {
                    GoogleApiAvailability.getInstance().getErrorDialog(LeaseSearchActivity.this, e.getConnectionStatusCode(), 0 /* requestCode */).show();

                } catch (GooglePlayServicesNotAvailableException e) {
                    String message = "Google Play Services is not available: " + GoogleApiAvailability.getInstance().getErrorString(e.errorCode);
                    Toast.makeText(LeaseSearchActivity.this, message, Toast.LENGTH_SHORT).show();

                }
            }
        });

        // Maps each row's "hot_area_text" value, filled by getData, to the hot_area_text view in
        // the cell layout.
        String[] from = { "hot_area_text" };
        int[] to = { R.id.hot_area_text };

        // The grids keep their adapters, and so the highlighted pick, when the popup opens again.
        if (gridViewSyd.getAdapter() == null) {
            adapter_syd = new SimpleAdapter(this, data_list_syd, R.layout.hot_areas, from, to);
            //配置适配器
            gridViewSyd.setAdapter(adapter_syd);

            //创建简单适配器的对象
            adapter_mel = new SimpleAdapter(this, data_list_mel, R.layout.hot_areas, from, to);
            //配置适配器
            gridViewMel.setAdapter(adapter_mel);

            //创建简单适配器的对象
            adapter_bri = new SimpleAdapter(this, data_list_bri, R.layout.hot_areas, from, to);
            //配置适配器
            gridViewBri.setAdapter(adapter_bri);
        }

        //设置条目的单击事件

        gridViewSyd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid's own index argument carries the position and the other two are -1, so
                // showAreaOnHotAreaText reads from the matching city's array.
                changeArea(position,view,position,-1,-1,gridViewSyd);

            }
        });

        gridViewMel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                changeArea(position,view,-1,position,-1,gridViewMel);

            }
        });

        gridViewBri.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                changeArea(position,view,-1,-1,position,gridViewBri);

            }
        });

        gridViewSyd.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Action value 2 is MotionEvent.ACTION_MOVE; consuming only moves keeps taps
                // working while the grid does not scroll on its own.
                return 2 == event.getAction();
            }
        });

        gridViewMel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return 2 == event.getAction();
            }
        });

        gridViewBri.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return 2 == event.getAction();
            }
        });

        // Listeners above are set again on every call, replacing the previous ones on the reused
        // views.
        iv_close_hot_areas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        //设置Popupwindow的窗口外边的手机背景
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With focus and outside touches turned off, the popup closes only through the close icon,
        // a hot-area pick or a place lookup.
        window.setFocusable(false);
        window.setOutsideTouchable(false);
        window.showAtLocation((View) findViewById(R.id.ll_lease_search), Gravity.CENTER,0,0);
        // Dims the activity window while the popup is shown; the dismiss listener restores full
        // opacity however the popup closes.
        backgroundAlpha(0.4f);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     */
    public void backgroundAlpha(float bgAlpha) {
        // Alpha applies to the whole activity window: 0.4 dims it and 1 restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Takes each entry's text before its first comma, so "X,Y" becomes a row showing X; an entry
     * with no comma is shown whole.
     */
    public List<Map<String, Object>> getData(String [] string) {
        //创建集合对象
        List<Map<String, Object>> data_list = new ArrayList<>();
        Map<String, Object> map;
        for (int i = 0; i < string.length; i++) {
            map = new HashMap<>();
            map.put("hot_area_text", string[i].split(",")[0]);
            data_list.add(map);
        }

        return data_list;
    }

    /**
     * Before styling the new pick, the previous one is redrawn unselected by asking the previous
     * grid's adapter to rebind last_view at last_clicked.
     */
    public void changeArea(int position,View view,int syd_clicked,int mel_clicked,int bri_clicked,GridView clickedGridView){

        if (last_clicked > -1) {
            LinearLayout linearLayout = (LinearLayout) gridView.getAdapter().getView(last_clicked, last_view, null);
            TextView text = (TextView) linearLayout.getChildAt(0);
            text.setBackgroundResource(R.drawable.bg_hot_area);
            text.setTextColor(Color.parseColor("#f39800"));
        }
        // Worked out before gridView is replaced, so the same position in a different city's grid
        // counts as a new pick, not a repeat tap.
        boolean sameItem = last_clicked == position && gridView == clickedGridView;
        last_view = view;
        gridView = clickedGridView;

        // A tap on the selected item (same grid, same position) clears both the selection and
        // the postcode filter, and leaves the popup open.
        if (sameItem) {
            TextView text = view.findViewById(R.id.hot_area_text);
            text.setBackgroundResource(R.drawable.bg_hot_area);
            text.setTextColor(Color.parseColor("#f39800"));
            post_code = "";

            last_clicked = -1;

        } else {
            TextView text = view.findViewById(R.id.hot_area_text);
            text.setBackgroundResource(R.drawable.bg_hot_area_clicked);
            text.setTextColor(Color.parseColor("#ffffff"));

            // Example: picking position 3 in the Melbourne grid after nothing was picked
            // highlights that cell, sets the result text and postcode from mel[3], closes the
            // popup, and leaves last_clicked at 3.
            showAreaOnHotAreaText(syd_clicked,mel_clicked,bri_clicked);
            last_clicked = position;
        }

    }

    /**
     * The first index that is not -1 wins; when both the Sydney and Melbourne indices are -1, the
     * Brisbane array is read, so briClicked must then be a valid index.
     */
    public void showAreaOnHotAreaText(int sydClicked,int melClicked,int briClicked){
        //show the position of hot area which they selected
        if(sydClicked >-1){
            // The second comma-separated part becomes the postcode, so each entry here needs at
            // least one comma or the [1] lookup throws.
            tvSearchAreaResult.setText(syd[sydClicked].split(",")[0]);
            post_code = syd[sydClicked].split(",")[1];
        }else if(melClicked>-1){
            tvSearchAreaResult.setText(mel[melClicked].split(",")[0]);
            post_code = mel[melClicked].split(",")[1];
        }else {
            tvSearchAreaResult.setText(bri[briClicked].split(",")[0]);
            post_code = bri[briClicked].split(",")[1];
        }
        window.dismiss();
    }

    /**
     * get details from place
     * @param id place id from Google place lib
     */
    public void getGoogleSearch(String id) {
        // Builds a Places Details request for the given place id; the callbacks below run when the
        // HttpUtils request started by clicent completes.
        String url = "https://maps.googleapis.com/maps/api/place/details/json?placeid=" + id + "&language=us&key=YOUR_GOOGLE_API_KEY";
        HttpUtils httpUtils = new HttpUtils(url) {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(LeaseSearchActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("TAG", "onResponse: " + response);
                // Gson fills the bean from the JSON body; setGoogleSearch then copies its address
                // parts into the filter fields.
                googleSearchBean = new Gson().fromJson(response, GoogleSearchBean.class);
                setGoogleSearch();

            }

        };
        httpUtils.clicent();
    }

    public void setGoogleSearch() {
        // A response without a result leaves all address fields unchanged and keeps the popup
        // open.
        if (googleSearchBean.getResult() == null) {
            return;
        }
        address = googleSearchBean.getResult().getFormatted_address();
        for (int i = 0; i < googleSearchBean.getResult().getAddress_components().size(); i++) {
            // Only the first type of each component is tested, so a component whose matching type
            // is not listed first is skipped.
            String type = googleSearchBean.getResult().getAddress_components().get(i).getTypes().get(0);
            if (type.equals("street_number")) {
                // Street number, state and postcode take the short name; floor, street, suburb and
                // country take the long name.
                street_number = googleSearchBean.getResult().getAddress_components().get(i).getShort_name();
            }

            if (type.equals("floor")) {
                floor = googleSearchBean.getResult().getAddress_components().get(i).getLong_name();
            }
            if (type.equals("route")) {
                street = googleSearchBean.getResult().getAddress_components().get(i).getLong_name();
            }
            if (type.equals("locality")) {
                suburb = googleSearchBean.getResult().getAddress_components().get(i).getLong_name();
                // The suburb is also shown in the area result, replacing any hot-area name shown
                // before.
                tvSearchAreaResult.setText(suburb);
            }
            if (type.equals("administrative_area_level_1")) {
                state = googleSearchBean.getResult().getAddress_components().get(i).getShort_name();
            }
            if (type.equals("postal_code")) {
                post_code = googleSearchBean.getResult().getAddress_components().get(i).getShort_name();
            }
            if (type.equals("country")) {
                country = googleSearchBean.getResult().getAddress_components().get(i).getLong_name();
            }
        }

        // The lookup is started from the popup's search box, so the popup window exists by the
        // time this runs.
        window.dismiss();

    }
}
