/*
 * Shows a step-by-step picture guide in a swipeable banner, with a caption for the current step.
 * The intent extra "flag" picks the guide. A value of 0 gives the four-step login and registration
 * guide. Any other value, including the default -1 when the extra is absent, gives the five-step
 * ad posting guide.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.quanevan.administrator1.quanevan.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class InstructionDetailActivity extends AppCompatActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_go_back)
    ImageView ivGoBack;
    @Bind(R.id.bgab_details)
    BGABanner bgabDetails;
    @Bind(R.id.tv_steps)
    TextView tvSteps;
    private int flag;
    /**
     * Raw list of mipmap resource ids. Entry i is the picture for the caption in title_list[i].
     */
    private List img_list;
    /**
     * Needs at least as many entries as img_list has images, because the page listener indexes it
     * by page position.
     */
    private String[] title_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instrucation_detail);
        ButterKnife.bind(this);
        img_list = new ArrayList();
        flag = getIntent().getIntExtra("flag", -1);

        // Only an explicit 0 selects the login guide. Every other flag falls through to the ad
        // posting guide.
        if (flag == 0) {
            tvTitle.setText("登录/注册使用说明");
            img_list.add(R.mipmap.login_01);
            img_list.add(R.mipmap.login_02);
            img_list.add(R.mipmap.login_03);
            img_list.add(R.mipmap.login_04);

            title_list = new String[]{"第一步: 打开 橙子生活 APP，点击右下角\"我的\"图标",
                    "第二步: 点击下图\"未登录\"头像处\"",
                    "第三步: 点击\"没有账号 马上注册账\"",
                    "第四步: 输入手机号或邮箱等信息，点击注册。注册成功后，恭喜解锁APP全部功能，免费广告发布，独家福利抽奖，由我们来丰富您的澳洲生活!"};
        } else {
            tvTitle.setText("广告发布使用说明");
            img_list.add(R.mipmap.post_01);
            img_list.add(R.mipmap.post_02);
            img_list.add(R.mipmap.post_03);
            img_list.add(R.mipmap.post_04);
            img_list.add(R.mipmap.post_05);

            title_list = new String[]{"第一步: 打开 橙子生活 APP，点击下方左数第二个\"生活\"图标",
                    "第二步: 点击选择想要发布广告的相关分类",
                    "第三步: 点击右下角发布按钮",
                    "第四步: 填入正确的广告信息和联系方式",
                    "第五步: 点击下方\"确认发布\"免费广告就发布成功啦"};

        }
        ivGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Shows step one before any page change has been reported.
        tvSteps.setText(title_list[0]);

        List<View> img_path = new ArrayList<>();
        for (int i = 0; i < img_list.size(); i++) {
            ImageView view = new ImageView(this);
            // CENTER shows each image at its own size without scaling it.
            view.setScaleType(ImageView.ScaleType.CENTER);
            // Glide loads each resource id into its own ImageView, giving one view per banner
            // page.
            Glide.with(this)
                    .load(img_list.get(i))
                    .into(view);
            img_path.add(view);
        }

        bgabDetails.setData(img_path);

        bgabDetails.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Resets the caption on every scroll callback from the position the banner
                // reports. If a step is added to one list and not the other, this lookup can fall
                // outside title_list.
                tvSteps.setText(title_list[position]);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });



    }


}
