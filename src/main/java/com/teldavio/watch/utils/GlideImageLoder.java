/*
 * Banner image loader that supplies each page as a stretched ImageView and fills it through Glide
 * with rounded corners. displayImage turns the banner's path object into a string and delegates to
 * loadImageWithCorner.
 */
package com.teldavio.watch.utils;

import android.content.Context;
import android.widget.ImageView;

import com.teldavio.watch.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoder extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        //Glide 加载圆角图片
        loadImageWithCorner(context, imageView, path.toString(), 10);
    }

    @Override
    public ImageView createImageView(Context context) {
        ImageView iv = new ImageView(context);
        // FIT_XY stretches the picture to the view's size, ignoring aspect ratio.
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        return iv;
    }

    void loadImageWithCorner(Context context, ImageView imageView, String url, int conner){
        // conner is the corner radius in pixels; if loading fails, the login_01 image is shown
        // instead.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(conner));
        //Glide 加载图片简单用法
        Glide.with(context)
                .load(url)
                .apply(options)
                .error(R.mipmap.login_01)
                .into(imageView);


    }
}
