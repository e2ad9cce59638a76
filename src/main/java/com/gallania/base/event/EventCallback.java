/*
 * Callback where only onSuccess is required; onComplete and onError do nothing by default.
 */
package com.gallania.base.event;

public abstract class EventCallback<T>
{
  public void onComplete() {}
  
  public void onError(int code, Throwable throwable) {}
  
  public abstract void onSuccess(T data);
}
