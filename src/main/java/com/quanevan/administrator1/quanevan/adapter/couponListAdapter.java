/*
 * Shows coupon records from a CouponListBean in a RecyclerView. Each row gets an image, a title,
 * an address, a claim time formatted in the Sydney zone, and a state of expired, unused or used.
 * Tapping a row opens CouponUseActivity with that record's fields as extras. addBean appends
 * another page of records to the same list and redraws every row. getItemCount reports zero, with
 * a single toast, when there is nothing to show.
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
import com.quanevan.administrator1.quanevan.activity.CouponUseActivity;
import com.quanevan.administrator1.quanevan.bean.CouponListBean;
import com.quanevan.administrator1.quanevan.utils.GlideUtils;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * 卡券列表适配器
 */

public class couponListAdapter extends RecyclerView.Adapter<couponListAdapter.ViewHolder> {

    /**
     * Every row reads from this bean's msg list, which addBean grows in place.
     */
    private CouponListBean bean;
    private Context context;
    private ViewHolder holder;
    private boolean emptyToastShown;

    public couponListAdapter(Context context, CouponListBean bean) {
        this.context = context;
        this.bean = bean;
    }

    /**
     * Both this bean's and the argument's msg lists must be non-null, or addAll throws;
     * notifyDataSetChanged redraws all rows, not only the appended ones.
     */
    public void addBean(CouponListBean bean){
        this.bean.getMsg().addAll(bean.getMsg());
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params from the
        // RecyclerView without adding it there, which the RecyclerView does itself.
        View v = LayoutInflater.from(context).inflate(R.layout.item_coupon_list, parent, false);
        holder = new ViewHolder(v);
        return holder;
    }

    @Override//绑定界面显示的数据
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Clearing the image when there is no URL keeps a recycled row from showing the previous
        // record's picture.
        if (bean.getMsg().get(position).getLottery_img() != null) {
            GlideUtils.load(context, bean.getMsg().get(position).getLottery_img(), holder.ivItemCouponListLeft, GlideUtils.Shape.Square);
        } else {
            holder.ivItemCouponListLeft.setImageDrawable(null);
        }
        //领券时间的时间戳（秒）乘以1000，转化成毫秒单位
        long createDate = Long.parseLong(bean.getMsg().get(position).getCreate_date()) * 1000;
        // create_date must be a decimal count of seconds, or parseLong throws and the bind fails;
        // for example "60" becomes 60000 ms.
        Timestamp ts = new Timestamp(createDate);
        holder.companyTitle.setText(bean.getMsg().get(position).getTitle());
        holder.couponAddress.setText(bean.getMsg().get(position).getCompany_address());
        String used_date = bean.getMsg().get(position).getUsed_date();

        // The state image is cleared first so that only expired rows show it, even in a reused
        // holder.
        holder.stateImg.setImageDrawable(null);
        if (used_date == null) {//未使用
            Timestamp tss = new Timestamp(System.currentTimeMillis());
            // Age of the claim in milliseconds; 604800000 is 7 × 24 × 3600 × 1000, and since the
            // test is strictly greater, a coupon exactly seven days old still counts as unused.
            long time = tss.getTime() - ts.getTime();
            //判断优惠卷是否过期（领券超过7天）
            if (time > 604800000) {
                holder.couponState.setText("已过期");
                holder.stateImg.setImageResource(R.mipmap.delete_image);
                // An alpha of 180 out of 255 shows the expired marker partly transparent.
                holder.stateImg.setImageAlpha(180);
            } else {
                holder.couponState.setText("未使用");
            }
        } else if (!used_date.isEmpty()) {//已使用

            holder.couponState.setText("已使用");
        }
        // A fixed zone makes the shown claim time the same whatever zone the device uses.
        DateFormat df = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        df.setTimeZone(TimeZone.getTimeZone("Australia/Sydney"));
        holder.createdTime.setText("领券时间: " + df.format(ts));
        // The listener keeps the position from bind time and rereads that record from bean when
        // tapped; create_date goes out as the raw seconds string, and used_date may be null.
        holder.couponList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CouponUseActivity.class);
                intent.putExtra("coupon_id", bean.getMsg().get(position).getId());
                intent.putExtra("title", bean.getMsg().get(position).getTitle());
                intent.putExtra("address", bean.getMsg().get(position).getCompany_address());
                intent.putExtra("create_date", bean.getMsg().get(position).getCreate_date());
                intent.putExtra("used_date", bean.getMsg().get(position).getUsed_date());
                intent.putExtra("imageUrl", bean.getMsg().get(position).getLottery_img());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 when the bean, its list or the first item is null, or the list is empty. A
        // toast is shown once until the list holds items again.
        if (null == bean || bean.getMsg() == null || bean.getMsg().size() == 0 || null == bean.getMsg().get(0) || bean.getMsg().size() == 0) {
            if (!emptyToastShown) {
                emptyToastShown = true;
                Toast.makeText(context, "暂无数据", Toast.LENGTH_SHORT).show();
            }
            return 0;
        }
        emptyToastShown = false;
        return bean.getMsg().size();
    }

    /**
     * The fields are filled by the generated binder when the constructor calls ButterKnife.bind,
     * so a layout missing one of these IDs fails at holder creation.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_item_coupon_list_left)
        ImageView ivItemCouponListLeft;
        @Bind(R.id.tv_item_coupon_list_title)
        TextView companyTitle;
        @Bind(R.id.tv_item_coupon_list_time)
        TextView createdTime;
        @Bind(R.id.tv_item_coupon_state)
        TextView couponState;
        @Bind(R.id.tv_item_coupon_list_address)
        TextView couponAddress;
        @Bind(R.id.rl_item_coupon_list)
        RelativeLayout couponList;
        @Bind(R.id.iv_item_coupon_state)
        ImageView stateImg;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
