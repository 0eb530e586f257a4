/*
 * Shows one post and its discussions, fetched by post_id, and lets a logged-in user follow the
 * post, like discussions and send discussions or replies. onCreate binds the views, reads the id
 * and the current login, and wires the views in initView. It then loads with initData, whose
 * parsed response becomes bean; setData renders bean, and later callbacks change it in place and
 * redraw. The fields ty and disId decide whether the send button posts a new discussion or a
 * reply, and sendDone returns to new-discussion mode and reloads after a success. Every user
 * action first passes checkLogin, and onRestart reloads once a login appears.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.Myapplication;
import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.adapter.PostIVAdapter;
import com.quanevan.administrator1.quanevan.adapter.ReplayDiscussAdapter;
import com.quanevan.administrator1.quanevan.base.ReplayDiscussOnClickListener;
import com.quanevan.administrator1.quanevan.bean.Login;
import com.quanevan.administrator1.quanevan.bean.PostDetailsBean;
import com.quanevan.administrator1.quanevan.utils.Contants;
import com.quanevan.administrator1.quanevan.utils.CustomAlert;
import com.quanevan.administrator1.quanevan.utils.GlideUtils;
import com.quanevan.administrator1.quanevan.utils.HttpUtils;
import com.quanevan.administrator1.quanevan.view.TopBar;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One post of a topic (extra "id" = post_id): author, title, text and pictures, then its
 * discussions with their replies. The bottom bar writes a discussion or, after a reply tap, a
 * reply; the top bar's right text follows or unfollows the post.
 */
public class PostDetailsActivity extends AppCompatActivity implements ReplayDiscussOnClickListener {

    @Bind(R.id.tb_post_details)
    TopBar tbPostDetails;
    @Bind(R.id.civ_post_details_head)
    CircleImageView civPostDetailsHead;
    @Bind(R.id.tv_post_details_name)
    TextView tvPostDetailsName;
    @Bind(R.id.tv_post_details_time)
    TextView tvPostDetailsTime;
    @Bind(R.id.tv_post_details_title)
    TextView tvPostDetailsTitle;
    @Bind(R.id.tv_post_details_content)
    TextView tvPostDetailsContent;
    @Bind(R.id.rv_post_details_pic)
    RecyclerView rvPostDetailsPic;
    @Bind(R.id.rv_post_details_discuss)
    RecyclerView rvPostDetailsDiscuss;
    @Bind(R.id.tv_post_details_wu)
    TextView tvPostDetailsWu;
    @Bind(R.id.et_post_details_discuss)
    EditText etPostDetailsDiscuss;
    @Bind(R.id.tv_post_details_send)
    TextView tvPostDetailsSend;

    /**
     * The post id from the intent. It is sent as post_id by the load, by follow requests and by
     * new discussions.
     */
    private String id;
    /**
     * May be null for an anonymous viewer. checkLogin and onRestart refresh it. Code that runs
     * after a successful checkLogin reads its fields without a null check.
     */
    private Login login;
    /**
     * Stays null until the first load with status 1 succeeds. Follow and like callbacks then edit
     * it in place rather than reloading.
     */
    private PostDetailsBean bean;
    /**
     * A new adapter is created on every successful load, so a reload replaces the whole discussion
     * list.
     */
    private ReplayDiscussAdapter discussAdapter;
    private InputMethodManager imm;

    // 0 = new discussion, 1 = reply to the discussion disId
    private int ty;
    /**
     * Set only when a reply is tapped and read by the reply request. sendDone does not clear it;
     * ty alone decides whether it is used.
     */
    private String disId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_details);
        // This must run before initView, because the @Bind fields stay null until then.
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        login = Myapplication.getLogin();
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        initView();
        initData();
    }

    private void initView() {
        tbPostDetails.setTbLeftIv(R.mipmap.fanhui, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tbPostDetails.setTbCenterTv("帖子详情");
        setListManager(rvPostDetailsPic);
        setListManager(rvPostDetailsDiscuss);
        tvPostDetailsSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Besides gating the send, this refreshes login, so publishDiscuss and
                // replayDiscuss can read its user id and token.
                if (!checkLogin()) {
                    return;
                }
                // Only the trimmed text is tested: "   " is rejected, while "  hi " passes and is
                // sent untrimmed.
                if (etPostDetailsDiscuss.getText().toString().trim().equals("")) {
                    Toast.makeText(PostDetailsActivity.this, "请先填写内容", Toast.LENGTH_SHORT).show();
                } else if (ty == 0) {
                    publishDiscuss();
                } else {
                    replayDiscuss();
                }
            }
        });
    }

    private void setListManager(RecyclerView recyclerView) {
        // Disabling vertical scrolling here, and nested scrolling below, stops both lists from
        // scrolling on their own.
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void initData() {
        // The anonymous subclass supplies the callbacks. Nothing is sent until clicent() is called
        // at the end.
        HttpUtils utils = new HttpUtils(Contants.URL_DISCUSS_SHOW) {
            @Override
            public void onError(Call call, Exception e, int i) {
                Toast.makeText(PostDetailsActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int i) {
                PostDetailsBean postBean = new Gson().fromJson(response, PostDetailsBean.class);
                // Only status 1 replaces bean and redraws the screen. Any other status keeps the
                // previous bean and screen and shows a toast.
                if (postBean.getStatus() == 1) {
                    bean = postBean;
                    setData();
                } else {
                    Toast.makeText(PostDetailsActivity.this, "获取失败", Toast.LENGTH_SHORT).show();
                }
            }
        };
        utils.addParam("post_id", id).addParams("lastid", "-1");
        // An anonymous viewer still loads the post; user id and token are added only when someone
        // is logged in.
        if (login != null) {
            utils.addParam("userid", login.UserId).addParams("token", login.token);
        }
        utils.clicent();
    }

    private void setData() {
        PostDetailsBean.PostInfoBean post = bean.getPost_info();
        tvPostDetailsName.setText(post.getUser().getNickname());
        GlideUtils.load(this, post.getUser().getUser_photo(), civPostDetailsHead, GlideUtils.Shape.Square);
        tvPostDetailsTime.setText(Myapplication.getTime(post.getPost_date()));
        tvPostDetailsTitle.setText(post.getPost_title());
        tvPostDetailsContent.setText(post.getPost_content());
        rvPostDetailsPic.setAdapter(new PostIVAdapter(this, bean));
        setFollowText();

        discussAdapter = new ReplayDiscussAdapter(bean, this, this);
        rvPostDetailsDiscuss.setAdapter(discussAdapter);
        // The "no discussions" text is shown only when the adapter reports zero items. With 3
        // discussions it is GONE; with 0 it is VISIBLE.
        tvPostDetailsWu.setVisibility(discussAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    //关注 / 取消关注
    private void setFollowText() {
        // Only the string "1" counts as followed. "0", any other value, or null shows the follow
        // label. The listener is rebuilt each time, so the captured followed matches the label
        // shown.
        final boolean followed = "1".equals(bean.getPost_info().getIs_collect());
        tbPostDetails.setTbRightTv(followed ? "已关注" : "关注", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkLogin()) {
                    follow(followed);
                }
            }
        });
    }

    private void follow(final boolean cancel) {
        // The captured state picks the request: a followed post (cancel true) calls the cancel
        // URL, otherwise the collect URL.
        HttpUtils utils = new HttpUtils(cancel ? Contants.URL_CANCEL_POST : Contants.URL_COLLECT_POST) {
            @Override
            public void onError(Call call, Exception e, int i) {
                Toast.makeText(PostDetailsActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String s, int i) {
                try {
                    int status = new JSONObject(s).getInt("status");
                    // On status 1 the flag is flipped locally and the label is redrawn, with no
                    // reload. Status 9 means the login has expired; any other status is a failure.
                    // A body that isn't valid JSON is only logged.
                    if (status == 1) {
                        Toast.makeText(PostDetailsActivity.this, cancel ? "取消关注成功" : "关注成功", Toast.LENGTH_SHORT).show();
                        bean.getPost_info().setIs_collect(cancel ? "0" : "1");
                        setFollowText();
                    } else if (status == 9) {
                        Toast.makeText(PostDetailsActivity.this, "登录状态过期，请重新登录", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(PostDetailsActivity.this, cancel ? "取消关注失败" : "关注失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        // login is non-null here because follow is only reached after checkLogin returns true.
        utils.addParam("userid", login.UserId).addParams("token", login.token)
                .addParams("post_id", id);
        utils.clicent();
    }

    /**
     * zan 1 likes the discussion dis_id, 0 takes the like back. The icon follows once the
     * server has answered.
     */
    @Override
    public void setZan(final int zan, final String disID) {
        if (!checkLogin()) {
            return;
        }
        // Only zan == 1 sends a like. Any other value, not just 0, takes the like back.
        HttpUtils utils = new HttpUtils(zan == 1 ? Contants.URL_CLICK_AGREE : Contants.URL_CANCEL_CLICK) {
            @Override
            public void onError(Call call, Exception e, int i) {
                Toast.makeText(PostDetailsActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String s, int i) {
                try {
                    int status = new JSONObject(s).getInt("status");
                    if (status == 1) {
                        Toast.makeText(PostDetailsActivity.this, zan == 1 ? "点赞成功" : "取消点赞成功", Toast.LENGTH_SHORT).show();
                        // Every discussion whose dis_id matches gets the new flag. A single
                        // notifyDataSetChanged then redraws the whole list from the edited bean.
                        for (PostDetailsBean.DiscussInfoBean discuss : bean.getDiscuss_info()) {
                            if (discuss.getDis_id().equals(disID)) {
                                discuss.setIs_agree(zan == 1 ? "1" : "0");
                            }
                        }
                        discussAdapter.notifyDataSetChanged();
                    } else if (status == 9) {
                        Toast.makeText(PostDetailsActivity.this, "登录状态过期，请重新登录", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(PostDetailsActivity.this, zan == 1 ? "点赞失败" : "取消点赞失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        utils.addParam("userid", login.UserId).addParams("token", login.token)
                .addParams("dis_id", disID);
        utils.clicent();
    }

    //回复讨论: 打开输入框
    @Override
    public void replayDiscuss(int index, String disID) {
        if (!checkLogin()) {
            return;
        }
        // Switches the send button into reply mode for disID. The mode stays until a send
        // succeeds, so a later tap on another discussion just retargets it.
        ty = 1;
        disId = disID;
        etPostDetailsDiscuss.setHint("回复讨论...");
        etPostDetailsDiscuss.requestFocus();
        // Focus is requested first so the forced keyboard opens on the input box.
        imm.showSoftInput(etPostDetailsDiscuss, InputMethodManager.SHOW_FORCED);
    }

    //发布讨论
    private void publishDiscuss() {
        HttpUtils utils = new HttpUtils(Contants.URL_PUBLISH_DISCUSS) {
            @Override
            public void onError(Call call, Exception e, int i) {
                Toast.makeText(PostDetailsActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String s, int i) {
                sendDone(s, "发布成功", "发布失败");
            }
        };
        utils.addParam("userid", login.UserId).addParams("token", login.token)
                .addParams("post_id", id)
                .addParams("dis_content", etPostDetailsDiscuss.getText().toString());
        utils.clicent();
    }

    /**
     * Replies to the discussion last stored in disId and sends the box text as re_content.
     */
    private void replayDiscuss() {
        HttpUtils utils = new HttpUtils(Contants.URL_PLATE_REPLAY) {
            @Override
            public void onError(Call call, Exception e, int i) {
                Toast.makeText(PostDetailsActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String s, int i) {
                sendDone(s, "回复成功", "回复失败");
            }
        };
        utils.addParam("userid", login.UserId).addParams("token", login.token)
                .addParams("dis_id", disId)
                .addParams("re_content", etPostDetailsDiscuss.getText().toString());
        utils.clicent();
    }

    /**
     * Shared by both send paths. Status 1 resets to new-discussion mode, clears the box, hides the
     * keyboard and reloads so the new item appears. Status 0 keeps the text and the mode so the
     * user can retry. Any other status, such as 9, is reported as an expired login. JSON errors
     * are only logged.
     */
    private void sendDone(String response, String success, String failure) {
        try {
            int status = new JSONObject(response).getInt("status");
            if (status == 1) {
                Toast.makeText(this, success, Toast.LENGTH_SHORT).show();
                ty = 0;
                etPostDetailsDiscuss.setText("");
                etPostDetailsDiscuss.setHint("写下你的讨论...");
                imm.hideSoftInputFromWindow(etPostDetailsDiscuss.getWindowToken(), 0);
                initData();
            } else if (status == 0) {
                Toast.makeText(this, failure, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "登录状态过期，请重新登录", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private boolean checkLogin() {
        // The login is read again on every check, so one completed on another screen is picked up
        // without restarting.
        login = Myapplication.getLogin();
        if (login == null) {
            // The dialog can open LoginActivity; returning false makes every caller stop before it
            // sends a request.
            CustomAlert.alertAndActionWithTwoButton("立即登录", "暂不登录", "提示", "请先登录再进行此操作", this, LoginActivity.class);
            return false;
        }
        return true;
    }

    //登录后返回时重新加载, 讨论列表的点赞与回复需要登录状态
    @Override
    protected void onRestart() {
        super.onRestart();
        // A reload happens only when this screen had no user and one now exists. For example,
        // someone views anonymously, taps like, logs in and comes back, and the post reloads with
        // their user id and token. A screen that already had a user does not reload.
        if (login == null && Myapplication.getLogin() != null) {
            login = Myapplication.getLogin();
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields once the activity is destroyed.
        ButterKnife.unbind(this);
    }
}
