/*
 * Shows one coupon's details, passed in the launching intent, and lets the user redeem it with a
 * slider or delete it after confirming. onCreate reads the extras and formats timestamps stored in
 * epoch seconds in Sydney time. It then picks one of three states: already used, expired one week
 * after creation, or redeemable. Redeeming and deleting each post the coupon id to a server
 * endpoint. The slider is disabled once a redeem request is sent and enabled again only if that
 * request fails, and a successful delete closes the screen.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.utils.GlideUtils;
import com.quanevan.administrator1.quanevan.utils.HttpUtils;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

import okhttp3.Call;

/**
 * @desc: Coupon view page showing coupon detail;
 *          user could use this coupon or delete it;
 */
public class CouponUseActivity extends AppCompatActivity{

    // top Button
    @Bind(R.id.btn_coupon_delete)
    Button btnDelete;
    @Bind(R.id.btn_coupon_close)
    Button btnClose;

    // coupon detail
    @Bind(R.id.tv_coupon_detail_title)
    TextView couponTitle;
    @Bind(R.id.tv_coupon_detail_address)
    TextView couponAddress;
    @Bind(R.id.iv_coupon_detail_img)
    ImageView couponImg;
    @Bind(R.id.tv_coupon_use_time)
    TextView couponUseTime;

    // use coupon button
    @Bind(R.id.sb_use_coupon)
    SeekBar sliderUseCoupon;


    /**
     * Shared by onCreate and the redeem callback, so both show times in the same pattern and time
     * zone.
     */
    protected DateFormat sdf;
    protected String createDate;
    /**
     * Stays null when the intent carries no "used_date" extra, and that null is what marks an
     * unused coupon.
     */
    protected String useDate;
    protected String couponID;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("Australia/Sydney"));
        setContentView(R.layout.coupon_used);
        ButterKnife.bind(this);

        /* Loading coupon detail information */
        Bundle bundle = getIntent().getExtras();
        couponID = bundle.getString("coupon_id");
        couponTitle.setText(bundle.getString("title"));
        couponAddress.setText(bundle.getString("address"));
        // The intent must carry extras, and "create_date" must be a numeric string of epoch
        // seconds, because it is parsed with Long.parseLong further down.
        createDate = bundle.getString("create_date");
        useDate = bundle.getString("used_date");

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Coupon valid date: one week
        Timestamp createTime = new Timestamp(Long.parseLong(createDate) * 1000);
        // Loading image
        GlideUtils.load(getApplicationContext(), bundle.getString("imageUrl"),
                couponImg, GlideUtils.Shape.Custom);

        // if the coupon has been used
        if(useDate != null) {
            // Stored values are epoch seconds, so they are multiplied by 1000 for Timestamp;
            // "1500000000", for example, becomes 1500000000000 ms. Only a non-empty value shows
            // the use time and hides the slider.
            if(!useDate.isEmpty()) {
                Timestamp usedTime = new Timestamp(Long.parseLong(useDate) * 1000);
                couponUseTime.setText("用券时间: " + sdf.format(usedTime));
                sliderUseCoupon.setVisibility(View.INVISIBLE);
            }
        } else {
            // The limit 1000 * 60 * 60 * 24 * 7 is 604800000 ms, one week, and still fits in an
            // int. A coupon created longer ago than that is shown as expired, and its slider is
            // hidden.
            Timestamp currentTime = new Timestamp(System.currentTimeMillis());
            // if coupon has been expired
            if(currentTime.getTime() - createTime.getTime() > 1000 * 60 * 60 * 24 * 7) {
                couponUseTime.setText("这张优惠券已过期，请重新领取");
                sliderUseCoupon.setVisibility(View.INVISIBLE);
            }
            else {
                // user click on Slider to use coupon
                sliderUseCoupon.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Redeeming starts once the thumb passes 95. Disabling the slider right
                        // after the call keeps the user from dragging it again and sending a
                        // second request while the first is pending.
                        if (progress > 95) {
                            useCoupon();
                            sliderUseCoupon.setEnabled(false);
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });
            }
        }

        // user delete coupon from server
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder normalDialog = new AlertDialog.Builder(v.getContext());
                normalDialog.setTitle("删除优惠券");
                normalDialog.setMessage("确认删除这张优惠券吗?");
                // Deletion is requested only from the dialog's confirm button; the cancel button
                // has no listener and just closes the dialog.
                normalDialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteCoupon();
                    }
                });
                normalDialog.setNegativeButton("取消", null);
                // dialog display
                normalDialog.show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * @desc:
     *  use this coupon,
     *  usedata: if the coupon has been used, the used date will be recorded,
     *  Otherwise, null;
     */
    protected void useCoupon() {
        HttpUtils httpUtils = new HttpUtils("http://api.example/index.php/" + "home/discount/useCouponById") {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Resetting and re-enabling the slider lets the user try again. Setting progress
                // to 0 fires onProgressChanged with a value below 95, so it does not start another
                // redeem.
                sliderUseCoupon.setProgress(0);
                sliderUseCoupon.setEnabled(true);
                Toast.makeText(CouponUseActivity.this, "用券失败，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                // The use time shown comes from the device clock when the response arrives, not
                // from the response body, and the slider stays disabled.
                Timestamp usetime = new Timestamp(System.currentTimeMillis());
                couponUseTime.setText("用券时间: " + sdf.format(usetime));
            }
        };
        httpUtils.addParam("id", couponID);
        httpUtils.clicent();
    }

    // Delete coupon from server
    protected void deleteCoupon() {
        HttpUtils httpUtils = new HttpUtils("http://api.example/index.php/" + "home/discount/deleteCouponById") {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(CouponUseActivity.this, "删除失败，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                // Only a successful response closes the screen; a failure shows a toast and leaves
                // the coupon on display.
                finish();
            }
        };
        httpUtils.addParam("id", couponID);
        httpUtils.clicent();
    }
}
