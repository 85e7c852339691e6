package com.belratro.widget.camera.widget;

import android.content.Context;
import android.view.View;

/**
 * 圆形边框. CameraActivity only declares a field of this type; nothing creates one.
 */
public class RoundBorderView extends View {

    public RoundBorderView(Context context) {
        super(context);
    }
}
