package com.bw.smartlife.sdk;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
