/*
 * Receives the outcome of a refund check: its result string or an error message.
 */
package com.jalmetec.smartfamily.ui.activity.me.allindent.i;

public interface IIsCanRefundView {
    void onIsCanRefundSuccess(String isCanRefund);
    void onIsCanRefundError(String msg);
}
