/*
 * Shows the comment list for one item and lets a logged-in user post a comment, reply to one, and
 * like or unlike one. onCreate reads the item type, id and endpoint addresses from the launching
 * Intent, and initData then fetches the list and installs an adapter. That adapter's
 * MyCommentListner callbacks either switch the input bar into reply mode or send a like request.
 * The send button picks one of four posting methods from type ("news" or not) and from ty, which
 * the comment box sets to 0 and each reply callback sets to 1 together with commentId. Like
 * responses patch the loaded bean through updateZan and redraw one row.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.Myapplication;
import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.adapter.NewsCommentAdapter;
import com.quanevan.administrator1.quanevan.adapter.RecCommentAdapter;
import com.quanevan.administrator1.quanevan.base.MyCommentListner;
import com.quanevan.administrator1.quanevan.bean.Login;
import com.quanevan.administrator1.quanevan.bean.NewsCommentsBean;
import com.quanevan.administrator1.quanevan.bean.RecCommentBean;
import com.quanevan.administrator1.quanevan.utils.HttpUtils;
import com.quanevan.administrator1.quanevan.view.TopBar;
import com.google.gson.Gson;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentListActivity extends AppCompatActivity {

    @Bind(R.id.tb_life_other)
    TopBar tbLifeOther;
    @Bind(R.id.rv_life_other)
    RecyclerView rvLifeOther;
    @Bind(R.id.et_news_details_comment)
    EditText etNewsDetailsComment;
    @Bind(R.id.ll_news_details_shuchu)
    LinearLayout llNewsDetailsShuchu;
    @Bind(R.id.et_news_details_shuru)
    EditText etNewsDetailsShuru;
    @Bind(R.id.tv_news_details_send)
    TextView tvNewsDetailsSend;
    @Bind(R.id.ll_news_details_shuru)
    LinearLayout llNewsDetailsShuru;
    /**
     * Filled by each non-news fetch before setData builds an adapter from it. updateZan edits its
     * entries by row position.
     */
    private RecCommentBean recCommentBean;
    /**
     * Address the list is fetched from, read from the Intent in onCreate.
     */
    String url = "";
    /**
     * Equal to "news" selects the news branch everywhere; any other value is also used as the
     * parameter name under which id is sent. The launching Intent must supply it, since equals is
     * called on it directly.
     */
    String type = "";
    /**
     * Id of the item whose comments are listed. It is sent as postsid or comment_post_id for news,
     * and under the key held in type otherwise.
     */
    private String id;
    /**
     * Endpoint for replies in the non-news branch, taken from the Intent.
     */
    private String reply;
    /**
     * Endpoint for new comments in the non-news branch, taken from the Intent.
     */
    private String send;
    /**
     * Read once in onCreate; null means no user is logged in. The send button and the like
     * callbacks test it before calling any method that dereferences it.
     */
    private Login login;
    private int type1;
    private RecCommentAdapter recCommentAdapter;

    // 0 = new comment, 1 = reply to an existing comment
    private int ty;
    /**
     * Id of the comment being replied to, set by the adapter's setComent callback and read only by
     * the two reply methods.
     */
    private String commentId;
    private NewsCommentAdapter newsAdapter;
    private NewsCommentsBean newsCommentsBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_list);
        // Must run after setContentView so the bound views exist. Every later use of the @Bind
        // fields depends on this call.
        ButterKnife.bind(this);
        tbLifeOther.setTbLeftIv(R.mipmap.fanhui, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tbLifeOther.setTbCenterTv("评论列表");
        tbLifeOther.setTbRightIvV(true);
        // All five extras are read before initData, which needs type, id and url.
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        url = getIntent().getStringExtra("url");
        send = getIntent().getStringExtra("send");
        reply = getIntent().getStringExtra("reply");
        login = Myapplication.getLogin();
        initData();
        imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        // The box cannot take focus, so a tap reaches the click listener below instead of editing
        // it. The text that is actually sent is typed into etNewsDetailsShuru.
        etNewsDetailsComment.setFocusable(false);
        etNewsDetailsComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap here always means a new comment, so ty goes back to 0 even after an
                // earlier reply tap.
                ty = 0;
                llNewsDetailsShuru.setVisibility(View.VISIBLE);
                llNewsDetailsShuchu.setVisibility(View.GONE);
                etNewsDetailsShuru.requestFocus();
                // The keyboard is forced open only when the input method manager reports it is
                // active.
                isOpen = imm.isActive();
                if (isOpen) {
                    imm.showSoftInput(etNewsDetailsShuru, InputMethodManager.SHOW_FORCED);
                }
            }
        });

        tvNewsDetailsSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches check login first. The news branch posts to fixed endpoints, while
                // the other posts to the send and reply addresses from the Intent.
                if (type.equals("news")) {
                    if (login == null) {
                        Toast.makeText(CommentListActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                    } else {
                        // ty starts at 0 as an int field default; a value other than 0 or 1 would
                        // send nothing.
                        if (ty == 0) {
                            sendNewsComment();
                        } else if (ty == 1) {
                            replyNewsComment();
                        }
                    }
                } else {
                    if (login == null) {
                        Toast.makeText(CommentListActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                    } else {
                        if (ty == 0) {
                            sendComment();
                        } else if (ty == 1) {
                            replyComment();
                        }
                    }
                }
            }
        });

        // A vertical LinearLayoutManager shows the comments as one scrolling column; the adapter
        // is attached later by initData or setData.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvLifeOther.setLayoutManager(layoutManager);
    }

    /**
     * Posts the typed text as a reply to commentId at the reply address, and reports success only
     * for status 200. This method leaves the input bar open and does not reload the list.
     */
    private void replyComment() {

        // Text that is empty after trimming is rejected before any request is made. The untrimmed
        // text is what gets sent.
        if (etNewsDetailsShuru.getText().toString().trim().equals("")) {
            Toast.makeText(CommentListActivity.this, "请先填写评论", Toast.LENGTH_SHORT).show();
        } else {
            HttpUtils utils = new HttpUtils(reply) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Toast.makeText(CommentListActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int status = jsonObject.getInt("status");
                        if (status == 200) {
                            Toast.makeText(CommentListActivity.this, "回复成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(CommentListActivity.this, "回复失败", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            };

            // login.UserId is read without a null check; the send button only calls this method
            // when login is non-null.
            utils.addParam("userid", login.UserId)
                    .addParams("token", login.token)
                    .addParams("content", etNewsDetailsShuru.getText().toString())
                    .addParams("comment_id", commentId);
            utils.clicent();
        }
    }


    /**
     * Closes the input bar and hides the keyboard before sending, so the bar is closed whether or
     * not the reply succeeds.
     */
    private void replyNewsComment() {
        if (etNewsDetailsShuru.getText().toString().trim().equals("")) {
            Toast.makeText(CommentListActivity.this, "请先填写评论", Toast.LENGTH_SHORT).show();
        } else {
            llNewsDetailsShuru.setVisibility(View.GONE);
            llNewsDetailsShuchu.setVisibility(View.VISIBLE);
            imm.hideSoftInputFromWindow(etNewsDetailsShuru.getWindowToken(), 0);

            String url = "http://backend.example/index.php/home/news/reply_comment";
            HttpUtils utils = new HttpUtils(url) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Toast.makeText(CommentListActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int status = jsonObject.getInt("status");
                        // Status 1 means success and triggers a full reload through initData so
                        // the new reply shows. Status 0 means failure, and any other status gets a
                        // third, separate message.
                        if (status == 1) {
                            Toast.makeText(CommentListActivity.this, "回复成功", Toast.LENGTH_SHORT).show();
                            initData();
                        } else if (status == 0) {
                            Toast.makeText(CommentListActivity.this, "回复失败", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(CommentListActivity.this, "登录状态过期，请重新登录", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            };

            // The news endpoint takes the nickname and names the text field comment_content,
            // unlike the non-news reply.
            utils.addParam("userid", login.UserId)
                    .addParams("token", login.token)
                    .addParams("nickName", login.userName)
                    .addParams("comment_id", commentId)
                    .addParams("comment_content", etNewsDetailsShuru.getText().toString());
            utils.clicent();
        }
    }


    /**
     * Sends a new comment to the send address and reports success only for status 200, without
     * reloading the list. The item parameter is named after type: for example, type "video" with
     * id "7" sends video=7.
     */
    private void sendComment() {
        if (etNewsDetailsShuru.getText().toString().trim().equals("")) {
            Toast.makeText(CommentListActivity.this, "请先填写评论", Toast.LENGTH_SHORT).show();
        } else {
            HttpUtils utils = new HttpUtils(send) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Toast.makeText(CommentListActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        JSONObject object = new JSONObject(response);
                        int status = object.getInt("status");
                        if (status == 200) {
                            Toast.makeText(CommentListActivity.this, "评论成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(CommentListActivity.this, "评论失败", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            };

            // Keeps the sent text in the content field, where it stays after the request.
            content = etNewsDetailsShuru.getText().toString();
            utils.addParam(type, id).addParams("userid", login.UserId)
                    .addParams("token", login.token)
                    .addParams("content", content);
            utils.clicent();
        }
    }

    /**
     * Posts a new comment on item id to the fixed news endpoint. It closes the input bar and
     * keyboard first, as replyNewsComment does.
     */
    private void sendNewsComment() {
        if (etNewsDetailsShuru.getText().toString().trim().equals("")) {
            Toast.makeText(CommentListActivity.this, "请先填写评论", Toast.LENGTH_SHORT).show();
        } else {
            llNewsDetailsShuru.setVisibility(View.GONE);
            llNewsDetailsShuchu.setVisibility(View.VISIBLE);
            imm.hideSoftInputFromWindow(etNewsDetailsShuru.getWindowToken(), 0);

            String url = "http://backend.example/index.php/home/news/set_comment";
            HttpUtils utils = new HttpUtils(url) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Toast.makeText(CommentListActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int status = jsonObject.getInt("status");
                        // Same status scheme as the news reply: 1 reloads the list, 0 is a
                        // failure, and anything else gets the third message.
                        if (status == 1) {
                            Toast.makeText(CommentListActivity.this, "评论成功", Toast.LENGTH_SHORT).show();
                            initData();
                        } else if (status == 0) {
                            Toast.makeText(CommentListActivity.this, "评论失败", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(CommentListActivity.this, "登录状态过期，请重新登录", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            };

            // comment_post_id ties the new comment to the item; there is no comment_id here
            // because this is not a reply.
            utils.addParam("userid", login.UserId)
                    .addParams("token", login.token)
                    .addParams("nickName", login.userName)
                    .addParams("comment_post_id", id)
                    .addParams("comment_content", etNewsDetailsShuru.getText().toString());
            utils.clicent();
        }
    }

    /**
     * Assigned in onCreate; the comment box, the reply callbacks and both news posting methods use
     * it to show or hide the keyboard.
     */
    private InputMethodManager imm;
    /**
     * Holds only the result of the latest imm.isActive() check.
     */
    private boolean isOpen;
    /**
     * Last text posted by sendComment.
     */
    private String content;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the input bar is open, any key press (Back included) closes it, restores the
        // comment box and clears the draft. The method then returns false without passing the
        // event to super, so that press does not reach the default Back handling.
        if (llNewsDetailsShuru.getVisibility() == View.VISIBLE) {
            llNewsDetailsShuru.setVisibility(View.GONE);
            llNewsDetailsShuchu.setVisibility(View.VISIBLE);
            etNewsDetailsShuru.setText("");
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Fetches the comment list from url and installs a fresh adapter. Login fields are added only
     * when a user is logged in, so a guest can still load the list. After a successful post, the
     * news methods call this method again to refresh.
     */
    private void initData() {
        if (type.equals("news")) {
            String url1 = url;
            HttpUtils utils1 = new HttpUtils(url1) {
                @Override
                public void onError(Call call, Exception e, int i) {
                    Toast.makeText(CommentListActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String s, int i) {
                    Log.d("TAG", "comment;list: " + s);
                    Gson gson = new Gson();
                    // Gson maps the whole response onto NewsCommentsBean. A status of 1 builds a
                    // new adapter that replaces any earlier one; any other status leaves the old
                    // list in place.
                    newsCommentsBean = gson.fromJson(s, NewsCommentsBean.class);
                    if (newsCommentsBean.getStatus() == 1) {
                        newsAdapter = new NewsCommentAdapter(CommentListActivity.this, newsCommentsBean, new MyCommentListner() {
                            @Override
                            public void setComent(int position, String commentID) {
                                // A reply tap stores the target comment and switches to reply
                                // mode, so the next send goes to replyNewsComment.
                                ty = 1;
                                commentId = commentID;
                                llNewsDetailsShuru.setVisibility(View.VISIBLE);
                                llNewsDetailsShuchu.setVisibility(View.GONE);
                                etNewsDetailsShuru.requestFocus();
                                isOpen = imm.isActive();
                                if (isOpen) {
                                    imm.showSoftInput(etNewsDetailsShuru, InputMethodManager.SHOW_FORCED);
                                }
                            }

                            @Override
                            public void setZan(int position, String commentID, String isLove, ImageView iv) {
                                if (login == null) {
                                    Toast.makeText(CommentListActivity.this, "请登录", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                if (isLove.equals("1")) {
                                    quxiaozan(iv, commentID, position);
                                } else {
                                    zan(iv, commentID, position);
                                }
                            }
                        });
                        rvLifeOther.setAdapter(newsAdapter);
                    } else {
                        Toast.makeText(CommentListActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
                    }
                }
            };

            // The news endpoint identifies the item by the postsid key.
            utils1.addParam("postsid", id);
            if (login != null) {
                utils1.addParam("userid", login.UserId).addParams("token", login.token);
            }
            utils1.clicent();
        } else {
            HttpUtils utils1 = new HttpUtils(url) {
                @Override
                public void onError(Call call, Exception e, int i) {
                    Toast.makeText(CommentListActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String s, int i) {
                    Gson gson = new Gson();
                    // The non-news response is parsed without a status check before setData.
                    recCommentBean = gson.fromJson(s, RecCommentBean.class);

                    setData();
                }
            };
            // The non-news endpoint expects the item id under the key held in type.
            utils1.addParam(type, id);
            if (login != null) {
                utils1.addParam("userid", login.UserId).addParams("token", login.token);
            }
            utils1.clicent();
        }
    }

    /**
     * Builds a RecCommentAdapter with the same reply and like callbacks as the news branch and
     * attaches it, replacing any earlier adapter.
     */
    private void setData() {
        recCommentAdapter = new RecCommentAdapter(CommentListActivity.this, recCommentBean, new MyCommentListner() {
            @Override
            public void setComent(int position, String commentID) {
                // Puts the bar into reply mode for this comment, so the next send calls
                // replyComment.
                ty = 1;
                commentId = commentID;
                llNewsDetailsShuru.setVisibility(View.VISIBLE);
                llNewsDetailsShuchu.setVisibility(View.GONE);
                etNewsDetailsShuru.requestFocus();
                isOpen = imm.isActive();
                if (isOpen) {
                    imm.showSoftInput(etNewsDetailsShuru, InputMethodManager.SHOW_FORCED);
                }
            }

            @Override
            public void setZan(int position, String commentID, String isLove, ImageView iv) {
                if (login == null) {
                    Toast.makeText(CommentListActivity.this, "请登录", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Same rule as the news branch: "1" cancels the like, anything else adds one.
                if (isLove.equals("1")) {
                    quxiaozan(iv, commentID, position);
                } else {
                    zan(iv, commentID, position);
                }
            }
        });
        rvLifeOther.setAdapter(recCommentAdapter);
    }

    /**
     * Sends a cancel-like request for commentID. On status 1 it resets the row's icon and calls
     * updateZan with cancel true. login is dereferenced directly; both callers return early when
     * it is null.
     */
    private void quxiaozan(final ImageView iv, String commentID, final int position) {
        String url = "http://backend.example/index.php/home/news/canel_agree_with";
        HttpUtils utils = new HttpUtils(url) {
            @Override
            public void onError(Call call, Exception e, int i) {
                Toast.makeText(CommentListActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String s, int i) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        Toast.makeText(CommentListActivity.this, "取消点赞成功", Toast.LENGTH_SHORT).show();
                        // iv is the ImageView the adapter passed in for this row, so it is updated
                        // at once, before the row is redrawn from the bean.
                        iv.setImageResource(R.mipmap.zan);
                        updateZan(position, true);
                    } else {
                        Toast.makeText(CommentListActivity.this, "取消点赞失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        // Uses the getters on Login, while the posting methods read the fields directly.
        utils.addParam("userid", login.getUserId()).addParams("token", login.getToken())
                .addParams("comment_id", commentID);
        utils.clicent();
    }

    /**
     * Sends a like request for commentID. On status 1 it shows the liked icon and calls updateZan
     * with cancel false. Any other status only shows a message and leaves the row unchanged.
     */
    private void zan(final ImageView iv, String commentID, final int position) {
        String url = "http://backend.example/index.php/home/news/link_agree_with";
        HttpUtils utils = new HttpUtils(url) {
            @Override
            public void onError(Call call, Exception e, int i) {
                Toast.makeText(CommentListActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String s, int i) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        Toast.makeText(CommentListActivity.this, "点赞成功", Toast.LENGTH_SHORT).show();
                        iv.setImageResource(R.mipmap.zan1);
                        // cancel false makes updateZan set the flag to "1" and, for news, raise
                        // the count.
                        updateZan(position, false);
                    } else {
                        Toast.makeText(CommentListActivity.this, "点赞失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        utils.addParam("userid", login.getUserId()).addParams("token", login.getToken())
                .addParams("comment_id", commentID);
        utils.clicent();
    }

    // A comment keeps its new like flag, and a news comment its count, so the next tap undoes the
    // like.
    private void updateZan(int position, boolean cancel) {
        // Non-news comments keep only a like flag, so only that flag flips: "0" after a cancel and
        // "1" after a like.
        if (!type.equals("news")) {
            recCommentBean.getComments().get(position).setIs_agress(cancel ? "0" : "1");
            recCommentAdapter.notifyItemChanged(position);
            return;
        }
        // News comments live in the first inner list of getMsg(), so position indexes into get(0).
        NewsCommentsBean.MsgBean comment = newsCommentsBean.getMsg().get(0).get(position);
        // The count arrives as a string, and parseInt throws NumberFormatException if it is not a
        // decimal integer. For example, "4" becomes "5" after a like and "3" after a cancel.
        int count = Integer.parseInt(comment.getAgress_count());
        comment.setAgress_count(String.valueOf(cancel ? count - 1 : count + 1));
        comment.setIs_agress(cancel ? "0" : "1");
        // Redraws only the changed row from the edited bean, leaving scroll position and the other
        // rows alone.
        newsAdapter.notifyItemChanged(position);
    }
}
