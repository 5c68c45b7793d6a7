/*
 * Wraps a single message string that is set once by the constructor.
 */
package com.jalmetec.smartfamily.bean;

public class SearchMes {

    public SearchMes(String mes) {
        this.mes = mes;
    }

    /**
     * The field is public, so it can also be changed directly without any setter.
     */
    public String mes;

    public String getMes() {
        return mes;
    }
}
