/*
 * Shows collected news items in a RecyclerView, reading every row from the first inner list of the
 * bean's msg list. onCreateViewHolder inflates item_my_collect, and the ViewHolder constructor has
 * ButterKnife fill its view fields. onBindViewHolder sets the thumbnail and title, hides the time
 * and view-count views that the shared layout also contains, and makes a tap open
 * NewsDetailActivity. getItemCount counts only msg.get(0), so each position passed to bind indexes
 * that first list.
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
import com.quanevan.administrator1.quanevan.bean.CollectNewsBean;
import com.quanevan.administrator1.quanevan.utils.GlideUtils;

public class MyCollectNewsAdapter extends RecyclerView.Adapter<MyCollectNewsAdapter.ViewHolder>{
    private Context context;
    /**
     * Rows come from bean.getMsg().get(0); any later entries of msg are never read.
     */
    private CollectNewsBean bean;

    public MyCollectNewsAdapter(Context context, CollectNewsBean bean) {
        this.context = context;
        this.bean = bean;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false gives the row the parent's layout params but leaves attaching
        // the view to RecyclerView.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_my_collect, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A null guid skips the image load and clears the thumbnail a recycled holder last
        // showed.
        if (bean.getMsg().get(0).get(position).getGuid()!=null) {
            GlideUtils.load(context, bean.getMsg().get(0).get(position).getGuid(), holder.ivPostThumbnail, GlideUtils.Shape.Square);
        } else {
            holder.ivPostThumbnail.setImageDrawable(null);
        }
        holder.tvPostTitle.setText(bean.getMsg().get(0).get(position).getPost_title());
        // Long titles wrap to at most three lines.
        holder.tvPostTitle.setMaxLines(3);
        // These three views are set to GONE on every bind, so a recycled holder never shows stale
        // time or view-count text.
        holder.tvpPostPostTime.setVisibility(View.GONE);
        holder.tvPostModifyTime.setVisibility(View.GONE);
        holder.tvPostViewNum.setVisibility(View.GONE);
        // A new listener replaces the old one on each bind and captures the position from this
        // bind.
        holder.rlMyPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, NewsDetailActivity.class);
                // The post id is the only per-row extra; the "pic" and "isol" values are the same
                // for every row.
                intent.putExtra("id",bean.getMsg().get(0).get(position).getPost_id());
                intent.putExtra("pic","");
                intent.putExtra("isol","newsCollection");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null bean or an empty msg list yields 0 rows, so onBindViewHolder never runs. For
        // example, msg holding one list of three items gives 3.
        if(bean ==null||bean.getMsg().size()==0){
            return 0;
        }
        else {
            return bean.getMsg().get(0).size();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.iv_post_thumbnail)
        ImageView ivPostThumbnail;
        @Bind(R.id.tv_post_title)
        TextView tvPostTitle;
        @Bind(R.id.tv_post_post_time)
        TextView tvpPostPostTime;
        @Bind(R.id.tv_post_modify_time)
        TextView tvPostModifyTime;
        @Bind(R.id.tv_post_view_num)
        TextView tvPostViewNum;
        @Bind(R.id.rl_my_post)
        RelativeLayout rlMyPost;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
