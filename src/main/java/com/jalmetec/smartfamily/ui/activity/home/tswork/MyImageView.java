/*
 * An ImageView that can be pointed at an address: setImageURL hands the address to Glide, which
 * loads it in the background and sets the result on this view.
 */
package com.jalmetec.smartfamily.ui.activity.home.tswork;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * An image loaded from its address.
 */
public class MyImageView extends ImageView {

    public MyImageView(Context context) {
        super(context);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageURL(String url) {
        Glide.with(getContext()).load(url).into(this);
    }
}
