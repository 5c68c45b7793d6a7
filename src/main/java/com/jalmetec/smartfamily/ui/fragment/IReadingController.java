package com.jalmetec.smartfamily.ui.fragment;

import java.util.List;

/**
 * Package-private, so only types in this package can implement or call it.
 */
interface IReadingController {
    /** 获取阅读类型。*/
    public String getReadingType();

    /**
     * 更新页汇总信息。
     * @param displayPages 有效显示页汇总信息。
     */
    public void updatePages(List<String> displayPages);

    /**
     * 更新当前页。
     * @param pageId 当前页的页ID。
     */
    public void updateCurPage(String pageId);

    /** 加载资源失败。*/
    public void onLoadFailed();
}
