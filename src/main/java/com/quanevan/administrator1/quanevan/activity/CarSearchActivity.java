/*
 * Collects used-car search criteria on one screen and returns them to the calling screen as an
 * Intent result. The make, body-type and two year rows open SearchListActivity with a string list
 * and read the pick back in onActivityResult. The address row goes through the Places autocomplete
 * screen and then AddressDetailsActivity, whose fields are stored in private strings. Two
 * three-way toggle groups set source and gear_box, and the typed price and kilometre ranges are
 * kept low-to-high. searchBtnClick, reached from the top bar or the bottom button, orders the
 * ranges, packs every criterion into extras, sets result code 9 and finishes.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.app.Dialog;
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
 * The annotated view fields are filled by ButterKnife.bind in onCreate, so they are null before
 * that call.
 */
public class CarSearchActivity extends AppCompatActivity {

    @Bind(R.id.tb_release_life_car)
    TopBar tbReleaseLifeCar;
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
    @Bind(R.id.tv_release_car_year_time2)
    TextView tvReleaseCarYearTime2;
    @Bind(R.id.rl_release_car_year_time)
    RelativeLayout rlReleaseCarYearTime;
    @Bind(R.id.rl_release_car_year_time2)
    RelativeLayout rlReleaseCarYearTime2;
    @Bind(R.id.et_release_car_salary)
    EditText etReleaseCarSalary;
    @Bind(R.id.tv_release_car_right)
    TextView tvReleaseCarRight;
    @Bind(R.id.tv_release_car_left)
    TextView tvReleaseCarLeft;
    @Bind(R.id.et_release_car_salary1)
    EditText etReleaseCarSalary1;
    @Bind(R.id.tv_release_car_gear_box_right)
    TextView tvReleaseCarGearBoxRight;
    @Bind(R.id.tv_release_car_gear_box_left)
    TextView tvReleaseCarGearBoxLeft;
    @Bind(R.id.et_release_car_kilometre)
    EditText etReleaseCarKilometre;
    @Bind(R.id.bt_release_life_car)
    Button btReleaseLifeCar;
    @Bind(R.id.tv_car_address)
    TextView tvCarAddress;

    @Bind(R.id.tv_release_car_buxian)
    TextView tvReleaseCarBuxian;
    @Bind(R.id.tv_release_car_buxian1)
    TextView tvReleaseCarBuxian1;
    @Bind(R.id.et_release_car_kilometre1)
    EditText etReleaseCarKilometre1;

    /**
     * Criteria state. An empty string means no criterion was chosen, and every one of these
     * strings is sent as an extra by searchBtnClick.
     */
    private String source = "";
    private String gear_box = "";
    private String brand = "";
    private String vehicle = "";
    private String year = "";
    private String yearTwo = "";
    private String stringAddress = "";
    /**
     * Holds the last autocomplete result; only its id is passed on, to AddressDetailsActivity.
     */
    private Place place;
    /**
     * These address parts stay empty unless AddressDetailsActivity returns result code 20.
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
     * Shown in tvReleaseCarAddress once AddressDetailsActivity returns it.
     */
    private String address = "";


    /**
     * kilometre, price and kilometre1 are assigned only inside searchBtnClick, just before they
     * are sent.
     */
    private String kilometre = "";
    private String price = "";
    private String kilometre1 = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because bind looks every view up by
        // id in it.
        setContentView(R.layout.activty_car_search);
        ButterKnife.bind(this);
        // The back icon finishes without calling setResult, so the caller gets RESULT_CANCELED and
        // no criteria.
        tbReleaseLifeCar.setTbLeftIv(R.mipmap.fanhui, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tbReleaseLifeCar.setTbCenterTv("条件搜索");


        // The top-bar text runs the same search as the bottom button.
        tbReleaseLifeCar.setTbRightTv("搜索", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchBtnClick();
            }
        });

        // Swap the price bounds when the upper one is below the lower one
        etReleaseCarSalary1.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // This acts only on the Enter key, once the value has been typed; other input is
                // checked at search time. Both fields must hold parseable numbers, or
                // parseDouble throws.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN
                        && !etReleaseCarSalary1.getText().toString().equals("") && !etReleaseCarSalary.getText().toString().equals("")) {
                    // Worked case: lower 5000 and upper 3000 make the upper field 5000 and the
                    // lower field 3000. Text that is not a number makes parseDouble throw
                    // NumberFormatException.
                    if (Double.parseDouble(etReleaseCarSalary1.getText().toString()) < Double.parseDouble(etReleaseCarSalary.getText().toString())) {
                        String highValue = etReleaseCarSalary1.getText().toString();
                        String lowValue = etReleaseCarSalary.getText().toString();
                        etReleaseCarSalary1.setText(lowValue);
                        etReleaseCarSalary.setText(highValue);
                    }

                }
                // Returning false leaves the key event unconsumed, so the EditText still gets its
                // normal Enter handling.
                return false;
            }
        });

        // Swap the kilometre bounds when the upper one is below the lower one
        etReleaseCarKilometre1.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Same rule as the price pair: it acts only on Enter key-down with both fields
                // filled. For example, a lower of 90000 and an upper of 20000 become 20000 and
                // 90000.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN
                        && !etReleaseCarKilometre1.getText().toString().equals("") && !etReleaseCarKilometre.getText().toString().equals("")) {
                    if (Double.parseDouble(etReleaseCarKilometre1.getText().toString()) < Double.parseDouble(etReleaseCarKilometre.getText().toString())) {
                        String highValue = etReleaseCarKilometre1.getText().toString();
                        String lowValue = etReleaseCarKilometre.getText().toString();
                        etReleaseCarKilometre1.setText(lowValue);
                        etReleaseCarKilometre.setText(highValue);
                    }

                }

                return false;
            }
        });
    }

    /**
     * Handles all twelve clickable ids in one switch. Ids that are not listed here never reach it.
     */
    @OnClick({R.id.rl_release_car_address, R.id.rl_release_car_brand, R.id.rl_release_car_vehicle, R.id.rl_release_car_year_time, R.id.rl_release_car_year_time2, R.id.tv_release_car_buxian, R.id.tv_release_car_buxian1, R.id.tv_release_car_right, R.id.tv_release_car_left, R.id.tv_release_car_gear_box_left, R.id.tv_release_car_gear_box_right, R.id.bt_release_life_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The reset view clears source, highlights itself and dims the other two toggles. The
            // source assignment sits outside the version check, so it clears on every API level;
            // the restyling runs only from API 16, where View.setBackground exists.
            case R.id.tv_release_car_buxian:
                source = "";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    tvReleaseCarBuxian.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_left));
                    tvReleaseCarRight.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_kong));
                    tvReleaseCarLeft.setBackground(getResources().getDrawable(R.drawable.bg_zhong));
                    tvReleaseCarRight.setTextColor(getResources().getColor(R.color.black));
                    tvReleaseCarBuxian.setTextColor(getResources().getColor(R.color.bg_app));
                    tvReleaseCarLeft.setTextColor(getResources().getColor(R.color.black));
                }
                break;
            // Same reset as above for the gear box group: gear_box becomes empty and the group's
            // two toggles are dimmed.
            case R.id.tv_release_car_buxian1:

                gear_box = "";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    tvReleaseCarBuxian1.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_left));
                    tvReleaseCarGearBoxRight.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_kong));
                    tvReleaseCarGearBoxLeft.setBackground(getResources().getDrawable(R.drawable.bg_zhong));
                    tvReleaseCarGearBoxRight.setTextColor(getResources().getColor(R.color.black));
                    tvReleaseCarBuxian1.setTextColor(getResources().getColor(R.color.bg_app));
                    tvReleaseCarGearBoxLeft.setTextColor(getResources().getColor(R.color.black));
                }
                break;
            case R.id.rl_release_car_address:
                try {
                    // Opens the full-screen Places autocomplete, biased toward the rectangle whose
                    // southwest and northeast corners are the two LatLng values. The pick returns
                    // through onActivityResult under PLACE_AUTOCOMPLETE_REQUEST_CODE.
                    Intent intent = new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_FULLSCREEN)
                            .setBoundsBias(new LatLngBounds(
                                    new LatLng(-33.880490, 151.184363),
                                    new LatLng(-33.858754, 151.229596))).build(this);
                    startActivityForResult(intent, PLACE_AUTOCOMPLETE_REQUEST_CODE);
                } catch (GooglePlayServicesRepairableException e) {
                    GoogleApiAvailability googleAvailability = GoogleApiAvailability.getInstance();
                    Dialog dialog = googleAvailability.getErrorDialog(this,
                            e.getConnectionStatusCode(), 0);
                    dialog.show();
                } catch (GooglePlayServicesNotAvailableException e) {
                    String message = "Google Play Services is not available: " +
                            GoogleApiAvailability.getInstance().getErrorString(e.errorCode);

                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rl_release_car_brand:
                // The makes are split on commas into the "list" extra, with "Any Make" first. The
                // pick returns under request code 1.
                String Brands = "Any Make,Audi,Alfa Romeo,BMW,Citroen,Ford,Honda,Holden,Hyundai,Infiniti,Jeep,Jaguar,Kia,Lexus,Land Rover,MINI,Mazda,Mercedes-Benz,Mitsubishi,Nissan,Opel,Peugeot,Renault,Subaru,Skoda,Smart,Toyota,Volvo,Volkswagen";
                String[] arrBrands = Brands.split(",");
                Intent intentTwo = new Intent(this, SearchListActivity.class);
                intentTwo.putExtra("list", arrBrands);
                startActivityForResult(intentTwo, 1);
                break;
            case R.id.rl_release_car_vehicle:
                // Body types go out as the "list" extra under request code 3, with "不限" as the
                // first entry.
                String vehicleStr = "不限,小型车,微型车,面包车,紧凑车型,两厢车型,三厢车型,UTE,SUV,CDV,MPV";
                String[] arrVehicle = vehicleStr.split(",");
                Intent intentThree = new Intent(this, SearchListActivity.class);
                intentThree.putExtra("list", arrVehicle);
                startActivityForResult(intentThree, 3);
                break;
            case R.id.rl_release_car_year_time:
                // Start-year picker under request code 2. The end-year picker below sends the same
                // list under request code 4, so onActivityResult can tell the two apart.
                String yearStr = "2008以前,2009,2010,2011,2012,2013,2014,2015,2016,2017";
                String[] arrYear = yearStr.split(",");
                Intent intentFour = new Intent(this, SearchListActivity.class);
                intentFour.putExtra("list", arrYear);
                startActivityForResult(intentFour, 2);
                break;
            case R.id.rl_release_car_year_time2:
                String yearStr_2 = "2008以前,2009,2010,2011,2012,2013,2014,2015,2016,2017";
                String[] arrYear_2 = yearStr_2.split(",");
                Intent intentFive = new Intent(this, SearchListActivity.class);
                intentFive.putExtra("list", arrYear_2);
                startActivityForResult(intentFive, 4);
                break;
            case R.id.tv_release_car_right:

                // Selects this toggle and sets source to "中介". The assignment is inside the
                // version check, so below API 16 the tap leaves source unchanged.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    tvReleaseCarRight.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit));
                    tvReleaseCarLeft.setBackground(getResources().getDrawable(R.drawable.bg_zhong));
                    tvReleaseCarRight.setTextColor(getResources().getColor(R.color.bg_app));
                    tvReleaseCarLeft.setTextColor(getResources().getColor(R.color.black));
                    tvReleaseCarBuxian.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_left_kong));
                    tvReleaseCarBuxian.setTextColor(getResources().getColor(R.color.black));
                    source = "中介";

                }

                break;
            case R.id.tv_release_car_left:

                // Selects the middle toggle and sets source to "个人", again only from API 16.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    tvReleaseCarLeft.setBackground(getResources().getDrawable(R.drawable.bg_zhong_shi));
                    tvReleaseCarRight.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_kong));
                    tvReleaseCarRight.setTextColor(getResources().getColor(R.color.black));
                    tvReleaseCarLeft.setTextColor(getResources().getColor(R.color.bg_app));
                    tvReleaseCarBuxian.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_left_kong));
                    tvReleaseCarBuxian.setTextColor(getResources().getColor(R.color.black));
                    source = "个人";
                }

                break;
            case R.id.tv_release_car_gear_box_right:

                // Gear box toggle: selects it and sets gear_box to "手动" from API 16.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    tvReleaseCarGearBoxRight.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit));
                    tvReleaseCarGearBoxLeft.setBackground(getResources().getDrawable(R.drawable.bg_zhong));
                    tvReleaseCarGearBoxRight.setTextColor(getResources().getColor(R.color.bg_app));
                    tvReleaseCarGearBoxLeft.setTextColor(getResources().getColor(R.color.black));
                    tvReleaseCarBuxian1.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_left_kong));
                    tvReleaseCarBuxian1.setTextColor(getResources().getColor(R.color.black));
                    gear_box = "手动";
                }

                break;
            case R.id.tv_release_car_gear_box_left:

                // Other gear box toggle: sets gear_box to "自动" from API 16.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    tvReleaseCarGearBoxLeft.setBackground(getResources().getDrawable(R.drawable.bg_zhong_shi));
                    tvReleaseCarGearBoxRight.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_kong));
                    tvReleaseCarGearBoxRight.setTextColor(getResources().getColor(R.color.black));
                    tvReleaseCarGearBoxLeft.setTextColor(getResources().getColor(R.color.bg_app));
                    tvReleaseCarBuxian1.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_left_kong));
                    tvReleaseCarBuxian1.setTextColor(getResources().getColor(R.color.black));
                    gear_box = "自动";
                }

                break;
            case R.id.bt_release_life_car:
                // Runs the same path as the top-bar search text.
                searchBtnClick();
                break;
        }
    }

    /**
     * The three if blocks below are independent, not else-if. The autocomplete and the brand
     * picker both use request code 1, so they are told apart by resultCode: RESULT_OK means a
     * place and 103 means a list pick.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // A chosen place is not used directly. Its id goes to AddressDetailsActivity as
                // "keyword", and the address parts come back under request code 100.
                place = PlaceAutocomplete.getPlace(this, data);
                Log.i("TAG", "Place: " + place.getName());
                Intent intent = new Intent(CarSearchActivity.this, AddressDetailsActivity.class);
                intent.putExtra("keyword", place.getId());
                startActivityForResult(intent, 100);
            } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
                // An autocomplete error is only logged; no field or label changes.
                Status status = PlaceAutocomplete.getStatus(this, data);
                Log.i("TAG", String.valueOf(status.getStatusMessage()));

            }
        }

        // Result of one of the SearchListActivity pickers
        if (resultCode == 103) {
            // Request codes map to pickers: 1 is make, 3 is body type, 2 is start year, and any
            // other code with result 103 is taken as the end year (4).
            if (requestCode == 1) {

                brand = data.getStringExtra("strings");
                tvReleaseCarProfession.setText(brand);
            } else if (requestCode == 3) {
                vehicle = data.getStringExtra("strings");
                tvReleaseCarVehicle.setText(vehicle);
            } else if (requestCode == 2) {
                year = data.getStringExtra("strings");
                tvReleaseCarYearTime.setText(year);
            } else {
                yearTwo = data.getStringExtra("strings");
                tvReleaseCarYearTime2.setText(yearTwo);
            }
            // Keep the year range ordered, treating "2008以前" as 2008
            if (!tvReleaseCarYearTime2.getText().toString().equals("不限")) {
                String premonth = tvReleaseCarYearTime.getText().toString();
                String postmonth = tvReleaseCarYearTime2.getText().toString();

                if (premonth.toString().equals("2008以前")) {
                    premonth = "2008";
                }
                if (postmonth.equals("2008以前")) {
                    postmonth = "2008";
                }

                // A start of "不限" skips the comparison, and an end of "不限" was already excluded
                // above.
                if (!premonth.equals("不限")) {
                    double preValue = Double.parseDouble(postmonth);
                    double postValue = Double.parseDouble(premonth);
                    if (preValue < postValue) {
                        if (premonth.equals("2008")) {
                            tvReleaseCarYearTime2.setText(premonth + "以前");
                        } else {
                            tvReleaseCarYearTime2.setText(premonth);
                        }
                        if (postmonth.equals("2008")) {
                            tvReleaseCarYearTime.setText(postmonth + "以前");

                        } else {
                            tvReleaseCarYearTime.setText(postmonth);
                        }
                    }

                }
            }

        }
        if (requestCode == 100) {
            // Result code 20 carries the address parts. Only address is displayed; the rest are
            // stored for the search extras.
            if (resultCode == 20) {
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

    }


    /**
     * Declared after its uses, which Java allows for fields. Its value 1 matches the brand
     * picker's request code, as described in onActivityResult.
     */
    int PLACE_AUTOCOMPLETE_REQUEST_CODE = 1;

    /**
     * Applies the same ordering as the two Enter-key listeners to both ranges, so bounds typed
     * without pressing Enter still end up low-to-high. Each pair is checked only when both fields
     * are filled.
     */
    private void changeHighValueAndLowValue() {
        if (!etReleaseCarSalary1.getText().toString().equals("") && !etReleaseCarSalary.getText().toString().equals("")) {
            if (Double.parseDouble(etReleaseCarSalary1.getText().toString()) < Double.parseDouble(etReleaseCarSalary.getText().toString())) {
                String highValue = etReleaseCarSalary1.getText().toString();
                String lowValue = etReleaseCarSalary.getText().toString();
                etReleaseCarSalary1.setText(lowValue);
                etReleaseCarSalary.setText(highValue);
            }

        }

        if (!etReleaseCarKilometre1.getText().toString().equals("") && !etReleaseCarKilometre.getText().toString().equals("")) {
            if (Double.parseDouble(etReleaseCarKilometre1.getText().toString()) < Double.parseDouble(etReleaseCarKilometre.getText().toString())) {
                String highValue = etReleaseCarKilometre1.getText().toString();
                String lowValue = etReleaseCarKilometre.getText().toString();
                etReleaseCarKilometre1.setText(lowValue);
                etReleaseCarKilometre.setText(highValue);
            }

        }
    }

    /**
     * Called from the top bar and the bottom button. It must run changeHighValueAndLowValue first
     * so the values read below are already ordered.
     */
    private void searchBtnClick() {
        changeHighValueAndLowValue();
        // price is read after the reorder, so it holds the lower bound.
        price = etReleaseCarSalary.getText().toString();
        Intent intent = new Intent(CarSearchActivity.this, CarListActivity.class);
        intent.putExtra("brand", tvReleaseCarProfession.getText().toString());
        intent.putExtra("vehicle", tvReleaseCarVehicle.getText().toString());
        intent.putExtra("year_time", tvReleaseCarYearTime.getText().toString());
        intent.putExtra("year_time2", tvReleaseCarYearTime2.getText().toString());
        intent.putExtra("source", source);

        kilometre = etReleaseCarKilometre.getText().toString();
        kilometre1 = etReleaseCarKilometre1.getText().toString();

        // The lower price goes out as "price" and the upper as "price1".
        String price1 = etReleaseCarSalary1.getText().toString();
        if (price1 == null) {
            price1 = "";
        }
        if (!price.equals("") && !price1.equals("")) {
            // Worked case: a price of "8000" and a price1 of "5000" become 5000 and 8000. Empty
            // values skip the comparison and are sent unchanged.
            if (Double.parseDouble(price) > Double.parseDouble(price1)) {
                String newPrice = price;
                price = price1;
                price1 = newPrice;
            }
        }
        intent.putExtra("price1", price1);

        if (!kilometre.equals("") && !kilometre1.equals("")) {
            // Same ordering for the kilometre bounds, for example 90000 and 20000 become 20000 and
            // 90000.
            if (Double.parseDouble(kilometre) > Double.parseDouble(kilometre1)) {
                String newKilometre = kilometre;
                kilometre = kilometre1;
                kilometre1 = newKilometre;
            }
        }

        intent.putExtra("kilometre", kilometre);


        intent.putExtra("kilometre1", kilometre1);
        intent.putExtra("gear_box", gear_box);

        // The address extras are empty strings unless an address was chosen through
        // AddressDetailsActivity.
        intent.putExtra("address", address);
        intent.putExtra("floor", floor);
        intent.putExtra("street_number", street_number);
        intent.putExtra("street", street);
        intent.putExtra("suburb", suburb);
        intent.putExtra("state", state);
        intent.putExtra("post_code", post_code);
        intent.putExtra("country", country);
        intent.putExtra("location", location);

        intent.putExtra("price", price);

        // The intent is not started here. It returns to the caller as the result with code 9,
        // carrying CarListActivity as its component and all the criteria as extras.
        setResult(9, intent);
        finish();
    }


}
