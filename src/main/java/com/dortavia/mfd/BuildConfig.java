package com.dortavia.mfd;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
