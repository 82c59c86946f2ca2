package com.lannoren.appmakerstorenative;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lanunggastudio.appPERHATIKL";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "appPERHATIKL";
  public static final int VERSION_CODE = 317;
  public static final String VERSION_NAME = "1.0";
  public static final String API_DOMAIN = "https:///api.example";
  public static final int API_VERSION = 19;
  public static final String APP_UID = "YOUR_APP_UID";
}
