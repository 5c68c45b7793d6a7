/*
 * Banner image loader that treats only Integer paths as drawable resource ids; any other path type
 * leaves the ImageView unchanged.
 */
package com.jalmetec.smartfamily.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

public class MyImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        if(path instanceof Integer){
            imageView.setImageResource((Integer) path);
        }
    }
}
