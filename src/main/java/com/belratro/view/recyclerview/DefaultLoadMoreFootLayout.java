package com.belratro.view.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Root of swip_layout_defult_foot, the load-more footer of a pull-to-refresh list.
 */
public class DefaultLoadMoreFootLayout extends FrameLayout {

    public DefaultLoadMoreFootLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
