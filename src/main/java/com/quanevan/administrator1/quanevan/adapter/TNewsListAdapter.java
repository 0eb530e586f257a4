/*
 * Feeds a RecyclerView news feed from one NewsShowListBean. Rows are a header, a run of
 * special-news rows, one inserted ranking row, and one row per entry of the bean's first msg list.
 * Every row inflates the same layout, and onBindViewHolder shows one block in it, chosen by
 * position and, for entries, by class_name. Taps open NewsDetailActivity. The header fetches a
 * currency rate and then the weather. A standard row's close button opens a popup whose choices
 * post a blocking request and, on success, drop the entry and redraw.
 */
package com.quanevan.administrator1.quanevan.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.Myapplication;
import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.activity.NewsDetailActivity;
import com.quanevan.administrator1.quanevan.bean.NewsShowListBean;
import com.quanevan.administrator1.quanevan.utils.GlideUtils;
import com.quanevan.administrator1.quanevan.utils.HttpUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also serves as the click listener for the popup's items; popupRow and window carry the popup's
 * state from showPop to onClick.
 */
public class TNewsListAdapter extends RecyclerView.Adapter<TNewsListAdapter.ViewHolder>
        implements View.OnClickListener{

    private Context               context;
    /**
     * Shared mutable data. addbean appends to its first msg list, a successful block request
     * removes from it, and every bind reads it live, so rows shift after either change.
     */
    private NewsShowListBean      bean;
    /**
     * Read only by the standard row. 0 shows the close button and hides source and counters; any
     * other value hides the close button and shows source, time and counters.
     */
    private int                   type;
    private Activity              activity;
    private PopupWindow           window;
    /**
     * Index into the first msg list for the popup now open. showPop sets it and onClick reads it.
     */
    private int                   popupRow;
    /**
     * Built once in the constructor and reattached to the header pager each time row 0 is bound.
     */
    private PicDetailsAdapter     picDetailsAdapter2;
    /**
     * Replaced on every bind of the ranking row and on every tab tap; only the latest one is kept.
     */
    private NewsRankingAdapter newsRankingAdapter;
    private String className;
    /**
     * Entry index of the row being bound. Each bind overwrites it, so click listeners read the
     * index from view tags instead of from this field.
     */
    private int p;
    /**
     * Passed through unchanged to NewsDetailActivity as a string extra on every tap.
     */
    private int isol;
    /**
     * May be null. The weather request runs only when both coordinates are set.
     */
    private Double latitude;
    private Double longitude;

    /**
     * The bean's ab_info list needs at least one element, because the header's slide adapter is
     * built from its first element here and get(0) on an empty list throws. sizeOfSpecialNews must
     * not exceed the size of the first news_ranking special_news list, since rows 1 to
     * sizeOfSpecialNews read that list by index.
     */
    public TNewsListAdapter(Context context, Activity activity, NewsShowListBean bean, int type, int isol, String className, Double latitude, Double longitude, int sizeOfSpecialNews) {
        this.context = context;
        this.activity = activity;
        this.bean = bean;
        this.type = type;
        this.isol = isol;
        this.className = className;
        picDetailsAdapter2 = new PicDetailsAdapter(this.activity,this.bean.getAb_info().get(0), Myapplication.status,this.className);
        this.latitude = latitude;
        this.longitude = longitude;
        this.sizeOfSpecialNews = sizeOfSpecialNews;
    }

    /**
     * Count of special-news rows after the header. It shifts every later position and is part of
     * getItemCount.
     */
    private int sizeOfSpecialNews;

    /**
     * Only the first msg list of addbean is appended; its ranking, special news and slides are
     * ignored. The full refresh rebinds every row, so the ranking position is recomputed: with
     * sizeOfSpecialNews = 2 and 4 entries the ranking sits at row 7, and after 10 more entries it
     * moves to row 10.
     */
    public void addbean(NewsShowListBean addbean) {
        bean.getMsg().get(0).addAll(addbean.getMsg().get(0));
        this.notifyDataSetChanged();
    }//添加新的bean

    /**
     * viewType is not used. The class does not override getItemViewType, so all holders share one
     * pool.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same layout holding all variants, and the bind step picks one by
        // visibility. Holders are recycled between row kinds, so the bind step hides every block
        // first.
        View view = LayoutInflater.from(context).inflate(R.layout.item_news, parent, false);
        // The holder's constructor binds all its view fields before it is returned.
        return new ViewHolder(view);
    }

    /**
     * Resolves the row kind from the position in this order: header, special news, ranking, then
     * msg entry. For entry rows, p stays within the first msg list as long as getItemCount and
     * sizeOfSpecialNews agree with the data.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        p = position;
        // A recycled holder may still show another kind of row: every block starts hidden.
        holder.llSlideWeatherCurrency.setVisibility(View.GONE);
        holder.rlInstanceNews.setVisibility(View.GONE);
        holder.rlTopNews.setVisibility(View.GONE);
        holder.rlNewsRanking.setVisibility(View.GONE);
        holder.llNewsType1.setVisibility(View.GONE);
        holder.ivNewsItem1.setVisibility(View.GONE);
        holder.rlItemNews.setVisibility(View.GONE);
        holder.rlPromotionTwo.setVisibility(View.GONE);
        holder.rlAd.setVisibility(View.GONE);
        holder.rl_google_admob.setVisibility(View.GONE);
        // Row layout: row 0 is the header and rows 1..sizeOfSpecialNews are special news. The
        // ranking block follows the first 7 entries of the first msg list (or all of them if
        // fewer), and every other row maps to an entry of that list. With sizeOfSpecialNews = 3,
        // rows 4..10 give p = 0..6, row 11 is the ranking, and row 12 gives p = 12 - 2 - 3 = 7.
        int rank = 1 + sizeOfSpecialNews + Math.min(7, bean.getMsg().get(0).size());
        // With sizeOfSpecialNews = 0 and 3 entries, rank = 4: rows 1 to 3 give p = 0 to 2, and row
        // 4 is the ranking. Row 4 is then also the last row, so the first case never applies.
        if(position > rank){
            p=position-2-sizeOfSpecialNews;//减去头部、特别新闻和排行榜
        }else {
            p=position-1-sizeOfSpecialNews;//减去头部和特别新闻
        }

        // Header row. Both network requests start again on every bind of row 0, so scrolling back
        // to the top fetches them again.
        if (position == 0){
            holder.llSlideWeatherCurrency.setVisibility(View.VISIBLE);
            holder.rlItemNews.setVisibility(View.GONE);
            holder.rlTopNews.setVisibility(View.GONE);
            holder.rlAd.setVisibility(View.GONE);
            holder.rl_google_admob.setVisibility(View.GONE);
            holder.rlPromotionTwo.setVisibility(View.GONE);
            holder.vpNews.setAdapter(picDetailsAdapter2);
            holder.rlInstanceNews.setVisibility(View.GONE);
            holder.rlNewsRanking.setVisibility(View.GONE);

            // The three views are captured by the response callbacks, which fill them when the
            // answers arrive.
            initCurrency(holder.tvCurrency, holder.ivWeatherPic, holder.tvWeather);
        }else if(position >= 1 && position <= sizeOfSpecialNews){
            // Special news: row 1 shows special_news[0]. Only 快讯 gets the single-picture block;
            // any other class_name uses the multi-picture block with a fixed tag style.
            holder.llSlideWeatherCurrency.setVisibility(View.GONE);
            holder.rlItemNews.setVisibility(View.GONE);
            holder.rlNewsRanking.setVisibility(View.GONE);
            holder.rlAd.setVisibility(View.GONE);
            holder.rl_google_admob.setVisibility(View.GONE);
            holder.rlPromotionTwo.setVisibility(View.GONE);

            // Read from the first news_ranking entry; this list must hold at least
            // sizeOfSpecialNews items.
            List<NewsShowListBean.NewsRankingBean.SpecialNewsBean> special_news = bean.getNews_ranking().get(0).getSpecial_news();

            int i = position - 1;
            // class_name must be non-null for every special item, since equals is called on it
            // directly.
            if(special_news.get(i).getClass_name().equals("快讯")){
                holder.rlInstanceNews.setVisibility(View.VISIBLE);
                holder.rlTopNews.setVisibility(View.GONE);

                // Only the first picture is used. When there is none, the image view is given an
                // empty path.
                if(bean.getNews_ranking().get(0).getSpecial_news().get(i).getMulti_pics().size() > 0){
                    GlideUtils.load(context, bean.getNews_ranking().get(0).getSpecial_news().get(i).getMulti_pics().get(0), holder.ivInstanceNewsImg, GlideUtils.Shape.Square);
                }else{
                    GlideUtils.load(context, "", holder.ivInstanceNewsImg, GlideUtils.Shape.Square);
                }
                holder.tvInstanceNewsTitle.setText(bean.getNews_ranking().get(0).getSpecial_news().get(i).getPost_title());
                holder.tvInstanceNewsSource.setText(bean.getNews_ranking().get(0).getSpecial_news().get(i).getSource());
                holder.tvInstanceNewsTime.setText(bean.getNews_ranking().get(0).getSpecial_news().get(i).getPost_modified());
                holder.tvInstanceNewsTag.setText(bean.getNews_ranking().get(0).getSpecial_news().get(i).getClass_name());
                holder.tvInstanceViewNum.setText(bean.getNews_ranking().get(0).getSpecial_news().get(i).getView_num());
                holder.tvInstanceCommentsNum.setText(bean.getNews_ranking().get(0).getSpecial_news().get(i).getComments_num());
                // Using the captured position stays correct here, because special rows never move:
                // addbean and removals only change the msg list, which comes after them.
                holder.rlInstanceNews.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, NewsDetailActivity.class);
                        intent.putExtra("id",bean.getNews_ranking().get(0).getSpecial_news().get(position - 1).getId());
                        intent.putExtra("pic","");
                        intent.putExtra("isol",""+isol);
                        context.startActivity(intent);
                    }
                });
            }else{
                holder.rlInstanceNews.setVisibility(View.GONE);
                holder.rlTopNews.setVisibility(View.VISIBLE);
                holder.tvTopNewsTitle.setText(bean.getNews_ranking().get(0).getSpecial_news().get(i).getPost_title());
                holder.tvTopNewsTag.setText(bean.getNews_ranking().get(0).getSpecial_news().get(i).getClass_name());
                // The tag's background and white text are set on every bind, because entry rows
                // reuse this view with other colours.
                holder.tvTopNewsTag.setBackgroundResource(R.drawable.bg_instance_news);
                holder.tvTopNewsTag.setTextColor(Color.parseColor("#ffffff"));
                holder.tvTopNewsViewNum.setText(bean.getNews_ranking().get(0).getSpecial_news().get(i).getView_num());
                holder.tvTopNewsCommentsNum.setText(bean.getNews_ranking().get(0).getSpecial_news().get(i).getComments_num());
                holder.tvTopNewsTime.setText(bean.getNews_ranking().get(0).getSpecial_news().get(i).getPost_modified());
                // More than three pictures still fill only three slots. With 2, 1 or 0 pictures,
                // the slots without one get an empty path rather than keeping a recycled image
                // call.
                if (bean.getNews_ranking().get(0).getSpecial_news().get(i).getMulti_pics().size() > 2){
                    GlideUtils.load(context, bean.getNews_ranking().get(0).getSpecial_news().get(i).getMulti_pics().get(0), holder.ivTopNewsImg1, GlideUtils.Shape.Square);
                    GlideUtils.load(context, bean.getNews_ranking().get(0).getSpecial_news().get(i).getMulti_pics().get(1), holder.ivTopNewsImg2, GlideUtils.Shape.Square);
                    GlideUtils.load(context, bean.getNews_ranking().get(0).getSpecial_news().get(i).getMulti_pics().get(2), holder.ivTopNewsImg3, GlideUtils.Shape.Square);
                }else if(bean.getNews_ranking().get(0).getSpecial_news().get(i).getMulti_pics().size() == 2){
                    GlideUtils.load(context, bean.getNews_ranking().get(0).getSpecial_news().get(i).getMulti_pics().get(0), holder.ivTopNewsImg1, GlideUtils.Shape.Square);
                    GlideUtils.load(context, bean.getNews_ranking().get(0).getSpecial_news().get(i).getMulti_pics().get(1), holder.ivTopNewsImg2, GlideUtils.Shape.Square);
                    GlideUtils.load(context, "", holder.ivTopNewsImg3, GlideUtils.Shape.Square);
                }else if(bean.getNews_ranking().get(0).getSpecial_news().get(i).getMulti_pics().size() == 1){
                    GlideUtils.load(context, bean.getNews_ranking().get(0).getSpecial_news().get(i).getMulti_pics().get(0), holder.ivTopNewsImg1, GlideUtils.Shape.Square);
                    GlideUtils.load(context, "", holder.ivTopNewsImg2, GlideUtils.Shape.Square);
                    GlideUtils.load(context, "", holder.ivTopNewsImg3, GlideUtils.Shape.Square);
                }else{
                    GlideUtils.load(context, "", holder.ivTopNewsImg1, GlideUtils.Shape.Square);
                    GlideUtils.load(context, "", holder.ivTopNewsImg2, GlideUtils.Shape.Square);
                    GlideUtils.load(context, "", holder.ivTopNewsImg3, GlideUtils.Shape.Square);
                }
                holder.rlTopNews.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, NewsDetailActivity.class);
                        intent.putExtra("id",bean.getNews_ranking().get(0).getSpecial_news().get(position - 1).getId());
                        intent.putExtra("pic","");
                        intent.putExtra("isol",""+isol);
                        context.startActivity(intent);
                    }
                });
            }
        }else if(position == rank){
            // Ranking row. It returns to the first tab each time it is bound, whatever tab was
            // chosen before.
            holder.llSlideWeatherCurrency.setVisibility(View.GONE);
            holder.rlItemNews.setVisibility(View.GONE);
            holder.rlTopNews.setVisibility(View.GONE);
            holder.rlAd.setVisibility(View.GONE);
            holder.rl_google_admob.setVisibility(View.GONE);
            holder.rlPromotionTwo.setVisibility(View.GONE);
            holder.rlInstanceNews.setVisibility(View.GONE);
            holder.rlNewsRanking.setVisibility(View.VISIBLE);

            // A new layout manager and ranking adapter are made on every bind; the inner list
            // keeps only the ones set last.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            holder.rvToday.setLayoutManager(layoutManager);
            // The ranking adapter gets the whole bean and a mode. The tab handlers pass 1, 2 or 3
            // in the order of the three tab views and move the visible line marker to match.
            newsRankingAdapter = new NewsRankingAdapter(context, bean, 1);
            holder.rvToday.setAdapter(newsRankingAdapter);
            holder.ivLine1.setVisibility(View.VISIBLE);
            holder.ivLine2.setVisibility(View.INVISIBLE);
            holder.ivLine3.setVisibility(View.INVISIBLE);

            // Each handler captures this bind's holder. The next bind sets new handlers on the
            // same views, replacing these ones.
            holder.tvTodayNewsRanking.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    newsRankingAdapter = new NewsRankingAdapter(context, bean, 1);
                    holder.rvToday.setAdapter(newsRankingAdapter);
                    holder.ivLine1.setVisibility(View.VISIBLE);
                    holder.ivLine2.setVisibility(View.INVISIBLE);
                    holder.ivLine3.setVisibility(View.INVISIBLE);
                }
            });
            holder.tvWeekNewsRanking.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    newsRankingAdapter = new NewsRankingAdapter(context, bean, 2);
                    holder.rvToday.setAdapter(newsRankingAdapter);
                    holder.ivLine1.setVisibility(View.INVISIBLE);
                    holder.ivLine2.setVisibility(View.VISIBLE);
                    holder.ivLine3.setVisibility(View.INVISIBLE);
                }
            });
            holder.tvCommentNewsRanking.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    newsRankingAdapter = new NewsRankingAdapter(context, bean, 3);
                    holder.rvToday.setAdapter(newsRankingAdapter);
                    holder.ivLine1.setVisibility(View.INVISIBLE);
                    holder.ivLine2.setVisibility(View.INVISIBLE);
                    holder.ivLine3.setVisibility(View.VISIBLE);
                }
            });
        } else {
            // Entry rows: p indexes the first msg list. The header, special and ranking blocks are
            // hidden here, then class_name picks one of six blocks.
            holder.rlInstanceNews.setVisibility(View.GONE);
            holder.rlNewsRanking.setVisibility(View.GONE);
            holder.llSlideWeatherCurrency.setVisibility(View.GONE);
            // Entries with a null class_name skip every branch below and show no block.
            if (bean.getMsg().get(0).get(p).getClass_name() != null) {
                // 视频 entries use the second row style: title, source, time, first tag, and the pic
                // field as cover.
                if (bean.getMsg().get(0).get(p).getClass_name().equals("视频")) {
                    holder.rlItemNews.setVisibility(View.GONE);
                    holder.rlTopNews.setVisibility(View.GONE);
                    holder.rlAd.setVisibility(View.GONE);
                    holder.rl_google_admob.setVisibility(View.GONE);
                    holder.rlPromotionTwo.setVisibility(View.GONE);
                    holder.llNewsType1.setVisibility(View.VISIBLE);
                    holder.ivNewsItem1.setVisibility(View.VISIBLE);
                    String picturl = bean.getMsg().get(0).get(p).getPost_title();
                    if (isol == 0) {
                        holder.tvNewsType1Name.setText(picturl);
                    } else {
                        holder.tvNewsType1Name.setText(picturl);
                    }

                    holder.tvNewsItemFrom1.setText(bean.getMsg().get(0).get(p).getSource());
                    holder.tvNewsTypeTime1.setText(bean.getMsg().get(0).get(p).getPost_modified());
                    // Tags may be null or empty. In either case the tag view is set to an empty
                    // string, so a recycled holder does not keep an old tag.
                    if (bean.getMsg().get(0).get(p).getTags() != null && bean.getMsg().get(0).get(p).getTags().size() != 0) {
                        holder.tvNewsItemType1.setText(bean.getMsg().get(0).get(p).getTags().get(0));
                    } else {
                        holder.tvNewsItemType1.setText("");
                    }
                    // Captured as final so the listener sends the same picture path that is loaded
                    // below.
                    final String source = bean.getMsg().get(0).get(p).getPic();
                    // The entry index travels on the view tag. The listener reads it at tap time,
                    // when the field p already belongs to some other row.
                    holder.llNewsType1.setTag(p);
                    holder.llNewsType1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, NewsDetailActivity.class);
                            intent.putExtra("id", bean.getMsg().get(0).get((Integer) (holder.llNewsType1.getTag())).getId());
                            intent.putExtra("pic", source);
                            intent.putExtra("isol", "" + isol);
                            context.startActivity(intent);
                        }
                    });
                    GlideUtils.load(context, source, holder.ivNewsItem1, GlideUtils.Shape.Square);
                } else if (bean.getMsg().get(0).get(p).getClass_name().equals("头条") || bean.getMsg().get(0).get(p).getClass_name().equals("推广1")) {
                    // 头条 and 推广1 share the multi-picture block and differ only in tag text,
                    // background and text colour.
                    holder.rlItemNews.setVisibility(View.GONE);
                    holder.rlPromotionTwo.setVisibility(View.GONE);
                    holder.rlAd.setVisibility(View.GONE);
                    holder.rl_google_admob.setVisibility(View.GONE);
                    holder.rlTopNews.setVisibility(View.VISIBLE);
                    String isTuiguang;
                    if (bean.getMsg().get(0).get(p).getClass_name().equals("推广1")) {
                        isTuiguang = "推广";
                        holder.tvTopNewsTag.setBackgroundResource(R.drawable.bg_tuiguang_news);
                        holder.tvTopNewsTag.setTextColor(Color.parseColor("#0373b4"));
                    } else {
                        isTuiguang = "要闻";
                        holder.tvTopNewsTag.setBackgroundResource(R.drawable.bg_top_news);
                        holder.tvTopNewsTag.setTextColor(Color.parseColor("#f39800"));
                    }
                    holder.tvTopNewsTitle.setText(bean.getMsg().get(0).get(p).getPost_title());
                    holder.tvTopNewsTag.setText(isTuiguang);
                    holder.tvTopNewsViewNum.setText(bean.getMsg().get(0).get(p).getView_num());
                    holder.tvTopNewsCommentsNum.setText(bean.getMsg().get(0).get(p).getComments_num());
                    holder.tvTopNewsTime.setText(bean.getMsg().get(0).get(p).getPost_modified());
                    // Slots are loaded from multi_pics, at most three; unused slots are cleared.
                    int size = bean.getMsg().get(0).get(p).getMulti_pics().size();
                    if (size > 0) {
                        GlideUtils.load(context, bean.getMsg().get(0).get(p).getMulti_pics().get(0), holder.ivTopNewsImg1, GlideUtils.Shape.Square);
                    } else {
                        GlideUtils.load(context, "", holder.ivTopNewsImg1, GlideUtils.Shape.Square);
                    }
                    if (size > 1) {
                        GlideUtils.load(context, bean.getMsg().get(0).get(p).getMulti_pics().get(1), holder.ivTopNewsImg2, GlideUtils.Shape.Square);
                    } else {
                        GlideUtils.load(context, "", holder.ivTopNewsImg2, GlideUtils.Shape.Square);
                    }
                    if (size > 2) {
                        GlideUtils.load(context, bean.getMsg().get(0).get(p).getMulti_pics().get(2), holder.ivTopNewsImg3, GlideUtils.Shape.Square);
                    } else {
                        GlideUtils.load(context, "", holder.ivTopNewsImg3, GlideUtils.Shape.Square);
                    }
                    // Same tag scheme as the video row. Here the listener also reads pic from the
                    // entry at tap time.
                    holder.rlTopNews.setTag(p);
                    holder.rlTopNews.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, NewsDetailActivity.class);
                            intent.putExtra("id", bean.getMsg().get(0).get((Integer) (holder.rlTopNews.getTag())).getId());
                            intent.putExtra("pic", bean.getMsg().get(0).get((Integer) (holder.rlTopNews.getTag())).getPic());
                            intent.putExtra("isol", "" + isol);
                            context.startActivity(intent);
                        }
                    });

                } else if (bean.getMsg().get(0).get(p).getClass_name().equals("推广2")) {

                    // 推广2 entries get a single-picture promotion with a fixed 推广 tag in the same
                    // colour as the 推广1 tag.
                    holder.rlItemNews.setVisibility(View.GONE);
                    holder.rlTopNews.setVisibility(View.GONE);
                    holder.rlAd.setVisibility(View.GONE);
                    holder.rl_google_admob.setVisibility(View.GONE);
                    holder.rlPromotionTwo.setVisibility(View.VISIBLE);
                    // This block uses the entry's pic field, not multi_pics.
                    GlideUtils.load(context, bean.getMsg().get(0).get(p).getPic(), holder.ivPromotionTwoImg, GlideUtils.Shape.Square);
                    holder.tvPromotionTwoTitle.setText(bean.getMsg().get(0).get(p).getPost_title());
                    holder.tvPromotionTwoViewNum.setText(bean.getMsg().get(0).get(p).getView_num());
                    holder.tvPromotionTwoCommentsNum.setText(bean.getMsg().get(0).get(p).getComments_num());
                    holder.tvPromotionTwoTag.setText("推广");
                    holder.tvPromotionTwoTag.setTextColor(Color.parseColor("#0373b4"));
                    holder.rlPromotionTwo.setTag(p);
                    holder.rlPromotionTwo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, NewsDetailActivity.class);
                            intent.putExtra("id", bean.getMsg().get(0).get((Integer) (holder.rlPromotionTwo.getTag())).getId());
                            intent.putExtra("pic", bean.getMsg().get(0).get((Integer) (holder.rlPromotionTwo.getTag())).getPic());
                            intent.putExtra("isol", "" + isol);
                            context.startActivity(intent);
                        }
                    });

                } else if (bean.getMsg().get(0).get(p).getClass_name().equals("ad")) {

                    // Custom ad entries take their image from ad_pic rather than pic, and their
                    // tag text from diplay_name.
                    holder.rlItemNews.setVisibility(View.GONE);
                    holder.rlTopNews.setVisibility(View.GONE);
                    holder.rlPromotionTwo.setVisibility(View.GONE);
                    holder.rlAd.setVisibility(View.VISIBLE);
                    holder.rl_google_admob.setVisibility(View.GONE);
                    GlideUtils.load(context, bean.getMsg().get(0).get(p).getAd_pic(), holder.ivAdImg, GlideUtils.Shape.Square);
                    holder.tvAdTitle.setText(bean.getMsg().get(0).get(p).getPost_title());
                    holder.tvAdTag.setText(bean.getMsg().get(0).get(p).getDiplay_name());

                } else if (bean.getMsg().get(0).get(p).getClass_name().equals("google_ad")) {

                    // google_ad entries show only the ad container.
                    holder.rlItemNews.setVisibility(View.GONE);
                    holder.rlTopNews.setVisibility(View.GONE);
                    holder.rlPromotionTwo.setVisibility(View.GONE);
                    holder.rlAd.setVisibility(View.GONE);
                    holder.rl_google_admob.setVisibility(View.VISIBLE);
                    // A new AdRequest is built and loaded on every bind of this row. So each
                    // rebind, including those after notifyDataSetChanged, asks the ad view to load
                    // again.
                    AdRequest adRequest = new AdRequest.Builder().build();
                    holder.adView.loadAd(adRequest);
                } else {
                    // Any other non-null class_name is shown as a standard news row.
                    holder.ivNewsItem1.setVisibility(View.GONE);
                    holder.llNewsType1.setVisibility(View.GONE);
                    holder.rlPromotionTwo.setVisibility(View.GONE);
                    holder.rlTopNews.setVisibility(View.GONE);
                    holder.rlAd.setVisibility(View.GONE);
                    holder.rl_google_admob.setVisibility(View.GONE);
                    holder.rlItemNews.setVisibility(View.VISIBLE);

                    GlideUtils.load(context, bean.getMsg().get(0).get(p).getPic(), holder.ivNewsItem, GlideUtils.Shape.Square);
                    String ntitle = bean.getMsg().get(0).get(p).getPost_title();
                    holder.tvNewsItemTitle.setText(ntitle);
                    // The close button's popup also reads this tag at tap time, so both the row
                    // tap and the popup act on the entry currently bound.
                    holder.rlItemNews.setTag(p);
                    holder.rlItemNews.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, NewsDetailActivity.class);
                            intent.putExtra("id", bean.getMsg().get(0).get((Integer) (holder.rlItemNews.getTag())).getId());
                            intent.putExtra("pic", bean.getMsg().get(0).get((Integer) (holder.rlItemNews.getTag())).getPic());
                            intent.putExtra("isol", "" + isol);
                            context.startActivity(intent);
                        }
                    });
                    // With type 0, the type label and the hidden source view show class_name, and
                    // the time view shows the source.
                    if (type == 0) {
                        holder.ivGuanbiNewsItem.setVisibility(View.VISIBLE);
                        holder.tvNewsItemFrom.setVisibility(View.GONE);
                        holder.tvNormalCommentsNum.setVisibility(View.GONE);
                        holder.tvNormalViewNum.setVisibility(View.GONE);
                        holder.tvNormalViewNum.setText(bean.getMsg().get(0).get(p).getView_num());
                        holder.tvNewsItemType.setText(bean.getMsg().get(0).get(p).getClass_name());
                        holder.tvNewsItemFrom.setText(bean.getMsg().get(0).get(p).getClass_name());
                        holder.tvNewsItemTime.setText(bean.getMsg().get(0).get(p).getSource());

                        //扩大关闭按钮的点击区域
                        Handler handler = new Handler();
                        // Posting defers the measurement until after this bind returns, so
                        // getHitRect reads the button's bounds at that later time. Example: a hit
                        // rect of (500, 20, 548, 68) grows by 100 px on each side to (400, -80,
                        // 648, 168).
                        handler.post(new Runnable() {
                            public void run() {
                                Rect delegateArea = new Rect();
                                ImageView delegate = holder.ivGuanbiNewsItem;

                                delegate.getHitRect(delegateArea);

                                delegateArea.left -= 100;

                                delegateArea.top -= 100;
                                delegateArea.right += 100;
                                delegateArea.bottom += 100;
                                TouchDelegate touchDelegate = new TouchDelegate(delegateArea, delegate);

                                // A parent holds one TouchDelegate, so this replaces any earlier
                                // one set on the same parent. The check skips the cast when the
                                // parent is not a View.
                                if (View.class.isInstance(delegate.getParent())) {
                                    ((View) delegate.getParent()).setTouchDelegate(touchDelegate);
                                }
                            }
                        });
                        // Below KitKat the tap does nothing, since showPop is limited to that API
                        // level.
                        holder.ivGuanbiNewsItem.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(final View v) {
                                //弹出屏蔽窗口
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    showPop(v, (Integer) (holder.rlItemNews.getTag()));
                                }

                            }
                        });

                    } else {
                        // For any non-zero type, the counters are hidden only when both counts are
                        // empty strings.
                        holder.ivGuanbiNewsItem.setVisibility(View.GONE);
                        holder.tvNewsItemType.setVisibility(View.GONE);
                        holder.tvNewsItemFrom.setText(bean.getMsg().get(0).get(p).getSource());
                        holder.tvNewsItemTime.setText(bean.getMsg().get(0).get(p).getPost_modified());
                        // getComments_num and getView_num must be non-null here, because equals is
                        // called on each of them.
                        if (bean.getMsg().get(0).get(p).getComments_num().equals("") && bean.getMsg().get(0).get(p).getView_num().equals("")) {
                            holder.tvNormalCommentsNum.setVisibility(View.GONE);
                            holder.tvNormalViewNum.setVisibility(View.GONE);
                        } else {
                            holder.tvNormalCommentsNum.setVisibility(View.VISIBLE);
                            holder.tvNormalViewNum.setVisibility(View.VISIBLE);
                            holder.tvNormalCommentsNum.setText(bean.getMsg().get(0).get(p).getComments_num());
                            holder.tvNormalViewNum.setText(bean.getMsg().get(0).get(p).getView_num());
                        }

                        // The cast assumes the time view's parent is a LinearLayout. The time gets
                        // a right margin from dimen_28_dip and right gravity, and the source
                        // view's margins are zeroed.
                        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) holder.tvNewsItemTime.getLayoutParams();
                        linearParams.setMargins(0, 0, context.getResources().getDimensionPixelSize(R.dimen.dimen_28_dip), 0);
                        holder.tvNewsItemTime.setLayoutParams(linearParams);
                        holder.tvNewsItemTime.setGravity(Gravity.RIGHT);

                        LinearLayout.LayoutParams linearParams2 = (LinearLayout.LayoutParams) holder.tvNewsItemFrom.getLayoutParams();
                        linearParams2.setMargins(0, 0, 0, 0);
                        holder.tvNewsItemFrom.setLayoutParams(linearParams2);
                    }
                }
            }
        }
    }

    /**
     * One holder carries the views of every block. The fields are package-private so the binder
     * class in the same package can assign them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_news_item)
        ImageView ivNewsItem;//新闻封面
        @Bind(R.id.tv_news_item_title)
        TextView tvNewsItemTitle;//新闻标题
        @Bind(R.id.tv_news_item_type)
        TextView tvNewsItemType;//新闻类别
        @Bind(R.id.tv_news_item_from)
        TextView tvNewsItemFrom;//新闻来源
        @Bind(R.id.tv_news_item_time)
        TextView tvNewsItemTime;//新闻时间
        @Bind(R.id.iv_guanbi_news_item)
        ImageView ivGuanbiNewsItem;//newsitem关闭按钮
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
        ImageView ivNewsItem1;//新闻封面
        @Bind(R.id.tv_normal_view_num)
        TextView tvNormalViewNum;
        @Bind(R.id.tv_normal_comments_num)
        TextView tvNormalCommentsNum;

        @Bind(R.id.ll_slide_weather_currency)
        LinearLayout llSlideWeatherCurrency;
        @Bind(R.id.vp_news)
        ViewPager vpNews;
        @Bind(R.id.iv_weather_pic)
        ImageView ivWeatherPic;
        @Bind(R.id.tv_weather)
        TextView tvWeather;
        @Bind(R.id.tv_currency)
        TextView tvCurrency;

        @Bind(R.id.rl_instance_news)
        RelativeLayout rlInstanceNews;
        @Bind(R.id.iv_instance_news_img)
        ImageView ivInstanceNewsImg;
        @Bind(R.id.tv_instance_news_title)
        TextView tvInstanceNewsTitle;
        @Bind(R.id.tv_instance_news_source)
        TextView tvInstanceNewsSource;
        @Bind(R.id.tv_instance_news_time)
        TextView tvInstanceNewsTime;
        @Bind(R.id.tv_instance_news_tag)
        TextView tvInstanceNewsTag;
        @Bind(R.id.tv_instance_view_num)
        TextView tvInstanceViewNum;
        @Bind(R.id.tv_instance_comments_num)
        TextView tvInstanceCommentsNum;

        @Bind(R.id.rl_news_ranking)
        RelativeLayout rlNewsRanking;
        @Bind(R.id.rv_today)
        RecyclerView rvToday;
        @Bind(R.id.tv_today_news_ranking)
        TextView tvTodayNewsRanking;
        @Bind(R.id.tv_week_news_ranking)
        TextView tvWeekNewsRanking;
        @Bind(R.id.tv_comment_news_ranking)
        TextView tvCommentNewsRanking;
        @Bind(R.id.iv_line_1)
        ImageView ivLine1;
        @Bind(R.id.iv_line_2)
        ImageView ivLine2;
        @Bind(R.id.iv_line_3)
        ImageView ivLine3;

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
        @Bind(R.id.rl_google_admob)
        RelativeLayout rl_google_admob;
        @Bind(R.id.tv_ad_title)
        TextView tvAdTitle;
        @Bind(R.id.iv_ad_img)
        ImageView ivAdImg;
        @Bind(R.id.tv_ad_tag)
        TextView tvAdTag;
        @Bind(R.id.adView)
        AdView adView;

        public ViewHolder(View itemview) {
            super(itemview);
            // 绑定初始化ButterKnife
            ButterKnife.bind(this, itemview);
        }
    }


    //用于更新币率
    private void initCurrency(final TextView tvCurrency , final ImageView ivWeatherPic , final TextView tvWeather){
        // Requests the exchange rate. The currency text becomes ratenm, then " = ", then the rate
        // with two decimals, so a rate of "4.8732" shows as 4.87. A transport error shows a toast.
        // A parse or number error is printed, and the text keeps whatever it held.
        HttpUtils httpUtil = new HttpUtils("http://api.newsapp.example/index.php/home/exchange/get_exchange"){
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(context, R.string.inter_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // The rate sits under a result object. A missing key throws JSONException,
                    // which the catch below handles.
                    JSONObject res = new JSONObject(response);
                    JSONObject result = res.getJSONObject("result");
                    Gson gson = new Gson();
                    // Gson maps the result object's keys onto CurrencyAuVsRmb fields by name.
                    CurrencyAuVsRmb currency = gson.fromJson(result.toString(), CurrencyAuVsRmb.class);
                    tvCurrency.setText(currency.getRatenm()+" = "+currency.getRate());
                    // Weather is fetched only after a successful currency response, so a currency
                    // error also leaves the weather empty, as does an unknown location.
                    if (latitude != null && longitude != null) {
                        initWeather(latitude.toString(), longitude.toString(), ivWeatherPic ,tvWeather);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        httpUtil.clicent();
    }



    //用于更新天气
    private void initWeather(String leti, String longi, final ImageView weather_pic, final TextView tv_weather) {
        // The coordinates are inserted as Double.toString gives them, for example 10.5 and 20.25.
        String url = "http://api.openweathermap.org/data/2.5/weather?lat="+leti+"&lon="+longi+"&appid=YOUR_OPENWEATHERMAP_APP_ID";
        HttpUtils httpUtil = new HttpUtils(url){
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(context, R.string.inter_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // main.temp is read as kelvin, which is the unit the subtraction below
                    // assumes.
                    JSONObject res = new JSONObject(response);
                    JSONObject main = res.getJSONObject("main");
                    // The cast truncates toward zero: 295.65 K gives 22.5 and is shown as 22,
                    // while 272.65 K gives -0.5 and is shown as 0.
                    int temp = (int) (main.getDouble("temp") - 273.15);//开氏转摄氏
                    JSONArray weather = res.getJSONArray("weather");
                    // Only the first weather entry's icon code is used to build the icon's image
                    // address.
                    String iconCode = weather.getJSONObject(0).getString("icon");
                    String iconUrl = "http://openweathermap.org/img/w/"+iconCode+".png";
                    GlideUtils.load(context, iconUrl, weather_pic, GlideUtils.Shape.Square);
                    tv_weather.setText(temp+"℃");

                } catch (Exception e) {
                    e.printStackTrace(); }
            }
        };
        httpUtil.clicent();

    }


    /**
     * 弹出屏蔽新闻的窗口
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void showPop(View view, int p) {
        // onClick is shared by all popup items and has no view to read the row from, so the index
        // is kept here. popupRow and window are single fields, so only the latest popup is tracked.
        popupRow = p;
        // Each call builds a new window. The window field keeps only the newest one, and that is
        // the one onClick dismisses.
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_news, null);
        window = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);
        TextView tvNewsPopLeibie = contentView.findViewById(R.id.tv_news_pop_leibie);
        TextView tvNewsPopChongfu = contentView.findViewById(R.id.tv_news_pop_chongfu);
        TextView tvNewsPoplaiyuan = contentView.findViewById(R.id.tv_news_pop_laiyuan);

        // The laiyuan item shows the entry's class_name, and its request sends that same
        // class_name.
        tvNewsPoplaiyuan.setText(bean.getMsg().get(0).get(p).getClass_name());
        // All three items share this adapter's onClick. tv_news_pop_chongfu matches no case there,
        // so a tap on it only closes the window.
        tvNewsPopChongfu.setOnClickListener(this);
        tvNewsPoplaiyuan.setOnClickListener(this);
        tvNewsPopLeibie.setOnClickListener(this);
        // A background drawable is set so the outside-touchable setting lets a tap outside close
        // the window.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        // 设置解除屏幕暗的监听
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        // The window is shown first and the activity is dimmed right after. The dismiss listener
        // above restores alpha 1 however the window closes.
        window.showAtLocation(view, Gravity.CENTER, 0, 0);
        backgroundAlpha(0.50f);
    }


    /**
     * 设置背景传明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, not just the list. Callers pass 0.5 to
        // dim and 1 to restore.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;  //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }


    @Override
    public int getItemCount() {
        // Two rows are added beyond the entries and special news: the header and the ranking. 20
        // entries and 3 special news give 25 rows, and an empty first list still yields the
        // header, special and ranking rows.
        if(bean != null && bean.getMsg().size()!=0 && bean.getMsg().get(0) != null){
            return bean.getMsg().get(0).size() + 1 + sizeOfSpecialNews + 1;
        }
        return 0;
    }


    @Override
    public void onClick(View v) {

        HttpUtils http;
        // Copied at tap time, so the response callback removes the row that was tapped even if a
        // later popup changes popupRow.
        final int index = popupRow;
        switch (v.getId()) {
            case R.id.tv_news_pop_laiyuan:
                // Both requests need a login for userid and token. Without one, a toast is shown
                // and no request is sent.
                if (Myapplication.getLogin() == null){
                    Toast.makeText(context,"请重新登陆",Toast.LENGTH_SHORT).show();
                    return;
                }
                http = new HttpUtils("https://api.newsapp.example/index.php/home/news/news_taste"){
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(context, R.string.inter_error, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject res = new JSONObject(response);
                            int status = res.getInt("status");
                            // Only status 1 counts as success. Any other status shows the failure
                            // toast and keeps the entry.
                            if (status == 1){
                                Toast.makeText(context,"屏蔽成功",Toast.LENGTH_SHORT).show();
                                   // remove(index) with an int argument removes by index, not by
                                   // object. index is popupRow as it was when this item was tapped, so
                                   // the list must not change while the request is in flight.
                                   bean.getMsg().get(0).remove(index);
                                   notifyDataSetChanged();
                            }else{
                                Toast.makeText(context,"屏蔽失败",Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                };
                // Parameters are read from the entry at tap time, before the list can change.
                http.addParam("posts_id", bean.getMsg().get(0).get(popupRow).getId());
                http.addParam("userid", Myapplication.getLogin().getUserId()).addParams("token",Myapplication.getLogin().getToken());
                http.addParam("class_name",bean.getMsg().get(0).get(popupRow).getClass_name());
                http.clicent();
                break;
            // The leibie request sends the post id as postsid and sends no class_name.
            case R.id.tv_news_pop_leibie:
                if (Myapplication.getLogin() == null){
                    Toast.makeText(context,"请重新登陆",Toast.LENGTH_SHORT).show();
                    return;
                }
                http = new HttpUtils("https://api.newsapp.example/index.php/home/news/news_shield"){
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(context, R.string.inter_error, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject res = new JSONObject(response);
                            int status = res.getInt("status");
                            if (status == 1){
                                Toast.makeText(context,"屏蔽成功",Toast.LENGTH_SHORT).show();
                                bean.getMsg().get(0).remove(index);
                                notifyDataSetChanged();
                            }else{
                                Toast.makeText(context,"屏蔽失败",Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                };
                http.addParam("userid", Myapplication.getLogin().getUserId()).addParams("token",Myapplication.getLogin().getToken());
                http.addParam("postsid", bean.getMsg().get(0).get(popupRow).getId());
                http.clicent();
                break;
        }
        // Runs right after the request starts, so the window closes before any response arrives.
        window.dismiss();
    }


    /**
     * Holds the result object of the exchange-rate response. Gson fills the fields by matching
     * JSON key names, and only ratenm and rate are read by the adapter.
     */
    class CurrencyAuVsRmb{

        private String status;
        private String scur;
        private String tcur;
        private String ratenm;
        private String rate;
        private String update;

        public CurrencyAuVsRmb() {
            super();
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getScur() {
            return scur;
        }

        public void setScur(String scur) {
            this.scur = scur;
        }

        public String getTcur() {
            return tcur;
        }

        public void setTcur(String tcur) {
            this.tcur = tcur;
        }

        public String getRatenm() {
            return ratenm;
        }

        public void setRatenm(String ratenm) {
            this.ratenm = ratenm;
        }

        /**
         * Formats to two decimals with DecimalFormat's default half-even rounding and stores the
         * result back, so later calls reformat text that is already formatted: "0.125" gives 0.12
         * and stays 0.12. A null or non-numeric rate makes parseDouble throw.
         */
        public String getRate() {
            DecimalFormat df = new DecimalFormat("0.00");
            this.rate = df.format(Double.parseDouble(rate));
            return this.rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public String getUpdate() {
            return update;
        }

        public void setUpdate(String update) {
            this.update = update;
        }
    }
}
