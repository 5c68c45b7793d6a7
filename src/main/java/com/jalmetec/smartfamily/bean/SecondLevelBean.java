/*
 * Carries one second-level class with the services under it, filled either by Gson or by
 * rebuilding from a Parcel. writeToParcel and the Parcel constructor must handle the fields in the
 * same order. The service list is rebuilt through ServiceInfoBean.CREATOR, so its items come back
 * as that subclass.
 */
package com.jalmetec.smartfamily.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A second-level dry-cleaning class (obj[] of /h5Server/v1/Dry/getSecondDryCleanseClassify), read by
 * Gson; handed to CleaningTwoFragment in its arguments.
 */
public class SecondLevelBean implements Parcelable {

    private String classifyId;
    private String classifyName;
    private List<ServiceInfoBean> serviceInfo;

    public SecondLevelBean() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote: classifyId, classifyName, then the list, so
     * a new field must go in the same place in both. A list written as null comes back null.
     */
    protected SecondLevelBean(Parcel in) {
        classifyId = in.readString();
        classifyName = in.readString();
        serviceInfo = in.createTypedArrayList(ServiceInfoBean.CREATOR);
    }

    public static final Creator<SecondLevelBean> CREATOR = new Creator<SecondLevelBean>() {
        @Override
        public SecondLevelBean createFromParcel(Parcel in) {
            return new SecondLevelBean(in);
        }

        @Override
        public SecondLevelBean[] newArray(int size) {
            return new SecondLevelBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(classifyId);
        dest.writeString(classifyName);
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

    public List<ServiceInfoBean> getServiceInfo() {
        return serviceInfo;
    }

    /**
     * Adds nothing to SericeInfoBean but its own CREATOR; without it the typed list would be
     * rebuilt as plain SericeInfoBean items and the declared element type of serviceInfo would not
     * hold.
     */
    public static class ServiceInfoBean extends SericeInfoBean {

        public ServiceInfoBean() {
        }

        ServiceInfoBean(Parcel in) {
            super(in);
        }

        public static final Creator<ServiceInfoBean> CREATOR = new Creator<ServiceInfoBean>() {
            @Override
            public ServiceInfoBean createFromParcel(Parcel in) {
                return new ServiceInfoBean(in);
            }

            @Override
            public ServiceInfoBean[] newArray(int size) {
                return new ServiceInfoBean[size];
            }
        };
    }
}
