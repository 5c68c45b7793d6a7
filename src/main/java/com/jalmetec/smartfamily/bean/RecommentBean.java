package com.jalmetec.smartfamily.bean;

/**
 * A recommendation as ForRecommendActvity builds it from the reply's fields; the same item as Recommend.
 */
public class RecommentBean extends Recommend {

    public RecommentBean(String imgUrl, String title, String updateTime, int id) {
        super(imgUrl, title, updateTime, id);
    }
}
