package com.oracle.blackwater;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
