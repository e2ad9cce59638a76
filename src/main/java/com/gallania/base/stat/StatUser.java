/*
 * Sets a custom user id for statistics through StatConfig, using the held application context.
 */
package com.gallania.base.stat;

import com.quararen.util.ApplicationHolder;
import com.tencent.stat.StatConfig;

public class StatUser
{
  public static void setUserId(String userId)
  {
    StatConfig.setCustomUserId(ApplicationHolder.getApplication(), userId);
  }
}
