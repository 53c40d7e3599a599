/*
 * XML resource handles of type 0x15; 0x7f150003 is entry 3, after entries 0 and 1.
 */
package com.solnevik.onediary;

public final class R$xml {
  public static int backup_rules = 0x7f150000;

  public static int data_extraction_rules = 0x7f150001;

  public static int network_security_config = 0x7f150003;

  private R$xml() {
  }
}
