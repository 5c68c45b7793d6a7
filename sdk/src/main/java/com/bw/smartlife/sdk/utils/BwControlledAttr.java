/*
 * Maps Java names for controlled things, such as doors, lights, curtains, air conditioners,
 * audio-video boxes, sensors and alarms, to short type labels. The names are camelCase and the
 * labels mostly CamelCase, so a label cannot be derived from its name and has to be looked up
 * here.
 */
package com.bw.smartlife.sdk.utils;

/**
 * Interface fields are implicitly static and final, and a class that implements this interface can
 * use the short names without a prefix.
 */
public interface BwControlledAttr {
    public static final String door           = "Door";
    public static final String scene          = "Scene";
    public static final String window         = "Window";
    public static final String onOffLight     = "Light";
    public static final String airBox         = "AirBox";
    /**
     * pj is the only label that is all lowercase.
     */
    public static final String pj             = "pj";
    public static final String tvbox          = "TVBox";
    public static final String dvd            = "DVD";
    public static final String customDevice   = "CustomDev";
    public static final String adjustableLight = "DimmableL";
    /**
     * The value AirContidion is kept exactly as written, so matching code should use this constant
     * rather than retype the label.
     */
    public static final String airCondition   = "AirContidion";
    public static final String unitAirCondition = "UnitAC";
    public static final String centralAirCondition = "CentralAC";
    public static final String thermostat     = "Thermostat";
    public static final String floorHeating   = "FloorHeating";
    public static final String switchCurtain  = "SwitchC";
    public static final String liftCurtain    = "LiftC";
    public static final String powerSupply    = "Power";
    public static final String doorLock       = "DoorLock";
    public static final String backgroundMusic = "BMusic";
    public static final String television     = "Television";
    /**
     * Sensor labels end in S and alarm labels in A, as in GasS and SoundA.
     */
    public static final String humitureSensor = "HumitureS";
    public static final String pm25Sensor     = "PM25S";
    public static final String illuminanceSensor = "IlluminanceS";
    public static final String windRainSensor = "WindRainS";
    public static final String boundarySensor = "BoundaryS";
    public static final String contactSensor = "ContactS";
    public static final String gasSensor = "GasS";
    public static final String smokeSensor = "SmokeS";
    public static final String immersionSensor = "ImmersionS";
    public static final String soundAndLightAlarm = "SoundLightA";
    public static final String soundAlarm = "SoundA";
    public static final String lightAlarm = "LightA";
    public static final String dangerButton = "DangerBtn";
    public static final String curtainSensor = "CurtainS";
}
