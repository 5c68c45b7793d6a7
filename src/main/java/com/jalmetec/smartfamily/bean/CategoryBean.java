package com.jalmetec.smartfamily.bean;

/**
 * A goods category (obj[] of /h5Server/v1/Shop/getGoodsCategories), read by Gson.
 */
public class CategoryBean {

    private String id;
    private String categoryName;

    public String getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
