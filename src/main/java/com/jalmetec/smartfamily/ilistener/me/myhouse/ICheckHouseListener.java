/*
 * Signals house check success with no data, or an error string.
 */
package com.jalmetec.smartfamily.ilistener.me.myhouse;

public interface ICheckHouseListener {

    void onCheckHouseSuccess();

    void onCheckHouseError(String err);
}
