package com.jalmetec.smartfamily;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean LOG_DEBUG = false;
  public static final String APPLICATION_ID = "com.jalmetec.smartfamily";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "qq";
  public static final int VERSION_CODE = 2299;
  public static final String VERSION_NAME = "2.9.8";
  // Fields from build type: release
  public static final int SERVICE_DEFIULT_PORT = 17030;
  public static final String SERVICE_DEFIULT_URL = "203.0.113.2";
  public static final String URL_PERFIX = "https://api.example/";
  public static final String CHECK_UPDATE_DEFAULT_HOST = "http://203.0.113.1:2234/g/";
  public static final String CHECK_UPDATE_DEFAULT_PATH = "smartlifev30/upgrade/android/version.json";
}
