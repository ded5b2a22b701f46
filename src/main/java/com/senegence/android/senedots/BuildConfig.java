package com.senegence.android.senedots;

/**
 * Build constants of the app: package and version as in AndroidManifest.xml, default flavor.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.senegence.android.senedots";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "senedots";
    public static final int VERSION_CODE = 370;
    public static final String VERSION_NAME = "3.7.0";
}
