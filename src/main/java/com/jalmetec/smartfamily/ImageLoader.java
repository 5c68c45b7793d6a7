/*
 * Loads banner images with Glide, optionally prefixing the app server origin to each path for
 * commodity-detail pages. The constructor picks the mode, and displayImage then loads the resolved
 * path, falling back to a placeholder drawable on error.
 */
package com.jalmetec.smartfamily;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoader extends com.youth.banner.loader.ImageLoader {
    private Activity activity;
    /**
     * False unless the boolean constructor sets it; the other two constructors leave it false.
     */
    private boolean isCommodityDetails=false;

    public ImageLoader() {
    }

    public ImageLoader(boolean isCommodityDetails) {
        this.isCommodityDetails=isCommodityDetails;
    }

    public ImageLoader(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Only a String path is parsed as a URI; Glide then replaces this image once it loads.
        if (path instanceof String) {
            imageView.setImageURI(Uri.parse((String) path));
        }
        Glide.with(context)
                //商品详情图片采用https请求
                .load(isCommodityDetails?"https://www.appserver.example:48888" + path:path)
                //加载失败的图片
                .error(R.mipmap.im_zhanwei02)
                .into(imageView);
    }

    @Override
    public ImageView createImageView(Context context) {
        // Uses the banner library's default ImageView unchanged.
        return super.createImageView(context);
    }
}
