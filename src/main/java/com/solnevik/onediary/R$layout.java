/*
 * Layout resource handles of type 0x0d, the values handed to setContentView or
 * LayoutInflater.inflate. Each names a layout to inflate rather than a view, so it is not
 * interchangeable with the type 0x0a handles in R$id; passing one to findViewById finds nothing.
 * Like the other handle classes, the fields are not final and cannot be switch case labels.
 */
package com.solnevik.onediary;

public final class R$layout {
  /**
   * 0x7f0d002d is entry 45, the lowest layout entry here; the 24 activity_* layouts run without a
   * break to activity_web at 0x44.
   */
  public static int activity_about_us = 0x7f0d002d;

  public static int activity_add_location = 0x7f0d002e;

  public static int activity_ai_letters = 0x7f0d002f;

  public static int activity_app_lock = 0x7f0d0030;

  public static int activity_backup = 0x7f0d0031;

  public static int activity_browse_media = 0x7f0d0032;

  public static int activity_diary_detail = 0x7f0d0033;

  public static int activity_diary_edit = 0x7f0d0034;

  public static int activity_diary_export = 0x7f0d0035;

  /**
   * A separate layout from activity_diary_export (0x35); this one is entry 0x36, directly after it
   * in name order.
   */
  public static int activity_diary_export_txt = 0x7f0d0036;

  public static int activity_diary_preview = 0x7f0d0037;

  public static int activity_diary_recycled = 0x7f0d0038;

  public static int activity_diary_template = 0x7f0d0039;

  public static int activity_feedback = 0x7f0d003a;

  public static int activity_main = 0x7f0d003b;

  public static int activity_notification = 0x7f0d003c;

  public static int activity_quote_of_day = 0x7f0d003d;

  public static int activity_rich_editor_test = 0x7f0d003e;

  public static int activity_search = 0x7f0d003f;

  public static int activity_set_passcode = 0x7f0d0040;

  public static int activity_social_media_import = 0x7f0d0041;

  public static int activity_splash = 0x7f0d0042;

  public static int activity_time_walk = 0x7f0d0043;

  public static int activity_web = 0x7f0d0044;

  /**
   * The dialog_* layouts run from 0x60 to 0x72 without a break, nineteen in all.
   */
  public static int dialog_ai_letters_detail = 0x7f0d0060;

  public static int dialog_ai_response = 0x7f0d0061;

  public static int dialog_audio_rename = 0x7f0d0062;

  public static int dialog_confirm = 0x7f0d0063;

  public static int dialog_exit_ai_analysis = 0x7f0d0064;

  public static int dialog_forgot_passcode = 0x7f0d0065;

  public static int dialog_home_list_long_click = 0x7f0d0066;

  public static int dialog_loading = 0x7f0d0067;

  public static int dialog_notification = 0x7f0d0068;

  public static int dialog_record_audio = 0x7f0d0069;

  public static int dialog_security_question_selector = 0x7f0d006a;

  public static int dialog_sel_theme = 0x7f0d006b;

  public static int dialog_select_date_time = 0x7f0d006c;

  public static int dialog_select_diary_bg = 0x7f0d006d;

  public static int dialog_select_diary_list = 0x7f0d006e;

  public static int dialog_select_diary_temp = 0x7f0d006f;

  public static int dialog_select_stickers = 0x7f0d0070;

  public static int dialog_set_security_question = 0x7f0d0071;

  public static int dialog_text_style = 0x7f0d0072;

  /**
   * Entry 0x7f (127) sorts ahead of the fragment_* layouts at 0x80 to 0x85 because its fifth
   * letter 'e' precedes 'm'.
   */
  public static int fragement_diary_template = 0x7f0d007f;

  public static int fragment_browse_media_play = 0x7f0d0080;

  public static int fragment_diary_detial = 0x7f0d0081;

  public static int fragment_home_diary = 0x7f0d0082;

  public static int fragment_home_me = 0x7f0d0083;

  public static int fragment_home_media = 0x7f0d0084;

  public static int fragment_home_statistic = 0x7f0d0085;

  public static int header_chat = 0x7f0d0086;

  /**
   * The item_* layouts start at 0x89 and run without a break to item_time_walk at 0x9d, 21
   * entries.
   */
  public static int item_add_location = 0x7f0d0089;

  public static int item_chat_text_left = 0x7f0d008a;

  public static int item_chat_text_right = 0x7f0d008b;

  public static int item_diary_recycled = 0x7f0d008c;

  public static int item_diary_template = 0x7f0d008d;

  public static int item_home_diary_list = 0x7f0d008e;

  public static int item_home_diary_list_date = 0x7f0d008f;

  public static int item_home_diary_list_time_walk = 0x7f0d0090;

  public static int item_home_diary_media = 0x7f0d0091;

  public static int item_home_media = 0x7f0d0092;

  public static int item_home_media_group = 0x7f0d0093;

  public static int item_pop_select_activity = 0x7f0d0094;

  public static int item_recycled_diary_list = 0x7f0d0095;

  public static int item_search_diary_list = 0x7f0d0096;

  public static int item_select_diary_bg = 0x7f0d0097;

  public static int item_select_diary_list = 0x7f0d0098;

  public static int item_select_strickers = 0x7f0d0099;

  public static int item_statisitic_activity_count = 0x7f0d009a;

  public static int item_statistic_last_7_day = 0x7f0d009b;

  public static int item_text_style_color = 0x7f0d009c;

  public static int item_time_walk = 0x7f0d009d;

  /**
   * The layout_* entries continue straight on from 0x9e to layout_recycled_menu at 0xb1, twenty in
   * all.
   */
  public static int layout_browse_media_player = 0x7f0d009e;

  public static int layout_empty_home_diary = 0x7f0d009f;

  public static int layout_empty_media = 0x7f0d00a0;

  public static int layout_empty_recycled = 0x7f0d00a1;

  public static int layout_empty_search = 0x7f0d00a2;

  public static int layout_home_media_header = 0x7f0d00a3;

  public static int layout_home_menu = 0x7f0d00a4;

  public static int layout_item_ai_letters = 0x7f0d00a5;

  public static int layout_item_quote = 0x7f0d00a6;

  public static int layout_item_theme = 0x7f0d00a7;

  public static int layout_item_theme_bg = 0x7f0d00a8;

  public static int layout_mood_calender_emoj = 0x7f0d00a9;

  public static int layout_pop_mood_calender = 0x7f0d00aa;

  public static int layout_pop_select_activity = 0x7f0d00ab;

  public static int layout_pop_select_date = 0x7f0d00ac;

  public static int layout_pop_select_date_calender = 0x7f0d00ad;

  public static int layout_pop_select_date_month = 0x7f0d00ae;

  public static int layout_pop_select_export_period = 0x7f0d00af;

  public static int layout_quote_save = 0x7f0d00b0;

  public static int layout_recycled_menu = 0x7f0d00b1;

  /**
   * 0x102 is 258; popup_select_mood follows at 0x103.
   */
  public static int popup_diary_detail_more = 0x7f0d0102;

  public static int popup_select_mood = 0x7f0d0103;

  /**
   * view_diary_date (0x128, 296) and view_diary_location (0x129) are the highest layout entries in
   * this class.
   */
  public static int view_diary_date = 0x7f0d0128;

  public static int view_diary_location = 0x7f0d0129;

  private R$layout() {
  }
}
