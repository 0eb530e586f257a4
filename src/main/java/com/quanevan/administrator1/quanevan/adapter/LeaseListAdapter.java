/*
 * Shows a lease listing in a RecyclerView, reading every row from the first inner list of the
 * bean's msg and inflating item_lease_list for each. onCreateViewHolder builds a holder whose
 * views ButterKnife binds. onBindViewHolder fills the image, title, price, check-in time, locality
 * and edit time, and sets a click that opens LeaseDetailActivity. addBean appends a further page
 * into that same inner list and redraws every row, so the bean passed to the constructor is shared
 * and changed in place.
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
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.activity.LeaseDetailActivity;
import com.quanevan.administrator1.quanevan.bean.LeaseListBean;
import com.quanevan.administrator1.quanevan.utils.GlideUtils;

/**
 * 房屋租赁列表
 */

public class LeaseListAdapter extends RecyclerView.Adapter<LeaseListAdapter.ViewHolder> {
    private Context context;
    private LeaseListBean bean;
    @Bind(R.id.iv_item_lease_list_left)
    ImageView ivItemLeaseListLeft;
    @Bind(R.id.tv_item_lease_list_title)
    TextView tvItemLeaseListTitle;
    private ViewHolder holder;
    /**
     * Records that the empty-list toast has already been shown, so repeated getItemCount calls
     * while the list is empty do not stack toasts. A non-empty count clears it, so the next empty
     * state shows the toast again.
     */
    private boolean emptyToastShown;

    public LeaseListAdapter(Context context, LeaseListBean bean) {
        this.context = context;
        this.bean = bean;
    }

    /**
     * Both beans need a msg list with an element 0. The new rows go after the existing ones, and
     * notifyDataSetChanged rebinds every row rather than only the added range.
     */
    public void addBean(LeaseListBean bean) {
        this.bean.getMsg().get(0).addAll(bean.getMsg().get(0));
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_lease_list, parent, false);
        holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A null thumbnail skips the image load and clears the picture. The title and the other fields are still set.
        if (bean.getMsg().get(0).get(position).getThumbnail() != null) {
            GlideUtils.load(context, bean.getMsg().get(0).get(position).getThumbnail(), holder.ivItemLeaseListLeft, GlideUtils.Shape.Square);
        } else {
            holder.ivItemLeaseListLeft.setImageDrawable(null);
        }
        holder.tvItemLeaseListTitle.setText(bean.getMsg().get(0).get(position).getHou_title());
        // A price string of exactly "0" shows the fixed label 面议. Any other value is framed as a
        // weekly amount, e.g. "350" becomes "$350/周".
        if (bean.getMsg().get(0).get(position).getHou_price().equals("0")) {
            holder.tvItemLeaseListPrice.setText("面议");
        } else {
            holder.tvItemLeaseListPrice.setText("$" + bean.getMsg().get(0).get(position).getHou_price() + "/周");
        }
        holder.tvItemLeaseListTime.setText(bean.getMsg().get(0).get(position).getCheck_in_time());
        holder.tvItemLeaseListAddress.setText(bean.getMsg().get(0).get(position).getLocality());
        // The listener captures the position passed to this bind and reads the entry at that index
        // when the row is clicked.
        holder.rlItemLeaseList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LeaseDetailActivity.class);
                intent.putExtra("id", bean.getMsg().get(0).get(position).getHou_id());
                intent.putExtra("category", "房屋租赁");
                // The isOzhome extra is true only when user_id equals "30"; any other id sends
                // false.
                if (bean.getMsg().get(0).get(position).getUser_id().equals("30")) {
                    intent.putExtra("isOzhome", true);
                } else {
                    intent.putExtra("isOzhome", false);
                }
                context.startActivity(intent);
            }
        });
        holder.tvLastEditTime.setText("更新时间: " + bean.getMsg().get(0).get(position).getLast_edit_time_formatted());
    }

    @Override
    public int getItemCount() {
        // Checks each level, from the bean down to the first inner list, for null or empty. A
        // missing response then counts as zero rows instead of throwing.
        if (bean == null || bean.getMsg() == null || bean.getMsg().size() == 0 || bean.getMsg().get(0) == null || bean.getMsg().get(0).size() == 0) {
            if (!emptyToastShown) {
                emptyToastShown = true;
                Toast.makeText(context, "暂无数据", Toast.LENGTH_SHORT).show();
            }
            return 0;
        }
        emptyToastShown = false;
        return bean.getMsg().get(0).size();
    }

    /**
     * Being static, it holds no reference to the adapter. Its constructor binds the seven
     * annotated fields through the matching ViewBinder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_item_lease_list_left)
        ImageView ivItemLeaseListLeft;
        @Bind(R.id.tv_item_lease_list_title)
        TextView tvItemLeaseListTitle;
        @Bind(R.id.rl_item_lease_list)
        RelativeLayout rlItemLeaseList;
        @Bind(R.id.tv_item_lease_list_price)
        TextView tvItemLeaseListPrice;
        @Bind(R.id.tv_item_lease_list_time)
        TextView tvItemLeaseListTime;
        @Bind(R.id.tv_item_lease_list_address)
        TextView tvItemLeaseListAddress;
        @Bind(R.id.tv_last_edit_time)
        TextView tvLastEditTime;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
