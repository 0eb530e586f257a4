/*
 * Shows the user's profile tab: login state, avatar and nickname, cache size, a push-notification
 * switch and rows that open other screens. onCreateView binds the views, then reads the cache size
 * and the switch preference. onResume reads the current login from Myapplication and either shows
 * the logged-out texts or, through initData(), fetches the profile and writes it back into the
 * saved login before bindData paints the avatar and name. onClick dispatches on the clicked id,
 * and several rows require the login field that onResume refreshes. Views are unbound in
 * onDestroyView, so the network callback checks that they are still present.
 */
package com.quanevan.administrator1.quanevan.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.quanevan.administrator1.quanevan.Myapplication;
import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.activity.FeedbackActivity;
import com.quanevan.administrator1.quanevan.activity.InspectionActivity;
import com.quanevan.administrator1.quanevan.activity.LoginActivity;
import com.quanevan.administrator1.quanevan.activity.MyCollectPost;
import com.quanevan.administrator1.quanevan.activity.MyInformation;
import com.quanevan.administrator1.quanevan.activity.SignActivity;
import com.quanevan.administrator1.quanevan.activity.UserInfoActivity;
import com.quanevan.administrator1.quanevan.activity.myCouponsViewActivity;
import com.quanevan.administrator1.quanevan.bean.Login;
import com.quanevan.administrator1.quanevan.bean.MyInfo;
import com.quanevan.administrator1.quanevan.comm.BaseFragment;
import com.quanevan.administrator1.quanevan.utils.CustomAlert;
import com.quanevan.administrator1.quanevan.utils.DataCleanManager;
import com.quanevan.administrator1.quanevan.utils.HttpUtils;
import com.bumptech.glide.Glide;
import com.flurry.android.FlurryAgent;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的页面
 */

public class MeFragment extends BaseFragment {
    @Bind(R.id.iv_my_head)
    CircleImageView ivMyHead;
    @Bind(R.id.tv_my_name)
    TextView tvMyName;
    @Bind(R.id.rl_my_name)
    RelativeLayout rlMyName;
    @Bind(R.id.rl_my_post)
    RelativeLayout rlMyPost;
    @Bind(R.id.rl_my_news_collection)
    RelativeLayout rlMyNewsCollection;
    @Bind(R.id.rl_my_post_collection)
    RelativeLayout rlMyPostCollection;
    @Bind(R.id.tv_my_edit)
    TextView tvMyEdit;
    @Bind(R.id.iv_my_post)
    ImageView ivMyPost;
    @Bind(R.id.iv_my_news_collection)
    ImageView ivMyNewsCollection;
    @Bind(R.id.iv_my_post_collection)
    ImageView ivMyPostCollection;
    @Bind(R.id.iv_my_news_baoming)
    ImageView ivMyNewsBaoming;
    @Bind(R.id.rl_my_news_baoming)
    RelativeLayout rlMyNewsBaoming;
    @Bind(R.id.rl_my_cache)
    RelativeLayout rlMyCache;
    @Bind(R.id.tv_clean_cache)
    TextView tvCleanCache;
    @Bind(R.id.rl_my_ticket)
    RelativeLayout rlMyTicket;
    @Bind(R.id.switch2)
    ImageView iv_switch2;
    @Bind(R.id.rl_my_info)
    RelativeLayout rlMyInfo;
    /**
     * Holds the current login as read in onResume. Null means logged out and gates the rows that
     * need an account.
     */
    private Login login;
    private String userId;
    /**
     * Holds the last successful profile response; bindData reads its first entry.
     */
    private MyInfo myInfo;
    @Bind(R.id.rl_inspection)
    RelativeLayout rlInspection;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class supplies the view. It must be bound before tvCleanCache and iv_switch2
        // below are touched, because both are null until then.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        // Any failure while measuring the cache size is swallowed, and the label keeps its layout
        // text.
        try {
            tvCleanCache.setText(DataCleanManager.getTotalCacheSize(getContext()));
        } catch (Exception e) {
            e.getCause();
        }
        SharedPreferences sp = getContext().getSharedPreferences("mySwitcher", Context.MODE_PRIVATE);
        // A missing key reads as false, so on a first run the switch shows on. True means the user
        // turned notifications off.
        Boolean flag = Boolean.valueOf(sp.getBoolean("notificationSwitchOff", false));

        if (flag) {
            iv_switch2.setImageResource(R.mipmap.ios7_switch_off);
        } else {
            iv_switch2.setImageResource(R.mipmap.ios7_switch_on);

        }
        // Starts a timed Flurry event that onDestroyView ends under the same name, so the pair
        // measures how long this view exists.
        FlurryAgent.logEvent("My_Main", true);
        return view;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData(String jsonString) {

    }

    @Override
    protected String getUrl() {
        return null;
    }

    @Override
    protected Map<String, String> getParams() {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, every bound field is null again. This is why the response callback checks
        // the views before calling bindData.
        ButterKnife.unbind(this);
        FlurryAgent.endTimedEvent("My_Main");
    }

    /**
     * Each of the twelve ids is handled by one case below. Rows that need an account test login,
     * which reflects the last onResume rather than a fresh read.
     */
    @OnClick({R.id.rl_my_name, R.id.rl_my_post, R.id.rl_my_news_collection, R.id.rl_my_post_collection, R.id.rl_my_news_baoming, R.id.rl_my_cache, R.id.rl_my_ticket, R.id.switch2,R.id.rl_my_info, R.id.rl_inspection,R.id.rl_my_feedback,R.id.rl_my_review})
    public void onClick(final View view) {
        switch (view.getId()) {

            case R.id.rl_my_review:
                // Builds a store URI from this app's package name. When no installed app handles
                // ACTION_VIEW for it, startActivity throws and the catch shows a toast instead of
                // crashing.
                Uri uri = Uri.parse("market://details?id=" + getContext().getPackageName());
                Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent1);
                } catch (Exception e) {
                    Toast.makeText(getContext(), "不能打开市场", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.rl_my_feedback:
                startActivity(new Intent(getContext(),FeedbackActivity.class));

                break;
            case R.id.rl_my_ticket:
                startActivity(new Intent(getContext(), myCouponsViewActivity.class));
                break;
            case R.id.rl_my_name:
                // When logged out, this row opens LoginActivity directly, without the CustomAlert
                // step the other gated rows use. When logged in, it opens UserInfoActivity.
                if (login == null) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), UserInfoActivity.class));
                }

                break;

            case R.id.rl_my_post:
                if (login == null) {
                    // When logged out, CustomAlert is handed the button texts, title, message and
                    // LoginActivity, and no list opens.
                    CustomAlert.alertAndActionWithTwoButton("立即登录", "暂不登录", "提示", "请先登录再进行此操作", getActivity(), LoginActivity.class);
                } else {
                    Intent intent = new Intent(getContext(), MyCollectPost.class);
                    // The three MyCollectPost cases differ only in the type extra string passed
                    // here.
                    intent.putExtra("type", "我的帖子");
                    startActivity(intent);
                }
                break;
            case R.id.rl_my_news_collection:
                if (login == null) {
                    CustomAlert.alertAndActionWithTwoButton("立即登录", "暂不登录", "提示", "请先登录再进行此操作", getActivity(), LoginActivity.class);
                } else {
                    Intent intent = new Intent(getContext(), MyCollectPost.class);
                    intent.putExtra("type", "新闻收藏");
                    startActivity(intent);
                }

                break;
            case R.id.rl_my_post_collection:
                if (login == null) {
                    CustomAlert.alertAndActionWithTwoButton("立即登录", "暂不登录", "提示", "请先登录再进行此操作", getActivity(), LoginActivity.class);
                } else {
                    Intent intent = new Intent(getContext(), MyCollectPost.class);
                    intent.putExtra("type", "帖子收藏");
                    startActivity(intent);
                }
                break;
            case R.id.rl_my_news_baoming:
                startActivity(new Intent(getContext(), SignActivity.class));
                break;
            case R.id.rl_my_cache:
                // Nothing is cleared until the user confirms. The negative button has a null
                // listener and only dismisses the dialog.
                new AlertDialog.Builder(getContext()).setTitle("清除缓存").setMessage("确定要清楚应用程序缓存吗？").setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clearing comes before re-reading the size, so the label shows what
                        // remains afterwards rather than the old total.
                        DataCleanManager.clearAllCache(getContext());
                        try {

                            tvCleanCache.setText(DataCleanManager.getTotalCacheSize(getContext()));
                        } catch (Exception e) {
                            e.getCause();
                        }
                    }
                }).setNegativeButton("否", null).show();

                break;
            case R.id.switch2:
                final SharedPreferences sp = getContext().getSharedPreferences("mySwitcher", Context.MODE_PRIVATE);
                // The preference, not the image, decides the state. The image is repainted from it
                // each time the view is created.
                Boolean flag = Boolean.valueOf(sp.getBoolean("notificationSwitchOff", false));

                // Turning notifications back on needs no confirmation: the image, the preference
                // and JPush all change at once. Example: stored true, tap, image shows on, stored
                // false, push resumed.
                if (flag) {
                    iv_switch2.setImageResource(R.mipmap.ios7_switch_on);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putBoolean("notificationSwitchOff", false);
                    // commit writes synchronously, so the new value is stored before the next
                    // read.
                    editor.commit();
                    JPushInterface.resumePush(getContext());

                } else {
                    // Turning notifications off asks first. Only the confirm button stops JPush,
                    // swaps the image and stores true; cancel leaves push and the preference as
                    // they were.
                    new AlertDialog.Builder(getContext()).setTitle("提示").setMessage("关闭后，你可能无法接受推送信息").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            JPushInterface.stopPush(getContext());
                            iv_switch2.setImageResource(R.mipmap.ios7_switch_off);
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putBoolean("notificationSwitchOff", true);
                            editor.commit();

                        }
                    }).setNegativeButton("取消", null).show();
                }
                break;
            case R.id.rl_my_info:
                if (login == null) {
                    CustomAlert.alertAndActionWithTwoButton("立即登录", "暂不登录", "提示", "请先登录再进行此操作", getActivity(), LoginActivity.class);
                } else {
                    startActivity(new Intent(getContext(),MyInformation.class));
                }
                break;
            case R.id.rl_inspection:
                if (login == null) {
                    CustomAlert.alertAndActionWithTwoButton("立即登录", "暂不登录", "提示", "请先登录再进行此操作", getActivity(), LoginActivity.class);
                } else {
                    startActivity(new Intent(getContext(), InspectionActivity.class));

                }
        }


    }

    /**
     * @return 当前app的版本名称
     */
    public static String getAppVersionName(Context context) {
        // Asks the package manager for this app's own package with no extra flags and returns its
        // version name.
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo.versionName;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume, so a login or logout done on another screen shows here when the
        // user comes back.
        login = Myapplication.getLogin();
        if (login == null) {
            tvMyName.setText("未登录");
            tvMyEdit.setText("点我登录后，会有更多功能等着您哦");
            ivMyHead.setImageResource(R.mipmap.mine_icon_admin);
        } else {
            tvMyEdit.setText("编辑个人信息");
            // Calls the private no-argument initData below, not the empty initData(String)
            // override.
            initData();
        }

    }

    private void initData() {
        // Reads Myapplication again rather than the login field, so it returns early if the login
        // has been cleared.
        if (Myapplication.getLogin() == null) {
            return;

        }
        userId = Myapplication.getLogin().UserId;
        // The anonymous subclass supplies both callbacks, which may arrive after the user has left
        // this screen.
        HttpUtils httpUtils = new HttpUtils("https://news-api.example/index.php/home/personal/get_user_info") {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A detached fragment has no activity to show a toast with, so the error is
                // dropped.
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getActivity(), R.string.inter_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject json = new JSONObject(response);
                    int status = json.getInt("status");
                    // Only status 1 with a non-empty msg array updates anything. Other statuses
                    // and an empty array are ignored without any message.
                    if (status == 1) {
                        JSONArray jsonArray = json.getJSONArray("msg");
                        if (jsonArray.length() != 0) {
                            // The same response is parsed again with Gson into MyInfo. Only its
                            // first msg entry is used, matching the non-empty check above.
                            myInfo = new Gson().fromJson(response, MyInfo.class);
                            login.Head = myInfo.getMsg().get(0).getUser_photo();
                            login.userName = myInfo.getMsg().get(0).getNickname();
                            login.phone = myInfo.getMsg().get(0).getUser_phone();
                            login.Area_code = myInfo.getMsg().get(0).getArea_code();
                            login.email = myInfo.getMsg().get(0).getUser_email();
                            // Copies five profile values into the login object and persists it
                            // through Myapplication before any view work, so the saved login is
                            // updated even when the views are gone.
                            Myapplication.saveLogin(login);
                            // The views are null after onDestroyView, and getActivity is null once
                            // the fragment is detached; bindData needs all three.
                            if (getActivity() != null && ivMyHead != null && tvMyName != null) {
                                bindData();
                            }


                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        // Attaches userid and token. The token is read from Myapplication here, as userId was
        // above.
        httpUtils.addParam("userid", userId).addParams("token", Myapplication.getLogin().getToken());
        httpUtils.clicent();


    }

    /**
     * Paints the avatar and nickname from the first entry of myInfo. It is called only from the
     * response handler, after that entry was checked to exist.
     */
    private void bindData() {
        // Glide loads the photo URL into the head view and shows the loading image if the load
        // fails.
        Glide.with(getActivity())
                .load(myInfo.getMsg().get(0).getUser_photo())
                .error(R.mipmap.loading)
                .into(ivMyHead);
        tvMyName.setText(myInfo.getMsg().get(0).getNickname());
    }
}
