/*
 * Feeds a RecyclerView with car listings held in one CArListBean, inflating a car_list_attributes
 * row for each item and filling it through a ButterKnife-bound ViewHolder. The bean's data list is
 * the single source for both getItemCount and onBindViewHolder. addBean appends a further batch to
 * that same list and redraws everything. Tapping a row opens CarDetailsActivity with the listing's
 * car id.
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
import com.quanevan.administrator1.quanevan.activity.CarDetailsActivity;
import com.quanevan.administrator1.quanevan.bean.CArListBean;
import com.quanevan.administrator1.quanevan.utils.GlideUtils;

public class CarListAdapter extends RecyclerView.Adapter<CarListAdapter.ViewHolder> {

    private Context context;
    /**
     * Shared list backing every row; getItemCount treats a null bean or a null data list as zero
     * rows.
     */
    private CArListBean bean;

    public CarListAdapter(Context context, CArListBean bean) {
        this.context = context;
        this.bean = bean;
    }

    /**
     * Appends in place to the existing data list, so the bean given to the constructor must hold a
     * non-null, modifiable data list. notifyDataSetChanged then rebinds all rows, not only the new
     * ones.
     */
    public void addBean(CArListBean bean) {
        this.bean.getData().addAll(bean.getData());
        notifyDataSetChanged();
    }


    @Override
    public CarListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.car_list_attributes, parent, false);
        CarListAdapter.ViewHolder viewHolder = new CarListAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final CarListAdapter.ViewHolder holder, final int position) {
        // A price string of exactly "0" shows a fixed text label instead of a number; any other
        // value, such as "12000", is shown as "$12000".
        if (bean.getData().get(position).getPrice().equals("0")) {
            holder.tvItemCarPrice.setText("面议");
        } else {
            holder.tvItemCarPrice.setText("$" + bean.getData().get(position).getPrice());
        }
        holder.tvItemCarTitle.setText(bean.getData().get(position).getTitle());
        // Only the first image of the listing is loaded, drawn as a square.
        GlideUtils.load(context, bean.getData().get(position).getImgs().get(0), holder.ivItemCar, GlideUtils.Shape.Square);
        // Vehicle type and brand are hidden when their text is empty and shown otherwise.
        // Visibility is set in both branches because a recycled holder would otherwise keep the
        // previous row's state.
        if (bean.getData().get(position).getVehicle().equals("")) {
            holder.tvItemCarType.setVisibility(View.GONE);
        } else holder.tvItemCarType.setVisibility(View.VISIBLE);
        if (bean.getData().get(position).getBrand().equals("")) {
            holder.tvItemCarBrand.setVisibility(View.GONE);
        } else holder.tvItemCarBrand.setVisibility(View.VISIBLE);
        holder.tvItemCarType.setText(bean.getData().get(position).getVehicle());
        holder.tvItemCarBrand.setText(bean.getData().get(position).getBrand());
        holder.tvCarLocality.setText(bean.getData().get(position).getLocality());
        // The kilometre value gets a "km" suffix, e.g. 85000 becomes "85000km".
        holder.tvCarKilometre.setText(bean.getData().get(position).getKilometre() + "km");
        holder.rlCarList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CarDetailsActivity.class);
                // position is captured when the row is bound, so the click reads the item at that
                // index of the data list at the moment of the click.
                intent.putExtra("id", bean.getData().get(position).getCarid());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (bean != null && bean.getData() != null) {
            return bean.getData().size();
        }
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_item_car_list_left)
        ImageView ivItemCar;
        @Bind(R.id.tv_item_car_list_title)
        TextView tvItemCarTitle;
        @Bind(R.id.tv_item_car_list_price)
        TextView tvItemCarPrice;
        @Bind(R.id.rl_item_car_list)
        RelativeLayout rlCarList;
        @Bind(R.id.tv_car_brand)
        TextView tvItemCarBrand;
        @Bind(R.id.tv_car_type)
        TextView tvItemCarType;
        @Bind(R.id.tv_item_car_locality)
        TextView tvCarLocality;
        @Bind(R.id.tv_item_car_kilometre)
        TextView tvCarKilometre;


        public ViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
