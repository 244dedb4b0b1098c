package com.renvitix.inkvasion;

public final class BuildConfig
{
    public static final String APPLICATION_ID = "com.renvitix.inkvasion.vivo";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "Vivo";
    public static final int VERSION_CODE = 157;
    public static final String VERSION_NAME = "1.0.0";

}
