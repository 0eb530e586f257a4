/*
 * A RecyclerView adapter that lists related news items under an article, using one of two inner
 * lists of the bean. A type of 0 uses the first with_info list; any other type uses the first
 * recommend list. getItemCount and onBindViewHolder read the same list, so positions line up. Each
 * row inflates one layout that holds several card variants, but binding always hides all of them
 * except the plain row. Binding then colors the text by themeMode, fills in the source, date,
 * title and image, and sets a click that opens NewsDetailActivity with the item's id.
 */
package com.quanevan.administrator1.quanevan.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.activity.NewsDetailActivity;
import com.quanevan.administrator1.quanevan.bean.NewsDatails_bean;
import com.quanevan.administrator1.quanevan.utils.GlideUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class NewsDetailsWithAdapter extends RecyclerView.Adapter<NewsDetailsWithAdapter.ViewHolder>{
    private Context context;
    /**
     * The bean is held by reference and read again whenever a row is bound or clicked, so later
     * changes to its lists show up without rebuilding the adapter.
     */
    private NewsDatails_bean bean;
    private int type;   //0为同类别  其他为推荐
    /**
     * The value is a float compared with == 0, so only exactly 0.0 selects the day colors.
     */
    private float themeMode;      //0为白天 其他为夜间

    /**
     * The fields are stored without checks. A null bean is allowed, because getItemCount then
     * returns 0 and no row is bound.
     */
    public NewsDetailsWithAdapter(Context context, NewsDatails_bean bean,int type,float themeMode){
        this.context = context;
        this.bean = bean;
        this.type = type;
        this.themeMode = themeMode;
    }

    @Override
    public NewsDetailsWithAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take the parent's layout params,
        // while RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_news_new_version,parent,false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(NewsDetailsWithAdapter.ViewHolder holder, final int position) {
        if (themeMode == 0){
            holder.tvNewsItemTitle.setTextColor(context.getResources().getColor(R.color.black));
            holder.tvNewsItemTime.setTextColor(context.getResources().getColor(R.color.top_bar));
            holder.tvNewsItemFrom.setTextColor(context.getResources().getColor(R.color.top_bar));
        } else {
            holder.tvNewsItemTitle.setTextColor(context.getResources().getColor(R.color.textColor_night));
            holder.tvNewsItemTime.setTextColor(context.getResources().getColor(R.color.textColor_night));
            holder.tvNewsItemFrom.setTextColor(context.getResources().getColor(R.color.textColor_night));
        }

        // Holders are recycled, so each bind resets visibility. Every card variant, plus the
        // normal counters, is hidden and only rlItemNews is shown.
        holder.ivNewsItem1.setVisibility(View.GONE);
        holder.llNewsType1.setVisibility(View.GONE);
        holder.rlPromotionTwo.setVisibility(View.GONE);
        holder.rlTopNews.setVisibility(View.GONE);
        holder.rlAd.setVisibility(View.GONE);
        holder.tvNormalCommentsNum.setVisibility(View.GONE);
        holder.tvNormalViewNum.setVisibility(View.GONE);
        holder.rlItemNews.setVisibility(View.VISIBLE);

        if (type == 0){
            // The cast assumes tvNewsItemTime sits in a LinearLayout; any other parent throws
            // ClassCastException here.
            LinearLayout.LayoutParams timeLayoutParam = (LinearLayout.LayoutParams) holder.tvNewsItemTime.getLayoutParams();
            Resources resources = context.getResources();
            // The margins are zeroed before the copy below, so tvNewsItemFrom gets no margins at
            // all.
            timeLayoutParam.setMargins(0, 0, 0, 0);
            // tvNewsItemFrom gets its own copy, so the right margin set below applies only to
            // tvNewsItemTime.
            holder.tvNewsItemFrom.setLayoutParams(new LinearLayout.LayoutParams(timeLayoutParam));
            holder.tvNewsItemFrom.setGravity(Gravity.LEFT);

            // The same params object is then given a right margin of dimen_28_dip. This pushes the
            // right-aligned time in from the edge while the source stays left-aligned.
            timeLayoutParam.setMargins(0, 0,resources.getDimensionPixelSize(R.dimen.dimen_28_dip) , 0);
            holder.tvNewsItemTime.setLayoutParams(timeLayoutParam);
            holder.tvNewsItemTime.setGravity(Gravity.RIGHT);

            // Only the first inner list of with_info is read. It must exist, since getItemCount
            // already calls get(0) on it.
            holder.tvNewsItemFrom.setText(bean.getWith_info().get(0).get(position).getClass_name());
            // A post_modified value that cannot be parsed shows as empty text, not as an error.
            holder.tvNewsItemTime.setText(changeDateFormat(bean.getWith_info().get(0).get(position).getPost_modified()));

            //为新闻标题赋值
            holder.tvNewsItemTitle.setText(bean.getWith_info().get(0).get(position).getPost_title());
            holder.tvNewsItemType.setVisibility(View.GONE);

            //替换图片地址中的主机
            String url = bean.getWith_info().get(0).get(position).getPic();
            // String.replace swaps every literal occurrence of that host in the URL. A null pic
            // would throw NullPointerException here.
            url = url.replace("images-internal.example", "203.0.113.10");
            GlideUtils.load(context,url,holder.ivNewsItem, GlideUtils.Shape.Square);
            holder.ivGuanbiNewsItem.setVisibility(View.GONE);

            // A new listener is set on every bind, replacing the one a recycled holder carried
            // from its previous row.
            holder.rlItemNews.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, NewsDetailActivity.class);
                    // The id is read from the bean when the row is clicked, not when it was bound.
                    intent.putExtra("id",bean.getWith_info().get(0).get(position).getId());
                    // The context must be able to start an activity. A non-Activity context would
                    // need FLAG_ACTIVITY_NEW_TASK on the intent.
                    context.startActivity(intent);
                }
            });
        } else {
            // This branch repeats the layout and fill steps of the type 0 branch, but reads the
            // first recommend list.
            LinearLayout.LayoutParams timeLayoutParam = (LinearLayout.LayoutParams) holder.tvNewsItemTime.getLayoutParams();
            Resources resources = context.getResources();
            timeLayoutParam.setMargins(0, 0, 0, 0);
            holder.tvNewsItemFrom.setLayoutParams(new LinearLayout.LayoutParams(timeLayoutParam));
            holder.tvNewsItemFrom.setGravity(Gravity.LEFT);

            timeLayoutParam.setMargins(0, 0,resources.getDimensionPixelSize(R.dimen.dimen_28_dip) , 0);
            holder.tvNewsItemTime.setLayoutParams(timeLayoutParam);
            holder.tvNewsItemTime.setGravity(Gravity.RIGHT);

            holder.tvNewsItemFrom.setText(bean.getRecommend().get(0).get(position).getClass_name());
            holder.tvNewsItemTime.setText(changeDateFormat(bean.getRecommend().get(0).get(position).getPost_modified()));

            //为新闻标题赋值
            holder.tvNewsItemTitle.setText(bean.getRecommend().get(0).get(position).getPost_title());
            holder.tvNewsItemType.setVisibility(View.GONE);

            //替换图片地址中的主机
            String url = bean.getRecommend().get(0).get(position).getPic();
            url = url.replace("images-internal.example", "203.0.113.10");
            GlideUtils.load(context,url,holder.ivNewsItem, GlideUtils.Shape.Square);
            holder.ivGuanbiNewsItem.setVisibility(View.GONE);

            holder.rlItemNews.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, NewsDetailActivity.class);
                    // The click reads the recommend list at the captured position, matching the
                    // list that filled this row.
                    intent.putExtra("id",bean.getRecommend().get(0).get(position).getId());
                    context.startActivity(intent);
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        // For example, with_info holding one list of three items gives a count of 3. A null bean,
        // or a null with_info, gives 0.
        if (type == 0){
            return bean != null && bean.getWith_info() != null?bean.getWith_info().get(0).size():0;
        } else {
            // Any nonzero type counts the first recommend list. A null recommend gives 0.
            return bean != null && bean.getRecommend() != null?bean.getRecommend().get(0).size():0;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_news_item)
        ImageView ivNewsItem;
        @Bind(R.id.tv_news_item_title)
        TextView tvNewsItemTitle;
        @Bind(R.id.tv_news_item_type)
        TextView tvNewsItemType;
        @Bind(R.id.tv_news_item_from)
        TextView tvNewsItemFrom;
        @Bind(R.id.tv_news_item_time)
        TextView tvNewsItemTime;
        @Bind(R.id.iv_guanbi_news_item)
        ImageView ivGuanbiNewsItem;
        @Bind(R.id.rl_item_news)
        RelativeLayout rlItemNews;
        @Bind(R.id.tv_news_type1_name)
        TextView tvNewsType1Name;
        @Bind(R.id.tv_news_item_type1)
        TextView tvNewsItemType1;
        @Bind(R.id.tv_news_item_from1)
        TextView tvNewsItemFrom1;
        @Bind(R.id.tv_news_item_time1)
        TextView tvNewsTypeTime1;
        @Bind(R.id.ll_news_type1)
        LinearLayout llNewsType1;
        @Bind(R.id.iv_news_item1)
        ImageView ivNewsItem1;
        @Bind(R.id.tv_normal_view_num)
        TextView tvNormalViewNum;
        @Bind(R.id.tv_normal_comments_num)
        TextView tvNormalCommentsNum;
        @Bind(R.id.rl_top_news)
        RelativeLayout rlTopNews;
        @Bind(R.id.tv_top_news_title)
        TextView tvTopNewsTitle;
        @Bind(R.id.iv_top_news_img1)
        ImageView ivTopNewsImg1;
        @Bind(R.id.iv_top_news_img2)
        ImageView ivTopNewsImg2;
        @Bind(R.id.iv_top_news_img3)
        ImageView ivTopNewsImg3;
        @Bind(R.id.tv_top_news_tag)
        TextView tvTopNewsTag;
        @Bind(R.id.tv_top_news_view_num)
        TextView tvTopNewsViewNum;
        @Bind(R.id.tv_top_news_comments_num)
        TextView tvTopNewsCommentsNum;
        @Bind(R.id.tv_top_news_time)
        TextView tvTopNewsTime;
        @Bind(R.id.rl_promotion_two)
        RelativeLayout rlPromotionTwo;
        @Bind(R.id.iv_promotion_two_img)
        ImageView ivPromotionTwoImg;
        @Bind(R.id.tv_promotion_two_title)
        TextView tvPromotionTwoTitle;
        @Bind(R.id.tv_promotion_two_view_num)
        TextView tvPromotionTwoViewNum;
        @Bind(R.id.tv_promotion_two_comments_num)
        TextView tvPromotionTwoCommentsNum;
        @Bind(R.id.tv_promotion_two_tag)
        TextView tvPromotionTwoTag;
        @Bind(R.id.rl_ad)
        RelativeLayout rlAd;
        @Bind(R.id.tv_ad_title)
        TextView tvAdTitle;
        @Bind(R.id.iv_ad_img)
        ImageView ivAdImg;
        @Bind(R.id.tv_ad_tag)
        TextView tvAdTag;

        public ViewHolder(View view){
            super(view);
            // This fills every @Bind field below from the item view, so it must run before
            // onBindViewHolder touches any of them.
            ButterKnife.bind(this,view);
        }
    }


    /**
     * Turns text in the form yyyy-MM-dd HH:mm:ss into a two-digit month and day followed by 月 and
     * 日. Both formats use the default locale and time zone, so the day is not shifted.
     */
    private String changeDateFormat(String str){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf1 = new SimpleDateFormat("MM月dd日");
        String date = "";
        try {
            // parse(String) reads from the start of the text and ignores anything after the
            // seconds. A parse failure or a null input is caught below, and the method returns "".
            date = sdf1.format(sdf.parse(str));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

}
