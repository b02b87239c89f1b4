// Stand-in for the ImageSelector library (com.yancy.imageselector, not served by any registry): opens the picker
// screen (ImageSelectorActivity) for a result to the config's request code (1002).
package com.yancy.imageselector;

import android.app.Activity;
import android.content.Intent;

public class ImageSelector {
    public static final int IMAGE_REQUEST_CODE = 1002;

    public static void open(Activity activity, ImageConfig config) {
        ImageSelectorActivity.config = config;
        activity.startActivityForResult(new Intent(activity, ImageSelectorActivity.class), config.requestCode);
    }
}
