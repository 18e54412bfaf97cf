package com.lanleren.imageutils;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.lanleren.imageutils";

  public static final String BUILD_TYPE = "release";

  public static final String TI_MODULE_ID = "com.lanleren.imageutils";

  public static final String TI_MODULE_NAME = "com.lanleren.imageutils";

  public static final String TI_MODULE_DESCRIPTION = "com.lanleren.imageutils";

  public static final String TI_MODULE_VERSION = "3.0.0";

  public static final String TI_MODULE_AUTHOR = "Alex Sample";

  public static final String TI_MODULE_LICENSE = "MIT";

  public static final String TI_MODULE_COPYRIGHT = "Copyright (c) 2022 by Alex Sample";
}
