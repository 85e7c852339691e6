// Stand-in for DKPlayer's StandardVideoController, which no registry here serves. Written from its
// only caller, VideoActivity. It has no controls; the video view shows it over the picture.
package com.dueeeke.videocontroller;

import android.content.Context;
import android.widget.FrameLayout;

public class StandardVideoController extends FrameLayout {

    public StandardVideoController(Context context) {
        super(context);
    }
}
