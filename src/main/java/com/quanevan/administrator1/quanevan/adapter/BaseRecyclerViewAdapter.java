/*
 * Base adapter for RecyclerView lists backed by a List<T>. onCreateViewHolder and onBindViewHolder
 * forward to abstract hooks that subclasses implement. The base only stores the click and
 * long-click listeners for subclasses to use. reloadAdapter replaces or extends the data and
 * redraws the list.
 */
package com.quanevan.administrator1.quanevan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this with the caller's list itself, so clear and addAll in
     * reloadAdapter change that caller's list too.
     */
    public List<T> totalList = new ArrayList<>();
    public Context mContext;
    public LayoutInflater inflater;
    public MyListener myListener;
    public MyLongListener myLongListener;

    public interface MyListener {
        void onMyClickListener(View view, int position);
    }

    public interface MyLongListener {
        void onMyLongClickListener(View view, int position);
    }

    public BaseRecyclerViewAdapter(Context mContext, List<T> totalList) {
        super();
        this.mContext = mContext;
        this.totalList = totalList;
        // The inflater is taken once from the context's layout inflater service, for subclasses to
        // use when creating rows.
        inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onMyCreateViewHolder(parent, viewType);
    }

    public abstract RecyclerView.ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onMyBindViewHolder(holder, position);
    }

    public abstract void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position);

    @Override
    public int getItemCount() {
        return totalList.size();
    }

    public void setOnMyClickListener(MyListener myListener) {
        this.myListener = myListener;
    }

    public void setOnMyLongClickListener(MyLongListener myLongListener) {
        this.myLongListener = myLongListener;
    }

    /**
     * Desc: 刷新数据
     *
     * @param list
     * @param remove 是否先清空原有数据
     */
    public void reloadAdapter(List<T> list, boolean remove) {
        // With remove set to true the new list replaces the old items; with false it is appended.
        // For example, 10 items plus 5 with remove false gives 15 rows.
        if (remove) {
            totalList.clear();
        }
        totalList.addAll(list);
        notifyDataSetChanged();
    }

}
