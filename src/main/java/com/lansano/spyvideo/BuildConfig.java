package com.lansano.spyvideo;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
