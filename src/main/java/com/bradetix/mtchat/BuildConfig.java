/**
 * Automatically generated file of the chat module's build (com.bradetix.mtchat): the build's flags
 * as its code reads them.
 */
package com.bradetix.mtchat;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.bradetix.mtchat";
  public static final String BUILD_TYPE = "release";
}
