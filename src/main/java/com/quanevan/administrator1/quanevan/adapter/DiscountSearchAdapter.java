/*
 * Lists areas from a FeaturedDiscountBean in a RecyclerView, each cell showing a main area name
 * above a GridView of its sub-areas. On every bind, getData turns the sub-area list into
 * SimpleAdapter maps keyed "hot_area_text", and a new DiscountSearchCustomSimpleAdapter is
 * attached to the grid. Area clicks in that grid adapter are forwarded to the
 * AreaResultClickListener. A tap thus travels from the grid chip, through this adapter, to whoever
 * registered the listener.
 */
package com.quanevan.administrator1.quanevan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.bean.FeaturedDiscountBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiscountSearchAdapter extends RecyclerView.Adapter<DiscountSearchAdapter.ViewHolder> {

    private FeaturedDiscountBean bean;
    private Context context;
    /**
     * Overwritten on every bind, so it refers only to the grid adapter of the most recently bound
     * cell.
     */
    private DiscountSearchCustomSimpleAdapter dscsAdapter;
    private List<Map<String, Object>> data_list;
    private AreaResultClickListener areaResultClickListener;

    public DiscountSearchAdapter(Context context, FeaturedDiscountBean bean) {
        this.context = context;
        this.bean = bean;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.discount_search_cell, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tvMainArea.setText(bean.getAreas().get(position).getMain_area());

        String[] from = {"hot_area_text"};
        int[] to = {R.id.hot_area_text};
        // A fresh list and grid adapter are built on each bind, so a recycled cell never shows the
        // previous area's sub-areas.
        data_list = getData(bean.getAreas().get(position).getSub_areas());
        dscsAdapter = new DiscountSearchCustomSimpleAdapter(context, data_list, R.layout.discount_areas_cell, from, to);
        holder.gvAreas.setAdapter(dscsAdapter);
        dscsAdapter.setAreaClickListener(new DiscountSearchCustomSimpleAdapter.AreaClickListener() {
            @Override
            public void onAreaClickListener(Context context, String area) {
                // areaResultClickListener is read at click time, so it must be set before a
                // sub-area is tapped, though not necessarily before binding.
                areaResultClickListener.onAreaResultClickListener(context, area);
            }
        });


    }

    @Override
    public int getItemCount() {
        // bean and its areas list must be non-null here.
        return bean.getAreas().size();
    }

    /**
     * Produces one map per sub-area, in order; an empty list yields an empty grid. The key must
     * match the from array so SimpleAdapter puts the text into hot_area_text.
     */
    public List<Map<String, Object>> getData(List<FeaturedDiscountBean.Areas.SubAreas> sub_areas) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < sub_areas.size(); i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("hot_area_text", sub_areas.get(i).getSub_area());
            list.add(map);
        }
        return list;
    }

    public void setAreaResultClickListener(AreaResultClickListener areaResultClickListener) {
        this.areaResultClickListener = areaResultClickListener;
    }

    public interface AreaResultClickListener {
        void onAreaResultClickListener(Context context, String area);
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_main_area)
        TextView tvMainArea;
        @Bind(R.id.gv_areas)
        GridView gvAreas;

        public ViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
