/*
 * Groups image file paths under one folder name and makes the pair Parcelable. writeToParcel and
 * the Parcel constructor must keep the same order, folder name first and then the path list, or
 * the values read back into the wrong fields.
 */
package com.jalmetec.smartfamily.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ImgFileInfo implements Parcelable {
  public String folderName;
  /**
   * Starts empty so callers can add paths straight away, but unparceling replaces it with the list
   * the Parcel creates.
   */
  public ArrayList<String> imgPaths = new ArrayList<>();

  public ImgFileInfo() {
  }

  protected ImgFileInfo(Parcel in) {
    folderName = in.readString();
    imgPaths = in.createStringArrayList();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(folderName);
    dest.writeStringList(imgPaths);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<ImgFileInfo> CREATOR = new Creator<ImgFileInfo>() {
    @Override
    public ImgFileInfo createFromParcel(Parcel in) {
      return new ImgFileInfo(in);
    }

    @Override
    public ImgFileInfo[] newArray(int size) {
      return new ImgFileInfo[size];
    }
  };
}
