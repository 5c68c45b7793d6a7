/*
 * Holds the product type names of ZigBee devices as readable strings with spaces and capitals,
 * such as Window Covering Controller. Several match labels in BwControlledAttr in wording but not
 * in text, such as Door Lock here and DoorLock there, so values from the two sets cannot be
 * compared directly.
 */
package com.bw.smartlife.sdk.utils;

/**
 ZigBee产品型号
 */
public interface ZBProductType {
    public final static String airBox = "Air Box";
    public final static String IR = "IR";
    public final static String temperatureSensor = "Temperature Sensor";
    public final static String thermostat = "Thermostat";
    public final static String doorLock = "Door Lock";
    public final static String windowCoveringController =   "Window Covering Controller";
    public final static String mainsPowerOutlet = "Mains Power Outlet";
    public final static String combinedInterface = "Combined Interface";
    public final static String lightSensor = "Light Sensor";
    public final static String backgroundMusic = "Background Music";
    public final static String zigbeeIO_I = "Zigbee IO_I";
    public final static String zigbeeIO_O = "Zigbee IO_O";
    /**
     * On/Off Output and On/Off Light contain a slash, which needs care anywhere a slash has a
     * special meaning.
     */
    public final static String onOffOutput = "On/Off Output";
    public final static String dataTransport = "Data Transport";
    public final static String dimmableLight = "Dimmable Light";
    public final static String onOffLight = "On/Off Light";
    public final static String iasZone = "IAS Zone";
    public final static String HCHOSensor = "HCHO Sensor";
    public final static String windowCoveringDevice = "Window Covering Device";
    public final static String airQualitySensor = "Air Quality Sensor";
    public final static String windowLock = "Window Lock";
    public final static String airCondition = "Air Condition";
    public final static String simpleSensor = "Simple Sensor";
    public final static String warningDevice = "Warning Device";
    public final static String fan = "Fan";
    public final static String sceneSelector = "Scene Selector";

}
