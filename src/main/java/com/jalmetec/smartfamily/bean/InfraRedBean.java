/*
 * Parcelable holder of a learned flag, an index and a name. writeToParcel writes the two ints and
 * then the String, and the Parcel constructor must read them back in that same order.
 */
package com.jalmetec.smartfamily.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class InfraRedBean implements Parcelable {
  private int isstudy; //是否学习
  private int index;//第几个学习
  private String name;//名字

  public int getIsstudy() {
    return isstudy;
  }

  public void setIsstudy(int isstudy) {
    this.isstudy = isstudy;
  }

  public int getIndex() {
    return index;
  }

  public void setIndex(int index) {
    this.index = index;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.isstudy);
    dest.writeInt(this.index);
    dest.writeString(this.name);
  }

  public InfraRedBean() {
  }

  /**
   * Both ints are read positionally, so swapping the two readInt calls would silently swap isstudy
   * and index, with no error.
   */
  protected InfraRedBean(Parcel in) {
    this.isstudy = in.readInt();
    this.index = in.readInt();
    this.name = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<InfraRedBean> CREATOR = new Parcelable.Creator<InfraRedBean>() {
    @Override
    public InfraRedBean createFromParcel(Parcel source) {
      return new InfraRedBean(source);
    }

    @Override
    public InfraRedBean[] newArray(int size) {
      return new InfraRedBean[size];
    }
  };
}
