/*
 * Shows the comments in a RecCommentBean as RecyclerView rows, each with an avatar, nickname,
 * content, formatted time and the is_agress value. The adapter sends taps back to a
 * MyCommentListner. A tap on the icon passes the row position, comment id, current is_agress value
 * and the icon view to setZan. A tap on the huifu text passes the position and id to setComent.
 * The adapter keeps no state beyond the bean and listener it was given.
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

import com.quanevan.administrator1.quanevan.Myapplication;
import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.base.MyCommentListner;
import com.quanevan.administrator1.quanevan.bean.RecCommentBean;
import com.quanevan.administrator1.quanevan.utils.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class RecCommentAdapter extends RecyclerView.Adapter<RecCommentAdapter.ViewHolder> {


    private Context context;
    private RecCommentBean bean;
    /**
     * Receives the clicks from every row, so it must be set before any row is tapped.
     */
    private MyCommentListner listner;


    public RecCommentAdapter(Context context, RecCommentBean comment,MyCommentListner myCommentListner) {
        this.context = context;
        this.bean = comment;
        this.listner=myCommentListner;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_news_details_comment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Hides ivCommentBtnLane on the last row only. With 3 comments, positions 0 and 1 show it
        // and position 2 hides it.
        if (position!=getItemCount()-1) {
            holder.ivCommentBtnLane.setVisibility(View.VISIBLE);
        } else {
            holder.ivCommentBtnLane.setVisibility(View.GONE);
        }

        holder.tvNewsDetailsCommentContent.setText(bean.getComments().get(position).getContent());
        holder.tvNewsDetailsCommentName.setText(bean.getComments().get(position).getNickname());
        // The raw comment_time value is turned into display text by Myapplication.getTime.
        String time = Myapplication.getTime(bean.getComments().get(position).getComment_time());
        holder.tvNewsDetailsCommentTime.setText(time);
        // Shows the raw is_agress string, which is the same value that picks the icon below.
        holder.tvNewsDetailsCommentZan.setText(bean.getComments().get(position).getIs_agress());
        GlideUtils.load(context, bean.getComments().get(position).getUser_photo(), holder.civNewsDetailsHead, GlideUtils.Shape.Square);
        // Only the exact string "1" selects zan1. Any other value selects zan, and a null value
        // would throw here.
        if (bean.getComments().get(position).getIs_agress().equals("1")) {
            holder.ivNewsDetailsCommentZan.setImageResource(R.mipmap.zan1);
        }else {
            holder.ivNewsDetailsCommentZan.setImageResource(R.mipmap.zan);
        }

        holder.ivNewsDetailsCommentZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing the icon view with the current is_agress value lets the listener change
                // that row's icon directly.
                listner.setZan(position,bean.getComments().get(position).getId(),bean.getComments().get(position).getIs_agress(),holder.ivNewsDetailsCommentZan);
            }
        });
        holder.tvNewsDetailsCommentHuifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the position and comment id are passed for this tap, with no view.
                listner.setComent(position,bean.getComments().get(position).getId());
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null bean, a null list or an empty list all give zero rows.
        if (bean == null || bean.getComments() == null || bean.getComments().size() == 0) {
            return 0;
        }
        return bean.getComments().size();
    }

    /**
     * Its fields are filled in by ButterKnife.bind, which runs once for each inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {


        @Bind(R.id.civ_news_details_head)
        CircleImageView civNewsDetailsHead;
        @Bind(R.id.tv_news_details_comment_name)
        TextView tvNewsDetailsCommentName;
        @Bind(R.id.tv_news_details_comment_zan)
        TextView tvNewsDetailsCommentZan;
        @Bind(R.id.iv_news_details_comment_zan)
        ImageView ivNewsDetailsCommentZan;
        @Bind(R.id.tv_news_details_comment_content)
        TextView tvNewsDetailsCommentContent;
        @Bind(R.id.tv_news_details_comment_time)
        TextView tvNewsDetailsCommentTime;
        @Bind(R.id.tv_news_details_comment_huifu)
        TextView tvNewsDetailsCommentHuifu;
        @Bind(R.id.iv_comment_btn_lane)
        ImageView ivCommentBtnLane;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
