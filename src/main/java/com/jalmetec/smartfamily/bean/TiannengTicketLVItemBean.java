/*
 * Carries one electronic coupon entry for a coupon list, as plain fields that mirror the keys
 * documented below. Each field has a getter and setter and there is no logic. Times, amounts and
 * the discount are kept as strings exactly as received, and the coded fields are kept as ints. Any
 * parsing, formatting or splitting on $ is left to the code that reads the bean. Paging values and
 * a token sit beside the coupon details in the same object.
 */
package com.jalmetec.smartfamily.bean;

import java.util.List;

/**
 * 天能电子券列表item的数据model
 */

public class TiannengTicketLVItemBean {


    /**
     * backgroundPic : 背景图片
     * communityId : 电子券所属社区编码
     * couponBeginTime : 电子券有效期开始时间
     * couponBlances : 面值(元):
     * couponCreateTime : 电子券创建时间 长度19
     * couponCreateUser : 电子券创建 人 长度16
     * couponEndTime : 电子券有效期结束时间
     * couponInformation : 电子券使用流程,以$分隔 长度200
     * couponName : 电子券名称 长度50
     * couponNo : 电子券编码
     * couponScope : 电子券使用范围  1 天能系统 ,2 智慧总控系统
     * couponTotal : 电子券总数
     * couponType : 电子券类型   1 通用电子券 2 物业电子券
     * couponUsedCondition : 电子券使用条件  data[0]或者data_id[0],以$分割 3种条件(1不限规则,2消费规则,3指定物品规则)
     * discount : 折扣(%):
     * id : 主键id
     * isDelete : 删除标记 0未删除1已删除
     * page : 得到当前页码
     * rows : 每页显示的记录数
     * userId : 用户id
     */

    private String backgroundPic;
    private String communityId;
    /**
     * Begin, end and creation times are plain strings. Nothing here checks their format or that
     * the begin time comes before the end time.
     */
    private String couponBeginTime;
    /**
     * The face value is kept as text, so comparing or summing values needs parsing first. An empty
     * or non-numeric string is stored unchanged.
     */
    private String couponBlances;
    private String couponCreateTime;
    private String couponCreateUser;
    private String couponEndTime;
    /**
     * The class does not split this $-joined text. A reader that splits it on $ gets a single
     * element when no $ is present.
     */
    private String couponInformation;
    private String couponName;
    private String couponNo;
    /**
     * couponScope and couponType are codes 1 or 2 per the list above. As primitive ints they read
     * 0 when never set, which matches neither listed code.
     */
    private int couponScope;
    private int couponTotal;
    private int couponType;
    /**
     * The conditions as the service sends them, separated by $ as listed above.
     */
    private String couponUsedCondition;
    /**
     * The discount percentage is also text, and no arithmetic or range check is done on it here.
     */
    private String discount;
    private int id;
    /**
     * Delete flag, where 0 means not deleted and 1 means deleted. A bean whose flag was never set
     * also reads 0, so by default it counts as not deleted.
     */
    private int isDelete;
    /**
     * Current page number and rows per page. Both default to 0 and neither is range-checked.
     */
    private int page;
    private int rows;
    /**
     * token, usedCount, userRelationId and list are not among the keys described in the list
     * above.
     */
    private String token;
    /**
     * Declared as Object, so its runtime type is whatever the setter received, and readers must
     * check or cast it. The same applies to userRelationId.
     */
    private Object usedCount;
    private String userId;
    private Object userRelationId;
    /**
     * Because this is an unbounded wildcard list, elements can only be read as Object. The setter
     * stores the caller's list itself, so later changes to that list show through getList.
     */
    private List<?> list;

    public String getBackgroundPic() {
        return backgroundPic;
    }

    public void setBackgroundPic(String backgroundPic) {
        this.backgroundPic = backgroundPic;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getCouponBeginTime() {
        return couponBeginTime;
    }

    public void setCouponBeginTime(String couponBeginTime) {
        this.couponBeginTime = couponBeginTime;
    }

    public String getCouponBlances() {
        return couponBlances;
    }

    public void setCouponBlances(String couponBlances) {
        this.couponBlances = couponBlances;
    }

    public String getCouponCreateTime() {
        return couponCreateTime;
    }

    public void setCouponCreateTime(String couponCreateTime) {
        this.couponCreateTime = couponCreateTime;
    }

    public String getCouponCreateUser() {
        return couponCreateUser;
    }

    public void setCouponCreateUser(String couponCreateUser) {
        this.couponCreateUser = couponCreateUser;
    }

    public String getCouponEndTime() {
        return couponEndTime;
    }

    public void setCouponEndTime(String couponEndTime) {
        this.couponEndTime = couponEndTime;
    }

    public String getCouponInformation() {
        return couponInformation;
    }

    public void setCouponInformation(String couponInformation) {
        this.couponInformation = couponInformation;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getCouponNo() {
        return couponNo;
    }

    public void setCouponNo(String couponNo) {
        this.couponNo = couponNo;
    }

    public int getCouponScope() {
        return couponScope;
    }

    public void setCouponScope(int couponScope) {
        this.couponScope = couponScope;
    }

    public int getCouponTotal() {
        return couponTotal;
    }

    public void setCouponTotal(int couponTotal) {
        this.couponTotal = couponTotal;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public String getCouponUsedCondition() {
        return couponUsedCondition;
    }

    public void setCouponUsedCondition(String couponUsedCondition) {
        this.couponUsedCondition = couponUsedCondition;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Object getUsedCount() {
        return usedCount;
    }

    public void setUsedCount(Object usedCount) {
        this.usedCount = usedCount;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Object getUserRelationId() {
        return userRelationId;
    }

    public void setUserRelationId(Object userRelationId) {
        this.userRelationId = userRelationId;
    }

    public List<?> getList() {
        return list;
    }

    public void setList(List<?> list) {
        this.list = list;
    }
}
