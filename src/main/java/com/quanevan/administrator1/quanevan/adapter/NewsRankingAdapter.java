/*
 * Fills a RecyclerView with one of three ranked news lists held in a single NewsShowListBean,
 * choosing the list by the type given at construction. getItemCount and onBindViewHolder branch on
 * type the same way, so the row count matches the list whose entries are bound. Each row shows its
 * 1-based rank, the post title and its count, and tapping the row opens NewsDetailActivity for
 * that post's id.
 */
package com.quanevan.administrator1.quanevan.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.activity.NewsDetailActivity;
import com.quanevan.administrator1.quanevan.bean.NewsShowListBean;

/**
 * 热点今天，本周评论排行的适配器
 */
public class NewsRankingAdapter extends RecyclerView.Adapter<NewsRankingAdapter.ViewHolder> {

    /**
     * Used both to inflate rows and to start the detail activity on tap.
     */
    private Context context;
    //传递过来的是一个实体类的集合
    private NewsShowListBean bean;
    //一个标识用来标识是哪个集合
    private int type;
    private View view;
    private ViewHolder holder;

    /**
     * type 1 selects today's ranking, 2 the week's ranking, and any other value the comment
     * ranking.
     */
    public NewsRankingAdapter(Context context, NewsShowListBean bean, int type) {
        this.context = context;
        this.bean = bean;
        this.type = type;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so that RecyclerView adds the row to parent itself.
        view = LayoutInflater.from(context).inflate(R.layout.news_ranking_list, parent, false);
        holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        //前三个的textcolor设置为cc0000，不是前三个就是黑色
        int realPoistion = position;
        // Colour follows the adapter position: position 2 shows "3" in red, position 3 shows "4"
        // in black. Both branches set a colour, so a recycled holder never keeps the previous
        // row's colour.
        if (realPoistion < 3) {
            holder.tvTodayNumber.setTextColor(Color.parseColor("#cc0000"));
        } else {
            holder.tvTodayNumber.setTextColor(Color.parseColor("#000000"));
        }
        holder.tvTodayNumber.setText(Integer.toString(position + 1));
        //取出来标题，浏览数，id
        final String id;
        // Every branch reads entry 0 of getNews_ranking, so that list needs at least one element;
        // id is final so the click listener below can capture it.
        if (type == 1) {
            holder.tvTodayTitle.setText(bean.getNews_ranking().get(0).getToday_ranking().get(position).getPost_title());
            holder.tvTodayViewNumber.setText(bean.getNews_ranking().get(0).getToday_ranking().get(position).getCounts());
            id = bean.getNews_ranking().get(0).getToday_ranking().get(position).getPost_id();
        } else if (type == 2) {
            holder.tvTodayTitle.setText(bean.getNews_ranking().get(0).getWeek_ranking().get(position).getPost_title());
            holder.tvTodayViewNumber.setText(bean.getNews_ranking().get(0).getWeek_ranking().get(position).getCounts());
            id = bean.getNews_ranking().get(0).getWeek_ranking().get(position).getPost_id();
        } else {
            holder.tvTodayTitle.setText(bean.getNews_ranking().get(0).getComment_ranking().get(position).getPost_title());
            holder.tvTodayViewNumber.setText(bean.getNews_ranking().get(0).getComment_ranking().get(position).getCounts());
            id = bean.getNews_ranking().get(0).getComment_ranking().get(position).getPost_id();
        }


        //跳转到每个标题相应的详情页面
        holder.rlToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NewsDetailActivity.class);
                // The id comes from this bind, and each bind sets a new listener, so a recycled
                // holder opens its new post rather than the old one.
                intent.putExtra("id", id);
                //没有图片
                intent.putExtra("pic", "");
                intent.putExtra("isol", "0");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Must branch exactly as onBindViewHolder does, or positions could run past the end of the
        // list actually being bound.
        if (type == 1) {
            return bean.getNews_ranking().get(0).getToday_ranking().size();
        } else if (type == 2) {
            return bean.getNews_ranking().get(0).getWeek_ranking().size();
        } else {
            return bean.getNews_ranking().get(0).getComment_ranking().size();
        }
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_today_number)
        TextView tvTodayNumber;
        @Bind(R.id.tv_today_title)
        TextView tvTodayTitle;
        @Bind(R.id.tv_today_view_number)
        TextView tvTodayViewNumber;
        @Bind(R.id.rl_today)
        RelativeLayout rlToday;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the four @Bind fields from itemView so they are ready before onBindViewHolder
            // touches them.
            ButterKnife.bind(this, itemView);
        }
    }
}
