package com.jalmetec.smartfamily.bean;

/**
 * A province, city or county offered by the address pickers; its text is its name.
 */
public class ProvinceBean {

    private String name;

    public ProvinceBean(String name) {
        this.name = name;
    }

    public String getPickerViewText() {
        return name;
    }
}
