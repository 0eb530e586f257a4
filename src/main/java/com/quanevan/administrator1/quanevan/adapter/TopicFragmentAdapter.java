/*
 * Lists topics in a RecyclerView, reading only the first group of the bean's msg list. Row i shows
 * the title, comment count and cover picture of msg[0][i]. Tapping a row's container starts
 * TopicDetailsActivity with that topic's id as the "id" extra. The holders are static and get
 * their views from ButterKnife in the constructor.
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
import com.quanevan.administrator1.quanevan.activity.TopicDetailsActivity;
import com.quanevan.administrator1.quanevan.bean.TopicFragmentBean;
import com.quanevan.administrator1.quanevan.utils.GlideUtils;

public class TopicFragmentAdapter extends RecyclerView.Adapter<TopicFragmentAdapter.ViewHolder> {

    private Context context;
    private TopicFragmentBean bean;

    public TopicFragmentAdapter(Context context, TopicFragmentBean bean) {
        this.context = context;
        this.bean = bean;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_topic_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Every lookup goes through getMsg().get(0). An empty msg list makes both binding and
        // getItemCount fail, and groups after the first are never shown.
        holder.tvItemTopicListTitle.setText(bean.getMsg().get(0).get(position).getSess_title());
        holder.tvItemTopicListNum.setText(bean.getMsg().get(0).get(position).getComments_count());
        GlideUtils.load(context, bean.getMsg().get(0).get(position).getSess_pic(), holder.ivItemTopicList, GlideUtils.Shape.Square);
        holder.rlTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, TopicDetailsActivity.class);
                // The final position is read when the click happens, so the id comes from the
                // bean's contents at that index at tap time.
                intent.putExtra("id", bean.getMsg().get(0).get(position).getSess_id());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The item count is the size of the first group alone, which matches the indexes
        // onBindViewHolder reads.
        return bean.getMsg().get(0).size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rl_topic)
        RelativeLayout rlTopic;
        @Bind(R.id.iv_item_topic_list)
        ImageView ivItemTopicList;
        @Bind(R.id.tv_item_topic_list_title)
        TextView tvItemTopicListTitle;
        @Bind(R.id.tv_item_topic_list_num)
        TextView tvItemTopicListNum;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
