/*
 * Gson fills the private fields from the reply by name, and the getters only read them back;
 * nothing sets them afterwards. Fields absent from a record keep Java defaults: null for text and
 * the two nested objects, 0 for the ints.
 */
package com.jalmetec.smartfamily.bean;

import java.io.Serializable;

/**
 * A balance change (obj.list[] of /h5Server/v1/accountBalance/getUserBalanceHistory), read by Gson;
 * handed on whole in a Bundle. addOrSubtrac is 0 for money in, 1 for money out.
 */
public class RecordBean implements Serializable {

    private String balance;
    private String userBalance;
    private int addOrSubtrac;
    private String reason;
    private int topUpWay;
    private String modifyTime;
    private String relationId;
    /**
     * Both nested types implement Serializable too, because serializing a RecordBean writes these
     * fields as well, and a field of a non-serializable type would make that write fail with
     * NotSerializableException. Either field is null when the record lacks it.
     */
    private AccountBalanceRechargeVoBean accountBalanceRechargeVo;
    private AccountRechageFlatVoBean accountRechageFlatVo;

    public String getBalance() {
        return balance;
    }

    public String getUserBalance() {
        return userBalance;
    }

    public int getAddOrSubtrac() {
        return addOrSubtrac;
    }

    public String getReason() {
        return reason;
    }

    public int getTopUpWay() {
        return topUpWay;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getRelationId() {
        return relationId;
    }

    public AccountBalanceRechargeVoBean getAccountBalanceRechargeVo() {
        return accountBalanceRechargeVo;
    }

    public AccountRechageFlatVoBean getAccountRechageFlatVo() {
        return accountRechageFlatVo;
    }

    public static class AccountBalanceRechargeVoBean implements Serializable {

        private int way;
        private String paymentNo;

        public int getWay() {
            return way;
        }

        public String getPaymentNo() {
            return paymentNo;
        }
    }

    public static class AccountRechageFlatVoBean implements Serializable {

        private String rechargeNo;

        public String getRechargeNo() {
            return rechargeNo;
        }
    }
}
