/*
 * Supplies the pages of a PagerAdapter-driven carousel, one page per entry in the list given to
 * the constructor, each showing that entry's picture, title, a tag and a position counter. The
 * pager sizes itself from getCount, calls instantiateItem to inflate and attach a page, and calls
 * destroyItem to detach it. isViewFromObject pairs the two because the inflated root view is
 * itself the key object. Tapping a picture opens NewsDetailActivity with the entry's id, its
 * picture and the constructor's int value, which is sent as a string.
 */
package com.quanevan.administrator1.quanevan.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.activity.NewsDetailActivity;
import com.quanevan.administrator1.quanevan.bean.NewsShowListBean;
import com.bumptech.glide.Glide;

import java.util.List;

public class PicDetailsAdapter extends PagerAdapter {
    private Context context;
    private List<ImageView> img;
    private List<NewsShowListBean.AbInfoBean> urls;
    /**
     * Received as isol and passed along unchanged, as text, in the "isol" extra of every detail
     * launch from this adapter.
     */
    private int stuas=0;

    /**
     * Decides the tag text: only the value "全澳" shows each entry's class name, and any other
     * category shows one fixed label for every page.
     */
    private String news_category;
    public PicDetailsAdapter(Context context, List<NewsShowListBean.AbInfoBean> urls,int isol,String category) {
        this.context = context;
        this.urls = urls;
        this.stuas=isol;
        this.news_category=category;

    }

    @Override
    public int getCount() {
        // A null or empty list yields zero pages instead of throwing.
        if (urls == null || urls.size() == 0) {
            return 0;
        }
        return urls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Holds because instantiateItem returns the same root view that it adds to the container.
        return view == object;

    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        Log.d("TAG",
                "instantiateItem: " + urls.get(position));

        // attachToRoot is false because the view is added to the container explicitly just before
        // it is returned.
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_goods_details_pic1, container, false);
        ImageView iv = rootView.findViewById(R.id.iv_goods_details_pic1);
        TextView textView=rootView.findViewById(R.id.tv_good_details);
        TextView mtv_slide_tag=rootView.findViewById(R.id.tv_slide_tag);
        TextView tv_pages=rootView.findViewById(R.id.tv_pages);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        textView.setText(urls.get(position).getPost_title());

        if (news_category.equals("全澳")) {
            mtv_slide_tag.setText(urls.get(position).getClass_name());
        }else {
            mtv_slide_tag.setText("最新");
        }



        Glide.with(context).load(urls.get(position).getPic()).into(iv);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NewsDetailActivity.class);
                // The listener reads the position captured from this call, so each page opens the
                // entry it was built for.
                intent.putExtra("id",urls.get(position).getId());
                intent.putExtra("pic",urls.get(position).getPic());
                intent.putExtra("isol",stuas+"");
                context.startActivity(intent);
            }
        });
        // Evaluated left to right, position+1 is integer addition before any string joining.
        // Position 0 of 5 entries therefore reads 1/5.
        tv_pages.setText(position+1+"/"+ urls.size());
        container.addView(rootView);
        return rootView;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view object that instantiateItem returned for this position.
        container.removeView((View)object);
    }
}
