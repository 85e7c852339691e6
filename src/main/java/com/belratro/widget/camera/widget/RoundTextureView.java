package com.belratro.widget.camera.widget;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * 圆形预览: a TextureView that, after turnRound, shows only the circle centred in it.
 */
public class RoundTextureView extends TextureView {

    public RoundTextureView(Context context) {
        super(context);
    }

    public RoundTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Clips the view to the circle of its shorter side, e.g. a 810x1440 view shows a circle of
     * diameter 810 in its middle. The circle follows later size changes.
     */
    public void turnRound() {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int width = view.getWidth();
                int height = view.getHeight();
                int size = Math.min(width, height);
                int left = (width - size) / 2;
                int top = (height - size) / 2;
                outline.setRoundRect(new Rect(left, top, left + size, top + size), size / 2f);
            }
        });
        setClipToOutline(true);
        invalidateOutline();
    }
}
