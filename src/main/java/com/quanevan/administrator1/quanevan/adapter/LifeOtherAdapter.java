/*
 * Lists service entries from the first inner list of the bean's msg as item_life_other rows. Each
 * row shows a title, a square image and the one type label given at construction. A row click
 * opens LeaseDetailActivity with the entry's ser_id, and addBean appends another page into the
 * same inner list before redrawing every row.
 */
package com.quanevan.administrator1.quanevan.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.activity.LeaseDetailActivity;
import com.quanevan.administrator1.quanevan.bean.LifeOtherBean;
import com.quanevan.administrator1.quanevan.utils.GlideUtils;

public class LifeOtherAdapter extends RecyclerView.Adapter<LifeOtherAdapter.ViewHolder> {
    private Context context;
    private LifeOtherBean bean;
    /**
     * One label for the whole adapter, shown unchanged in every row's type view.
     */
    private String type;

    public LifeOtherAdapter(Context context, LifeOtherBean bean, String type) {
        this.context = context;
        this.bean = bean;
        this.type = type;
    }

    /**
     * Both beans need msg with an element 0; new entries are appended after the current ones.
     */
    public void addBean(LifeOtherBean bean) {
        this.bean.getMsg().get(0).addAll(bean.getMsg().get(0));
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_life_other, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvItemLifeOTitle.setText(bean.getMsg().get(0).get(position).getSer_title());
        holder.tvItemLifeType.setText(type);
        GlideUtils.load(context, bean.getMsg().get(0).get(position).getPic(), holder.ivItemLifeLeft
                , GlideUtils.Shape.Square);
        // The click handler reads the entry at the position captured when this row was bound.
        holder.rlItemLife.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LeaseDetailActivity.class);
                intent.putExtra("id", bean.getMsg().get(0).get(position).getSer_id());
                // For these rows the category extra is an empty string and isOzhome is always
                // false, rather than being set per entry.
                intent.putExtra("category", "");
                intent.putExtra("isOzhome", false);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns zero when the bean is null or its first inner list is empty; otherwise the count
        // is that list's size.
        if (bean == null || bean.getMsg().size() == 0 || bean.getMsg().get(0).size() == 0) {
            return 0;
        }
        return bean.getMsg().get(0).size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_item_life_left)
        ImageView ivItemLifeLeft;
        @Bind(R.id.tv_item_life_title)
        TextView tvItemLifeOTitle;
        @Bind(R.id.rl_life_list)
        RelativeLayout rlItemLife;
        @Bind(R.id.tv_life_type)
        TextView tvItemLifeType;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
