/*
 * Carries either a text message or a Boolean flag; whichever constructor is used leaves the other
 * value null.
 */
package com.jalmetec.smartfamily.bean;

public class FragmentEVentBusMes {
    private String Mes;

    public String getMes() {
        return Mes;
    }

    public FragmentEVentBusMes(String mes) {
        Mes = mes;
    }
    private Boolean flge;

    public FragmentEVentBusMes(Boolean flge){
        this.flge=flge;
    }

    public Boolean getFlge() {
        return flge;
    }
}
