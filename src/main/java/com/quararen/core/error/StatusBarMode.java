/*
 * Lists the status bar modes: none, shaded colour or full screen.
 */
package com.quararen.core.error;

/**
 * 状态栏模式
 */
public enum StatusBarMode {
  None, 
  Shade_Color,
  Full_Screen
}
