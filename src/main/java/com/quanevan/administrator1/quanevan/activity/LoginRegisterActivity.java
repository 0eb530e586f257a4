/*
 * Registers a user who arrives with third-party login extras (openid, name, type), on either a
 * phone tab or an email tab chosen by isPhone. On the phone tab, the code button first checks the
 * number with the server, then asks SMSSDK to send a code; the register button submits that code,
 * and the SDK callback in eh calls register() to post the account. On the email tab, the server
 * mails a code and returns it, getCode keeps it in Code and the address in email, and the register
 * button compares against both before posting. A shared 60-second CountDownTimer locks the code
 * button, and every failure path cancels it and calls onFinish by hand, with istime choosing the
 * label shown afterwards.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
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

import cn.smssdk.EventHandler;
import cn.smssdk.OnSendMessageHandler;
import cn.smssdk.SMSSDK;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.utils.CipherUtils;
import com.quanevan.administrator1.quanevan.utils.HttpUtils;
import com.quanevan.administrator1.quanevan.utils.PhoneFormatCheckUtils;
import com.quanevan.administrator1.quanevan.view.TopBar;
import com.google.gson.Gson;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnSendMessageHandler so the activity itself can be passed as the send handler in
 * initMssage.
 */
public class LoginRegisterActivity extends AppCompatActivity implements OnSendMessageHandler {

    @Bind(R.id.tb_login_register_phone)
    TopBar tbLoginRegisterPhone;
    @Bind(R.id.bt_login_register_phone)
    TextView btLoginRegisterPhone;
    @Bind(R.id.bt_login_register_yx)
    TextView btLoginRegisterYx;
    @Bind(R.id.iv_login_register_phone)
    ImageView ivLoginRegisterPhone;
    @Bind(R.id.iv_login_register_yx)
    ImageView ivLoginRegisterYx;
    @Bind(R.id.tv_login_register_phone)
    TextView tvLoginRegisterPhone;
    @Bind(R.id.et_login_register_phone)
    EditText etLoginRegisterPhone;
    @Bind(R.id.rl_login_register_phone)
    RelativeLayout rlLoginRegisterPhone;
    @Bind(R.id.et_login_register_yx)
    EditText etLoginRegisterYx;
    @Bind(R.id.rl_login_register_yx)
    RelativeLayout rlLoginRegisterYx;
    @Bind(R.id.tv_login_register_forget)
    TextView tvLoginRegisterForget;
    @Bind(R.id.et_login_register_verification)
    EditText etLoginRegisterVerification;
    @Bind(R.id.et_login_register_password)
    EditText etLoginRegisterPassword;
    @Bind(R.id.et_login_register_again)
    EditText etLoginRegisterAgain;
    @Bind(R.id.et_login_register_name)
    EditText etLoginRegisterName;
    @Bind(R.id.rl_login_register_name)
    RelativeLayout rlLoginRegisterName;
    @Bind(R.id.bt_login_register)
    Button btLoginRegister;
    /**
     * Registered with SMSSDK in onCreate and unregistered in onDestroy, so verification results
     * reach only a live activity.
     */
    private EventHandler eh;
    /**
     * Starts on the phone tab; it picks which input the code button validates and which
     * registration path the register button takes.
     */
    private boolean isPhone = true;
    /**
     * The email verification code from the server's rand field, kept as a string; it stays null
     * until a mail send succeeds.
     */
    private String Code;
    /**
     * The address the last mail code went to; registration compares the email field against it and
     * sends this stored value.
     */
    private String email;
    /**
     * Read only by the timer's onFinish, where true restores the initial label and false shows the
     * retry label; onTick clears it on every tick.
     */
    private boolean istime;
    /**
     * The openid, name and type extras are read in onCreate and sent with both register requests;
     * name also prefills the nickname.
     */
    private String openid;
    private String name;
    private String type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up every view as
        // required.
        setContentView(R.layout.acticity_login_register);
        ButterKnife.bind(this);
        tbLoginRegisterPhone.setTbLeftIv(R.mipmap.fanhui, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tbLoginRegisterPhone.setTbCenterTv("账号注册");
        tbLoginRegisterPhone.setTbRightIvV(true);
        // SMSSDK reports every request through afterEvent. Toasts go through runOnUiThread so they
        // show on the main thread whichever thread the SDK calls from.
        eh = new EventHandler() {
            @Override
            public void afterEvent(final int event, final int result, final Object data) {
                if (result == SMSSDK.RESULT_COMPLETE) {
                    // A completed code submission is the only route into register(), so phone
                    // accounts are posted only after SMSSDK accepts the code.
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        register();
                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(LoginRegisterActivity.this, "获取验证码成功", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } else {
                    // On failure, data is cast to a Throwable whose message is parsed as JSON. A
                    // status above 0 with a non-empty detail shows that detail. If parsing throws,
                    // a generic failure toast shows, and a JSON message with status 0 shows
                    // nothing.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                ((Throwable) data).printStackTrace();
                                Throwable throwable = (Throwable) data;
                                JSONObject object = new JSONObject(throwable.getMessage());
                                String des = object.optString("detail");
                                int status = object.optInt("status");
                                if (status > 0 && !TextUtils.isEmpty(des)) {
                                    Toast.makeText(LoginRegisterActivity.this, des, Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            } catch (Exception e) {
                                Toast.makeText(LoginRegisterActivity.this, "验证码获取失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    ((Throwable) data).printStackTrace();
                }
            }
        };
        SMSSDK.registerEventHandler(eh);
        // Each extra comes back null if the launching intent did not supply it, and that null is
        // then sent as the request parameter.
        openid = getIntent().getStringExtra("openid");
        name = getIntent().getStringExtra("name");
        type = getIntent().getStringExtra("type");
        etLoginRegisterName.setText(name);
    }

    /**
     * Posts the phone registration with fixed area code 86. Status 1 opens LoginActivity and
     * finishes this screen. Any other status, or an unparseable reply, shows a toast and resets
     * the code button with the retry label.
     */
    private void register() {
        HttpUtils httpUtils = new HttpUtils("http://app-server.example/index.php/home/user/phone_third_party_register") {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(LoginRegisterActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        Toast.makeText(LoginRegisterActivity.this, "注册成功", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(LoginRegisterActivity.this, LoginActivity.class));
                        finish();
                    } else if (status == 2) {
                        Toast.makeText(LoginRegisterActivity.this, "该手机号以注册", Toast.LENGTH_SHORT).show();
                        istime = false;
                        // cancel alone does not run onFinish, so onFinish is called directly to
                        // re-enable the code button and restore its white background.
                        timer.cancel();
                        timer.onFinish();
                    } else if (status == 3) {
                        Toast.makeText(LoginRegisterActivity.this, "参数错误", Toast.LENGTH_SHORT).show();
                        istime = false;
                        timer.cancel();
                        timer.onFinish();
                    } else {
                        Toast.makeText(LoginRegisterActivity.this, "注册失败", Toast.LENGTH_SHORT).show();
                        istime = false;
                        timer.cancel();
                        timer.onFinish();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(LoginRegisterActivity.this, "注册失败", Toast.LENGTH_SHORT).show();
                    istime = false;
                    timer.cancel();
                    timer.onFinish();
                }
            }

        };
        // The password is never sent as typed: the trimmed text gets the fixed suffix News and is
        // then hashed, so "abc123" is sent as md5("abc123News").
        httpUtils.addParam("nickname", etLoginRegisterName.getText().toString().trim()).addParams("phone", etLoginRegisterPhone.getText().toString().trim()).addParams("area_code", "86").addParams("type", type).addParams("openid", openid).addParams("password", CipherUtils.md5(etLoginRegisterPassword.getText().toString().trim() + "News"));
        // Sends the request; the outcome arrives only in the onError or onResponse overrides
        // above.
        httpUtils.clicent();
    }

    /**
     * Asks SMSSDK to text a code to the trimmed phone with country code 86. The result comes back
     * to eh as EVENT_GET_VERIFICATION_CODE, which shows a success toast.
     */
    private void initMssage() {
        SMSSDK.getVerificationCode("86", etLoginRegisterPhone.getText().toString().trim(), this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so the timer stops updating the button after the screen is gone,
        // then detaches eh from SMSSDK.
        timer.cancel();
        SMSSDK.unregisterEventHandler(eh);
    }

    /**
     * The SDK's verdict arrives asynchronously in eh, which calls register() only on success, so
     * this method itself posts nothing.
     */
    private void checkCode() {
        SMSSDK.submitVerificationCode("86", etLoginRegisterPhone.getText().toString().trim(), etLoginRegisterVerification.getText().toString().trim());
    }

    /**
     * One handler serves all bound clickable views, branching on the clicked view's id.
     */
    @OnClick({R.id.tv_login_register_forget, R.id.bt_login_register_phone, R.id.bt_login_register_yx, R.id.tv_login_register_phone, R.id.bt_login_register})
    public void onClick(View view) {
        switch (view.getId()) {
            // Switching tabs swaps the highlight and the visible input row, clears the password
            // and code fields and restores the nickname. Setting istime to true before the manual
            // cancel and onFinish puts the code button back to its initial label and enables it.
            case R.id.bt_login_register_phone:
                btLoginRegisterPhone.setTextColor(Color.BLUE);
                ivLoginRegisterPhone.setImageDrawable(getResources().getDrawable(R.mipmap.line));
                btLoginRegisterYx.setTextColor(Color.GRAY);
                ivLoginRegisterYx.setImageDrawable(getResources().getDrawable(R.mipmap.baise));
                rlLoginRegisterYx.setVisibility(View.GONE);
                rlLoginRegisterPhone.setVisibility(View.VISIBLE);
                etLoginRegisterName.setText(name);
                etLoginRegisterAgain.setText("");
                etLoginRegisterPassword.setText("");
                etLoginRegisterVerification.setText("");
                istime = true;
                timer.cancel();
                timer.onFinish();
                isPhone = true;
                break;
            case R.id.bt_login_register_yx:
                btLoginRegisterPhone.setTextColor(Color.GRAY);
                ivLoginRegisterPhone.setImageDrawable(getResources().getDrawable(R.mipmap.baise));
                ivLoginRegisterYx.setImageDrawable(getResources().getDrawable(R.mipmap.line));
                btLoginRegisterYx.setTextColor(Color.BLUE);
                rlLoginRegisterPhone.setVisibility(View.GONE);
                rlLoginRegisterYx.setVisibility(View.VISIBLE);
                etLoginRegisterName.setText(name);
                etLoginRegisterAgain.setText("");
                etLoginRegisterPassword.setText("");
                etLoginRegisterVerification.setText("");
                istime = true;
                timer.cancel();
                timer.onFinish();
                isPhone = false;
                break;
            // Only the active tab's field is validated, because each check is paired with isPhone,
            // so a bad email is ignored on the phone tab. The button is disabled and the countdown
            // started before any request goes out, which blocks repeat taps for up to 60 seconds.
            case R.id.tv_login_register_forget:
                if (!PhoneFormatCheckUtils.isPhoneLegal(etLoginRegisterPhone.getText().toString().trim()) && isPhone) {
                    Toast.makeText(LoginRegisterActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!PhoneFormatCheckUtils.isEmail(etLoginRegisterYx.getText().toString().trim()) && !isPhone) {
                    Toast.makeText(LoginRegisterActivity.this, "请输入正确的邮箱", Toast.LENGTH_SHORT).show();
                    return;
                }
                tvLoginRegisterForget.setEnabled(false);
                timer.start();
                if (isPhone) {
                    HttpUtils httpUtils = new HttpUtils("http://app-server.example/index.php/home/user/verify_phone") {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Toast.makeText(LoginRegisterActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                int status = jsonObject.getInt("status");
                                // Status 0 from the number check means the phone is free, so the
                                // SMS code is requested. Any other status shows the
                                // already-registered toast and resets the button to its initial
                                // label. A parse error is only logged, so the countdown then runs
                                // its full minute.
                                if (status == 0) {
                                    initMssage();
                                } else {
                                    Toast.makeText(LoginRegisterActivity.this, "您的手机号已经注册", Toast.LENGTH_SHORT).show();
                                    istime = true;
                                    timer.cancel();
                                    timer.onFinish();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    };
                    httpUtils.addParam("area_code", "86").addParams("phone", etLoginRegisterPhone.getText().toString().trim());
                    httpUtils.clicent();
                } else {
                    getCode();
                }
                break;
            // Checks run in a fixed order: nickname, matching passwords, password length,
            // non-empty code, then the tab-specific step. Each failure shows one toast and
            // returns.
            case R.id.bt_login_register:
                if (etLoginRegisterName.getText().toString().trim().equals("")) {
                    Toast.makeText(LoginRegisterActivity.this, "请输入昵称", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!etLoginRegisterAgain.getText().toString().trim().equals(etLoginRegisterPassword.getText().toString().trim())) {
                    Toast.makeText(LoginRegisterActivity.this, "输入密码不一致", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The negated test passes only for trimmed passwords of 6 to 20 characters
                // inclusive; 5 characters reaches the length toast, while 20 goes on.
                if (!(etLoginRegisterPassword.getText().toString().trim().length() < 6 || etLoginRegisterPassword.getText().toString().trim().length() > 20)) {
                    if (etLoginRegisterVerification.getText().toString().trim().length() == 0) {
                        Toast.makeText(LoginRegisterActivity.this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The email code is checked on the device against Code from getCode. The email
                    // field must also still equal the address that code was sent to, and the
                    // stored address is what gets posted.
                    if (!isPhone) {
                        if (Code == null || Code.length() == 0 || !Code.equals(etLoginRegisterVerification.getText().toString().trim())) {
                            Toast.makeText(LoginRegisterActivity.this, "验证码不正确", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (!email.equals(etLoginRegisterYx.getText().toString().trim())) {
                            Toast.makeText(LoginRegisterActivity.this, "两次邮箱输入不一致", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        HttpUtils httpUtils = new HttpUtils("http://app-server.example/index.php/home/user/email_third_party_register") {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Toast.makeText(LoginRegisterActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    int status = jsonObject.getInt("status");
                                    if (status == 1) {
                                        Toast.makeText(LoginRegisterActivity.this, "注册成功", Toast.LENGTH_SHORT).show();
                                        startActivity(new Intent(LoginRegisterActivity.this, LoginActivity.class));
                                        finish();
                                    } else if (status == 2) {
                                        Toast.makeText(LoginRegisterActivity.this, "注册邮箱不正确", Toast.LENGTH_SHORT).show();
                                    } else if (status == 3) {
                                        Toast.makeText(LoginRegisterActivity.this, "参数错误", Toast.LENGTH_SHORT).show();
                                    } else if (status == 4) {
                                        Toast.makeText(LoginRegisterActivity.this, "请先发送验证码", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(LoginRegisterActivity.this, "注册失败", Toast.LENGTH_SHORT).show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                        };
                        httpUtils.addParam("nickname", etLoginRegisterName.getText().toString().trim()).addParams("email", email).addParams("type", type).addParams("openid", openid).addParams("password", CipherUtils.md5(etLoginRegisterPassword.getText().toString().trim() + "News"));
                        httpUtils.clicent();
                        // Leaves the switch after the email request is sent; the phone tab instead
                        // falls to checkCode, and registration continues in eh.
                        break;
                    } else {
                        checkCode();
                    }
                } else {
                    Toast.makeText(LoginRegisterActivity.this, "密码应为6-20位", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Requests a mailed code and parses the reply with RegisterActivity.MyBean. Status 1 stores
     * rand as text, so rand 123456 becomes "123456" in Code. Status 2 (address taken) and any
     * other status reset the button with the retry label.
     */
    private void getCode() {
        HttpUtils httpUtils = new HttpUtils("http://app-server.example/index.php/home/user/send_mail_verity") {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(LoginRegisterActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                RegisterActivity.MyBean bean = new Gson().fromJson(response, RegisterActivity.MyBean.class);
                if (bean.getStatus() == 2) {
                    Toast.makeText(LoginRegisterActivity.this, "邮箱已存在", Toast.LENGTH_SHORT).show();
                    istime = false;
                    timer.cancel();
                    timer.onFinish();
                    return;
                } else if (bean.getStatus() == 1) {
                    Code = bean.getRand() + "";
                    return;
                } else {
                    Toast.makeText(LoginRegisterActivity.this, "发送失败", Toast.LENGTH_SHORT).show();
                    istime = false;
                    timer.cancel();
                    timer.onFinish();
                    return;
                }
            }
        };
        // The address is stored before the request is sent, so the register button compares
        // against the address actually submitted, even if the reply fails.
        email = etLoginRegisterYx.getText().toString().trim();
        httpUtils.addParam("email", email);
        httpUtils.clicent();
    }

    /**
     * Created as a field initializer, so it exists before onCreate and every handler can cancel or
     * start it. It runs 60 seconds in one-second steps.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59500 ms remaining shows "59s".
            tvLoginRegisterForget.setText(millisUntilFinished / 1000 + "s");
            tvLoginRegisterForget.setBackgroundColor(Color.GRAY);
            // Clearing the flag on each tick means a countdown that runs to the end shows the
            // retry label.
            istime = false;
        }

        // Runs when the countdown completes and also when handlers call it by hand after cancel;
        // either way it re-enables the button and picks its label from istime.
        @Override
        public void onFinish() {
            tvLoginRegisterForget.setEnabled(true);
            if (istime)
                tvLoginRegisterForget.setText("获取验证码");
            else
                tvLoginRegisterForget.setText("重新获取");
            tvLoginRegisterForget.setBackgroundColor(Color.WHITE);
        }
    };

    /**
     * Returns false for every country and phone without reading either argument.
     */
    @Override
    public boolean onSendMessage(String country, String phone) {
        return false;
    }

}
