// Stand-in for cn.bingoogolapple.refreshlayout.BGARefreshLayout (BGARefreshLayout, bingoogolapple), which no
// registry serves: a vertical LinearLayout around one content view (RecyclerView, AbsListView or a scrolling view).
// Pulling the content down past the header's height, or beginRefreshing(), starts a refresh through the delegate;
// scrolling the content to its end, or beginLoadingMore(), asks the delegate to load more when the view holder
// has loading more enabled.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;

/**
 * Lays the header, content and footer out in one column and drives refresh and load-more from
 * touches and scrolls; the header is shown or hidden by setting its layout height, so it snaps at
 * once, where the library slides it in and out with an animation.
 */
public class BGARefreshLayout extends LinearLayout {

    private BGARefreshViewHolder mRefreshViewHolder;
    private BGARefreshLayoutDelegate mDelegate;
    private View mContentView;
    private View mRefreshHeaderView;
    private View mLoadMoreFooterView;
    private boolean mIsRefreshing;
    private boolean mIsLoadingMore;
    private boolean mIsBeingDragged;
    private float mDownY;
    private final int mTouchSlop;
    private final int mStatusViewHeight;

    public BGARefreshLayout(Context context) {
        this(context, null);
    }

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The pull threshold and the footer height are a fixed 50 dp here, where the library
        // measures the holder's header view to get the threshold.
        mStatusViewHeight = (int) (50 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Takes the first child as the content and simply returns when there is none, where the
        // library throws unless the layout holds exactly one child.
        mContentView = getChildAt(0);
        if (mContentView == null) {
            return;
        }
        LayoutParams lp = (LayoutParams) mContentView.getLayoutParams();
        lp.height = 0;
        lp.weight = 1;
        mContentView.setLayoutParams(lp);
        watchContentEnd();
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        mDelegate = delegate;
    }

    public void setRefreshViewHolder(BGARefreshViewHolder refreshViewHolder) {
        if (mRefreshHeaderView != null) {
            removeView(mRefreshHeaderView);
        }
        if (mLoadMoreFooterView != null) {
            removeView(mLoadMoreFooterView);
        }
        mRefreshViewHolder = refreshViewHolder;
        mRefreshHeaderView = refreshViewHolder.getRefreshHeaderView();
        addView(mRefreshHeaderView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mIsRefreshing ? mStatusViewHeight : 0));
        mLoadMoreFooterView = null;
        if (refreshViewHolder.isLoadingMoreEnabled()) {
            mLoadMoreFooterView = refreshViewHolder.getLoadMoreFooterView();
            mLoadMoreFooterView.setVisibility(mIsLoadingMore ? VISIBLE : GONE);
            addView(mLoadMoreFooterView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mStatusViewHeight));
        }
    }

    /** Shows the header and calls the delegate, unless a refresh is already running. */
    public void beginRefreshing() {
        if (mIsRefreshing || mDelegate == null) {
            return;
        }
        mIsRefreshing = true;
        if (mRefreshHeaderView != null) {
            setHeaderHeight(mStatusViewHeight);
            mRefreshViewHolder.changeToRefreshing();
        }
        mDelegate.onBGARefreshLayoutBeginRefreshing(this);
    }

    public void endRefreshing() {
        if (!mIsRefreshing) {
            return;
        }
        mIsRefreshing = false;
        if (mRefreshHeaderView != null) {
            setHeaderHeight(0);
            mRefreshViewHolder.onEndRefreshing();
        }
    }

    /** Asks the delegate for more; a true answer shows the footer until endLoadingMore(). */
    public void beginLoadingMore() {
        if (mIsLoadingMore || mIsRefreshing || mLoadMoreFooterView == null || mDelegate == null) {
            return;
        }
        if (mDelegate.onBGARefreshLayoutBeginLoadingMore(this)) {
            mIsLoadingMore = true;
            mLoadMoreFooterView.setVisibility(VISIBLE);
        }
    }

    public void endLoadingMore() {
        if (!mIsLoadingMore) {
            return;
        }
        mIsLoadingMore = false;
        mLoadMoreFooterView.setVisibility(GONE);
    }

    private void watchContentEnd() {
        if (mContentView instanceof RecyclerView) {
            ((RecyclerView) mContentView).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && isContentAtEnd()) {
                        beginLoadingMore();
                    }
                }
            });
        } else if (mContentView instanceof AbsListView) {
            ((AbsListView) mContentView).setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    if (scrollState == SCROLL_STATE_IDLE && isContentAtEnd()) {
                        beginLoadingMore();
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                }
            });
        } else {
            mContentView.setOnScrollChangeListener(new OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (scrollY > oldScrollY && isContentAtEnd()) {
                        beginLoadingMore();
                    }
                }
            });
        }
    }

    private boolean isContentAtEnd() {
        return !mContentView.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (canPullDown() && ev.getY() - mDownY > mTouchSlop) {
                    mIsBeingDragged = true;
                }
                break;
            default:
                mIsBeingDragged = false;
                break;
        }
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mRefreshHeaderView == null || mIsRefreshing) {
            return super.onTouchEvent(ev);
        }
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mIsBeingDragged && canPullDown() && dy > mTouchSlop) {
                    mIsBeingDragged = true;
                }
                if (mIsBeingDragged) {
                    int height = (int) Math.max(0, dy / 2);
                    setHeaderHeight(height);
                    if (height >= mStatusViewHeight) {
                        mRefreshViewHolder.changeToReleaseRefresh();
                    } else {
                        mRefreshViewHolder.changeToPullDown();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    if (mRefreshHeaderView.getLayoutParams().height >= mStatusViewHeight
                            && ev.getActionMasked() == MotionEvent.ACTION_UP && mDelegate != null) {
                        beginRefreshing();
                    } else {
                        setHeaderHeight(0);
                        mRefreshViewHolder.onEndRefreshing();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private boolean canPullDown() {
        return mRefreshHeaderView != null && !mIsRefreshing && !mIsLoadingMore
                && (mContentView == null || !mContentView.canScrollVertically(-1));
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = mRefreshHeaderView.getLayoutParams();
        lp.height = height;
        mRefreshHeaderView.setLayoutParams(lp);
    }

    public interface BGARefreshLayoutDelegate {
        /** Starts refreshing; the delegate calls endRefreshing() when done. */
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        /** Starts loading more; true means it is loading, and the delegate calls endLoadingMore() when done. */
        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }
}
