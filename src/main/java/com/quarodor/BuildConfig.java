package com.quarodor;

/**
 * Automatically generated file. DO NOT MODIFY.
 * 
 * This class provides application build configuration values, such as
 * the package name. The BuildConfig class for library projects also
 * includes info about the project variants.
 */
public final class BuildConfig {
  /** Whether the project was built in debug mode. */
  public static final boolean DEBUG = false;
  /** Package for application (not always the same as library project). */
  public static final String APPLICATION_ID = "com.quarodor";
  /** Build type, such as <code>debug</code> or <code>release</code>. */
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 6;
  public static final String VERSION_NAME = "1.4";
}
