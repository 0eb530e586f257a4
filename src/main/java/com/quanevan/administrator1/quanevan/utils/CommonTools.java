/*
 * Receives JPush tag-operation callbacks and also offers static helpers for tagging, dialling,
 * texting and typed SharedPreferences access. Tag set and delete calls reuse the numeric tag as
 * the request sequence (tag for set, tag plus one for delete), store it in static fields, and the
 * callback uses that sequence to reissue a failed call once. Instance methods fetch a server
 * version to store an update flag in the "updateApp" preferences, and query a distance service to
 * write a derived figure into a TextView; both report results asynchronously through HttpUtils
 * callbacks.
 */
package com.quanevan.administrator1.quanevan.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.util.Log;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonTools extends JPushMessageReceiver {
    /**
     * Static so onTagOperatorResult can see the context, tag and retry flag stored by the most
     * recent static tag call.
     */
    private static Context appContext;
    private static String tagId;
    private static boolean retried;
    private int latestVersion;
    private int currentVersion;




    /**
     * The tag must be a numeric string: it is parsed into the sequence (tag "42" is sent as
     * sequence 42), and a non-numeric tag throws NumberFormatException.
     */
    public static void setJPushTags(Context context, String tagId){
        appContext = context;
        retried = false;
        CommonTools.tagId = tagId;
        Set<String> mTags = new HashSet<>();
        mTags.add(tagId);
        JPushInterface.setTags(context, Integer.parseInt(tagId), mTags);
    }


    public static void deleteAJPushTag(Context context, String tagId){
        appContext = context;
        retried = false;
        CommonTools.tagId = tagId;
        Set<String> mTags = new HashSet<>();
        mTags.add(tagId);
        // Delete uses tag plus one as its sequence ("42" becomes 43), which lets the callback tell
        // a failed delete from a failed set.
        JPushInterface.deleteTags(context, Integer.parseInt(tagId)+1, mTags);
    }


    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        if (jPushMessage.getErrorCode() == 0) {
            Log.v("===<>", "tag 增删改查回调结果: " + jPushMessage);
        } else if (!retried) {
            if(jPushMessage.getSequence() == Integer.parseInt(tagId)){
                setJPushTags(appContext, tagId);
            }
            if(jPushMessage.getSequence() == (Integer.parseInt(tagId)+1)){
                deleteAJPushTag(appContext, tagId);
            }
            // Set after the reissue because setJPushTags and deleteAJPushTag reset retried to
            // false; this limits retries to one per external call.
            retried = true;
        }
        super.onTagOperatorResult(context, jPushMessage);
    }


    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // 检查某tag的绑定状态回调结果: 绑定状态:true/false
        Log.v("===<>", "绑定状态: " + jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }


    public void getVersionFromServer(final Context context) throws IOException, JSONException {

        String url = "http://app-server.example/index.php/home/index/androidVersion";

        HttpUtils httpUtils = new HttpUtils(url) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {

                    JSONObject jsonObject = new JSONObject(response);

                    // The server's "code" field is compared against the local versionCode; a
                    // missing field throws JSONException and leaves the preferences unchanged.
                    int latestVersion = jsonObject.getInt("code");

                    CommonTools.this.latestVersion = latestVersion;

                    currentVersion = getVersionFromLocal(context);

                    SharedPreferences mPreferences = context.getSharedPreferences("updateApp", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor;

                    Boolean needUpdate = mPreferences.getBoolean("needUpdate",false);

                    // With local 5 and server 7 the flag becomes true; with local 7 or higher it
                    // is written false, so the flag clears after the app is updated.
                    if (currentVersion < latestVersion) {
                        if (!needUpdate) {
                            editor = mPreferences.edit();
                            editor.putBoolean("needUpdate", true);
                            editor.commit();
                        }
                    } else {
                        editor = mPreferences.edit();
                        editor.putBoolean("needUpdate", false);
                        editor.commit();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        // The response arrives later in onResponse, so the flag is not yet updated when this
        // method returns.
        httpUtils.clicent();
    }

    private int getVersionFromLocal(Context context){
        PackageInfo packageInfo;
        // Stays 0 if the package lookup fails, which makes any positive server version count as
        // newer.
        int version = 0;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = packageInfo.versionCode;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return version;
    }

    public void getDistanceFromTwoLocations(final TextView textView, String destination){

        final String origin = "1 Sample Street, Exampletown NSW 2000";
        String distanceUrl = "https://maps.google.cn/maps/api/distancematrix/json?units=imperial&origins="+origin+"&destinations="+Uri.encode(destination)+"&key=YOUR_GOOGLE_MAPS_API_KEY";

        HttpUtils httpUtils = new HttpUtils(distanceUrl) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {

                try{
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray rowsArray = jsonObject.getJSONArray("rows");
                    // Only the first origin and first destination pair is read, matching the
                    // single origin and destination in the request.
                    JSONObject rowsObj = rowsArray.getJSONObject(0);
                    JSONArray elementsArray = rowsObj.getJSONArray("elements");
                    JSONObject elementsObj = elementsArray.getJSONObject(0);
                    JSONObject distance = elementsObj.getJSONObject("distance");
                    // The Distance Matrix "value" is in metres even with units=imperial.
                    int distanceKm = Integer.parseInt(distance.getString("value"));

                    // 往返公里数(米 * 2 / 1000) * 0.2 + 35 + 10
                    int travelTime = (int)(35+(distanceKm*2)/1000*0.2+10);


                        // For 12,345 m: times 2 is 24,690, integer division by 1000 gives 24,
                        // times 0.2 is 4.8, plus 35 and 10 is 49.8, truncated to 49.
                        String time = Integer.toString(travelTime);
                        textView.setText(time);

                }catch (JSONException exception){
                    exception.printStackTrace();
                }

            }
        };

        httpUtils.clicent();

    }

    public static void phoneCallInit(String ph, Context context, Integer requestCode) {
        // ACTION_DIAL only opens the dialler with the number filled in, so no call permission is
        // needed; requestCode is not used.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + ph));
        context.startActivity(intent);
    }


    public static void SMSInitial(String phoneNumber, String message, Context context) {
        sentSMS(phoneNumber, message, context);
    }

    private static void sentSMS(String phoneNumber, String message, Context context){
        // The smsto URI and sms_body extra prefill a messaging app; the user still sends the
        // message.
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNumber));
        sendIntent.putExtra("sms_body", message);
        context.startActivity(sendIntent);
    }


    /**
     * Type "0" stores a string, "1" parses an int (throwing NumberFormatException on non-numeric
     * text), and any other type stores a boolean that is true only for "true" in any case; mode 0
     * is MODE_PRIVATE.
     */
    public static void setSharedInfo(Context context,String preName,String name,String type,String value){

        SharedPreferences sharedPreferences=context.getSharedPreferences(preName,0);
        SharedPreferences.Editor editor=sharedPreferences.edit();

        if (type.equals("0")) {//字符类型是0
            editor.putString(name,value);
        }

        else if(type.equals("1")){//int 类型是1
            editor.putInt(name,Integer.parseInt(value));
        }

        else {
            //boolean 没有判断类型，直接转化成boolean
            editor.putBoolean(name, Boolean.parseBoolean(value));
        }

        // commit writes synchronously, so a following getSharedInfo sees the new value.
        editor.commit();
    }



    /**
     * Returns "" for a missing string, "-1" for a missing int and "false" for a missing boolean;
     * reading with a type other than the stored one throws ClassCastException.
     */
    public static String getSharedInfo(Context context,String preName,String name,String type){

        String rs="";

        SharedPreferences sharedPreferences=context.getSharedPreferences(preName,0);

        if (type.equals("0")) {//字符类型是0
            rs=sharedPreferences.getString(name,"");
        }

        else if(type.equals("1")){//int 类型是1
            rs=""+sharedPreferences.getInt(name,-1);
        }

        else {
            //boolean 没有判断类型，直接转化成boolean
            boolean res=sharedPreferences.getBoolean(name,false);
            if(res){
                rs="true";
            }
            else {
                rs="false";
            }
        }

        return rs;
    }


}
