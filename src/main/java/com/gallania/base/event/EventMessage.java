/*
 * Mutable event payload: a success flag, a sticky flag and an integer code, all public and set by
 * the constructor.
 */
package com.gallania.base.event;

public class EventMessage
{
  public static final int MODE_FIRST = 0;
  public static final int MODE_SECOND = 1;
  public int code;
  public boolean success;
  public boolean sticky;
  
  public EventMessage(boolean success, boolean sticky, int code)
  {
    this.success = success;
    this.sticky = sticky;
    this.code = code;
  }
}
