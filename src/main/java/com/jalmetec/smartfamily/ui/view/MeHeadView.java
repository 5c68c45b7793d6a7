package com.jalmetec.smartfamily.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;

/**
 * The user's round head picture on the "me" page, loaded from its address.
 */
public class MeHeadView extends XCRoundImageView {

    public MeHeadView(Context context) {
        super(context);
    }

    public MeHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads the picture at url; the picture shown so far stays while it loads or if it fails.
     */
    public void setImageURL(String url) {
        Glide.with(getContext()).load(url).placeholder(getDrawable()).error(getDrawable()).into(this);
    }
}
