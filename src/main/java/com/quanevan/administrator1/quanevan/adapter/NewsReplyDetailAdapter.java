/*
 * Shows a user's own news comment followed by the replies to it in one RecyclerView. Row 0 is
 * built from the constructor arguments and the logged-in user, while each later row n shows reply
 * n-1 from the bean, so getItemCount adds one for that header. Both kinds of row share one layout
 * and one ViewHolder, so each branch of onBindViewHolder resets what the other branch changes,
 * using defaults the holder saved when it was created. Tapping the news block in row 0 opens
 * NewsDetailActivity for news_id.
 */
package com.quanevan.administrator1.quanevan.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.Myapplication;
import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.activity.NewsDetailActivity;
import com.quanevan.administrator1.quanevan.bean.Login;
import com.quanevan.administrator1.quanevan.bean.NewsReplyDetailBean;
import com.bumptech.glide.Glide;

public class NewsReplyDetailAdapter extends RecyclerView.Adapter<NewsReplyDetailAdapter.ViewHolder> {


    public enum ITEM_TYPE {
        ITEM_TYPE_TOP,
        ITEM_TYPE_REPLIES,
    }

    private Context context;
    //传递过来的集合
    private NewsReplyDetailBean bean;
    /**
     * Read once when the adapter is built; row 0 takes the head image and user name from this
     * object.
     */
    private Login login = Myapplication.getLogin();
    /**
     * Scratch value holding the formatted time of whichever row was bound last.
     */
    private String strTime;
    private String comment_id;     //评论Id
    private String parent_comment_date;     //评论父日期（用户评论的日期，不是被回复评论的日期）
    private String parent_content;     //评论父内容（用户评论的内容，不是被回复评论的内容）
    private String news_title;      //新闻标题
    private String news_id;     //新闻id
    private String news_pic;    //新闻图片


    /**
     * parent_comment_date, parent_content, news_title, news_id and news_pic feed row 0; the
     * replies come from bean.
     */
    public NewsReplyDetailAdapter(Context context, NewsReplyDetailBean bean, String comment_id, String parent_comment_date,String parent_content,String news_title,String news_id,String news_pic) {
        this.context = context;
        this.bean = bean;
        this.comment_id = comment_id;
        this.parent_comment_date = parent_comment_date;
        this.parent_content = parent_content;
        this.news_title = news_title;
        this.news_id = news_id;
        this.news_pic = news_pic;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.lo_news_relpy_detail, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * 第0行显示用户自己的评论和对应的新闻，
     * 其他行显示对这条评论的回复
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        int realPosition = position;
        // Row 0 is the header; when a holder that last showed a reply is reused here, the
        // visibility, background and content layout changes made by the else branch are all undone
        // below.
        if (realPosition == 0) {
            //加载评论那个图片
            Glide.with(context).load(login.getHead()).error(R.mipmap.loading).into(holder.ivReplyPic);
            //加载新闻的图片
            Glide.with(context).load(news_pic).error(R.mipmap.loading).centerCrop().into(holder.ivNewsPic);
            //设置评论布局的高度
            holder.rlNewsReply.getLayoutParams().height = 620;
            //加载评论的名字
            holder.tvReplayName.setText(login.getUserName());
            //格式化评论时间
            strTime = Myapplication.getTime(parent_comment_date);
            holder.rvNewsReplyTime.setText(strTime);
            holder.tvNewsReplyContent.setText(parent_content);
            holder.tvNewsReplyNewsTitle.setText(news_title);
            //隐藏下边的小的分割线
            holder.ivReplyDividedLine.setVisibility(View.GONE);
            // Restores the background captured in the ViewHolder constructor, replacing the grey a
            // reply row may have set.
            holder.rlNewsReply.setBackgroundDrawable(holder.defaultBackground);
            holder.llNewsContent.setVisibility(View.VISIBLE);
            holder.tvNewsReplyAll.setVisibility(View.VISIBLE);
            holder.ivDividedLine.setVisibility(View.VISIBLE);
            // Puts back the inflated layout params, undoing the below-and-right-of-avatar
            // placement used by reply rows.
            holder.tvNewsReplyContent.setLayoutParams(holder.defaultContentParams);

            //点击跳转到新闻详情页面
            holder.llNewsContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //查看新闻详情
                    Intent intent = new Intent(context, NewsDetailActivity.class);
                    intent.putExtra("id", news_id);
                    //没有图片
                    intent.putExtra("pic", "");
                    intent.putExtra("isol", "");
                    context.startActivity(intent);
                }
            });

        } else {
            //操作后面几行的UI
            holder.rlNewsReply.getLayoutParams().height = 260;
            //反馈设置背景色为#f5f5f5
            holder.rlNewsReply.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#f5f5f5")));
            //隐藏新闻部分
            holder.llNewsContent.setVisibility(View.GONE);
            //隐藏'回复‘按钮
            holder.tvNewsReplyAll.setVisibility(View.GONE);
            //隐藏大的分割线
            holder.ivDividedLine.setVisibility(View.GONE);
            //不隐藏小的分割线
            holder.ivReplyDividedLine.setVisibility(View.VISIBLE);


            // Reply rows are offset by one for the header: position 1 reads getMsg().get(0), and
            // with 3 replies positions 1 to 3 read indexes 0 to 2.
            Glide.with(context).load(bean.getMsg().get(position - 1).getUser_photo()).error(R.mipmap.loading).into(holder.ivReplyPic);
            //加载这条评论的名字
            holder.tvReplayName.setText(bean.getMsg().get(position - 1).getComment_author());
            //格式化评论时间
            strTime = Myapplication.getTime(bean.getMsg().get(position - 1).getComment_date());
            holder.rvNewsReplyTime.setText(strTime);
            //加载这条评论的内容
            holder.tvNewsReplyContent.setText(bean.getMsg().get(position - 1).getComment_content());
            //内容放在头像的下方和右侧
            RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            mParams.addRule(RelativeLayout.BELOW, R.id.iv_reply_pic);
            mParams.addRule(RelativeLayout.RIGHT_OF, R.id.iv_reply_pic);
            holder.tvNewsReplyContent.setLayoutParams(mParams);

        }
    }


    @Override
    public int getItemCount() {
        // One header row plus one row per reply: 3 replies give 4 rows, and an empty reply list
        // still shows the header; getMsg must not return null.
        return bean.getMsg().size() + 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rl_news_reply)
        RelativeLayout rlNewsReply;
        @Bind(R.id.ll_news_content)
        LinearLayout llNewsContent;
        @Bind(R.id.iv_reply_pic)
        ImageView ivReplyPic;
        @Bind(R.id.tv_news_reply_name)
        TextView tvReplayName;
        @Bind(R.id.tv_news_reply_time)
        TextView rvNewsReplyTime;
        @Bind(R.id.tv_news_reply_content)
        TextView tvNewsReplyContent;
        @Bind(R.id.tv_news_reply_news_title)
        TextView tvNewsReplyNewsTitle;
        @Bind(R.id.tv_news_reply_all)
        TextView tvNewsReplyAll;
        @Bind(R.id.iv_divided_line)
        ImageView ivDividedLine;
        @Bind(R.id.iv_news_pic)
        ImageView ivNewsPic;
        @Bind(R.id.iv_reply_divided_line)
        ImageView ivReplyDividedLine;
        /**
         * Captured right after binding, before any onBindViewHolder call changes them, so row 0
         * can restore the layout's own background and content params.
         */
        Drawable defaultBackground;
        ViewGroup.LayoutParams defaultContentParams;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultBackground = rlNewsReply.getBackground();
            defaultContentParams = tvNewsReplyContent.getLayoutParams();
        }
    }
}
