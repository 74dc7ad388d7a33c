// Stand-in for Banner 1.4 (com.youth.banner; only the 2.x line, with another API, is served):
// makes the view of one banner page and loads an image into it.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {
    /** The view of one page. */
    T createImageView(Context context);

    /** Shows the image given to Banner.setImages (its element as it is) in the page's view. */
    void displayImage(Context context, Object path, T imageView);
}
