package com.belratro.view.shadow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout drawn on a white rounded card with a soft grey shadow around it. The card is
 * inset by the shadow radius so the shadow stays inside the view's bounds; the background and
 * the children are drawn over it.
 */
public class ShadowRelativeLayout extends RelativeLayout {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mRadius;

    public ShadowRelativeLayout(Context context) {
        this(context, null);
    }

    public ShadowRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mRadius = 4 * density;
        mPaint.setColor(Color.WHITE);
        mPaint.setShadowLayer(mRadius, 0, density, 0x33000000);
        // A layout draws nothing of its own unless told otherwise.
        setWillNotDraw(false);
    }

    @Override
    public void draw(Canvas canvas) {
        mRect.set(mRadius, mRadius, getWidth() - mRadius, getHeight() - mRadius);
        canvas.drawRoundRect(mRect, mRadius, mRadius, mPaint);
        super.draw(canvas);
    }
}
