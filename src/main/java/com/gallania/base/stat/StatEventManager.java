/*
 * Lazily created singleton caching one StatEvent per class under a key built from the class name.
 * getOrCreate can build a missing event by reflection and register it.
 */
package com.gallania.base.stat;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StatEventManager
{
  private static volatile StatEventManager instance;
  private Map<String, StatEvent> listeners = new ConcurrentHashMap<>();
  
  private StatEventManager() {}
  
  public static StatEventManager getInstance()
  {
    // Double-checked locking; the volatile field makes other threads see a fully constructed
    // instance.
    if (instance == null) {
      synchronized (StatEventManager.class)
      {
        if (instance == null) {
          instance = new StatEventManager();
        }
      }
    }
    return instance;
  }
  
  private String keyOf(Class eventClass)
  {
    // getClass() here is this manager, so every key is the event class name plus a fixed suffix.
    return eventClass.getName() + "-" + getClass().getSimpleName();
  }
  
  @Deprecated
  public void clearAll()
  {
    listeners.clear();
  }
  
  public <T extends StatEvent> T get(Class<T> eventClass)
  {
    return getOrCreate(eventClass, false);
  }
  
  public Map<String, StatEvent> getListeners()
  {
    return listeners;
  }
  
  public <T extends StatEvent> T getOrCreate(Class<T> eventClass, boolean create)
  {
    try
    {
      StatEvent event = listeners.get(keyOf(eventClass));
      if (event != null) {
        return (T)event;
      }
      if (create)
      {
        // Needs an accessible no-argument constructor. Any reflection failure is caught, printed
        // and turns into a null return.
        event = eventClass.newInstance();
        register(event);
        return (T)event;
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return null;
  }
  
  public void register(StatEvent event)
  {
    listeners.put(keyOf(event.getClass()), event);
  }
  
  public void unregister(StatEvent event)
  {
    unregisterClass(event.getClass());
  }
  
  public <T extends StatEvent> void unregisterClass(Class<T> eventClass)
  {
    listeners.remove(keyOf(eventClass));
  }
}
