/*
 * Carries a top dry-cleaning class with its picture, community id and sub-classes, and moves the
 * whole tree through a Parcel. Writing goes field by field and then hands each sub-class to its
 * own writeToParcel. Reading follows the same order and rebuilds the sub-classes with the nested
 * CREATOR. Two nested subclasses re-expose outside types under names of this class, each with its
 * own CREATOR.
 */
package com.jalmetec.smartfamily.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A top dry-cleaning class with its sub-classes (obj[] of
 * /h5Server/v1/Dry/dryIndexCleanseClassifyVoList), read by Gson; handed to CleaningFragment in its
 * arguments.
 */
public class DryHomeBean implements Parcelable {

    private String classifyId;
    private String classifyName;
    private String image;
    private String communityId;
    /**
     * Inside this class the simple name resolves to the nested DryHomeBean.DryCleanseClassifyBean,
     * which shadows the top-level class of the same name.
     */
    private List<DryCleanseClassifyBean> dryCleanseClassify;

    public DryHomeBean() {
    }

    protected DryHomeBean(Parcel in) {
        classifyId = in.readString();
        classifyName = in.readString();
        image = in.readString();
        communityId = in.readString();
        // Each element is built as the nested subclass, whose fields are read by the top-level
        // constructor through super(in).
        dryCleanseClassify = in.createTypedArrayList(DryCleanseClassifyBean.CREATOR);
    }

    public static final Creator<DryHomeBean> CREATOR = new Creator<DryHomeBean>() {
        @Override
        public DryHomeBean createFromParcel(Parcel in) {
            return new DryHomeBean(in);
        }

        @Override
        public DryHomeBean[] newArray(int size) {
            return new DryHomeBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(classifyId);
        dest.writeString(classifyName);
        dest.writeString(image);
        dest.writeString(communityId);
        // Each element is written by the writeToParcel it inherits unchanged, so the order matches
        // what the nested CREATOR reads.
        dest.writeTypedList(dryCleanseClassify);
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

    public String getImage() {
        return image;
    }

    public String getCommunityId() {
        return communityId;
    }

    public List<DryCleanseClassifyBean> getDryCleanseClassify() {
        return dryCleanseClassify;
    }

    /**
     * Adds no fields. The superclass is named fully qualified because the simple name here would
     * refer to this nested class itself.
     */
    public static class DryCleanseClassifyBean extends com.jalmetec.smartfamily.bean.DryCleanseClassifyBean {

        public DryCleanseClassifyBean() {
        }

        /**
         * Package-private and used by the CREATOR below; the fields are read by the protected
         * parent constructor.
         */
        DryCleanseClassifyBean(Parcel in) {
            super(in);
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
    }

    /**
     * Adds nothing to SericeInfoBean; it gives the service lists a concrete CREATOR that returns
     * this type.
     */
    public static class ServiceInfo extends SericeInfoBean {

        public ServiceInfo() {
        }

        ServiceInfo(Parcel in) {
            super(in);
        }

        public static final Creator<ServiceInfo> CREATOR = new Creator<ServiceInfo>() {
            @Override
            public ServiceInfo createFromParcel(Parcel in) {
                return new ServiceInfo(in);
            }

            @Override
            public ServiceInfo[] newArray(int size) {
                return new ServiceInfo[size];
            }
        };
    }
}
