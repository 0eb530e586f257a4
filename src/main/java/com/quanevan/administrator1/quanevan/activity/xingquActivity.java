/*
 * Lets the user pick news interests from a grid of twenty labels, a gender-and-age option from a
 * radio group and a city from a separate list screen, then posts these choices to the server.
 * initView builds the grid and wires the skip and city buttons. The submit button turns the
 * adapter's selected-index string into a comma-joined label string, sends it with the other
 * choices and, on a success status, stores the labels on the shared Login and closes. The skip
 * button stores all labels without any request. Callbacks fill gender, age and professions before
 * submit reads them.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.Myapplication;
import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.adapter.TextViewHuiAdapter;
import com.quanevan.administrator1.quanevan.bean.ClassItemBean;
import com.quanevan.administrator1.quanevan.bean.Login;
import com.quanevan.administrator1.quanevan.utils.HttpUtils;
import com.quanevan.administrator1.quanevan.view.MyRadioGroup;
import com.quanevan.administrator1.quanevan.view.TopBar;
import com.google.android.gms.location.places.Place;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own listener for the radio group; the CompoundButton callback has an empty body.
 */
public class xingquActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener {
    @Bind(R.id.tb_xingqu)
    TopBar tbXingqu;
    @Bind(R.id.rb_xingqunv)
    RadioButton rbXingqunv;
    @Bind(R.id.rb_xingqunv1)
    RadioButton rbXingqunv1;
    @Bind(R.id.rb_xingqunv2)
    RadioButton rbXingqunv2;
    @Bind(R.id.rb_xingqunv3)
    RadioButton rbXingqunv3;
    @Bind(R.id.rb_xingqunan)
    RadioButton rbXingqunan;
    @Bind(R.id.rb_xingqunan1)
    RadioButton rbXingqunan1;
    @Bind(R.id.rb_xingqunan2)
    RadioButton rbXingqunan2;
    @Bind(R.id.rb_xingquanan3)
    RadioButton rbXingquanan3;
    @Bind(R.id.bt_xinqu1)
    Button btXinqu1;

    @Bind(R.id.rv_xingqu)
    GridView rvXingqu;
    @Bind(R.id.bt_xingqu)
    Button btXingqu;
    @Bind(R.id.tv_xingqu_tiaoguo)
    TextView tvXingquTiaoguo;
    private boolean isS;
    private boolean isN;
    @Bind(R.id.my_gp)
    MyRadioGroup myGp;
    /**
     * The adapter uses this array both for display and, through the selected indices it reports,
     * for lookup, so index i in the selection means stringsType[i]; reordering the entries changes
     * what gets sent.
     */
    private String[] stringsType = {"悉尼", "布里斯班", "墨尔本", "全澳", "中国", "国际", "港澳台","财经","地产","健康","体育","娱乐","时尚","新鲜事","旅游","美食","留学","移民","专栏","活动",};
    private TextViewHuiAdapter adapterLife;
    private Place place;
    /**
     * Holds the adapter's selection, read fresh on every submit click: either one index or several
     * indices separated by commas.
     */
    private String isClick = "";
    /**
     * Stays empty until a radio button is checked, and is sent as the gender parameter.
     */
    private String  gender = "";
    /**
     * age is set together with gender by the radio group; professions holds the city returned by
     * the list screen. Both stay null until their callbacks run.
     */
    private String age;
    private String professions;
    /**
     * Read once when the activity is built; the submit and skip paths change this object and then
     * write it back with Myapplication.saveLogin.
     */
    private Login login= Myapplication.getLogin();
    //谷歌地图
    int PLACE_AUTOCOMPLETE_REQUEST_CODE = 1;
    /**
     * Gets one entry with isC "1" per chosen label and is then stored on the login. It is only
     * ever appended to, so entries from earlier successful saves in the same activity instance
     * stay in it.
     */
    private List<ClassItemBean> list = new ArrayList<>();
    /**
     * Comma-joined label names built from isClick, sent as class_str and split again on success.
     */
    private String class_str ;
    private String compareValue;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xingqu);

        // Must follow setContentView so the views exist, and must come before initView, which uses
        // the bound fields.
        ButterKnife.bind(this);
        initView();



        btXingqu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isClick = adapterLife.getIsClick();
                if (isClick!= null && !isClick.equals("")) {

                    // Example: a selection of "0,3" splits into indices 0 and 3, so class_str
                    // becomes stringsType[0] + "," + stringsType[3]. A single "5" skips the loop
                    // and takes stringsType[5] alone.
                    if (isClick.contains(",")) {
                        String[] split = isClick.split(",");
                        for (int i = 0; i <split.length ; i++) {
                            String s = stringsType[Integer.parseInt(split[i])];
                            if(i == 0){
                                class_str = s;
                            }else {
                                class_str+=","+s;
                            }

                        }
                    } else {
                       String s = stringsType[Integer.parseInt(isClick)];
                        class_str = s;
                    }

                    HttpUtils httpUtils = new HttpUtils("http://api.headlines.example/index.php/home/news/news_special_like") {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            Toast.makeText(xingquActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(String response, int i) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // Status 1 means success, 0 a failure, and 3 asks the user to
                                // choose interests. Any other value is shown as a token check
                                // failure.
                                int status = jsonObject.getInt("status");
                                if(status==0){
                                    Toast.makeText(xingquActivity.this, "设置失败", Toast.LENGTH_SHORT).show();
                                }else if(status ==1){
                                    Toast.makeText(xingquActivity.this, "设置成功", Toast.LENGTH_SHORT).show();
                                    // Splitting class_str again gives one ClassItemBean per label.
                                    // The single-label branch wraps the lone name in a one-element
                                    // array so that newsType is always an array.
                                    if (class_str.contains(",")) {
                                        String[] split = class_str.split(",");
                                        for (int j = 0; j <split.length ; j++) {
                                            ClassItemBean classItemBean = new ClassItemBean();
                                            classItemBean.setName(split[j]);
                                            classItemBean.setIsC("1");
                                            list.add(classItemBean);
                                        }
                                        login.setNewsType(split);
                                    }else{

                                        ClassItemBean classItemBean = new ClassItemBean();
                                        classItemBean.setName(class_str);
                                        classItemBean.setIsC("1");
                                        list.add(classItemBean);

                                        String[] strings = new String[1];
                                        strings[0] = class_str;
                                        login.setNewsType(strings);
                                    }

                                    // The login is saved before finish, so whatever screen opens
                                    // next can read the new interests.
                                    login.setBeen(list);
                                    Myapplication.saveLogin(login);

                                    xingquActivity.this.finish();

                                }
                                else if(status == 3){
                                    Toast.makeText(xingquActivity.this, "请选择兴趣", Toast.LENGTH_SHORT).show();
                                }
                                else {
                                    Toast.makeText(xingquActivity.this, "验证token失败", Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                // A body that is not JSON or has no integer status is reported to
                                // the user as a failed setting.
                                e.printStackTrace();
                                Toast.makeText(xingquActivity.this, "设置失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    };
                    // The city picked on the list screen goes in the google_map parameter, and the
                    // radio group's values go in gender and age_lever.
                    httpUtils.addParam("userid",login.getUserId()).addParams("token",login.token).addParams("google_map",professions).addParams("class_str",class_str).addParams("gender",gender).addParams("age_lever",age);
                    httpUtils.clicent();
                } else {
                    Toast.makeText(xingquActivity.this, "请选择您感兴趣的类型", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void initView() {
        tbXingqu.setTbLeftIvV(true);
        tbXingqu.setTbCenterTv("定制我的头条");
        adapterLife = new TextViewHuiAdapter(stringsType, this);
        rvXingqu.setAdapter(adapterLife);
        setListViewHeightBasedOnChildren(rvXingqu);

        myGp.setOnCheckedChangeListener(this);
        tvXingquTiaoguo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping counts as choosing all twenty labels. The login is updated and saved
                // locally with no server call.
                for (int i = 0; i <stringsType.length ; i++) {
                    ClassItemBean classItemBean = new ClassItemBean();
                    classItemBean.setName(stringsType[i]);
                    classItemBean.setIsC("1");
                    list.add(classItemBean);
                }

                login.setNewsType(stringsType);
                login.setBeen(list);
                Myapplication.saveLogin(login);

                xingquActivity.this.finish();

            }
        });
        btXinqu1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These city names are handed to SearchListActivity under the extra "list";
                // request code 4 links its result back to onActivityResult.
                String[]address = {"Sydney","Melbourne","Brisbane","Perth","Adelaide","Gold Coast","Newcastle","Canberra","Wollongong","Hobart","Darwin","Others"};
                Intent intent = new Intent(xingquActivity.this,SearchListActivity.class);
                intent.putExtra("list",address);
                startActivityForResult(intent,4);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is used only when both the request code 4 from the city button and result
        // code 103 match; any other result leaves professions and the button text unchanged.
        if(resultCode == 103&&requestCode ==4){
            professions=data.getStringExtra("strings");
            btXinqu1.setText(professions);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    /**
     * Gives the grid a fixed height that fits all of its rows. It measures only the first item of
     * each row and sums those heights. Example: 20 items give indices 0, 4, 8, 12 and 16, so five
     * items are measured; at 40 px each the height becomes 200. It assumes four columns and rows
     * of equal height.
     */
    public static void setListViewHeightBasedOnChildren(GridView listView) {// 计算高度

        ListAdapter listAdapter = listView.getAdapter();

        // With no adapter the grid keeps its current layout height.
        if (listAdapter == null) {

            // pre-condition

            return;

        }

        int totalHeight = 0;
        int i = 0;

        // one measured item per row of four
        for (i = 0; i < listAdapter.getCount(); i += 4) {

            // A null convertView makes the adapter inflate a fresh item that is used only for
            // measuring.
            View listItem = listAdapter.getView(i, null, listView);

            // Zero specs are MeasureSpec UNSPECIFIED, so each item reports its natural height.
            listItem.measure(0, 0);

            totalHeight += listItem.getMeasuredHeight();

        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();

        // The layout params must be MarginLayoutParams, otherwise the cast on the next line throws
        // ClassCastException; the margins are raw pixels, not dp.
        params.height = totalHeight;

        ((ViewGroup.MarginLayoutParams) params).setMargins(10, 10, 10, 10);

        listView.setLayoutParams(params);

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
        // The button with no suffix and the buttons ending in 1, 2 and 3 map to age "0" to "3".
        // The first four share one gender and the last four the other. An ID not listed here
        // leaves both values unchanged.
        switch (i) {
            case R.id.rb_xingqunv:
                gender= "女";
                age = "0";
                break;
            case R.id.rb_xingqunv1:
                gender= "女";
                age = "1";
                break;
            case R.id.rb_xingqunv2:
                gender= "女";
                age = "2";
                break;
            case R.id.rb_xingqunv3:
                gender= "女";
                age = "3";
                break;
            case R.id.rb_xingqunan:
                gender= "男";
                age = "0";
                break;
            case R.id.rb_xingqunan1:
                gender= "男";
                age = "1";
                break;
            case R.id.rb_xingqunan2:
                gender= "男";
                age = "2";
                break;
            case R.id.rb_xingquanan3:
                gender= "男";
                age = "3";
                break;
        }
    }
}
