package com.jalmetec.smartfamily.bean;

/**
 * A canteen payment (obj.list[] of /h5Server/v1/User/mealInventory), read by Gson.
 */
public class MealInventoryBean {

    private String paymoney;
    private String paytime;

    public String getPaymoney() {
        return paymoney;
    }

    public String getPaytime() {
        return paytime;
    }
}
