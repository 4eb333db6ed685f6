package com.miretix.module_download;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final boolean LOG_DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.miretix.module_download";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "official";
  public static final String TYPE = "OFFICIAL";
  public static final String HOST_URL = "https://api.vendor.example/";
  public static final String HOST_cos = "https://cos.vendor.example/";
  public static final String HOST_download = "https://api.vendor.example/";
}
