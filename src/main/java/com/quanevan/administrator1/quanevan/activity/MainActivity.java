/*
 * Hosts the app's main tabbed screen. A RadioGroup chooses which fragment fills fl_main: each
 * checked button maps to one kept fragment instance, which is added once and afterwards only shown
 * or hidden. onCreate also starts network location updates that feed the latitude and longitude
 * fields and DummyFragment, and offers a store upgrade when a saved flag asks for one. initData
 * registers a receiver that toasts pushed messages. onResume and onPause flip
 * Myapplication.isForeground, onResume also clears the launcher badge, and onDestroy removes the
 * receiver and location registrations.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.Bind;

import com.quanevan.administrator1.quanevan.Myapplication;
import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.comm.BaseActivity;
import com.quanevan.administrator1.quanevan.fragment.DiscountFragment;
import com.quanevan.administrator1.quanevan.fragment.DummyFragment;
import com.quanevan.administrator1.quanevan.fragment.HomeFragment2;
import com.quanevan.administrator1.quanevan.fragment.LifeFragment;
import com.quanevan.administrator1.quanevan.fragment.MeFragment;
import com.quanevan.administrator1.quanevan.fragment.NewDiscountFragment;
import com.quanevan.administrator1.quanevan.fragment.PropertyFragment;
import com.quanevan.administrator1.quanevan.fragment.TopicFragment;
import com.quanevan.administrator1.quanevan.utils.ExampleUtil;
import com.quanevan.administrator1.quanevan.utils.LocalBroadcastManager;

import me.leolin.shortcutbadger.ShortcutBadger;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @Bind(R.id.rg_main)
    RadioGroup rgMain;
    /**
     * -1 is the value RadioGroup uses for no selection, so the first checked button always causes
     * a switch.
     */
    private int mCheck = -1;
    /**
     * The fragment currently shown in fl_main, hidden before the next one is shown; it stays null
     * until the first switch.
     */
    Fragment fragment;
    private HomeFragment2 homeFragment2;
    private LifeFragment lifeFragment;
    private NewDiscountFragment newDiscountFragment;
    private MeFragment meFragment;
    private PropertyFragment propertyFragment;
    private TopicFragment topicFragment;
    private DiscountFragment discountFragment;
    private LocationManager locationManager;
    private LocationListener locationListener;
    /**
     * Last fix from the network provider. Both values stay null until the first onLocationChanged,
     * so getLatitude and getLongitude may return null.
     */
    private Double latitude, longitude;

    @Override
    protected void initTitle() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Registers a new MessageReceiver for the push-message action only; onDestroy unregisters this
     * same instance through the same manager.
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION");
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Asks for coarse location with request code 1, which onRequestPermissionsResult checks.
        // The dialog is asynchronous, so the code below runs before the user answers.
        ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // Each non-null fix is stored in the fields and also handed to DummyFragment's
                // static setter.
                if (location != null) {
                    Log.e("Map", "Location changed : Lat: " + location.getLatitude() + " Lng: " + location.getLongitude());
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    DummyFragment.setLatAndLong(latitude, longitude);
                }
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {

            }

            @Override
            public void onProviderEnabled(String provider) {

            }

            @Override
            public void onProviderDisabled(String provider) {

            }
        };
        try {
            // Requests updates no more often than every 100 ms and only after a move of at least
            // 100 m. Before permission is granted this throws SecurityException, which is caught;
            // onRequestPermissionsResult repeats the same request once access is granted.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 100, 100, locationListener);
        } catch (SecurityException e) {
            e.getMessage();
        }

        //设置版本更新提示框
        SharedPreferences updateSp = this.getSharedPreferences("updateApp", MODE_PRIVATE);
        // The flag defaults to false, so no dialog appears until something stores needUpdate as
        // true in the updateApp preferences.
        Boolean needUpdate = updateSp.getBoolean("needUpdate", false);
        if (needUpdate) {
            // The negative button has no listener, so it only dismisses the dialog. The flag is
            // left unchanged, so the prompt returns on the next onCreate.
            new AlertDialog.Builder(this)
                    .setTitle("版本升级")
                    .setMessage("发现新版本，是否要升级")
                    .setPositiveButton("是", new DialogInterface.OnClickListener() {


                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Uri uri = Uri.parse("market://details?id=" + getPackageName());
                            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                            try {
                                startActivity(goToMarket);
                            } catch (Exception e) {
                                Toast.makeText(MainActivity.this, "不能打开市场", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }).setNegativeButton("稍后再说", null).show();
        }

    }

    @Override
    protected void initListener() {
        rgMain.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initData() {
        // Five tabs get their fragments up front; the topic and discount fragments are created on
        // first selection in switchFragment.
        homeFragment2 = new HomeFragment2();
        lifeFragment = new LifeFragment();
        newDiscountFragment = new NewDiscountFragment();
        meFragment = new MeFragment();
        propertyFragment = new PropertyFragment();
        // If the listener is already attached, checking the home button fires onCheckedChanged,
        // which adds HomeFragment2 as the first visible tab.
        rgMain.check(R.id.rb_home_mian);
        //为接收器注册广播
        registerMessageReceiver();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Re-selecting the current tab does nothing, so no fragment is hidden, re-added or
        // committed again.
        if (mCheck != checkedId) {
            switchFragment(checkedId);
        }
    }

    /**
     * Hides the current fragment and picks the one for checkedId, creating it if its field is
     * null. It then adds that fragment to fl_main on first use or just shows it, all in one
     * transaction. Hiding rather than replacing keeps every tab's fragment alive. Example:
     * selecting home, then me, then home adds HomeFragment2; then hides it and adds MeFragment;
     * then hides MeFragment and shows HomeFragment2 again.
     */
    private void switchFragment(int checkedId) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        if (fragment != null) {
            ft.hide(fragment);
        }
        switch (checkedId) {
            case R.id.rb_home_mian:
                if (homeFragment2 == null) {
                    homeFragment2 = new HomeFragment2();
                }
                fragment = homeFragment2;
                break;
            case R.id.rb_lesson_mian:
                if (lifeFragment == null) {
                    lifeFragment = new LifeFragment();
                }
                fragment = lifeFragment;
                break;
            case R.id.rb_me_mian:
                if (meFragment == null) {
                    meFragment = new MeFragment();
                }
                fragment = meFragment;
                break;
            case R.id.rb_art_mian:
                if (newDiscountFragment == null) {
                    newDiscountFragment = new NewDiscountFragment();
                }
                Bundle args = new Bundle();
                newDiscountFragment.setArguments(args);
                fragment = newDiscountFragment;
                break;
            case R.id.rb_property_main:
                if (propertyFragment == null){
                    propertyFragment = new PropertyFragment();
                }
                fragment = propertyFragment;
                break;
            case R.id.rb_topic_main:
                if (topicFragment == null) {
                    topicFragment = new TopicFragment();
                }
                fragment = topicFragment;
                break;
            case R.id.rb_discount_main:
                if (discountFragment == null) {
                    discountFragment = new DiscountFragment();
                }
                fragment = discountFragment;
                break;
        }
        // isAdded separates first use, which needs add, from later uses, which only need show.
        // Adding an already-added fragment makes the fragment manager throw.
        if (!fragment.isAdded()) {
            ft.add(R.id.fl_main, fragment);
        } else {
            ft.show(fragment);
        }
        ft.commit();
        // Recorded after the commit, so onCheckedChanged can skip the same id next time.
        mCheck = checkedId;
    }

    private MessageReceiver mMessageReceiver;

    @Override
    protected void onResume() {
        // Marks the app as in the foreground for code that reads Myapplication.isForeground;
        // onPause sets it back to false.
        Myapplication.isForeground = true;
        super.onResume();
        // Clears the launcher icon badge and deletes the stored badgeNum from the badgeCount
        // preferences, so both the shown badge and its saved count are cleared every time this
        // screen resumes.
        ShortcutBadger.removeCount(getApplicationContext());//清空桌面角标
        SharedPreferences badgeNumSp = getApplicationContext().getSharedPreferences("badgeCount", MODE_PRIVATE);
        SharedPreferences.Editor editor = badgeNumSp.edit();
        editor.remove("badgeNum");
        editor.commit();
    }

    @Override
    protected void onPause() {
        Myapplication.isForeground = false;
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Acts only for request code 1, the location request from onCreate, and only when its
        // permission was granted. It then retries the location updates that may have failed there.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            try {
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 100, 100, locationListener);
            } catch (SecurityException e) {
                e.getMessage();
            }
        }
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销广播接收器
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        // Stops the listener started in onCreate, so location callbacks no longer reach this
        // activity after it is destroyed; the push receiver is unregistered just above.
        locationManager.removeUpdates(locationListener);
    }
    //registerReceiver的广播接收器，用以获取推送内容
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Only the push action is handled. The message line is always shown; the extras
                // line is added only when ExampleUtil.isEmpty reports extras as non-empty. For
                // example, message hi with no extras shows "message : hi". Any exception while
                // building or showing the text is caught and dropped.
                if ("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION".equals(intent.getAction())) {
                    String message = intent.getStringExtra("message");
                    String extras = intent.getStringExtra("extras");
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append("message : " + message + "\n");
                    if (!ExampleUtil.isEmpty(extras)) {
                        showMsg.append("extras : " + extras + "\n");
                    }
                    setCostomMsg(showMsg.toString());
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Returns a boxed Double that is null until the first fix arrives, so callers must check it
     * before unboxing; the same holds for getLongitude.
     */
    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    private void setCostomMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }


}
