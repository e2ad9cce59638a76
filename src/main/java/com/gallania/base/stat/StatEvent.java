/*
 * Base for custom key-value statistics events: subclasses supply an event name and fill
 * parameters. Each reporting method refills one shared Properties object through the StatParams
 * wrapper, then hands it to StatService with the application context. Keys set by earlier calls
 * stay unless fillParams overwrites them.
 */
package com.gallania.base.stat;

import com.quararen.util.ApplicationHolder;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatReportStrategy;
import com.tencent.stat.StatService;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Properties;

public abstract class StatEvent
{
  protected static SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm:ss SSS", Locale.CHINA);
  private Properties params = new Properties();
  private StatParams paramsHolder = new StatParams(params);
  private boolean started = false;
  
  protected abstract void fillParams(StatParams params);
  
  protected abstract String getEventName();
  
  public void beginEvent()
  {
    fillParams(paramsHolder);
    StatService.trackCustomBeginKVEvent(ApplicationHolder.getApplication(), getEventName(), params);
  }
  
  public void endEvent()
  {
    fillParams(paramsHolder);
    StatService.trackCustomEndKVEvent(ApplicationHolder.getApplication(), getEventName(), params);
  }
  
  public void trackEvent()
  {
    fillParams(paramsHolder);
    StatService.trackCustomKVEvent(ApplicationHolder.getApplication(), getEventName(), params);
  }
  
  public void trackInstant()
  {
    // Switches the send strategy to INSTANT for this one event, then restores the previous
    // strategy if there was one.
    StatReportStrategy previousStrategy = StatConfig.getStatSendStrategy();
    StatConfig.setStatSendStrategy(StatReportStrategy.INSTANT);
    trackEvent();
    if (previousStrategy != null) {
      StatConfig.setStatSendStrategy(previousStrategy);
    }
  }
  
  public void trackOnce()
  {
    // The started flag lets only the first call on this instance report.
    if (!started)
    {
      started = true;
      trackEvent();
    }
  }
  
  public static class StatParams
  {
    private Properties props;
    
    private StatParams(Properties props)
    {
      this.props = props;
    }
    
    public void put(String key, String value)
    {
      // Null keys or values are skipped rather than passed to Properties, which throws on them.
      if ((key != null) && (value != null)) {
        props.setProperty(key, value);
      }
    }
  }
}
