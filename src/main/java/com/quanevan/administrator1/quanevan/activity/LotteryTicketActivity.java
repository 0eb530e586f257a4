/*
 * Shows a coupon image on its own screen and records one view of it on the server. onCreate reads
 * the image URL and the discount id from the launching intent, loads the image through GlideUtils,
 * and wires the back icon to close the screen. It then calls recordViewNum, which sends the id to
 * the view-count endpoint and only logs the reply.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.utils.GlideUtils;
import com.quanevan.administrator1.quanevan.utils.HttpUtils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

//优惠券的图
public class LotteryTicketActivity extends AppCompatActivity {

    @Bind(R.id.iv_lottery_ticket)
    ImageView ivLotteryTicket;
    @Bind(R.id.iv_left_iv)
    ImageView ivLeftIv;
    private String img_url;
    private String disId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery_ticket);
        ButterKnife.bind(this);
        // Both extras come from the caller. A missing one is null, and for disId string
        // concatenation then turns the query into disId=null.
        img_url = getIntent().getStringExtra("img_url");
        disId = getIntent().getStringExtra("disId");
        GlideUtils.load(LotteryTicketActivity.this, img_url, ivLotteryTicket, GlideUtils.Shape.Custom);

        ivLeftIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recordViewNum();
    }

    private void recordViewNum() {
        String url = "http://api.example/index.php/Home/discount/updateLotteryViewNum?disId=" + disId;
        new HttpUtils(url) {
            @Override
            public void onResponse(String response, int id) {
                // The reply must be JSON with an int status and a string msg. A missing key or a
                // non-JSON body raises JSONException, which is printed and otherwise ignored, so
                // the screen's behaviour never depends on the count update.
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    String msg = jsonObject.getString("msg");
                    Log.i("__1688: ", "Status: " + status + " msg: " + msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        }.clicent();
    }
}
