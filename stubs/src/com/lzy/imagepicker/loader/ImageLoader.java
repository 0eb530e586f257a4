// Stand-in for com.lzy.imagepicker.loader.ImageLoader (ImagePicker, jeasonlzy), which no registry serves: what the
// app supplies to draw the images of the picker's grid.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
