package ti.lorlelio;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "ti.lorlelio";
    public static final String TI_MODULE_AUTHOR = "Your Name";
    public static final String TI_MODULE_COPYRIGHT = "Copyright (c) 2022 by Your Company";
    public static final String TI_MODULE_DESCRIPTION = "Lorlelio";
    public static final String TI_MODULE_ID = "ti.lorlelio";
    public static final String TI_MODULE_LICENSE = "Specify your license";
    public static final String TI_MODULE_NAME = "Lorlelio";
    public static final String TI_MODULE_VERSION = "1.1.0";
}
