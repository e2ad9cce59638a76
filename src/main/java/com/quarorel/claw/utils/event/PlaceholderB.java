/*
 * Empty class with no fields or methods; instances carry no state.
 */
package com.quarorel.claw.utils.event;

public class PlaceholderB {}
