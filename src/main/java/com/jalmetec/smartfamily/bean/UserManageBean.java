/*
 * Holds one managed user (phone number, alias, privilege level, validity and creation times) and
 * lets Android pass it between components by flattening it into a Parcel. writeToParcel writes the
 * six fields in a fixed order. The Parcel constructor, reached through CREATOR, reads them back in
 * that same order, so the write list and the read list must change together.
 */
package com.jalmetec.smartfamily.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户管理模块 - 用户数据的model-bean
 */

public class UserManageBean implements Parcelable {

    private String phone_num;
    private String user_alias;
    private int privilege;
    private String valid_time_start;
    private String valid_time;
    private String create_time;

    public String getPhone_num() {
        return phone_num;
    }

    public void setPhone_num(String phone_num) {
        this.phone_num = phone_num;
    }

    public String getUser_alias() {
        return user_alias;
    }

    public void setUser_alias(String user_alias) {
        this.user_alias = user_alias;
    }

    public int getPrivilege() {
        return privilege;
    }

    public void setPrivilege(int privilege) {
        this.privilege = privilege;
    }

    public String getValid_time_start() {
        return valid_time_start;
    }

    public void setValid_time_start(String valid_time_start) {
        this.valid_time_start = valid_time_start;
    }

    public String getValid_time() {
        return valid_time;
    }

    public void setValid_time(String valid_time) {
        this.valid_time = valid_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    /**
     * Returns 0 because the written content holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is part of the format, because the strings and the int are read back by
        // position. Swapping two writes without swapping the matching reads silently puts values
        // into the wrong fields.
        dest.writeString(this.phone_num);
        dest.writeString(this.user_alias);
        dest.writeInt(this.privilege);
        dest.writeString(this.valid_time_start);
        dest.writeString(this.valid_time);
        dest.writeString(this.create_time);
    }

    /**
     * No-arg constructor for callers that fill the bean through setters. Until then the fields
     * stay null and privilege stays 0.
     */
    public UserManageBean() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote. readString returns null for a string written
     * as null, so null fields survive the round trip.
     */
    protected UserManageBean(Parcel in) {
        this.phone_num = in.readString();
        this.user_alias = in.readString();
        this.privilege = in.readInt();
        this.valid_time_start = in.readString();
        this.valid_time = in.readString();
        this.create_time = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances. newArray only
     * allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<UserManageBean> CREATOR = new Parcelable.Creator<UserManageBean>() {
        @Override
        public UserManageBean createFromParcel(Parcel source) {
            return new UserManageBean(source);
        }

        @Override
        public UserManageBean[] newArray(int size) {
            return new UserManageBean[size];
        }
    };
}
