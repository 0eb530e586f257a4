/*
 * Shows a string array as grid cells whose labels open a URI when tapped. getView reuses recycled
 * cells through a holder stored in the view tag. Each tap builds an ACTION_VIEW intent from the
 * Contants array chosen by type, taken at the same index as the tapped label.
 */
package com.quanevan.administrator1.quanevan.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.utils.Contants;

public class ItemGridViewAdapter extends BaseAdapter {
    private Context context;
    private String[] strings;
    private LayoutInflater inflater;
    /**
     * Holds only the holder of the cell currently being bound; each cell's own holder lives in its
     * tag.
     */
    private ViewHolder viewHolder;
    private int type;

    public ItemGridViewAdapter(String[] strings, Context context, int type) {
        this.strings = strings;
        this.context =context;
        this.inflater = LayoutInflater.from(context);
        this.type = type;
    }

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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new cell inflates its layout and stores its holder in the tag; a recycled cell takes
        // the holder back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_gridview_lift, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //绑定数据
        viewHolder.tvItemLiftGridview.setText(strings[position].trim());
        viewHolder.tvItemLiftGridview.setOnClickListener(new View.OnClickListener() {
            private Uri uri;
            @Override
            public void onClick(View v) {
                // The chosen array is indexed by the label's position, so it needs at least as
                // many entries as strings. For example, with type 3 a tap on cell 2 opens
                // stringLvYou[2].
                if (type == 0) {
                    uri = Uri.parse(Contants.stringJiaoTong[position]);
                }else if (type == 2) {
                    uri = Uri.parse(Contants.stringErShou[position]);
                }else if (type == 3) {
                    uri = Uri.parse(Contants.stringLvYou[position]);
                }else if (type == 4) {
                    uri = Uri.parse(Contants.stringZhengFu[position]);
                }else if (type == 5) {
                    uri = Uri.parse(Contants.stringBaoXian[position]);
                }
                Intent intent  = new Intent(Intent.ACTION_VIEW,uri);
                context.startActivity(intent);
            }
        });
        return convertView;
    }
    static class ViewHolder {
        @Bind(R.id.tv_item_lift_gridview)
        TextView tvItemLiftGridview;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
