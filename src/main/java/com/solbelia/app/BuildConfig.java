package com.solbelia.app;

/** Автоматически создаваемый файл. НЕ РЕДАКТИРОВАТЬ. */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "ru.artelteh.app";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 31;
  public static final String VERSION_NAME = "1.31";
}
