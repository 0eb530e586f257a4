/*
 * Builds and returns the search conditions for recruitment listings: area, profession, work type,
 * source and a salary range. The area comes either from a popup of three hot-area grids built from
 * the Contants arrays, or from Google Place Autocomplete followed by a Place Details request whose
 * address components fill the same address fields. Profession and work type are chosen in
 * SearchListActivity through startActivityForResult and read back in onActivityResult.
 * searchBtnClick orders the two salary bounds, puts every condition into an Intent, sets result
 * code 10 and finishes.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.adapter.TextViewHuiAdapter;
import com.quanevan.administrator1.quanevan.bean.GoogleSearchBean;
import com.quanevan.administrator1.quanevan.utils.Contants;
import com.quanevan.administrator1.quanevan.utils.HttpUtils;
import com.quanevan.administrator1.quanevan.view.TopBar;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 招聘搜索
 *
 */
public class RecuitSwichActivity extends AppCompatActivity {


    /**
     * These view fields are filled by the generated ViewBinder during ButterKnife.bind, so they
     * are null until onCreate has run past that call.
     */
    @Bind(R.id.tb_release_life_recruit)
    TopBar tbReleaseLifeRecruit;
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
    @Bind(R.id.et_release_recruit_salary)
    EditText etReleaseRecruitSalary;

    @Bind(R.id.tv_release_recruit_right)
    TextView tvReleaseRecruitRight;
    @Bind(R.id.tv_release_recruit_left)
    TextView tvReleaseRecruitLeft;
    @Bind(R.id.bt_release_life_recruit)
    Button btReleaseLifeRecruit;
    @Bind(R.id.et_release_recruit_salary1)
    EditText etReleaseRecruitSalary1;
    @Bind(R.id.tv_dizhi)
    TextView tvDizhi;
    @Bind(R.id.tv_release_car_buxian)
    TextView tvReleaseCarBuxian;

    /**
     * Each condition string starts empty, which is what gets sent when the user never sets it;
     * onActivityResult can replace an address part with null when the matching extra is missing.
     */
    private String stringAddress = "";//具体地址
    private String keywords = "";
    private String source = "";//个人中介
    private String profession = "";//职业
    private String typeWork = "";
    /**
     * Profession text returned from the picker, sent under the "profession" key.
     */
    private String professions = "";

    /**
     * These address parts are written from three places: the hot-area grids (suburb and
     * post_code), the Place Details response, and the request-100 result. The last writer wins.
     */
    private String floor = "";
    private String street_number = "";
    private String street = "";
    private String suburb = "";
    private String state = "";
    private String post_code = "";
    private String country = "";
    private String location = "";
    private String address = "";
    private String recruitExperience1 = "";

    //热点地区定义
    private PopupWindow window;
    private TextViewHuiAdapter adapter1;
    /**
     * Guards creation of the PopupWindow so that only the first showHotArea call constructs it;
     * later calls reuse the same window.
     */
    private boolean isFirstTime = true;
    /**
     * Position of the highlighted hot-area cell, or -1 when none is highlighted. It works together
     * with last_view and gridView, which name the cell and grid to reset on the next tap.
     */
    private int last_clicked = -1;
    private View last_view;
    private GridView gridView;
    private TextViewHuiAdapter adapterAddress;
    private TextViewHuiAdapter adapterType;

    /**
     * Latest parsed Place Details response; setGoogleSearch reads it right after it is assigned.
     */
    private GoogleSearchBean googleSearchBean;

    private GridView gridViewSyd;
    private GridView gridViewMel;
    private GridView gridViewBri;
    /**
     * One map per array entry, keyed "hot_area_text", as SimpleAdapter expects; built once in
     * initData.
     */
    private List<Map<String, Object>> data_list_syd;
    private List<Map<String, Object>> data_list_mel;
    private List<Map<String, Object>> data_list_bri;
    private SimpleAdapter adapter_syd;
    private SimpleAdapter adapter_mel;
    private SimpleAdapter adapter_bri;
    /**
     * Each entry is split on commas: part 0 is shown in the grid and stored as suburb, and part 1
     * becomes post_code.
     */
    private String[] syd = Contants.sydList;
    private String[] mel = Contants.melList;
    private String[] bri = Contants.briList;
    /**
     * Place returned by autocomplete; only its ID is used, to request the details.
     */
    private Place place;

    /**
     * Sets up the screen in a required order: content view, view binding, top bar actions, salary
     * key handling, then the hot-area data.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recruit_search);
        // Binding must follow setContentView because the binder looks up views in the inflated
        // layout.
        ButterKnife.bind(this);
        tbReleaseLifeRecruit.setTbCenterTv("条件搜索");
        tbReleaseLifeRecruit.setTbLeftIv(R.mipmap.fanhui, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The top bar's right text runs the same search-and-return path as the bottom button.
        tbReleaseLifeRecruit.setTbRightTv("搜索", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchBtnClick();
            }
        });

        // Keeps the lower bound in etReleaseRecruitSalary and the upper bound in
        // etReleaseRecruitSalary1 when Enter is released in the upper field.
        etReleaseRecruitSalary1.setOnKeyListener(new View.OnKeyListener() {


            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on the key-up of Enter when both fields hold text. parseDouble throws
                // NumberFormatException on text that is not a number. For example, lower "5000"
                // and upper "3000" become lower "3000" and upper "5000".
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP
                        && !etReleaseRecruitSalary1.getText().toString().equals("") && !etReleaseRecruitSalary.getText().toString().equals("")) {
                    if (Double.parseDouble(etReleaseRecruitSalary1.getText().toString()) < Double.parseDouble(etReleaseRecruitSalary.getText().toString())) {
                        String s = etReleaseRecruitSalary1.getText().toString();
                        String s2 = etReleaseRecruitSalary.getText().toString();
                        etReleaseRecruitSalary1.setText(s2);
                        etReleaseRecruitSalary.setText(s);
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText still handles
                // Enter itself.
                return false;
            }
        });
        // The hot-area lists are built once here so every showHotArea call can reuse them.
        initData();
    }

    private void initData() {
        data_list_syd = new ArrayList<Map<String, Object>>();
        data_list_mel = new ArrayList<Map<String, Object>>();
        data_list_bri = new ArrayList<Map<String, Object>>();
        // Each list ends up with one map per entry of its array, in array order.
        data_list_syd = getData(syd);
        data_list_mel = getData(mel);
        data_list_bri = getData(bri);
    }


    /**
     * A single handler for every bound click, chosen by view ID. The three source views act as an
     * exclusive group: the tapped one gets the filled background and bg_app text colour, the
     * others are reset, and source becomes "中介", "个人" or "".
     */
    @OnClick({R.id.rl_release_recruit_address, R.id.rl_release_recruit_profession, R.id.rl_release_recruit_type_work, R.id.tv_release_recruit_right, R.id.tv_release_recruit_left, R.id.bt_release_life_recruit, R.id.tv_release_car_buxian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_release_recruit_address:
                //地址
                showHotArea();
                break;
            case R.id.rl_release_recruit_profession:
                //职业
                String[] professionsList = {"不限", "旅游", "财务/金融/保险", "零售服务/销售", "行政管理", "设计/传媒/文字", "客服人员", "房产中介", "软件/编程", "工程建筑", "操作/技术/维修", "物流/运输", "医疗保健", "美容美发", "教育/辅导", "家政服务", "餐饮服务"};
                // Request codes 4 and 5 tell onActivityResult which picker is answering; both
                // pickers return under result code 103.
                Intent intent = new Intent(this, SearchListActivity.class);
                intent.putExtra("list", professionsList);
                startActivityForResult(intent, 4);
                break;
            case R.id.rl_release_recruit_type_work:
                //工作类型
                String[] typeWorkList = {"不限", "全职", "兼职", "临时"};
                Intent intentType = new Intent(this, SearchListActivity.class);
                intentType.putExtra("list", typeWorkList);
                startActivityForResult(intentType, 5);
                break;
            case R.id.tv_release_recruit_right:
                //中介
                if (Build.VERSION.SDK_INT >= 16) {
                    tvReleaseRecruitRight.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit));
                    tvReleaseRecruitLeft.setBackground(getResources().getDrawable(R.drawable.bg_zhong));
                    tvReleaseRecruitRight.setTextColor(getResources().getColor(R.color.bg_app));
                    tvReleaseRecruitLeft.setTextColor(getResources().getColor(R.color.black));
                    tvReleaseCarBuxian.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_left_kong));
                    tvReleaseCarBuxian.setTextColor(getResources().getColor(R.color.black));
                    source = "中介";
                }
                break;
            case R.id.tv_release_car_buxian:
                if (Build.VERSION.SDK_INT >= 16) {
                    tvReleaseCarBuxian.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_left));
                    tvReleaseRecruitRight.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_kong));
                    tvReleaseRecruitLeft.setBackground(getResources().getDrawable(R.drawable.bg_zhong));
                    tvReleaseRecruitRight.setTextColor(getResources().getColor(R.color.black));
                    tvReleaseCarBuxian.setTextColor(getResources().getColor(R.color.bg_app));
                    tvReleaseRecruitLeft.setTextColor(getResources().getColor(R.color.black));
                }
                source = "";
                break;
            case R.id.tv_release_recruit_left:
                //个人
                if (Build.VERSION.SDK_INT >= 16) {
                    tvReleaseRecruitLeft.setBackground(getResources().getDrawable(R.drawable.bg_zhong_shi));
                    tvReleaseRecruitRight.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_kong));
                    tvReleaseRecruitRight.setTextColor(getResources().getColor(R.color.black));
                    tvReleaseRecruitLeft.setTextColor(getResources().getColor(R.color.bg_app));
                    tvReleaseCarBuxian.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_left_kong));
                    tvReleaseCarBuxian.setTextColor(getResources().getColor(R.color.black));
                    source = "个人";
                }
                break;
            case R.id.bt_release_life_recruit:
                searchBtnClick();
                break;
        }
    }


    /**
     * Autocomplete uses request code 1, kept apart from 4, 5 and 100 so the result branches do not
     * overlap.
     */
    int PLACE_AUTOCOMPLETE_REQUEST_CODE = 1;

    /**
     * 返回结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The three checks are independent rather than else-linked; each pairs its own request
        // code with its own result code.
        if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // The place ID starts an asynchronous details lookup, so the address fields change
                // only later, in setGoogleSearch.
                place = PlaceAutocomplete.getPlace(this, data);
                getGoogleSearch(place.getId());
            } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
                // An autocomplete error is only logged; the address fields keep their earlier
                // values.
                Log.i("TAG", String.valueOf(PlaceAutocomplete.getStatus(this, data).getStatusMessage()));
            }
        }
        // Result code 103 carries the chosen item under "strings"; the request code decides
        // whether it becomes the profession or the work type.
        if (resultCode == 103) {
            if (requestCode == 4) {
                professions = data.getStringExtra("strings");
                tvReleaseRecruitProfession.setText(professions);
            }
            if (requestCode == 5) {
                typeWork = data.getStringExtra("strings");
                tvReleaseRecruitTypeWork.setText(typeWork);
            }
        }
        // Copies every address part from the returned extras. Since getStringExtra returns null
        // for a missing key, any absent part becomes null here.
        if (requestCode == 100 && resultCode == 20) {
            //地址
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

    /**
     * changeHighValueAndLowValue runs first, so the values read below are already ordered. For
     * example, fields of 5000 and 3000 are sent as "price" "3000" and "price1" "5000". An empty
     * bound is sent as "".
     */
    private void searchBtnClick() {
        changeHighValueAndLowValue();
        Intent intents = new Intent(this, RecruitListActivity.class);
        String price1 = etReleaseRecruitSalary.getText().toString();
        if (price1 == null) {
            price1 = "";
        }
        String price2 = etReleaseRecruitSalary1.getText().toString();
        if (price2 == null) {
            price2 = "";
        }

        // The comparison runs only when both bounds are present, which keeps parseDouble away from
        // empty text.
        if (!price1.equals("") && !price2.equals("")) {
            if (Double.parseDouble(price2) < Double.parseDouble(price1)) {
                price2 = price1;
            }
        }
        intents.putExtra("experience", recruitExperience1);
        intents.putExtra("price", price1);
        intents.putExtra("price1", price2);
        intents.putExtra("source", source);//个人中介
        intents.putExtra("profession", professions);//职业
        //具体地址
        intents.putExtra("address", address);
        intents.putExtra("floor", floor);
        intents.putExtra("street_number", street_number);
        intents.putExtra("street", street);
        intents.putExtra("suburb", suburb);
        intents.putExtra("state", state);
        intents.putExtra("post_code", post_code);
        intents.putExtra("country", country);
        intents.putExtra("location", location);
        // setResult comes before finish so the data reaches the activity that started this one,
        // under result code 10.
        setResult(10, intents);
        finish();
    }

    /**
     * 最高值小于最低值时，交换两者
     */
    private void changeHighValueAndLowValue() {
        // Performs the same check and swap as the Enter key listener, so the bounds are also
        // ordered when the user searches without pressing Enter.
        if (!etReleaseRecruitSalary1.getText().toString().equals("") && !etReleaseRecruitSalary.getText().toString().equals("")) {
            if (Double.parseDouble(etReleaseRecruitSalary1.getText().toString()) < Double.parseDouble(etReleaseRecruitSalary.getText().toString())) {
                String s = etReleaseRecruitSalary1.getText().toString();
                String s2 = etReleaseRecruitSalary.getText().toString();
                etReleaseRecruitSalary1.setText(s2);
                etReleaseRecruitSalary.setText(s);
            }
        }
    }

    /**
     * Shows the hot-area popup. It inflates the layout, sizes the popup to the full display, fills
     * the three grids, wires their taps and the autocomplete entry, then dims the activity until
     * the popup is dismissed.
     */
    private void showHotArea() {
        LayoutInflater inflator = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflator.inflate(R.layout.hot_area_places, null);
        // Resources.getSystem() supplies the whole display's pixel size, so the popup covers the
        // full screen.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        int windowWidth = dm.widthPixels;
        int windowHeight = dm.heightPixels;

        if (isFirstTime) {
            isFirstTime = false;
            window = new PopupWindow(view, windowWidth, windowHeight);
        }

        ImageView iv_close_hot_areas = (ImageView) view
                .findViewById(R.id.iv_close_hot_areas);
        gridViewSyd = (GridView) view.findViewById(R.id.gv_syd_areas);
        gridViewMel = (GridView) view.findViewById(R.id.gv_mel_areas);
        gridViewBri = (GridView) view.findViewById(R.id.gv_bri_areas);

        // Tapping the search text opens full-screen Place Autocomplete, biased toward the
        // rectangle between the two given corners; its result comes back under
        // PLACE_AUTOCOMPLETE_REQUEST_CODE.
        TextView et_search = view.findViewById(R.id.et_search);
        et_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent =
                            new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_FULLSCREEN)
                                    .setBoundsBias(new LatLngBounds(
                                            new LatLng(-33.88049, 151.184363),
                                            new LatLng(-33.858754, 151.229596)))
                                    .build(RecuitSwichActivity.this);
                    startActivityForResult(intent, PLACE_AUTOCOMPLETE_REQUEST_CODE);
                } catch (GooglePlayServicesRepairableException e) {
                    GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
                    googleApiAvailability.getErrorDialog(RecuitSwichActivity.this, e.getConnectionStatusCode(),
                            0 /* requestCode */).show();
                } catch (GooglePlayServicesNotAvailableException e) {
                    String message = "Google Play Services is not available: " +
                            GoogleApiAvailability.getInstance().getErrorString(e.errorCode);

                    Toast.makeText(RecuitSwichActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Maps the "hot_area_text" key in each map to the hot_area_text TextView in each cell.
        String[] from = {"hot_area_text"};
        int[] to = {R.id.hot_area_text};
        adapter_syd = new SimpleAdapter(this, data_list_syd,
                R.layout.hot_areas, from, to);
        gridViewSyd.setAdapter(adapter_syd);
        adapter_mel = new SimpleAdapter(this, data_list_mel,
                R.layout.hot_areas, from, to);
        gridViewMel.setAdapter(adapter_mel);
        adapter_bri = new SimpleAdapter(this, data_list_bri,
                R.layout.hot_areas, from, to);
        gridViewBri.setAdapter(adapter_bri);

        // Each grid puts its position in its own slot and -1 in the other two, so
        // showAreaOnHotAreaText knows which array to read.
        gridViewSyd.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                changeArea(position, view, position, -1, -1, gridViewSyd);
            }
        });
        gridViewMel.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                changeArea(position, view, -1, position, -1, gridViewMel);
            }
        });
        gridViewBri.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                changeArea(position, view, -1, -1, position, gridViewBri);
            }
        });

        // Consuming ACTION_MOVE stops the grid from scrolling. Down and up events pass through, so
        // taps still reach onItemClick.
        gridViewSyd.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_MOVE == event.getAction()) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        gridViewMel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_MOVE == event.getAction()) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        gridViewBri.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_MOVE == event.getAction()) {
                    return true;
                } else {
                    return false;
                }
            }
        });

        iv_close_hot_areas.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        // A transparent drawable is set along with no focus and no outside touches, so the popup
        // closes only through the close icon or a cell selection.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.setFocusable(false);
        window.setOutsideTouchable(false);
        // Centred over the root layout ll_recruit_search; the dim below is undone by the dismiss
        // listener.
        window.showAtLocation((View) findViewById(R.id.ll_recruit_search), Gravity.CENTER, 0, 0);
        backgroundAlpha(0.4f);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Changes the alpha of the activity's own window. It is set to 0.4 while the popup shows and
     * back to 1 on dismiss.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Keeps only the text before the first comma. For example, an entry "X,2000" yields a map
     * holding "X". An entry without a comma is kept whole.
     */
    public List<Map<String, Object>> getData(String[] strArray) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < strArray.length; i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("hot_area_text", strArray[i].split(",")[0]);
            list.add(map);
        }
        return list;
    }

    /**
     * Handles a tap on a hot-area cell. It first resets the previously highlighted cell by
     * rebinding last_view through the previous grid's adapter, then either toggles the tapped cell
     * off or highlights it and applies its area.
     */
    public void changeArea(int position, View v, int sydPosition, int melPosition, int brisPosition, GridView gv) {
        if (last_clicked > -1) {
            LinearLayout ll = (LinearLayout) gridView.getAdapter().getView(
                    last_clicked, last_view, null);
            TextView tv = (TextView) ll.getChildAt(0);
            tv.setBackgroundResource(R.drawable.bg_hot_area);
            tv.setTextColor(Color.parseColor("#f39800"));
        }
        // The previous grid is remembered before the fields are overwritten, because the
        // repeat-tap test compares it with gv.
        GridView lastGrid = this.gridView;
        this.last_view = v;
        this.gridView = gv;
        // A repeat tap on the selected position of the same grid deselects it and clears post_code. Suburb and the
        // shown address text stay as they were.
        if (last_clicked == position && lastGrid != null && lastGrid.getId() == gv.getId()) {
            TextView tv = v.findViewById(R.id.hot_area_text);
            tv.setBackgroundResource(R.drawable.bg_hot_area);
            tv.setTextColor(Color.parseColor("#f39800"));
            post_code = "";
            last_clicked = -1;
        } else {
            TextView tv = v.findViewById(R.id.hot_area_text);
            tv.setBackgroundResource(R.drawable.bg_hot_area_clicked);
            tv.setTextColor(Color.parseColor("#ffffff"));
            showAreaOnHotAreaText(sydPosition, melPosition, brisPosition);
            last_clicked = position;
        }
    }

    /**
     * Exactly one position is above -1 when the grid listeners call this, so the final else serves
     * the third grid. Dismissing the popup also triggers its listener, which restores the window
     * alpha.
     */
    public void showAreaOnHotAreaText(int sydPosition, int melPosition, int brisPosition) {
        if (sydPosition > -1) {
            // The same entry is split three times: part 0 for the label and suburb, part 1 for
            // post_code. An entry without a comma makes index 1 throw.
            tvReleaseRecruitAddress.setText(syd[sydPosition].split(",")[0]);
            suburb = syd[sydPosition].split(",")[0];
            post_code = syd[sydPosition].split(",")[1];
        } else if (melPosition > -1) {
            tvReleaseRecruitAddress.setText(mel[melPosition].split(",")[0]);
            suburb = mel[melPosition].split(",")[0];
            post_code = mel[melPosition].split(",")[1];
        } else {
            tvReleaseRecruitAddress.setText(bri[brisPosition].split(",")[0]);
            suburb = bri[brisPosition].split(",")[0];
            post_code = bri[brisPosition].split(",")[1];
        }
        window.dismiss();
    }

    /**
     * Requests Place Details for the given place ID. The anonymous HttpUtils subclass supplies the
     * callbacks: a failure shows a toast, and a response is parsed with Gson and applied only when
     * it holds a result.
     */
    public void getGoogleSearch(String id) {
        String url = "https://maps.googleapis.com/maps/api/place/details/json?placeid=" + id + "&language=us&key=YOUR_API_KEY";
        new HttpUtils(url) {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(RecuitSwichActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("TAG", "onResponse: " + response);
                // A response without a "result" object leaves every address field unchanged.
                googleSearchBean = new Gson().fromJson(response, GoogleSearchBean.class);
                if (googleSearchBean != null && googleSearchBean.getResult() != null) {
                    setGoogleSearch();
                }
            }
        }.clicent();
    }


    /**
     * Walks the address components and reads only the first type of each. A matching type fills
     * its field from the short or long name, and non-matching components are ignored. Fields with
     * no matching component keep their earlier values.
     */
    public void setGoogleSearch() {
        //得到地址
        address = googleSearchBean.getResult().getFormatted_address();
        //具体地址
        for (int i = 0; i < googleSearchBean.getResult().getAddress_components().size(); i++) {
            String type = googleSearchBean.getResult().getAddress_components().get(i).getTypes().get(0);
            if (type.equals("street_number")) {
                street_number = googleSearchBean.getResult().getAddress_components().get(i).getShort_name();
            }
            if (type.equals("floor")) {
                floor = googleSearchBean.getResult().getAddress_components().get(i).getLong_name();
            }
            if (type.equals("route")) {
                street = googleSearchBean.getResult().getAddress_components().get(i).getLong_name();
            }
            // For example, a component whose types begin with "locality" sets suburb from its long
            // name and also shows it as the chosen area.
            if (type.equals("locality")) {
                suburb = googleSearchBean.getResult().getAddress_components().get(i).getLong_name();
                tvReleaseRecruitAddress.setText(suburb);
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
        // Closes the hot-area popup from which autocomplete was opened; its dismiss listener
        // restores the window alpha.
        window.dismiss();

    }
}
