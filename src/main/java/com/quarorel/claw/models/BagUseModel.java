/*
 * Plain holder for a name string and an icon string, with no checks on either.
 */
package com.quarorel.claw.models;

public class BagUseModel {
   public String name;
   public String icon;
}
