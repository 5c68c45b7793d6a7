/*
 * Packs one dry-cleaning class and its service list into a Parcel and back. writeToParcel and the
 * Parcel constructor must handle the same fields in the same order: id, then name, then the typed
 * ServiceInfo list.
 */
package com.jalmetec.smartfamily.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A dry-cleaning class with its services; DryHomeBean.DryCleanseClassifyBean is the same item inside a
 * DryHomeBean.
 */
public class DryCleanseClassifyBean implements Parcelable {

    private String classifyId;
    private String classifyName;
    /**
     * Elements are DryHomeBean.ServiceInfo, whose CREATOR lets the list be rebuilt from a Parcel.
     */
    private List<DryHomeBean.ServiceInfo> serviceInfo;

    public DryCleanseClassifyBean() {
    }

    /**
     * Protected so that the nested subclass DryHomeBean.DryCleanseClassifyBean can reuse this
     * reading order through super(in).
     */
    protected DryCleanseClassifyBean(Parcel in) {
        classifyId = in.readString();
        classifyName = in.readString();
        // writeTypedList with a null list and createTypedArrayList together give back null, so a
        // null list survives the round trip.
        serviceInfo = in.createTypedArrayList(DryHomeBean.ServiceInfo.CREATOR);
    }

    public static final Creator<DryCleanseClassifyBean> CREATOR = new Creator<DryCleanseClassifyBean>() {
        @Override
        public DryCleanseClassifyBean createFromParcel(Parcel in) {
            return new DryCleanseClassifyBean(in);
        }

        @Override
        public DryCleanseClassifyBean[] newArray(int size) {
            return new DryCleanseClassifyBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(classifyId);
        dest.writeString(classifyName);
        // Stays last to match the constructor; any new field must go at the same position in both.
        dest.writeTypedList(serviceInfo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getClassifyId() {
        return classifyId;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public List<DryHomeBean.ServiceInfo> getServiceInfo() {
        return serviceInfo;
    }
}
