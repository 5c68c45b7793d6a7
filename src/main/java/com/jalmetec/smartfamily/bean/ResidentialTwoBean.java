/*
 * Holds the same resident binding and identity record as `ResidentialBean`, field for field: 19
 * `String` fields, the same JSON-shaped `toString` and the same `Parcelable` layout. It is a
 * separate type, so instances of the two classes are not interchangeable, and its own `CREATOR`
 * rebuilds only `ResidentialTwoBean`. A change to the fields or the parcel order must be made
 * consistently within this class, between `writeToParcel` and the `Parcel` constructor.
 */
package com.jalmetec.smartfamily.bean;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.RequiresApi;

/**
 * All fields are text, including those that look numeric, such as `photoNum` and `faceWaitTime`.
 */
public class ResidentialTwoBean implements Parcelable {
    private String appBindId;
    private String photoNum;
    private String status;
    private String certificatesNo;
    private String img;
    private String areaId;
    private String facePath;
    private String companyCode;
    private String imgUrl;
    private String certificatesType;
    private String useFace;
    private String faceWaitTime;
    private String address;
    private String name;
    private String peopleType;

    /**
     * These four fields follow the others in the parcel order, so their position matters in both
     * parcel methods.
     */
    private String photoStatus;
    private String faceFonform;
    private String communityId;
    private String mobile;

    /**
     * Concatenates 12 of the 19 fields into a JSON-shaped string without escaping. The face and
     * photo fields, `facePath`, `imgUrl`, `useFace`, `faceWaitTime`, `photoNum`, `photoStatus` and
     * `faceFonform`, are not printed. A null field is printed as the quoted text null.
     */
    @Override
    public String toString() {
        return "{" +
                "\"certificatesType\":\"" + certificatesType + "\"" +
                ", \"appBindId\":\"" + appBindId + "\"" +
                ", \"address\":\"" + address + "\"" +
                ", \"status\":\"" + status + "\"" +
                ", \"name\":\"" + name + "\"" +
                ", \"certificatesNo\":\"" + certificatesNo + "\"" +
                ", \"img\":\"" + img + "\"" +
                ", \"peopleType\":\"" + peopleType + "\"" +
                ", \"areaId\":\"" + areaId + "\"" +
                ", \"communityId\":\"" + communityId + "\"" +
                ", \"mobile\":\"" + mobile + "\"" +
                ", \"companyCode\":\"" + companyCode + "\"" +
                '}';
    }

    public String getAppBindId() {
        return appBindId;
    }

    public void setAppBindId(String appBindId) {
        this.appBindId = appBindId;
    }

    public String getPhotoNum() {
        return photoNum;
    }

    public void setPhotoNum(String photoNum) {
        this.photoNum = photoNum;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCertificatesNo() {
        return certificatesNo;
    }

    public void setCertificatesNo(String certificatesNo) {
        this.certificatesNo = certificatesNo;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getFacePath() {
        return facePath;
    }

    public void setFacePath(String facePath) {
        this.facePath = facePath;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getCertificatesType() {
        return certificatesType;
    }

    public void setCertificatesType(String certificatesType) {
        this.certificatesType = certificatesType;
    }

    public String getUseFace() {
        return useFace;
    }

    public void setUseFace(String useFace) {
        this.useFace = useFace;
    }

    public String getFaceWaitTime() {
        return faceWaitTime;
    }

    public void setFaceWaitTime(String faceWaitTime) {
        this.faceWaitTime = faceWaitTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPeopleType() {
        return peopleType;
    }

    public void setPeopleType(String peopleType) {
        this.peopleType = peopleType;
    }

    public String getPhotoStatus() {
        return photoStatus;
    }

    public void setPhotoStatus(String photoStatus) {
        this.photoStatus = photoStatus;
    }

    public String getFaceFonform() {
        return faceFonform;
    }

    public void setFaceFonform(String faceFonform) {
        this.faceFonform = faceFonform;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * The `Parcelable` creator that Android uses to rebuild `ResidentialTwoBean` instances and
     * arrays; it builds through the protected `Parcel` constructor.
     */
    public static final Creator<ResidentialTwoBean> CREATOR = new Creator<ResidentialTwoBean>() {
        @Override
        public ResidentialTwoBean createFromParcel(Parcel in) {
            return new ResidentialTwoBean(in);
        }

        @Override
        public ResidentialTwoBean[] newArray(int size) {
            return new ResidentialTwoBean[size];
        }
    };

    /**
     * An empty bean with every field null, for filling through the setters.
     */
    public ResidentialTwoBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Annotated as requiring API level M, even though it only writes strings.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order that the `Parcel` constructor mirrors. Since a
        // parcel is read back by position, any mismatch moves each following value into the wrong
        // field.
        dest.writeString(appBindId);
        dest.writeString(photoNum);
        dest.writeString(status);
        dest.writeString(certificatesNo);
        dest.writeString(img);
        dest.writeString(areaId);
        dest.writeString(facePath);
        dest.writeString(companyCode);
        dest.writeString(imgUrl);
        dest.writeString(certificatesType);
        dest.writeString(useFace);
        dest.writeString(faceWaitTime);
        dest.writeString(address);
        dest.writeString(name);
        dest.writeString(peopleType);
        dest.writeString(photoStatus);
        dest.writeString(faceFonform);
        dest.writeString(communityId);
        dest.writeString(mobile);
    }

    /**
     * Restores the 19 fields in the same order that `writeToParcel` wrote them, from `appBindId`
     * through `mobile`.
     */
    protected ResidentialTwoBean(Parcel in) {
        appBindId = in.readString();
        photoNum = in.readString();
        status = in.readString();
        certificatesNo = in.readString();
        img = in.readString();
        areaId = in.readString();
        facePath = in.readString();
        companyCode = in.readString();
        imgUrl = in.readString();
        certificatesType = in.readString();
        useFace = in.readString();
        faceWaitTime = in.readString();
        address = in.readString();
        name = in.readString();
        peopleType = in.readString();
        photoStatus = in.readString();
        faceFonform = in.readString();
        communityId = in.readString();
        mobile = in.readString();
    }
}
