/*
 * Lists news search results by title and opens the detail screen for the tapped result. Every row,
 * and the item count, come from the first inner list of the bean's msg. onBindViewHolder sets the
 * title and attaches a click listener that starts NewsDetailActivity with that item's id.
 */
package com.quanevan.administrator1.quanevan.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.quanevan.administrator1.quanevan.bean.SearchNewsByTitleBean;

public class SearchNewsByTitleAdapter extends RecyclerView.Adapter<SearchNewsByTitleAdapter.ViewHolder> {
    private Context context;
    private SearchNewsByTitleBean bean;

    public SearchNewsByTitleAdapter(Context context, SearchNewsByTitleBean bean) {
        this.context =context;
        this.bean = bean;
    }

    @Override
    public SearchNewsByTitleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.search_news_by_title,parent,false);
        return  new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(SearchNewsByTitleAdapter.ViewHolder holder, final int position) {
        holder.tvSearchNewsTitle.setText(bean.getMsg().get(0).get(position).getPost_title());
        // The whole row layout is the click target, not just the title text.
        holder.rlSearchNewsByTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NewsDetailActivity.class);
                // Besides the id, the detail screen gets empty strings for pic and isol.
                intent.putExtra("id",bean.getMsg().get(0).get(position).getId());
                intent.putExtra("pic","");
                intent.putExtra("isol","");
                context.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        // Only the first inner list of msg is counted, matching what onBindViewHolder reads; msg
        // must hold at least one list, or get(0) throws.
        return bean.getMsg().get(0).size() ;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_search_news_title)
        TextView tvSearchNewsTitle;
        @Bind(R.id.rl_search_news_by_title)
        RelativeLayout rlSearchNewsByTitle;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }

    }
}
