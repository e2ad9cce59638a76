/*
 * Three load levels as int constants, from 1 (low) to 3 (high).
 */
package com.quararen.cache.config;

public interface LoadLevel {

    int LEVEL_LOW = 1;
    int LEVEL_MEDIUM = 2;
    int LEVEL_HIGH = 3;
}
