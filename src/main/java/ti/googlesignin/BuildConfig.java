package ti.googlesignin;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "ti.googlesignin";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = -1;

  public static final String VERSION_NAME = "4.0.0";

  public static final String TI_MODULE_ID = "ti.googlesignin";

  public static final String TI_MODULE_NAME = "googlesignin";

  public static final String TI_MODULE_DESCRIPTION = "googlesignin";

  public static final String TI_MODULE_VERSION = "4.0.0";

  public static final String TI_MODULE_AUTHOR = "Sam Example";

  public static final String TI_MODULE_LICENSE = "Apache";

  public static final String TI_MODULE_COPYRIGHT = "Copyright (c) 2017 by Sam Example";
}
