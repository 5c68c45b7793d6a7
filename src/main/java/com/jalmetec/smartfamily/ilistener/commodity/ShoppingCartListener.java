package com.jalmetec.smartfamily.ilistener.commodity;

import com.jalmetec.smartfamily.bean.CommodityMoneyBean;
import com.jalmetec.smartfamily.bean.ExceptionGoods;
import com.jalmetec.smartfamily.bean.OrderDetailRVItemBean;

import java.util.ArrayList;

/**
 * 【获取购物车清单 &&  提交订单】接口响应回调
 */


public interface ShoppingCartListener {

    /**
     * 获取购物车清单接口 - 获取数据成功
     **/
    void getShoppingCartListSuccess(ArrayList<OrderDetailRVItemBean> restDatas, OrderDetailRVItemBean totalDatas);

    /**
     * 获取购物车清单接口 - 获取数据失败
     **/
    void getShoppingCartFailure(String msg);


    /**
     * 提交订单接口  - 获取失败
     **/
    void exceptionGoods(String msg, ExceptionGoods exceptionGoods);


    /**
     * 电商商品动态扣库存接口  - 库存不足
     **/
    void lackOfCommodity(String msg);


    /**
     * 【提交订单】接口 - 成功
     */
    void onSubmitOrderSuccess(String orderNo, String companyId);

    /**
     * 获取能豆转换积分等信息
     */

    void getCommodityMoneySuccess(CommodityMoneyBean obj);


    /**
     * 获取购物送能豆信息
     *
     * @param num 购买商品获得能豆的数量
     */
    void getNengdouAward(int num);

}
