package com.belratro.view.recyclerview.swip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.belratro.R;
import com.belratro.view.recyclerview.DefaultLoadMoreFootLayout;
import com.belratro.view.recyclerview.DefaultRefreshHeaderLayout;

/**
 * Holds one scrolling target (its child from the layout) between a refresh header
 * (swip_layout_defult_header) above it and a load-more footer (swip_layout_defult_foot) below it.
 * Pulling down while the target is at its top moves the target down and shows the header; letting
 * go once the header is fully out refreshes. Pulling up while the target is at its end does the
 * same with the footer and loads more. A direction works only while its listener is set; the
 * owner ends the refresh or load with setRefreshing(false) / setLoadingMore(false).
 */
public class SwipeToLoadLayout extends FrameLayout {
    private final DefaultRefreshHeaderLayout mHeader;
    private final DefaultLoadMoreFootLayout mFooter;
    private final int mTouchSlop;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private boolean mDragging;
    /**
     * The direction of the current pull: true down (refresh), false up (load more).
     */
    private boolean mPullDown;
    private float mDownY;
    /**
     * How far the target is moved: above 0 down (header showing), below 0 up (footer showing).
     */
    private int mOffset;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        LayoutInflater inflater = LayoutInflater.from(context);
        mHeader = (DefaultRefreshHeaderLayout) inflater.inflate(R.layout.swip_layout_defult_header, this, false);
        mFooter = (DefaultLoadMoreFootLayout) inflater.inflate(R.layout.swip_layout_defult_foot, this, false);
        addView(mHeader);
        addView(mFooter);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    /**
     * true shows the header and calls the refresh listener; false puts the target back.
     */
    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
        if (refreshing) {
            setOffset(mHeader.getMeasuredHeight());
            mHeader.showRefreshing();
            if (mRefreshListener != null) {
                mRefreshListener.onRefresh();
            }
        } else {
            setOffset(0);
        }
    }

    /**
     * true shows the footer and calls the load-more listener; false puts the target back.
     */
    public void setLoadingMore(boolean loadingMore) {
        mLoadingMore = loadingMore;
        if (loadingMore) {
            setOffset(-mFooter.getMeasuredHeight());
            mFooter.showLoading();
            if (mLoadMoreListener != null) {
                mLoadMoreListener.onLoadMore();
            }
        } else {
            setOffset(0);
        }
    }

    /**
     * The child that is neither the header nor the footer.
     */
    private View getTarget() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter) {
                return child;
            }
        }
        return null;
    }

    private void setOffset(int offset) {
        mOffset = offset;
        if (offset > 0 && !mRefreshing) {
            mHeader.showPull(offset >= mHeader.getMeasuredHeight());
        } else if (offset < 0 && !mLoadingMore) {
            mFooter.showPull(-offset >= mFooter.getMeasuredHeight());
        }
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int x = getPaddingLeft();
        int y = getPaddingTop() + mOffset;
        View target = getTarget();
        if (target != null) {
            target.layout(x, y, x + target.getMeasuredWidth(), y + target.getMeasuredHeight());
        }
        // The header sits just above the target and the footer just below the bottom edge, so
        // both stay clipped away until the target moves.
        mHeader.layout(x, y - mHeader.getMeasuredHeight(), x + mHeader.getMeasuredWidth(), y);
        int footTop = bottom - top - getPaddingBottom() + mOffset;
        mFooter.layout(x, footTop, x + mFooter.getMeasuredWidth(), footTop + mFooter.getMeasuredHeight());
    }

    /**
     * Whether a move of dy from the touch-down point starts a pull in a direction that is
     * allowed now.
     */
    private boolean canPull(View target, float dy) {
        if (mRefreshing || mLoadingMore || target == null) {
            return false;
        }
        if (dy > 0) {
            return mRefreshListener != null && !target.canScrollVertically(-1);
        }
        return dy < 0 && mLoadMoreListener != null && !target.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (Math.abs(dy) > mTouchSlop && canPull(getTarget(), dy)) {
                    mDragging = true;
                    mPullDown = dy > 0;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when the target did not take the touch (e.g. a short list).
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (!mDragging && Math.abs(dy) > mTouchSlop && canPull(getTarget(), dy)) {
                    mDragging = true;
                    mPullDown = dy > 0;
                }
                if (mDragging) {
                    // The target follows the finger at half speed, and only in the direction
                    // the pull started in.
                    int offset = (int) (dy / 2);
                    setOffset(mPullDown ? Math.max(0, offset) : Math.min(0, offset));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    release();
                }
                return true;
        }
        return true;
    }

    private void release() {
        if (mOffset > 0 && mOffset >= mHeader.getMeasuredHeight()) {
            setRefreshing(true);
        } else if (mOffset < 0 && -mOffset >= mFooter.getMeasuredHeight()) {
            setLoadingMore(true);
        } else {
            setOffset(0);
        }
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
