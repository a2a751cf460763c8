package com.tormeno.candy.apples.maker;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
