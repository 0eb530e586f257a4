/*
 * Shows the parts of one address for the place id passed in as "keyword", and returns them to the
 * caller. initData asks the Google Places details service for that place; when a usable reply
 * arrives it is stored in bean, and setData copies its address components into the text fields.
 * The confirm button sends back the current text of every field, plus the place's coordinates once
 * a reply has arrived. Confirm can be pressed before the lookup answers, in which case fields may
 * be empty and the location is sent empty.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.bean.GoogleSearchBean;
import com.quanevan.administrator1.quanevan.utils.HttpUtils;
import com.quanevan.administrator1.quanevan.view.TopBar;
import com.google.gson.Gson;

import okhttp3.Call;

public class AddressDetailsActivity extends AppCompatActivity {

    @Bind(R.id.tb_my_info)
    TopBar tbMyInfo;
    @Bind(R.id.et_address_details_address)
    TextView etAddressDetailsAddress;
    @Bind(R.id.et_address_details_floor)
    TextView etAddressDetailsFloor;
    @Bind(R.id.et_address_details_street_number)
    TextView etAddressDetailsStreetNumber;
    @Bind(R.id.et_address_details_street)
    TextView etAddressDetailsStreet;
    @Bind(R.id.et_address_details_suburb)
    TextView etAddressDetailsSuburb;
    @Bind(R.id.et_address_details_state)
    TextView etAddressDetailsState;
    @Bind(R.id.et_address_details_post_code)
    TextView etAddressDetailsPostCode;
    @Bind(R.id.et_address_details_country)
    TextView etAddressDetailsCountry;

    /**
     * The place id from the intent, added to the details request without change.
     */
    private String keyword;
    /**
     * Stays null until a reply with a non-null result arrives; confirm checks it before reading
     * coordinates.
     */
    private GoogleSearchBean bean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_details);
        ButterKnife.bind(this);
        keyword = getIntent().getStringExtra("keyword");
        tbMyInfo.setTbLeftIv(R.mipmap.fanhui, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tbMyInfo.setTbRightTv("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Each extra takes whatever text its field holds at the moment confirm is pressed,
                // empty if never filled.
                intent.putExtra("address", etAddressDetailsAddress.getText().toString());
                intent.putExtra("floor", etAddressDetailsFloor.getText().toString());
                intent.putExtra("street_number", etAddressDetailsStreetNumber.getText().toString());
                intent.putExtra("street", etAddressDetailsStreet.getText().toString());
                intent.putExtra("suburb", etAddressDetailsSuburb.getText().toString());
                intent.putExtra("state", etAddressDetailsState.getText().toString());
                intent.putExtra("post_code", etAddressDetailsPostCode.getText().toString());
                intent.putExtra("country", etAddressDetailsCountry.getText().toString());
                // bean is set only once the lookup has answered; before that the location is empty.
                // Otherwise it is sent as "lat,lng", e.g. "-33.86,151.20".
                intent.putExtra("location", bean == null ? "" : bean.getResult().getGeometry().getLocation().getLat() + "," + bean.getResult().getGeometry().getLocation().getLng());
                // The caller gets result code 20, with the nine extras keyed as above.
                setResult(20, intent);
                finish();
            }
        });
        tbMyInfo.setTbCenterTv("地址");
        // Called after the title bar is set up, so back and confirm work while the request is
        // still pending.
        initData();
    }

    private void initData() {
        // Requests one place's details by id, with the language parameter set to "us".
        String url = "https://maps.googleapis.com/maps/api/place/details/json?placeid=" + keyword + "&language=us&key=YOUR_GOOGLE_API_KEY";
        HttpUtils httpUtils = new HttpUtils(url) {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(AddressDetailsActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("TAG", "onResponse: " + response);
                // Gson gives null for an empty reply. A reply without a result returns here and
                // leaves bean and the fields as they were.
                GoogleSearchBean parsed = new Gson().fromJson(response, GoogleSearchBean.class);
                if (parsed == null || parsed.getResult() == null) {
                    return;
                }
                bean = parsed;
                // Fields are filled only from this callback, after bean holds the reply.
                setData();
            }
        };
        httpUtils.clicent();
    }

    /**
     * Sets the formatted address, then matches each component by its first type only; e.g. types
     * ["locality", "political"] put the long name in the suburb field. Street number, state and
     * post code take the short name, and the rest take the long name. When two components share a
     * type, the later one wins, and a field with no matching component keeps its earlier text.
     */
    private void setData() {
        etAddressDetailsAddress.setText(bean.getResult().getFormatted_address());
        for (int i = 0; i < bean.getResult().getAddress_components().size(); i++) {
            String type = bean.getResult().getAddress_components().get(i).getTypes().get(0);
            if (type.equals("street_number")) {//街道号
                etAddressDetailsStreetNumber.setText(bean.getResult().getAddress_components().get(i).getShort_name());
            }
            if (type.equals("floor")) {//楼层
                etAddressDetailsFloor.setText(bean.getResult().getAddress_components().get(i).getLong_name());

            }
            if (type.equals("route")) {//街道名称
                etAddressDetailsStreet.setText(bean.getResult().getAddress_components().get(i).getLong_name());
            }
            if (type.equals("locality")) {//城郊
                etAddressDetailsSuburb.setText(bean.getResult().getAddress_components().get(i).getLong_name());
            }
            if (type.equals("administrative_area_level_1")) {//州
                etAddressDetailsState.setText(bean.getResult().getAddress_components().get(i).getShort_name());
            }
            if (type.equals("postal_code")) {//邮编
                etAddressDetailsPostCode.setText(bean.getResult().getAddress_components().get(i).getShort_name());
            }
            if (type.equals("country")) {//国家
                etAddressDetailsCountry.setText(bean.getResult().getAddress_components().get(i).getLong_name());
            }
        }
    }
}
