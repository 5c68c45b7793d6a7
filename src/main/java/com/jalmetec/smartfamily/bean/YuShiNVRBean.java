/*
 * Holds one NVR-related record as 22 fields: 21 are Strings and orgid is an int. Each field has a
 * getter and setter with no conversion or checks, and a toString prints every field. The fields
 * keep their short names as they stand. The bean stores whatever it is given, so the meaning and
 * format of each value rest with the code that fills and reads it.
 */
package com.jalmetec.smartfamily.bean;

/**
 * 宇视NVR相关model
 */

public class YuShiNVRBean {

    /**
     * Every String field starts null and stays null until its setter runs.
     */
    private String sn;
    private String n;
    private String t;
    /**
     * No format is checked on any field, so an empty or malformed value is stored and returned as
     * is.
     */
    private String ip;
    private String dp;
    private String li;
    private String pl;
    private String lp;
    private String np;
    private String si;
    private String sf;
    private String dt;
    private String du;
    private String so;
    private String sip;
    private String dip;
    private String ek;
    private String os;
    private String n2;
    /**
     * orgid is the only primitive field. When never set it reads 0 rather than null.
     */
    private int orgid;
    private String sm;
    private String et;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getN() {
        return n;
    }

    public void setN(String n) {
        this.n = n;
    }

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getDp() {
        return dp;
    }

    public void setDp(String dp) {
        this.dp = dp;
    }

    public String getLi() {
        return li;
    }

    public void setLi(String li) {
        this.li = li;
    }

    public String getPl() {
        return pl;
    }

    public void setPl(String pl) {
        this.pl = pl;
    }

    public String getLp() {
        return lp;
    }

    public void setLp(String lp) {
        this.lp = lp;
    }

    public String getNp() {
        return np;
    }

    public void setNp(String np) {
        this.np = np;
    }

    public String getSi() {
        return si;
    }

    public void setSi(String si) {
        this.si = si;
    }

    public String getSf() {
        return sf;
    }

    public void setSf(String sf) {
        this.sf = sf;
    }

    public String getDt() {
        return dt;
    }

    public void setDt(String dt) {
        this.dt = dt;
    }

    public String getDu() {
        return du;
    }

    public void setDu(String du) {
        this.du = du;
    }

    public String getSo() {
        return so;
    }

    public void setSo(String so) {
        this.so = so;
    }

    public String getSip() {
        return sip;
    }

    public void setSip(String sip) {
        this.sip = sip;
    }

    public String getDip() {
        return dip;
    }

    public void setDip(String dip) {
        this.dip = dip;
    }

    public String getEk() {
        return ek;
    }

    public void setEk(String ek) {
        this.ek = ek;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getN2() {
        return n2;
    }

    public void setN2(String n2) {
        this.n2 = n2;
    }

    public int getOrgid() {
        return orgid;
    }

    public void setOrgid(int orgid) {
        this.orgid = orgid;
    }

    public String getSm() {
        return sm;
    }

    public void setSm(String sm) {
        this.sm = sm;
    }

    public String getEt() {
        return et;
    }

    public void setEt(String et) {
        this.et = et;
    }

    /**
     * Lists all 22 fields in declaration order. Each String is wrapped in single quotes, so a null
     * one prints as 'null', while orgid is printed bare without quotes.
     */
    @Override
    public String toString() {
        return "YuShiNVRBean{" +
                "sn='" + sn + '\'' +
                ", n='" + n + '\'' +
                ", t='" + t + '\'' +
                ", ip='" + ip + '\'' +
                ", dp='" + dp + '\'' +
                ", li='" + li + '\'' +
                ", pl='" + pl + '\'' +
                ", lp='" + lp + '\'' +
                ", np='" + np + '\'' +
                ", si='" + si + '\'' +
                ", sf='" + sf + '\'' +
                ", dt='" + dt + '\'' +
                ", du='" + du + '\'' +
                ", so='" + so + '\'' +
                ", sip='" + sip + '\'' +
                ", dip='" + dip + '\'' +
                ", ek='" + ek + '\'' +
                ", os='" + os + '\'' +
                ", n2='" + n2 + '\'' +
                ", orgid=" + orgid +
                ", sm='" + sm + '\'' +
                ", et='" + et + '\'' +
                '}';
    }
}
