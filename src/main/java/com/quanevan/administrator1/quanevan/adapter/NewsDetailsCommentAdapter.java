/*
 * Shows the comments of a news details response in a RecyclerView, taking them from getComments()
 * of the first msg entry. Each row gets the author, avatar, time, text and zan count and icon. Zan
 * and reply taps go to the MyCommentListner with the row's position and comment id, the same
 * callbacks NewsCommentAdapter uses. Unlike that adapter, it shows no nested replies.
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
import com.quanevan.administrator1.quanevan.bean.NewsDatails_bean;
import com.quanevan.administrator1.quanevan.utils.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class NewsDetailsCommentAdapter extends RecyclerView.Adapter<NewsDetailsCommentAdapter.ViewHolder> {

    private Context context;
    private NewsDatails_bean bean;
    private MyCommentListner listner;

    public NewsDetailsCommentAdapter(Context context, NewsDatails_bean bean, MyCommentListner listner) {

        this.context = context;
        this.bean = bean;
        this.listner = listner;
    }

    @Override
    public NewsDetailsCommentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_news_details_comment, parent, false);

        return new NewsDetailsCommentAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final NewsDetailsCommentAdapter.ViewHolder holder, final int position) {

        // The divider starts hidden on every bind, so a recycled holder drops any earlier divider.
        // It is shown only when there are 2 or 3 comments, and never on the last row. With 3
        // comments it shows at rows 0 and 1; with 1 comment, or 4 or more, it shows nowhere.
        holder.ivCommentBtnLane.setVisibility(View.GONE);
        //共2或3条时，除最后一条外显示lane
        if (getItemCount() == 2 && position != 1) {
            holder.ivCommentBtnLane.setVisibility(View.VISIBLE);
        }
        if (getItemCount() == 3 && position != 2) {
            holder.ivCommentBtnLane.setVisibility(View.VISIBLE);
        }

        //评论内容
        holder.tvNewsDetailsCommentContent.setText(bean.getMsg().get(0).getComments().get(position).getComment_content());
        //用户名
        holder.tvNewsDetailsCommentName.setText(bean.getMsg().get(0).getComments().get(position).getUser().getNickname());

        //评论时间
        String time = Myapplication.getTime(bean.getMsg().get(0).getComments().get(position).getComment_date());
        holder.tvNewsDetailsCommentTime.setText(time);

        //评论赞的个数
        holder.tvNewsDetailsCommentZan.setText(bean.getMsg().get(0).getComments().get(position).getAgress_count());

        //用户头像
        GlideUtils.load(context, bean.getMsg().get(0).getComments().get(position).getUser().getUser_photo(), holder.civNewsDetailsHead, GlideUtils.Shape.Square);

        //评论是否已赞
        if (bean.getMsg().get(0).getComments().get(position).getIs_agress().equals("1")) {
            holder.ivNewsDetailsCommentZan.setImageResource(R.mipmap.zan1);
        } else {
            holder.ivNewsDetailsCommentZan.setImageResource(R.mipmap.zan);
        }

        // Passes the position fixed at this bind, the comment id, its current is_agress value and
        // the icon view to setZan.
        holder.ivNewsDetailsCommentZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                listner.setZan(position, bean.getMsg().get(0).getComments().get(position).getComment_id(), bean.getMsg().get(0).getComments().get(position).getIs_agress(), holder.ivNewsDetailsCommentZan);
            }
        });

        // Reply taps send only the position and the comment id.
        holder.tvNewsDetailsCommentHuifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                listner.setComent(position, bean.getMsg().get(0).getComments().get(position).getComment_id());
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null bean, or a null or empty comments list, gives 0 rows; otherwise there is one row
        // per comment.
        if (bean == null || bean.getMsg().get(0).getComments() == null || bean.getMsg().get(0).getComments().size() == 0)
            return 0;
        return bean.getMsg().get(0).getComments().size();
    }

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

        /**
         * ButterKnife.bind fills all eight fields here, before any onBindViewHolder call reads
         * them.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
