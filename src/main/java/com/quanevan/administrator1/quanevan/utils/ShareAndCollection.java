/*
 * Handles two user actions. showShare opens a OnekeyShare panel built from the title, link,
 * platform and edit flag the constructor stored. The static collection method posts the logged-in
 * user's id and token and a post id to the given URL, then turns the JSON reply into a toast. The
 * two paths share no state. On a successful reply that is not a "collected" message, collection
 * also finishes the passed activity.
 */
package com.quanevan.administrator1.quanevan.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.quanevan.administrator1.quanevan.Myapplication;
import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.bean.Login;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareAndCollection {//分享与收藏

    private Context context;
    private String platformToShare;
    private boolean showContentEdit;
    private String share_title;
    private String share_link;
    private String share_contents;
    private String share_pic;


    public ShareAndCollection(Context context, String platformToShare, boolean showContentEdit, String share_title,
                              String share_link, String share_contents, String share_pic) {
        this.context = context;
        this.platformToShare = platformToShare;
        this.showContentEdit = showContentEdit;
        this.share_title = share_title;
        this.share_link = share_link;
        this.share_contents = share_contents;
        this.share_pic=share_pic;
    }

    public void showShare() {
        final OnekeyShare oks = new OnekeyShare();
        // Silent mode is the inverse of showContentEdit, so turning editing off shares without
        // showing the edit step.
        oks.setSilent(!showContentEdit);
        // A null platform leaves the target unset, so the panel offers every platform for the user
        // to pick.
        if (platformToShare != null) {
            oks.setPlatform(platformToShare);
        }
        oks.disableSSOWhenAuthorize();
        oks.setTitle(share_title);
        oks.setTitleUrl(share_link);
        oks.setText("下载示例App发布更多租房买房、招工招聘、二手闲置、生意转让等信息");
        oks.setImageUrl("https://cdn.example/app/logo/logo.jpg");
        oks.setUrl(share_link);
        // 启动分享GUI
        oks.show(context);
    }

    public static void collection(final Context col_context, String url, final String postId,final Activity activity){
        // The login bean is read at once and its fields are used without a check, so a user must
        // be logged in before this is called.
        Login loginbean=Myapplication.getLogin();
        HttpUtils httpUtils=new HttpUtils(url) {
            @Override
            public void onError(Call call, Exception e, int i) {
                Toast.makeText(col_context, R.string.inter_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int i) {
                try {
                    JSONObject object=new JSONObject(response);
                    int code=object.getInt("status");
                    // Status 200 covers both adding and removing a favourite; only the msg text
                    // tells them apart.
                    if (code==200){//收藏或取消成功
                        String msg=object.getString("msg");
                        if (msg.equals("收藏成功")){
                            Toast.makeText(col_context, "收藏成功", Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(col_context, "取消成功", Toast.LENGTH_SHORT).show();
                            activity.finish();
                        }
                    }else if (code==400){
                        Toast.makeText(col_context, "已收藏过该帖子", Toast.LENGTH_SHORT).show();
                    }else if (code==9){
                        Toast.makeText(col_context, "登录状态过期，请重新登录", Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(col_context, "收藏失败，请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        // All three parameters are added before clicent() starts the request.
        httpUtils.addParam("userid",loginbean.UserId).addParams("token",loginbean.token)
                .addParams("postid",postId);
        httpUtils.clicent();
    }
}
