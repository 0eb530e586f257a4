/*
 * Renders a grid of area chips inside a popup and keeps one selected chip, shared across adapters,
 * in stored preferences. Each chip comes from a map entry whose "hot_area_text" value has the form
 * "name,flag". The stored last_clicked position and last_clicked_type together identify the
 * selection, so several adapters with different type values can share it. getView styles each chip
 * as selected, active (flag "1") or default. A click on a chip with flag "0" shows a notice. A
 * click on the selected chip clears the selection. Any other click selects the chip, updates the
 * top bar, notifies the CityClickListener and dismisses the popup.
 */
package com.quanevan.administrator1.quanevan.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.activity.FeaturedDiscountActivity;
import com.quanevan.administrator1.quanevan.utils.CommonTools;
import com.quanevan.administrator1.quanevan.utils.CustomAlert;
import com.quanevan.administrator1.quanevan.view.TopBarWithSearchBar;

import java.util.List;
import java.util.Map;

public class CustomSimpleAdapter extends SimpleAdapter {
    /**
     * The same list handed to SimpleAdapter; it is read again here to split each entry's text.
     */
    private List<Map<String,Object>> data;
    private CityClickListener cityClickListener;
    private Context context;
    private PopupWindow window;
    private TopBarWithSearchBar tbMyInfo;
    /**
     * Marks this adapter's chips apart from those of other adapters sharing the stored selection;
     * it is compared with last_clicked_type.
     */
    private String type;
    private FeaturedDiscountActivity featuredDiscountActivityClass;


    public CustomSimpleAdapter(Context context, List<Map<String, Object>> data, int resource, String[] from, int[] to, PopupWindow window,
                               TopBarWithSearchBar tbMyInfo,String type,FeaturedDiscountActivity featuredDiscountActivityClass) {
        super(context, data, resource, from, to);
        this.data=data;
        this.context = context;
        this.window = window;
        this.tbMyInfo = tbMyInfo;
        this.type = type;
        this.featuredDiscountActivityClass=featuredDiscountActivityClass;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        final TextView tv = view.findViewById(R.id.hot_area_text);
        // Only a freshly inflated chip has its original background and text colors saved in its
        // tag. Recycled views keep the tag from their first inflation, and the default branch
        // below restores those colors from it.
        if (convertView == null) {
            tv.setTag(new Object[]{tv.getBackground(), tv.getTextColors()});
        }

        // Shows only the part before the first comma, e.g. "Area,1" shows "Area".
        tv.setText(data.get(position).get("hot_area_text").toString().split(",")[0]);

        int last_clicked = Integer.parseInt(CommonTools.getSharedInfo(context,"discount_search_cities","last_clicked","1"));
        String last_clicked_type = CommonTools.getSharedInfo(context,"discount_search_cities","last_clicked_type","0");
        // A chip counts as selected only when both the stored position and the stored type match
        // it. Matching on position alone would highlight the same index in every adapter.
        if (last_clicked==position&&last_clicked_type.equals(type))
        {
            tv.setBackgroundResource(R.drawable.bg_discount_areas_clicked);
            tv.setTextColor(Color.parseColor("#ffffff"));
        }
        else if (data.get(position).get("hot_area_text").toString().split(",")[1].equals("1"))
        {
            tv.setBackgroundResource(R.drawable.bg_discount_areas_active);
            tv.setTextColor(Color.parseColor("#f39800"));
        }
        else
        {
            // A chip that is neither selected nor active gets the colors saved in its tag back, so
            // a recycled chip loses styling left over from another position.
            Object[] defaults = (Object[]) tv.getTag();
            tv.setBackgroundDrawable((Drawable) defaults[0]);
            tv.setTextColor((ColorStateList) defaults[1]);
        }



        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Flag "0" only shows an alert and leaves the stored selection unchanged.
                if (data.get(position).get("hot_area_text").toString().split(",")[1].equals("0")) {
                    CustomAlert.alertAndActionWithOneCancelButton("确定","提示",
                            "该地区暂未开放折扣活动，敬请期待！有意合作商家，请联系我们。联系邮箱：info@company.example",
                            context);
                }
                else {//被点击的城市
                    int current_click = Integer.parseInt(CommonTools.getSharedInfo(context,"discount_search_cities","last_clicked","1"));
                    String current_click_type = CommonTools.getSharedInfo(context,"discount_search_cities","last_clicked_type","0");

                    //被点击的城市是选中状态
                    if (current_click==position&&current_click_type.equals(type))
                    {
                        tv.setBackgroundResource(R.drawable.bg_discount_areas_active);
                        tv.setTextColor(Color.parseColor("#f39800"));
                        tbMyInfo.setTbRightTvWithNoClickListener("悉尼");
                        //存放上次点的位置和类型
                        CommonTools.setSharedInfo(context,"discount_search_cities","last_clicked","1","-1");
                        CommonTools.setSharedInfo(context,"discount_search_cities","last_clicked_type","0","");
                    }
                    else {
                        // Otherwise this chip becomes the selection. Chips already drawn keep
                        // their old highlight until the grid redraws them, because only this
                        // TextView is restyled here.
                        tv.setBackgroundResource(R.drawable.bg_discount_areas_clicked);
                        tv.setTextColor(Color.parseColor("#ffffff"));
                        //存放上次点的位置和类型
                        CommonTools.setSharedInfo(context,"discount_search_cities","last_clicked","1",position+"");
                        CommonTools.setSharedInfo(context,"discount_search_cities","last_clicked_type","0",type);
                        tbMyInfo.setTbRightTvWithNoClickListener(data.get(position).get("hot_area_text").toString().split(",")[0]);

                        // cityClickListener must be set before any selecting click; it receives
                        // filter type 0, and then the popup is dismissed.
                        cityClickListener.onCityClickListener(context, 0);
                        window.dismiss();
                    }
                }

            }
        });
        return view;
    }

    public void setCityClickListener(CityClickListener cityClickListener) {
        this.cityClickListener = cityClickListener;
    }


    public interface CityClickListener {
        void onCityClickListener(Context context, int filterType);
    }
}
