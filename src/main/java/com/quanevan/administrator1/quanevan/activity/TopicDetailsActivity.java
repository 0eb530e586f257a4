/*
 * Shows one topic: its title, its HTML content, its picture and a list of posts, fetched from the
 * server and decoded with Gson into a TopicDetailsBean. initData requests the first page with
 * lastid -1 and builds a new adapter from the result; pull-to-refresh and each resume call it
 * again. Loading more calls addData, which asks for the posts after the last loaded post id and
 * appends them to the same bean the adapter was built from. The bean field is shared state: the
 * load-more check and addData both read it, so it must hold a successful first page before paging
 * can start.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.adapter.TopicDetailAdapter;
import com.quanevan.administrator1.quanevan.bean.TopicDetailsBean;
import com.quanevan.administrator1.quanevan.utils.GlideUtils;
import com.quanevan.administrator1.quanevan.utils.HttpUtils;
import com.quanevan.administrator1.quanevan.view.RefreshLayoutTheme;
import com.quanevan.administrator1.quanevan.view.TopBar;
import com.google.gson.Gson;

import okhttp3.Call;

public class TopicDetailsActivity extends AppCompatActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @Bind(R.id.tb_topic_details)
    TopBar tbTopicDetails;
    @Bind(R.id.tv_topic_details_title)
    TextView tvTopicDetailsTitle;
    @Bind(R.id.iv_topic_details_context)
    ImageView ivTopicDetailsContext;
    @Bind(R.id.tv_topic_details_content)
    TextView tvTopicDetailsContent;
    @Bind(R.id.rv_topic_details)
    RecyclerView rvTopicDetails;
    @Bind(R.id.bga_topic_detalis)
    BGARefreshLayout bgaTopicDetalis;
    /**
     * Holds the latest first-page response, which initData replaces and addData grows in place.
     */
    private TopicDetailsBean bean;
    /**
     * Topic id taken from the launching Intent extra "id"; it is sent as sess_id on every request
     * and passed on to the posting screen.
     */
    private String id;
    private TopicDetailAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_details);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        initView();
        initData();
    }

    private void initView() {
        // Registers this activity for the refresh and load-more callbacks below.
        bgaTopicDetalis.setDelegate(this);
        RefreshLayoutTheme.getRefreshLayoutTheme(this,bgaTopicDetalis);
        tbTopicDetails.setTbCenterTv("");

        tbTopicDetails.setTbLeftIv(R.mipmap.fanhui_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The right icon opens ReleseaTopicActivity with the same topic id; when the user comes
        // back, onResume reloads the topic, so new posts appear.
        tbTopicDetails.setTbRightIv(R.mipmap.jia, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TopicDetailsActivity.this,ReleseaTopicActivity.class);
                intent.putExtra("id",id);
                startActivity(intent);
            }
        });
        tbTopicDetails.setBackground(0);
        tbTopicDetails.setTbRightTvBG();
        // Turns off vertical scrolling of the list, so the RecyclerView does not scroll on its
        // own.
        LinearLayoutManager manager = new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvTopicDetails.setLayoutManager(manager);
    }
    /**
     * The first initData call, made in onCreate, sets this to 1; onResume reloads only when it is
     * nonzero, and because onResume follows onCreate it reloads on the first start as well.
     */
    private int frist = 0;
    private void initData() {
        if (frist == 0) {
            frist++;
        }
        // Each call builds a new request. Both callbacks end the refresh indicator first, so it
        // stops whether the call succeeds or fails.
        HttpUtils utils = new HttpUtils("http://backend.example/index.php/home/plate/get_post_showlist") {

            @Override
            public void onError(Call call, Exception e, int id) {
                bgaTopicDetalis.endRefreshing();
                Toast.makeText(TopicDetailsActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                bgaTopicDetalis.endRefreshing();
                // The bean is stored before its status is checked, so a response with a failed
                // status still replaces it, and the load-more check then refuses to page.
                bean = new Gson().fromJson(response, TopicDetailsBean.class);
                if (bean.getStatus() == 1) {
                    tvTopicDetailsTitle.setText(bean.getSession_info().getSess_title());
                    tvTopicDetailsContent.setText(Html.fromHtml(bean.getSession_info().getSess_content()));
                    GlideUtils.load(TopicDetailsActivity.this, bean.getSession_info().getSess_pic(), ivTopicDetailsContext, GlideUtils.Shape.Square);

                    // A new adapter replaces the old one on every successful load, so pages
                    // appended earlier are dropped and the list starts again from the first page.
                    adapter = new TopicDetailAdapter(TopicDetailsActivity.this, bean);
                    rvTopicDetails.setAdapter(adapter);
                } else {
                    Toast.makeText(TopicDetailsActivity.this, "获取失败", Toast.LENGTH_SHORT).show();
                }
            }
        };
        // lastid -1 asks for the first page; addData sends the id of the last loaded post instead.
        utils.addParam("sess_id", id).addParams("lastid","-1");
        utils.clicent();
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (frist != 0) {
            initData();
        }
        tbTopicDetails.setBackground(0);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        initData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false keeps the layout out of its loading state. Paging is allowed only when a
        // successful first page with posts is held, because addData reads the last element of
        // post_info.
        if (bean == null || bean.getStatus() != 1 || bean.getPost_info().isEmpty()) {
            return false;
        }
        addData();
        return true;
    }
    private void addData() {
        HttpUtils utils = new HttpUtils("http://backend.example/index.php/home/plate/get_post_showlist") {
            @Override
            public void onError(Call call, Exception e, int id) {
                bgaTopicDetalis.endLoadingMore();
                Toast.makeText(TopicDetailsActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                bgaTopicDetalis.endLoadingMore();
                TopicDetailsBean lessbean = new Gson().fromJson(response,TopicDetailsBean.class);
                if (lessbean.getStatus() == 1) {
                    // Appends to the list inside bean, which the adapter was built from, then asks
                    // the adapter to redraw everything.
                    bean.getPost_info().addAll(lessbean.getPost_info());
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(TopicDetailsActivity.this, "获取失败", Toast.LENGTH_SHORT).show();
                }
            }
        };
        // Works as a cursor: with 10 posts loaded, lastid is the post_id at index 9.
        utils.addParam("sess_id", id)
                .addParams("lastid",bean.getPost_info().get(bean.getPost_info().size()-1).getPost_id());
        utils.clicent();
    }

}
