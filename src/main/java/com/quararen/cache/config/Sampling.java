/*
 * Named int constants for sample factors one through four.
 */
package com.quararen.cache.config;

public interface Sampling {
    int SAMPLE_1 = 1;
    int SAMPLE_2 = 2;
    int SAMPLE_3 = 3;
    int SAMPLE_4 = 4;
}
