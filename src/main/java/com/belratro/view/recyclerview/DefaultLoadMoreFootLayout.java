package com.belratro.view.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belratro.R;

/**
 * Root of swip_layout_defult_foot, the footer SwipeToLoadLayout shows below its list while it is
 * pulled up at the end: a state text while pulling, a progress bar while loading more.
 */
public class DefaultLoadMoreFootLayout extends FrameLayout {
    private ProgressBar mProgress;
    private TextView mState;

    public DefaultLoadMoreFootLayout(Context context) {
        super(context);
    }

    public DefaultLoadMoreFootLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mProgress = findViewById(R.id.progressbar);
        mState = findViewById(R.id.tvLoadMore);
        showPull(false);
    }

    /**
     * enough: pulled far enough that letting go loads more.
     */
    public void showPull(boolean enough) {
        mProgress.setVisibility(GONE);
        mState.setText(enough ? "释放加载更多" : "上拉加载更多");
    }

    public void showLoading() {
        mProgress.setVisibility(VISIBLE);
        mState.setText("正在加载...");
    }
}
