/*
 * Supplies a RecyclerView adapter whose rows would use the item_topic_fragment layout, with a
 * ButterKnife-bound holder. getItemCount returns 0, so a RecyclerView using it shows no rows and
 * never calls onCreateViewHolder or onBindViewHolder. onBindViewHolder sets nothing on the holder.
 */
package com.quanevan.administrator1.quanevan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyPostAdapter extends RecyclerView.Adapter<MyPostAdapter.ViewHolder>{

    /**
     * Used only to obtain the LayoutInflater for new rows.
     */
    private Context context;

    public MyPostAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyPostAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves attaching the row to RecyclerView while still using the parent's
        // layout params.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_topic_fragment, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }
    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.iv_item_topic_fragment)
        CircleImageView ivItemTopicFragment;
        @Bind(R.id.tv_item_topic_fragment_name)
        TextView tvItemTopicFragmentName;
        @Bind(R.id.tv_item_topic_fragment)
        TextView tvItemTopicFragment;
        @Bind(R.id.gv_item_topic_fragment)
        GridView gvItemTopicFragment;
        @Bind(R.id.ll_item_topic_fragment)
        LinearLayout llItemTopicFragment;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
