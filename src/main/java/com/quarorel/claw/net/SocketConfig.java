/*
 * Declares an empty class with no fields or methods.
 */
package com.quarorel.claw.net;

public class SocketConfig {
}
