/*
 * Shows a list of prize winners loaded from the server. onCreate binds the views, sets the back
 * action and title, starts the request and gives the RecyclerView a vertical LinearLayoutManager.
 * The response is parsed with Gson into a WinnerDisplayBean. Only a non-null result with status 1
 * gets an adapter; otherwise a toast says there are no winners yet.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.adapter.WinnerDisplayAdapter;
import com.quanevan.administrator1.quanevan.bean.WinnerDisplayBean;
import com.quanevan.administrator1.quanevan.utils.HttpUtils;
import com.quanevan.administrator1.quanevan.view.TopBar;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import okhttp3.Call;

public class WinnerDisplayActivity extends AppCompatActivity {

    @Bind(R.id.tb_my_info)
    TopBar tbMyInfo;
    @Bind(R.id.rv_winner_list)
    RecyclerView rvWinnerList;

    private WinnerDisplayAdapter adapter;
    /**
     * Holds the most recent parsed response, or null if the last parse failed.
     */
    private WinnerDisplayBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_winner_display);
        ButterKnife.bind(this);
        tbMyInfo.setTbLeftIv(R.mipmap.fanhui, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tbMyInfo.setTbCenterTv("获奖公示");
        initData();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvWinnerList.setLayoutManager(manager);
    }

    private void initData() {
        // The anonymous subclass supplies the callbacks; no parameters are added before clicent is
        // called.
        HttpUtils httpUtils = new HttpUtils("http://backend.example/index.php/home/plate/luckyDogs") {
            @Override
            public void onError(Call call, Exception e, int requestId) {
                // On a network error only a toast appears, and the list is left without an
                // adapter.
                Toast.makeText(WinnerDisplayActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int requestId) {
                try {
                    bean = new Gson().fromJson(response, WinnerDisplayBean.class);
                } catch (JsonParseException e) {
                    bean = null;
                }
                if (bean != null && bean.getStatus() == 1) {
                    // The adapter receives the whole bean and the activity's window.
                    adapter = new WinnerDisplayAdapter(WinnerDisplayActivity.this, bean, getWindow());
                    rvWinnerList.setAdapter(adapter);
                }else{
                    Toast.makeText(WinnerDisplayActivity.this,"暂无获奖信息",Toast.LENGTH_SHORT).show();
                }
            }
        };
        httpUtils.clicent();
    }
}
