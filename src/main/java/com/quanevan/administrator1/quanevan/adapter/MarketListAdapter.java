/*
 * Shows marketplace entries from the bean's flat data list, one mkt_list_attributes row each, with
 * price, title, first image, product, locality and delivery text. A row click opens
 * MarketDetailsActivity with the entry's mid as "id". addBean appends another page to the same
 * data list and redraws every row, and getItemCount treats a null bean or null list as empty.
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
import com.quanevan.administrator1.quanevan.activity.MarketDetailsActivity;
import com.quanevan.administrator1.quanevan.bean.MarketListBean;
import com.quanevan.administrator1.quanevan.utils.GlideUtils;

public class MarketListAdapter extends RecyclerView.Adapter<MarketListAdapter.ViewHolder> {
    private Context context;
    private MarketListBean bean;

    public MarketListAdapter(Context context, MarketListBean bean) {
        this.context = context;
        this.bean = bean;
    }

    /**
     * The new page goes after the current entries, and the list given to the constructor is
     * changed in place.
     */
    public void addBean(MarketListBean bean) {
        this.bean.getData().addAll(bean.getData());
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.mkt_list_attributes, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A price of exactly "0" shows 面议. Any other value gets only a dollar prefix, e.g. "80"
        // becomes "$80", with no weekly suffix.
        if (bean.getData().get(position).getPrice().equals("0")) {
            holder.tvItemMktListPrice.setText("面议");
        } else {
            holder.tvItemMktListPrice.setText("$" + bean.getData().get(position).getPrice());
        }
        holder.tvItemMktTitle.setText(bean.getData().get(position).getTitle());
        // Only the first image is shown, and get(0) needs each entry's imgs list to hold at least
        // one element.
        GlideUtils.load(context, bean.getData().get(position).getImgs().get(0), holder.ivItemMktPic, GlideUtils.Shape.Square);
        // An empty product or locality hides its view. Visibility is set both ways on every bind
        // because a recycled holder may carry the state of an earlier row.
        if (bean.getData().get(position).getProduct().equals("")) {
            holder.tvMktService.setVisibility(View.GONE);
        } else {
            holder.tvMktService.setVisibility(View.VISIBLE);
        }
        if (bean.getData().get(position).getLocality().equals("")) {
            holder.tvMktLocation.setVisibility(View.GONE);
        } else {
            holder.tvMktLocation.setVisibility(View.VISIBLE);
        }
        holder.tvMktService.setText(bean.getData().get(position).getProduct());
        holder.tvMktLocation.setText(bean.getData().get(position).getLocality());
        holder.tvDeliver.setText(bean.getData().get(position).getDeliverGoods());
        holder.rlMktList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MarketDetailsActivity.class);
                intent.putExtra("id", bean.getData().get(position).getMid());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns zero for a null bean or a null data list; an empty list also gives zero through
        // size().
        if (bean == null || bean.getData() == null) {
            return 0;
        }
        return bean.getData().size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_item_mkt_pic)
        ImageView ivItemMktPic;
        @Bind(R.id.tv_item_mkt_title)
        TextView tvItemMktTitle;
        @Bind(R.id.tv_item_mkt_list_price)
        TextView tvItemMktListPrice;
        @Bind(R.id.rl_mkt_list)
        RelativeLayout rlMktList;
        @Bind(R.id.tv_mkt_location)
        TextView tvMktLocation;
        @Bind(R.id.tv_mkt_service)
        TextView tvMktService;
        @Bind(R.id.tv_deliver)
        TextView tvDeliver;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
