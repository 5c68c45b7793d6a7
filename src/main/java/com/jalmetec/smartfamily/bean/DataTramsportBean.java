/*
 * Carries five values, back, control, delay, query and name, and implements Android Parcelable so
 * instances can be flattened into a Parcel and rebuilt. writeToParcel and the Parcel constructor
 * must use the same field order, and CREATOR lets the platform rebuild instances through that
 * constructor.
 */
package com.jalmetec.smartfamily.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DataTramsportBean implements Parcelable {

    private String back;
    private String control;
    private int delay;
    private String query;
    private String name;

    public String getBack() {
        return back;
    }

    public void setBack(String back) {
        this.back = back;
    }

    public String getControl() {
        return control;
    }

    public void setControl(String control) {
        this.control = control;
    }

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes back, control, delay, query, name in that order; the constructor below reads the
        // same order, so changing only one side misassigns values.
        dest.writeString(this.back);
        dest.writeString(this.control);
        dest.writeInt(this.delay);
        dest.writeString(this.query);
        dest.writeString(this.name);
    }

    public DataTramsportBean() {
    }

    /**
     * Reads fields in the order writeToParcel wrote them; a String written as null reads back as
     * null.
     */
    protected DataTramsportBean(Parcel in) {
        this.back = in.readString();
        this.control = in.readString();
        this.delay = in.readInt();
        this.query = in.readString();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<DataTramsportBean> CREATOR = new Parcelable.Creator<DataTramsportBean>() {
        @Override
        public DataTramsportBean createFromParcel(Parcel source) {
            return new DataTramsportBean(source);
        }

        @Override
        public DataTramsportBean[] newArray(int size) {
            // Returns an array of nulls of the given size for the platform to fill.
            return new DataTramsportBean[size];
        }
    };
}
