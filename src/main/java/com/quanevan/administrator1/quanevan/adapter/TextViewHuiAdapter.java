/*
 * Shows an array of labels as a list and paints some of them with a yellow background. getView
 * first resets each row to the background it had when inflated. It then marks the row yellow if
 * its label appears in the comma-separated clicked string or its index appears in click. Both
 * strings are set from outside through the setters and are read on every getView, so a change
 * shows the next time the list draws its rows. Each row's tap goes to a MyItemOnClick built with
 * the row index, this adapter, the context, the current click value and the label.
 */
package com.quanevan.administrator1.quanevan.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.base.MyItemOnClick;

public class TextViewHuiAdapter extends BaseAdapter {
    private String[] strings;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Shared across calls and overwritten by every getView, so it only refers to the holder of the
     * row being built at that moment.
     */
    private ViewHolder holder;
    /**
     * Holds either one row index, such as "3", or several indices joined by commas, such as "1,4".
     */
    private String click = "";
    private String con = "";
    /**
     * Comma-separated labels to mark; it is emptied once the last row has been drawn.
     */
    private String clicked = "";

    public TextViewHuiAdapter(String[] strings, Context context) {
        this.strings = strings;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return strings.length;
    }

    public void setIsClick(String click) {
        this.click = click;
    }

    public String getIsClick() {
        return click;
    }

    public void setClicked(String clicked) {
        this.clicked = clicked;
    }

    public String getClicked() {
        return clicked;
    }

    @Override
    public Object getItem(int i) {
        return strings[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_tv_hui, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Recycled rows may still carry the yellow background, so each one starts from its
        // original drawable; setBackground needs API 16, so older devices skip every background
        // change.
        if (Build.VERSION.SDK_INT >= 16) {
            holder.tvHui.setBackground(holder.defaultBg);
        }
        if(!clicked.equals("")){
            String[] cli = clicked.split(",");
            for (int j = 0; j < cli.length; j++) {
                if(cli[j].equals(strings[i])){
                    if (Build.VERSION.SDK_INT >= 16) {
                        holder.tvHui.setBackground(context.getResources().getDrawable(R.drawable.bg_tv_yellow));
                    }
                }
            }
            // Clearing on the last index makes a clicked value apply for one pass over the list;
            // if the last row is never drawn, the value stays set.
            if(i==strings.length-1){
                clicked="";
            }
        }
        // For example, click "2,5" paints rows 2 and 5, while click "3" has no comma and falls to
        // the single-index test, which matches row 3 only. Each comma-separated part must be an
        // integer, or parseInt throws NumberFormatException.
        if (click != null && click.contains(",") && !click.equals("")) {
            String[] all = click.split(",");
            for (int k = 0; k < all.length; k++) {
                if (Integer.parseInt(all[k]) == i) {
                    if (Build.VERSION.SDK_INT >= 16) {
                        holder.tvHui.setBackground(context.getResources().getDrawable(R.drawable.bg_tv_yellow));
                    }
                }
            }
        } else if (click.equals(i + "")) {
            if (Build.VERSION.SDK_INT >= 16) {
                holder.tvHui.setBackground(context.getResources().getDrawable(R.drawable.bg_tv_yellow));
            }
        }
        holder.tvHui.setText(strings[i]);
        Log.v("看看那" + i, "p " + click);
        // The listener receives the click value as it is at this draw, not a reference to the
        // field.
        holder.tvHui.setOnClickListener(new MyItemOnClick(i, this, context, click, holder.tvHui.getText().toString()));


        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_hui)
        TextView tvHui;
        Drawable defaultBg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Taken right after binding and before any colouring, so it holds the layout's own
            // background, which is used for the resets.
            defaultBg = tvHui.getBackground();
        }
    }

}
