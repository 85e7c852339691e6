/*
 * Draws a divider drawable over a RecyclerView between neighbouring visible rows, spanning the
 * width inside the list's left and right padding. It reserves no space for the line, so the line
 * overlaps whatever lies just below each row.
 */
package com.belratro.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belratro.R;

public class SimpleDividerItemDecoration  extends RecyclerView.ItemDecoration{
        private Drawable mDivider;


    public SimpleDividerItemDecoration(Context context) {
            // The drawable is loaded once here and reused for every line, with only its bounds
            // changed before each draw.
            mDivider = context.getResources().getDrawable(R.drawable.line_divider);
        }

        /***
         * 用 Drawable 在相邻 Item 之间绘制分割线
         */
        @Override
        public void onDrawOver(final Canvas c, final RecyclerView parent, RecyclerView.State state) {
            // 获取坐标位置，确定分割线在屏幕上的绘制位置
            final int left = parent.getPaddingLeft();
            final int right = parent.getWidth() - parent.getPaddingRight();
            // 获取屏幕上的子 Item 的数量
            final int childCount = parent.getChildCount();
            // Stops one short of the child count, so the last visible row gets no line; with zero
            // or one child nothing is drawn.
            for (int i = 0; i < childCount-1; i++) {
                // 获取当前的 Item VIew 用于后续绘制
                final View child = parent.getChildAt(i);
                // RecyclerView 是一个 ViewGroup，所以可以使用 getLayoutParams 来获取当前的使用的 LayoutParams
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // 通过 View 和 LayoutParams 来获取到矩形的各项参数，需要注意 LayoutParams 的 bottomMargin
                final int top = child.getBottom() + params.bottomMargin;
                // Thickness is the drawable's intrinsic height; for example, a row bottom of 120,
                // a margin of 8 and a height of 2 give a line from 128 to 130.
                final int bottom = top + mDivider.getIntrinsicHeight();
                // 用于绘制矩形的各项参数到 Canvas 的设置过程
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }

}
