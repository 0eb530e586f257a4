/*
 * Shows winners grouped by activity: each row is an activity name above a horizontal RecyclerView
 * of that activity's applicants. On every bind, the row's inner list gets a new horizontal
 * LinearLayoutManager and a new WinnerUserDetailAdapter. That adapter receives the whole bean,
 * that activity's applicant count, the row position, and the Window passed in at construction.
 */
package com.quanevan.administrator1.quanevan.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.bean.WinnerDisplayBean;

public class WinnerDisplayAdapter extends RecyclerView.Adapter<WinnerDisplayAdapter.ViewHolder> {

    private Context context;
    private WinnerDisplayBean bean;
    private ViewHolder holder;
    private WinnerUserDetailAdapter adapter;
    private Window getWindows;

    public WinnerDisplayAdapter(Context context, WinnerDisplayBean bean, Window getWindow) {
        this.context = context;
        this.bean = bean;
        this.getWindows = getWindow;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.winner_block, parent, false);
        // The holder field keeps only the most recently created holder. onBindViewHolder works on
        // its parameter instead.
        holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvWinnerActivityName.setText(bean.getMsg().get(position).getActivity_name());
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);//横向排列
        holder.rvWinnerEach.setLayoutManager(manager);
        // A fresh adapter on each bind replaces whatever the recycled inner list showed before. A
        // reused row therefore shows this activity's applicants rather than its previous ones.
        adapter = new WinnerUserDetailAdapter(context, bean, bean.getMsg().get(position).getApplicantsInfo().size(), position, getWindows);
        holder.rvWinnerEach.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        // The row count comes from getSection, not from the size of msg. The two must agree, or
        // onBindViewHolder indexes past the end of msg.
        return bean.getSection();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_winner_activity_name)
        TextView tvWinnerActivityName;
        @Bind(R.id.rv_winner_each)
        RecyclerView rvWinnerEach;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
