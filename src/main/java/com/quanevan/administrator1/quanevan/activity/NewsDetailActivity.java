/*
 * Shows one article and everything a reader can do with it. onCreate reads the extras and the
 * session, creates the speech synthesizer and calls initData, whose reply fills bean. setData and
 * setWithLists draw the page from bean, and setComments draws the hot comments. Comment, reply,
 * like, share, report and collect actions first check login, then send a request with the
 * session's userid and token. A successful comment reloads only the comments through
 * initData(true). The ty and commentId fields carry the choice between a new comment and a reply
 * from the tap that opens the input row to the send button. Speech, video, the YouTube view and
 * the WebView are released in onDestroy.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.google.GooglePlus;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.quanevan.administrator1.quanevan.Myapplication;
import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.adapter.NewsDetailsCommentAdapter;
import com.quanevan.administrator1.quanevan.adapter.NewsDetailsWithAdapter;
import com.quanevan.administrator1.quanevan.base.MyCommentListner;
import com.quanevan.administrator1.quanevan.bean.Login;
import com.quanevan.administrator1.quanevan.bean.NewsDatails_bean;
import com.quanevan.administrator1.quanevan.utils.Contants;
import com.quanevan.administrator1.quanevan.utils.CustomAlert;
import com.quanevan.administrator1.quanevan.utils.HttpUtils;
import com.quanevan.administrator1.quanevan.utils.ShareAndCollection;
import com.quanevan.administrator1.quanevan.utils.UrlImage;
import com.quanevan.administrator1.quanevan.view.TextPage;
import com.quanevan.administrator1.quanevan.view.YoutubePlayerView;
import com.google.gson.Gson;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One news article: title, source, time, class and reads, the body (text, embedded page or
 * video), related and recommended articles, the hot comments and the comment bar. Extras: "id"
 * (the article), "pic" (its picture, for sharing) and "isol" ("newsCollection" when opened from
 * the collected news); pic and isol may be absent.
 */
public class NewsDetailActivity extends AppCompatActivity implements MyCommentListner, View.OnClickListener {

    @Bind(R.id.tv_yuedu)
    TextView tvYuedu;
    @Bind(R.id.iv_news_detail_yuyin)
    ImageView ivNewsDetailYuyin;
    @Bind(R.id.iv_news_detail_ziti)
    ImageView ivNewsDetailZiti;
    @Bind(R.id.rl_news_details)
    RelativeLayout rlNewsDetailsNavi;
    @Bind(R.id.tv_news_details_title)
    TextView tvNewsDetailsTitle;
    @Bind(R.id.tv_news_details_name)
    TextView tvNewsDetailsName;
    @Bind(R.id.tv_news_details_time)
    TextView tvNewsDetailsTime;
    @Bind(R.id.tv_news_details_content)
    TextPage tvNewsDetailsContent;
    @Bind(R.id.tv_remen)
    TextView tvRemen;
    @Bind(R.id.rv_news_details_comment)
    RecyclerView rvNewsDetailsComment;
    @Bind(R.id.tv_news_details_more)
    TextView tvNewsDetailsMore;
    @Bind(R.id.tv_news_details_wu)
    TextView tvNewsDetailsWu;
    @Bind(R.id.tv_xiangguan)
    TextView tvXiangguan;
    @Bind(R.id.rv_news_details_with)
    RecyclerView rvNewsDetailsWith;
    @Bind(R.id.tv_jingcai)
    TextView tvJingcai;
    @Bind(R.id.rv_news_details_recommend)
    RecyclerView rvNewsDetailsRecommend;
    @Bind(R.id.iv_news_details_comment_fanhui)
    ImageView ivNewsDetailsCommentFanhui;
    @Bind(R.id.et_news_details_comment)
    EditText etNewsDetailsComment;
    @Bind(R.id.iv_news_details_zhuanfa)
    ImageView ivNewsDetailsZhuanfa;
    @Bind(R.id.ll_news_details_shuchu)
    LinearLayout llNewsDetailsShuchu;
    @Bind(R.id.et_news_details_shuru)
    EditText etNewsDetailsShuru;
    @Bind(R.id.tv_news_details_send)
    TextView tvNewsDetailsSend;
    @Bind(R.id.ll_news_details_shuru)
    LinearLayout llNewsDetailsShuru;
    @Bind(R.id.rl_news_details1)
    RelativeLayout rlNewsDetails1;
    @Bind(R.id.iv_news_details_comment_fanhui1)
    ImageView ivNewsDetailsCommentFanhui1;
    @Bind(R.id.pb_newsdetails)
    ProgressBar pbNewsdetails;
    @Bind(R.id.rl_newsdetails)
    RelativeLayout rlNewsdetails;
    @Bind(R.id.rl_newsdetails_details)
    RelativeLayout rlNewsdetailsDetails;
    @Bind(R.id.video_view)
    VideoView videoView;
    @Bind(R.id.youtubePlayerView)
    YoutubePlayerView youtubePlayerView;
    @Bind(R.id.webview_detail)
    WebView webviewDetail;
    @Bind(R.id.tv_news_details_class)
    TextView tvNewsDetailsClass;
    @Bind(R.id.iv_remen_btn_lane)
    ImageView ivRemenBtnLane;
    @Bind(R.id.iv_remen_top_lane)
    ImageView ivRemenTopLane;
    @Bind(R.id.iv_relevant_news_top)
    ImageView ivRelevantNewsTop;
    @Bind(R.id.iv_relevant_news_bottom)
    ImageView ivRelevantNewsBottom;
    @Bind(R.id.iv_recommend_top)
    ImageView ivRecommendTop;
    @Bind(R.id.iv_recommend_bottom)
    ImageView ivRecommendBottom;
    @Bind(R.id.iv_news_detail_comment)
    ImageView ivNewsDetailComment;
    @Bind(R.id.tv_news_detail_comment)
    TextView tvNewsDetailComment;

    /**
     * Article id sent as "postsid" in every article request.
     */
    private String id;
    private String pic;
    private String isol;
    /**
     * Cached session, or null when signed out. checkLogin and onRestart refresh it, so a login
     * made on another screen is picked up.
     */
    private Login login;
    /**
     * The last successful article reply. It stays null until the first load succeeds, and the
     * speak and share buttons check for that.
     */
    private NewsDatails_bean bean;
    /**
     * Only set once the article has comments. setZan uses it to redraw a single row.
     */
    private NewsDetailsCommentAdapter commentAdapter;

    // 0 = new comment, 1 = reply to an existing comment
    private int ty;
    /**
     * Id of the comment being answered. It is only read when ty is 1.
     */
    private String commentId;
    private InputMethodManager imm;

    /**
     * Starts true only when isol is "newsCollection". It then follows the server's replies to
     * collect and decides the label of the collect item in the popup.
     */
    private boolean isCollected;
    private final String[] textSizeNames = {"小", "中", "大", "特大"};
    /**
     * Parallel to textSizeNames; index i gives the size in sp, for example 2 ("大") gives 19sp.
     * textSizeIndex starts at 1, so the body opens at 16sp.
     */
    private final int[] textSizes = {14, 16, 19, 22};
    private int textSizeIndex = 1;

    private SpeechSynthesizer mTts;
    private PopupWindow popWindow;
    private ShareAndCollection sac;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        pic = getIntent().getStringExtra("pic");
        isol = getIntent().getStringExtra("isol");
        isCollected = "newsCollection".equals(isol);
        login = Myapplication.getLogin();
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        //语音合成
        mTts = SpeechSynthesizer.createSynthesizer(this, mTtsInitListener);
        initView();
        initData(false);
    }

    private void initView() {
        ivNewsDetailsCommentFanhui1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvNewsDetailsContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizes[textSizeIndex]);

        // The lists sit inside the page's ScrollView, so they do not scroll on their own.
        setListManager(rvNewsDetailsWith);
        setListManager(rvNewsDetailsRecommend);
        setListManager(rvNewsDetailsComment);

        // Not focusable, so tapping the bottom bar never opens the keyboard on this field. The
        // click instead opens the separate input row in new-comment mode.
        etNewsDetailsComment.setFocusable(false);
        etNewsDetailsComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkLogin()) {
                    ty = 0;
                    etNewsDetailsShuru.setHint("写评论...");
                    openInput();
                }
            }
        });
        tvNewsDetailsSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkLogin()) {
                    return;
                }
                // A blank or whitespace-only draft is refused before any request is made.
                if (etNewsDetailsShuru.getText().toString().trim().equals("")) {
                    Toast.makeText(NewsDetailActivity.this, "请先填写评论", Toast.LENGTH_SHORT).show();
                } else if (ty == 0) {
                    // ty 0 sends the article id under comment_post_id; ty 1 sends the stored
                    // commentId under comment_id to the reply endpoint.
                    sendComment("http://backend.example/index.php/home/news/set_comment", "comment_post_id", id, "评论");
                } else {
                    sendComment(Contants.URL_REPLY_COMMENT, "comment_id", commentId, "回复");
                }
            }
        });
        //更多评论
        View.OnClickListener moreComments = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comment count icon and the "more" text both open the full list, with type
                // "news" and this article's id.
                Intent intent = new Intent(NewsDetailActivity.this, CommentListActivity.class);
                intent.putExtra("type", "news");
                intent.putExtra("id", id);
                intent.putExtra("url", Contants.URL_COMLIST);
                startActivity(intent);
            }
        };
        tvNewsDetailsMore.setOnClickListener(moreComments);
        ivNewsDetailComment.setOnClickListener(moreComments);
    }

    private void setListManager(RecyclerView recyclerView) {
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Nested scrolling is also turned off, so a fling inside a list moves the outer page
        // smoothly.
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Loads the article. With onlyComments the page stays as it is and only the hot comments and
     * the comment count are shown again (after a comment, or on coming back).
     */
    private void initData(final boolean onlyComments) {
        // Called with false once from onCreate, and with true after a sent comment or from
        // onRestart. Comments are redrawn in both cases.
        HttpUtils utils = new HttpUtils(Contants.URL_POSTSINFO) {
            @Override
            public void onError(Call call, Exception e, int i) {
                pbNewsdetails.setVisibility(View.GONE);
                Toast.makeText(NewsDetailActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int i) {
                NewsDatails_bean newsBean = new Gson().fromJson(response, NewsDatails_bean.class);
                if (newsBean.getStatus() == 1) {
                    // bean is only replaced on status 1, so a failed refresh keeps the page as
                    // drawn.
                    bean = newsBean;
                    if (!onlyComments) {
                        setData();
                    }
                    setComments();
                } else {
                    pbNewsdetails.setVisibility(View.GONE);
                    Toast.makeText(NewsDetailActivity.this, "获取失败", Toast.LENGTH_SHORT).show();
                }
            }
        };
        utils.addParam("postsid", id);
        // userid and token are sent only when signed in, so a signed-out reader still gets the
        // article.
        if (login != null) {
            utils.addParam("userid", login.UserId).addParams("token", login.token);
        }
        utils.clicent();
    }

    private void setData() {
        // Only the first entry of msg is used as the article.
        NewsDatails_bean.MsgBean msg = bean.getMsg().get(0);
        // The loading layout is swapped for the details layout only here, so with onlyComments the
        // layouts are left as they are.
        rlNewsdetails.setVisibility(View.GONE);
        rlNewsdetailsDetails.setVisibility(View.VISIBLE);

        tvNewsDetailsTitle.setText(msg.getPost_title());
        tvNewsDetailsName.setText(msg.getSource());
        tvNewsDetailsTime.setText(Myapplication.getTime(msg.getPost_modified()));
        tvNewsDetailsClass.setText(msg.getClass_name());
        tvYuedu.setText(msg.getView_num() + "阅读");

        //视频
        if (!TextUtils.isEmpty(msg.getYoutube_id())) {
            youtubePlayerView.setVisibility(View.VISIBLE);
            youtubePlayerView.loadVideo(msg.getYoutube_id());
        } else if (!TextUtils.isEmpty(msg.getVideo_url())) {
            videoView.setVisibility(View.VISIBLE);
            videoView.setMediaController(new MediaController(this));
            videoView.setVideoURI(Uri.parse(msg.getVideo_url()));
            videoView.start();
        }

        //正文: 带内嵌页面的用WebView显示, 其余用TextPage显示(图片由UrlImage加载)
        String content = msg.getPost_content();
        // Any content containing "<iframe" goes to the WebView with JavaScript on, because
        // Html.fromHtml cannot render an embedded page. Everything else is rendered into TextPage,
        // with pictures loaded by UrlImage.
        if (content.contains("<iframe")) {
            tvNewsDetailsContent.setVisibility(View.GONE);
            webviewDetail.setVisibility(View.VISIBLE);
            webviewDetail.getSettings().setJavaScriptEnabled(true);
            webviewDetail.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        } else {
            tvNewsDetailsContent.setText(Html.fromHtml(content, new UrlImage(this, tvNewsDetailsContent, bean), null));
        }

        setWithLists();
    }

    //相关新闻和精彩推荐
    private void setWithLists() {
        // A section is shown only when its outer list is non-null and non-empty and its first
        // inner list has items. Otherwise the title, both divider lines and the list are all
        // hidden together.
        boolean hasWith = bean.getWith_info() != null && bean.getWith_info().size() != 0 && bean.getWith_info().get(0).size() != 0;
        int withVisibility = hasWith ? View.VISIBLE : View.GONE;
        tvXiangguan.setVisibility(withVisibility);
        ivRelevantNewsTop.setVisibility(withVisibility);
        ivRelevantNewsBottom.setVisibility(withVisibility);
        rvNewsDetailsWith.setVisibility(withVisibility);
        if (hasWith) {
            // Both sections use the same adapter class over the same bean; only the third argument
            // differs, 0 here and 1 for recommendations.
            rvNewsDetailsWith.setAdapter(new NewsDetailsWithAdapter(this, bean, 0, 0));
        }

        boolean hasRecommend = bean.getRecommend() != null && bean.getRecommend().size() != 0 && bean.getRecommend().get(0).size() != 0;
        int recommendVisibility = hasRecommend ? View.VISIBLE : View.GONE;
        tvJingcai.setVisibility(recommendVisibility);
        ivRecommendTop.setVisibility(recommendVisibility);
        ivRecommendBottom.setVisibility(recommendVisibility);
        rvNewsDetailsRecommend.setVisibility(recommendVisibility);
        if (hasRecommend) {
            rvNewsDetailsRecommend.setAdapter(new NewsDetailsWithAdapter(this, bean, 1, 0));
        }
    }

    //热门评论
    private void setComments() {
        NewsDatails_bean.MsgBean msg = bean.getMsg().get(0);
        // The comment count is refreshed on every load, including comment-only reloads.
        tvNewsDetailComment.setText(msg.getComments_num());
        if (msg.getComments() == null || msg.getComments().size() == 0) {
            rvNewsDetailsComment.setVisibility(View.GONE);
            tvNewsDetailsMore.setVisibility(View.GONE);
            tvNewsDetailsWu.setVisibility(View.VISIBLE);
        } else {
            tvNewsDetailsWu.setVisibility(View.GONE);
            rvNewsDetailsComment.setVisibility(View.VISIBLE);
            tvNewsDetailsMore.setVisibility(View.VISIBLE);
            // A new adapter is built on each reload from the fresh bean, with this activity as its
            // MyCommentListner, so reply and like taps come back to setComent and setZan.
            commentAdapter = new NewsDetailsCommentAdapter(this, bean, this);
            rvNewsDetailsComment.setAdapter(commentAdapter);
        }
    }

    @OnClick({R.id.iv_news_detail_yuyin, R.id.iv_news_detail_ziti, R.id.iv_news_details_comment_fanhui, R.id.iv_news_details_zhuanfa})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_news_detail_yuyin:
                // Speech and the share popup both read bean, so they are refused until the first
                // load has succeeded.
                if (bean == null) {
                    Toast.makeText(this, "请稍等片刻", Toast.LENGTH_SHORT).show();
                } else {
                    speak();
                }
                break;
            case R.id.iv_news_detail_ziti:
                showTextSizeDialog();
                break;
            case R.id.iv_news_details_comment_fanhui:
                finish();
                break;
            case R.id.iv_news_details_zhuanfa:
                if (bean == null) {
                    Toast.makeText(this, "请稍等片刻", Toast.LENGTH_SHORT).show();
                } else {
                    showPopWindow();
                }
                break;
        }
    }

    //语音朗读: 再点一次停止
    private void speak() {
        // The same button starts and stops reading: while speech is playing, a tap stops it and
        // nothing new starts.
        if (mTts.isSpeaking()) {
            mTts.stopSpeaking();
            Toast.makeText(this, "已停止朗读", Toast.LENGTH_SHORT).show();
            return;
        }
        NewsDatails_bean.MsgBean msg = bean.getMsg().get(0);
        mTts.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
        mTts.setParameter(SpeechConstant.VOICE_NAME, "xiaoyan");
        // The title, a full stop, and then the body with its HTML reduced to plain text through
        // Html.fromHtml form a single utterance.
        String text = msg.getPost_title() + "。" + Html.fromHtml(msg.getPost_content()).toString();
        int code = mTts.startSpeaking(text, mTtsListener);
        // A non-success code means synthesis never started, so the code is shown to the user.
        if (code != ErrorCode.SUCCESS) {
            Toast.makeText(this, "语音合成失败,错误码: " + code, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Initialised as a field, so it already exists when onCreate passes it to createSynthesizer.
     */
    private InitListener mTtsInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            if (code != ErrorCode.SUCCESS) {
                Log.d("TAG", "语音合成初始化失败,错误码: " + code);
            }
        }
    };

    private SynthesizerListener mTtsListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
            Toast.makeText(NewsDetailActivity.this, "开始朗读", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
        }

        @Override
        public void onSpeakPaused() {
        }

        @Override
        public void onSpeakResumed() {
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
        }

        @Override
        public void onCompleted(SpeechError error) {
            // onCompleted also runs after normal completion, so only a non-null error is shown.
            if (error != null) {
                Toast.makeText(NewsDetailActivity.this, error.getPlainDescription(true), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };

    //字体大小
    private void showTextSizeDialog() {
        new AlertDialog.Builder(this)
                .setTitle("字体大小")
                .setSingleChoiceItems(textSizeNames, textSizeIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        textSizeIndex = which;
                        tvNewsDetailsContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizes[which]);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private boolean checkLogin() {
        // The session is read again on each call instead of trusting the cached field, which would
        // be stale after logging in or out elsewhere.
        login = Myapplication.getLogin();
        if (login == null) {
            // Signed out: an alert offers to open LoginActivity, and the caller must stop, since
            // false is returned.
            CustomAlert.alertAndActionWithTwoButton("立即登录", "暂不登录", "提示", "请先登录再进行此操作", this, LoginActivity.class);
            return false;
        }
        return true;
    }

    private void openInput() {
        // The input row and the normal bottom bar are never visible together; openInput and
        // closeInput always swap both.
        llNewsDetailsShuru.setVisibility(View.VISIBLE);
        llNewsDetailsShuchu.setVisibility(View.GONE);
        etNewsDetailsShuru.requestFocus();
        imm.showSoftInput(etNewsDetailsShuru, InputMethodManager.SHOW_FORCED);
    }

    private void closeInput() {
        llNewsDetailsShuru.setVisibility(View.GONE);
        llNewsDetailsShuchu.setVisibility(View.VISIBLE);
        imm.hideSoftInputFromWindow(etNewsDetailsShuru.getWindowToken(), 0);
    }

    //回复评论
    @Override
    public void setComent(int position, String commentID) {
        if (checkLogin()) {
            // Switches the input row to reply mode. The send button then posts to the reply
            // endpoint with this commentID.
            ty = 1;
            commentId = commentID;
            etNewsDetailsShuru.setHint("回复评论...");
            openInput();
        }
    }

    //点赞 / 取消点赞
    @Override
    public void setZan(final int position, String commentID, String isAgress, ImageView iv) {
        if (!checkLogin()) {
            return;
        }
        // isAgress "1" means the user already likes the comment, so the tap cancels the like and
        // uses the cancel endpoint.
        final boolean cancel = isAgress.equals("1");
        HttpUtils utils = new HttpUtils(cancel ? Contants.URL_NEWS_QUXIAO_ZAN : Contants.URL_NEWS_ZAN) {
            @Override
            public void onError(Call call, Exception e, int i) {
                Toast.makeText(NewsDetailActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String s, int i) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        Toast.makeText(NewsDetailActivity.this, cancel ? "取消点赞成功" : "点赞成功", Toast.LENGTH_SHORT).show();
                        // On success the local model is patched instead of reloading. For example,
                        // a liked count of "5" becomes "4" with is_agress "0", and only that row
                        // is redrawn.
                        NewsDatails_bean.MsgBean.CommentsBean comment = bean.getMsg().get(0).getComments().get(position);
                        int count = Integer.parseInt(comment.getAgress_count());
                        comment.setAgress_count(String.valueOf(cancel ? count - 1 : count + 1));
                        comment.setIs_agress(cancel ? "0" : "1");
                        commentAdapter.notifyItemChanged(position);
                    } else {
                        Toast.makeText(NewsDetailActivity.this, cancel ? "取消点赞失败" : "点赞失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        utils.addParam("userid", login.UserId).addParams("token", login.token)
                .addParams("comment_id", commentID);
        utils.clicent();
    }

    //发表评论 (idKey comment_post_id) 或回复评论 (idKey comment_id); action is "评论" or "回复"
    private void sendComment(String url, String idKey, String idValue, final String action) {
        // The input row is closed before the request, but the text stays in the field. It is
        // cleared only on success, so a failed send keeps the draft.
        closeInput();
        HttpUtils utils = new HttpUtils(url) {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(NewsDetailActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        Toast.makeText(NewsDetailActivity.this, action + "成功", Toast.LENGTH_SHORT).show();
                        etNewsDetailsShuru.setText("");
                        // Only the comments and their count are reloaded after a successful send.
                        initData(true);
                    } else if (status == 0) {
                        Toast.makeText(NewsDetailActivity.this, action + "失败", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(NewsDetailActivity.this, "登录状态过期，请重新登录", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        // The content is sent untrimmed, exactly as typed.
        utils.addParam("userid", login.UserId)
                .addParams("token", login.token)
                .addParams("nickName", login.userName)
                .addParams(idKey, idValue)
                .addParams("comment_content", etNewsDetailsShuru.getText().toString());
        utils.clicent();
    }

    //分享、举报、意见、收藏
    private void showPopWindow() {
        // A fresh popup view is inflated on every open, so the collect label always matches the
        // current isCollected.
        View view = View.inflate(this, R.layout.news_details_zhuanfa, null);
        LinearLayout pengyou = view.findViewById(R.id.ll_news_details_pengyou);
        LinearLayout weixin = view.findViewById(R.id.ll_news_details_weixin);
        LinearLayout qq = view.findViewById(R.id.ll_news_details_qq);
        LinearLayout weibo = view.findViewById(R.id.ll_news_details_weibo);
        LinearLayout facebook = view.findViewById(R.id.ll_news_details_facebook);
        LinearLayout google = view.findViewById(R.id.ll_news_details_google);
        LinearLayout jubao = view.findViewById(R.id.ll_news_details_jubao);
        LinearLayout yejian = view.findViewById(R.id.ll_news_details_yejian);
        LinearLayout shoucang = view.findViewById(R.id.ll_details_shoucang);
        pengyou.setOnClickListener(this);
        weixin.setOnClickListener(this);
        qq.setOnClickListener(this);
        weibo.setOnClickListener(this);
        facebook.setOnClickListener(this);
        google.setOnClickListener(this);
        jubao.setOnClickListener(this);
        yejian.setOnClickListener(this);
        shoucang.setOnClickListener(this);

        ImageView guanggao = view.findViewById(R.id.iv_news_details_guanggao);
        // The ad image is always hidden on this screen.
        guanggao.setVisibility(View.GONE);
        CircleImageView shoucangTu = view.findViewById(R.id.ci_shoucang);
        TextView shoucangText = view.findViewById(R.id.tv_shoucang);
        if (isCollected) {
            shoucangTu.setImageResource(R.mipmap.qxsc);
            shoucangText.setText("取消收藏");
        }

        popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setAnimationStyle(R.style.AnimBottom);
        popWindow.setTouchable(true);
        popWindow.setOutsideTouchable(true);
        // Any key press while the popup shows only closes it and is consumed, so Back closes the
        // popup first instead of the page.
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (popWindow.isShowing()) {
                    popWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        // A touch on the popup's root view closes it. Returning false lets the touch carry on as
        // normal.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popWindow.isShowing()) {
                    popWindow.dismiss();
                }
                return false;
            }
        });
        //设置背景变暗
        backgroundAlpha(0.5f);
        popWindow.showAtLocation(rlNewsdetailsDetails, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    //背景变暗
    public void backgroundAlpha(float bgAlpha) {
        // Alpha applies to the whole activity window: 0.5 dims it and 1 restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_news_details_pengyou://朋友圈
                // The share items dismiss the popup inside share. The report, feedback and collect
                // items dismiss it before acting.
                share(WechatMoments.NAME);
                break;
            case R.id.ll_news_details_weixin://微信
                share(Wechat.NAME);
                break;
            case R.id.ll_news_details_qq://QQ
                share(QQ.NAME);
                break;
            case R.id.ll_news_details_weibo://微博
                share(SinaWeibo.NAME);
                break;
            case R.id.ll_news_details_facebook:
                share(Facebook.NAME);
                break;
            case R.id.ll_news_details_google:
                share(GooglePlus.NAME);
                break;
            case R.id.ll_news_details_jubao://举报
                popWindow.dismiss();
                // Reporting and collecting both need a login; feedback does not.
                if (checkLogin()) {
                    report();
                }
                break;
            case R.id.ll_news_details_yejian://意见反馈
                popWindow.dismiss();
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.ll_details_shoucang://收藏
                popWindow.dismiss();
                if (checkLogin()) {
                    collect();
                }
                break;
        }
    }

    private void share(String platform) {
        NewsDatails_bean.MsgBean msg = bean.getMsg().get(0);
        // The title is passed twice. pic comes from the "pic" extra and can be null.
        sac = new ShareAndCollection(this, platform, false, msg.getPost_title(), msg.getPost_url(),
                msg.getPost_title(), pic);
        sac.showShare();
        popWindow.dismiss();
    }

    //设置收藏新闻: 服务器在收藏与取消收藏之间切换
    private void collect() {
        // One endpoint toggles the state: status 1 means now collected, 2 means collection
        // removed, 9 means the session has expired, and anything else is a failure.
        HttpUtils utils = new HttpUtils(Contants.URL_SET_COLLECT) {
            @Override
            public void onError(Call call, Exception e, int i) {
                Toast.makeText(NewsDetailActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String s, int i) {
                try {
                    int status = new JSONObject(s).getInt("status");
                    if (status == 1) {
                        // isCollected follows the server's answer, so the next popup shows the
                        // matching label.
                        isCollected = true;
                        Toast.makeText(NewsDetailActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
                    } else if (status == 2) {
                        isCollected = false;
                        Toast.makeText(NewsDetailActivity.this, "取消收藏成功", Toast.LENGTH_SHORT).show();
                    } else if (status == 9) {
                        Toast.makeText(NewsDetailActivity.this, "登录状态过期，请重新登录", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(NewsDetailActivity.this, "收藏失败，请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        utils.addParam("userid", login.UserId).addParams("token", login.token)
                .addParams("postsid", id);
        utils.clicent();
    }

    //举报
    private void report() {
        HttpUtils utils = new HttpUtils(Contants.URL_POSTSNEWS) {
            @Override
            public void onError(Call call, Exception e, int i) {
                Toast.makeText(NewsDetailActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String s, int i) {
                try {
                    // Status 1 is success and 9 an expired session; any other value counts as
                    // failure.
                    int status = new JSONObject(s).getInt("status");
                    if (status == 1) {
                        Toast.makeText(NewsDetailActivity.this, "举报成功", Toast.LENGTH_SHORT).show();
                    } else if (status == 9) {
                        Toast.makeText(NewsDetailActivity.this, "登录状态过期，请重新登录", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(NewsDetailActivity.this, "举报失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        utils.addParam("userid", login.UserId).addParams("token", login.token)
                .addParams("postsid", id);
        utils.clicent();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With the input row open, Back closes it and discards the draft, and the page stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK && llNewsDetailsShuru.getVisibility() == View.VISIBLE) {
            closeInput();
            etNewsDetailsShuru.setText("");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //从评论列表或登录页返回时重新显示热门评论
    @Override
    protected void onRestart() {
        super.onRestart();
        login = Myapplication.getLogin();
        // Comments are reloaded only if the article has loaded once, because a comment-only reload
        // never calls setData to draw the page.
        if (bean != null) {
            initData(true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Video stops playing while the page is not in front.
        if (videoView.isPlaying()) {
            videoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // The synthesizer, players and WebView are released before ButterKnife.unbind clears the
        // fields they are reached through.
        mTts.stopSpeaking();
        mTts.destroy();
        videoView.stopPlayback();
        youtubePlayerView.release();
        webviewDetail.destroy();
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
