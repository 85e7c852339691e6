// Stand-in for AndroidAutoSize's AutoSizeCompat, which no registry here serves. Written from its only
// caller, VideoActivity.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class AutoSizeCompat {

    private AutoSizeCompat() {
    }

    /**
     * Sets the density of resources so that the screen's width (or height, when isBaseOnWidth is
     * false) is designSize dp; the text scale the user chose is kept. For example a 1080 pixel wide
     * screen with designSize 360 gets density 3.
     */
    public static void autoConvertDensity(Resources resources, float designSize, boolean isBaseOnWidth) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int pixels = isBaseOnWidth ? metrics.widthPixels : metrics.heightPixels;
        float density = pixels / designSize;
        float fontScale = metrics.scaledDensity / metrics.density;
        metrics.density = density;
        metrics.scaledDensity = density * fontScale;
        metrics.densityDpi = Math.round(density * DisplayMetrics.DENSITY_DEFAULT);
    }
}
