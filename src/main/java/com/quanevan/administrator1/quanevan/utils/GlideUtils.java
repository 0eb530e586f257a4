package com.quanevan.administrator1.quanevan.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.quanevan.administrator1.quanevan.R;

/**
 * Loads pictures from a URL with Glide. The shape says how the picture fills its view; a picture
 * that fails to load shows R.mipmap.loading.
 */
public class GlideUtils {

    public enum Shape {
        /** fills the view, cropped at the centre */
        Square,
        /** avatars and banners of winners and activities: cropped, with the loading picture meanwhile */
        Winner,
        /** shown whole, as it is */
        Custom,
        /** cropped at the centre for the rounded card frames */
        RoundedCorners
    }

    public static void load(Context context, String url, ImageView imageView, Shape shape) {
        DrawableRequestBuilder<String> request = Glide.with(context).load(url).error(R.mipmap.loading);
        switch (shape) {
            case Winner:
                request = request.centerCrop().placeholder(R.mipmap.loading).dontAnimate();
                break;
            case Custom:
                request = request.fitCenter();
                break;
            case RoundedCorners:
                request = request.centerCrop().placeholder(R.mipmap.loading);
                break;
            case Square:
            default:
                request = request.centerCrop();
                break;
        }
        request.into(imageView);
    }

    /**
     * Loads the picture as a Bitmap and hands it to target (e.g. the splash ad).
     */
    public static void loadFromTarget(Context context, String url, SimpleTarget<Bitmap> target, Shape shape) {
        BitmapRequestBuilder<String, Bitmap> request = Glide.with(context).load(url).asBitmap().error(R.mipmap.loading);
        switch (shape) {
            case Custom:
                request = request.fitCenter();
                break;
            case Winner:
            case RoundedCorners:
            case Square:
            default:
                request = request.centerCrop();
                break;
        }
        request.into(target);
    }
}
