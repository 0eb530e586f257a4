/*
 * Supplies carousel slides from a DiscountBean to a RecyclerView, one discount_carousel_attributes
 * item per slide. Each item shows the slide's title, first tag and picture. addBean appends
 * another bean's slides to the existing slide list and redraws all items.
 */
package com.quanevan.administrator1.quanevan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.bean.DiscountBean;
import com.quanevan.administrator1.quanevan.utils.GlideUtils;

public class DiscountCarouselAdapter extends RecyclerView.Adapter<DiscountCarouselAdapter.ViewHolder> {

    private Context context;
    private DiscountBean bean;

    public DiscountCarouselAdapter(Context context, DiscountBean bean) {
        this.context = context;
        this.bean = bean;
    }

    /**
     * Appends in place, so the bean given to the constructor must hold a non-null, modifiable
     * slide list. notifyDataSetChanged rebinds every item.
     */
    public void addBean(DiscountBean bean) {
        this.bean.getSlide().addAll(bean.getSlide());
        notifyDataSetChanged();
    }


    @Override
    public DiscountCarouselAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.discount_carousel_attributes, parent, false);
        DiscountCarouselAdapter.ViewHolder viewHolder = new DiscountCarouselAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final DiscountCarouselAdapter.ViewHolder holder, final int position) {
        holder.tvSlideTitle.setText(bean.getSlide().get(position).getSlide_title());
        holder.tvTag1.setText(bean.getSlide().get(position).getTag1());
        // The picture is loaded from the slide's pic_url and drawn as a square.
        GlideUtils.load(context,bean.getSlide().get(position).getPic_url(),holder.ivSlideImg,GlideUtils.Shape.Square);
    }

    @Override
    public int getItemCount() {
        // A null bean or a null slide list counts as zero items instead of failing.
        if (bean != null && bean.getSlide()!= null) {
            return bean.getSlide().size();
        }
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_slide_img)
        ImageView ivSlideImg;
        @Bind(R.id.tv_slide_title)
        TextView tvSlideTitle;
        @Bind(R.id.tv_tag1)
        TextView tvTag1;


        public ViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
