/*
 * Declares an empty class with no fields or methods.
 */
package com.quarorel.claw.models.config;

public class AppConfigBean {

}
