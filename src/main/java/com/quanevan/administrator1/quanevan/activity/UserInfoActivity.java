/*
 * Shows and edits the signed-in user's profile. onCreate binds the views, reads the stored login
 * and starts one request that fills the avatar, nickname, intro, gender and age. Taps reach
 * onClick, which opens a text dialog, a gender list or the image picker. Each dialog ends in edit,
 * and a picked image ends in uploadHead. Every request carries the userid and token of the login
 * read in onCreate, and a view changes only after the server answers with status 1.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanevan.administrator1.quanevan.Myapplication;
import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.bean.Login;
import com.quanevan.administrator1.quanevan.bean.MyInfo;
import com.quanevan.administrator1.quanevan.utils.Contants;
import com.quanevan.administrator1.quanevan.utils.HttpUtils;
import com.quanevan.administrator1.quanevan.utils.ImageLoaderUtils;
import com.quanevan.administrator1.quanevan.view.TopBar;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人信息：头像、昵称、简介、性别、年龄，退出登录
 */
public class UserInfoActivity extends AppCompatActivity {
    @Bind(R.id.tb_user_info)
    TopBar tbUserInfo;
    @Bind(R.id.iv_user_info_head)
    CircleImageView ivUserInfoHead;
    @Bind(R.id.tv_user_info_nickname)
    TextView tvUserInfoNickname;
    @Bind(R.id.tv_user_info_intro)
    TextView tvUserInfoIntro;
    @Bind(R.id.tv_user_info_gender)
    TextView tvUserInfoGender;
    @Bind(R.id.tv_user_info_age)
    TextView tvUserInfoAge;
    /**
     * Request code passed to startActivityForResult and checked again in onActivityResult, so the
     * picker's result can be told apart from others.
     */
    private static final int IMAGE_PICKER = 1000;
    /**
     * Read once in onCreate and used for the userid and token of every request on this screen.
     */
    private Login login;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        // This must follow setContentView, because the bound ids are looked up in the content view
        // that was just set.
        ButterKnife.bind(this);
        login = Myapplication.getLogin();
        tbUserInfo.setTbLeftIv(R.mipmap.fanhui, new View.OnClickListener() {// 返回
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tbUserInfo.setTbCenterTv("个人信息");
        tbUserInfo.setTbRightIvV(true);
        // Multi mode with a limit of one lets the picker return a list that holds a single image;
        // onActivityResult reads only its first entry.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(true);
        imagePicker.setImageLoader(new ImageLoaderUtils());
        imagePicker.setShowCamera(true);//显示拍照按钮
        imagePicker.setSelectLimit(1);    //选中数量限制
        initData();
    }

    private void initData() {
        HttpUtils httpUtils = new HttpUtils(Contants.URL_GET_USER_INFO) {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(UserInfoActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject json = new JSONObject(response);
                    JSONArray jsonArray = json.optJSONArray("msg");
                    // Index 0 is read only when status is 1 and msg holds at least one element.
                    // For {"status":1,"msg":[]} nothing changes and the views keep their layout
                    // text.
                    if (json.getInt("status") == 1 && jsonArray != null && jsonArray.length() != 0) {
                        // The same response is parsed twice: once into MyInfo for the photo and
                        // nickname, then msg[0] alone into MoreInfo for the other three fields.
                        MyInfo.MsgBean info = new Gson().fromJson(response, MyInfo.class).getMsg().get(0);
                        // If the photo fails to load, the loading mipmap is shown instead.
                        Glide.with(UserInfoActivity.this)
                                .load(info.getUser_photo())
                                .error(R.mipmap.loading)
                                .into(ivUserInfoHead);
                        tvUserInfoNickname.setText(info.getNickname());
                        // 简介、性别、年龄不在 MyInfo 里
                        MoreInfo more = new Gson().fromJson(jsonArray.getJSONObject(0).toString(), MoreInfo.class);
                        // A key missing from msg[0] leaves its MoreInfo field null, and TextView
                        // shows null as empty text.
                        tvUserInfoIntro.setText(more.intro);
                        tvUserInfoGender.setText(more.gender);
                        tvUserInfoAge.setText(more.age);
                    }
                } catch (JSONException e) {
                    // A missing or non-integer status ends up here, and the screen keeps its
                    // previous values.
                    e.printStackTrace();
                }
            }
        };
        // All parameters are added before clicent(), which is the last call on the helper.
        httpUtils.addParam("userid", login.UserId).addParams("token", login.token);
        httpUtils.clicent();
    }

    @OnClick({R.id.rl_user_info_head, R.id.rl_user_info_nickname, R.id.rl_user_info_intro, R.id.rl_user_info_gender,
            R.id.rl_user_info_age, R.id.bt_user_info_logout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_user_info_head:
                startActivityForResult(new Intent(UserInfoActivity.this, ImageGridActivity.class), IMAGE_PICKER);
                break;
            case R.id.rl_user_info_nickname:
                // Each text edit passes its dialog title, the view to update, the keyboard type,
                // the endpoint and the parameter name that carries the new value.
                showEdit("修改昵称", tvUserInfoNickname, InputType.TYPE_CLASS_TEXT, Contants.URL_EDIT_NIKENAME, "nickname");
                break;
            case R.id.rl_user_info_intro:
                showEdit("修改简介", tvUserInfoIntro, InputType.TYPE_CLASS_TEXT, Contants.URL_EDIT_INTRO, "intro");
                break;
            case R.id.rl_user_info_gender:
                // Gender uses a two-item list instead of a text box. The tapped index picks the
                // string that is sent; for example, which 1 sends "女".
                final String[] genders = {"男", "女"};
                new AlertDialog.Builder(this)
                        .setTitle("选择性别")
                        .setItems(genders, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                edit(Contants.URL_EDITSAX, "gender", genders[which], tvUserInfoGender);
                            }
                        })
                        .show();
                break;
            case R.id.rl_user_info_age:
                // TYPE_CLASS_NUMBER brings up a numeric keyboard, but the value is still sent as
                // text.
                showEdit("修改年龄", tvUserInfoAge, InputType.TYPE_CLASS_NUMBER, Contants.URL_EDITAGE, "age");
                break;
            case R.id.bt_user_info_logout:
                Myapplication.saveLogin(null);
                Toast.makeText(this, "已退出登录", Toast.LENGTH_SHORT).show();
                finish();
                break;
        }
    }

    private void showEdit(String title, final TextView textView, int inputType, final String url, final String key) {
        // Builds a one-field dialog prefilled with the view's current text, so the user edits the
        // value rather than retyping it.
        final EditText editText = new EditText(this);
        editText.setInputType(inputType);
        editText.setText(textView.getText());
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The value is trimmed before both the empty check and sending. "  "
                        // becomes "" and is rejected with a toast and no request, while " Tom " is
                        // sent as "Tom".
                        String value = editText.getText().toString().trim();
                        if (value.equals("")) {
                            Toast.makeText(UserInfoActivity.this, "内容不能为空", Toast.LENGTH_SHORT).show();
                        } else {
                            edit(url, key, value, textView);
                        }
                    }
                })
                .show();
    }

    /**
     * 修改一项资料，成功后显示新值
     */
    private void edit(String url, String key, final String value, final TextView textView) {
        // The view is updated only after the server returns status 1, so a failed or rejected edit
        // leaves the old text showing.
        HttpUtils httpUtils = new HttpUtils(url) {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(UserInfoActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    if (new JSONObject(response).getInt("status") == 1) {
                        Toast.makeText(UserInfoActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                        textView.setText(value);
                    } else {
                        Toast.makeText(UserInfoActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        // key becomes the parameter name, for example "nickname" for the nickname row. value is
        // the text already trimmed by showEdit, or the gender choice.
        httpUtils.addParam("userid", login.UserId).addParams("token", login.token).addParams(key, value);
        httpUtils.clicent();
    }

    private void uploadHead(final File file) {
        HttpUtils httpUtils = new HttpUtils(Contants.URL_UPLOAD_HEAD) {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(UserInfoActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    if (new JSONObject(response).getInt("status") == 1) {
                        Toast.makeText(UserInfoActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                        // On success the local file is shown directly, so the avatar changes
                        // without another profile request.
                        Glide.with(UserInfoActivity.this).load(file).centerCrop().into(ivUserInfoHead);
                    } else {
                        Toast.makeText(UserInfoActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        httpUtils.addParam("userid", login.UserId).addParams("token", login.token);
        // The image goes in a part named photo1, with the file's own name, alongside the userid
        // and token.
        httpUtils.addFile("photo1", file.getName(), file);
        httpUtils.clicent();
    }

    /**
     * Gson fills this when reading msg[0]. The field names must match the JSON keys intro, gender
     * and age.
     */
    private static class MoreInfo {
        String intro;
        String gender;
        String age;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker reports success with its own RESULT_CODE_ITEMS rather than RESULT_OK. All
        // three checks must hold before the extra is read.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && requestCode == IMAGE_PICKER && data != null) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            // Only the first image is uploaded, which matches the select limit of one set in
            // onCreate.
            if (images != null && images.size() != 0) {
                uploadHead(new File(images.get(0).path));
            }
        }
    }
}
