/*
 * Drawable resource handles of type 0x08, resolved through calls such as
 * ContextCompat.getDrawable. The fields are static but not final, so they are not constant
 * expressions and cannot be switch case labels; dispatch on them with if/else. Entries rise in the
 * ASCII order of the names, as with ic_add_16 at 0x102 before ic_add_black_16_16 at 0x103, since
 * '1' sorts before 'b'.
 */
package com.solnevik.onediary;

public final class R$drawable {
  /**
   * 0x7f080102 splits into package 0x7f, type 0x08 and entry 0x0102, which is 258.
   */
  public static int ic_add_16 = 0x7f080102;

  public static int ic_add_black_16_16 = 0x7f080103;

  public static int ic_app_ip = 0x7f080104;

  public static int ic_arrow_attach = 0x7f080105;

  /**
   * Entries are not contiguous: ic_arrow_attach is 0x105 and this one 0x107, so a handle cannot be
   * derived by adding one to its neighbour.
   */
  public static int ic_arrow_down_black_18 = 0x7f080107;

  public static int ic_arrow_down_black_24 = 0x7f080108;

  public static int ic_arrow_left_black_18 = 0x7f080109;

  public static int ic_arrow_left_gray_18 = 0x7f08010a;

  public static int ic_arrow_right_black_18 = 0x7f08010b;

  public static int ic_arrow_right_gray_18 = 0x7f08010c;

  public static int ic_audio = 0x7f08010d;

  public static int ic_audio_pause = 0x7f08010e;

  public static int ic_audio_resume = 0x7f08010f;

  public static int ic_backup_data = 0x7f080110;

  /**
   * Same name as R$mipmap.ic_calendar_next_disable, but the type byte differs (0x08 here, 0x0f
   * there), so the two fields point at distinct resources and cannot stand in for each other.
   */
  public static int ic_calendar_next_disable = 0x7f080111;

  public static int ic_calendar_pre = 0x7f080112;

  public static int ic_chat_robot_head = 0x7f080119;

  public static int ic_chat_self_head = 0x7f08011a;

  public static int ic_check_20_checked = 0x7f08011b;

  public static int ic_check_20_normal = 0x7f08011c;

  public static int ic_checked_14 = 0x7f08011d;

  public static int ic_close_black_16_16 = 0x7f080120;

  public static int ic_close_round_20 = 0x7f080121;

  public static int ic_close_round_30 = 0x7f080122;

  public static int ic_close_white_26 = 0x7f080123;

  public static int ic_diary_edit_count = 0x7f080124;

  public static int ic_diary_edit_preview = 0x7f080125;

  /**
   * The ic_diary_edit_tools_* icons take consecutive entries 0x126 to 0x130, eleven in all, from
   * bg to voice in name order.
   */
  public static int ic_diary_edit_tools_bg = 0x7f080126;

  public static int ic_diary_edit_tools_font = 0x7f080127;

  public static int ic_diary_edit_tools_image = 0x7f080128;

  public static int ic_diary_edit_tools_keyboard = 0x7f080129;

  public static int ic_diary_edit_tools_left_indent = 0x7f08012a;

  public static int ic_diary_edit_tools_list = 0x7f08012b;

  public static int ic_diary_edit_tools_model = 0x7f08012c;

  public static int ic_diary_edit_tools_right_indent = 0x7f08012d;

  public static int ic_diary_edit_tools_sticker = 0x7f08012e;

  public static int ic_diary_edit_tools_undo = 0x7f08012f;

  public static int ic_diary_edit_tools_voice = 0x7f080130;

  public static int ic_edit_24 = 0x7f080131;

  public static int ic_google_drive = 0x7f080132;

  public static int ic_location_16_16 = 0x7f080134;

  public static int ic_mood_awful = 0x7f080138;

  public static int ic_mood_bad = 0x7f080139;

  public static int ic_mood_good = 0x7f08013a;

  public static int ic_mood_meh = 0x7f08013b;

  public static int ic_mood_rad = 0x7f08013c;

  public static int ic_more_24 = 0x7f08013d;

  public static int ic_notification = 0x7f080142;

  public static int ic_notification_24 = 0x7f080143;

  public static int ic_ps_normal = 0x7f080147;

  public static int ic_ps_selected = 0x7f080148;

  public static int ic_restore_data = 0x7f080149;

  public static int ic_search_black_22 = 0x7f08014a;

  public static int ic_select_activity_all = 0x7f08014c;

  public static int ic_share_24 = 0x7f08014d;

  public static int ic_splash_app = 0x7f08014e;

  public static int ic_text_style_align_c = 0x7f08014f;

  public static int ic_text_style_align_l = 0x7f080150;

  public static int ic_text_style_align_r = 0x7f080151;

  public static int ic_text_style_b = 0x7f080152;

  public static int ic_text_style_color_selected = 0x7f080153;

  public static int ic_text_style_h1 = 0x7f080154;

  public static int ic_text_style_h2 = 0x7f080155;

  public static int ic_text_style_h3 = 0x7f080156;

  public static int ic_text_style_i = 0x7f080157;

  public static int ic_text_style_s = 0x7f080158;

  public static int ic_text_style_u = 0x7f080159;

  public static int img_home_statistic_demo_dark = 0x7f08015d;

  public static int img_home_statistic_demo_default = 0x7f08015e;

  /**
   * 0x1ef is 495, a jump from the 0x15e of img_home_statistic_demo_default just above.
   */
  public static int ripple_effect = 0x7f0801ef;

  /**
   * Each light selector is followed directly by its _dark twin (0x1f0 then 0x1f1) only because of
   * name order; pick one of the pair by naming its field, not by offsetting.
   */
  public static int selector_calendar_next = 0x7f0801f0;

  public static int selector_calendar_next_dark = 0x7f0801f1;

  public static int selector_calendar_prev = 0x7f0801f2;

  public static int selector_calendar_prev_dark = 0x7f0801f3;

  public static int selector_home_tab_diary = 0x7f0801f4;

  public static int selector_home_tab_diary_dark = 0x7f0801f5;

  public static int selector_home_tab_media = 0x7f0801f6;

  public static int selector_home_tab_media_dark = 0x7f0801f7;

  public static int selector_home_tab_mine = 0x7f0801f8;

  public static int selector_home_tab_mine_dark = 0x7f0801f9;

  public static int selector_home_tab_statistic = 0x7f0801fa;

  public static int selector_home_tab_statistic_dark = 0x7f0801fb;

  public static int selector_item_theme = 0x7f0801fc;

  public static int selector_lock_arrow = 0x7f0801fd;

  public static int selector_passcode_point = 0x7f0801fe;

  public static int selector_ps_select = 0x7f0801ff;

  public static int selector_thumb = 0x7f080200;

  public static int selector_thumb_disable = 0x7f080201;

  public static int video_seek_progress = 0x7f08021a;

  /**
   * 0x21b is 539, the highest drawable entry in this class.
   */
  public static int video_seek_thumb = 0x7f08021b;

  private R$drawable() {
  }
}
