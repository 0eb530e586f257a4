/*
 * Click handler that adds or removes its own index in a comma-separated string of chosen indices,
 * with a cap of five entries, then passes the new string to a TextViewHuiAdapter and refreshes it.
 * Each listener works on its own copy of the string from its constructor, so changes made by one
 * listener are not seen by the others.
 */
package com.quanevan.administrator1.quanevan.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.quanevan.administrator1.quanevan.adapter.TextViewHuiAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyItemOnClick implements View.OnClickListener{
    private int index = 0;
    private String stringAddress = "";
    private TextViewHuiAdapter adapter;
    private Context context;
    private int counter;
    private String stringAddress1;
    private String con;

    public MyItemOnClick(int index, TextViewHuiAdapter adapter, Context context, String stringAddress, String con) {
        this.index = index;
        this.stringAddress = stringAddress;
        this.adapter = adapter;
        this.context = context;
        this.con = con;
        Log.v("____","P "+stringAddress);
    }

    @Override
    public void onClick(View v) {
        Log.v("____",stringAddress);
        List<String> chosen = new ArrayList<>(Arrays.asList(stringAddress.split(",")));
        // Four commas means five entries, so a sixth index is refused, but removing a chosen one
        // still works; with "1,3,5,7,9", tapping 2 shows the toast while tapping 3 goes ahead.
        if (countStr(stringAddress,",")==4 && !chosen.contains(index+"")){
            Toast.makeText(context,"只能选5个兴趣哦",Toast.LENGTH_SHORT).show();
            return;
        }
        if (chosen.contains(index+"")){
            // Whole entries are compared: removing 2 from "1,2,12" gives "1,12", and removing the
            // lone index leaves "".
            chosen.remove(index+"");
            stringAddress = TextUtils.join(",", chosen);
        }else {
            // A separator is added only after existing text: "" with 4 gives "4", and "4" with 7
            // gives "4,7".
            if (stringAddress!=null && !stringAddress.equals("")){
                stringAddress = stringAddress+","+index;
            }else
                stringAddress = stringAddress+index;
        }
        adapter.setIsClick(stringAddress);
        adapter.notifyDataSetChanged();
    }
    /**
     * Counts non-overlapping matches by recursing on the text after each one; "1,2,3" with ","
     * gives 1 + 1 + 0 = 2, and the recursion depth equals the count.
     */
    public int countStr(String str, String target) {
        if(str.indexOf(target) == -1) {
            return 0;
        }else if(str.indexOf(target) != -1) {
            return 1 + countStr(str.substring(str.indexOf(target)+target.length()), target);
        }
        return 0;
    }
}
