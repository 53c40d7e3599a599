/*
 * Color resource handles of type 0x06. Each value is a resource id, not an ARGB color, so it has
 * to be resolved (for example with ContextCompat.getColor) before it is drawn.
 */
package com.solnevik.onediary;

public final class R$color {
  /**
   * Entries run without a break from 0x37 to 0x53, so c_03_000000 is entry 55 and c_ffffff, the
   * last field, is entry 83.
   */
  public static int c_03_000000 = 0x7f060037;

  public static int c_05_000000 = 0x7f060038;

  public static int c_0d_000000 = 0x7f060039;

  public static int c_10_000000 = 0x7f06003a;

  public static int c_1c_444444 = 0x7f06003b;

  public static int c_1d1c32 = 0x7f06003c;

  public static int c_333333 = 0x7f06003d;

  public static int c_40_444444 = 0x7f06003e;

  public static int c_40c3cf = 0x7f06003f;

  public static int c_444444 = 0x7f060040;

  public static int c_4596D9 = 0x7f060041;

  public static int c_5_000000 = 0x7f060042;

  public static int c_5_444444 = 0x7f060043;

  public static int c_60C8FF = 0x7f060044;

  public static int c_66_444444 = 0x7f060045;

  public static int c_6b_ffffff = 0x7f060046;

  public static int c_8dd880 = 0x7f060047;

  public static int c_b3b3b3 = 0x7f060048;

  public static int c_cc_ffffff = 0x7f060049;

  public static int c_d7f2e9 = 0x7f06004a;

  public static int c_dadada = 0x7f06004b;

  public static int c_e5e5e5 = 0x7f06004c;

  public static int c_e6_ffffff = 0x7f06004d;

  public static int c_e8e9e9 = 0x7f06004e;

  public static int c_e9ebed = 0x7f06004f;

  public static int c_f3f3f3 = 0x7f060050;

  public static int c_f4f6f8 = 0x7f060051;

  public static int c_ff776a = 0x7f060052;

  public static int c_ffffff = 0x7f060053;

  private R$color() {
  }
}
