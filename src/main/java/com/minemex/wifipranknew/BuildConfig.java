package com.minemex.wifipranknew;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
