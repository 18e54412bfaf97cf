package ti.lorlelio.mixpanel;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "ti.lorlelio.mixpanel";
    public static final String TI_MODULE_AUTHOR = "Your Name";
    public static final String TI_MODULE_COPYRIGHT = "Copyright (c) 2022 by Your Company";
    public static final String TI_MODULE_DESCRIPTION = "LorlelioMixpanel";
    public static final String TI_MODULE_ID = "ti.lorlelio.mixpanel";
    public static final String TI_MODULE_LICENSE = "Specify your license";
    public static final String TI_MODULE_NAME = "LorlelioMixpanel";
    public static final String TI_MODULE_VERSION = "1.0.0";
}
