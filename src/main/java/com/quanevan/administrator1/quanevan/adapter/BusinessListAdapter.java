/*
 * Shows a list of businesses from the data list of a BusinessListBean, with addBean appending
 * further pages. Each row shows a price label, a title, the first image, and a service and a
 * location that are hidden when empty. A tap on the row opens BusinessDetailsActivity for that
 * business's busid.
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
import com.quanevan.administrator1.quanevan.activity.BusinessDetailsActivity;
import com.quanevan.administrator1.quanevan.bean.BusinessListBean;
import com.quanevan.administrator1.quanevan.utils.GlideUtils;

public class BusinessListAdapter extends RecyclerView.Adapter<BusinessListAdapter.ViewHolder> {

    private Context context;
    private BusinessListBean bean;

    public BusinessListAdapter(Context context, BusinessListBean bean) {
        this.context = context;
        this.bean = bean;
    }

    /**
     * This appends to the existing data list and redraws every row; the constructor's bean and its
     * data list must be non-null.
     */
    public void addBean(BusinessListBean bean) {
        this.bean.getData().addAll(bean.getData());
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.business_list_attributes, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A price of "0" shows a fixed text in place of an amount; any other price gets a "$"
        // prefix, so "150" shows as "$150".
        if (bean.getData().get(position).getPrice().equals("0")) {
            holder.tvItemBusinessPrice.setText("面议");
        } else {
            holder.tvItemBusinessPrice.setText("$" + bean.getData().get(position).getPrice());
        }

        holder.tvItemBusinessTitle.setText(bean.getData().get(position).getTitle());

        // Only the first image is loaded, so an item with an empty image list throws
        // IndexOutOfBoundsException.
        GlideUtils.load(context, bean.getData().get(position).getImgs().get(0), holder.ivItemBusinessPic, GlideUtils.Shape.Square);

        // Both branches set the visibility because holders are reused. Without the VISIBLE branch,
        // a row recycled from an item with an empty profession would stay hidden.
        if (bean.getData().get(position).getProfession().equals("")) {
            holder.tvBusinessService.setVisibility(View.GONE);
        } else {
            holder.tvBusinessService.setVisibility(View.VISIBLE);
        }
        if (bean.getData().get(position).getLocality().equals("")) {
            holder.tvBusinessLocation.setVisibility(View.GONE);
        } else {
            holder.tvBusinessLocation.setVisibility(View.VISIBLE);
        }
        //类型
        holder.tvBusinessService.setText(bean.getData().get(position).getProfession());

        //地址
        holder.tvBusinessLocation.setText(bean.getData().get(position).getLocality());
        // The listener captures the bind-time position and passes that item's busid as the "id"
        // extra.
        holder.rlBusinessList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BusinessDetailsActivity.class);
                intent.putExtra("id", bean.getData().get(position).getBusid());
                context.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        // Returns 0 until a bean with a data list is present.
        if (bean == null || bean.getData() == null) return 0;
        return bean.getData().size();
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor, using the ViewBinder for this
     * holder.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_item_business_title)
        TextView tvItemBusinessTitle;
        @Bind(R.id.tv_item_business_list_price)
        TextView tvItemBusinessPrice;
        @Bind(R.id.rl_business_list)
        RelativeLayout rlBusinessList;
        @Bind(R.id.tv_business_location)
        TextView tvBusinessLocation;
        @Bind(R.id.tv_business_service)
        TextView tvBusinessService;
        @Bind(R.id.iv_item_business_pic)
        ImageView ivItemBusinessPic;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
