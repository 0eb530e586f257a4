/*
 * Shows each element of a list as an image in a grid cell, reading each element as a drawable
 * resource id.
 */
package com.quanevan.administrator1.quanevan.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.quanevan.administrator1.quanevan.R;

import java.util.List;

/**
 * The icons of the life page's first grid. The list holds mipmap ids; the grid's own item
 * listener handles the taps.
 */
public class LiftFristAdapter extends BaseAdapter {
    /**
     * This is a raw list. Each element is cast to Integer in getView, so an element of any other
     * type throws ClassCastException when its cell is drawn.
     */
    private List list;
    private LayoutInflater inflater;

    public LiftFristAdapter(List list, Activity activity, int type) {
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
        // A recycled cell keeps its inflated layout and only gets a new image.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_lift_frist, parent, false);
        }
        ImageView imageView = convertView.findViewById(R.id.iv_lift_frist);
        imageView.setImageResource((Integer) list.get(position));
        return convertView;
    }
}
