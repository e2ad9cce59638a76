/*
 * Quality levels, each holding a fixed size multiplier: LOW 0.5, NORMAL 1.0, HIGH 1.5.
 */
package com.quararen.cache.config;

public enum  QualityLevel {
    LOW(0.5f),
    NORMAL(1.0f),
    HIGH(1.5f);

    private float multiplier;

    QualityLevel(float multiplier) {
        this.multiplier = multiplier;
    }

    public float getMultiplier() {
        return multiplier;
    }
}
