// Stand-in for com.lzy.imagepicker.bean.ImageItem (ImagePicker, jeasonlzy), which no registry serves: one picked
// image, handed back in the result extra.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {

    /** Absolute path of the image file. */
    public String path;
}
