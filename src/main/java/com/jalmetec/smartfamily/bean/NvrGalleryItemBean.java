package com.jalmetec.smartfamily.bean;

/**
 * A camera channel (result.resultList[] of
 * /h5clientserver/services/nvrFacilityGalleryServer/queryGalleryList), read by Gson.
 */
public class NvrGalleryItemBean {

    private String galleryCode;
    private String galleryName;

    public String getGalleryCode() {
        return galleryCode;
    }

    public String getGalleryName() {
        return galleryName;
    }
}
