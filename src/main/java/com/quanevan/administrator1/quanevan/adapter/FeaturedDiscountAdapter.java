/*
 * Feeds a RecyclerView with discount offers held in a bean's message list and wires up the actions
 * each row offers. onBindViewHolder fills text and images and hides the price, tag and locality
 * views whose values are empty strings. It also attaches click handlers: contact opens a shared
 * popup with call and SMS choices, the address icon geocodes the company address and opens a map
 * screen, and the row itself opens a lottery screen. The popup window and its layout come from the
 * caller and are reused for every row; while the popup is shown, the host activity's window is
 * dimmed. cAddress and the geocoded coordinates are instance fields shared by all rows.
 */
package com.quanevan.administrator1.quanevan.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.activity.LotteryTicketActivity;
import com.quanevan.administrator1.quanevan.activity.MapLocationActivity;
import com.quanevan.administrator1.quanevan.bean.FeaturedDiscountBean;
import com.quanevan.administrator1.quanevan.utils.CommonTools;
import com.quanevan.administrator1.quanevan.utils.GlideUtils;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.List;

public class FeaturedDiscountAdapter extends RecyclerView.Adapter<FeaturedDiscountAdapter.ViewHolder> {

    private Context context;//上下文
    private FeaturedDiscountBean bean;//适配模型
    private Activity activity;//上下文
    private PopupWindow window;//弹窗
    private View view;//弹窗布局
    /**
     * Request code handed to CommonTools.phoneCallInit when the call option is chosen.
     */
    private static final int REQUEST = 112;//拨打电话请求码
    /**
     * Static, so getcPhone can read it without an adapter instance. It is written only when the
     * user picks call or SMS in the popup.
     */
    private static String cPhone = "";//联系方式
    /**
     * Null means no geocoding result. The address click resets it to null before each lookup so
     * that a non-null value signals success.
     */
    private Double geoLatitude;//地理位置纬度
    private Double geoLongitude;//地理位置经度
    private LatLng location;
    /**
     * Rewritten on every bind that has an address and again on each address click, so it holds
     * whichever row touched it last.
     */
    private String cAddress;//地址

    /**
     * window and view must be the popup and its content layout, which holds the tv_news_pop_* ids.
     * activity is the window that gets dimmed. getItemCount tolerates a null bean or a null list
     * by reporting 0.
     */
    public FeaturedDiscountAdapter(Context context, FeaturedDiscountBean bean, Activity activity, PopupWindow window, View view) {
        this.context = context;
        this.bean = bean;
        this.activity = activity;
        this.window = window;
        this.view = view;
    }

    //上拉加载更多
    public void addBean(FeaturedDiscountBean bean) {
        // Appends the new page after the existing items, so positions already bound keep pointing
        // at the same data. notifyDataSetChanged then rebinds every visible row.
        this.bean.getMsg().addAll(bean.getMsg());
        notifyDataSetChanged();
    }

    //返回电话号码
    public static String getcPhone() {
        // Returns the number last chosen in the popup, or the empty string before any choice.
        return cPhone;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.featured_discount_attributes, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Every value is read from bean.getMsg().get(position). The click listeners below capture
        // this position and read the item at that index when they fire.
        GlideUtils.load(context, bean.getMsg().get(position).getPic_url(), holder.ivFeaturedDiscountImg, GlideUtils.Shape.Square);
        holder.tvFeaturedDiscountTitle.setText(bean.getMsg().get(position).getTitle());
        holder.tvFeaturedDiscountSubTitle1.setText(bean.getMsg().get(position).getSubtitle1());
        holder.tvFeaturedDiscountCompany.setText(bean.getMsg().get(position).getCompany());
        holder.tvTag1.setText(bean.getMsg().get(position).getTag1());
        //有价格时显示原价和现价
        if (!bean.getMsg().get(position).getPrice().equals("")) {
            holder.tvWasprice.setVisibility(View.VISIBLE);
            holder.tvNowprice.setVisibility(View.VISIBLE);
            holder.ivWasPriceLine.setVisibility(View.VISIBLE);
            holder.tvWasprice.setText(bean.getMsg().get(position).getPrice());
            holder.tvNowprice.setText(bean.getMsg().get(position).getDiscount_price());
            // Passing 0 for both specs means MeasureSpec.UNSPECIFIED, which yields the text's
            // natural width. The strike line then takes that width, so old-price text measuring
            // 120 px gets a 120 px line.
            holder.tvWasprice.measure(0,0);
            holder.ivWasPriceLine.getLayoutParams().width = holder.tvWasprice.getMeasuredWidth();
        }
        //没有价格时隐藏价格
        else {
            holder.tvWasprice.setVisibility(View.GONE);
            holder.tvNowprice.setVisibility(View.GONE);
            holder.ivWasPriceLine.setVisibility(View.GONE);
        }
        //判断tag2是否存在，如果不存在，就隐藏
        if (bean.getMsg().get(position).getTag2().equals("")) {
            holder.tvTag2.setVisibility(View.GONE);
        } else {
            holder.tvTag2.setVisibility(View.VISIBLE);
            holder.tvTag2.setText(bean.getMsg().get(position).getTag2());
        }
        //判断tag3是否存在，如果不存在，就隐藏
        if (bean.getMsg().get(position).getTag3().equals("")) {
            holder.tvTag3.setVisibility(View.GONE);
        } else {
            holder.tvTag3.setVisibility(View.VISIBLE);
            holder.tvTag3.setText(bean.getMsg().get(position).getTag3());
        }
        //判断如果有联系方式
        if (!bean.getMsg().get(position).getContact_phone().equals("")) {
            //设置字体颜色
            holder.tvFeaturedDiscountContact.setTextColor(Color.parseColor("#0373b4"));
            holder.tvFeaturedDiscountContact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //弹窗联系方式
                    showPhoneAndSMSPopUp(v, bean.getMsg().get(position).getContact_phone());
                }
            });
        }
        //如果没有联系方式，就弹出提示
        else {
            holder.tvFeaturedDiscountContact.setTextColor(Color.parseColor("#999999"));
            holder.tvFeaturedDiscountContact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(context, "抱歉，商家暂未提供联系方式", Toast.LENGTH_LONG).show();
                }
            });
        }
        //判断地址位置,如果有值就显示，如果没有就隐藏
        if (!bean.getMsg().get(position).getLocality().equals("")) {
            holder.tvLocality.setVisibility(View.VISIBLE);
            holder.tvLocality.setText(bean.getMsg().get(position).getLocality());
        }else {
            holder.tvLocality.setVisibility(View.GONE);
        }
        //判断是否有地址上传，
        //如果存在地址信息传递地址信息值详细地址页面
        if (!bean.getMsg().get(position).getCompany_address().equals("")) {
            cAddress = bean.getMsg().get(position).getCompany_address();
            holder.ivCompanyAddress.setImageResource(R.mipmap.map1);
            holder.ivCompanyAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cAddress = bean.getMsg().get(position).getCompany_address();
                    // Geocodes cAddress into geoLatitude and geoLongitude before the intent is
                    // built; the map opens only if this lookup found the address.
                    geoLatitude = null;
                    getLongAndLatFromFormatedAddress();
                    if (geoLatitude == null) return;
                    if (cAddress.length() > 0) {
                        //跳转地图显示是界面
                        Intent intent = new Intent(context, MapLocationActivity.class);
                        intent.putExtra("latitude", geoLatitude);
                        intent.putExtra("longitude", geoLongitude);
                        context.startActivity(intent);
                    } else {
                        Toast.makeText(context, "该用户没有上传地址信息", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        //如果没有地址信息上传，就弹出提示
        else {
            // Clearing the drawable stops a recycled holder from still showing the map icon of a
            // row that had an address.
            holder.ivCompanyAddress.setImageDrawable(null);
            holder.ivCompanyAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(context, "抱歉，商家暂未提供地址", Toast.LENGTH_LONG).show();
                }
            });
        }
        // Opening a row passes that item's lottery_url and id to the lottery screen.
        holder.rlFeaturedDiscount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LotteryTicketActivity.class);
                intent.putExtra("img_url", bean.getMsg().get(position).getLottery_url());
                intent.putExtra("disId", bean.getMsg().get(position).getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Guards both the bean and its list, so an adapter built before data arrives shows an
        // empty list.
        if (bean != null && bean.getMsg() != null) {
            return bean.getMsg().size();
        }
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_featured_discount_img)
        ImageView ivFeaturedDiscountImg;//主图
        @Bind(R.id.tv_featured_discount_title)
        TextView tvFeaturedDiscountTitle;//标题
        @Bind(R.id.tv_featured_discount_subtitle1)
        TextView tvFeaturedDiscountSubTitle1;//内容
        @Bind(R.id.tv_featured_discount_company)
        TextView tvFeaturedDiscountCompany;//公司
        @Bind(R.id.tv_tag1)
        TextView tvTag1;//Tag1
        @Bind(R.id.tv_tag2)
        TextView tvTag2;//Tag2
        @Bind(R.id.tv_tag3)
        TextView tvTag3;//Tag3
        @Bind(R.id.tv_was_price)
        TextView tvWasprice;//先前价格
        @Bind(R.id.tv_now_price)
        TextView tvNowprice;//现在价格
        @Bind(R.id.iv_was_price_line)
        ImageView ivWasPriceLine;//原价删除线
        @Bind(R.id.tv_featured_discount_contact)
        TextView tvFeaturedDiscountContact;//联系方式按钮
        @Bind(R.id.iv_company_address)
        ImageView ivCompanyAddress;//地址小图
        @Bind(R.id.rl_featured_discount)
        RelativeLayout rlFeaturedDiscount;
        @Bind(R.id.tv_locality)
        TextView tvLocality;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The parameter view is only the anchor for showAtLocation; the buttons are looked up in the
     * popup layout this.view. Their listeners are reassigned on every call, so each one acts on
     * the phone number of the row clicked most recently. One button dismisses, one starts an SMS
     * with a prefilled greeting, and one starts a call.
     */
    private void showPhoneAndSMSPopUp(View view, final String strPhone) {
        window.setFocusable(true);
        TextView tvLeibie = this.view.findViewById(R.id.tv_news_pop_leibie);
        TextView tvChongfu = this.view.findViewById(R.id.tv_news_pop_chongfu);
        TextView tvLaiyuan = this.view.findViewById(R.id.tv_news_pop_laiyuan);
        tvChongfu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        tvLaiyuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is stored before the action starts, so getcPhone returns it later.
                cPhone = strPhone;
                CommonTools.SMSInitial(strPhone, "这是来自1688澳洲App,想要问您关于: ", context);
                window.dismiss();
            }
        });
        tvLeibie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cPhone = strPhone;
                CommonTools.phoneCallInit(strPhone, context, REQUEST);
                window.dismiss();
            }
        });
        // The background drawable works together with setOutsideTouchable so that a tap outside
        // the popup closes it.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        // This listener runs however the popup closes (button, outside tap or back), so the dim is
        // always undone.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 恢复背景透明度
                backgroundAlpha(1f);
            }
        });
        // The popup is centred in the window that holds the anchor, and the dim is applied right
        // after it is shown.
        window.showAtLocation(view, Gravity.CENTER, 0, 0);
        // 设置背景颜色变暗
        backgroundAlpha(0.5f);
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float alpha) {
        // Changes the opacity of the whole activity window: 1 is fully opaque and 0.5 is half
        // transparent.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Asks Geocoder for at most one match for cAddress. An IOException is logged and then handled
     * like no match, with a toast. Coordinates are written only on success, which is how the
     * caller tells success from failure through geoLatitude.
     */
    private void getLongAndLatFromFormatedAddress() {
        Geocoder geocoder = new Geocoder(context);
        List<Address> listAddresses = null;
        if (cAddress.length() > 0) {
            // Only look up an address if one was provided.
            try {
                listAddresses = geocoder.getFromLocationName(cAddress, 1);
            } catch (IOException e) {
                Log.e("Address error:", e.toString());
            }
            // Only use the coordinates if a result was found.
            if (listAddresses != null && !listAddresses.isEmpty()) {
                // Get the first address.
                final Address address = listAddresses.get(0);
                // Get the address coordinates. Latitude and longitude.
                geoLatitude = address.getLatitude();
                geoLongitude = address.getLongitude();
            } else {
                Toast.makeText(context, "暂无找到相关地址信息", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Alert the user that no parameter was provided.
            Toast.makeText(context, "该用户没有上传地址信息", Toast.LENGTH_SHORT).show();
        }
    }
}
