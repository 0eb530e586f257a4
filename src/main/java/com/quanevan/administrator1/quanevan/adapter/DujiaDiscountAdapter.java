/*
 * Shows the discount entries held in one DiscountBean, each row with a rounded-corner image, a
 * title and an optional tag. Tapping a row opens NewsDetailActivity with the entry's id. addBean
 * appends another bean's entries to the same list and redraws everything, so further pages can be
 * loaded onto it. The ViewHolder's fields are filled through ButterKnife.bind.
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
import com.quanevan.administrator1.quanevan.activity.NewsDetailActivity;
import com.quanevan.administrator1.quanevan.bean.DiscountBean;
import com.quanevan.administrator1.quanevan.utils.GlideUtils;

public class DujiaDiscountAdapter extends RecyclerView.Adapter<DujiaDiscountAdapter.ViewHolder> {
	private Context context;
	private DiscountBean bean;

	public DujiaDiscountAdapter(Context context, DiscountBean bean) {
		this.context = context;
		this.bean = bean;
	}

	/**
	 * Needs both the held bean and beans to have non-null message lists. notifyDataSetChanged
	 * rebinds all rows, not only the appended ones.
	 */
	public void addBean(DiscountBean beans) {
		bean.getMsg().addAll(beans.getMsg());
		notifyDataSetChanged();
	}

	@Override
	public DujiaDiscountAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		View view = LayoutInflater.from(context).inflate(R.layout.dujia_discount_attributes, viewGroup, false);
		return new DujiaDiscountAdapter.ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(DujiaDiscountAdapter.ViewHolder holder, final int position) {
		GlideUtils.load(context, bean.getMsg().get(position).getDapic(), holder.ivDujiaImg, GlideUtils.Shape.RoundedCorners);
		holder.tvDujiaTitle.setText(bean.getMsg().get(position).getPost_title());
		// Visibility is set in both branches because holders are reused. An empty class name hides
		// the tag with GONE so it takes no room.
		if (!bean.getMsg().get(position).getClass_name().equals("")) {
			holder.tvDujiaTag1.setText(bean.getMsg().get(position).getClass_name());
			holder.tvDujiaTag1.setVisibility(View.VISIBLE);
		} else {
				holder.tvDujiaTag1.setVisibility(View.GONE);
		}
		holder.rlDujia.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent i = new Intent(context,NewsDetailActivity.class);
				i.putExtra("id",bean.getMsg().get(position).getId());
				context.startActivity(i);
			}
		});
	}

	@Override
	public int getItemCount() {
		// Reports zero when the bean or its list is null, so an adapter built without data shows
		// nothing.
		return bean != null && bean.getMsg() != null ? bean.getMsg().size() : 0;
	}

	class ViewHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.iv_dujia_img)
		ImageView ivDujiaImg;
		@Bind(R.id.tv_dujia_title)
		TextView tvDujiaTitle;
		@Bind(R.id.tv_dujia_tag1)
		TextView tvDujiaTag1;
		@Bind(R.id.rl_dujia)
		RelativeLayout rlDujia;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
