package com.britevia.music;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.britevia.music";
    public static final boolean DEBUG = Boolean.parseBoolean("true");
    public static final String BUILD_TYPE = "debug";
    public static final String VERSION_NAME = "AMA1.20250101.35065.001.01";
    public static final int VERSION_CODE = 1;
}
