/*
 * Relays horizontal scroll changes to one optional listener. setScroll stores the listener, and
 * each time the framework reports a scroll change, the base handling runs first and then the new
 * left and top offsets are passed on.
 */
package com.belratro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class MyHorizontalScrollView extends HorizontalScrollView {
    private onScroll scroll;
    public MyHorizontalScrollView(Context context) {
        super(context);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

     public  void setScroll(onScroll scroll){
        this.scroll=scroll;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener set, scrolling still happens and only the callback is skipped. The old
        // offsets are dropped, so a listener that needs the scroll delta must keep the last values
        // itself.
        if(scroll!=null){
            scroll.onScrollChanged(l,t);
        }

    }

    public  interface  onScroll{
         void onScrollChanged(int l, int t);
    }
}
