/*
 * Maps nine font names to integer resource IDs in non-final public static int fields, with no
 * methods and no other state.
 */
package com.solnevik.common;

public final class R$font {
  private R$font() {}
  /**
   * The trailing number in each name does not give the ID order. objectivity_black_3 gets
   * 0x7f0a0000 and objectivity_black_slanted_2 gets the next ID, because IDs follow the text order
   * of the whole name.
   */
  public static int objectivity_black_3 = 0x7f0a0000;
  public static int objectivity_black_slanted_2 = 0x7f0a0001;
  public static int objectivity_bold_4 = 0x7f0a0002;
  public static int objectivity_light_6 = 0x7f0a0003;
  public static int objectivity_light_slanted_5 = 0x7f0a0004;
  public static int objectivity_medium_8 = 0x7f0a0005;
  public static int objectivity_medium_slanted_7 = 0x7f0a0006;
  public static int objectivity_super_9 = 0x7f0a0007;
  public static int objectivity_thin_10 = 0x7f0a0008;
}
