package com.miretix.module_unlock;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String LIBRARY_PACKAGE_NAME = "com.miretix.module_unlock";
  public static final String BUILD_TYPE = "debug";
  public static final String TYPE = "OFFICIAL";
  public static final String HOST_URL = "https://api.unlock.example/";
  public static final String HOST_download = "https://api.unlock.example";
  public static final boolean LOG_DEBUG = true;
  public static final String FLAVOR = "official";
}
