package com.elmetia.guide;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
