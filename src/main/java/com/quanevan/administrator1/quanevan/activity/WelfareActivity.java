/*
 * Runs an applicant registration form. onCreate inflates and binds the views, sets the top bar's
 * back and skip actions, pre-fills the name from the stored login and starts a timed analytics
 * event that onDestroy ends. Taps on the submit button run submit(), which checks the name and
 * phone, shows a loading indicator and posts the form with the user id and token. The response
 * status decides the outcome: on success a copy of the login marked as an applicant is saved and
 * the screen closes, while other statuses show a message or send the user to log in again.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanevan.administrator1.quanevan.Myapplication;
import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.bean.Login;
import com.quanevan.administrator1.quanevan.bean.WelFareBean;
import com.quanevan.administrator1.quanevan.utils.HttpUtils;
import com.quanevan.administrator1.quanevan.view.TopBar;
import com.flurry.android.FlurryAgent;
import com.wang.avi.AVLoadingIndicatorView;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class WelfareActivity extends AppCompatActivity {

    @Bind(R.id.tb_my_info)
    TopBar tbMyInfo;
    @Bind(R.id.ll_wf)
    LinearLayout llWf;
    @Bind(R.id.rl_wf_name)
    RelativeLayout rlWfName;
    @Bind(R.id.rl_wf_phone)
    RelativeLayout rlWfPhone;
    @Bind(R.id.rl_wf_email)
    RelativeLayout rlWfEmail;
    @Bind(R.id.rl_wf_wechat)
    RelativeLayout rlWfWechat;
    @Bind(R.id.tv_wf_name_input)
    EditText etWfNameInput;
    @Bind(R.id.tv_wf_phone_input)
    EditText etWfPhoneInput;
    @Bind(R.id.tv_wf_email_input)
    EditText etWfEmailInput;
    @Bind(R.id.tv_wf_wechat_input)
    EditText etWfWechatInput;
    @Bind(R.id.tv_wf_due_day_input)
    TextView tvWfDueDayInput;
    @Bind(R.id.bt_wf_submit)
    Button btWfSubmit;
    @Bind(R.id.wheelview)
    WheelView wheelView;
    @Bind(R.id.avi)
    AVLoadingIndicatorView avi;

    private String activityId;
    private List<String> mOptionsItems = new ArrayList<>();
    /**
     * Read once when the activity is constructed; initData and submit dereference it, so a stored
     * login must exist before this screen opens.
     */
    private Login login = Myapplication.getLogin();
    private WelFareBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welfare);
        // Must run right after setContentView; before it every @Bind field is null.
        ButterKnife.bind(this);
        tbMyInfo.setTbLeftIv(R.mipmap.fanhui, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tbMyInfo.setTbCenterTv("申请人注册");
        // Skip opens the winners screen without finishing this one, so Back returns here.
        tbMyInfo.setTbRightTv("跳过", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(WelfareActivity.this, WinnerDisplayActivity.class));
            }
        });
        // Runs after bind so the name field exists to be pre-filled.
        initData();
        // The true flag makes this a timed event, which onDestroy closes with endTimedEvent under
        // the same name.
        FlurryAgent.logEvent("Applicant_Register",true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FlurryAgent.endTimedEvent("Applicant_Register");
    }

    private void initData() {
        etWfNameInput.setText(login.getUserName());
    }

    /**
     * Shared handler for both bound views. Tapping the ll_wf area hides the wheel view, and the
     * submit button sends the form.
     */
    @OnClick({R.id.bt_wf_submit, R.id.ll_wf})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_wf:
                wheelView.setVisibility(View.GONE);
                break;
            case R.id.bt_wf_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // Name is checked before phone, so at most one prompt shows per tap. Only an exactly empty
        // string is rejected, so a name of spaces passes.
        if (etWfNameInput.getText().toString().equals("")) {
            Toast.makeText(this, "请输入您的姓名", Toast.LENGTH_SHORT).show();
        } else if (etWfPhoneInput.getText().toString().equals("")) {
            Toast.makeText(this, "请输入您的电话", Toast.LENGTH_SHORT).show();
        } else {
            // The indicator is hidden in both onError and onResponse, so it stays visible only
            // while the request is outstanding.
            avi.show();
            HttpUtils httpUtils  = new HttpUtils("http://backend.example/index.php/Home/user/applicantRegister") {
                @Override
                public void onError(Call call, Exception e, int requestId) {
                    avi.hide();
                    Toast.makeText(WelfareActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int requestId) {
                    avi.hide();
                    JSONObject object ;
                    try {
                        object = new JSONObject(response);
                        int status = object.getInt("status");
                        String msg = object.getString("msg");
                        // Status 1 is the only branch that stores a new login and closes the
                        // screen. Statuses 2 to 4 show the server's own msg, 9 sends the user to
                        // log in, and any other value shows a generic failure.
                        if(status==1) {
                            Toast.makeText(WelfareActivity.this, msg, Toast.LENGTH_SHORT).show();
                            // Keeps the user id, token and name, passes "1" as the third argument,
                            // and copies newsType and been, so only that one value differs from
                            // the current login.
                            Login applicant = new Login(login.getUserId(), login.getToken(), "1", login.getUserName());
                            applicant.setNewsType(login.getNewsType());
                            applicant.setBeen(login.getBeen());
                            // Saving through Myapplication means later calls to getLogin return
                            // this updated object.
                            Myapplication.saveLogin(applicant);
                            finish();
                        }else if(status==2||status==3||status==4){
                            Toast.makeText(WelfareActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }else if(status==9){
                            Toast.makeText(WelfareActivity.this, "登录已过期，请重新登录", Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(WelfareActivity.this,LoginActivity.class));
                        }else{
                            Toast.makeText(WelfareActivity.this,  "申请失败，请稍后再试", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(WelfareActivity.this, "申请失败，请稍后再试", Toast.LENGTH_SHORT).show();
                    }

                }
            };
            // Email and WeChat are not validated, so they may be sent as empty strings.
            httpUtils.addParam("appl_name", etWfNameInput.getText().toString())
                    .addParams("appl_phone", etWfPhoneInput.getText().toString())
                    .addParams("appl_email", etWfEmailInput.getText().toString())
                    .addParams("appl_wechat", etWfWechatInput.getText().toString())
                    .addParams("userid", login.getUserId())
                    .addParams("token", login.getToken());
            // Called only after every parameter has been attached above.
            httpUtils.clicent();

        }
    }
}
