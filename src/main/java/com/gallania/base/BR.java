package com.gallania.base;

/**
 * Ids of the bindable properties and layout variables of this module.
 */
public class BR {
  public static final int _all = 0;
  public static final int subtitle = 1;
  public static final int title = 2;
}
