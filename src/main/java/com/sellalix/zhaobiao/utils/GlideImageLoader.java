/*
 * Wraps Glide calls that load an image from a URL string or a resource id into an ImageView. Each
 * call starts its own request bound to the given context. The variants differ only in their
 * options: center crop with 5px rounded corners, circle crop with a default-avatar fallback, or
 * full disk caching. clearDiskCache empties Glide's disk cache.
 */
package com.sellalix.zhaobiao.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.sellalix.zhaobiao.R;

public class GlideImageLoader {


    /**
     * CenterCrop runs before RoundedCorners, so the corners are cut on the already-cropped image.
     * In the other order, the crop could trim the rounded corners away.
     */
    public static void displayByRoundCornerRes(Context mContext, String res, ImageView imageView) {
        Glide.with(mContext).load(res).apply(new RequestOptions()
                .transform(
                        //先做截取居中，在切为圆角
                        new CenterCrop(),

                        new RoundedCorners(5))
        ).transition(new DrawableTransitionOptions().crossFade()).into(imageView);

    }



    /**
     * If the load fails, the default avatar resource is shown instead.
     */
    public static void displayByCircleRes(Context mContext, int res, ImageView imageView) {
        RequestOptions bitmapTransform = new RequestOptions()
                .transform(new CircleCrop())
                .error(R.mipmap.ic_default_avatar);
        Glide.with(mContext).load(res).apply(bitmapTransform).transition(new DrawableTransitionOptions().crossFade()).into(imageView);
    }


    /**
     * DiskCacheStrategy.ALL caches both the source data and the transformed result. No placeholder
     * or error image is set.
     */
    public static void displayImage(Context context, String url, ImageView imageView) {

        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)

                .into(imageView);
    }

    public static void displayImage(Context context, int url, ImageView imageView) {

        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)

                .into(imageView);
    }


    /**
     * Glide requires disk-cache clearing to run off the main thread, so call this from a
     * background thread.
     */
    public static void clearDiskCache(Context context) {
        Glide.get(context).clearDiskCache();
    }
}
