package com.belratro.view.shadow;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.ViewGroup;

/**
 * The white rounded card with a soft grey shadow around it that the shadow layouts draw under
 * their background and children. The card is inset by the shadow radius so the shadow stays
 * inside the view's bounds.
 */
final class ShadowCard {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mRadius;

    ShadowCard(ViewGroup layout) {
        float density = layout.getResources().getDisplayMetrics().density;
        mRadius = 4 * density;
        mPaint.setColor(Color.WHITE);
        mPaint.setShadowLayer(mRadius, 0, density, 0x33000000);
        // A layout draws nothing of its own unless told otherwise.
        layout.setWillNotDraw(false);
    }

    void draw(Canvas canvas, int width, int height) {
        mRect.set(mRadius, mRadius, width - mRadius, height - mRadius);
        canvas.drawRoundRect(mRect, mRadius, mRadius, mPaint);
    }
}
