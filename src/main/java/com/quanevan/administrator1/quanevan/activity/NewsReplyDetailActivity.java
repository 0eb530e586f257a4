/*
 * Shows the replies to one news comment in a pull-to-refresh list. onCreate binds the views, reads
 * the comment and news details from the launching intent, sets up the list and calls initData.
 * initData posts comment_id, lastid and the user's id and token to the comment_detail endpoint
 * and, on a status of 1, builds a new NewsReplyDetailAdapter around the parsed bean. Pulling down
 * resets lastid to -1 and repeats that load; loading more calls addData, which appends the next
 * page to the same bean. lastid and bean are shared between the two requests, and each success
 * sets lastid to the number of replies held.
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

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.quanevan.administrator1.quanevan.Myapplication;
import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.adapter.NewsReplyDetailAdapter;
import com.quanevan.administrator1.quanevan.bean.Login;
import com.quanevan.administrator1.quanevan.bean.NewsReplyDetailBean;
import com.quanevan.administrator1.quanevan.utils.HttpUtils;
import com.quanevan.administrator1.quanevan.view.RefreshLayoutTheme;
import com.quanevan.administrator1.quanevan.view.TopBar;
import com.google.gson.Gson;

import okhttp3.Call;

import org.json.JSONObject;

public class NewsReplyDetailActivity extends AppCompatActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @Bind(R.id.tb_news_reply_details)
    TopBar tbNewsReplyDetails;
    @Bind(R.id.bga_news_reply_details)
    BGARefreshLayout bgaNewsReplyDetails;
    @Bind(R.id.rv_news_reply_details)
    RecyclerView rvNewsReplyDetails;
    private NewsReplyDetailAdapter adapter;
    private String comment_id;
    private String parent_comment_date;
    private String parent_content;
    private String news_title;
    private String news_id;
    private String news_pic;
    private NewsReplyDetailBean bean;
    /**
     * Offset sent as lastid: 0 on the very first load (the int default), -1 on a pull-to-refresh,
     * otherwise the count of replies already loaded.
     */
    private int lastid;
    /**
     * Read once when the activity object is constructed, before onCreate. Both request builders
     * call methods on it, so a null here throws a NullPointerException when the first request's
     * parameters are built.
     */
    private Login login = Myapplication.getLogin();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_reply_detail);
        // Must follow setContentView so that the @Bind fields are set before the top bar is
        // configured on the next line.
        ButterKnife.bind(this);
        tbNewsReplyDetails.setTbCenterTv("详情");
        tbNewsReplyDetails.setTbLeftIv(R.mipmap.fanhui, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsReplyDetailActivity.this.finish();
            }
        });
        // A missing extra yields null. These values are only stored and handed to the adapter,
        // except comment_id, which is also sent with every request.
        comment_id = getIntent().getStringExtra("comment_id");
        parent_comment_date = getIntent().getStringExtra("parent_comment_date");
        parent_content = getIntent().getStringExtra("parent_content");
        news_title = getIntent().getStringExtra("news_title");
        news_id = getIntent().getStringExtra("news_id");
        news_pic = getIntent().getStringExtra("news_pic");
        initView();
        initData();
    }

    private void initView() {
        LinearLayoutManager ln = new LinearLayoutManager(this);
        ln.setOrientation(LinearLayoutManager.VERTICAL);
        rvNewsReplyDetails.setLayoutManager(ln);
        // Without this delegate the refresh and load-more callbacks below never fire.
        bgaNewsReplyDetails.setDelegate(this);
        RefreshLayoutTheme.getRefreshLayoutTheme(this, bgaNewsReplyDetails);
    }

    private void initData() {
        String httpurl = "http://api.example/index.php/home/news/comment_detail";
        HttpUtils utils = new HttpUtils(httpurl) {

            @Override
            public void onError(Call call, Exception e, int id) {
                // Both callbacks end the refresh indicator first, so neither outcome leaves it
                // spinning.
                bgaNewsReplyDetails.endRefreshing();
                Toast.makeText(NewsReplyDetailActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                bgaNewsReplyDetails.endRefreshing();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getInt throws a JSONException when the body is not JSON or has no status;
                    // that lands in the catch below, which shows the same failure toast as a non-1
                    // status.
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        Gson gson = new Gson();
                        // Each successful load replaces bean and creates a new adapter, so a
                        // refresh discards any appended pages instead of merging with them.
                        bean = gson.fromJson(response, NewsReplyDetailBean.class);
                        // lastid becomes the reply count; for example, a first page of 10 replies
                        // makes the next addData send lastid=10.
                        lastid = bean.getMsg().size();
                        adapter = new NewsReplyDetailAdapter(NewsReplyDetailActivity.this, bean, comment_id, parent_comment_date, parent_content, news_title, news_id, news_pic);
                        rvNewsReplyDetails.setAdapter(adapter);
                    } else {
                        Toast.makeText(NewsReplyDetailActivity.this, "获取失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.getCause();
                    Toast.makeText(NewsReplyDetailActivity.this, "获取失败", Toast.LENGTH_SHORT).show();
                }
            }
        };
        // String.valueOf(lastid) is read when the parameters are built, so it carries 0 on the
        // first call and -1 after a refresh.
        utils.addParam("lastid", String.valueOf(lastid)).addParams("comment_id", comment_id)
                .addParams("userid", login.getUserId())
                .addParams("token", login.getToken());
        utils.clicent();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // -1 is sent as lastid for a refresh; the response then resets lastid to the new reply
        // count.
        lastid = -1;
        initData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        addData();
        // Returning true tells BGARefreshLayout that a load is under way, so its load-more footer
        // stays until addData's callbacks call endLoadingMore.
        return true;
    }

    private void addData() {
        HttpUtils utils = new HttpUtils("http://api.example/index.php/home/news/comment_detail") {

            @Override
            public void onError(Call call, Exception e, int id) {
                bgaNewsReplyDetails.endLoadingMore();
                Toast.makeText(NewsReplyDetailActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                bgaNewsReplyDetails.endLoadingMore();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A non-1 status is dropped silently here: no toast, and bean and lastid stay
                    // as they were.
                    if (jsonObject.getInt("status") == 1) {
                        // Appends into the bean that the adapter was built with. If no initData
                        // load has succeeded yet, bean is null; the NullPointerException is caught
                        // below and only the failure toast appears.
                        bean.getMsg().addAll(new Gson().fromJson(response, NewsReplyDetailBean.class).getMsg());
                        // Continuing the example, 10 loaded plus 5 appended sets lastid to 15 for
                        // the next page.
                        lastid = bean.getMsg().size();
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.getCause();
                    Toast.makeText(NewsReplyDetailActivity.this, "获取失败", Toast.LENGTH_SHORT).show();
                }
            }
        };
        utils.addParam("lastid", String.valueOf(lastid)).addParams("comment_id", comment_id)
                .addParams("userid", login.getUserId())
                .addParams("token", login.getToken());
        utils.clicent();
    }
}
