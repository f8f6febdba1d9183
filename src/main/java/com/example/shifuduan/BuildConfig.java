package com.example.shifuduan;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
