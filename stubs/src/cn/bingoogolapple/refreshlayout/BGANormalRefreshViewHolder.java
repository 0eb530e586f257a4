// Stand-in for cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder (BGARefreshLayout, bingoogolapple), which
// no registry serves: the plain header ("下拉刷新" / "释放更新" / "加载中...") and the "加载中..." footer.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Supplies plain text views as header and footer, with the header label following pull, release
 * and refresh; the library's holder also shows an arrow and a spinning progress image.
 */
public class BGANormalRefreshViewHolder extends BGARefreshViewHolder {

    private TextView mHeaderStatusTv;
    private TextView mFooterStatusTv;

    public BGANormalRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
    }

    @Override
    public View getRefreshHeaderView() {
        if (mHeaderStatusTv == null) {
            mHeaderStatusTv = makeStatusView("下拉刷新");
        }
        return mHeaderStatusTv;
    }

    @Override
    public View getLoadMoreFooterView() {
        if (mFooterStatusTv == null) {
            mFooterStatusTv = makeStatusView("加载中...");
        }
        return mFooterStatusTv;
    }

    @Override
    public void changeToPullDown() {
        mHeaderStatusTv.setText("下拉刷新");
    }

    @Override
    public void changeToReleaseRefresh() {
        mHeaderStatusTv.setText("释放更新");
    }

    @Override
    public void changeToRefreshing() {
        mHeaderStatusTv.setText("加载中...");
    }

    @Override
    public void onEndRefreshing() {
        mHeaderStatusTv.setText("下拉刷新");
    }

    private TextView makeStatusView(String text) {
        TextView tv = new TextView(mContext);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.parseColor("#777777"));
        tv.setTextSize(14);
        tv.setText(text);
        return tv;
    }
}
