/*
 * Animation resource handles; each value packs package byte 0x7f, type byte 0x01 and an entry
 * index, so 0x7f01000c is entry 12.
 */
package com.solnevik.onediary;

public final class R$anim {
  public static int addbtn_click_scale = 0x7f01000c;

  public static int bottom_in = 0x7f01000d;

  public static int calendar_alpha_hide = 0x7f01001a;

  public static int calendar_scale_show = 0x7f01001b;

  public static int home_dolpin_right_in = 0x7f010021;

  public static int left_in = 0x7f010022;

  public static int left_out = 0x7f010023;

  private R$anim() {
  }
}
