package com.jalmetec.smartfamily.bean;

import android.graphics.Bitmap;

/**
 * A parcel (obj.list[] of /h5Server/v1/express/searchByPage), read by Gson. bitmap is the QR code of the
 * pickup code, made by the adapter, not sent.
 */
public class ExpressBean {

    private String wayBillNo;
    private int wayBillStatus;
    private String wayBillStatusStr;
    private String address;
    private String captcha;
    private transient Bitmap bitmap;

    public String getWayBillNo() {
        return wayBillNo;
    }

    public int getWayBillStatus() {
        return wayBillStatus;
    }

    public String getWayBillStatusStr() {
        return wayBillStatusStr;
    }

    public String getAddress() {
        return address;
    }

    public String getCaptcha() {
        return captcha;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
