package com.miretix.libcommon;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String LIBRARY_PACKAGE_NAME = "com.miretix.libcommon";
  public static final String BUILD_TYPE = "debug";
  public static final boolean LOG_DEBUG = true;
}
