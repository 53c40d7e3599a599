/*
 * Mipmap resource handles of type 0x0f, loaded with the same drawable APIs as R$drawable but
 * pointing at a separate resource type. Entries run without a break from 0x0000 to 0x0092, one per
 * field, 147 in all, in ASCII name order, so each field's entry equals its position in the
 * listing.
 */
package com.solnevik.onediary;

public final class R$mipmap {
  /**
   * 0x7f0f0000 is entry 0. Dark and default variants are separate fields: dark_* at entries 0 and
   * 1, default_* at 2 and 3.
   */
  public static int dark_mood_calendar_cur_month = 0x7f0f0000;

  public static int dark_mood_calendar_other_month = 0x7f0f0001;

  public static int default_mood_calendar_cur_month = 0x7f0f0002;

  public static int default_mood_calendar_other_month = 0x7f0f0003;

  public static int ic_activity_close = 0x7f0f0004;

  public static int ic_activity_count_empty = 0x7f0f0005;

  public static int ic_arr_right_white = 0x7f0f0006;

  public static int ic_arrow_right = 0x7f0f0007;

  public static int ic_arrow_up = 0x7f0f0008;

  public static int ic_audio_cover = 0x7f0f0009;

  public static int ic_back = 0x7f0f000a;

  public static int ic_black_white = 0x7f0f000b;

  /**
   * Shares its name with R$drawable.ic_calendar_next_disable (0x7f080111), but this value,
   * 0x7f0f000c, carries type byte 0x0f, so the two handles are different resources.
   */
  public static int ic_calendar_next_disable = 0x7f0f000c;

  public static int ic_calendar_next_disable_dark = 0x7f0f000d;

  public static int ic_calendar_next_enable = 0x7f0f000e;

  public static int ic_calendar_next_enable_dark = 0x7f0f000f;

  /**
   * As with the next icons at 0x0c to 0x0f, the prev icons take disable, disable_dark, enable and
   * enable_dark in that order at 0x10 to 0x13.
   */
  public static int ic_calendar_prev_disable = 0x7f0f0010;

  public static int ic_calendar_prev_disable_dark = 0x7f0f0011;

  public static int ic_calendar_prev_enable = 0x7f0f0012;

  public static int ic_calendar_prev_enable_dark = 0x7f0f0013;

  public static int ic_clear_all_letters = 0x7f0f0014;

  public static int ic_close_white = 0x7f0f0015;

  public static int ic_diary_export_pdf = 0x7f0f0016;

  public static int ic_diary_export_txt = 0x7f0f0017;

  public static int ic_diary_list_location = 0x7f0f0018;

  public static int ic_diary_list_smile = 0x7f0f0019;

  public static int ic_empty_arrow = 0x7f0f001a;

  public static int ic_empty_search = 0x7f0f001b;

  public static int ic_export_copy = 0x7f0f001c;

  public static int ic_export_download = 0x7f0f001d;

  public static int ic_export_share = 0x7f0f001e;

  public static int ic_guide_add_arrow = 0x7f0f001f;

  public static int ic_home_add = 0x7f0f0020;

  /**
   * Three banner variants, dark, default and green, occupy 0x21 to 0x23 in name order.
   */
  public static int ic_home_banner_dark = 0x7f0f0021;

  public static int ic_home_banner_default = 0x7f0f0022;

  public static int ic_home_banner_green = 0x7f0f0023;

  /**
   * Each home tab has four icons in a row, sel, sel_dark, unsel, unsel_dark; for the diary tab
   * these are 0x24 to 0x27, and me, media and statistic follow the same pattern.
   */
  public static int ic_home_diary_sel = 0x7f0f0024;

  public static int ic_home_diary_sel_dark = 0x7f0f0025;

  public static int ic_home_diary_unsel = 0x7f0f0026;

  public static int ic_home_diary_unsel_dark = 0x7f0f0027;

  public static int ic_home_letters = 0x7f0f0028;

  public static int ic_home_letters_dark = 0x7f0f0029;

  public static int ic_home_logo = 0x7f0f002a;

  public static int ic_home_me_sel = 0x7f0f002b;

  public static int ic_home_me_sel_dark = 0x7f0f002c;

  public static int ic_home_me_unsel = 0x7f0f002d;

  public static int ic_home_me_unsel_dark = 0x7f0f002e;

  public static int ic_home_media_sel = 0x7f0f002f;

  public static int ic_home_media_sel_dark = 0x7f0f0030;

  public static int ic_home_media_unsel = 0x7f0f0031;

  public static int ic_home_media_unsel_dark = 0x7f0f0032;

  /**
   * Pairs such as ic_home_quote (0x33) and ic_home_quote_dark (0x34) sit side by side only because
   * of name order.
   */
  public static int ic_home_quote = 0x7f0f0033;

  public static int ic_home_quote_dark = 0x7f0f0034;

  public static int ic_home_statistic_cale_next_disable = 0x7f0f0035;

  public static int ic_home_statistic_cale_pre = 0x7f0f0036;

  public static int ic_home_statistic_date_down = 0x7f0f0037;

  public static int ic_home_statistic_mood_arr = 0x7f0f0038;

  public static int ic_home_statistic_mood_down = 0x7f0f0039;

  public static int ic_home_statistic_sel = 0x7f0f003a;

  public static int ic_home_statistic_sel_dark = 0x7f0f003b;

  public static int ic_home_statistic_tips = 0x7f0f003c;

  public static int ic_home_statistic_unsel = 0x7f0f003d;

  public static int ic_home_statistic_unsel_dark = 0x7f0f003e;

  public static int ic_home_timewalk = 0x7f0f003f;

  public static int ic_home_timewalk_dark = 0x7f0f0040;

  public static int ic_item_time_walk = 0x7f0f0041;

  public static int ic_launcher = 0x7f0f0042;

  public static int ic_letters_close = 0x7f0f0043;

  public static int ic_letters_red_point = 0x7f0f0044;

  public static int ic_list_del = 0x7f0f0045;

  public static int ic_list_dolphin = 0x7f0f0046;

  public static int ic_list_edit = 0x7f0f0047;

  public static int ic_list_empty = 0x7f0f0048;

  public static int ic_list_pin = 0x7f0f0049;

  public static int ic_list_replay = 0x7f0f004a;

  public static int ic_list_unpin = 0x7f0f004b;

  public static int ic_logo_insights = 0x7f0f004c;

  public static int ic_logo_media = 0x7f0f004d;

  public static int ic_logo_media_white = 0x7f0f004e;

  public static int ic_logo_mine = 0x7f0f004f;

  public static int ic_logo_mine_white = 0x7f0f0050;

  public static int ic_logo_my_diary_default = 0x7f0f0051;

  public static int ic_logo_my_diary_white = 0x7f0f0052;

  public static int ic_love_heart = 0x7f0f0053;

  public static int ic_media_audio = 0x7f0f0054;

  public static int ic_media_empty = 0x7f0f0055;

  public static int ic_media_video = 0x7f0f0056;

  public static int ic_menu_sort_latest = 0x7f0f0057;

  public static int ic_menu_sort_oldest = 0x7f0f0058;

  public static int ic_menu_theme = 0x7f0f0059;

  public static int ic_mine_about = 0x7f0f005a;

  public static int ic_mine_arrow_right = 0x7f0f005b;

  public static int ic_mine_arrow_right_disable = 0x7f0f005c;

  public static int ic_mine_banner = 0x7f0f005d;

  public static int ic_mine_date = 0x7f0f005e;

  public static int ic_mine_diary = 0x7f0f005f;

  public static int ic_mine_export = 0x7f0f0060;

  public static int ic_mine_heart = 0x7f0f0061;

  public static int ic_mine_help = 0x7f0f0062;

  public static int ic_mine_import = 0x7f0f0063;

  public static int ic_mine_lock = 0x7f0f0064;

  public static int ic_mine_rate = 0x7f0f0065;

  public static int ic_mine_recycled = 0x7f0f0066;

  public static int ic_mine_share = 0x7f0f0067;

  /**
   * ic_mine_theme1 to ic_mine_theme3 are 0x68 to 0x6a, and ic_mine_theme_more follows at 0x6b
   * because digits sort before '_'.
   */
  public static int ic_mine_theme1 = 0x7f0f0068;

  public static int ic_mine_theme2 = 0x7f0f0069;

  public static int ic_mine_theme3 = 0x7f0f006a;

  public static int ic_mine_theme_more = 0x7f0f006b;

  public static int ic_mood_calender_down = 0x7f0f006c;

  public static int ic_mood_calender_expend = 0x7f0f006d;

  public static int ic_mood_calender_shrink = 0x7f0f006e;

  /**
   * The four *_empty icons for mood count, data, stability and trend are consecutive, 0x6f to
   * 0x72.
   */
  public static int ic_mood_count_empty = 0x7f0f006f;

  public static int ic_mood_data_empty = 0x7f0f0070;

  public static int ic_mood_stability_empty = 0x7f0f0071;

  public static int ic_mood_trend_empty = 0x7f0f0072;

  public static int ic_passcode_delete = 0x7f0f0073;

  public static int ic_path_arrow_up = 0x7f0f0074;

  public static int ic_pinned = 0x7f0f0075;

  public static int ic_player_pause = 0x7f0f0076;

  public static int ic_player_play = 0x7f0f0077;

  public static int ic_player_voice = 0x7f0f0078;

  public static int ic_player_wave = 0x7f0f0079;

  public static int ic_pop_ok = 0x7f0f007a;

  public static int ic_question_confirm = 0x7f0f007b;

  public static int ic_quote_arrow = 0x7f0f007c;

  public static int ic_quote_arrow_dark = 0x7f0f007d;

  public static int ic_quote_copy = 0x7f0f007e;

  public static int ic_quote_download = 0x7f0f007f;

  public static int ic_quote_share = 0x7f0f0080;

  public static int ic_quote_share_logo = 0x7f0f0081;

  public static int ic_recycled_delete = 0x7f0f0082;

  public static int ic_recycled_recover = 0x7f0f0083;

  public static int ic_search = 0x7f0f0084;

  public static int ic_search_close = 0x7f0f0085;

  public static int ic_search_white = 0x7f0f0086;

  public static int ic_select_activity_nor = 0x7f0f0087;

  public static int ic_select_activity_sel = 0x7f0f0088;

  public static int ic_social_import_fb = 0x7f0f0089;

  public static int ic_social_import_ins = 0x7f0f008a;

  /**
   * The icon_* names sort after every ic_* name because 'o' (0x6f) follows '_' (0x5f), so they
   * start at 0x8b.
   */
  public static int icon_download_white = 0x7f0f008b;

  public static int icon_more_blank = 0x7f0f008c;

  public static int icon_more_white = 0x7f0f008d;

  public static int icon_search_blank = 0x7f0f008e;

  public static int icon_share_white = 0x7f0f008f;

  /**
   * img_theme_1 to img_theme_3 close the class at 0x90 to 0x92; 0x92 is 146, the last of the 147
   * entries.
   */
  public static int img_theme_1 = 0x7f0f0090;

  public static int img_theme_2 = 0x7f0f0091;

  public static int img_theme_3 = 0x7f0f0092;

  private R$mipmap() {
  }
}
