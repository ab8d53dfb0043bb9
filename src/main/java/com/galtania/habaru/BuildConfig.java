package com.galtania.habaru;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.galtania.habaru";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 107;
  public static final String VERSION_NAME = "5.0.7";
}
