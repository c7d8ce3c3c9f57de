package com.example.jc.a25xh.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Glide wrappers for the image views of the app.
 */
public class ImageLoader {

    public static void loadImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Uses the view's own context.
     */
    public static void loadImage(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    /**
     * Shows errorResId while loading and when the url is empty or fails.
     */
    public static void loadImageErroPlaceHolder(Context context, ImageView imageView, String url, int errorResId) {
        Glide.with(context).load(url).placeholder(errorResId).error(errorResId).into(imageView);
    }

    public static void loadLocalImage(Context context, ImageView imageView, int resId) {
        Glide.with(context).load(resId).into(imageView);
    }
}
