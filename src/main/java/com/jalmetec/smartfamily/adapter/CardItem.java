/*
 * Holds one card's title text, body text and an int image value, all set in the constructor and
 * read through getters, with no setters.
 */
package com.jalmetec.smartfamily.adapter;

public class CardItem {

    private String mTitleResource;
    private String mTextResource;
    private int imageView;

    public int getImageView() {
        return imageView;
    }

    public CardItem(String titleResource, String textResource,int imageView) {
        mTitleResource = titleResource;
        mTextResource = textResource;
        this.imageView = imageView;
    }

    public String getText() {
        return mTextResource;
    }

    public String getTitle() {
        return mTitleResource;
    }
}
