/*
 * Declares an empty class with no fields or behavior.
 */
package com.jalmetec.smartfamily.bean;

public class CommodityServiceBean {
}
