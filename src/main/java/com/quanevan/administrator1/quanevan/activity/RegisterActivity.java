/*
 * Runs the sign-up screen, which registers either by phone with an SMS code from SMSSDK or by
 * email with a code the server returns. Tapping the code button validates the address, disables
 * the button and starts a 60-second countdown. In phone mode it then asks the server whether the
 * number is free before requesting an SMS; in email mode it posts the address and keeps the
 * returned code and the address in Code and email. The register button checks the nickname,
 * matching passwords and a non-empty code. It then either submits the SMS code, whose success
 * callback in eh posts the phone registration, or compares the typed code with Code and posts the
 * email registration.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import cn.smssdk.utils.SMSLog;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.utils.CipherUtils;
import com.quanevan.administrator1.quanevan.utils.HttpUtils;
import com.quanevan.administrator1.quanevan.utils.PhoneFormatCheckUtils;
import com.quanevan.administrator1.quanevan.view.TopBar;
import com.flurry.android.FlurryAgent;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册
 */
public class RegisterActivity extends AppCompatActivity implements OnSendMessageHandler {
    /**
     * Email code saved from a status-1 reply in getCode. The email register step compares the
     * typed code with it on the device, and it stays null until such a reply arrives.
     */
    private String Code;
    @Bind(R.id.tb_register_phone)
    TopBar tbRegisterPhone;
    @Bind(R.id.bt_register_phone)
    TextView btRegisterPhone;
    @Bind(R.id.bt_register_yx)
    TextView btRegisterYx;
    @Bind(R.id.iv_register_phone)
    ImageView ivRegisterPhone;
    @Bind(R.id.iv_register_yx)
    ImageView ivRegisterYx;
    @Bind(R.id.tv_register_phone)
    TextView tvRegisterPhone;
    @Bind(R.id.et_register_phone)
    EditText etRegisterPhone;
    @Bind(R.id.tv_register_forget)
    TextView tvRegisterForget;
    @Bind(R.id.et_register_verification)
    EditText etRegisterVerification;
    @Bind(R.id.et_register_password)
    EditText etRegisterPassword;
    @Bind(R.id.et_register_again)
    EditText etRegisterAgain;
    @Bind(R.id.et_register_name)
    EditText etRegisterName;
    @Bind(R.id.bt_register)
    Button btRegister;
    @Bind(R.id.tv_register_login)
    TextView tvRegisterLogin;
    @Bind(R.id.rl_register_phone)
    RelativeLayout rlRegisterPhone;
    @Bind(R.id.iv_register_YX)
    ImageView ivRegisterYX;
    @Bind(R.id.et_register_yx)
    EditText etRegisterYx;
    @Bind(R.id.rl_register_yx)
    RelativeLayout rlRegisterYx;
    @Bind(R.id.rl_register_name)
    RelativeLayout rlRegisterName;
    /**
     * True in phone mode and false in email mode. The two tab buttons switch it, and both the code
     * branch and the register branch of onClick read it.
     */
    private boolean isPhone = true;
    /**
     * Address captured when the email code was requested. Registration is refused if the field has
     * changed since, and only this stored value is sent.
     */
    private String email;
    /**
     * Registered with SMSSDK in onCreate and unregistered in onDestroy. The same instance must be
     * kept so it can be unregistered.
     */
    private EventHandler eh;
    /**
     * Picks the code button's idle label: true gives the initial "get code" text, false the
     * "resend" text. onTick sets it false on every tick, so a countdown that runs out always ends
     * on the resend text.
     */
    private boolean istime;
    /**
     * Area code without the plus sign. It is sent with every phone request and to SMSSDK, and the
     * country picker result replaces it.
     */
    private String countryCode;
    private String currentId;
    /**
     * Fallback id passed to SMSSDK.getCountry when no country matches the device's MCC.
     */
    private static final String DEFAULT_COUNTRY_ID = "42";
    private HashMap<String, String> countryRules;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_register);
        // Must follow setContentView so the views exist, and must come before any bound field is
        // used; it fills every @Bind field.
        ButterKnife.bind(this);
        // Default area code until the user picks a country. The label below shows it with a
        // leading plus.
        countryCode = "61";
        // Starts a timed analytics event that onDestroy ends, so the event spans the screen's
        // lifetime.
        FlurryAgent.logEvent("Registration", true);
        //初始化标题栏
        tbRegisterPhone.setTbLeftIv(R.mipmap.fanhui, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegisterActivity.this.finish();
            }
        });
        tbRegisterPhone.setTbCenterTv("账号注册");
        tbRegisterPhone.setTbRightIvV(true);
        tvRegisterPhone.setText("+" + countryCode);
        // Set after ButterKnife.bind, so it replaces the debounced listener the binder put on this
        // view. The picker's reply comes back as request 1 in onActivityResult.
        tvRegisterPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegisterActivity.this, CountryListActivity.class);
                startActivityForResult(intent, 1);
            }
        });
        eh = new EventHandler() {

            @Override
            public void afterEvent(int event, int result, Object data) {

                // result tells success from failure. On failure, data is a Throwable that the
                // branch below reads.
                if (result == SMSSDK.RESULT_COMPLETE) {
                    //回调完成
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        //提交验证码成功
                        register();

                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        //获取验证码成功
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(RegisterActivity.this, "验证码已发送，请查收", Toast.LENGTH_SHORT).show();
                            }
                        });

                    }
                } else {
                    // On the UI thread, the Throwable's message is read as JSON. A positive status
                    // with a non-empty detail shows that detail; valid JSON with status 0 or an
                    // empty detail shows nothing. A message that isn't JSON ends in the catch and
                    // shows the generic failure toast.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                ((Throwable) data).printStackTrace();
                                Throwable throwable = (Throwable) data;

                                // For example, a message with status 1 and a detail text toasts
                                // that text and returns.
                                JSONObject object = new JSONObject(throwable.getMessage());
                                String des = object.optString("detail");
                                int status = object.optInt("status");
                                if (status > 0 && !TextUtils.isEmpty(des)) {
                                    Toast.makeText(RegisterActivity.this, des, Toast.LENGTH_SHORT).show();
                                    return;
                                }

                            } catch (Exception e) {
                                Toast.makeText(RegisterActivity.this, "验证码获取失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    ((Throwable) data).printStackTrace();

                }
            }
        };
        // Must come after eh is built. From here on, SMSSDK events reach this activity until
        // onDestroy unregisters it.
        SMSSDK.registerEventHandler(eh);
        etRegisterName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Keeps the nickname to one line. Whenever it wraps, one character is removed and
                // the text is reset. setText fires this watcher again, so removal repeats until
                // the line count is 1.
                if (etRegisterName.getLineCount() > 1) {

                    String str = s.toString();
                    int start = etRegisterName.getSelectionStart();

                    // With a plain cursor strictly inside the text, the character before the
                    // cursor is removed: "abcd" with the cursor at 3 becomes "abd". A selection,
                    // or a cursor at the start or the end, falls through to dropping the last
                    // character.
                    if (start == etRegisterName.getSelectionEnd() && start < str.length() && start >= 1) {

                        str = str.substring(0, start - 1) + str.substring(start);
                    } else {
                        str = str.substring(0, s.length() - 1);
                    }
                    etRegisterName.setText(str);
                    // setText resets the cursor, so it is moved to the end after every trim.
                    etRegisterName.setSelection(etRegisterName.getText().length());
                }
            }
        });

    }

    /**
     * This activity is the handler passed to SMSSDK.getVerificationCode in initMssage. It answers
     * false for every request and ignores both arguments.
     */
    @Override
    public boolean onSendMessage(String s, String s1) {
        return false;
    }


    /**
     * Looks up the country for the device's MCC through SMSSDK. It falls back to
     * DEFAULT_COUNTRY_ID when the MCC is empty or unmatched, and logs the failed MCC before doing
     * so.
     */
    private String[] getCurrentCountry() {
        String mcc = getMCC();
        String[] country = null;
        if (!TextUtils.isEmpty(mcc)) {
            country = SMSSDK.getCountryByMCC(mcc);
        }
        if (country == null) {
            SMSLog.getInstance().d("no country found by MCC: " + mcc);
            country = SMSSDK.getCountry(DEFAULT_COUNTRY_ID);
        }

        return country;
    }

    /**
     * Prefers the registered network's operator code and uses the SIM's only when that is empty.
     * The string is returned whole, not cut to the MCC, and may be empty, which getCurrentCountry
     * treats as no match.
     */
    private String getMCC() {
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // 返回当前手机注册的网络运营商所在国家的MCC+MNC. 如果没注册到网络就为空.
        String networkOperator = tm.getNetworkOperator();
        if (!TextUtils.isEmpty(networkOperator)) {
            return networkOperator;
        }

        // 返回SIM卡运营商所在国家的MCC+MNC. 5位或6位. 如果没有SIM卡返回空
        String simOperator = tm.getSimOperator();

        return simOperator;
    }

    // 注册
    private void register() {
        // Posts the phone registration, and is called only from eh after SMSSDK accepts the code.
        // Status 1 opens login and closes this screen, and 2 means the number is taken. Any other
        // status, or an unparsable reply, counts as failure. Each non-success case cancels the
        // countdown with istime false, so the button offers a resend.
        HttpUtils utils = new HttpUtils("http://app-server.example/index.php/home/user/phone_register") {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(RegisterActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        Toast.makeText(RegisterActivity.this, "注册成功", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
                        finish();
                    } else if (status == 2) {
                        Toast.makeText(RegisterActivity.this, "该手机号以注册", Toast.LENGTH_SHORT).show();
                        istime = false;
                        timer.cancel();
                        timeEnd();
                    } else {
                        Toast.makeText(RegisterActivity.this, "注册失败", Toast.LENGTH_SHORT).show();
                        istime = false;
                        timer.cancel();
                        timeEnd();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(RegisterActivity.this, "注册失败", Toast.LENGTH_SHORT).show();
                    istime = false;
                    timer.cancel();
                    timeEnd();
                }
            }
        };
        // The trimmed password gets a fixed suffix and is hashed with MD5 before sending. The
        // email branch of onClick hashes the same way, so both paths send the same form of
        // password.
        utils.addParam("nickname", etRegisterName.getText().toString().trim())
                .addParams("phone", etRegisterPhone.getText().toString().trim())
                .addParams("area_code", countryCode)
                .addParams("password", CipherUtils.md5(etRegisterPassword.getText().toString().trim() + "News"));
        utils.clicent();
    }

    // 发送信息给手机
    private void initMssage() {
        // Reached only after the server reports the number unregistered. The outcome of this
        // request arrives in eh, not here.
        SMSSDK.getVerificationCode(countryCode, etRegisterPhone.getText().toString().trim(), this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops SMSSDK from calling eh on the finished activity. Cancelling the
        // timer stops onTick from updating views that no longer exist.
        SMSSDK.unregisterEventHandler(eh);
        timer.cancel();
        FlurryAgent.endTimedEvent("Registration");
    }

    // 验证验证码
    private void checkCode() {
        // The result arrives in eh, which calls register when the code is accepted.
        SMSSDK.submitVerificationCode(countryCode, etRegisterPhone.getText().toString().trim(), etRegisterVerification.getText().toString().trim());
    }

    @OnClick({R.id.bt_register_phone, R.id.bt_register_yx, R.id.tv_register_phone, R.id.tv_register_forget, R.id.bt_register, R.id.tv_register_login})
    public void onClick(View view) {
        switch (view.getId()) {
            // Switching tabs clears the name, password, repeat and code fields, but the phone and
            // email fields keep their text. Setting istime true, cancelling and calling timeEnd
            // re-enables the code button with the initial label.
            case R.id.bt_register_phone:
                btRegisterPhone.setTextColor(Color.parseColor("#036cb8"));
                ivRegisterPhone.setImageDrawable(getResources().getDrawable(R.mipmap.line));
                btRegisterYx.setTextColor(Color.GRAY);
                ivRegisterYx.setImageDrawable(getResources().getDrawable(R.mipmap.baise));
                rlRegisterYx.setVisibility(View.GONE);
                rlRegisterPhone.setVisibility(View.VISIBLE);
                etRegisterName.setText("");
                etRegisterAgain.setText("");
                etRegisterPassword.setText("");
                etRegisterVerification.setText("");
                istime = true;
                timer.cancel();
                timeEnd();

                isPhone = true;
                break;
            // Mirror of the phone tab: same fields cleared and the same countdown reset, with
            // isPhone set false.
            case R.id.bt_register_yx:
                btRegisterPhone.setTextColor(Color.GRAY);
                ivRegisterPhone.setImageDrawable(getResources().getDrawable(R.mipmap.baise));
                ivRegisterYx.setImageDrawable(getResources().getDrawable(R.mipmap.line));
                btRegisterYx.setTextColor(Color.parseColor("#036cb8"));
                rlRegisterPhone.setVisibility(View.GONE);
                rlRegisterYx.setVisibility(View.VISIBLE);
                etRegisterName.setText("");
                etRegisterAgain.setText("");
                etRegisterPassword.setText("");
                etRegisterVerification.setText("");
                istime = true;
                timer.cancel();
                timeEnd();
                isPhone = false;
                break;
            case R.id.tv_register_forget:
                // Only the current mode's field is checked: the email test applies when isPhone is
                // false, the phone test when it is true.
                if (!PhoneFormatCheckUtils.isEmail(etRegisterYx.getText().toString().trim()) && !isPhone) {
                    Toast.makeText(RegisterActivity.this, "请输入正确的邮箱", Toast.LENGTH_SHORT).show();
                    return;
                } else if (!PhoneFormatCheckUtils.isValidPhone(etRegisterPhone.getText().toString().trim()) && isPhone) {
                    Toast.makeText(RegisterActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // The button is disabled and the countdown started before any request goes
                    // out. onFinish re-enables it after 60 seconds unless a reply calls timeEnd
                    // sooner.
                    tvRegisterForget.setEnabled(false);
                    timer.start();
                    if (isPhone) {
                        // Asks the server whether the number is registered. Status 0 means it is
                        // free and triggers the SMS request. Any other status cancels the
                        // countdown with istime true, and a JSON error only prints, leaving the
                        // countdown running.
                        HttpUtils utils = new HttpUtils("http://app-server.example/index.php/home/user/verify_phone") {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Toast.makeText(RegisterActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    int status = jsonObject.getInt("status");
                                    if (status == 0) {
                                        initMssage();
                                    } else {
                                        Toast.makeText(RegisterActivity.this, "您的手机号已经注册", Toast.LENGTH_SHORT).show();
                                        istime = true;
                                        timer.cancel();
                                        timeEnd();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        };
                        utils.addParam("area_code", countryCode)
                                .addParams("phone", etRegisterPhone.getText().toString().trim());
                        utils.clicent();
                    } else {
                        getCode();
                    }
                }
                break;
            case R.id.bt_register:
                // Checks run in order: nickname, password match, trimmed length from 6 to 20
                // inclusive, then a non-empty code. A 5-character password that matches its repeat
                // gets the length toast.
                if (etRegisterName.getText().toString().trim().equals("")) {
                    Toast.makeText(RegisterActivity.this, "请输入昵称", Toast.LENGTH_SHORT).show();
                } else if (!etRegisterAgain.getText().toString().trim().equals(etRegisterPassword.getText().toString().trim())) {
                    Toast.makeText(RegisterActivity.this, "输入密码不一致", Toast.LENGTH_SHORT).show();
                } else if (etRegisterPassword.getText().toString().trim().length() >= 6 && etRegisterPassword.getText().toString().trim().length() <= 20) {

                    if (etRegisterVerification.getText().toString().trim().length() == 0) {
                        Toast.makeText(RegisterActivity.this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                    } else {
                        if (isPhone) {
                            // Phone mode goes through SMSSDK, and the registration is posted from
                            // eh only once the code is accepted.
                            checkCode();

                        } else {
                            // Code is set only in getCode's reply, after email was stored, so
                            // email is non-null whenever this test passes.
                            if (Code != null && Code.length() != 0 && Code.equals(etRegisterVerification.getText().toString().trim())) {
                                if (!email.equals(etRegisterYx.getText().toString().trim())) {
                                    Toast.makeText(RegisterActivity.this, "两次邮箱输入不一致", Toast.LENGTH_SHORT).show();
                                    return;
                                }

                                // Status 1 opens login. Status 2, 3 and 4 each get their own
                                // message, and anything else is a failure. None of these replies
                                // touch the countdown.
                                HttpUtils utils = new HttpUtils("http://app-server.example/index.php/home/user/email_register") {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        Toast.makeText(RegisterActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onResponse(String response, int id) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(response);
                                            int status = jsonObject.getInt("status");
                                            if (status == 1) {
                                                Toast.makeText(RegisterActivity.this, "注册成功", Toast.LENGTH_SHORT).show();
                                                startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
                                                finish();
                                            } else if (status == 2) {
                                                Toast.makeText(RegisterActivity.this, "注册邮箱不正确", Toast.LENGTH_SHORT).show();

                                            } else if (status == 3) {
                                                Toast.makeText(RegisterActivity.this, "验证码过期", Toast.LENGTH_SHORT).show();
                                            } else if (status == 4) {
                                                Toast.makeText(RegisterActivity.this, "请先发送验证码", Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(RegisterActivity.this, "注册失败", Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                };
                                utils.addParam("nickname", etRegisterName.getText().toString().trim())
                                        .addParams("email", email)
                                        .addParams("password", CipherUtils.md5(etRegisterPassword.getText().toString().trim() + "News"));
                                utils.clicent();

                            } else {
                                Toast.makeText(RegisterActivity.this, "验证码不正确", Toast.LENGTH_SHORT).show();
                            }

                        }

                    }
                } else {
                    Toast.makeText(RegisterActivity.this, "密码应为6-20位", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_register_login:
                startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
                finish();
                break;
        }
    }

    /**
     * Gson target for the email-code reply: status and rand are filled from JSON keys of the same
     * names.
     */
    class MyBean {
        private int status;
        private String rand;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getRand() {
            return rand;
        }

        public void setRand(String rand) {
            this.rand = rand;
        }
    }

    /**
     * Stores the trimmed email before sending. Only status 1 saves rand into Code. Status 2,
     * meaning the address exists, and any other status cancel the countdown with istime false.
     */
    private void getCode() {
        HttpUtils utils = new HttpUtils("http://app-server.example/index.php/home/user/send_mail_verity") {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(RegisterActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {

                MyBean bean = new Gson().fromJson(response, MyBean.class);
                if (bean.getStatus() == 2) {
                    Toast.makeText(RegisterActivity.this, "邮箱已存在", Toast.LENGTH_SHORT).show();
                    istime = false;
                    timer.cancel();
                    timeEnd();
                } else if (bean.getStatus() == 1) {
                    Code = bean.getRand() + "";
                } else {
                    Toast.makeText(RegisterActivity.this, "发送失败", Toast.LENGTH_SHORT).show();
                    istime = false;
                    timer.cancel();
                    timeEnd();
                }
            }
        };

        email = etRegisterYx.getText().toString().trim();
        utils.addParam("email", email);
        utils.clicent();
    }

    /**
     * Counts 60 seconds in 1-second steps. It is created with the activity, so start, cancel and
     * onDestroy all act on this one instance.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left: 42000 ms becomes "42s".
            tvRegisterForget.setText(millisUntilFinished / 1000 + "s");
            tvRegisterForget.setBackgroundColor(Color.parseColor("#00000000"));
            istime = false;

        }

        @Override
        public void onFinish() {

            // Re-enables the button that the code branch disabled. It does the same steps as
            // timeEnd.
            tvRegisterForget.setEnabled(true);
            if (istime) {
                tvRegisterForget.setText("获取验证码");
            } else {
                tvRegisterForget.setText("重新获取");
            }
            tvRegisterForget.setBackgroundColor(Color.parseColor("#00000000"));
        }

    };


    /**
     * Restores the button right after a cancel, because a cancelled CountDownTimer does not call
     * onFinish. The label depends on the istime value the caller set just before.
     */
    private void timeEnd() {

        tvRegisterForget.setEnabled(true);
        if (istime) {
            tvRegisterForget.setText("获取验证码");
        } else {
            tvRegisterForget.setText("重新获取");
        }
        tvRegisterForget.setBackgroundColor(Color.parseColor("#00000000"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Applies the picked code only for request 1 when the picker returns RESULT_CANCELED with
        // data. Any other reply leaves countryCode unchanged.
        if (requestCode == 1 && resultCode == RESULT_CANCELED && data != null) {
            countryCode = data.getStringExtra("code");

            tvRegisterPhone.setText("+" + countryCode);
        }
    }
}
