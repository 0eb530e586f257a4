/*
 * Shows a page of news comments in a RecyclerView, reading every row from the first list in
 * bean.getMsg(). Each row shows the author, avatar, time, text and zan count and icon. Zan and
 * reply taps go to the MyCommentListner with the row's position and comment id. When a comment has
 * replies, its row gets a nested RecyclerView run by an inner MyAdapter, which is fixed to that
 * row and reads the same bean.
 */
package com.quanevan.administrator1.quanevan.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.Myapplication;
import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.base.MyCommentListner;
import com.quanevan.administrator1.quanevan.bean.NewsCommentsBean;
import com.quanevan.administrator1.quanevan.utils.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class NewsCommentAdapter extends RecyclerView.Adapter<NewsCommentAdapter.ViewHolder> {

    private Context context;
    private NewsCommentsBean bean;
    private MyCommentListner listner;

    public NewsCommentAdapter(Context context, NewsCommentsBean bean, MyCommentListner listner) {

        this.context = context;
        this.bean = bean;
        this.listner = listner;
    }

    @Override
    public NewsCommentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_news_details_comment, parent, false);

        return new NewsCommentAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final NewsCommentAdapter.ViewHolder holder, final int position) {
        // Records the row in the outer index field. The nested adapter does not use this field: it
        // takes position in its constructor instead, because this value changes as other rows
        // bind.
        index = position;

        // Every row except the last turns the divider on, and the last turns it off. With 3
        // comments, positions 0 and 1 show it.
        if (position != getItemCount() - 1) {
            holder.ivCommentBtnLane.setVisibility(View.VISIBLE);
        } else {
            holder.ivCommentBtnLane.setVisibility(View.GONE);
        }


        //评论赞的个数
        holder.tvNewsDetailsCommentZan.setText(bean.getMsg().get(0).get(position).getAgress_count());

        //评论是否已赞
        if (bean.getMsg().get(0).get(position).getIs_agress().equals("1")) {
            holder.ivNewsDetailsCommentZan.setImageResource(R.mipmap.zan1);
        } else {
            holder.ivNewsDetailsCommentZan.setImageResource(R.mipmap.zan);
        }

        //评论内容
        holder.tvNewsDetailsCommentContent.setText(bean.getMsg().get(0).get(position).getComment_content());
        //用户名
        holder.tvNewsDetailsCommentName.setText(bean.getMsg().get(0).get(position).getUser().getNickname());

        //评论时间
        String time = Myapplication.getTime(bean.getMsg().get(0).get(position).getComment_date());
        holder.tvNewsDetailsCommentTime.setText(time);

        //用户头像
        GlideUtils.load(context, bean.getMsg().get(0).get(position).getUser().getUser_photo(), holder.civNewsDetailsHead, GlideUtils.Shape.Square);

        //点赞
        holder.ivNewsDetailsCommentZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                listner.setZan(position, bean.getMsg().get(0).get(position).getComment_id(), bean.getMsg().get(0).get(position).getIs_agress(), holder.ivNewsDetailsCommentZan);
            }
        });

        //回复
        holder.tvNewsDetailsCommentHuifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listner.setComent(position, bean.getMsg().get(0).get(position).getComment_id());
            }
        });

        // Rows without replies clear the adapter. Otherwise a recycled holder could still carry a
        // previous row's reply list, and those replies would show under this comment.
        if (bean.getMsg().get(0).get(position).getReply().size() != 0) {

            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            holder.rvCommentReply.setLayoutManager(manager);

            // A new MyAdapter is made on each bind for this row's replies.
            holder.rvCommentReply.setAdapter(new MyAdapter(position));
        } else {
            holder.rvCommentReply.setAdapter(null);
        }

    }


    @Override
    public int getItemCount() {
        // Counts the comments in the first msg list. A null bean, a null first list or an empty
        // one gives 0; otherwise the count is its size, so 5 comments give 5 rows.
        if (bean == null || bean.getMsg().get(0) == null || bean.getMsg().get(0).size() == 0)
            return 0;
        return bean.getMsg().get(0).size();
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
        @Bind(R.id.rv_comment_reply)
        RecyclerView rvCommentReply;
        @Bind(R.id.tv_news_details_comment_time)
        TextView tvNewsDetailsCommentTime;
        @Bind(R.id.tv_news_details_comment_huifu)
        TextView tvNewsDetailsCommentHuifu;
        @Bind(R.id.iv_comment_btn_lane)
        ImageView ivCommentBtnLane;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Position of the last row passed to onBindViewHolder.
     */
    private int index;

    /**
     * Lists the replies of one comment, the row given to the constructor.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        /**
         * Fixed row in the outer list whose replies this adapter shows. It hides the outer index,
         * so later binds of other rows cannot redirect it.
         */
        private final int index;

        MyAdapter(int row) {
            index = row;
        }

        @Override
        public MyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.reply, parent, false);
            return new MyAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyAdapter.ViewHolder holder, final int position) {
            // Pads the first reply at the top and the last at the bottom, in pixels. With 3
            // replies, 0 gets (10,15,0,0), 1 gets (10,0,0,0) and 2 gets (10,0,0,15). A single
            // reply matches the first branch, so it gets top padding only.
            if (position == 0) {
                holder.llReply.setPadding(10, 15, 0, 0);
            } else if (position == bean.getMsg().get(0).get(index).getReply().size() - 1) {
                holder.llReply.setPadding(10, 0, 0, 15);
            } else {
                holder.llReply.setPadding(10, 0, 0, 0);
            }

            // The name gets a trailing ": " before the separate content text.
            holder.tvNewsDetailsReplyName.setText(bean.getMsg().get(0).get(index).getReply().get(position).getNickname() + ": ");
            holder.tvNewsDetailsReplyContent.setText(bean.getMsg().get(0).get(index).getReply().get(position).getComment_content());


        }

        @Override
        public int getItemCount() {
            // Reads the reply list size from the bean on each call rather than storing it, so the
            // count follows the current bean.
            return bean.getMsg().get(0).get(index).getReply().size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {


            @Bind(R.id.tv_news_details_reply_name)
            TextView tvNewsDetailsReplyName;
            @Bind(R.id.tv_news_details_reply_content)
            TextView tvNewsDetailsReplyContent;
            @Bind(R.id.ll_reply)
            LinearLayout llReply;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}
