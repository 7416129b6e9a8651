package com.zenvorio.jewelmatchmania;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
