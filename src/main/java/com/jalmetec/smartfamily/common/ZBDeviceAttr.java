/*
 * Maps device kinds to short attribute code strings, held as implicitly public static final
 * interface constants. Several field names also appear in ProductType, but only IR, thermostat and
 * dataTransport carry the same value in both. The rest, such as onOffLight ("Light" here, "On/Off
 * Light" there), differ, so the two sets can't be swapped.
 */
package com.jalmetec.smartfamily.common;

public interface ZBDeviceAttr {
    /**
     * Same field name as ProductType.onOffLight but a different value, so the interface prefix
     * decides which string is used.
     */
    public static final String onOffLight = "Light";
    public static final String dimmableLight = "DimmableL";
    public static final String doorLock = "DoorLock";
    public static final String dvd = "DVD";
    public static final String projector = "pj";
    public static final String IR = "IR";
    public static final String television = "Television";
    public static final String floorHeating = "FloorHeating";
    public static final String centralAirCondition = "CentralAC";
    public static final String unitAirCondition = "UnitAC";
    public static final String thermostat = "Thermostat";
    public static final String pm25Sensor = "PM25S";
    public static final String illuminanceSensor = "IlluminanceS";
    public static final String windRainSensor = "WindRainS";
    public static final String sceneController = "Scene";
    public static final String gasSensor = "GasS";
    public static final String fireSensor = "SmokeS";
    public static final String airBox = "AirBox";
    public static final String window = "Window";
    public static final String liftCurtain = "LiftC";
    public static final String switchCurtain = "SwitchC";
    public static final String powerSupply = "Power";
    public static final String customDevice = "CustomDev";
    public static final String humitureSensor = "HumitureS";
    public static final String contactSensor = "ContactS";
    public static final String dangerButton = "DangerBtn";
    public static final String door = "Door";
    public static final String boundarySensor = "BoundaryS";
    /**
     * The field name and the value differ here; any string comparison sees "CurtainS".
     */
    public static final String motionSensor = "CurtainS";
    public static final String soundAndLightAlarm = "SoundLightA";
    public static final String waterSensor = "ImmersionS";

    /**
     * This is the only value in this interface written as spaced words, and it equals
     * ProductType.dataTransport.
     */
    public static final String dataTransport = "Data Transport";
    public static final String soundAlarm = "SoundA";
    public static final String lightAlarm = "LightA";
    public static final String airCondition = "AirContidion";

    public static final String backgroundMusic = "BMusic";



    public static final String tvbox = "TVBox";
}
