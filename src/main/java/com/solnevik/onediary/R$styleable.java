/*
 * Attribute arrays for reading custom view attributes with obtainStyledAttributes: each array
 * lists R$attr handles in decimal, and each Name_attr int is that attribute's position, used to
 * index the returned TypedArray.
 */
package com.solnevik.onediary;

public final class R$styleable {
  public static int[] MaxHeightScrollView = new int[] {
    2130969523
  };

  public static int MaxHeightScrollView_maxSVHeight = 0;

  /**
   * 2130970266 is 0x7f04069a, R$attr.wheelDividerColor; the eleven values rise by one to
   * 0x7f0406a4, so index 10 reads wheelTextSize.
   */
  public static int[] WheelView = new int[] {
    2130970266,
    2130970267,
    2130970268,
    2130970269,
    2130970270,
    2130970271,
    2130970272,
    2130970273,
    2130970274,
    2130970275,
    2130970276
  };

  public static int WheelView_wheelDividerColor = 0;

  public static int WheelView_wheelDividerPadding = 1;

  public static int WheelView_wheelDividerSize = 2;

  public static int WheelView_wheelGradient = 3;

  public static int WheelView_wheelGravity = 4;

  public static int WheelView_wheelItemCount = 5;

  public static int WheelView_wheelItemSize = 6;

  public static int WheelView_wheelOrientation = 7;

  public static int WheelView_wheelTextCenterColor = 8;

  public static int WheelView_wheelTextColor = 9;

  public static int WheelView_wheelTextSize = 10;

  private R$styleable() {
  }
}
