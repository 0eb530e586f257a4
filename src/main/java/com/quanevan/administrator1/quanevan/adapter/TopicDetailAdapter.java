/*
 * Shows a topic's posts as a RecyclerView list, one row for each entry of the bean's post_info.
 * Each row shows the author's nickname and avatar, the title, the content, and the first picture
 * when the post has one. onBindViewHolder fills a ButterKnife-bound holder and sets a row click
 * that opens PostDetailsActivity with the post id. The inner BaseAdapter lists every picture of
 * one post. It chooses that post through the index field, which onBindViewHolder overwrites with
 * each bound position, so its contents follow whichever row was bound last.
 */
package com.quanevan.administrator1.quanevan.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.activity.PostDetailsActivity;
import com.quanevan.administrator1.quanevan.bean.TopicDetailsBean;
import com.quanevan.administrator1.quanevan.utils.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class TopicDetailAdapter extends RecyclerView.Adapter<TopicDetailAdapter.ViewHolder> {

    private Context context;
    private TopicDetailsBean bean;
    /**
     * Position of the most recently bound row. MyAdapter reads it to decide whose pictures to
     * list.
     */
    private int index = 0;

    public TopicDetailAdapter(Context context, TopicDetailsBean bean) {
        this.context = context;
        this.bean = bean;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_topic_fragment1, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        index = position;
        holder.tvItemTopicFragmentAuthor.setText(bean.getPost_info().get(position).getUser().getNickname());
        holder.tvItemTopicFragmentName.setText(bean.getPost_info().get(position).getPost_title());
        holder.tvItemTopicFragment.setText(bean.getPost_info().get(position).getPost_content());
        GlideUtils.load(context, bean.getPost_info().get(position).getUser().getUser_photo(), holder.ivItemTopicFragment, GlideUtils.Shape.Square);
        //屏幕宽度大于图片高度的1.5倍时，图片宽度设为高度的1.5倍
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Worked example: a display width of 1080 and a layout height of 200 give 1080 > 300, so
        // the image width becomes 300. A display narrower than 1.5 times the height leaves the
        // layout width as it was.
        int width = wm.getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams params = holder.ivTopic.getLayoutParams();
        if (width > params.height * 1.5) {
            params.width = (int) (params.height * 1.5);
        }
        holder.ivTopic.setLayoutParams(params);
        // A null or empty picture list hides the image with GONE so the row collapses; otherwise
        // only the first picture is loaded. Visibility is set on both branches because a recycled
        // holder keeps the state of its previous row.
        if (bean.getPost_info().get(position).getPic() != null && bean.getPost_info().get(position).getPic().size() != 0) {

            holder.ivTopic.setVisibility(View.VISIBLE);
            GlideUtils.load(context, bean.getPost_info().get(position).getPic().get(0), holder.ivTopic, GlideUtils.Shape.Square);
        } else {
            holder.ivTopic.setVisibility(View.GONE);
        }
        holder.llItemTopicFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, PostDetailsActivity.class);
                // position is captured as final, so the click reads the post at this row's
                // position from the bean at the moment of the tap.
                i.putExtra("id", bean.getPost_info().get(position).getPost_id());
                context.startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count comes straight from post_info, so every position passed to
        // onBindViewHolder indexes an existing post.
        return bean.getPost_info().size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_item_topic_fragment)
        CircleImageView ivItemTopicFragment;
        @Bind(R.id.tv_item_topic_fragment)
        TextView tvItemTopicFragment;
        @Bind(R.id.iv_topic)
        ImageView ivTopic;
        @Bind(R.id.tv_item_topic_fragment_name)
        TextView tvItemTopicFragmentName;
        @Bind(R.id.tv_item_topic_fragment_author)
        TextView tvItemTopicFragmentAuthor;
        @Bind(R.id.ll_item_topic_fragment)
        LinearLayout llItemTopicFragment;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills all six annotated fields at construction, so they are ready
            // before onBindViewHolder runs.
            ButterKnife.bind(this, itemView);
        }
    }

    class MyAdapter extends BaseAdapter {
        private ViewHolder mHolder;

        @Override
        public int getCount() {
            // getCount, getItem and getView all read the pictures of the post at index. A post
            // whose picture list is null makes these calls throw.
            return bean.getPost_info().get(index).getPic().size();
        }

        @Override
        public Object getItem(int position) {
            return bean.getPost_info().get(index).getPic().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            //控件复用、缓存viewholder
            if (convertView == null) {
                // A row is inflated only when no recycled view is offered. The holder is stored as
                // the view's tag, so a reused view skips both inflation and the id lookup.
                convertView = LayoutInflater.from(context).inflate(R.layout.item_post_iv, parent, false);
                mHolder = new ViewHolder(convertView);
                convertView.setTag(mHolder);
            } else {
                mHolder = (ViewHolder) convertView.getTag();
            }
            //请求网络获取图片
            GlideUtils.load(context, bean.getPost_info().get(index).getPic().get(position), mHolder.ivItemPostIv, GlideUtils.Shape.Square);
            return convertView;
        }

        class ViewHolder {

            @Bind(R.id.iv_item_post_iv)
            ImageView ivItemPostIv;

            ViewHolder(View view) {
                // Binding here fills ivItemPostIv through the matching ViewBinder for this holder
                // class.
                ButterKnife.bind(this, view);
            }
        }
    }
}
