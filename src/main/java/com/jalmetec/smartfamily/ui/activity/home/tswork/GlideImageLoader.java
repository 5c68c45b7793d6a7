/*
 * Adapts Glide to the banner library's image loader, so each banner image is loaded from the given
 * path into its ImageView.
 */
package com.jalmetec.smartfamily.ui.activity.home.tswork;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader  extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }

}
