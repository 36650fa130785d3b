package com.galvefen.moible.gyrc_ee;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.galvefen.moible.gyrc_ee";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 15;
  public static final String VERSION_NAME = "GyzrcQy_And_2.0.0.231121_R";
}
