// Stand-in for the Banner 1.4 library's image loader, which no registry here serves. Written from
// its only caller, HomeFragment, which subclasses it anonymously.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Makes the view of one banner page and shows one image in it.
 */
public abstract class ImageLoader {

    public abstract ImageView createImageView(Context context);

    /**
     * Shows path (an element of the list given to Banner.setImages) in imageView.
     */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
