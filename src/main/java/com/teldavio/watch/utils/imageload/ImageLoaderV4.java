/*
 * Eagerly created singleton wrapping two Glide loads. Both use the same drawable as the
 * placeholder while loading and as the error image on failure, and they differ only in the
 * transformation applied.
 */
package com.teldavio.watch.utils.imageload;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads images (addresses or file paths) into ImageViews with Glide.
 */
public class ImageLoaderV4 {
    private static final ImageLoaderV4 instance = new ImageLoaderV4();

    public static ImageLoaderV4 getInstance() {
        return instance;
    }

    /**
     * The caller chooses the transformation; once one is set, Glide does not add its own
     * scale-type transformation for this request.
     */
    public void displayImageByNet(Context context, String url, ImageView imageView, int placeholder, Transformation<Bitmap> transformation) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder).transform(transformation))
                .into(imageView);
    }

    public void displayRoundImage(Context context, String url, ImageView imageView, int placeholder, int radius) {
        // CenterCrop runs before RoundedCorners, so the corners are cut from the cropped bitmap
        // that fills the view; radius is in pixels.
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder).transform(new CenterCrop(), new RoundedCorners(radius)))
                .into(imageView);
    }
}
