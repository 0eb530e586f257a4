/*
 * Shows the pictures of one post in a RecyclerView, one square image for each entry in the post's
 * picture list. Each row is inflated from item_post_iv, its ImageView is filled in through
 * ButterKnife, and GlideUtils loads the URL at the row's position into it.
 */
package com.quanevan.administrator1.quanevan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.bean.PostDetailsBean;
import com.quanevan.administrator1.quanevan.utils.GlideUtils;

public class PostIVAdapter extends RecyclerView.Adapter<PostIVAdapter.ViewHolder> {

    private Context context;
    /**
     * The count and the binding both index into this bean's post_info picture list, so they stay
     * in step.
     */
    private PostDetailsBean bean;

    public PostIVAdapter(Context context, PostDetailsBean bean) {
        this.context = context;
        this.bean = bean;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_post_iv, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The Square shape is applied to every picture, whatever its source size.
        GlideUtils.load(context, bean.getPost_info().getPic().get(position), holder.ivItemPostIv, GlideUtils.Shape.Square);
    }

    @Override
    public int getItemCount() {
        // With no bean the list is empty. Otherwise the count is the number of picture entries.
        if (bean == null) {
            return 0;
        }
        return bean.getPost_info().getPic().size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_item_post_iv)
        ImageView ivItemPostIv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
