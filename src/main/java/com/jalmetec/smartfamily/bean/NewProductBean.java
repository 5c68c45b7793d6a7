/*
 * Holds one product record: names, codes, prices, sales counts, int flags, merchant and contact
 * text, paging values and two lists, each behind a getter and setter. Most accessors pass values
 * through unchanged. Three getters reshape their field: getGoodsUnit hands the raw unit to
 * GoodsUnitUtil, getGoodsUnitCount turns a double into text without trailing zeros, and
 * getMemberPrice formats a double with two decimals. For those three, a set followed by a get need
 * not give back the value that was passed in.
 */
package com.jalmetec.smartfamily.bean;

import com.jalmetec.smartfamily.Utils.GoodsUnitUtil;

import java.text.DecimalFormat;
import java.util.List;

public class NewProductBean {

    private String activityMark;
    /**
     * Typed as Object rather than a number or String. A reader must test the runtime type before
     * using it, and it stays null until set.
     */
    private Object activtyId;
    private String agreement;
    /**
     * badReviewCount, commentCount, favourableReviewCount and mediumReviewCount are all Object,
     * unlike the int sales counts. They can therefore be null, and no arithmetic is done on them
     * here.
     */
    private Object badReviewCount;
    private int categoryId;
    private String closingRemarks;
    private Object commentCount;
    private String communityId;
    private String createTime;
    private Object delivery;
    private Object editTime;
    /**
     * factSalesVolume and salesVolume are separate ints with no link between them. Both read 0
     * until set.
     */
    private int factSalesVolume;
    private Object favourableReviewCount;
    private String goodCode;
    /**
     * goodName and goodsName are two independent fields. Setting one leaves the other unchanged.
     */
    private String goodName;
    private String goodsBrand;
    private int goodsIntrade;
    private String goodsIntroduce;
    private String goodsName;
    /**
     * Stores the raw unit value; only getGoodsUnit passes it through GoodsUnitUtil.
     */
    private String goodsUnit;
    /**
     * Stored as a double, but getGoodsUnitCount returns it as trimmed text.
     */
    private double goodsUnitCount;
    private double groupbuyPrice;
    private int hasAgreement;
    private int id;
    private String imageUrl;
    private int integralDeduction;
    private Object isChecked;
    /**
     * isDelete, isGroupbuy, isIntegral, isRefinement and isService are plain ints. They read 0
     * until set, and nothing here limits their range.
     */
    private int isDelete;
    private int isGroupbuy;
    private int isIntegral;
    private int isRefinement;
    private int isService;
    private Object level;
    private Object limit;
    private double marketPrice;
    private Object mediumReviewCount;
    private double memberPrice;
    private String merchantId;
    private String merchantName;
    private String mobile;
    private int numberMin;
    /**
     * orderBy, page and rows travel in the same object as the product data. page and rows read 0
     * and orderBy reads null until set.
     */
    private String orderBy;
    private int page;
    private int returnIntegration;
    private int rows;
    private int salesVolume;
    private String shelveTime;
    private String telephone;
    private String token;
    private String unShelveTime;
    private String userId;
    /**
     * Wildcard element type: callers can read elements only as Object and cannot add non-null
     * elements through this reference.
     */
    private List<?> attachments;
    private List<?> goodsCommentVos;

    public String getActivityMark() {
        return activityMark;
    }

    public void setActivityMark(String activityMark) {
        this.activityMark = activityMark;
    }

    public Object getActivtyId() {
        return activtyId;
    }

    public void setActivtyId(Object activtyId) {
        this.activtyId = activtyId;
    }

    public String getAgreement() {
        return agreement;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }

    public Object getBadReviewCount() {
        return badReviewCount;
    }

    public void setBadReviewCount(Object badReviewCount) {
        this.badReviewCount = badReviewCount;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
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

    public Object getDelivery() {
        return delivery;
    }

    public void setDelivery(Object delivery) {
        this.delivery = delivery;
    }

    public Object getEditTime() {
        return editTime;
    }

    public void setEditTime(Object editTime) {
        this.editTime = editTime;
    }

    public int getFactSalesVolume() {
        return factSalesVolume;
    }

    public void setFactSalesVolume(int factSalesVolume) {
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

    public int getGoodsIntrade() {
        return goodsIntrade;
    }

    public void setGoodsIntrade(int goodsIntrade) {
        this.goodsIntrade = goodsIntrade;
    }

    public String getGoodsIntroduce() {
        return goodsIntroduce;
    }

    public void setGoodsIntroduce(String goodsIntroduce) {
        this.goodsIntroduce = goodsIntroduce;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * Does not return the stored field. The raw value goes through GoodsUnitUtil.getGoodsUnit on
     * every call, so the result depends on that helper rather than on what setGoodsUnit stored.
     */
    public String getGoodsUnit() {
		return GoodsUnitUtil.getGoodsUnit(goodsUnit);
    }

    public void setGoodsUnit(String goodsUnit) {
        this.goodsUnit = goodsUnit;
    }

    /**
     * Builds text from the double and strips the decimal part down to what matters. For example,
     * 2.0 gives "2.0", then "2." and finally "2"; 2.50 gives "2.5"; and 100.0 gives "100", because
     * the zeros before the dot are not at the end of the string.
     */
    public String getGoodsUnitCount() {
		String value = String.valueOf(goodsUnitCount);
		// The trimming only runs when a dot is present. NaN and Infinity contain no dot and come
		// back unchanged, which keeps the regexes away from text without a decimal part.
		if (value.indexOf(".") > 0) {
			// With the end anchor, the leftmost match is the whole trailing run of zeros. For
			// "2.500", the match starting at the first trailing zero grows until it reaches the
			// end, so all three zeros go and leave "2.5".
			value = value.replaceAll("0+?$", "");
			// Drops a dot left bare by the previous step, so "2." becomes "2". A value such as
			// "2.5" keeps its dot.
			value = value.replaceAll("[.]$", "");
		}
		return value;
    }

    /**
     * Takes a double while the getter returns a String, so callers read back text, not the number
     * they stored.
     */
    public void setGoodsUnitCount(double goodsUnitCount) {
        this.goodsUnitCount = goodsUnitCount;
    }

    public double getGroupbuyPrice() {
        return groupbuyPrice;
    }

    public void setGroupbuyPrice(double groupbuyPrice) {
        this.groupbuyPrice = groupbuyPrice;
    }

    public int getHasAgreement() {
        return hasAgreement;
    }

    public void setHasAgreement(int hasAgreement) {
        this.hasAgreement = hasAgreement;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getIntegralDeduction() {
        return integralDeduction;
    }

    public void setIntegralDeduction(int integralDeduction) {
        this.integralDeduction = integralDeduction;
    }

    public Object getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(Object isChecked) {
        this.isChecked = isChecked;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public int getIsGroupbuy() {
        return isGroupbuy;
    }

    public void setIsGroupbuy(int isGroupbuy) {
        this.isGroupbuy = isGroupbuy;
    }

    public int getIsIntegral() {
        return isIntegral;
    }

    public void setIsIntegral(int isIntegral) {
        this.isIntegral = isIntegral;
    }

    public int getIsRefinement() {
        return isRefinement;
    }

    public void setIsRefinement(int isRefinement) {
        this.isRefinement = isRefinement;
    }

    public int getIsService() {
        return isService;
    }

    public void setIsService(int isService) {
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

    public double getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public Object getMediumReviewCount() {
        return mediumReviewCount;
    }

    public void setMediumReviewCount(Object mediumReviewCount) {
        this.mediumReviewCount = mediumReviewCount;
    }

    /**
     * Returns formatted text, not the stored double.
     */
    public String getMemberPrice() {
		DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
		// DecimalFormat rounds half-even by default, so the exact binary value 0.125 becomes
		// "0.12", while 3 becomes "3.00". The decimal separator follows the default locale's
		// symbols.
		return decimalFormat.format(memberPrice);
    }

    /**
     * Stores the raw double; rounding happens only when getMemberPrice formats it.
     */
    public void setMemberPrice(double memberPrice) {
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

    public int getNumberMin() {
        return numberMin;
    }

    public void setNumberMin(int numberMin) {
        this.numberMin = numberMin;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getReturnIntegration() {
        return returnIntegration;
    }

    public void setReturnIntegration(int returnIntegration) {
        this.returnIntegration = returnIntegration;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public int getSalesVolume() {
        return salesVolume;
    }

    public void setSalesVolume(int salesVolume) {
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

    public String getUnShelveTime() {
        return unShelveTime;
    }

    public void setUnShelveTime(String unShelveTime) {
        this.unShelveTime = unShelveTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returns the stored list reference itself, so changes made through the result show up in this
     * object.
     */
    public List<?> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<?> attachments) {
        this.attachments = attachments;
    }

    /**
     * Returns the same list reference that was set, with no copy made.
     */
    public List<?> getGoodsCommentVos() {
        return goodsCommentVos;
    }

    public void setGoodsCommentVos(List<?> goodsCommentVos) {
        this.goodsCommentVos = goodsCommentVos;
    }

}
