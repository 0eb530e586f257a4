/*
 * Shows a post's discussions as a list, each row holding the author's nickname and avatar, the
 * date, the content and a nested list of replies. onCreateViewHolder inflates the row.
 * onBindViewHolder reads the row's entry from the post bean's discuss_info list, builds a fresh
 * MyAdapter for that entry's replies, and wires the reply and zan buttons. Both buttons stop with
 * a toast when no login was available when the adapter was built; otherwise they hand the
 * discussion id to the ReplayDiscussOnClickListener supplied by the caller. The outer and inner
 * adapters share the same bean and context and read the same discuss_info list.
 */
package com.quanevan.administrator1.quanevan.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.Myapplication;
import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.base.ReplayDiscussOnClickListener;
import com.quanevan.administrator1.quanevan.bean.Login;
import com.quanevan.administrator1.quanevan.bean.PostDetailsBean;
import com.quanevan.administrator1.quanevan.utils.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class ReplayDiscussAdapter extends RecyclerView.Adapter<ReplayDiscussAdapter.ViewHolder> {
    private Context context;
    /**
     * Read live on every bind and every click rather than copied, so a click acts on whatever the
     * bean holds at the moment of the tap.
     */
    private PostDetailsBean bean;
    private ReplayDiscussOnClickListener onClickListener;
    /**
     * Position of the row most recently bound.
     */
    private int index;
    /**
     * Evaluated once, when the adapter is constructed; a login made afterwards is not seen by the
     * click handlers below, which keep showing the toast.
     */
    private Login login = Myapplication.getLogin();

    public ReplayDiscussAdapter(PostDetailsBean bean, Context context, ReplayDiscussOnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        this.bean = bean;
        this.context = context;
    }

    @Override
    public ReplayDiscussAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.replay_discuss, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        index = position;
        //内容
        holder.tvReplayDiscussContent.setText(bean.getDiscuss_info().get(position).getDis_content());
        //时间
        holder.tvReplayDiscussTime.setText(bean.getDiscuss_info().get(position).getDis_date());
        holder.tvReplayDiscussName.setText(bean.getDiscuss_info().get(position).getPublish_discuss_user().getNickname());
        GlideUtils.load(context, bean.getDiscuss_info().get(position).getPublish_discuss_user().getUser_photo(), holder.ivReplayDiscuss, GlideUtils.Shape.Square);//头像
        // A new layout manager and a new MyAdapter are made on every bind, so a recycled holder
        // drops the previous row's replies and lists the replies of this position.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.rvReplayDiscuss.setLayoutManager(manager);
        holder.rvReplayDiscuss.setAdapter(new MyAdapter(position));
        // The handler captures position as it was at bind time and uses it to look up the
        // discussion id when tapped.
        holder.ivReplayDiscussXinxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (login == null) {
                    Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Passes the fixed value 1 together with this row's discussion id.
                onClickListener.replayDiscuss(1, bean.getDiscuss_info().get(position).getDis_id());
            }
        });
        // An is_agree of null or "0" shows the zan drawable, and any other value shows zan1; for
        // example, "1" gives zan1.
        if (bean.getDiscuss_info().get(position).getIs_agree() == null || bean.getDiscuss_info().get(position).getIs_agree().equals("0")) {
            holder.ivReplayDiscussZan.setImageDrawable(context.getResources().getDrawable(R.mipmap.zan));
        } else {
            holder.ivReplayDiscussZan.setImageDrawable(context.getResources().getDrawable(R.mipmap.zan1));
        }
        holder.ivReplayDiscussZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (login == null) {
                    Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The icon is swapped at once, and setZan gets 1 when the state was null or "0",
                // otherwise 0. This handler does not write is_agree back into the bean, so each
                // tap picks its branch from whatever the bean holds at that moment.
                if (bean.getDiscuss_info().get(position).getIs_agree() == null || bean.getDiscuss_info().get(position).getIs_agree().equals("0")) {
                    holder.ivReplayDiscussZan.setImageDrawable(context.getResources().getDrawable(R.mipmap.zan1));
                    onClickListener.setZan(1, bean.getDiscuss_info().get(position).getDis_id());

                } else {
                    holder.ivReplayDiscussZan.setImageDrawable(context.getResources().getDrawable(R.mipmap.zan));
                    onClickListener.setZan(0, bean.getDiscuss_info().get(position).getDis_id());

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null bean or a null or empty discuss_info list; otherwise it returns the
        // list size.
        return bean != null && bean.getDiscuss_info() != null && bean.getDiscuss_info().size() != 0 ? bean.getDiscuss_info().size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_replay_discuss)
        CircleImageView ivReplayDiscuss;
        @Bind(R.id.tv_replay_discuss_name)
        TextView tvReplayDiscussName;
        @Bind(R.id.tv_replay_discuss_time)
        TextView tvReplayDiscussTime;
        @Bind(R.id.tv_replay_discuss_zan)
        TextView tvReplayDiscussZan;
        @Bind(R.id.iv_replay_discuss_xinxi)
        ImageView ivReplayDiscussXinxi;
        @Bind(R.id.tv_replay_discuss_content)
        TextView tvReplayDiscussContent;
        @Bind(R.id.rv_replay_discuss)
        RecyclerView rvReplayDiscuss;
        @Bind(R.id.iv_replay_discuss_zan)
        ImageView ivReplayDiscussZan;

        public ViewHolder(View view) {
            super(view);
            // Fills the annotated fields from the row view; each bound id must exist in the
            // replay_discuss layout.
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Lists the replies of discussion row, one line per reply in the form "nickname:content".
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder1> {
        /**
         * Index into discuss_info of the discussion whose discuss_reply list this adapter shows;
         * it is fixed for the adapter's lifetime.
         */
        private final int row;

        MyAdapter(int row) {
            this.row = row;
        }

        @Override
        public MyAdapter.ViewHolder1 onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.text_view, parent, false);
            return new ViewHolder1(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder1 holder, int position) {
            // Builds the nickname, a colon and the content; for example, nickname "ab" and content
            // "ok" give "ab:ok".
            String s = bean.getDiscuss_info().get(row).getDiscuss_reply().get(position).getReply_user().getNickname() + ":" + bean.getDiscuss_info().get(row).getDiscuss_reply().get(position).getRe_content();
            SpannableStringBuilder ssb = new SpannableStringBuilder(s);
            // Passing the nickname's length colours only the nickname: with "ab:ok" the span
            // covers characters 0 and 1, and the colon and content keep the default colour.
            changeWordsColor(s, bean.getDiscuss_info().get(row).getDiscuss_reply().get(position).getReply_user().getNickname().length(), context.getResources().getColor(R.color.colorPrimary), ssb);
            holder.tv.setText(ssb);
        }

        /**
         * 改变指定文字的颜色
         *
         * @param str
         * @param length
         * @param color
         * @param ssb
         */
        public void changeWordsColor(String str, int length, int color, SpannableStringBuilder ssb) {
            // The span runs from index 0 to length in the given colour; setSpan would throw if
            // length exceeded the text, which cannot happen here because the text starts with the
            // nickname.
            ssb.setSpan(new ForegroundColorSpan(color), 0, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        @Override
        public int getItemCount() {
            // Counts the replies of discussion row; a null bean gives 0.
            return bean != null && bean.getDiscuss_info().get(row).getDiscuss_reply().size() != 0 ? bean.getDiscuss_info().get(row).getDiscuss_reply().size() : 0;
        }

        class ViewHolder1 extends RecyclerView.ViewHolder {
            @Bind(R.id.tv)
            TextView tv;

            public ViewHolder1(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}
