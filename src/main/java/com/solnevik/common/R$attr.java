/*
 * Maps theme attribute names to integer resource IDs kept in public static int fields, which other
 * code reads directly; the class has no methods and no other state.
 */
package com.solnevik.common;

public final class R$attr {
  /**
   * The private constructor stops instances from being made, so the fields are only reached
   * through the class name.
   */
  private R$attr() {}
  /**
   * These fields are not final, so they are not compile-time constants: javac does not copy their
   * values into callers, they cannot serve as case labels in a switch, and a write to one is seen
   * by every reader. IDs rise in ASCII name order, and uppercase letters sort before lowercase,
   * which is why BgPrimary and BgSecondary hold the two lowest IDs.
   */
  public static int BgPrimary = 0x7f040000;
  public static int BgSecondary = 0x7f040001;
  /**
   * The IDs are not contiguous. After 0x7f040001 the next one is 0x7f04005c, so no ID can be
   * worked out by adding to a neighbour's.
   */
  public static int appBackground = 0x7f04005c;
  public static int appPrimary = 0x7f04005e;
  public static int homeDiaryDateText = 0x7f04029e;
  public static int homeDiaryItemBg = 0x7f04029f;
  public static int homeDiaryReplayBg = 0x7f0402a0;
  public static int homeDiaryReplayText = 0x7f0402a1;
  public static int homeDiaryTitleText = 0x7f0402a2;
  /**
   * There is another hole here: homeDiaryTitleText is 0x7f0402a2 and this field is 0x7f0402a4, so
   * 0x7f0402a3 is skipped.
   */
  public static int homeMediaTipsText = 0x7f0402a4;
  public static int homeMediaTitleText = 0x7f0402a5;
  public static int homeMineItemBg = 0x7f0402a6;
  public static int homeMineTextTint = 0x7f0402a7;
  public static int homeStatisticCurCalendar = 0x7f0402a8;
  public static int homeStatisticDemo = 0x7f0402a9;
  public static int homeStatisticDivider = 0x7f0402aa;
  public static int homeStatisticOtherCalendar = 0x7f0402ab;
  public static int homeTabBg = 0x7f0402ac;
  public static int homeTabSplitLine = 0x7f0402ad;
  public static int homeTimeWalkBg = 0x7f0402ae;
  public static int mineSplitLine = 0x7f040440;
  public static int textPrimary = 0x7f040618;
  public static int textSecondary = 0x7f040619;
}
