package com.jalmetec.smartfamily.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A dry-cleaning service with its price (obj[] of /h5Server/v1/Dry/getServicesInfoByClassifyId), read by
 * Gson. DryHomeBean.ServiceInfo and SecondLevelBean.ServiceInfoBean are the same item inside other
 * replies; they travel in fragment arguments, hence Parcelable.
 */
public class SericeInfoBean implements Parcelable {

    private String goodsName;
    private String imageUrl;
    private String marketPrice;

    public SericeInfoBean() {
    }

    protected SericeInfoBean(Parcel in) {
        goodsName = in.readString();
        imageUrl = in.readString();
        marketPrice = in.readString();
    }

    public static final Creator<SericeInfoBean> CREATOR = new Creator<SericeInfoBean>() {
        @Override
        public SericeInfoBean createFromParcel(Parcel in) {
            return new SericeInfoBean(in);
        }

        @Override
        public SericeInfoBean[] newArray(int size) {
            return new SericeInfoBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(goodsName);
        dest.writeString(imageUrl);
        dest.writeString(marketPrice);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMarketPrice() {
        return marketPrice;
    }
}
