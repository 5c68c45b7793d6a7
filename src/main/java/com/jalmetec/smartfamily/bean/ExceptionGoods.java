/*
 * Holds a result with a success flag, two more boolean checks, an untyped service info value and a
 * list of goods entries, each entry giving an id, a name and a top limit.
 */
package com.jalmetec.smartfamily.bean;

import java.util.List;

public class ExceptionGoods {

    private boolean isSuccess;
    /**
     * Typed Object, so readers must check its runtime type before using it.
     */
    private Object serviceInfoVos;
    private boolean intradeEnough;
    private boolean notOverLimit;


    /**
     * Named isIsSuccess because the field itself starts with is; the setter keeps the setIsSuccess
     * form.
     */
    public boolean isIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public Object getServiceInfoVos() {
        return serviceInfoVos;
    }

    public void setServiceInfoVos(Object serviceInfoVos) {
        this.serviceInfoVos = serviceInfoVos;
    }

    public boolean isIntradeEnough() {
        return intradeEnough;
    }

    public void setIntradeEnough(boolean intradeEnough) {
        this.intradeEnough = intradeEnough;
    }

    public boolean isNotOverLimit() {
        return notOverLimit;
    }

    public void setNotOverLimit(boolean notOverLimit) {
        this.notOverLimit = notOverLimit;
    }

    /**
     * Null until set; the setter keeps the given list reference, so later changes by the caller
     * show through the getter.
     */
    private List<GoodsInfoVosBean> goodsInfoVos;

    public List<GoodsInfoVosBean> getGoodsInfoVos() {
        return goodsInfoVos;
    }

    public void setGoodsInfoVos(List<GoodsInfoVosBean> goodsInfoVos) {
        this.goodsInfoVos = goodsInfoVos;
    }

    /**
     * Static nested class, so entries can be created without an ExceptionGoods instance.
     */
    public static class GoodsInfoVosBean {

        private int id;
        private String goodsName;
        private int topLimit;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public int getTopLimit() {
            return topLimit;
        }

        public void setTopLimit(int topLimit) {
            this.topLimit = topLimit;
        }
    }
}
