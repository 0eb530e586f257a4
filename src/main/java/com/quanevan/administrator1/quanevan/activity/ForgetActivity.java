/*
 * Lets a user reset a forgotten password, either by phone with an SMS code from SMSSDK or by email
 * with a code the server returns. onClick drives both flows. The tabs switch between the phone and
 * email forms. The code text first checks the phone number with the server and then asks SMSSDK to
 * send a code, or else requests an email code directly. In phone mode the reset button hands the
 * code to SMSSDK, and the registered event handler calls forget() to post the new password. In
 * email mode the code is compared locally with Code, and the current address with email. isPhone,
 * istime, Code, email and the shared timer carry state between these steps.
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
 * 忘记密码
 */

public class ForgetActivity extends AppCompatActivity implements OnSendMessageHandler {

    @Bind(R.id.tb_register_phone)
    TopBar tbRegisterPhone;   //标题
    @Bind(R.id.bt_forget_phone)
    TextView btForgetPhone;      //手机按钮
    @Bind(R.id.bt_forget_yx)
    TextView btForgetYx;         //邮箱按钮
    @Bind(R.id.et_forget_phone)
    EditText etForgetPhone;       //手机
    @Bind(R.id.rl_forget_phone)
    RelativeLayout rlForgetPhone;
    @Bind(R.id.et_forget_yx)
    EditText etForgetYx;        //邮箱
    @Bind(R.id.rl_forget_yx)
    RelativeLayout rlForgetYx;
    @Bind(R.id.tv_forget_forget)
    TextView tvForgetForget;      //验证码
    @Bind(R.id.et_forget_verification)
    EditText etForgetVerification;      //验证码
    @Bind(R.id.et_forget_password)
    EditText etForgetPassword;      //密码
    @Bind(R.id.et_forget_again)
    EditText etForgetAgain;      //请您再输入一次密码
    @Bind(R.id.bt_forget)
    Button btRegister;           //重置密码
    @Bind(R.id.tv_forget_phone)
    TextView tvForgetPhone;

    /**
     * Selects which form onClick validates and which reset path runs. It starts true, so the phone
     * form is the active one at first.
     */
    private boolean isPhone = true;
    /**
     * Sent as area_code with every phone request and passed to SMSSDK. Only onActivityResult
     * replaces it, and it also shows the new value with a leading plus, so a returned code c is
     * displayed as "+c".
     */
    private String countryCode = "61";
    @Bind(R.id.iv_forget_phone)
    ImageView ivForgetPhone;
    @Bind(R.id.iv_forget_yx)
    ImageView ivForgetYx;
    @Bind(R.id.iv_forget_YX)
    ImageView ivForgetYX;
    @Bind(R.id.iv_forget_verification)
    ImageView ivForgetVerification;
    @Bind(R.id.iv_forget_password)
    ImageView ivForgetPassword;
    @Bind(R.id.iv_forget_again)
    ImageView ivForgetAgain;
    /**
     * Sixty-second lockout for the code button, ticking once a second. onTick shows the whole
     * seconds left (42500 ms left shows "42s"), greys the button and clears istime. onFinish
     * re-enables the button and picks its label from istime: true gives the first-time label,
     * false the retry label. Callers that abort a request set istime, then call cancel() and
     * onFinish() directly to apply the label at once.
     */
    CountDownTimer timer=new CountDownTimer(1000 * 60,1000){
                @Override
                public void onTick(long millisUntilFinished) {
                    tvForgetForget.setText(millisUntilFinished / 1000 + "s");
                    tvForgetForget.setBackgroundColor(Color.GRAY);
                    istime = false;
                }

                @Override
                public void onFinish() {
                    tvForgetForget.setEnabled(true);
                    if (istime) {
                        tvForgetForget.setText("获取验证码");
                    } else {
                        tvForgetForget.setText("重新获取");
                    }
                    tvForgetForget.setBackgroundColor(Color.WHITE);
                }
            };
    private EventHandler eh;
    /**
     * True means the countdown was aborted by a tab switch or an unregistered phone number, so
     * onFinish shows the first-time label. onTick sets it false, and so do the failure branches of
     * forget and getCode, so a countdown that runs out or a rejected request shows the retry
     * label.
     */
    private boolean istime;
    /**
     * Holds the email verification code from the server's rand field as text. It stays null until
     * getCode succeeds, and switching tabs does not clear it.
     */
    private String Code;
    /**
     * The address captured when the email code was requested. The reset compares the current field
     * with it, so the password is changed only for the address the code was sent to.
     */
    private String email;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foeget);
        // Binding must follow setContentView, because the top bar and country-code setup below
        // read the bound fields.
        ButterKnife.bind(this);
        tbRegisterPhone.setTbLeftIv(R.mipmap.fanhui, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tbRegisterPhone.setTbCenterTv("忘记密码");
        tbRegisterPhone.setTbRightIvV(true);
        tvForgetPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 1 is the value onActivityResult checks before reading the chosen
                // country code.
                startActivityForResult(new Intent(ForgetActivity.this, CountryListActivity.class), 1);
            }
        });
        eh=new EventHandler(){

            @Override
            public void afterEvent(int event, int result, Object data) {
                if (result == SMSSDK.RESULT_COMPLETE) {
                    //回调完成
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        //提交验证码成功
                        forget();
                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        //获取验证码成功
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(ForgetActivity.this, "获取验证码成功", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                } else {
                    //回调失败
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            try {
                                Throwable throwable = (Throwable)data;
                                throwable.printStackTrace();
                                // A message that is not JSON, or data that is not a Throwable,
                                // throws and falls to the generic toast. If the JSON parses but
                                // status is not positive or detail is empty, no toast is shown.
                                JSONObject obj = new JSONObject(throwable.getMessage());
                                String des = obj.optString("detail");
                                int status = obj.optInt("status");
                                if (status > 0 && !TextUtils.isEmpty(des)) {
                                    Toast.makeText(ForgetActivity.this, des, Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            } catch (Exception e) {
                                Toast.makeText(ForgetActivity.this, "验证码获取失败", Toast.LENGTH_SHORT).show();
                            }

                        }
                    });

                    ((Throwable) data).printStackTrace();
                }

            }
        };
        SMSSDK.registerEventHandler(eh); //注册短信回调
    }
    /**
     * Posts the phone number, area code and hashed new password for the phone path, and runs only
     * after SMSSDK accepts the code. Status 1 shows success and leaves the user on this screen.
     * Any other status shows failure and ends the countdown with the retry label.
     */
    private void forget() {
        HttpUtils clicek=new HttpUtils("http://news-api.example/index.php/home/user/phone_retrieve_pwd") {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(ForgetActivity.this,R.string.inter_error,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status==1){
                        Toast.makeText(ForgetActivity.this,"修改密码成功",Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(ForgetActivity.this,"修改密码失败",Toast.LENGTH_SHORT).show();
                        istime=false;
                        timer.cancel();
                        timer.onFinish();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        // The password is trimmed, has the literal "News" appended and is MD5-hashed, so input "
        // abc123 " is hashed as "abc123News". The email reset builds the value the same way.
        clicek.addParam("phone", etForgetPhone.getText().toString().trim()).addParams("area_code", countryCode).addParams("password", CipherUtils.md5(etForgetPassword.getText().toString().trim() + "News"));
        clicek.clicent();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of RESULT_CANCELED that carries an Intent updates the country code. A
        // result without data leaves countryCode unchanged.
        if (requestCode == 1 && resultCode == RESULT_CANCELED && data != null) {
            countryCode = data.getStringExtra("code");
            tvForgetPhone.setText("+" + countryCode);
        }
    }

    @OnClick({R.id.bt_forget_phone, R.id.bt_forget_yx, R.id.tv_forget_forget, R.id.bt_forget})
    public void onClick(View view) {
        switch (view.getId()) {
            // The two tab cases mirror each other. Each swaps colours and underline images, shows
            // one form, and clears the password, repeat and code fields. Each also aborts any
            // countdown with istime true, so the button reads as a first request again. The phone
            // and email fields themselves keep their text.
            case R.id.bt_forget_phone:
                btForgetPhone.setTextColor(Color.BLUE);
                ivForgetPhone.setImageDrawable(getResources().getDrawable(R.mipmap.line));
                btForgetYx.setTextColor(Color.GRAY);
                ivForgetYx.setImageDrawable(getResources().getDrawable(R.mipmap.baise));
                rlForgetYx.setVisibility(View.GONE);
                rlForgetPhone.setVisibility(View.VISIBLE);
                //切换重置
                etForgetAgain.setText("");
                etForgetPassword.setText("");
                etForgetVerification.setText("");
                //重置验证码
                istime=true;
                timer.cancel();
                timer.onFinish();
                isPhone = true;
                break;
            case R.id.bt_forget_yx:
                btForgetPhone.setTextColor(Color.GRAY);
                ivForgetPhone.setImageDrawable(getResources().getDrawable(R.mipmap.baise));
                ivForgetYx.setImageDrawable(getResources().getDrawable(R.mipmap.line));
                btForgetYx.setTextColor(Color.BLUE);
                rlForgetPhone.setVisibility(View.GONE);
                rlForgetYx.setVisibility(View.VISIBLE);
                //切换重置
                etForgetAgain.setText("");
                etForgetPassword.setText("");
                etForgetVerification.setText("");
                //重置验证码
                istime=true;
                timer.cancel();
                timer.onFinish();
                isPhone = false;
                break;
            case R.id.tv_forget_forget:
                //发送验证码 请求服务器
                if (!PhoneFormatCheckUtils.isPhoneLegal(etForgetPhone.getText().toString().trim())&&isPhone) {
                    Toast.makeText(ForgetActivity.this,"请输入正确的手机号码",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!PhoneFormatCheckUtils.isEmail(etForgetYx.getText().toString().trim())&&!isPhone){
                    Toast.makeText(ForgetActivity.this,"请输入正确的邮箱",Toast.LENGTH_SHORT).show();
                    return;
                }
                // The button is disabled and the countdown started before any request is sent. The
                // status-based rejection branches below re-enable it early through cancel() and
                // onFinish().
                tvForgetForget.setEnabled(false);
                timer.start();
                if (isPhone) {
                    // The phone path has two steps: the server first confirms the number is
                    // registered (status 1), and only then does initMssage ask SMSSDK to send the
                    // SMS.
                    HttpUtils clilent=new HttpUtils("http://news-api.example/index.php/home/user/verify_phone") {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Toast.makeText(ForgetActivity.this,R.string.inter_error,Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                int status = jsonObject.getInt("status");
                                if (status==1){
                                    initMssage();
                                }else {
                                    Toast.makeText(ForgetActivity.this,"您的手机号还没有注册",Toast.LENGTH_SHORT).show();
                                    istime=true;
                                    timer.cancel();
                                    timer.onFinish();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    };
                    clilent.addParam("area_code", countryCode).addParams("phone", etForgetPhone.getText().toString().trim());
                    clilent.clicent();
                } else {
                    //邮箱
                    getCode();
                }
                break;
            case R.id.bt_forget:
                //检查验证码以及信息是否齐全
                if (!etForgetAgain.getText().toString().trim().equals(etForgetPassword.getText().toString().trim())){
                    Toast.makeText(ForgetActivity.this,"输入密码不一致",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (etForgetPassword.getText().toString().trim().length()<6||etForgetPassword.getText().toString().trim().length()>20){
                    Toast.makeText(ForgetActivity.this,"密码应为6-20位",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (etForgetVerification.getText().toString().trim().length()==0){
                    Toast.makeText(ForgetActivity.this,"验证码不能为空",Toast.LENGTH_SHORT).show();
                    return;
                }

                // Phone mode hands the code to SMSSDK, and the reset continues in the event
                // handler. Email mode checks the code here against Code.
                if (isPhone) {
                   checkCode();
                } else {
                    // The typed code must equal Code exactly. A null or empty Code, meaning no
                    // email code has been received, is reported as a wrong code.
                    if (Code!=null&&Code.length()!=0&&Code.equals(etForgetVerification.getText().toString().trim())){
                        // Code can only be set after getCode ran, and getCode stores email before
                        // sending, so email is set here. A changed address field rejects the
                        // reset.
                        if (!email.equals(etForgetYx.getText().toString().trim())){
                            Toast.makeText(ForgetActivity.this,"两次邮箱输入不一致",Toast.LENGTH_SHORT).show();
                            return;
                        }
                       HttpUtils clicient=new HttpUtils("http://news-api.example/index.php/home/user/email_retrieve_pwd") {
                           @Override
                           public void onError(Call call, Exception e, int id) {
                               Toast.makeText(ForgetActivity.this,R.string.inter_error,Toast.LENGTH_SHORT).show();
                           }

                           @Override
                           public void onResponse(String response, int id) {
                               try {
                                   JSONObject jsonObject = new JSONObject(response);
                                   int status = jsonObject.getInt("status");
                                   // Status 1 opens the login screen and closes this one, statuses
                                   // 2 to 4 show specific messages, and any other value shows a
                                   // generic failure.
                                   if (status==1){
                                       Toast.makeText(ForgetActivity.this,"修改成功",Toast.LENGTH_SHORT).show();
                                       startActivity(new Intent(ForgetActivity.this, LoginActivity.class));
                                       finish();
                                   }else if(status == 2) {
                                       Toast.makeText(ForgetActivity.this,"邮箱不正确",Toast.LENGTH_SHORT).show();
                                   }else if(status == 3) {
                                       Toast.makeText(ForgetActivity.this,"验证码过期",Toast.LENGTH_SHORT).show();
                                   }else if(status == 4) {
                                       Toast.makeText(ForgetActivity.this,"请先发送验证码",Toast.LENGTH_SHORT).show();
                                   } else {
                                       Toast.makeText(ForgetActivity.this,"修改失败",Toast.LENGTH_SHORT).show();
                                   }
                               } catch (JSONException e) {
                                   e.printStackTrace();
                               }
                           }
                       };
                       clicient.addParam("email", email).addParams("password", CipherUtils.md5(etForgetPassword.getText().toString().trim() + "News"));
                       clicient.clicent();
                    }else {
                        Toast.makeText(ForgetActivity.this,"验证码不正确",Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                break;
        }
    }

    /**
     * Passes this activity as the OnSendMessageHandler, so onSendMessage below is the hook SMSSDK
     * receives for this request.
     */
    private void initMssage() {
        SMSSDK.getVerificationCode(countryCode, etForgetPhone.getText().toString().trim(), this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
            // Cancelling stops further timer callbacks on the views. Unregistering removes the
            // handler, so SMSSDK no longer triggers forget() for this activity.
            timer.cancel();
            SMSSDK.unregisterEventHandler(eh);
    }
    /**
     * The outcome arrives in eh.afterEvent as EVENT_SUBMIT_VERIFICATION_CODE, which calls forget()
     * on success.
     */
    private void checkCode() {
        SMSSDK.submitVerificationCode(countryCode,etForgetPhone.getText().toString().trim(),etForgetVerification.getText().toString().trim());
    }

    @Override
    public boolean onSendMessage(String country, String phone) {
        return false;
    }

    /**
     * Requests an email code. Status 1 stores rand as Code for the local comparison at reset time.
     * Status 2 means the address is unknown, and any other value counts as a failure. Both failure
     * cases end the countdown with the retry label. The address is saved to email before sending,
     * so the reset can check that it was not changed afterwards.
     */
    private void getCode() {
        HttpUtils clilen=new HttpUtils("http://news-api.example/index.php/home/user/retrieve_mail_verity") {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(ForgetActivity.this,R.string.inter_error,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Gson gson = new Gson();
                // The response is read through RegisterActivity's bean, so only its status and
                // rand values are used here.
                RegisterActivity.MyBean myBean = gson.fromJson(response, RegisterActivity.MyBean.class);
                if (myBean.getStatus()==2){
                    Toast.makeText(ForgetActivity.this,"邮箱不存在",Toast.LENGTH_SHORT).show();
                    istime=false;
                    timer.cancel();
                    timer.onFinish();
                }else if (myBean.getStatus()==1){
                    // Concatenating with an empty string turns the number into text, because the
                    // reset compares it with the typed string.
                    Code=myBean.getRand()+"";
                }else {
                    Toast.makeText(ForgetActivity.this,"发送失败",Toast.LENGTH_SHORT).show();
                    istime=false;
                    timer.cancel();
                    timer.onFinish();
                }

            }
        };
        email = etForgetYx.getText().toString().trim();
        clilen.addParam("email",email);
        clilen.clicent();
    }

}
