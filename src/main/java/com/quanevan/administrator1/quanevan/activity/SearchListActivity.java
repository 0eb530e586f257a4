/*
 * Shows a list of strings supplied by the caller and lets the user highlight one by tapping it.
 * Pressing the toolbar's confirm action returns the highlighted string. The launching intent must
 * carry a String array under "list", and its "identifier" extra is passed back unchanged. The
 * adapter and the confirm handler share the index field: a row tap writes it and redraws the list
 * so only that row takes the highlight color, and confirm reads it to pick the result.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.view.TopBar;

public class SearchListActivity extends AppCompatActivity {

    @Bind(R.id.tb_lease_list)
    TopBar tbLeaseList;
    @Bind(R.id.rv_lease_liset)
    ListView rvLeaseLiset;
    private String[] strings;
    /**
     * As an int field this starts at 0, so the first entry is highlighted and returned until the
     * user taps another one.
     */
    private int index;
    private String identifier;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actixity_seardh_list);
        ButterKnife.bind(this);
        strings = getIntent().getStringArrayExtra("list");
        identifier = getIntent().getStringExtra("identifier");
        tbLeaseList.setTbLeftIv(R.mipmap.fanhui, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tbLeaseList.setTbCenterTv("选择");
        tbLeaseList.setTbRightTv("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (index == -1){
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("stringType", strings[index]);
                intent.putExtra("strings", strings[index]);
                intent.putExtra("identifier", identifier);
                // The caller matches on 103 and reads "stringType" or "strings". It uses "identifier" to tell
                // which request is being answered.
                setResult(103, intent);
                finish();
            }
        });
        MyAdapter myAdapter = new MyAdapter();
        rvLeaseLiset.setAdapter(myAdapter);
    }

    //ListView适配器
    class MyAdapter extends BaseAdapter {
        /**
         * Holds the holder of the row built by the latest getView call. It is replaced on every
         * call, so it is only meaningful inside getView.
         */
        private ViewHolder viewHolder;
        @Override
        public int getCount() {
            return strings.length;
        }

        @Override
        public Object getItem(int position) {
            return strings[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * setBackground(Drawable) requires API 16 (JELLY_BEAN).
         */
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // A new row is inflated and stores its holder as its tag, while a recycled row gets
            // its holder back from the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(SearchListActivity.this).inflate(R.layout.item_gridview_lift, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);

            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.tvItemLiftGridview.setText(strings[position].trim());
            // Both branches set the background, so a recycled row never keeps the highlight of the
            // row it showed before.
            if (index == position){
                viewHolder.llItemGridview.setBackground(getResources().getDrawable(R.color.textColor_recruit));
            }else {
                viewHolder.llItemGridview.setBackground(getResources().getDrawable(R.color.white_background));
            }
            viewHolder.llItemGridview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Redrawing all rows moves the highlight from the previously selected row to
                    // this one.
                    index = position;
                    Log.v("kankankankanka", "p " + strings[index]);
                    MyAdapter.this.notifyDataSetChanged();
                }
            });
            return convertView;
        }

        //ListView Item
        class ViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.tv_item_lift_gridview)
            TextView tvItemLiftGridview;
            @Bind(R.id.ll_item_gridview)
            LinearLayout llItemGridview;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

}
