/*
 * Lists posts in a RecyclerView, one row per entry of bean.getMsg(). myType decides what a tap
 * opens: "myPost" opens an editing screen for the post, and any other value opens a detail screen
 * flagged as collected. onBindViewHolder chooses between the remote thumbnail and a bundled
 * default, fills the title and three labelled text views, and sets the click listener. The
 * listener picks the post's category from the first non-empty id among hou_id, busid, carid, mid
 * and recid, falling back to ser_id, then adds "type"="edit" to whichever intent it built.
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
import com.quanevan.administrator1.quanevan.activity.BusinessDetailsActivity;
import com.quanevan.administrator1.quanevan.activity.BusinessReleaseActivity;
import com.quanevan.administrator1.quanevan.activity.CarDetailsActivity;
import com.quanevan.administrator1.quanevan.activity.CarReleaseActivity;
import com.quanevan.administrator1.quanevan.activity.LeaseDetailActivity;
import com.quanevan.administrator1.quanevan.activity.MarketDetailsActivity;
import com.quanevan.administrator1.quanevan.activity.MarketRelseaseActivity;
import com.quanevan.administrator1.quanevan.activity.RecruitDetailsActivity;
import com.quanevan.administrator1.quanevan.activity.ReleaseLeaseActivity;
import com.quanevan.administrator1.quanevan.activity.ReleaseLifeOtherActivity;
import com.quanevan.administrator1.quanevan.activity.ReleaseRecruitActivity;
import com.quanevan.administrator1.quanevan.bean.CollectPostBean;
import com.quanevan.administrator1.quanevan.utils.GlideUtils;
import com.bumptech.glide.Glide;

public class MyCollectPostAdapter extends RecyclerView.Adapter<MyCollectPostAdapter.ViewHolder> {
    private Context context;
    private CollectPostBean bean;
    /**
     * Checked with equals("myPost"); every other value, including a different letter case, takes
     * the detail-screen branches.
     */
    private String myType;

    public MyCollectPostAdapter(Context context, CollectPostBean bean,String myType) {
        this.context = context;
        this.bean = bean;
        this.myType = myType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_my_collect, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A thumbnail URL containing "-default-sm.jpg" is replaced by the local life_default_lg
        // image, centre-cropped. For example, "abc-default-sm.jpg" shows the local image, while
        // any other URL loads through GlideUtils as a square.
        if(!bean.getMsg().get(position).getThumbnail().contains("-default-sm.jpg")){
            GlideUtils.load(context,bean.getMsg().get(position).getThumbnail(),holder.ivPostThumbnail, GlideUtils.Shape.Square);
        }
        else{
            Glide.with(context).load(R.mipmap.life_default_lg).centerCrop().into(holder.ivPostThumbnail);
        }
        holder.tvPostTitle.setText(bean.getMsg().get(position).getTitle());
        // The labels for post time, last edit time and view count are padded with spaces so their
        // values line up in the row.
        holder.tvpPostPostTime.setText("发帖时间:         "+bean.getMsg().get(position).getLoad_time());
        holder.tvPostModifyTime.setText("最后修改时间: "+bean.getMsg().get(position).getLast_edit_time());
        holder.tvPostViewNum.setText("浏览人数:         "+bean.getMsg().get(position).getView_num());
        // The listener is replaced on every bind and reads the entry at the position captured
        // here.
        holder.rlMyPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every branch below reassigns intent, because the final else covers all entries
                // not matched earlier, so this empty Intent is never started.
                Intent intent = new Intent();
                // The order of checks matters: an entry with several non-empty ids is routed by
                // the first one here, so hou_id wins over busid, and so on. Only the empty string
                // counts as absent.
                if(!bean.getMsg().get(position).getHou_id().equals("")){
                    if(myType.equals("myPost")){
                        intent = new Intent(context,ReleaseLeaseActivity.class);
                        intent.putExtra("id",bean.getMsg().get(position).getHou_id());
                    }else{
                        intent = new Intent(context,LeaseDetailActivity.class);
                        intent.putExtra("id",bean.getMsg().get(position).getHou_id());
                        // The lease detail screen gets the house-rental category label, so it can
                        // tell this path from the ser_id fallback, which passes an empty category.
                        intent.putExtra("category","房屋租赁");
                        intent.putExtra("isCollected","yes");
                        // isOzhome is true only when the poster's userid equals the string "30";
                        // every other value gives false.
                        if(bean.getMsg().get(position).getUserid().equals("30")){
                            intent.putExtra("isOzhome",true);
                        }else{
                            intent.putExtra("isOzhome",false);
                        }
                    }
                }else if(!bean.getMsg().get(position).getBusid().equals("")){
                    if(myType.equals("myPost")){
                        intent = new Intent(context,BusinessReleaseActivity.class);
                        intent.putExtra("id",bean.getMsg().get(position).getBusid());
                    }else{
                        intent = new Intent(context,BusinessDetailsActivity.class);
                        intent.putExtra("id",bean.getMsg().get(position).getBusid());
                        intent.putExtra("isCollected","yes");
                    }
                }else if(!bean.getMsg().get(position).getCarid().equals("")){
                    if(myType.equals("myPost")){
                        intent = new Intent(context,CarReleaseActivity.class);
                        intent.putExtra("id",bean.getMsg().get(position).getCarid());
                    }else{
                        intent = new Intent(context,CarDetailsActivity.class);
                        intent.putExtra("id",bean.getMsg().get(position).getCarid());
                        intent.putExtra("isCollected","yes");
                    }
                }else if(!bean.getMsg().get(position).getMid().equals("")){
                    if(myType.equals("myPost")){
                        intent = new Intent(context,MarketRelseaseActivity.class);
                        intent.putExtra("id",bean.getMsg().get(position).getMid());
                    }else{
                        intent = new Intent(context,MarketDetailsActivity.class);
                        intent.putExtra("id",bean.getMsg().get(position).getMid());
                        intent.putExtra("isCollected","yes");
                    }
                }else if(!bean.getMsg().get(position).getRecid().equals("")){
                    if(myType.equals("myPost")){
                        intent = new Intent(context,ReleaseRecruitActivity.class);
                        intent.putExtra("id",bean.getMsg().get(position).getRecid());
                    }else{
                        intent = new Intent(context,RecruitDetailsActivity.class);
                        intent.putExtra("id",bean.getMsg().get(position).getRecid());
                        intent.putExtra("isCollected","yes");
                    }
                }else{
                    if(myType.equals("myPost")){
                        intent = new Intent(context,ReleaseLifeOtherActivity.class);
                        intent.putExtra("id",bean.getMsg().get(position).getSer_id());
                        intent.putExtra("category","");
                    }else {
                        intent = new Intent(context,LeaseDetailActivity.class);
                        intent.putExtra("id",bean.getMsg().get(position).getSer_id());
                        intent.putExtra("category","");
                        intent.putExtra("isCollected","yes");
                    }
                }
                // Both edit and detail intents carry "type"="edit", whatever myType is.
                intent.putExtra("type","edit");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null bean or an empty msg list gives 0 rows, so binding never indexes into msg;
        // otherwise there is one row per msg entry.
        if(bean ==null||bean.getMsg().size()==0){
            return 0;
        }
        else {
            return bean.getMsg().size();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.iv_post_thumbnail)
        ImageView ivPostThumbnail;
        @Bind(R.id.tv_post_title)
        TextView tvPostTitle;
        @Bind(R.id.tv_post_post_time)
        TextView tvpPostPostTime;
        @Bind(R.id.tv_post_modify_time)
        TextView tvPostModifyTime;
        @Bind(R.id.tv_post_view_num)
        TextView tvPostViewNum;
        @Bind(R.id.rl_my_post)
        RelativeLayout rlMyPost;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
