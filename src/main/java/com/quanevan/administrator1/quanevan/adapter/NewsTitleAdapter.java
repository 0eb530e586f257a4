/*
 * Lists title strings and colours the one at selectedPosition with #036cb8 and the rest gray.
 */
package com.quanevan.administrator1.quanevan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quanevan.administrator1.quanevan.R;

/**
 * A row of news category titles; the selected one is drawn blue.
 */
public class NewsTitleAdapter extends BaseAdapter {
    private String[] strings;
    private LayoutInflater inflater;
    /**
     * Starts at 0, so the first title is highlighted before any selection is made. A value outside
     * the array highlights none.
     */
    private int selectedPosition = 0;

    public NewsTitleAdapter(String[] strings, Context context) {
        this.strings = strings;
        this.inflater = LayoutInflater.from(context);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Redraws the rows so the old highlight is removed and the new one applied.
        notifyDataSetChanged();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_news_title, parent, false);
        }
        TextView textView = convertView.findViewById(R.id.tv_news_title);
        textView.setText(strings[position]);
        // The colour is set on every bind, because a recycled row may still carry the highlight of
        // another position.
        textView.setTextColor(position == selectedPosition ? Color.parseColor("#036cb8") : Color.GRAY);
        return convertView;
    }
}
