package com.quanevan.administrator1.quanevan.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quanevan.administrator1.quanevan.R;

import java.util.List;

/**
 * The life page's search hits. It shows the list it was given, so a change to that list shows
 * after notifyDataSetChanged; the list's own item listener handles the taps.
 */
public class LifeSwichAdapter extends BaseAdapter {
    private List<String> list;
    private LayoutInflater inflater;

    public LifeSwichAdapter(List<String> list, Activity activity) {
        this.list = list;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_gridview_lift, parent, false);
        }
        TextView textView = convertView.findViewById(R.id.tv_item_lift_gridview);
        textView.setText(list.get(position));
        return convertView;
    }
}
