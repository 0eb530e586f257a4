/*
 * Links a third-party account, identified by the openid and type extras from the launching intent,
 * to an existing phone or email account. The two tab buttons set isPhone and swap which input row
 * is visible, clearing the other row and the password. The bind button checks the active input,
 * picks the phone or email endpoint, and posts the identifier, openid, type and a hashed password.
 * A status of 1 in the reply saves the returned login and closes the screen, and every other
 * status shows a message.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanevan.administrator1.quanevan.Myapplication;
import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.bean.Login;
import com.quanevan.administrator1.quanevan.utils.CipherUtils;
import com.quanevan.administrator1.quanevan.utils.HttpUtils;
import com.quanevan.administrator1.quanevan.utils.PhoneFormatCheckUtils;
import com.quanevan.administrator1.quanevan.view.TopBar;
import com.google.gson.Gson;

import okhttp3.Call;

public class LoginBindActivityt extends AppCompatActivity {
    @Bind(R.id.tb_login_bind_phone)
    TopBar tbLoginBindPhone;
    @Bind(R.id.bt_login_bind_phone)
    Button btLoginBindPhone;
    @Bind(R.id.bt_login_bind_yx)
    Button btLoginBindYx;
    @Bind(R.id.iv_register_bind_phone)
    ImageView ivRegisterBindPhone;
    @Bind(R.id.iv_register_bind_yx)
    ImageView ivRegisterBindYx;
    @Bind(R.id.tv_home_bind_phone)
    TextView tvHomeBindPhone;
    @Bind(R.id.et_home_bind_phone)
    EditText etHomeBindPhone;
    @Bind(R.id.rl_login_bind_phone)
    RelativeLayout rlLoginBindPhone;
    @Bind(R.id.iv_login_bind_YX)
    ImageView ivLoginBindYX;
    @Bind(R.id.et_login_bind_yx)
    EditText etLoginBindYx;
    @Bind(R.id.rl_login_bind_yx)
    RelativeLayout rlLoginBindYx;
    @Bind(R.id.iv_home_bind_password)
    ImageView ivHomeBindPassword;
    @Bind(R.id.et_home_bind_password)
    EditText etHomeBindPassword;
    @Bind(R.id.tv_home_bind_forget)
    TextView tvHomeBindForget;
    @Bind(R.id.bt_login_bind)
    Button btLoginBind;
    /**
     * Read from the intent in onCreate and sent unchanged with every bind request; getStringExtra
     * gives null when the extra is absent.
     */
    private String openid;
    private String type;
    /**
     * Starts true, so phone mode is active before any tab is tapped. It decides the validation,
     * endpoint and parameters in login.
     */
    private boolean isPhone = true;

    /**
     * Overwritten on each login call, before the request object is built with it.
     */
    private String urlLogin = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_bind);
        // Must run before initView, which uses tbLoginBindPhone and would find it null otherwise.
        ButterKnife.bind(this);
        initView();
        openid = getIntent().getStringExtra("openid");
        type = getIntent().getStringExtra("type");
    }

    private void initView() {
        // The top bar's left icon simply closes this screen without binding anything.
        tbLoginBindPhone.setTbLeftIv(R.mipmap.fanhui, new View.OnClickListener() {// 返回
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tbLoginBindPhone.setTbCenterTv("绑定账号");
        tbLoginBindPhone.setTbRightIvV(true);
    }

    @OnClick({R.id.bt_login_bind_phone, R.id.bt_login_bind_yx, R.id.tv_home_bind_phone, R.id.bt_login_bind})
    public void onClick(View v) {
        switch (v.getId()) {
            // Phone tab: highlights this tab, shows the phone row and clears the email and
            // password fields so they are not sent later. The phone field is not cleared, so its
            // text is still there when the user comes back to this tab.
            case R.id.bt_login_bind_phone://手机号码

                btLoginBindPhone.setTextColor(Color.BLUE);
                ivRegisterBindPhone.setImageDrawable(getResources().getDrawable(R.mipmap.line));

                btLoginBindYx.setTextColor(Color.GRAY);
                ivRegisterBindYx.setImageDrawable(getResources().getDrawable(R.mipmap.baise));

                rlLoginBindYx.setVisibility(View.GONE);
                rlLoginBindPhone.setVisibility(View.VISIBLE);

                etLoginBindYx.setText("");
                etHomeBindPassword.setText("");
                isPhone = true;


                break;
            // Email tab, the mirror of the phone case: it clears the phone and password fields and
            // sets isPhone to false.
            case R.id.bt_login_bind_yx://邮箱
                btLoginBindPhone.setTextColor(Color.GRAY);
                ivRegisterBindPhone.setImageDrawable(getResources().getDrawable(R.mipmap.baise));

                ivRegisterBindYx.setImageDrawable(getResources().getDrawable(R.mipmap.line));

                btLoginBindYx.setTextColor(Color.BLUE);

                rlLoginBindPhone.setVisibility(View.GONE);


                rlLoginBindYx.setVisibility(View.VISIBLE);

                etHomeBindPhone.setText("");
                etHomeBindPassword.setText("");
                isPhone = false;
                break;
            case R.id.bt_login_bind:
                login();
                break;
        }
    }

    private void login() {
        // Both checks run on every tap, but the isPhone term means only the active mode can block
        // the request. For example, in email mode with an empty phone field, this test is false
        // because isPhone is false, and the email check below decides.
        if (!PhoneFormatCheckUtils.isPhoneLegal(etHomeBindPhone.getText().toString().trim()) && isPhone) {
            Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!PhoneFormatCheckUtils.isEmail(etLoginBindYx.getText().toString().trim()) && !isPhone) {
            Toast.makeText(this, "请输入正确的邮箱", Toast.LENGTH_SHORT).show();
            return;
        }

        if (isPhone) {
            urlLogin = "https://api.example/index.php/home/user/phone_bind_third_party";
        } else {
            urlLogin = "https://api.example/index.php/home/user/email_bind_third_party";
        }
        // Anonymous subclass whose callbacks carry the reply handling. The parameters are added
        // after it is built and before clicent sends it.
        HttpUtils httpUtils = new HttpUtils(urlLogin) {

            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(LoginBindActivityt.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("TAG", "onResponse: " + response);
                Gson gson = new Gson();
                // The reply is parsed with LoginActivity's MyBean type. Status 1 is success, 2
                // means the account was not found, 3 is a parameter error and 4 is a wrong
                // username or password; any other value shows a generic failure.
                LoginActivity.MyBean bean = gson.fromJson(response, LoginActivity.MyBean.class);
                if (bean.getStatus() == 1) {
                    Toast.makeText(LoginBindActivityt.this, "绑定成功", Toast.LENGTH_LONG).show();
                    // userid is turned into a string by concatenation and saved as the name in the
                    // stored Login, together with the token, applicant flag and nickname.
                    String name = "" + bean.getUserid();
                    String token = bean.getToken();
                    String is_applicant = bean.getIs_applicant();
                    String nickname = bean.getNickname();
                    Myapplication.saveLogin(new Login(name, token, is_applicant, nickname));
                    finish();
                } else if (bean.getStatus() == 2) {
                    // isPhone is read when the reply arrives, so switching tabs while the request
                    // is in flight changes which message is shown.
                    if (!isPhone) {
                        Toast.makeText(LoginBindActivityt.this, "邮箱不存在", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(LoginBindActivityt.this, "手机号不存在", Toast.LENGTH_LONG).show();
                    }
                } else if (bean.getStatus() == 4) {
                    Toast.makeText(LoginBindActivityt.this, "用户名或者密码错误", Toast.LENGTH_LONG).show();
                } else if (bean.getStatus() == 3) {
                    Toast.makeText(LoginBindActivityt.this, "参数错误", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(LoginBindActivityt.this, "登录失败", Toast.LENGTH_LONG).show();
                }
            }
        };
        // Only the active mode's identifier is sent; the phone request also carries the area_code
        // parameter.
        if (isPhone) {
            httpUtils.addParam("phone", etHomeBindPhone.getText().toString().trim());
            httpUtils.addParam("area_code", "86");
        } else {
            httpUtils.addParam("email", etLoginBindYx.getText().toString().trim());
        }
        // type and openid are added in both modes, taken from the intent.
        httpUtils.addParam("type", type).addParams("openid", openid);
        // The trimmed password has the fixed suffix appended and is MD5-hashed. Only the hash is
        // sent as a parameter. The same password field serves both modes.
        String md5 = CipherUtils.md5(etHomeBindPassword.getText().toString().trim() + "News");
        httpUtils.addParam("password", md5);

        // Sends the request with everything added above; the result comes back through onResponse
        // or onError.
        httpUtils.clicent();

    }
}
