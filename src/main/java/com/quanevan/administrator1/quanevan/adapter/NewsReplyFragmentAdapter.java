/*
 * Lists replies to the current user's news comments, one row per MsgBean in the list it is given.
 * Each row shows the replier's avatar, name, formatted time, the reply text, and the user's own
 * comment that it answers. Tapping a row passes that entry's parent comment and news fields to
 * NewsReplyDetailActivity as intent extras.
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

import com.quanevan.administrator1.quanevan.Myapplication;
import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.activity.NewsReplyDetailActivity;
import com.quanevan.administrator1.quanevan.bean.NewsReplyFragmentBean;
import com.quanevan.administrator1.quanevan.utils.GlideUtils;

import java.util.ArrayList;

public class NewsReplyFragmentAdapter extends RecyclerView.Adapter<NewsReplyFragmentAdapter.ViewHolder> {

    private Context context;
    //传递过来的集合
    private ArrayList<NewsReplyFragmentBean.MsgBean> newsReplies;

    public NewsReplyFragmentAdapter(Context context, ArrayList<NewsReplyFragmentBean.MsgBean> newsReplies) {
        this.context = context;
        this.newsReplies = newsReplies;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.lo_news_reply, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //显示回复人头像
        GlideUtils.load(context, newsReplies.get(position).getUser_photo(), holder.ivReplyPic, GlideUtils.Shape.Square);
        //回复人昵称
        holder.tvNewsReplyName.setText(newsReplies.get(position).getComment_author());
        //回复的时间
        String time = Myapplication.getTime(newsReplies.get(position).getComment_date());
        holder.tvNewsReplyTime.setText(time);
        //回复的内容
        holder.tvNewsReplyContent.setText("回复:  " + newsReplies.get(position).getComment_content());
        //我的反馈的内容
        holder.tvNewsReplyMyReply.setText("你:  " + newsReplies.get(position).getParent_content());

        //点击跳转到反馈详情
        holder.rlNewsRelpy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NewsReplyDetailActivity.class);
                // The comment_id extra comes from getComment_parent, and the other five come from
                // the entry's parent_ and news_ fields, each key matching the name of the getter
                // it reads.
                intent.putExtra("comment_id", newsReplies.get(position).getComment_parent());
                intent.putExtra("parent_comment_date", newsReplies.get(position).getParent_comment_date());
                intent.putExtra("parent_content", newsReplies.get(position).getParent_content());
                intent.putExtra("news_title", newsReplies.get(position).getNews_title());
                intent.putExtra("news_id", newsReplies.get(position).getNews_id());
                intent.putExtra("news_pic", newsReplies.get(position).getNews_pic());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return newsReplies.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_replay_pic)
        ImageView ivReplyPic;
        @Bind(R.id.tv_news_reply_name)
        TextView tvNewsReplyName;
        @Bind(R.id.tv_news_reply_time)
        TextView tvNewsReplyTime;
        @Bind(R.id.tv_news_reply_content)
        TextView tvNewsReplyContent;
        @Bind(R.id.tv_news_reply_my_reply)
        TextView tvNewsReplyMyReply;
        @Bind(R.id.rl_news_reply)
        RelativeLayout rlNewsRelpy;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binds the six @Bind fields from itemView before the holder is returned to
            // onCreateViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }
}
