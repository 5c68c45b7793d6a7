/*
 * Holds one record's values in plain fields, each read and written through a matching getter and
 * setter with no validation, conversion or cross-field logic. Most values are kept as text, two as
 * int, several as Object so they accept any value including null, and two as wildcard lists.
 * Nothing is computed from or shared between fields or instances, so callers own what they store
 * and must convert prices, counts and times themselves.
 */
package com.jalmetec.smartfamily.bean;

import java.util.List;

public class Business {

    /**
     * Declared first, but its accessors are the last pair in the class; like every reference field
     * it stays null until a setter is called.
     */
    private String activityMark;
    private String agreement;
    /**
     * Typed Object, as are the comment, favourable and medium review counts, so a reader must
     * check the runtime type before treating it as a number, unlike the String salesVolume.
     */
    private Object badReviewCount;
    private String categoryId;
    private String closingRemarks;
    private Object commentCount;
    private String communityId;
    private String createTime;
    /**
     * editTime and unShelveTime are Object while createTime and shelveTime are String, so the four
     * time values need different handling when read.
     */
    private Object editTime;
    private Object factSalesVolume;
    private Object favourableReviewCount;
    /**
     * goodCode and goodName are separate from goodsName; setting one leaves the others unchanged,
     * so callers must choose which one they read.
     */
    private String goodCode;
    private String goodName;
    private String goodsBrand;
    private String goodsIntrade;
    private String goodsIntroduce;
    private String goodsName;
    private String goodsUnit;
    private String goodsUnitCount;
    /**
     * This price and marketPrice and memberPrice are text, so comparing or adding them needs
     * parsing first, and a null or non-numeric string fails at that parse, not when it is stored
     * here.
     */
    private String groupbuyPrice;
    private Object hasAgreement;
    private String id;
    private String imageUrl;
    private String integralDeduction;
    private Object isChecked;
    /**
     * isDelete, isGroupbuy, isRefinement and isService are String flags that accept any text;
     * nothing here limits them to particular values.
     */
    private String isDelete;
    private String isGroupbuy;
    /**
     * Primitive int, so an unset value reads as 0 rather than null, unlike the String and Object
     * flags around it; returnIntegration behaves the same way.
     */
    private int isIntegral;
    private String isRefinement;
    private String isService;
    private Object level;
    private Object limit;
    private String marketPrice;
    private Object mediumReviewCount;
    private String memberPrice;
    private String merchantId;
    private String merchantName;
    private String mobile;
    private String numberMin;
    private String orderBy;
    /**
     * page and rows are text like the other fields; no range or number check is applied.
     */
    private String page;
    private int returnIntegration;
    private String rows;
    private String salesVolume;
    private String shelveTime;
    private String telephone;
    private String token;
    private Object unShelveTime;
    private String userId;
    /**
     * Wildcard element type: readers get elements as Object and cannot add typed elements without
     * a cast; goodsCommentVos works the same way.
     */
    private List<?> attachments;
    private List<?> goodsCommentVos;

    public String getAgreement() {
        return agreement;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }

    /**
     * Returns null until set; because the type is Object, the caller's cast decides how the value
     * is read, and a wrong cast fails at runtime.
     */
    public Object getBadReviewCount() {
        return badReviewCount;
    }

    public void setBadReviewCount(Object badReviewCount) {
        this.badReviewCount = badReviewCount;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getClosingRemarks() {
        return closingRemarks;
    }

    public void setClosingRemarks(String closingRemarks) {
        this.closingRemarks = closingRemarks;
    }

    public Object getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(Object commentCount) {
        this.commentCount = commentCount;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Object getEditTime() {
        return editTime;
    }

    public void setEditTime(Object editTime) {
        this.editTime = editTime;
    }

    public Object getFactSalesVolume() {
        return factSalesVolume;
    }

    public void setFactSalesVolume(Object factSalesVolume) {
        this.factSalesVolume = factSalesVolume;
    }

    public Object getFavourableReviewCount() {
        return favourableReviewCount;
    }

    public void setFavourableReviewCount(Object favourableReviewCount) {
        this.favourableReviewCount = favourableReviewCount;
    }

    public String getGoodCode() {
        return goodCode;
    }

    public void setGoodCode(String goodCode) {
        this.goodCode = goodCode;
    }

    /**
     * Returns only goodName; goodsName has its own getter and is not consulted as a fallback.
     */
    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public String getGoodsBrand() {
        return goodsBrand;
    }

    public void setGoodsBrand(String goodsBrand) {
        this.goodsBrand = goodsBrand;
    }

    public String getGoodsIntrade() {
        return goodsIntrade;
    }

    public void setGoodsIntrade(String goodsIntrade) {
        this.goodsIntrade = goodsIntrade;
    }

    public String getGoodsIntroduce() {
        return goodsIntroduce;
    }

    public void setGoodsIntroduce(String goodsIntroduce) {
        this.goodsIntroduce = goodsIntroduce;
    }

    /**
     * Independent of getGoodName; a record may have either, both or neither of the two names set.
     */
    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsUnit() {
        return goodsUnit;
    }

    public void setGoodsUnit(String goodsUnit) {
        this.goodsUnit = goodsUnit;
    }

    public String getGoodsUnitCount() {
        return goodsUnitCount;
    }

    public void setGoodsUnitCount(String goodsUnitCount) {
        this.goodsUnitCount = goodsUnitCount;
    }

    public String getGroupbuyPrice() {
        return groupbuyPrice;
    }

    public void setGroupbuyPrice(String groupbuyPrice) {
        this.groupbuyPrice = groupbuyPrice;
    }

    /**
     * Object-typed, unlike the String agreement field next to it, so the two are set and read
     * separately.
     */
    public Object getHasAgreement() {
        return hasAgreement;
    }

    public void setHasAgreement(Object hasAgreement) {
        this.hasAgreement = hasAgreement;
    }

    /**
     * id is a String here, so comparisons between records must use equals rather than ==.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getIntegralDeduction() {
        return integralDeduction;
    }

    public void setIntegralDeduction(String integralDeduction) {
        this.integralDeduction = integralDeduction;
    }

    public Object getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(Object isChecked) {
        this.isChecked = isChecked;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getIsGroupbuy() {
        return isGroupbuy;
    }

    public void setIsGroupbuy(String isGroupbuy) {
        this.isGroupbuy = isGroupbuy;
    }

    public int getIsIntegral() {
        return isIntegral;
    }

    /**
     * Any int is accepted, including negatives; no range is enforced.
     */
    public void setIsIntegral(int isIntegral) {
        this.isIntegral = isIntegral;
    }

    public String getIsRefinement() {
        return isRefinement;
    }

    public void setIsRefinement(String isRefinement) {
        this.isRefinement = isRefinement;
    }

    public String getIsService() {
        return isService;
    }

    public void setIsService(String isService) {
        this.isService = isService;
    }

    public Object getLevel() {
        return level;
    }

    public void setLevel(Object level) {
        this.level = level;
    }

    public Object getLimit() {
        return limit;
    }

    public void setLimit(Object limit) {
        this.limit = limit;
    }

    /**
     * Returned exactly as stored, with no formatting or currency handling.
     */
    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public Object getMediumReviewCount() {
        return mediumReviewCount;
    }

    public void setMediumReviewCount(Object mediumReviewCount) {
        this.mediumReviewCount = mediumReviewCount;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNumberMin() {
        return numberMin;
    }

    public void setNumberMin(String numberMin) {
        this.numberMin = numberMin;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public int getReturnIntegration() {
        return returnIntegration;
    }

    /**
     * Any int is accepted; the value is kept as given.
     */
    public void setReturnIntegration(int returnIntegration) {
        this.returnIntegration = returnIntegration;
    }

    public String getRows() {
        return rows;
    }

    public void setRows(String rows) {
        this.rows = rows;
    }

    public String getSalesVolume() {
        return salesVolume;
    }

    public void setSalesVolume(String salesVolume) {
        this.salesVolume = salesVolume;
    }

    public String getShelveTime() {
        return shelveTime;
    }

    public void setShelveTime(String shelveTime) {
        this.shelveTime = shelveTime;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * May hold any type, including a String or a number, depending on what the caller set.
     */
    public Object getUnShelveTime() {
        return unShelveTime;
    }

    public void setUnShelveTime(Object unShelveTime) {
        this.unShelveTime = unShelveTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returns the stored list reference itself, which is null if the setter was never called.
     */
    public List<?> getAttachments() {
        return attachments;
    }

    /**
     * Keeps the caller's list rather than a copy, so later changes to that list show through
     * getAttachments.
     */
    public void setAttachments(List<?> attachments) {
        this.attachments = attachments;
    }

    public List<?> getGoodsCommentVos() {
        return goodsCommentVos;
    }

    /**
     * Stores the given reference unchanged, so the same sharing as for attachments applies here.
     */
    public void setGoodsCommentVos(List<?> goodsCommentVos) {
        this.goodsCommentVos = goodsCommentVos;
    }

    /**
     * Paired with the field declared at the top of the class.
     */
    public String getActivityMark() {
        return activityMark;
    }

    public void setActivityMark(String activityMark) {
        this.activityMark = activityMark;
    }
}
