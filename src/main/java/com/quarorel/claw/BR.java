/*
 * Gives each bindable property or layout variable name a fixed integer id, from 0 for _all up to
 * 28, with the other names in alphabetical order.
 */
package com.quarorel.claw;

/**
 * Ids of the bindable properties and layout variables; the numbers are those the bindings and
 * LayoutBinderMapper use.
 */
public class BR {
  /**
   * By data binding convention, the id 0 stands for all properties at once when a change is
   * notified.
   */
  public static final int _all = 0;
  public static final int address = 1;
  public static final int bean = 2;
  public static final int coin = 3;
  public static final int content = 4;
  public static final int data = 5;
  public static final int fishBall = 6;
  public static final int fromComplain = 7;
  public static final int hot = 8;
  public static final int iconUrl = 9;
  public static final int inGameDetail = 10;
  public static final int info = 11;
  public static final int isMaster = 12;
  public static final int item = 13;
  public static final int medalRes = 14;
  public static final int model = 15;
  public static final int name = 16;
  public static final int picUrl = 17;
  public static final int result = 18;
  public static final int room = 19;
  public static final int self = 20;
  public static final int stateBgId = 21;
  public static final int stateIdle = 22;
  public static final int statePlaying = 23;
  public static final int stateResId = 24;
  public static final int stats = 25;
  public static final int success = 26;
  public static final int typeRes = 27;
  public static final int user = 28;
}
