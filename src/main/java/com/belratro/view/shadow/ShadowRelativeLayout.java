package com.belratro.view.shadow;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout drawn on a ShadowCard; the background and the children are drawn over it.
 */
public class ShadowRelativeLayout extends RelativeLayout {
    private final ShadowCard mCard;

    public ShadowRelativeLayout(Context context) {
        this(context, null);
    }

    public ShadowRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCard = new ShadowCard(this);
    }

    @Override
    public void draw(Canvas canvas) {
        mCard.draw(canvas, getWidth(), getHeight());
        super.draw(canvas);
    }
}
