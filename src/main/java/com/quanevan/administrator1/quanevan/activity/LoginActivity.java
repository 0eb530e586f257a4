/*
 * Signs a user in, either with a phone number or email plus password, or through a third-party
 * platform. onClick dispatches every tap; showPane switches between the phone and email forms and
 * records the choice in isPhone, which login later reads to pick the endpoint and parameters. Each
 * server reply is parsed into MyBean, and status 1 from either login path ends in loginSuccess,
 * which stores the session through Myapplication. A third-party login runs thirdLogin, then
 * thirdPartyLogin, and for an account that is not yet linked, chooseAccount. countryCode is shared
 * with the country picker through onActivityResult.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.google.GooglePlus;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.quanevan.administrator1.quanevan.Myapplication;
import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.bean.ClassItemBean;
import com.quanevan.administrator1.quanevan.bean.Login;
import com.quanevan.administrator1.quanevan.utils.CipherUtils;
import com.quanevan.administrator1.quanevan.utils.Contants;
import com.quanevan.administrator1.quanevan.utils.HttpUtils;
import com.quanevan.administrator1.quanevan.utils.PhoneFormatCheckUtils;
import com.quanevan.administrator1.quanevan.view.TopBar;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 登录：手机号或邮箱加密码，或第三方账号
 */
public class LoginActivity extends AppCompatActivity {
    @Bind(R.id.tb_login)
    TopBar tbLogin;
    @Bind(R.id.bt_login_phone)
    TextView btLoginPhone;
    @Bind(R.id.bt_login_yx)
    TextView btLoginYx;
    @Bind(R.id.iv_login_phone)
    ImageView ivLoginPhone;
    @Bind(R.id.iv_login_yx)
    ImageView ivLoginYx;
    @Bind(R.id.rl_login_phone)
    RelativeLayout rlLoginPhone;
    @Bind(R.id.tv_login_phone)
    TextView tvLoginPhone;
    @Bind(R.id.et_login_phone)
    EditText etLoginPhone;
    @Bind(R.id.rl_login_yx)
    RelativeLayout rlLoginYx;
    @Bind(R.id.et_login_yx)
    EditText etLoginYx;
    @Bind(R.id.et_login_password)
    EditText etLoginPassword;
    /**
     * True while the phone form is shown. It selects both the validation and the endpoint in login
     * and the wording of the "not found" message.
     */
    private boolean isPhone = true;
    /**
     * Area code sent with a phone login. It is shown in tvLoginPhone as "+" followed by the code,
     * and replaced when the country list returns one.
     */
    private String countryCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // The views must be bound before any of the field accesses below.
        ButterKnife.bind(this);
        // Default area code, so a phone login works without opening the picker; the label then
        // reads "+61".
        countryCode = "61";
        tbLogin.setTbLeftIv(R.mipmap.fanhui, new View.OnClickListener() {// 返回
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tbLogin.setTbCenterTv("登录");
        tbLogin.setTbRightIvV(true);
        tvLoginPhone.setText("+" + countryCode);
        // Starts on the phone form. showPane also empties all three inputs and sets isPhone to
        // true.
        showPane(true);
    }

    @OnClick({R.id.bt_login_phone, R.id.bt_login_yx, R.id.tv_login_phone, R.id.bt_login, R.id.tv_login_register,
            R.id.tv_login_forget, R.id.tv_login_wechat, R.id.tv_login_qq, R.id.tv_login_weibo, R.id.tv_login_facebook,
            R.id.tv_login_google})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_login_phone://手机号码
                showPane(true);
                break;
            case R.id.bt_login_yx://邮箱
                showPane(false);
                break;
            case R.id.tv_login_phone://区号
                // Request code 1 is the value onActivityResult checks for the picked code.
                startActivityForResult(new Intent(LoginActivity.this, CountryListActivity.class), 1);
                break;
            case R.id.bt_login:
                login();
                break;
            case R.id.tv_login_register:
                // Register and forgot-password both close this screen, so going back from them
                // does not return here.
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                finish();
                break;
            case R.id.tv_login_forget:
                startActivity(new Intent(LoginActivity.this, ForgetActivity.class));
                finish();
                break;
            case R.id.tv_login_wechat:
                // Each third-party button passes only its platform NAME; thirdLogin does the rest
                // of the work for all five platforms.
                thirdLogin(Wechat.NAME);
                break;
            case R.id.tv_login_qq:
                thirdLogin(QQ.NAME);
                break;
            case R.id.tv_login_weibo:
                thirdLogin(SinaWeibo.NAME);
                break;
            case R.id.tv_login_facebook:
                thirdLogin(Facebook.NAME);
                break;
            case R.id.tv_login_google:
                thirdLogin(GooglePlus.NAME);
                break;
        }
    }

    /**
     * Styles the selected tab in the accent colour with the line image under it and greys the
     * other tab, then shows only the matching input block. Because the three inputs are cleared on
     * every switch, text typed into the hidden form is never sent.
     */
    private void showPane(boolean phone) {
        btLoginPhone.setTextColor(phone ? Color.parseColor("#036cb8") : Color.GRAY);
        ivLoginPhone.setImageDrawable(getResources().getDrawable(phone ? R.mipmap.line : R.mipmap.baise));
        btLoginYx.setTextColor(phone ? Color.GRAY : Color.parseColor("#036cb8"));
        ivLoginYx.setImageDrawable(getResources().getDrawable(phone ? R.mipmap.baise : R.mipmap.line));
        rlLoginPhone.setVisibility(phone ? View.VISIBLE : View.GONE);
        rlLoginYx.setVisibility(phone ? View.GONE : View.VISIBLE);
        etLoginPhone.setText("");
        etLoginYx.setText("");
        etLoginPassword.setText("");
        isPhone = phone;
    }

    private void login() {
        // The format check runs on the phone field only when isPhone is true, so an empty phone
        // field is ignored on the email form, and the email check below is ignored on the phone
        // form.
        if (!PhoneFormatCheckUtils.isPhoneLegal(etLoginPhone.getText().toString().trim()) && isPhone) {
            Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!PhoneFormatCheckUtils.isEmail(etLoginYx.getText().toString().trim()) && !isPhone) {
            Toast.makeText(this, "请输入正确的邮箱", Toast.LENGTH_SHORT).show();
            return;
        }
        // Endpoint chosen by form. The anonymous subclass supplies the result handling, and the
        // parameters are added afterwards but before clicent.
        HttpUtils httpUtils = new HttpUtils(isPhone ? Contants.URL_PHONE_LOGIN : Contants.URL_EMAIL_LOGIN) {

            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(LoginActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                // Status codes as handled: 1 success, 2 the phone or email is not registered
                // (message chosen by isPhone), 3 bad parameters, 4 wrong user or password, and
                // anything else a generic failure.
                MyBean bean = new Gson().fromJson(response, MyBean.class);
                if (bean.getStatus() == 1) {
                    loginSuccess(bean);
                } else if (bean.getStatus() == 2) {
                    if (!isPhone) {
                        Toast.makeText(LoginActivity.this, "邮箱不存在", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(LoginActivity.this, "手机号不存在", Toast.LENGTH_LONG).show();
                    }
                } else if (bean.getStatus() == 4) {
                    Toast.makeText(LoginActivity.this, "用户名或者密码错误", Toast.LENGTH_LONG).show();
                } else if (bean.getStatus() == 3) {
                    Toast.makeText(LoginActivity.this, "参数错误", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_LONG).show();
                }
            }
        };
        if (isPhone) {
            // A phone login also sends the current area code, so a number is checked together with
            // the country chosen for it.
            httpUtils.addParam("phone", etLoginPhone.getText().toString().trim()).addParams("area_code", countryCode);
        } else {
            httpUtils.addParam("email", etLoginYx.getText().toString().trim());
        }
        // The password is never sent as typed: it is trimmed, a fixed suffix is appended, and the
        // MD5 of the result is sent.
        httpUtils.addParam("password", CipherUtils.md5(etLoginPassword.getText().toString().trim() + "News"));
        // clicent is called last in every request here, after all parameters are in place.
        httpUtils.clicent();
    }

    /**
     * 保存登录信息；选过兴趣的恢复兴趣，还没有选过的先去定制头条
     */
    private void loginSuccess(MyBean bean) {
        // The user id is turned into a String by concatenation with "" before it is stored in
        // Login.
        Login login = new Login("" + bean.getUserid(), bean.getToken(), bean.getIs_applicant(), bean.getNickname());
        if (bean.getClass_str() != null && !bean.getClass_str().equals("")) {
            // class_str holds comma-separated interest names. For example "Sports,Tech" becomes
            // two ClassItemBean entries, each marked with isC "1". Java's split drops trailing
            // empty parts, so "Sports," gives one entry.
            String[] split = bean.getClass_str().split(",");
            List<ClassItemBean> list = new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                ClassItemBean classItemBean = new ClassItemBean();
                classItemBean.setName(split[i]);
                classItemBean.setIsC("1");
                list.add(classItemBean);
            }
            login.setNewsType(split);
            login.setBeen(list);
        }
        // The session is saved before the check below, so it is stored even when the interest
        // screen opens next.
        Myapplication.saveLogin(login);
        Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
        // With no saved interests (class_str null or empty), getBeen stays unset, and the interest
        // picker opens before this screen closes.
        if (login.getBeen() == null || login.getBeen().size() == 0) {
            startActivity(new Intent(LoginActivity.this, xingquActivity.class));
        }
        finish();
    }

    /**
     * 第三方授权，成功后用它的账号登录
     */
    private void thirdLogin(String name) {
        Platform platform = ShareSDK.getPlatform(name);
        // The listener must be set before showUser, which starts authorization and reports back
        // through these callbacks.
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                // The platform's user id, name and user name go to the app server as openid, type
                // and name.
                thirdPartyLogin(platform.getDb().getUserId(), platform.getName(), platform.getDb().getUserName());
            }

            @Override
            public void onError(Platform platform, int action, Throwable t) {
                // The Toast is posted through runOnUiThread, so it appears on the UI thread
                // whatever thread the platform reports from.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(LoginActivity.this, "授权失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onCancel(Platform platform, int action) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(LoginActivity.this, "取消授权", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        // SSOSetting(false) is applied before showUser, so it already affects this authorization.
        platform.SSOSetting(false);
        platform.showUser(null);
    }

    private void thirdPartyLogin(final String openid, final String type, final String name) {
        HttpUtils httpUtils = new HttpUtils(Contants.URL_THIRD_LOGIN) {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(LoginActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                MyBean bean = new Gson().fromJson(response, MyBean.class);
                if (bean.getStatus() == 1) {
                    loginSuccess(bean);
                } else if (bean.getStatus() == 2) {
                    // Status 2 means this third-party identity has no account here yet, so the
                    // user chooses between registering and binding.
                    chooseAccount(openid, type, name);
                } else {
                    // Any status other than 1 or 2 counts as failure.
                    Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_LONG).show();
                }
            }
        };
        httpUtils.addParam("openid", openid).addParams("type", type).addParams("name", name);
        httpUtils.clicent();
    }

    /**
     * 第三方账号还没有绑定：注册新账号或绑定已有账号
     */
    private void chooseAccount(final String openid, final String type, final String name) {
        // Both choices close the login screen. Register passes openid, name and type; bind passes
        // only openid and type.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("该账号还未绑定，请注册新账号或绑定已有账号")
                .setPositiveButton("注册", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(LoginActivity.this, LoginRegisterActivity.class);
                        intent.putExtra("openid", openid);
                        intent.putExtra("name", name);
                        intent.putExtra("type", type);
                        startActivity(intent);
                        finish();
                    }
                })
                .setNegativeButton("绑定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(LoginActivity.this, LoginBindActivityt.class);
                        intent.putExtra("openid", openid);
                        intent.putExtra("type", type);
                        startActivity(intent);
                        finish();
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The code is only taken from the "code" extra for request 1 when the result is
        // RESULT_CANCELED and an Intent came back; any other result leaves countryCode as it was.
        if (requestCode == 1 && resultCode == RESULT_CANCELED && data != null) {
            countryCode = data.getStringExtra("code");
            tvLoginPhone.setText("+" + countryCode);
        }
    }

    /**
     * Gson fills these fields by matching JSON keys to the field names, so names such as
     * is_applicant and class_str must match the server's keys exactly. A missing key leaves the
     * field at its default, for example status 0, which login treats as a generic failure.
     */
    public static class MyBean {
        private int status;
        private String userid;
        private String token;
        private String is_applicant;
        private String nickname;
        private String class_str;

        public int getStatus() {
            return status;
        }

        public String getUserid() {
            return userid;
        }

        public String getToken() {
            return token;
        }

        public String getIs_applicant() {
            return is_applicant;
        }

        public String getNickname() {
            return nickname;
        }

        public String getClass_str() {
            return class_str;
        }
    }
}
