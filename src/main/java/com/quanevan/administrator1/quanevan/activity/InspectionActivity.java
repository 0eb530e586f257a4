/*
 * Lets a signed-in user request a house viewing. The user picks a place through Google's place
 * autocomplete screen, and its place id is handed to AddressDetailsActivity, which returns the
 * address parts. The user then picks a date and time from a wheel dialog, chooses agent or private
 * and renting or buying from two toggle pairs, and taps send. onClick keeps the toggle strings
 * source and want, onActivityResult fills the address fields and passes the price view to
 * CommonTools, and sendBtnClick validates the form before sendToOrder posts it all. initDatePicker
 * runs in onCreate and has to, because tapping the time row uses customDatePicker1 and now.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanevan.administrator1.quanevan.Myapplication;
import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.bean.Login;
import com.quanevan.administrator1.quanevan.utils.CommonTools;
import com.quanevan.administrator1.quanevan.utils.CustomDatePicker;
import com.quanevan.administrator1.quanevan.utils.HttpUtils;
import com.quanevan.administrator1.quanevan.view.TopBar;
import com.quanevan.weaker.picker.DatePicker;
import com.quanevan.weaker.util.ConvertUtils;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.wang.avi.AVLoadingIndicatorView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

//预约看房活动
public class InspectionActivity extends AppCompatActivity {

	@Bind(R.id.tb_my_info)
	TopBar tbMyInfo;//标题栏
	@Bind(R.id.rl_ins_add)
	RelativeLayout rlInsAdd;//地址选择
	@Bind(R.id.tv_ins_add)
	TextView tvInsAdd;//地址填写区
	@Bind(R.id.tv_ins_time_selected)
	TextView tvInsTimeSelected;//时间
	@Bind(R.id.et_ins_title)
	EditText etInsTitle;//手机号
	@Bind(R.id.et_release_lease_context)
	EditText etReleaseLeaseContext;//补充内容
	@Bind(R.id.tv_ins_source_right)
	TextView tvInsSourceRight;
	@Bind(R.id.tv_ins_source_left)
	TextView tvInsSourceLeft;
	@Bind(R.id.tv_ins_want_left)
	TextView tvInsWantLeft;
	@Bind(R.id.tv_ins_want_right)
	TextView tvInsWantRight;
	@Bind(R.id.tv_inspection_price)
	TextView tvInspectionPrice;
	@Bind(R.id.avi)
	AVLoadingIndicatorView avi;

	/**
	 * Kept distinct from the 100 used for the address-details screen, so onActivityResult can tell
	 * the two results apart.
	 */
	int PLACE_AUTOCOMPLETE_REQUEST_CODE = 1;//谷歌地址选择器的请求码
	/**
	 * These are the values sent when the user never taps a toggle; onClick overwrites them.
	 */
	private String source = "中介";//发布方式
	private String want = "租房";//租房或买房
	private CommonTools ct = new CommonTools();//声明该类，用于取得车程和花费
	private String address;//详细地址路径
	private String floor;//楼层
	private String street_number;//门牌号
	private String street;// 街道
	private String suburb; //城区
	private String state; //州
	private String post_code; //邮政编码
	private String country; //国家
	private String location; //定位坐标
	/**
	 * Read once when the activity object is created, so sendToOrder uses whatever login existed at
	 * that moment.
	 */
	private Login login = Myapplication.getLogin();
	private Place place;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_inspection);
		ButterKnife.bind(this);

		// 初始化返回按钮
		tbMyInfo.setTbLeftIv(R.mipmap.fanhui, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				InspectionActivity.this.finish();
			}
		});
		//初始化发送按钮
		tbMyInfo.setTbRightIv(R.mipmap.send, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendBtnClick();
			}
		});
		tbMyInfo.setTbCenterTv("看房专家");
		initDatePicker(); //初始化时间对话框
		// Passing true makes this a timed event; onDestroy ends it under the same name, so both
		// strings must change together.
		FlurryAgent.logEvent("Inspection_house", true);

	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		FlurryAgent.endTimedEvent("Inspection_house");
	}

	//颜色变换点击事件
	@OnClick({R.id.rl_ins_add, R.id.rl_ins_time, R.id.tv_ins_source_right
			, R.id.tv_ins_source_left, R.id.tv_ins_want_left, R.id.tv_ins_want_right})
	public void onClick(View view) {
		switch (view.getId()) {
			//地址选择点击事件
			case R.id.rl_ins_add:
				try {
					// The bounds only bias suggestions toward that rectangle; places outside it
					// can still be chosen.
					Intent intent = new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_FULLSCREEN)
							.setBoundsBias(new LatLngBounds(
									new LatLng(-33.880490, 151.184363),
									new LatLng(-33.858754, 151.229596))).build(this);
					startActivityForResult(intent, PLACE_AUTOCOMPLETE_REQUEST_CODE);
				} catch (GooglePlayServicesRepairableException e) {
					// A repairable Play Services problem shows the library's own error dialog,
					// with request code 0, whose result is not handled in onActivityResult.
					GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
					Dialog errorDialog = googleApiAvailability.getErrorDialog(
							this, e.getConnectionStatusCode(), 0);
					errorDialog.show();
				} catch (GooglePlayServicesNotAvailableException e) {
					String message = "Google Play Services is not available: " +
							GoogleApiAvailability.getInstance().getErrorString(e.errorCode);
					Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
				}
				break;
			//时间选择点击事件
			case R.id.rl_ins_time:
				// Opens the wheel dialog positioned at the now string; its range was fixed in
				// initDatePicker, ending at now2.
				customDatePicker1.show(now);
				break;
			//中介发布
			case R.id.tv_ins_source_right:
				// setBackground needs API 16, so on older devices this tap changes neither the
				// look nor source; the other three toggle cases behave the same way.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					tvInsSourceRight.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit));
					tvInsSourceRight.setTextColor(getResources().getColor(R.color.bg_app));
					tvInsSourceLeft.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_left_kong));
					tvInsSourceLeft.setTextColor(getResources().getColor(R.color.black));
					source = "中介";
				}
				break;
			//个人发布
			case R.id.tv_ins_source_left:
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					tvInsSourceLeft.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_left));
					tvInsSourceLeft.setTextColor(getResources().getColor(R.color.bg_app));
					tvInsSourceRight.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_kong));
					tvInsSourceRight.setTextColor(getResources().getColor(R.color.black));
					source = "个人";
				}
				break;
			//租房
			case R.id.tv_ins_want_right:
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					tvInsWantRight.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit));
					tvInsWantRight.setTextColor(getResources().getColor(R.color.bg_app));
					tvInsWantLeft.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_left_kong));
					tvInsWantLeft.setTextColor(getResources().getColor(R.color.black));
					want = "租房";
				}
				break;
			//买房
			case R.id.tv_ins_want_left:
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					tvInsWantLeft.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_left));
					tvInsWantLeft.setTextColor(getResources().getColor(R.color.bg_app));
					tvInsWantRight.setBackground(getResources().getDrawable(R.drawable.bg_release_recruit_kong));
					tvInsWantRight.setTextColor(getResources().getColor(R.color.black));
					want = "买房";
				}
				break;
			default:
				break;
		}

	}

	//地址选择后返回信息数据
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Check that the result was from the autocomplete widget.
		if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE) {
			if (resultCode == RESULT_OK) {
				// Get the user's selected place from the Intent.
				place = PlaceAutocomplete.getPlace(this, data);
				Intent intent = new Intent(this, AddressDetailsActivity.class);
				intent.putExtra("keyword", place.getId());

				startActivityForResult(intent, 100);


			} else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
				Status status = PlaceAutocomplete.getStatus(this, data);
				Log.i("TAG", String.valueOf(status.getStatusMessage()));
			}
		}
		// This is checked separately from the first branch because request code 100 belongs to the
		// details screen, and only its result code 20 is accepted. Only address is shown on
		// screen; the other parts are stored in fields.
		if (requestCode == 100 && resultCode == 20) {

			address = data.getStringExtra("address");
			tvInsAdd.setText(address);
			floor = data.getStringExtra("floor");
			street_number = data.getStringExtra("street_number");
			street = data.getStringExtra("street");
			suburb = data.getStringExtra("suburb");
			state = data.getStringExtra("state");
			post_code = data.getStringExtra("post_code");
			country = data.getStringExtra("country");
			location = data.getStringExtra("location");
			// Hands over the price view together with the address; whatever text that view holds
			// at send time is posted as ins_price.
			ct.getDistanceFromTwoLocations(tvInspectionPrice, address);
		}
	}

	private CustomDatePicker customDatePicker1;
	private String now;
	private String now2;

	private void initDatePicker() {

		// The pattern must stay yyyy-MM-dd HH:mm, because the picker is given strings in that
		// form.
		now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
		String nw = now.substring(0, 4);
		int mun = Integer.parseInt(nw);
		// mun + 40 is int addition evaluated before any string joining, so the four-digit year is
		// raised by 40 and the rest of now, from the first dash on, is appended. This gives an end
		// bound forty years ahead in the same format.
		now2 = mun + 40 + now.replaceAll(nw, "");
		// The callback writes the chosen time straight into the time view, which sendBtnClick
		// checks and sendToOrder sends.
		customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
			@Override
			public void handle(String time) { // 回调接口，获得选中的时间
				tvInsTimeSelected.setText(time);
			}
		}, "2010-01-01 00:00", now2); // 初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行
		customDatePicker1.showSpecificTime(true); // 显示时和分
		customDatePicker1.setIsLoop(true); // 允许循环滚动

	}

	/**
	 * A date-only picker: it preselects today, retitles the dialog as each wheel turns, and writes
	 * year-month-day into the time view. It also overwrites now with a date-only string, and the
	 * time row later passes that string to customDatePicker1.show.
	 */
	public void onYearMonthDayPicker() {
		final DatePicker picker = new DatePicker(this);
		picker.setCanceledOnTouchOutside(true);
		picker.setUseWeight(true);
		picker.setTopPadding(ConvertUtils.toPx(this, 10));
		picker.setRangeEnd(2111, 1, 11);
		picker.setRangeStart(2016, 8, 29);
		now = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		// Splitting on "-" yields year, month and day strings, parsed to ints to preselect today.
		String[] s = now.split("-");
		picker.setSelectedItem(Integer.parseInt(s[0]), Integer.parseInt(s[1]), Integer.parseInt(s[2]));
		picker.setResetWhileWheel(false);
		picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
			@Override
			public void onDatePicked(String year, String month, String day) {
				tvInsTimeSelected.setText(year + "-" + month + "-" + day);
			}
		});
		picker.setOnWheelListener(new DatePicker.OnWheelListener() {
			@Override
			public void onYearWheeled(int index, String year) {
				picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
			}

			@Override
			public void onMonthWheeled(int index, String month) {
				picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay());
			}

			@Override
			public void onDayWheeled(int index, String day) {
				picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);
			}
		});
		picker.show();
	}

	private void sendBtnClick() {
		// The checks run in the order address, time, contact, and stop at the first failure with a
		// toast. Empty text and the placeholder text both count as not chosen, and the details
		// field is optional.
		if (tvInsAdd.getText().toString().equals("") ||
				tvInsAdd.getText().toString().equals("未选择")) {
			Toast.makeText(this, "请填写您要看房地址", Toast.LENGTH_SHORT).show();
			return;
		}
		if (tvInsTimeSelected.getText().toString().equals("") ||
				tvInsTimeSelected.getText().toString().equals("未选择")) {
			Toast.makeText(this, "请填写您要看房时间", Toast.LENGTH_SHORT).show();
			return;
		}
		if (etInsTitle.getText().toString().equals("")) {
			Toast.makeText(this, "请填写您的联系方式", Toast.LENGTH_SHORT).show();
			return;
		}
		// The spinner stays up through the 1500 ms delay and the request; the error and response
		// callbacks both hide it.
		avi.show();
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				sendToOrder();
			}
		}, 1500);

	}

	/**
	 * Builds the request with the inline callbacks and the form values, then sends it through
	 * clicent.
	 */
	private void sendToOrder() {
		HttpUtils httpUtils = new HttpUtils("http://api.example/index.php/home/plate/orderInspection") {
			@Override
			public void onError(Call call, Exception e, int id) {
				avi.hide();
				Toast.makeText(InspectionActivity.this, R.string.inter_error, Toast.LENGTH_SHORT).show();

			}

			@Override
			public void onResponse(String response, int id) {

				avi.hide();
				try {
					JSONObject jsonObject = new JSONObject(response);
					int status = jsonObject.getInt("status");
					// Status 1 means accepted and 9 means the login expired, which opens
					// LoginActivity; any other value gets a generic failure toast.
					if (status == 1) {
						Toast.makeText(InspectionActivity.this, "申请成功", Toast.LENGTH_SHORT).show();
					} else if (status == 9) {
						Toast.makeText(InspectionActivity.this, "登录已过期，请重新登录"
								, Toast.LENGTH_SHORT).show();
						startActivity(new Intent(InspectionActivity.this, LoginActivity.class));
					} else {
						Toast.makeText(InspectionActivity.this, "申请失败，请稍后再试"
								, Toast.LENGTH_SHORT).show();

					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};
		// The values come from the visible views plus the two toggle strings; only the contact is
		// trimmed.
		httpUtils.addParam("userid", login.getUserId())
				.addParams("token", login.getToken())
				.addParams("ins_location", tvInsAdd.getText().toString())
				.addParams("ins_time", tvInsTimeSelected.getText().toString())
				.addParams("ins_source", source)
				.addParams("ins_type", want)
				.addParams("ins_contact", etInsTitle.getText().toString().trim())
				.addParams("ins_details", etReleaseLeaseContext.getText().toString())
				.addParams("ins_price", tvInspectionPrice.getText().toString());
		httpUtils.clicent();

	}

}
