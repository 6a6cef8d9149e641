/*
 * String names of the ten events, each spelled exactly as a DecathlonEvent constant so
 * DecathlonEvent.valueOf can resolve it; a misspelling would make valueOf throw
 * IllegalArgumentException during scoring.
 */
package com.zenvano.decathlon.model;

public final class DecathlonEventName {

    private DecathlonEventName() {
    }

    public static final String race_100m = "race_100m";
    public static final String long_jump = "long_jump";
    public static final String shot_put = "shot_put";
    public static final String high_jump = "high_jump";
    public static final String race_400m = "race_400m";
    public static final String hurdles_110m = "hurdles_110m";
    public static final String discus_throw = "discus_throw";
    public static final String pole_vault = "pole_vault";
    public static final String javelin_throw = "javelin_throw";
    public static final String race_1500m = "race_1500m";
}
