package com.quanevan.administrator1.quanevan.utils;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.loader.ImageLoader;
import com.quanevan.administrator1.quanevan.R;

import java.io.File;

/**
 * The image picker's loader: shows local picture files with Glide.
 */
public class ImageLoaderUtils implements ImageLoader {

    /** the application, kept from the last load so the memory cache can be cleared */
    private transient Context context;

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        context = activity.getApplicationContext();
        Glide.with(activity)
                .load(Uri.fromFile(new File(path)))
                .error(R.mipmap.loading)
                .centerCrop()
                .into(imageView);
    }

    @Override
    public void clearMemoryCache() {
        if (context != null) {
            Glide.get(context).clearMemory();
        }
    }
}
