/*
 * Shows each string of an array as a grid cell. A tap on a cell opens LifeOtherActivity with that
 * string as the "category" extra.
 */
package com.quanevan.administrator1.quanevan.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.activity.LifeOtherActivity;

/**
 * A grid of service categories. A tap opens the list of that category, as the life search does.
 */
public class ItemGridViewAdapterLife extends BaseAdapter {
    private String[] strings;
    private Activity activity;
    private LayoutInflater inflater;

    public ItemGridViewAdapterLife(String[] strings, Activity activity) {
        this.strings = strings;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return strings.length;
    }

    @Override
    public Object getItem(int position) {
        return strings[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is. Its text and listener are both reset below, so it
        // never keeps the values of an earlier position.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_gridview_lift, parent, false);
        }
        TextView textView = convertView.findViewById(R.id.tv_item_lift_gridview);
        // The text is trimmed only for display. The extra below carries the untrimmed string, so a
        // value with spaces around it is shown without them but sent with them.
        textView.setText(strings[position].trim());
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, LifeOtherActivity.class);
                intent.putExtra("category", strings[position]);
                activity.startActivity(intent);
            }
        });
        return convertView;
    }
}
