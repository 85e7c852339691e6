package com.belratro.view.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belratro.R;

/**
 * Root of swip_layout_defult_header, the header SwipeToLoadLayout shows above its list while it
 * is pulled down: an arrow and a state text while pulling, a progress bar while refreshing.
 */
public class DefaultRefreshHeaderLayout extends FrameLayout {
    private ImageView mArrow;
    private ProgressBar mProgress;
    private TextView mState;

    public DefaultRefreshHeaderLayout(Context context) {
        super(context);
    }

    public DefaultRefreshHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mArrow = findViewById(R.id.iv_arrow_header);
        mProgress = findViewById(R.id.pb_header);
        mState = findViewById(R.id.tv_state_header);
        showPull(false);
    }

    /**
     * enough: pulled far enough that letting go refreshes; the arrow then turns up.
     */
    public void showPull(boolean enough) {
        mArrow.setVisibility(VISIBLE);
        mArrow.setRotation(enough ? 180 : 0);
        mProgress.setVisibility(GONE);
        mState.setText(enough ? "释放立即刷新" : "下拉刷新");
    }

    public void showRefreshing() {
        mArrow.setVisibility(GONE);
        mProgress.setVisibility(VISIBLE);
        mState.setText("正在刷新...");
    }
}
