package com.quararen.wheelpicker.addr;

/**
 * A county area that adds nothing to Area's id and name.
 */
public class County extends Area {
}
