/*
 * Shows the applicants of one section of a WinnerDisplayBean as RecyclerView rows of up to three
 * cards each. getItemCount turns the applicant count into a number of rows. onBindViewHolder maps
 * each row position to a start index in the section's applicant list, fills the visible slots with
 * photo, name, phone and user id, and hides unused slots. Each slot's reward text compares the
 * displayed user id with the logged-in id; a match opens a centred hint popup that dims the
 * activity window until it closes, and a mismatch shows a toast. The size given must not exceed
 * that section's applicant list length, because binding indexes the list by it.
 */
package com.quanevan.administrator1.quanevan.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.Myapplication;
import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.bean.WinnerDisplayBean;
import com.quanevan.administrator1.quanevan.utils.GlideUtils;

public class WinnerUserDetailAdapter extends RecyclerView.Adapter<WinnerUserDetailAdapter.ViewHolder>{
    private Context context;
    private View view;
    private ViewHolder holder;
    private WinnerDisplayBean bean;
    /**
     * Applicant count to display. It decides the row count and which branch each row takes, so it
     * must agree with the section's getApplicantsInfo() length.
     */
    private int size;
    /**
     * Position in bean.getMsg() that selects which section's applicants this adapter shows.
     */
    private int section;
    /**
     * The hosting activity's window, used both as the popup anchor and as the target of the
     * dimming alpha.
     */
    private Window activityWindow;
    /**
     * Start offset of the row being bound. It is recomputed from position on every bind.
     */
    private int index;
    private PopupWindow window;
    /**
     * Read once at construction, so a change of login afterwards is not seen by this adapter's
     * reward checks.
     */
    private String userId;


    /**
     * Myapplication.getLogin() must already return a login here, since its UserId is read
     * immediately.
     */
    public WinnerUserDetailAdapter(Context context, WinnerDisplayBean bean, int size, int section, Window activityWindow) {
        this.context = context;
        this.bean = bean;
        this.size = size;
        this.section = section;
        this.activityWindow = activityWindow;
        index = 0;
        userId = Myapplication.getLogin().UserId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row RecyclerView layout
        // params without adding it to the parent. The view and holder fields keep only the most
        // recently created row.
        view = LayoutInflater.from(context).inflate(R.layout.winner_block_detail,parent,false);
        holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Width comes from the system display metrics, so on a 1080 px screen the row becomes 980
        // px wide. The cast to RecyclerView.LayoutParams works only because rlWinner is the
        // inflated row's root.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.rlWinner.getLayoutParams();
        params.width = screenWidth-100;
        holder.rlWinner.setLayoutParams(params);

        // each item shows up to three applicants
        index = position*3;

        // Example with size 7: positions 0, 1 and 2 give index 0, 3 and 6, leaving remainders 7, 4
        // and 1. The first two rows take this three-slot branch and the last row takes the
        // one-slot branch. A remainder of 0 matches no branch; this happens when size is 0,
        // because getItemCount still reports one row, and the row then keeps its inflated
        // defaults.
        if(size-index>2){
            holder.rlPhoto1.setVisibility(View.VISIBLE);
            holder.rlPhoto2.setVisibility(View.VISIBLE);
            holder.rlPhoto3.setVisibility(View.VISIBLE);
            // Every lookup goes section first, then index, index+1 and index+2. The condition
            // above ensures these three entries exist whenever size matches the list.
            GlideUtils.load(context,bean.getMsg().get(section).getApplicantsInfo().get(index).getApplicant_default_photo(),holder.ivWinnerPhoto1, GlideUtils.Shape.Winner);
            GlideUtils.load(context,bean.getMsg().get(section).getApplicantsInfo().get(index+1).getApplicant_default_photo(),holder.ivWinnerPhoto2, GlideUtils.Shape.Winner);
            GlideUtils.load(context,bean.getMsg().get(section).getApplicantsInfo().get(index+2).getApplicant_default_photo(),holder.ivWinnerPhoto3, GlideUtils.Shape.Winner);
            holder.tvWinnerName1.setText(bean.getMsg().get(section).getApplicantsInfo().get(index).getApplicant());
            holder.tvWinnerName2.setText(bean.getMsg().get(section).getApplicantsInfo().get(index+1).getApplicant());
            holder.tvWinnerName3.setText(bean.getMsg().get(section).getApplicantsInfo().get(index+2).getApplicant());
            holder.tvWinnerPhone1.setText(bean.getMsg().get(section).getApplicantsInfo().get(index).getPhone());
            holder.tvWinnerPhone2.setText(bean.getMsg().get(section).getApplicantsInfo().get(index+1).getPhone());
            holder.tvWinnerPhone3.setText(bean.getMsg().get(section).getApplicantsInfo().get(index+2).getPhone());
            holder.tvUserId1.setText(bean.getMsg().get(section).getApplicantsInfo().get(index).getUser_id());
            holder.tvUserId2.setText(bean.getMsg().get(section).getApplicantsInfo().get(index+1).getUser_id());
            holder.tvUserId3.setText(bean.getMsg().get(section).getApplicantsInfo().get(index+2).getUser_id());
            // Each listener reads the user id from the text view at click time rather than
            // capturing a bean entry, so it follows whatever id the recycled row currently shows.
            holder.tvGetRewards1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(isValideUser(holder.tvUserId1.getText().toString())){
                        showHintPopUp();
                    }else{
                        Toast.makeText(context,"请选择您自己的获奖信息来联系小助手",Toast.LENGTH_SHORT).show();
                    }
                }
            });
            holder.tvGetRewards2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(isValideUser(holder.tvUserId2.getText().toString())){
                        showHintPopUp();
                    }else{
                        Toast.makeText(context,"请选择您自己的获奖信息来联系小助手",Toast.LENGTH_SHORT).show();
                    }
                }
            });
            holder.tvGetRewards3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(isValideUser(holder.tvUserId3.getText().toString())){
                        showHintPopUp();
                    }else{
                        Toast.makeText(context,"请选择您自己的获奖信息来联系小助手",Toast.LENGTH_SHORT).show();
                    }
                }
            });
            index+=3;
        }else if(size-index==2){
            holder.rlPhoto1.setVisibility(View.VISIBLE);
            holder.rlPhoto2.setVisibility(View.VISIBLE);
            holder.rlPhoto3.setVisibility(View.GONE);
            GlideUtils.load(context,bean.getMsg().get(section).getApplicantsInfo().get(index).getApplicant_default_photo(),holder.ivWinnerPhoto1, GlideUtils.Shape.Winner);
            GlideUtils.load(context,bean.getMsg().get(section).getApplicantsInfo().get(index+1).getApplicant_default_photo(),holder.ivWinnerPhoto2, GlideUtils.Shape.Winner);
            holder.tvWinnerName1.setText(bean.getMsg().get(section).getApplicantsInfo().get(index).getApplicant());
            holder.tvWinnerName2.setText(bean.getMsg().get(section).getApplicantsInfo().get(index+1).getApplicant());
            holder.tvWinnerPhone1.setText(bean.getMsg().get(section).getApplicantsInfo().get(index).getPhone());
            holder.tvWinnerPhone2.setText(bean.getMsg().get(section).getApplicantsInfo().get(index+1).getPhone());
            holder.tvUserId1.setText(bean.getMsg().get(section).getApplicantsInfo().get(index).getUser_id());
            holder.tvUserId2.setText(bean.getMsg().get(section).getApplicantsInfo().get(index+1).getUser_id());
            holder.tvGetRewards1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(isValideUser(holder.tvUserId1.getText().toString())){
                        showHintPopUp();
                    }else{
                        Toast.makeText(context,"请选择您自己的获奖信息来联系小助手",Toast.LENGTH_SHORT).show();
                    }
                }
            });
            holder.tvGetRewards2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(isValideUser(holder.tvUserId2.getText().toString())){
                        showHintPopUp();
                    }else{
                        Toast.makeText(context,"请选择您自己的获奖信息来联系小助手",Toast.LENGTH_SHORT).show();
                    }
                }
            });

            index+=2;

        }else if((size-index)==1){
            holder.rlPhoto1.setVisibility(View.VISIBLE);
            holder.rlPhoto2.setVisibility(View.GONE);
            holder.rlPhoto3.setVisibility(View.GONE);
            GlideUtils.load(context,bean.getMsg().get(section).getApplicantsInfo().get(index).getApplicant_default_photo(),holder.ivWinnerPhoto1, GlideUtils.Shape.Winner);
            holder.tvWinnerName1.setText(bean.getMsg().get(section).getApplicantsInfo().get(index).getApplicant());
            holder.tvWinnerPhone1.setText(bean.getMsg().get(section).getApplicantsInfo().get(index).getPhone());
            holder.tvUserId1.setText(bean.getMsg().get(section).getApplicantsInfo().get(index).getUser_id());
            holder.tvGetRewards1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(isValideUser(holder.tvUserId1.getText().toString())){
                        showHintPopUp();
                    }else{
                        Toast.makeText(context,"请选择您自己的获奖信息来联系小助手",Toast.LENGTH_SHORT).show();
                    }
                }
            });
            index+=1;

        }
    }

    @Override
    public int getItemCount() {
        // Rounds up to whole rows: size 7 gives ceil(2.33) = 3 and size 3 gives 1. Below 3 the
        // result is fixed at one row, so sizes 0, 1 and 2 all produce a single row.
        return (size<3)?1:(int) Math.ceil(size/3.0);
    }


    /**
     * Holds the nineteen row views that ButterKnife looks up. The fields are package-private so
     * the binder can assign them directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.rl_winner)
        RelativeLayout rlWinner;
        @Bind(R.id.iv_winner_photo1)
        ImageView ivWinnerPhoto1;
        @Bind(R.id.iv_winner_photo2)
        ImageView ivWinnerPhoto2;
        @Bind(R.id.iv_winner_photo3)
        ImageView ivWinnerPhoto3;
        @Bind(R.id.rl_photo1)
        RelativeLayout rlPhoto1;
        @Bind(R.id.rl_photo2)
        RelativeLayout rlPhoto2;
        @Bind(R.id.rl_photo3)
        RelativeLayout rlPhoto3;
        @Bind(R.id.tv_winner_name1)
        TextView tvWinnerName1;
        @Bind(R.id.tv_winner_name2)
        TextView tvWinnerName2;
        @Bind(R.id.tv_winner_name3)
        TextView tvWinnerName3;
        @Bind(R.id.tv_winner_phone1)
        TextView tvWinnerPhone1;
        @Bind(R.id.tv_winner_phone2)
        TextView tvWinnerPhone2;
        @Bind(R.id.tv_winner_phone3)
        TextView tvWinnerPhone3;
        @Bind(R.id.tv_get_rewards1)
        TextView tvGetRewards1;
        @Bind(R.id.tv_get_rewards2)
        TextView tvGetRewards2;
        @Bind(R.id.tv_get_rewards3)
        TextView tvGetRewards3;
        @Bind(R.id.tv_user_id1)
        TextView tvUserId1;
        @Bind(R.id.tv_user_id2)
        TextView tvUserId2;
        @Bind(R.id.tv_user_id3)
        TextView tvUserId3;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding inside the constructor fills every field before onBindViewHolder reads any
            // of them.
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * 弹出提示联系小助手的弹框
     */
    private void showHintPopUp() {

        // Builds a new popup on every call, sized from the system display metrics to 85% by 80% of
        // the screen; a 1080×1920 screen gives 918×1536. The window field keeps only the latest
        // popup.
        LayoutInflater inflate= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popView = inflate.inflate(R.layout.winner_hint, null);
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        window = new PopupWindow(popView, (int) (screenWidth*0.85), (int) (screenHeight*0.8));
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setFocusable(false);
        window.setOutsideTouchable(false);
        // Dismissal restores full opacity, undoing the 0.4 dim applied after showing. The later
        // setOutsideTouchable(true) overrides the earlier false, so outside touches are enabled
        // even though the popup is not focusable.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                backgroundAlpha(1f);
            }
        });
        window.setOutsideTouchable(true);
        // Centred over the activity's decor view with no offset. The activity window is then
        // dimmed to 40% opacity until the popup is dismissed.
        window.showAtLocation(activityWindow.getDecorView(), Gravity.CENTER, 0, 0);
        backgroundAlpha(0.4f);

    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Sets the alpha of the whole activity window rather than adding an overlay, so everything
        // behind the popup fades. Passing 1f brings it back to full opacity.
        WindowManager.LayoutParams lp = activityWindow.getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        activityWindow.setAttributes(lp);

    }

    /**
     * True only when the displayed id equals the login id as an exact, case-sensitive string. An
     * empty text view never matches a non-empty login id.
     */
    private Boolean isValideUser(String id){
        if(userId.equals(id)){
            return true;
        }else{
            return false;
        }
    }
}
