/*
 * Lists the comma-separated choices from the "string" extra, keeps one highlighted, and hands the
 * chosen text back to the caller. onCreate splits the extra into searchItems, and the inner
 * adapter reads that array for both the row count and the row text. A row tap moves right and
 * stringType to that row and redraws the list. The top bar's right-hand button returns stringType
 * under "stringType" with RESULT_CODE and closes, while the back icon closes with no result set.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.view.TopBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能 租房中列表分类搜索详细内容
 */

public class LeaseSearchDetailActivity extends AppCompatActivity {

    @Bind(R.id.tb_lease_search_detail)
    TopBar tbLeaseSearchDetail;

    @Bind(R.id.rc_lease_search_detail)
    RecyclerView rcLeaseSearchDetail;

    private RightListAdapter rightListAdapter;

    private String searchText;

    private String[] searchItems;

    /**
     * Index of the highlighted row. It starts at 0, so the first row shows as selected before any
     * tap, and stringType starts as that row's text.
     */
    private int right;

    private List listMode = new ArrayList();
    /**
     * Value sent back on confirm. It holds the first row's text if no row was tapped, or this
     * initial value when there are no rows.
     */
    private  String stringType = "";
    private int checkedItem = 0;
    private int columnNumber = 3;

    /**
     * Result code passed to setResult on confirm. On back no result is set, so the caller gets the
     * platform's canceled code instead.
     */
    public static final int RESULT_CODE = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lease_search_detail);
        ButterKnife.bind(this);

        searchText = getIntent().getStringExtra("string");
        // For example, "a,b,c" gives three rows. split drops trailing empty parts, so "a,b," gives
        // two rows and ",," gives none.
        searchItems = searchText.split(",");
        // Guards the zero-row case such as ",,", where stringType stays at its initial value.
        if (searchItems.length > 0) {
            stringType = searchItems[0];
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rcLeaseSearchDetail.setLayoutManager(manager);
        rightListAdapter = new RightListAdapter();
        rcLeaseSearchDetail.setAdapter(rightListAdapter);

        tbLeaseSearchDetail.setTbLeftIv(R.mipmap.fanhui, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tbLeaseSearchDetail.setTbCenterTv("详细信息");

        tbLeaseSearchDetail.setTbRightTv("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("stringType",stringType);
                setResult(RESULT_CODE, intent);
                finish();
            }
        });


    }

    //--------------详细内容的分类标签-------------
    class RightListHolder extends RecyclerView.ViewHolder {

        TextView textView;

        public RightListHolder(View view) {
            super(view);
        }

    }

    class RightListAdapter extends RecyclerView.Adapter<RightListHolder> {

        @Override
        public RightListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(LeaseSearchDetailActivity.this).inflate(R.layout.item_lease_search_detail, parent, false);
            RightListHolder rightListHolder = new RightListHolder(view);
            // The holder's TextView is filled in here rather than in its constructor, so textView
            // is set before any bind uses it.
            rightListHolder.textView = (TextView) view.findViewById(R.id.tv_item_lease_search_right_list);
            return rightListHolder;
        }

        @Override
        public void onBindViewHolder(RightListHolder holder, final int position) {

            holder.textView.setText(searchItems[position]);

            // Rows are recycled, so each bind sets the background again: blue for the row at index
            // right, and the touming colour for the others.
            if (right == position) {
                holder.textView.setBackgroundColor(Color.BLUE);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    holder.textView.setBackgroundColor(getResources().getColor(R.color.touming));
                }
            }

            // position is captured at bind time. The full rebind after each tap keeps it matching
            // the row shown.
            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    right = position;
                    stringType = searchItems[position];
                    // Redrawing every row is what clears the old highlight, since only
                    // onBindViewHolder sets the colours.
                    rightListAdapter.notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // The row count follows searchItems, which is set once in onCreate.
            return searchItems.length;
        }
    }
}
