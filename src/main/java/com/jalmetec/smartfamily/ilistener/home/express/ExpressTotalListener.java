/*
 * Callback pair delivering either an integer total or an error message.
 */
package com.jalmetec.smartfamily.ilistener.home.express;

public interface ExpressTotalListener {
    void getExpressTotalResult(int sum);
    void showGetExpressTotalError(String message);
}
