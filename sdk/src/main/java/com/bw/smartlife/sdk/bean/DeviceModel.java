/*
 * Serializable record of one device, kept as plain fields with getters and setters. Numeric ids
 * and addresses start at -1, so a value never set can be told apart from a real 0, while the text
 * fields start null. DoorModel and EnvironmentBean extend it and add their own state fields, so
 * changes here reach both. Setters store whatever they are given without range or null checks.
 */
package com.bw.smartlife.sdk.bean;

import java.io.Serializable;

public class DeviceModel implements Serializable {

    /**
     * isNew starts false and changes only through setNew.
     */
    private boolean isNew = false;
    /**
     * Every int field from com to room_id starts at -1 as an unset marker; check for -1 before
     * using one as an index or key.
     */
    private int com = -1;//类型
    private int network_type = -1;
    private int product_id = -1;
    private int device_id = -1;// 设备id
    private int node_type = -1;
    private int endpoint = -1;
    private int node_id = -1;
    private int address = -1;
    private int room_id = -1;
    /**
     * The text fields start null, so callers that compare or format them need a null check.
     */
    private String create_time;
    private String sn;
    private String type_id;//设备类型
    private String product_name;
    private String mac;
    private String soft_ver;
    private String device_attr;
    private String hard_ver;
    private String device_name;
    /**
     * Unlike the ids above, modelId starts at 0, the int default, so an unset modelId cannot be
     * told apart from model 0.
     */
    private int modelId; // 设备类型.
    /**
     * model holds a type as text separately from modelId; the two are set independently and
     * nothing keeps them consistent.
     */
    private String model; // 设备类型.
    private String bind_cateye;

    public String getBind_cateye() {
        return this.bind_cateye;
    }

    public void setBind_cateye(String bind_cateye) {
        this.bind_cateye = bind_cateye;
    }

    public String getModel() {
        return this.model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getType_id() {
        return this.type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }


    public boolean isNew() {
        return this.isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public int getModelId() {
        return this.modelId;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public String getSn() {
        return this.sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    /**
     * com is a plain int with no range check; any value set is returned as is.
     */
    public int getCom() {
        return this.com;
    }

    public void setCom(int com) {
        this.com = com;
    }

    public int getNetwork_type() {
        return this.network_type;
    }

    public void setNetwork_type(int network_type) {
        this.network_type = network_type;
    }

    public int getProduct_id() {
        return this.product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return this.product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getMac() {
        return this.mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getDevice_id() {
        return this.device_id;
    }

    /**
     * Accepts any int, including -1, which puts the device id back in its unset state.
     */
    public void setDevice_id(int device_id) {
        this.device_id = device_id;
    }

    public String getSoft_ver() {
        return this.soft_ver;
    }

    public void setSoft_ver(String soft_ver) {
        this.soft_ver = soft_ver;
    }

    public int getNode_type() {
        return this.node_type;
    }

    public void setNode_type(int node_type) {
        this.node_type = node_type;
    }

    public int getEndpoint() {
        return this.endpoint;
    }

    public void setEndpoint(int endpoint) {
        this.endpoint = endpoint;
    }

    public int getNode_id() {
        return this.node_id;
    }

    public void setNode_id(int node_id) {
        this.node_id = node_id;
    }

    public String getDevice_attr() {
        return this.device_attr;
    }

    public void setDevice_attr(String device_attr) {
        this.device_attr = device_attr;
    }

    public String getHard_ver() {
        return this.hard_ver;
    }

    public void setHard_ver(String hard_ver) {
        this.hard_ver = hard_ver;
    }

    public String getDevice_name() {
        return this.device_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public int getAddress() {
        return this.address;
    }

    public void setAddress(int address) {
        this.address = address;
    }

    public String getCreate_time() {
        return this.create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getRoom_id() {
        return this.room_id;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }

    /**
     * These three fields are declared after the accessors but are ordinary instance fields; they
     * start null and are serialized with the rest.
     */
    private String product_type;
    private String serialNumber;//序列号
    private String manufacturer;//设备厂家

    public String getProduct_type() {
        return this.product_type;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public String getSerialNumber() {
        return this.serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getManufacturer() {
        return this.manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }
}
