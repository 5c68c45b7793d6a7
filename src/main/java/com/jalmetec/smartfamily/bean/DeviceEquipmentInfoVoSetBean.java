/*
 * Names one camera by device number, with a display name and an instruction text, all read-only
 * strings.
 */
package com.jalmetec.smartfamily.bean;

/**
 * A camera (obj[].deviceEquipmentInfoVoSet[] of /h5Server/v1/Device/getDeviceBaseInfoList), read by
 * Gson.
 */
public class DeviceEquipmentInfoVoSetBean {

    /**
     * The only identifier here; the other two fields are display text.
     */
    private String deviceNo;
    private String equipmentName;
    private String equipmentInstructions;

    public String getDeviceNo() {
        return deviceNo;
    }

    public String getEquipmentName() {
        return equipmentName;
    }

    public String getEquipmentInstructions() {
        return equipmentInstructions;
    }
}
