/*
 * Collects search filters for market listings and returns them to the calling screen. The user
 * picks a category through SearchListActivity (request 4) and an address through the Places
 * autocomplete screen followed by AddressDetailsActivity (requests 1, then 100). The user also
 * enters two price bounds and sets two three-way toggles, whose choices live in source and
 * deliver_goods. onActivityResult copies returned values into the string fields, which start
 * empty, so an untouched filter is sent as an empty string. searchBtnClick, reached from the top
 * bar's right text or the button, orders the prices, packs every field into an Intent and finishes
 * with result code 10.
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

public class MarkeSearchActivity extends AppCompatActivity {

    @Bind(R.id.tb_release_life_market)
    TopBar tbReleaseLifeMarket;
    @Bind(R.id.iv_release_market_address)
    ImageView ivReleaseMarketAddress;
    @Bind(R.id.tv_release_market_address)
    TextView tvReleaseMarketAddress;
    @Bind(R.id.rl_release_market_address)
    RelativeLayout rlReleaseMarketAddress;
    /**
     * Lower price bound, sent under the key price.
     */
    @Bind(R.id.et_release_market_salary)
    EditText etReleaseMarketSalary;
    @Bind(R.id.tv_release_market_right)
    TextView tvReleaseMarketRight;
    @Bind(R.id.tv_release_market_left)
    TextView tvReleaseMarketLeft;
    @Bind(R.id.tv_release_market_deliver_goodsright)
    TextView tvReleaseMarketDeliverGoodsright;
    @Bind(R.id.tv_release_market_deliver_goodsleft)
    TextView tvReleaseMarketDeliverGoodsleft;
    @Bind(R.id.bt_release_life_market)
    Button btReleaseLifeMarket;
    @Bind(R.id.iv_release_market_product)
    ImageView ivReleaseMarketProduct;
    @Bind(R.id.tv_release_market_product)
    TextView tvReleaseMarketProduct;
    @Bind(R.id.rl_release_market_product)
    RelativeLayout rlReleaseMarketProduct;
    /**
     * Upper price bound, sent under price1. The swap logic moves the larger number here whenever
     * both fields parse as numbers.
     */
    @Bind(R.id.et_release_market_salary1)
    EditText etReleaseMarketSalary1;
    @Bind(R.id.tv_address_market)
    TextView tvAddressMarket;
    /**
     * The 不限 views for the source row and the delivery row. Selecting one clears that row's filter
     * string.
     */
    @Bind(R.id.tv_release_car_buxian)
    TextView tvReleaseCarBuxian;
    @Bind(R.id.tv_release_car_buxian1)
    TextView tvReleaseCarBuxian1;
    private String stringAddress = "";
    /**
     * Set by the first toggle row to 中介, 个人, or empty for 不限.
     */
    private String source = "";
    /**
     * Set by the second toggle row to 是, 否, or empty for 不限.
     */
    private String deliver_goods = "";
    /**
     * These address parts, through location, are copied from AddressDetailsActivity's reply
     * (request 100, result 20) and stay empty until that screen answers.
     */
    private String floor = "";
    private String street_number = "";
    private String street = "";
    private String suburb = "";
    private String state = "";
    private String post_code = "";
    private String country = "";
    private String location = "";
    /**
     * Shown in tvReleaseMarketAddress and sent under address.
     */
    private String address = "";
    /**
     * Holds the chosen category and is sent under the key product, not profession.
     */
    private String profession = "";
    /**
     * Last place returned by autocomplete. Only its name is logged and only its id is passed on.
     */
    private Place place;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede ButterKnife.bind, which searches the inflated layout for every id and
        // throws if one is missing.
        setContentView(R.layout.activity_mark_search);
        ButterKnife.bind(this);

        //标题栏
        tbReleaseLifeMarket.setTbCenterTv("条件搜索");
        // The back icon finishes without setResult, so the caller receives RESULT_CANCELED and no
        // filters.
        tbReleaseLifeMarket.setTbLeftIv(R.mipmap.fanhui, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Runs the same search as the bottom button.
        tbReleaseLifeMarket.setTbRightTv("搜索", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchBtnClick();

            }
        });
        // This row is not in @OnClick, so its click is wired here. It opens a picker fed with the
        // category array.
        rlReleaseMarketProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passed as the list extra. Whatever text comes back under strings with result
                // code 103 is stored as-is.
                String[] categories = new String[]{"不限", "家居用品", "家电/电脑", "手机及配件", "服装饰品", "美容护肤", "食品饮料", "游戏娱乐", "学习资料", "汽车及配件", "成人用品", "其他"};
                Intent intent = new Intent(MarkeSearchActivity.this, SearchListActivity.class);
                intent.putExtra("list", categories);
                // Request code 4 routes the reply to the category branch of onActivityResult.
                startActivityForResult(intent, 4);
            }
        });
        //最高价低于最低价时互换
        etReleaseMarketSalary1.setOnKeyListener(new View.OnKeyListener() {

            // Fires for every key event on the max field, but only swaps when Enter is released,
            // so digits typed meanwhile stay in their field. Returns false so the EditText still
            // handles the key. Soft keyboards may send no key events, so searchBtnClick repeats
            // the check.
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                String s1 = etReleaseMarketSalary1.getText().toString();
                String s2 = etReleaseMarketSalary.getText().toString();
                // Example: max "50" and min "120" give isLower("50","120") true, so on Enter the
                // max field becomes 120 and the min field 50. If either field is empty, nothing is
                // swapped.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER
                        && !(s1.equals("")) && !(s2.equals("")) && isLower(s1, s2)) {
                    etReleaseMarketSalary1.setText(s2);
                    etReleaseMarketSalary.setText(s1);
                }
                return false;
            }
        });
    }

    /**
     * One handler for eight views. The switch picks the case by the clicked view's id.
     */
    @OnClick({R.id.bt_release_life_market, R.id.rl_release_market_address, R.id.tv_release_market_right,
            R.id.tv_release_market_left, R.id.tv_release_market_deliver_goodsright, R.id.tv_release_market_deliver_goodsleft, R.id.tv_release_car_buxian, R.id.tv_release_car_buxian1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_release_life_market:
                searchBtnClick();

                break;
            // build throws when Play Services is missing or needs repair. The repairable case
            // shows the system's error dialog (request code 0), and the other case shows a toast
            // with the error text.
            case R.id.rl_release_market_address:
                try {
                    // 搜索范围偏向悉尼
                    Intent intent = new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_FULLSCREEN)
                            .setBoundsBias(new LatLngBounds(
                                    new LatLng(-33.88049, 151.184363),
                                    new LatLng(-33.858754, 151.229596)))
                            .build(this);
                    // The chosen place comes back in the PLACE_AUTOCOMPLETE_REQUEST_CODE branch of
                    // onActivityResult.
                    startActivityForResult(intent, PLACE_AUTOCOMPLETE_REQUEST_CODE);
                } catch (GooglePlayServicesRepairableException e) {
                    GoogleApiAvailability gApi = GoogleApiAvailability.getInstance();
                    gApi.getErrorDialog(this, e.getConnectionStatusCode(), 0).show();
                } catch (GooglePlayServicesNotAvailableException e) {
                    Toast.makeText(this, "Google Play Services is not available: " +
                            GoogleApiAvailability.getInstance().getErrorString(e.errorCode), Toast.LENGTH_SHORT).show();
                }
                break;
            // The first row holds three exclusive choices: right, left and 不限. Each case gives its
            // own view bg_app text and resets the other two to black, then sets source.
            // View.setBackground needs API 16, so the styling and this assignment sit inside the
            // JELLY_BEAN check, and below that level the right and left cases change nothing.
            case R.id.tv_release_market_right:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    tvReleaseMarketRight.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit));
                    tvReleaseMarketLeft.setBackground(getResources().getDrawable(R.drawable.bg_zhong));
                    tvReleaseMarketRight.setTextColor(getResources().getColor(R.color.bg_app));
                    tvReleaseMarketLeft.setTextColor(getResources().getColor(R.color.black));
                    tvReleaseCarBuxian.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_left_kong));
                    tvReleaseCarBuxian.setTextColor(getResources().getColor(R.color.black));
                    source = "中介";
                }
                break;
            case R.id.tv_release_market_left:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    tvReleaseMarketLeft.setBackground(getResources().getDrawable(R.drawable.bg_zhong_shi));
                    tvReleaseMarketRight.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_kong));
                    tvReleaseMarketRight.setTextColor(getResources().getColor(R.color.black));
                    tvReleaseMarketLeft.setTextColor(getResources().getColor(R.color.bg_app));
                    tvReleaseCarBuxian.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_left_kong));
                    tvReleaseCarBuxian.setTextColor(getResources().getColor(R.color.black));
                    source = "个人";
                }
                break;
            // Mirrors the first row for deliver_goods, using the delivery views and
            // tvReleaseCarBuxian1.
            case R.id.tv_release_market_deliver_goodsright:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    tvReleaseMarketDeliverGoodsright.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit));
                    tvReleaseMarketDeliverGoodsleft.setBackground(getResources().getDrawable(R.drawable.bg_zhong));
                    tvReleaseMarketDeliverGoodsright.setTextColor(getResources().getColor(R.color.bg_app));
                    tvReleaseMarketDeliverGoodsleft.setTextColor(getResources().getColor(R.color.black));
                    tvReleaseCarBuxian1.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_left_kong));
                    tvReleaseCarBuxian1.setTextColor(getResources().getColor(R.color.black));
                    deliver_goods = "是";
                }
                break;
            case R.id.tv_release_market_deliver_goodsleft:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    tvReleaseMarketDeliverGoodsleft.setBackground(getResources().getDrawable(R.drawable.bg_zhong_shi));
                    tvReleaseMarketDeliverGoodsright.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_kong));
                    tvReleaseMarketDeliverGoodsright.setTextColor(getResources().getColor(R.color.black));
                    tvReleaseMarketDeliverGoodsleft.setTextColor(getResources().getColor(R.color.bg_app));
                    tvReleaseCarBuxian1.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_left_kong));
                    tvReleaseCarBuxian1.setTextColor(getResources().getColor(R.color.black));
                    deliver_goods = "否";
                }
                break;
            // Unlike the right and left cases, the reset of source sits outside the version check,
            // so 不限 clears the filter on every API level even where the styling is skipped.
            case R.id.tv_release_car_buxian:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    tvReleaseCarBuxian.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_left));
                    tvReleaseMarketRight.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_kong));
                    tvReleaseMarketLeft.setBackground(getResources().getDrawable(R.drawable.bg_zhong));
                    tvReleaseMarketRight.setTextColor(getResources().getColor(R.color.black));
                    tvReleaseCarBuxian.setTextColor(getResources().getColor(R.color.bg_app));
                    tvReleaseMarketLeft.setTextColor(getResources().getColor(R.color.black));
                }
                source = "";
                break;
            // Same pattern for the delivery row: deliver_goods is cleared outside the version
            // check.
            case R.id.tv_release_car_buxian1:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    tvReleaseCarBuxian1.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_left));
                    tvReleaseMarketDeliverGoodsright.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_kong));
                    tvReleaseMarketDeliverGoodsleft.setBackground(getResources().getDrawable(R.drawable.bg_zhong));
                    tvReleaseMarketDeliverGoodsleft.setTextColor(getResources().getColor(R.color.black));
                    tvReleaseCarBuxian1.setTextColor(getResources().getColor(R.color.bg_app));
                    tvReleaseMarketDeliverGoodsright.setTextColor(getResources().getColor(R.color.black));
                }
                deliver_goods = "";
                break;
        }
    }

    /**
     * Kept distinct from 4 (category) and 100 (address details) so onActivityResult can tell the
     * replies apart.
     */
    int PLACE_AUTOCOMPLETE_REQUEST_CODE = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The three checks are separate ifs, but each tests a different request code, so at most
        // one runs per result.
        if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                place = PlaceAutocomplete.getPlace(this, data);
                Log.i("TAG", "Place: " + place.getName());
                // The place is not used as the address. Its id goes to AddressDetailsActivity as
                // keyword, and that screen's reply under request 100 fills the address fields.
                Intent intent = new Intent(this, AddressDetailsActivity.class);
                intent.putExtra("keyword", place.getId());
                startActivityForResult(intent, 100);
            } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
                Status status = PlaceAutocomplete.getStatus(this, data);
                Log.i("TAG", String.valueOf(status.getStatusMessage()));

            }
        }
        // Category reply: stores the text and shows it on the product row.
        if (resultCode == 103 && requestCode == 4) {
            profession = data.getStringExtra("strings");
            tvReleaseMarketProduct.setText(profession);
        }
        // Replaces every address part at once. getStringExtra returns null for any key the reply
        // lacks, so a missing part becomes null rather than staying empty.
        if (requestCode == 100 && resultCode == 20) {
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
     * Does the same swap as the key listener but without the Enter condition, so searchBtnClick
     * orders the prices even when no key event arrived.
     */
    private void changeHighValueAndLowValue() {

        String s1 = etReleaseMarketSalary1.getText().toString();
        String s2 = etReleaseMarketSalary.getText().toString();
        if (!(s1.equals("")) && !(s2.equals("")) && isLower(s1, s2)) {
            etReleaseMarketSalary1.setText(s2);
            etReleaseMarketSalary.setText(s1);
        }
    }

    /**
     * Returns true only when both strings parse and s1 is numerically smaller. Text such as "12a"
     * throws inside parseDouble and yields false, so no swap happens. parseDouble accepts
     * surrounding whitespace and forms like "1e2", and "NaN" compares false either way.
     */
    private boolean isLower(String s1, String s2) {
        try {
            return Double.parseDouble(s1) < Double.parseDouble(s2);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * The swap has to run before the fields are read so the extras carry ordered values. With min
     * 120 and max 50, price becomes "50" and price1 becomes "120".
     */
    private void searchBtnClick() {
        //最高价低于最低价时互换
        changeHighValueAndLowValue();
        Intent intent = new Intent(MarkeSearchActivity.this, MarketListActivity.class);
        String s1 = etReleaseMarketSalary1.getText().toString();
        if (s1 == null) s1 = "";
        String s2 = etReleaseMarketSalary.getText().toString();
        if (s2 == null) s2 = "";

        // price carries the lower bound (etReleaseMarketSalary) and price1 the upper
        // (etReleaseMarketSalary1).
        intent.putExtra("price", s2);
        intent.putExtra("price1", s1);
        intent.putExtra("source", source);
        intent.putExtra("deliver_goods", deliver_goods);
        intent.putExtra("address", address);
        intent.putExtra("floor", floor);
        intent.putExtra("product", profession);
        intent.putExtra("street_number", street_number);
        intent.putExtra("street", street);
        intent.putExtra("suburb", suburb);
        intent.putExtra("state", state);
        intent.putExtra("post_code", post_code);
        intent.putExtra("country", country);
        intent.putExtra("location", location);
        // Result code 10 is returned with every filter key, empty ones included, and finish then
        // closes the screen.
        setResult(10, intent);
        finish();
    }
}
