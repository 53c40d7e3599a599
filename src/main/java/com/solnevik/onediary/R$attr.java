/*
 * Attribute resource handles of type 0x04. The wheel* entries run consecutively from 0x7f04069a to
 * 0x7f0406a4, the order R$styleable.WheelView follows, with wheelDividerColor at index 0.
 */
package com.solnevik.onediary;

public final class R$attr {
  public static int maxSVHeight = 0x7f0403b3;

  public static int wheelDividerColor = 0x7f04069a;

  public static int wheelDividerPadding = 0x7f04069b;

  public static int wheelDividerSize = 0x7f04069c;

  public static int wheelGradient = 0x7f04069d;

  public static int wheelGravity = 0x7f04069e;

  public static int wheelItemCount = 0x7f04069f;

  public static int wheelItemSize = 0x7f0406a0;

  public static int wheelOrientation = 0x7f0406a1;

  public static int wheelTextCenterColor = 0x7f0406a2;

  public static int wheelTextColor = 0x7f0406a3;

  public static int wheelTextSize = 0x7f0406a4;

  private R$attr() {
  }
}
