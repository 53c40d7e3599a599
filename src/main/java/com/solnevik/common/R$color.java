/*
 * Maps three color names to integer resource IDs in non-final static int fields.
 */
package com.solnevik.common;

public final class R$color {
  private R$color() {}
  /**
   * The IDs follow name order (black, transparent, white) but jump from 0x7f060029 to 0x7f0604d2,
   * so they cannot be derived from one another.
   */
  public static int black = 0x7f060029;
  public static int transparent = 0x7f0604d2;
  public static int white = 0x7f0604d3;
}
