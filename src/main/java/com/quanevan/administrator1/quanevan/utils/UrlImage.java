/*
 * Supplies drawables for img tags when HTML is shown in a TextView. getDrawable returns an empty
 * placeholder at once and starts an asynchronous Universal Image Loader download. When the bitmap
 * arrives it is scaled to the TextView's measured width and stored in the placeholder, and the
 * text is set again so the layout picks up the new size. Before loading, the source host is
 * rewritten, and an uploads image URL may be swapped for a matching S3 address from the first
 * message's con_pic list in the bean.
 */
package com.quanevan.administrator1.quanevan.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanevan.administrator1.quanevan.bean.NewsDatails_bean;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlImage implements Html.ImageGetter{

    /**
     * Shared across calls and cleared before each match, so it only ever holds the joined matches
     * of the latest source.
     */
    private String uploadPath="";
    Context context;
    TextView textView;
    private NewsDatails_bean bean;

    public UrlImage(Context context, TextView textView, NewsDatails_bean bean) {
        this.context=context;
        this.textView=textView;
        this.bean=bean;
    }

    @Override
    public Drawable getDrawable(String source) {
        // A null or empty source yields null, so that image is left out of the text.
        if(source!=null && !source.isEmpty()) {
            final UrlDrawable urlDrawable=new UrlDrawable();

            //这个urlDrawable按TextView的宽度对图片进行缩放
            ImageLoader imageLoader=ImageLoader.getInstance();
            imageLoader.init(ImageLoaderConfiguration.createDefault(context));

            // The host is swapped before any matching, so the uploads check and the regex see the
            // rewritten URL.
            String new_source=source.replace("old-images.example","203.0.113.10");
            if (new_source.contains("uploads") && new_source!=null){
                Pattern pattern = null;
                // The extensions are tried in the order jpg, gif, png, and the first one present
                // picks the pattern, which lazily captures the text between "uploads/" and that
                // extension.
                if (new_source.contains(".jpg")){
                    pattern = Pattern.compile("(?<=uploads/).+?(?=.jpg)");
                }else if (new_source.contains(".gif")){
                    pattern = Pattern.compile("(?<=uploads/).+?(?=.gif)");
                }else if (new_source.contains(".png")){
                    pattern = Pattern.compile("(?<=uploads/).+?(?=.png)");
                }
            if (pattern!=null){
                Matcher matcher = pattern.matcher(new_source);
                uploadPath="";
                while (matcher.find()) {

                    // All matches are joined into uploadPath.
                    uploadPath =uploadPath+matcher.group().trim();

                }

                // 在con_pic中查找同名的S3图片地址并替换
                String fileName = uploadPath.length()>=8 ? uploadPath.substring(8) : uploadPath;
                // Example: ".../uploads/abcd/ef/photo.jpg" gives uploadPath "abcd/ef/photo" and
                // fileName "photo". Every con_pic entry that holds it and the S3 host replaces
                // new_source, so the last match wins, and paths shorter than 8 characters skip the
                // loop.
                for (int i=0;uploadPath.length()>=8 && i<bean.getMsg().get(0).getCon_pic().size();i++){
                    if (bean.getMsg().get(0).getCon_pic().get(i).contains(fileName) && bean.getMsg().get(0).getCon_pic().get(i).contains("s3-ap-southeast-2.amazonaws.com")){
                        new_source=  bean.getMsg().get(0).getCon_pic().get(i);
                    }
                }
            }


            }
            // The listener runs after the download finishes, long after getDrawable has returned
            // its placeholder.
            imageLoader.loadImage(new_source,new SimpleImageLoadingListener(){
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {

                    // The cast requires the TextView to sit inside a LinearLayout.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)textView.getLayoutParams();

                    params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    textView.setLayoutParams(params);
                    // Example: a TextView 1080 wide and a 540-wide bitmap give 2.0, so both sides
                    // of the bitmap are doubled.
                    float multiper = textView.getMeasuredWidth()/((float)bitmap.getWidth());
                    Matrix matrix = new Matrix();
                    matrix.postScale(multiper, multiper);
                    bitmap=Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    urlDrawable.bitmap=bitmap;
                    // Setting the bounds to the scaled size lets the image span reserve the right
                    // height once the text is laid out again.
                    urlDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    textView.invalidate();
                    // Setting the same text again makes the TextView rebuild its layout with the
                    // placeholder's new bounds.
                    textView.setText(textView.getText());
                }
            });

            // The placeholder starts with no bitmap and empty bounds, so it takes no space until
            // the load completes.
            return urlDrawable;

        }
        return null;
    }

    /**
     * A placeholder that draws its bitmap at the top-left corner once the loader fills it in, and
     * draws nothing before that.
     */
    public class UrlDrawable extends BitmapDrawable {
        protected Bitmap bitmap;
        @Override
        public void draw(Canvas canvas) {

            if(bitmap!=null) {
                canvas.drawBitmap(bitmap, 0, 0, getPaint());
            }
        }
    }
}
