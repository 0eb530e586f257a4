/*
 * Shows a fixed list of ten regions, each with a flag, a name and a dialling code, and returns the
 * chosen code to the caller through an activity result. Three parallel containers hold the rows:
 * the code array, the name array and the flag list filled in onCreate. All three are indexed by
 * list position, so they must keep the same length and order. The adapter reads them for each row,
 * and the item click listener reads the code array at the clicked position before finishing.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.view.TopBar;

import java.util.ArrayList;
import java.util.List;

public class CountryListActivity extends AppCompatActivity {
    @Bind(R.id.lv_phone)
    ListView lvPhone;
    @Bind(R.id.tb_country)
    TopBar tbCountry;
    private MyAdapter.ViewHolder viewHolder;
    /**
     * Codes are stored without the plus sign, which getView adds for display. The last two rows
     * both return "001".
     */
    private String[] phonecode = {"61","86","852","886","853","64","65","44","001","001"};
    private String[] name = {"澳大利亚", "中国大陆", "香港地区", "台湾地区", "澳门地区","新西兰","新加坡","英国","美国","加拿大"};
    private List<Integer> pic = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.country_list);
        ButterKnife.bind(this);
        // The back arrow returns "61", the first row's code, no matter what the user has looked
        // at.
        tbCountry.setTbLeftIv(R.mipmap.fanhui,new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("code", "61");
                CountryListActivity.this.setResult(RESULT_CANCELED,intent);
                finish();
            }
        });
        tbCountry.setTbCenterTv("选择区号");
        // This order must match the name and code arrays, since position 0 pairs the first flag
        // with "61".
        pic.add(R.mipmap.aodaliya);
        pic.add(R.mipmap.zhongguo);
        pic.add(R.mipmap.xianggang);
        pic.add(R.mipmap.taiwan);
        pic.add(R.mipmap.aomen);
        pic.add(R.mipmap.xinxilan);
        pic.add(R.mipmap.xinjiapo);
        pic.add(R.mipmap.yingguo);
        pic.add(R.mipmap.meiguo);
        pic.add(R.mipmap.jianada);
        lvPhone.setAdapter(new MyAdapter());
        lvPhone.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // Both the back arrow and a row click report RESULT_CANCELED, so the picked code
                // travels only in the "code" extra; tapping position 2, for example, sends "852".
                intent.putExtra("code", phonecode[position]);
                CountryListActivity.this.setResult(RESULT_CANCELED,intent);
                finish();
            }
        });
    }

    class MyAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            // The row count follows the flag list, so getView indexes the name and code arrays
            // with positions from 0 to pic.size() - 1.
            return pic.size();
        }

        @Override
        public Object getItem(int position) {
            return pic.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row carries its holder in its tag, so the row layout is inflated and
            // bound only when the list has no view to reuse.
            if (null == convertView){
                convertView = LayoutInflater.from(CountryListActivity.this).inflate(R.layout.item_country, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            }else{
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.ivCountry.setImageResource(pic.get(position));
            viewHolder.tvCountryName.setText(name[position]);
            viewHolder.tvCountryCode.setText("+" + phonecode[position]);

            return convertView;
        }

        class ViewHolder{
            @Bind(R.id.iv_country)
            ImageView ivCountry;
            @Bind(R.id.tv_country_name)
            TextView tvCountryName;
            @Bind(R.id.tv_country_code)
            TextView tvCountryCode;

            ViewHolder(View view){
                ButterKnife.bind(this, view);
            }
        }
    }
}
