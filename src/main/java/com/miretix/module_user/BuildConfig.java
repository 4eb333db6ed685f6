package com.miretix.module_user;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.miretix.module_user";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "official";
  public static final String HOST_URL = "https://api.example/";
  public static final String IMAGE_HOST = "https://api.example/";
  public static final String HOST_download = "https://api.example";
  public static final boolean LOG_DEBUG = Boolean.parseBoolean("true");
  public static final String TYPE = "OFFICIAL";
}
