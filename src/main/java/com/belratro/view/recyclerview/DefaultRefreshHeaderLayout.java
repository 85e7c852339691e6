package com.belratro.view.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Root of swip_layout_defult_header, the refresh header of a pull-to-refresh list.
 */
public class DefaultRefreshHeaderLayout extends FrameLayout {

    public DefaultRefreshHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
