/*
 * Describes a bookable resource: capacity, charge settings, opening hours, pictures and creator
 * data. It also derives display values from the raw strings. The open and close times are cut down
 * to an hour-and-minute form when they arrive as full 19-character timestamps. The picture field
 * is split into a list of non-empty paths. `Parcelable` is implemented through the `CREATOR` and
 * the `Parcel` constructor.
 */
package com.jalmetec.smartfamily.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.jalmetec.smartfamily.Utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 资源
 */

public class ReservationResouceBean implements Parcelable {
    /**
     * `ceilingNumber` and `resourceType` are plain ints and stay 0 until set, while
     * `chargeStandard` is a double holding the charge amount.
     */
    private int ceilingNumber;
    private String resourceName;
    private String resourcePicture;
    private String openTime;
    private double chargeStandard;
    private String resourceIntroduction;
    private String closeTime;
    /**
     * `isCharged` is an int flag rather than a boolean, so callers compare it against numeric
     * values.
     */
    private int isCharged;
    private int resourceType;
    private String createTime;
    private String createUser;
    /**
     * The id is kept as a `String` here, unlike the int ids in `ReservationPersonBean`.
     */
    private String id;

    public int getCeilingNumber() {
        return ceilingNumber;
    }

    public void setCeilingNumber(int ceilingNumber) {
        this.ceilingNumber = ceilingNumber;
    }

    public double getChargeStandard() {
        return chargeStandard;
    }

    public void setChargeStandard(double chargeStandard) {
        this.chargeStandard = chargeStandard;
    }

    public String getCloseTime() {
        return closeTime;
    }
    /**
     * A 19-character value is treated as a timestamp laid out like "yyyy-MM-dd HH:mm:ss", and
     * characters 11 to 15 are returned. In that layout this gives "HH:mm", so a time with seconds
     * loses them. Any other length is returned unchanged.
     */
    public String getCloseTime_Format() {
        if(closeTime.length()==19){
            return closeTime.substring(11,16);
        }else{
            return closeTime ;
        }
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsCharged() {
        return isCharged;
    }

    public void setIsCharged(int isCharged) {
        this.isCharged = isCharged;
    }

    public String getOpenTime() {
        return openTime;
    }
    /**
     * Uses the same slicing rule as `getCloseTime_Format`: only an exactly 19-character value is
     * cut to characters 11 to 15, and a shorter value such as "08:30" passes through as is.
     */
    public String getOpenTime_Format() {
        if(openTime.length()==19){
            return openTime.substring(11,16);
        }else{
            return openTime;
        }
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getResourceIntroduction() {
        return resourceIntroduction;
    }

    public void setResourceIntroduction(String resourceIntroduction) {
        this.resourceIntroduction = resourceIntroduction;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public String getResourcePicture() {
        return resourcePicture;
    }
    public List<String > getResourcePicture_List() {
        // resourcePicture is a comma-separated list of picture paths
        List<String> list=new ArrayList<>();
        // When a comma is present, each piece is trimmed and logged, and only non-empty pieces are
        // kept. For example, "a.jpg, ,b.jpg," yields ["a.jpg", "b.jpg"], because the blank middle
        // piece and anything after the trailing comma are dropped.
        if(resourcePicture.contains(",")){
           String[] p_list = resourcePicture.split(",");
           for(int i=0;i<p_list.length;i++){
               String photo=p_list[i].trim();
               LogUtil.i("photo==="+photo);
               // Skipping empty pieces stops doubled or trailing commas from adding blank entries
               // to the list.
               if(!TextUtils.isEmpty(photo)) {
                   list.add(photo);
               }
           }
        }else if(!TextUtils.isEmpty(resourcePicture)){
            // With no comma, the whole value becomes a single entry without trimming. An empty
            // string gives an empty list.
            list.add(resourcePicture);
        }
        return list;
    }

    public void setResourcePicture(String resourcePicture) {
        this.resourcePicture = resourcePicture;
    }

    public int getResourceType() {
        return resourceType;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public static final Creator<ReservationResouceBean> CREATOR = new Creator<ReservationResouceBean>() {
        @Override
        public ReservationResouceBean createFromParcel(Parcel in) {
            return new ReservationResouceBean(in);
        }

        @Override
        public ReservationResouceBean[] newArray(int size) {
            return new ReservationResouceBean[size];
        }
    };

    protected ReservationResouceBean(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
