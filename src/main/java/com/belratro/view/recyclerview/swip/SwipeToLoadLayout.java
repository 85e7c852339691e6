package com.belratro.view.recyclerview.swip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds the scrolling target of recycler_layout (swipe_refresh). No screen sets a refresh or
 * load-more listener on it, so it only holds the list.
 */
public class SwipeToLoadLayout extends FrameLayout {

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
