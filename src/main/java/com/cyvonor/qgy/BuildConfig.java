package com.cyvonor.qgy;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.cyvonor.qgy";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "qigyou";
  public static final int VERSION_CODE = 125;
  public static final String VERSION_NAME = "4.1.4";
}
