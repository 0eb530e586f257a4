/*
 * Application subclass that, at process start, enables MultiDex and then sets up analytics, ads,
 * the push SDK, an OkHttp client with persistent cookies, a server version lookup and speech
 * recognition. It also acts as a static hub for the rest of the app. The context stored in
 * onCreate is what getLogin, saveLogin and Dp2Px read, so those helpers only work after onCreate
 * has run. The login is kept as a Java-serialized, Base64-encoded string in the "Login"
 * preferences. The current location and a single listener live in static fields, and further
 * helpers format relative times and ask for runtime permissions.
 */
package com.quanevan.administrator1.quanevan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.support.multidex.MultiDex;
import android.support.v4.app.ActivityCompat;
import android.util.Base64;
import android.util.Log;
import android.widget.RelativeLayout;

import cn.jpush.android.api.JPushInterface;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.bean.Login;
import com.quanevan.administrator1.quanevan.utils.CommonTools;
import com.quanevan.administrator1.quanevan.utils.Logger;
import com.flurry.android.FlurryAgent;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.google.android.gms.ads.MobileAds;
import com.iflytek.cloud.SpeechUtility;
import com.mob.MobApplication;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONException;

/**
 *
 * MyApplication: MyApplication框架
 */
public class Myapplication extends MobApplication{
    private static final String TAG = "JPush";
    /**
     * Set in onCreate and null before that, so getLogin, saveLogin and Dp2Px throw
     * NullPointerException if they are called earlier.
     */
    public static Context context;
    /**
     * Created in onCreate, which runs on the main thread, so the no-argument Handler posts to the
     * main looper.
     */
    public static Handler handler;// 全局的handler
    public static Thread mainThread;// 主线程
    public static int mainThreadId;// 主线程id
    /**
     * Created in onCreate; exitApp finishes each non-null entry but never removes entries from the
     * list.
     */
    public List<Activity> activityStack = null;// Activity栈
    private RelativeLayout mLoadingView;

    public static boolean isForeground = false;

    //当前位置
    public static String mLocation;
    //位置回调
    private static setLocation locationListener = null;

    public static boolean isLogin = false;

    public static int status = 0;

    /** 广播接收的 Action */
    public static final String  MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String      KEY_TITLE = "title";
    public static final String KEY_EXTRAS = "extras";
    public static final String KEY_MESSAGE  = "message";

    /**
     * Runs before onCreate; MultiDex.install has to happen here so classes in secondary dex files
     * can be loaded when onCreate starts the SDKs.
     */
    protected void attachBaseContext(Context paramContext) {

        super.attachBaseContext(paramContext);

        MultiDex.install(this);

    }

    /**
     * Order matters here: context is assigned first because the cookie persistor and the later
     * calls read it.
     */
    public void onCreate() {
        Logger.d(TAG, "[ExampleApplication] onCreate");
        super.onCreate();
        context = getApplicationContext();

        // 初始化 Flurry
        new FlurryAgent.Builder()
                .withLogEnabled(true)
                .withCaptureUncaughtExceptions(true)
                .withContinueSessionMillis(10000).withLogLevel(2)
                .build(this, "YOUR_FLURRY_API_KEY");
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");

        // 获取activity栈的实例
        activityStack = new ArrayList<Activity>();

        // The push SDK is initialized before its registration id is read on the next log line.
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        Log.v("=====>", "registration id： " + JPushInterface.getRegistrationID(this));

        // 主线程的Handler
        handler = new Handler();
        // 获取主线程
        mainThread = Thread.currentThread();
        // 获取主线程id
        mainThreadId = android.os.Process.myTid();

        //initializing cookies jar (PersistentCookieJar, OkHttp cookie)
        PersistentCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(context));

        //rebuild okhttp client
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(cookieJar)//okhttp3 cookie支持  pcj
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS)
                .build();

        //then , okhttp has enabled cookie
        OkHttpUtils.initClient(okHttpClient);

        // 从服务器获取当前应用的版本号 (after initClient, so the request uses the client built above)
        try {
            // Only IOException and JSONException are caught; each just prints a stack trace, so a
            // failed version lookup lets startup continue.
            new CommonTools().getVersionFromServer(context);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }



        //语音转文字的appID配置
        SpeechUtility.createUtility(context, "appid="+getString(R.string.app_id));



    }

    /**
     * 结束栈中所有的Activity
     */
    public void exitApp() {
        // Finishing does not clear the list, so finished activities stay referenced after this
        // returns.
        for (Activity activity : activityStack) {

            if (activity != null) {

                activity.finish();
            }
        }
    }

    /**
     * @param data 传一个String类型的时间
     * @return String 返回一个关于时间的String
     * @throws
     * @Title: getTime
     * @Description: 时间字符串转为距今的相对时间
     */
    public static String getTime(String data) {
        // The input must match yyyy-MM-dd HH:mm:ss and is read in the device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // 当前时间
        Date nowDate = new Date(System.currentTimeMillis());
        // 传入的时间
        Date yourDate = null;
        try {
            // If parsing fails, the exception is printed and yourDate stays null, so the
            // subtraction below throws NullPointerException.
            yourDate = format.parse(data);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long diff = nowDate.getTime() - yourDate.getTime();
        // Year and month count whole calendar months elapsed, so a post from late December viewed
        // in early January gives days, not 1年前.
        int month = (nowDate.getYear() - yourDate.getYear()) * 12 + nowDate.getMonth() - yourDate.getMonth();
        // Adding month months to yourDate shows whether the last month is complete. Example: from
        // the 31st of one month to the 15th of the next, the raw count is 1, but Calendar clamps
        // the 31st plus one month to the last day of the next month. That falls after now, so
        // month drops to 0.
        Calendar monthMark = Calendar.getInstance();
        monthMark.setTime(yourDate);
        monthMark.add(Calendar.MONTH, month);
        if (monthMark.getTime().after(nowDate)) {
            month--;
        }
        // Integer division gives whole years; for example, 13 complete months gives year 1 and
        // shows 1年前.
        int year = month / 12;
        // diff is split into whole days plus the leftover hours and minutes. For example,
        // 90,000,000 ms gives day 1, hour 25 - 24 = 1 and min 1500 - 1440 - 60 = 0.
        long day = diff / (1000 * 60 * 60 * 24);
        long hour = (diff / (1000 * 60 * 60) - day * 24);
        long min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);

        // The largest non-zero unit wins, checked from years down to minutes. A time in the future
        // (negative diff) or a gap under one minute both give 刚刚.
        if (diff >= 0) {
            if (year >= 1) {
                return year + "年前";
            } else if (month >= 1) {
                return month + "月前";
            } else if (day >= 1) {
                return day + "天前";
            } else if (hour >= 1) {
                return hour + "小时前";
            } else if (min >= 1) {
                return min + "分钟前";
            } else {
                return "刚刚";
            }
        } else {
            return "刚刚";
        }
    }

    /**
     * 将登录信息保存到本地
     */
    public static boolean saveLogin(Login login) {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences("Login", 0);
        // A null login clears the preferences, but execution still goes on: writeObject(null) then
        // stores a serialized null under LoginMessage, and getLogin later reads it back as null.
        if (login == null)
            sharedPreferences.edit().clear().commit();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(baos);
            // Login and its fields must be Serializable. Otherwise writeObject throws
            // NotSerializableException, which is an IOException, and the method returns false.
            oos.writeObject(login);
            // Base64 turns the bytes into text that a String preference can hold; getLogin decodes
            // it with the same DEFAULT flag.
            String productBase64 = new String(Base64.encode(baos.toByteArray(),
                    Base64.DEFAULT));
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("LoginMessage", productBase64);
            // commit writes synchronously; the method's result reflects only serialization errors,
            // not this commit.
            editor.commit();

        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            try {

                baos.close();

                if (oos != null) {
                    oos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        return true;
    }

    /**
     * Nothing happens when the permission is already granted or when the system says no rationale
     * should be shown. Otherwise a dialog shows comment, and pressing 确定 requests the permission
     * with request code 1, which the activity's onRequestPermissionsResult receives.
     */
    public static void get(Activity context, String permission, String comment) {
        if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(context, permission)) {
                new AlertDialog.Builder(context)
                        .setMessage(comment)
                        .setPositiveButton(
                                "确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        ActivityCompat.requestPermissions(context, new String[]{permission}, 1);
                                    }
                                }
                        )
                        .show();
            }

        }
    }

    /**
     * Returns null when the key is absent, when a null login was saved, or when deserialization
     * fails. An incompatible change to Login shows up as InvalidClassException, an IOException,
     * and so lands in the first catch.
     */
    public static Login getLogin() {
        SharedPreferences sharedPreferences = context.getSharedPreferences("Login", 0);

        if (sharedPreferences.contains("LoginMessage")) {
            byte[] listByte = Base64.decode(
                    sharedPreferences.getString("LoginMessage", null),
                    Base64.DEFAULT);
            ByteArrayInputStream bais = new ByteArrayInputStream(listByte);
            ObjectInputStream ois = null;
            try {

                ois = new ObjectInputStream(bais);
                Login production = (Login) ois.readObject();

                return production;
            } catch (IOException e1) {
                e1.printStackTrace();
            } catch (ClassNotFoundException e1) {
                e1.printStackTrace();
            } finally {
                try {
                    bais.close();
                    if (ois != null) {
                        ois.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    /**
     * 更新当前位置并通知回调
     */
    public static void locationRefresh(String location) {
        //保存location
        mLocation = location;

        //通过回调设置location
        if (locationListener != null) {
            // The callback runs synchronously on the caller's thread, and only the most recently
            // registered listener is notified.
            locationListener.locatin(location);
        }
    }

    /**
     * Callback that receives each location passed to locationRefresh.
     */
    public interface setLocation {
        //通过该方法进行返回
        public void locatin(String location);
    }

    //设置位置回调
    public static void onSetLocation(setLocation l) {
        // Replaces any earlier listener; passing null stops notifications while mLocation still
        // updates.
        locationListener = l;
    }


    /**
     * 将dp转换为px
     *
     * @param dp
     * @return
     */
    public static int Dp2Px(float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10dp at density 2.75 is 27.5
        // + 0.5 = 28.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
