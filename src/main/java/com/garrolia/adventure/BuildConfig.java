package com.garrolia.adventure;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.garrolia.adventure";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 29166;
  public static final String VERSION_NAME = "46.0";
}
