package com.belratro.util;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * 视图工具
 */
public class UIHelper {

    /**
     * Colours the view's background with color ("#rrggbb" or "#aarrggbb"). A shape background
     * keeps its shape and only changes its fill. A colour that does not parse, such as "#" for an
     * empty code, leaves the view as it is.
     */
    public static void setViewBackgroundColor(View view, String color) {
        int value;
        try {
            value = Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return;
        }
        Drawable background = view.getBackground();
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background.mutate()).setColor(value);
        } else {
            view.setBackgroundColor(value);
        }
    }
}
