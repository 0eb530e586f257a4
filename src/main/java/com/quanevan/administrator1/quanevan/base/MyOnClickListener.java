/*
 * Click handler bound to one fixed index: it shows strings[index] as a toast, marks that index
 * selected in a NewsTitleAdapter and moves the CustomViewPager to the same page. The index must
 * lie within strings, or the toast lookup throws before the other two steps run.
 */
package com.quanevan.administrator1.quanevan.base;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.quanevan.administrator1.quanevan.adapter.NewsTitleAdapter;
import com.quanevan.administrator1.quanevan.ui.CustomViewPager;

public class MyOnClickListener implements View.OnClickListener{
    private int index = 0;
    private CustomViewPager viewPager ;

    private Context context;
    private NewsTitleAdapter newsTitleAdapter;
    String strings[];

    public MyOnClickListener(int index, CustomViewPager viewPager, Context context, NewsTitleAdapter newsTitleAdapter,String s[]) {
        this.index = index;
        this.viewPager = viewPager;

        this.context = context;
        this.newsTitleAdapter = newsTitleAdapter;
        this.strings = s;
    }

    @Override
    public void onClick(View v) {

        Toast.makeText(context,strings[index],Toast.LENGTH_SHORT).show();
        newsTitleAdapter.setSelectedPosition(index);
        viewPager.setCurrentItem(index);
    }
}
