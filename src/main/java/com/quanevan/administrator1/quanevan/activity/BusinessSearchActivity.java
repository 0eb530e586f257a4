/*
 * Collects filters for a business listing search (poster type, profession, a salary range and an
 * address) and hands them back to the screen that opened it. Clicks all arrive in onViewClicked.
 * The profession and address are chosen in child activities, and onActivityResult copies their
 * replies into fields that stay until the search runs. Choosing an address takes two steps: Place
 * Autocomplete first, then AddressDetailsActivity with the chosen place's id. searchBtnClick can
 * be reached from the top bar or the bottom button; it puts the salary bounds in order, packs
 * every field into an Intent, returns it with result code 10 and closes the screen.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.view.TopBar;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * 招商信息--条件搜索
 *
 */
public class BusinessSearchActivity extends AppCompatActivity {
    private static final int IMAGE_PICKER = 1000;
    @Bind(R.id.tb_release_life_business)
    TopBar tbReleaseLifeBusiness;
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
    @Bind(R.id.tv_release_business_right)
    TextView tvReleaseBusinessRight;
    @Bind(R.id.tv_release_business_left)
    TextView tvReleaseBusinessLeft;
    @Bind(R.id.bt_release_life_business)
    Button btReleaseLifeBusiness;
    @Bind(R.id.et_release_business_salary1)
    EditText etReleaseBusinessSalary1;
    @Bind(R.id.tv_business_address)
    TextView tvBusinessAddress;

    /**
     * The value is "" when the filter is off, or "中介" or "个人". It is set only by the three toggles
     * in onViewClicked.
     */
    private String source = "";//区分个人和中介
    private String professions = "";//职业
    /**
     * These are read from the two edit texts only inside searchBtnClick, so they stay null before
     * a search.
     */
    private String price_top,price_bottom;//工资范围
    //地址
    private String floor = "";//楼层
    private String street_number = "";//门牌号
    private String street = "";//街道名称
    private String suburb = "";//玩某地区
    private String state = "";//州
    private String post_code = "";//邮编
    private String country = "";//国家
    private String location = "";//经纬度
    private String address = "";//整个地址
    /**
     * Request code for the autocomplete screen. Its value 1 differs from 4 (professions) and 100
     * (address details), so onActivityResult can tell the replies apart.
     */
    int PLACE_AUTOCOMPLETE_REQUEST_CODE = 1;
    @Bind(R.id.tv_release_car_buxian)
    TextView tvReleaseCarBuxian;
    /**
     * Holds the last place picked. Only its id is used, passed on as "keyword".
     */
    private Place place;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_search);
        // Binding has to come after setContentView, because the binder looks the views up in the
        // layout that call inflated, and a missing view throws.
        ButterKnife.bind(this);

        //显示数据
        tbReleaseLifeBusiness.setTbLeftIv(R.mipmap.fanhui, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tbReleaseLifeBusiness.setTbCenterTv("条件搜索");
        // The top bar's right text runs the same search as the bottom button.
        tbReleaseLifeBusiness.setTbRightTv("搜索", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchBtnClick();
            }
        });
        // Keeps the upper bound (etReleaseBusinessSalary1) no lower than the lower bound
        // (etReleaseBusinessSalary). For example, lower "5000" and upper "3000" become lower
        // "3000" and upper "5000" when Enter is released. Software keyboards usually send no key
        // events, so this often never fires, and searchBtnClick repeats the check.
        etReleaseBusinessSalary1.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent ev) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && ev.getAction() == KeyEvent.ACTION_UP
                        && !etReleaseBusinessSalary1.getText().toString().equals("") && !etReleaseBusinessSalary.getText().toString().equals("")) {
                    if(Double.parseDouble(etReleaseBusinessSalary1.getText().toString()) < Double.parseDouble(etReleaseBusinessSalary.getText().toString())){
                        String price_top1 = etReleaseBusinessSalary1.getText().toString();
                        String price_bottom1 = etReleaseBusinessSalary.getText().toString();
                        etReleaseBusinessSalary1.setText(price_bottom1);
                        etReleaseBusinessSalary.setText(price_top1);
                    }
                }
                // Returning false leaves the key event to the EditText's normal handling, so Enter
                // still acts as usual.
                return false;
            }

        });
    }

    /**
     * The ids here are the same six the binder attaches listeners to. Every click on those views
     * lands in this switch.
     */
    @OnClick({R.id.rl_release_business_address, R.id.rl_release_business_profession, R.id.tv_release_business_right, R.id.tv_release_business_left, R.id.bt_release_life_business, R.id.tv_release_car_buxian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_release_business_address://地址
                try {
                    // The bounds bias only steers suggestions toward that rectangle. Places
                    // outside it can still be chosen.
                    Intent intent = new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_FULLSCREEN)
                            .setBoundsBias(new LatLngBounds(new LatLng(-33.880490, 151.184363), new LatLng(-33.858754, 151.229596))).build(this);
                    startActivityForResult(intent, PLACE_AUTOCOMPLETE_REQUEST_CODE);
                } catch (GooglePlayServicesRepairableException e) {
                    // For a repairable Play services problem, the error dialog lets the user fix
                    // it. Request code 0 matches no branch in onActivityResult.
                    GoogleApiAvailability.getInstance().getErrorDialog(this, e.getConnectionStatusCode(), 0 /* requestCode */).show();
                } catch (GooglePlayServicesNotAvailableException e) {
                    Toast.makeText(this, "Google Play Services is not available: " + GoogleApiAvailability.getInstance().getErrorString(e.errorCode), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rl_release_business_profession://职业
                // Whatever SearchListActivity sends back under "strings" is stored, "不限" included.
                // No entry is treated as turning the filter off.
                String[] professionList = {"不限", "旅游", "财务/金融/保险", "零售服务/销售", "行政管理", "设计/传媒/文字", "客服人员", "房产中介",
                        "软件/编程", "工程建筑", "操作/技术/维修", "物流/运输", "医疗保健", "美容美发", "教育/辅导", "家政服务", "餐饮服务"};
                Intent intent1 = new Intent(BusinessSearchActivity.this, SearchListActivity.class);
                intent1.putExtra("list", professionList);
                // Request code 4 is matched in onActivityResult only under result code 103.
                startActivityForResult(intent1, 4);
                break;
            // The three toggles act as one single-choice group. A click styles its own view with
            // the bg_app text colour and resets the other two to black text and their empty
            // backgrounds.
            case R.id.tv_release_business_right://中介
                // setBackground(Drawable) only exists from API 16, which is why the restyling is
                // inside this check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    tvReleaseBusinessRight.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit));
                    tvReleaseBusinessLeft.setBackground(getResources().getDrawable(R.drawable.bg_zhong));
                    tvReleaseBusinessRight.setTextColor(getResources().getColor(R.color.bg_app));
                    tvReleaseBusinessLeft.setTextColor(getResources().getColor(R.color.black));
                    tvReleaseCarBuxian.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_left_kong));
                    tvReleaseCarBuxian.setTextColor(getResources().getColor(R.color.black));
                    source = "中介";
                }
                break;
            case R.id.tv_release_business_left://个人
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    tvReleaseBusinessLeft.setBackground(getResources().getDrawable(R.drawable.bg_zhong_shi));
                    tvReleaseBusinessRight.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_kong));
                    tvReleaseBusinessRight.setTextColor(getResources().getColor(R.color.black));
                    tvReleaseBusinessLeft.setTextColor(getResources().getColor(R.color.bg_app));
                    tvReleaseCarBuxian.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_left_kong));
                    tvReleaseCarBuxian.setTextColor(getResources().getColor(R.color.black));
                    source = "个人";
                }
                break;
            case R.id.bt_release_life_business://搜索
                searchBtnClick();
                break;
            case R.id.tv_release_car_buxian:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    tvReleaseCarBuxian.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_left));
                    tvReleaseBusinessRight.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_kong));
                    tvReleaseBusinessLeft.setBackground(getResources().getDrawable(R.drawable.bg_zhong));
                    tvReleaseBusinessRight.setTextColor(getResources().getColor(R.color.black));
                    tvReleaseCarBuxian.setTextColor(getResources().getColor(R.color.bg_app));
                    tvReleaseBusinessLeft.setTextColor(getResources().getColor(R.color.black));
                }
                // This assignment is outside the version check, so choosing this toggle clears the
                // source filter on every API level.
                source = "";
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The autocomplete reply is handled here first and then also reaches the switch below.
        // RESULT_OK (-1) matches neither 103 nor 20, so it goes no further.
        if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                place = PlaceAutocomplete.getPlace(this, data);
                Log.i("TAG", "Place: " + place.getName());
                // The place id goes to AddressDetailsActivity, which is expected to reply with
                // result code 20 to request 100 with the address broken into parts.
                Intent intent1 = new Intent(this, AddressDetailsActivity.class);
                intent1.putExtra("keyword", place.getId());
                startActivityForResult(intent1, 100);
            } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
                Status status = PlaceAutocomplete.getStatus(this, data);
                Log.i("TAG", String.valueOf(status.getStatusMessage()));
            }

        }
        // Child screens are told apart by their own result codes combined with the request code. A
        // known result code with any other request code is ignored.
        switch (resultCode) {
            case 103:
                switch (requestCode) {
                    case 4:
                        professions = data.getStringExtra("strings");
                        tvReleaseBusinessProfession.setText(professions);
                        break;
                }
                break;
            case 20://地址
                if (requestCode == 100) {
                    // Each part is replaced by the reply. An extra the reply lacks becomes null
                    // here, and searchBtnClick passes it on as null.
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
                break;
        }

    }

    /**
     * Swaps the two edit texts when the upper bound is below the lower one. For example, lower
     * "8000" and upper "2000" become lower "2000" and upper "8000". If either box is empty or the
     * two are equal, nothing changes. Text that isn't a number makes parseDouble throw
     * NumberFormatException.
     */
    private void changeHighValueAndLowValue(){
        if (!etReleaseBusinessSalary1.getText().toString().equals("") && !etReleaseBusinessSalary.getText().toString().equals("")) {
            if(Double.parseDouble(etReleaseBusinessSalary1.getText().toString()) < Double.parseDouble(etReleaseBusinessSalary.getText().toString())){
                String price_top1 = etReleaseBusinessSalary1.getText().toString();
                String price_bottom1 = etReleaseBusinessSalary.getText().toString();
                etReleaseBusinessSalary1.setText(price_bottom1);
                etReleaseBusinessSalary.setText(price_top1);
            }
        }
    }

    private void searchBtnClick(){
        // The swap runs first so that the boxes on screen and the values sent agree.
        changeHighValueAndLowValue();
        Intent intent = new Intent(BusinessSearchActivity.this, BusinessListActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("profession", professions);
        intent.putExtra("address", address);
        // The values are read after the swap, so upper "2000" and lower "8000" come out here as
        // price_top "8000" and price_bottom "2000".
        price_top = etReleaseBusinessSalary1.getText().toString();
        if (price_top == null) {
            price_top = "";
        }
        price_bottom = etReleaseBusinessSalary.getText().toString();
        if (price_bottom == null) {
            price_bottom = "";
        }
        // This applies the same ordering rule to the strings actually sent. When both are numbers,
        // the result always has price_top at least equal to price_bottom.
        if(!price_bottom.equals("") && !price_top.equals("")){
            if(Double.parseDouble(price_top) < Double.parseDouble(price_bottom)){
                String price_top1 = price_top;
                String price_bottom1 = price_bottom;
                price_top = price_bottom1;
                price_bottom = price_top1;
            }
        }
        intent.putExtra("price_top", price_top);
        intent.putExtra("price_bottom", price_bottom);
        intent.putExtra("floor", floor);
        intent.putExtra("street_number", street_number);
        intent.putExtra("street", street);
        intent.putExtra("suburb", suburb);
        intent.putExtra("state", state);
        intent.putExtra("post_code", post_code);
        intent.putExtra("country", country);
        intent.putExtra("location", location);
        // Result code 10 is how the caller recognises a finished search. finish then closes the
        // screen, so each opening yields at most one search.
        setResult(10, intent);
        finish();
    }
}
