/*
 * Defines product-type names as string constants; as interface fields they are implicitly public
 * static final, so each one is a compile-time constant read as ProductType.name. The values are
 * spaced, capitalised words, and some contain a slash, as in "On/Off Light", so callers must match
 * them exactly.
 */
package com.jalmetec.smartfamily.common;

public interface ProductType {
    String remoteController = "Remote Controller";
    String dimmableLight = "Dimmable Light";
    String onOffLight = "On/Off Light";
    String doorLock = "Door Lock";
    String thermostat = "Thermostat";
    String IR = "IR";
    String sceneSelector = "Scene Selector";
    String lightSensor = "Light Sensor";
    String HCHOSensor = "HCHO Sensor";
    String iasZone = "IAS Zone";
    String warningDevice = "Warning Device";
    String airBox = "Air Box";
    String temperatureSensor = "Temperature Sensor";
    String mainsPowerOutlet = "Mains Power Outlet";
    String airQualitySensor = "Air Quality Sensor";

    String windowLock = "Window Lock";
    String combinedInterface = "Combined Interface";
    String fan = "Fan";
    String onOffOutput = "On/Off Output";

    /*  panel data transport*/
    String dataTransport = "Data Transport";

    String airCondition = "Air Condition";

    /*  窗帘设备 */
    String windowCoveringDevice = "Window Covering Device";

    /*zigbee io口*/
    String zigbeeIO_I = "Zigbee IO_I";
    String zigbeeIO_O = "Zigbee IO_O";

    /*背景音乐*/
    String backgroundMusic = "Background Music";
}
