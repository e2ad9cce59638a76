/*
 * Holds a process-wide EventBus, lazily taking the library default unless setBus replaced it
 * first.
 */
package com.gallania.base.event;

import org.greenrobot.eventbus.EventBus;

public class EventBusHolder
{
  private static EventBus bus = null;
  
  private EventBusHolder() {}
  
  public static EventBus getBus()
  {
    if (bus == null) {
      bus = EventBus.getDefault();
    }
    return bus;
  }
  
  public static void setBus(EventBus eventBus)
  {
    bus = eventBus;
  }
}
