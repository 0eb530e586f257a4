/*
 * Renders recruitment entries in a RecyclerView and opens RecruitDetailsActivity for the tapped
 * entry, with its recid as the "id" extra. The adapter owns one RecruitListBean, and its data list
 * grows when addbean appends further entries and redraws the rows. The constructor's bean
 * therefore needs a non-null data list before addbean is first called. Each row shows the title,
 * the company (or a fixed placeholder when the company is empty), locality, profession, work type
 * and last edit time.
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
import com.quanevan.administrator1.quanevan.activity.RecruitDetailsActivity;
import com.quanevan.administrator1.quanevan.bean.RecruitListBean;

public class RecruitListAdapter extends RecyclerView.Adapter<RecruitListAdapter.ViewHolder> {

    private Context context;
    private RecruitListBean bean;

    public RecruitListAdapter(Context context, RecruitListBean bean) {
        this.context = context;
        this.bean = bean;
    }

    /**
     * Appends in place rather than replacing the list, so entries from earlier calls stay.
     * notifyDataSetChanged then rebinds every row, not just the new range.
     */
    public void addbean(RecruitListBean recruitListBean){
        bean.getData().addAll(recruitListBean.getData());
        notifyDataSetChanged();
    }

    @Override
    public RecruitListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recruit_list_attributes, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecruitListAdapter.ViewHolder holder, final int position) {
        holder.tvItemRecruitTitle.setText(bean.getData().get(position).getTitle());
        final String company = bean.getData().get(position).getCompany();
        // An empty company string shows the fixed placeholder text instead of a blank field.
        if (company.equals("")){
            holder.tvItemLeaseListType.setText("暂未提供公司名称");
        }else {
            holder.tvItemLeaseListType.setText(bean.getData().get(position).getCompany());

        }
        holder.tvRecuitLocation.setText(bean.getData().get(position).getLocality());
        holder.tvRecuitService.setText(bean.getData().get(position).getProfession());
        holder.tvRecuitType.setText(bean.getData().get(position).getTypeWork());
        holder.tvLastEditTime.setText(bean.getData().get(position).getLast_edit_time());
        // The whole row container is the tap target. The final position is captured so the
        // listener opens the entry bound here.
        holder.rlRecruitList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,RecruitDetailsActivity.class);
                // RecruitDetailsActivity reads the entry from the "id" extra, which carries the
                // recid value.
                intent.putExtra("id",bean.getData().get(position).getRecid());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null bean or a null data list counts as zero rows, while an empty list gives zero
        // through size().
        if (bean == null || bean.getData() == null) {
            return 0;
        }
        return bean.getData().size();
    }

    /**
     * ButterKnife fills these fields when the constructor runs, so they are ready before
     * onBindViewHolder.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_item_recruit_title)
        TextView tvItemRecruitTitle;
        @Bind(R.id.rl_recruit_list)
        RelativeLayout rlRecruitList;
        @Bind(R.id.tv_item_lease_list_type)
        TextView tvItemLeaseListType;
        @Bind(R.id.tv_recruit_location)
        TextView tvRecuitLocation;
        @Bind(R.id.tv_recruit_service)
        TextView tvRecuitService;
        @Bind(R.id.tv_recruit_type)
        TextView tvRecuitType;
        @Bind(R.id.tv_last_edit_time)
        TextView tvLastEditTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            /*这句代码执行了Butterknife的注入*/
        }
    }
}
