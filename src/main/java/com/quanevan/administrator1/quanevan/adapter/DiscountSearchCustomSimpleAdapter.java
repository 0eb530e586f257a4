/*
 * Shows sub-area chips in a grid, all in the active style, and reports the text of a tapped chip
 * to the registered AreaClickListener.
 */
package com.quanevan.administrator1.quanevan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.quanevan.administrator1.quanevan.R;

import java.util.List;
import java.util.Map;

public class DiscountSearchCustomSimpleAdapter extends SimpleAdapter {

    private List<Map<String, Object>> data;
    private Context context;
    private AreaClickListener areaClickListener;

    public DiscountSearchCustomSimpleAdapter(Context context, List<Map<String, Object>> data, int resource, String[] from, int[] to) {
        super(context, data, resource, from, to);
        this.data = data;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        final TextView tv = view.findViewById(R.id.hot_area_text);
        // Style is reset on every getView, so a recycled chip looks the same whatever position it
        // showed before.
        tv.setBackgroundResource(R.drawable.bg_discount_areas_active);
        tv.setTextColor(Color.parseColor("#f39800"));
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes on the displayed text, which SimpleAdapter filled from the map's
                // hot_area_text value. areaClickListener must be set before any tap.
                areaClickListener.onAreaClickListener(context, tv.getText().toString());
            }
        });
        return view;
    }

    public void setAreaClickListener(AreaClickListener areaClickListener) {
        this.areaClickListener = areaClickListener;
    }

    public interface AreaClickListener {
        void onAreaClickListener(Context context, String area);
    }

}
