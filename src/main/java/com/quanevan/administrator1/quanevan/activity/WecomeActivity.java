/*
 * Splash screen that asks the server for a list of ads, shows one picked at random, and moves on
 * to MainActivity after five seconds or when the skip button is pressed. Any failure goes straight
 * to MainActivity: a network error, a non-200 status, unparsable JSON or an empty list. The Glide
 * target shows the skip button only once the picture has loaded. The handler and rable fields are
 * shared by the response callback, the skip button and onDestroy, which cancels the pending move.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.utils.GlideUtils;
import com.quanevan.administrator1.quanevan.utils.HttpUtils;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;

import java.io.File;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class WecomeActivity extends Activity {

    @Bind(R.id.iv_wecome)
    ImageView iv_welcome;
    @Bind(R.id.btn_tiaoguo)
    Button btn_tiaoguo;
    private String path;
    private Handler handler;
    private Runnable rable;
    private File appDir;
    private File currentFile;
    private String fileName;
    private Bitmap bitmap;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private String url;
    private AdViewBean advBean;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wecome);
        ButterKnife.bind(this);
        preferences = getSharedPreferences("userInfo", MODE_PRIVATE);
        editor = preferences.edit();
        // Ad link saved on an earlier run. The timer below replaces it with the shown ad's ad_url,
        // while skipping leaves the stored value unchanged.
        url = preferences.getString("url", "");
        editor.commit();
        // Stays hidden until the ad bitmap reaches target, so the user cannot skip before a
        // picture is shown.
        btn_tiaoguo.setVisibility(View.INVISIBLE);
        initData();

    }

    private void initData() {
        HttpUtils utils = new HttpUtils("http://backend.example/index.php/Home/AdView/get_adView") {
            @Override
            public void onError(Call call, Exception e, int id) {
                startActivity(new Intent(WecomeActivity.this, MainActivity.class));
                finish();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    // Only status 200 shows an ad. Any other status or unparsable JSON goes straight
                    // to MainActivity, as a network error does.
                    if (object.getInt("status") == 200) {
                        advBean = new Gson().fromJson(response, AdViewBean.class);
                        if (advBean != null && advBean.getAdView() != null && advBean.getAdView().size() > 0) {
                            // pick one of the ads at random
                            double d1 = Math.random();
                            // Scales d1 from [0,1) to [0,size): with size 3 and d1 0.7 this gives
                            // 2.1, which is truncated to index 2, so the index is always in range.
                            double d2 = d1 * (advBean.getAdView().size() - 0) + 0;
                            int anInt = (int) d2;
                            GlideUtils.loadFromTarget(WecomeActivity.this, advBean.getAdView().get(anInt).getAd_pic(), target, GlideUtils.Shape.Square);
                            // Copied into a final local so the runnable can read the chosen index.
                            final int finalAnInt = anInt;
                            handler = new Handler();
                            rable = new Runnable() {
                                @Override
                                public void run() {
                                    if (advBean != null) {
                                        url = advBean.getAdView().get(finalAnInt).getAd_url();
                                        editor.putString("url", url);
                                        editor.commit();
                                    }
                                    startActivity(new Intent(WecomeActivity.this, MainActivity.class));
                                    finish();
                                }
                            };
                            // After 5000 ms the runnable saves the ad's link and opens
                            // MainActivity.
                            handler.postDelayed(rable, 5000);
                            btn_tiaoguo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Cancels the pending runnable so MainActivity is not started
                                    // a second time; this path does not save the ad link.
                                    handler.removeCallbacks(rable);
                                    startActivity(new Intent(WecomeActivity.this, MainActivity.class));
                                    finish();
                                }
                            });
                        }else {
                            startActivity(new Intent(WecomeActivity.this, MainActivity.class));
                            finish();
                        }
                    } else {
                        startActivity(new Intent(WecomeActivity.this, MainActivity.class));
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    startActivity(new Intent(WecomeActivity.this, MainActivity.class));
                    finish();
                }
            }
        };
        utils.clicent();
    }

    @Override
    protected void onDestroy() {
        // handler is null when no ad was scheduled. Removing the callback stops the delayed
        // runnable from starting MainActivity after this screen is gone.
        if (handler != null) {
            handler.removeCallbacks(rable);
        }
        super.onDestroy();
    }


    /**
     * 广告页的Json数据集合实体类
     */
    class AdViewBean {

        /**
         * Gson fills this from the JSON key of the same name. It is null when the key is missing,
         * which the response handler checks.
         */
        private List<adBean> adView;
        private String id;

        public List<adBean> getAdView() {
            return adView;
        }

        public void setAdView(List<adBean> adView) {
            this.adView = adView;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * One ad: its picture address is loaded into the splash image, its link is saved to
         * preferences when the timer fires, and this screen never reads its title.
         */
        public class adBean {

            private String ad_pic;
            private String ad_url;
            private String ad_title;

            public String getAd_pic() {
                return ad_pic;
            }

            public void setAd_pic(String ad_pic) {
                this.ad_pic = ad_pic;
            }

            public String getAd_url() {
                return ad_url;
            }

            public void setAd_url(String ad_url) {
                this.ad_url = ad_url;
            }

            public String getAd_title() {
                return ad_title;
            }

            public void setAd_title(String ad_title) {
                this.ad_title = ad_title;
            }
        }
    }

    /**
     * Receives the decoded bitmap from Glide. Setting the image here, instead of loading straight
     * into the view, makes the skip button appear at the same moment as the picture.
     */
    private SimpleTarget target = new SimpleTarget<Bitmap>() {

        @Override
        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
            btn_tiaoguo.setVisibility(View.VISIBLE);
            iv_welcome.setImageBitmap(resource);
            iv_welcome.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    };
}
