// Stand-in for the ImageSelector library (com.yancy.imageselector, not served by any registry): the app's way of
// drawing a picture into an ImageView; the picker screen uses it for its thumbnails.
package com.yancy.imageselector;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
