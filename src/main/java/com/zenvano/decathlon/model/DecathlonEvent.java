/*
 * Scoring constants for each of the ten events, coefficient A, limit B and exponent C, read by
 * DecathlonServiceImpl.countPoints.
 */
package com.zenvano.decathlon.model;

public enum DecathlonEvent {

    /**
     * Constants are looked up by valueOf from DecathlonEventName strings, and a name ending in m
     * selects the track formula A·(B−P)^C.
     */
    race_100m(25.4347f, 18f, 1.81f),
    long_jump(0.14354f, 220f, 1.4f),
    shot_put(51.39f, 1.5f, 1.05f),
    high_jump(0.8465f, 75f, 1.42f),
    race_400m(1.53775f, 82f, 1.81f),
    hurdles_110m(5.74352f, 28.5f, 1.92f),
    discus_throw(12.91f, 4f, 1.1f),
    pole_vault(0.2797f, 100f, 1.35f),
    javelin_throw(10.14f, 7f, 1.08f),
    race_1500m(0.03768f, 480f, 1.85f),;

    private final float coefficient;
    private final float limit;
    private final float exponent;

    DecathlonEvent(float coefficient, float limit, float exponent) {
        this.coefficient = coefficient;
        this.limit = limit;
        this.exponent = exponent;
    }

    public float getA() {
        return coefficient;
    }

    public float getB() {
        return limit;
    }

    public float getC() {
        return exponent;
    }

}
