/*
 * Style and theme handles of type 0x13, such as the value given to setTheme, which has to run
 * before the content view is inflated. Theme_Base, Theme_Dark and Theme_Default are 0x254 to
 * 0x256; Theme_Green is 0x25d.
 */
package com.solnevik.onediary;

public final class R$style {
  public static int BrowseMediaTheme = 0x7f13011b;

  public static int Home_Tab = 0x7f13013f;

  public static int Mine_Item = 0x7f130154;

  public static int Mine_Item_Arrow = 0x7f130155;

  public static int Mine_Line = 0x7f130156;

  public static int Mine_Sub_Line = 0x7f130157;

  public static int Passcode_Item = 0x7f130158;

  public static int Theme_Base = 0x7f130254;

  public static int Theme_Dark = 0x7f130255;

  public static int Theme_Default = 0x7f130256;

  public static int Theme_Green = 0x7f13025d;

  private R$style() {
  }
}
