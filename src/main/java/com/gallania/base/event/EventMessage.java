package com.gallania.base.event;

public class EventMessage
{
  public static final int MODE_FIRST = 0;
  public static final int MODE_SECOND = 1;
  public int code;
  public boolean success;
  public boolean sticky;
  
  /**
   * Arguments are in the order success, sticky, code.
   */
  public EventMessage(boolean paramBoolean1, boolean paramBoolean2, int paramInt)
  {
    success = paramBoolean1;
    sticky = paramBoolean2;
    code = paramInt;
  }
}
