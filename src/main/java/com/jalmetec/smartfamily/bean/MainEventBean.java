/*
 * Empty Serializable type with no fields, so an instance carries nothing but its class.
 */
package com.jalmetec.smartfamily.bean;

import java.io.Serializable;

public class MainEventBean implements Serializable {
}
