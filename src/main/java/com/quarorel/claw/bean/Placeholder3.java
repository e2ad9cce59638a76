/*
 * Declares an empty public class with no fields or methods.
 */
package com.quarorel.claw.bean;

public class Placeholder3 {
}
