/*
 * Shows a list of activities in a RecyclerView and lets the user book one. Row data comes from the
 * msg list inside an ActivitiesBean, which addBean can extend. onBindViewHolder fills each row and
 * chooses the booking button's label and background from the item's end and booked flags. A tap on
 * the button is routed by that label, and booking posts to the backend through bookAnActivity. On
 * success it updates both the visible row and the bean, so later rebinding keeps the booked state.
 */
package com.quanevan.administrator1.quanevan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.bean.ActivitiesBean;
import com.quanevan.administrator1.quanevan.bean.Login;
import com.quanevan.administrator1.quanevan.utils.GlideUtils;
import com.quanevan.administrator1.quanevan.utils.HttpUtils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivitiesAdapter extends RecyclerView.Adapter<ActivitiesAdapter.ViewHolder> {

    /**
     * This backs every row. addBean appends to its msg list, so the constructor must receive a
     * bean whose list is non-null and growable.
     */
    private ActivitiesBean bean;
    private Context context;
    /**
     * This supplies the user id sent with each booking request.
     */
    private Login login;

    public ActivitiesAdapter(Context context, ActivitiesBean bean, Login login) {
        this.context = context;
        this.bean = bean;
        this.login = login;
    }

    /**
     * New items are appended after the current ones, and the whole list is redrawn.
     */
    public void addBean(ActivitiesBean bean) {
        this.bean.getMsg().addAll(bean.getMsg());
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.avtivities_attributes, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        GlideUtils.load(context, bean.getMsg().get(position).getUrl(), holder.ivFeaturedDiscountImg, GlideUtils.Shape.Winner);
        holder.tvLocality.setText(bean.getMsg().get(position).getTag1());
        holder.tvFeaturedDiscountTitle.setText(bean.getMsg().get(position).getName());
        // The activityEnd value "true" means ended and "coming soon" means not yet started; any
        // other value leaves the activity open for booking.
        if (bean.getMsg().get(position).getActivityEnd().equals("true")) {
            holder.tvBookButton.setText("已结束");
            holder.tvBookButton.setBackgroundResource(R.drawable.bg_book_activity_gray);
        } else if (bean.getMsg().get(position).getActivityEnd().equals("coming soon")) {
            holder.tvBookButton.setText("即将开始");
            holder.tvBookButton.setBackgroundResource(R.drawable.bg_book_activity_gray);
        } else {
            holder.tvBookButton.setText("马上报名");
            holder.tvBookButton.setBackgroundResource(R.drawable.bg_book_activity_org);
        }
        // This runs after the branch above, so a booked item shows the booked label even if it has
        // also ended.
        if (bean.getMsg().get(position).getIsBooked().equals("YES")) {
            holder.tvBookButton.setText("已报名");
            holder.tvBookButton.setBackgroundResource(R.drawable.bg_book_activity_gray);
        }
        // The handler decides by the label currently on the button, not by the bean. The labels
        // set in the branches above and in bookAnActivity must therefore match these strings
        // exactly. The booked label falls through to the final branch, which only logs.
        holder.tvBookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.tvBookButton.getText().equals("已结束")) {
                    Toast.makeText(context, "对不起，该活动已经结束", Toast.LENGTH_SHORT).show();
                } else if (holder.tvBookButton.getText().equals("马上报名")) {
                    // The position here is the one captured when this row was bound.
                    bookAnActivity(bean.getMsg().get(position).getId(), holder, bean.getMsg().get(position).getAmount(), position);
                } else if (holder.tvBookButton.getText().equals("即将开始")) {
                    Toast.makeText(context, "该活动尚未开始，敬请期待", Toast.LENGTH_SHORT).show();
                } else {
                    Log.v("tag: ", "请不要重复报名哦~");
                }
            }
        });
        holder.tvEndDate.setText(bean.getMsg().get(position).getValidDate());

        holder.tvApplicants.setText(bean.getMsg().get(position).getAmount());
    }

    @Override
    public int getItemCount() {
        // Returns 0 until a bean with a msg list is present.
        if (bean == null || bean.getMsg() == null) return 0;
        return bean.getMsg().size();
    }

    //报名
    private void bookAnActivity(String id, final ViewHolder holder, final String amount, final int position) {
        HttpUtils utils = new HttpUtils("http://app-backend.example/index.php/Home/user/bookAnActivity") {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(context, R.string.inter_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    int status = object.getInt("status");
                    String msg = object.getString("msg");
                    // A status of 1 means the booking was accepted; the server's msg is shown as a
                    // toast in both cases.
                    if (status == 1) {
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                        // The holder may have been recycled for another row before the response
                        // arrives. Its views are changed only while it still shows this position,
                        // but the bean below is updated either way.
                        if (holder.getAdapterPosition() == position) {
                            holder.tvBookButton.setText("已报名");
                            holder.tvBookButton.setBackgroundResource(R.drawable.bg_book_activity_gray);
                            holder.tvApplicants.setText(getNewApplicants(amount));
                        }
                        // The count is recomputed from the amount captured at click time.
                        bean.getMsg().get(position).setAmount(getNewApplicants(amount));
                        bean.getMsg().get(position).setIsBooked("YES");
                    } else {
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        utils.addParam("activity_id", id).addParams("userid", login.getUserId());
        utils.clicent();
    }

    /**
     * This collects the digits and the other characters separately, adds 1 to the digits and
     * appends the rest. For example, "12人" gives "12" and "人", so the result is "13人". With no
     * digits, parseInt("") throws NumberFormatException.
     */
    private String getNewApplicants(String amount) {
        String all = "";
        String back = "";
        char[] chars = amount.toCharArray();
        for (char c : chars) {
            if (c >= '0' && c <= '9') {
                all += c;
            } else {
                back += c;
            }
        }
        return String.valueOf(Integer.parseInt(all) + 1) + back;
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor, using the ViewBinder for this
     * holder.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_featured_discount_img)
        ImageView ivFeaturedDiscountImg;
        @Bind(R.id.tv_locality)
        TextView tvLocality;
        @Bind(R.id.tv_featured_discount_title)
        TextView tvFeaturedDiscountTitle;
        @Bind(R.id.tv_book_button)
        TextView tvBookButton;
        @Bind(R.id.tv_applicants)
        TextView tvApplicants;
        @Bind(R.id.tv_end_date)
        TextView tvEndDate;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
