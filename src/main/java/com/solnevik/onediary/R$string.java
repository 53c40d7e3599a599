/*
 * String resource handles of type 0x12, turned into text with Context.getString or
 * Resources.getString, which throw Resources.NotFoundException for a handle the package does not
 * hold. The int is an id, not the text, and the name does not carry the wording; changing what
 * users see means changing the string resource, not this class. The fields are not final, so they
 * cannot be switch case labels. Entries rise in ASCII name order but are not contiguous.
 */
package com.solnevik.onediary;

public final class R$string {
  /**
   * 0x7f120000 is entry 0, the lowest string here; '_' sorts before every lowercase letter, so
   * this name comes first.
   */
  public static int _default = 0x7f120000;

  public static int about_us = 0x7f12001c;

  public static int activity = 0x7f12001d;

  public static int activity_count = 0x7f12001e;

  public static int add_location = 0x7f12001f;

  public static int ago = 0x7f120020;

  public static int ai_letters_title = 0x7f120021;

  public static int all = 0x7f120022;

  public static int app_name = 0x7f120024;

  public static int app_share_text = 0x7f120025;

  public static int app_theme = 0x7f120026;

  public static int apply = 0x7f120028;

  /**
   * audio (0x29) and audios (0x2a) are two separate entries, as are image and images (0x118,
   * 0x119) and video and videos (0x26a, 0x26b), so choosing singular or plural by count is left to
   * the caller.
   */
  public static int audio = 0x7f120029;

  public static int audios = 0x7f12002a;

  public static int average_mood = 0x7f12002b;

  public static int average_stability = 0x7f12002c;

  /**
   * The mood names awful (0x2d), bad (0x35), good (0x10b), meh (0x156) and rad (0x20c) are spread
   * out by name order rather than grouped, so they cannot be indexed as a block.
   */
  public static int awful = 0x7f12002d;

  public static int background_image = 0x7f12002e;

  public static int backup_and_restore = 0x7f12002f;

  public static int backup_data = 0x7f120030;

  public static int backup_desc = 0x7f120031;

  public static int backup_failed = 0x7f120032;

  public static int backup_success = 0x7f120033;

  public static int backup_to_google_drive = 0x7f120034;

  public static int bad = 0x7f120035;

  public static int because_of_what = 0x7f120036;

  public static int blurred_tips = 0x7f120039;

  public static int blurred_title = 0x7f12003a;

  public static int cancel = 0x7f12004c;

  public static int capybara = 0x7f12004d;

  public static int cherish_every_moment = 0x7f120051;

  /**
   * The eight classics_header_* strings take consecutive entries 0x52 to 0x59.
   */
  public static int classics_header_failed = 0x7f120052;

  public static int classics_header_finish = 0x7f120053;

  public static int classics_header_loading = 0x7f120054;

  public static int classics_header_pulling = 0x7f120055;

  public static int classics_header_refreshing = 0x7f120056;

  public static int classics_header_release = 0x7f120057;

  public static int classics_header_secondary = 0x7f120058;

  public static int classics_header_update = 0x7f120059;

  public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f12005b;

  public static int confirm = 0x7f120085;

  public static int confirm_your_passcode = 0x7f120087;

  public static int contact_us = 0x7f120088;

  public static int copy_success = 0x7f120089;

  public static int custom = 0x7f12008a;

  public static int date_time = 0x7f12008c;

  public static int days = 0x7f12008d;

  public static int delete = 0x7f12008f;

  public static int desc_import1 = 0x7f120090;

  public static int desc_import2 = 0x7f120091;

  public static int desc_notification = 0x7f120092;

  public static int desc_notification_diary = 0x7f120093;

  public static int desc_notification_enable = 0x7f120094;

  public static int desc_notification_quotes = 0x7f120095;

  public static int desc_notification_summary = 0x7f120096;

  public static int device_not_support_feature = 0x7f120097;

  public static int diary_lock = 0x7f120098;

  public static int diary_lock_tips = 0x7f120099;

  public static int diary_stats = 0x7f12009a;

  public static int diary_unsave = 0x7f12009b;

  public static int done = 0x7f12009c;

  public static int download_failed = 0x7f12009f;

  public static int download_success = 0x7f1200a1;

  public static int download_to_path = 0x7f1200a2;

  public static int edit = 0x7f1200a3;

  public static int empty_media_desc = 0x7f1200a4;

  public static int empty_media_title = 0x7f1200a5;

  public static int enable_now = 0x7f1200a6;

  public static int end = 0x7f1200a7;

  public static int engter_your_passcode = 0x7f1200a8;

  public static int enter_title = 0x7f1200a9;

  public static int entries = 0x7f1200aa;

  public static int exit = 0x7f1200ad;

  public static int exit_ai_analysis = 0x7f1200ae;

  public static int exit_ai_analysis_desc = 0x7f1200af;

  public static int export = 0x7f1200e5;

  public static int export_diary_period = 0x7f1200e6;

  public static int export_to_pdf = 0x7f1200e7;

  public static int export_to_txt = 0x7f1200e8;

  public static int facebook = 0x7f1200ee;

  public static int facebook_app_id = 0x7f1200ef;

  public static int facebook_client_token = 0x7f1200f0;

  public static int facebook_importer = 0x7f1200f1;

  public static int fb_login_protocol_scheme = 0x7f1200f2;

  public static int feedback_fail_toast = 0x7f1200f4;

  public static int feedback_hint = 0x7f1200f5;

  public static int feedback_send_more = 0x7f1200f6;

  public static int feedback_success_toast = 0x7f1200f7;

  public static int fingerprint_or_face_recognition = 0x7f120100;

  public static int forgot_password = 0x7f120103;

  public static int format_recycled = 0x7f120104;

  public static int from_onediary = 0x7f120106;

  public static int gcm_defaultSenderId = 0x7f120107;

  public static int good = 0x7f12010b;

  public static int google_api_key = 0x7f12010c;

  public static int google_app_id = 0x7f12010d;

  public static int google_crash_reporting_api_key = 0x7f12010e;

  public static int google_storage_bucket = 0x7f12010f;

  public static int guide_add_tips = 0x7f120110;

  public static int hello_blank_fragment = 0x7f120111;

  public static int help_feedback = 0x7f120112;

  public static int hi_friend = 0x7f120113;

  public static int hint_send_msg = 0x7f120115;

  public static int image = 0x7f120118;

  public static int images = 0x7f120119;

  public static int import_export = 0x7f12011a;

  public static int import_facebook = 0x7f12011b;

  public static int import_facebook_or_instagram = 0x7f12011c;

  public static int import_success = 0x7f12011d;

  public static int input_your_answer = 0x7f12011e;

  public static int instagram_importer = 0x7f12011f;

  public static int letters_pull_tips = 0x7f120122;

  public static int list = 0x7f120123;

  public static int locating = 0x7f120124;

  public static int location_failed = 0x7f120125;

  public static int login_failed = 0x7f120126;

  public static int login_success = 0x7f120127;

  public static int logout = 0x7f120128;

  public static int logout_failed = 0x7f120129;

  public static int logout_success = 0x7f12012a;

  /**
   * lower_day through lower_years give a singular and a plural for day, month and year in six
   * consecutive entries, 0x12b to 0x130.
   */
  public static int lower_day = 0x7f12012b;

  public static int lower_days = 0x7f12012c;

  public static int lower_month = 0x7f12012d;

  public static int lower_months = 0x7f12012e;

  public static int lower_year = 0x7f12012f;

  public static int lower_years = 0x7f120130;

  public static int meh = 0x7f120156;

  public static int month = 0x7f120158;

  public static int month_week_holder = 0x7f120159;

  public static int month_year_week_holder = 0x7f12015a;

  public static int mood_calender = 0x7f12015b;

  public static int mood_count = 0x7f12015c;

  public static int mood_stability = 0x7f12015d;

  public static int mood_trend = 0x7f12015e;

  public static int move_to_recycled = 0x7f12015f;

  public static int name_the_recording = 0x7f12019e;

  public static int need_more_data_to_chart = 0x7f12019f;

  public static int next = 0x7f1201a0;

  public static int no_content_found = 0x7f1201a1;

  public static int no_location_permission = 0x7f1201a2;

  public static int no_more_reminders = 0x7f1201a3;

  public static int not_enable_notification = 0x7f1201a6;

  public static int notifications = 0x7f1201a7;

  /**
   * notifications_diary to notifications_summary (0x1a8 to 0x1ab) match desc_notification_diary to
   * desc_notification_summary (0x93 to 0x96) by suffix; in these values each title sits 0x115
   * (277) above its description.
   */
  public static int notifications_diary = 0x7f1201a8;

  public static int notifications_enable = 0x7f1201a9;

  public static int notifications_quotes = 0x7f1201aa;

  public static int notifications_summary = 0x7f1201ab;

  public static int ok = 0x7f1201ac;

  public static int pin_to_top = 0x7f1201b2;

  public static int please_turn_on_diary_lock_first = 0x7f1201bb;

  public static int posts_to_onediary = 0x7f1201bc;

  public static int previous = 0x7f1201bd;

  public static int privacy_policy = 0x7f1201be;

  public static int project_id = 0x7f1201bf;

  /**
   * The numbering jumps here: previous is 0x1bd, privacy_policy 0x1be, project_id 0x1bf and rad
   * 0x20c, so string handles cannot be walked by stepping from one to the next.
   */
  public static int rad = 0x7f12020c;

  public static int rate_app = 0x7f12020d;

  public static int recognized_emotions = 0x7f12020e;

  public static int recover = 0x7f12020f;

  public static int recycled = 0x7f120210;

  public static int restore_data = 0x7f120212;

  public static int restore_success = 0x7f120213;

  public static int sample = 0x7f120214;

  public static int save = 0x7f120216;

  public static int save_success = 0x7f120217;

  public static int search = 0x7f120219;

  public static int search_in_diary = 0x7f12021a;

  public static int security_question = 0x7f12021f;

  public static int security_question_tips = 0x7f120220;

  public static int select_activity = 0x7f120221;

  public static int select_month = 0x7f120222;

  public static int send = 0x7f120223;

  public static int set_diary_lock = 0x7f120224;

  public static int set_or_change_your_passcode = 0x7f120225;

  public static int set_passcode = 0x7f120226;

  public static int set_security_question = 0x7f120227;

  public static int set_security_question_tips = 0x7f120228;

  public static int set_your_passcode = 0x7f120229;

  public static int share_with_friends = 0x7f12022a;

  public static int social_media_import = 0x7f12022d;

  public static int sort_by_latest = 0x7f12022e;

  public static int sort_by_oldest = 0x7f12022f;

  public static int start = 0x7f120241;

  public static int start_your_diary_journey_now = 0x7f120242;

  public static int sticker = 0x7f120244;

  public static int streak = 0x7f120245;

  public static int tap_to_login = 0x7f120247;

  public static int tap_to_start_recording = 0x7f120248;

  public static int templates = 0x7f120249;

  public static int text_copied = 0x7f12024a;

  public static int text_style = 0x7f12024b;

  public static int the_higher_the_number_the_better_the_mood_state = 0x7f12024c;

  public static int the_higher_the_number_the_more_stable_the_mood = 0x7f12024d;

  public static int the_maximum_number_of_replies_is_reached = 0x7f12024e;

  /**
   * These long names identify strings only; the 60 in the_number_of_days_cannot_exceed_60_days is
   * part of a name, and nothing in this class checks a day count or a date order.
   */
  public static int the_number_of_days_cannot_exceed_60_days = 0x7f12024f;

  public static int the_start_date_cannot_be_after_the_end_date = 0x7f120250;

  public static int theme = 0x7f120251;

  public static int time_walk_tips = 0x7f120253;

  public static int time_walk_title = 0x7f120254;

  /**
   * tips, tips_ai_analysis and tips_delete_all_recycled are consecutive, 0x255 to 0x257.
   */
  public static int tips = 0x7f120255;

  public static int tips_ai_analysis = 0x7f120256;

  public static int tips_delete_all_recycled = 0x7f120257;

  public static int title_select_mood = 0x7f12025b;

  public static int today = 0x7f12025c;

  public static int unpin = 0x7f12025e;

  public static int untitled = 0x7f12025f;

  public static int use_the_social_media_importer = 0x7f120267;

  public static int user_agreement = 0x7f120268;

  public static int version = 0x7f120269;

  public static int video = 0x7f12026a;

  public static int videos = 0x7f12026b;

  public static int words = 0x7f12026d;

  public static int wrong_answer = 0x7f12026e;

  public static int wrong_passcode = 0x7f12026f;

  public static int xpopup_discard = 0x7f120271;

  public static int your_friend_dolphin = 0x7f120277;

  /**
   * 0x278 is 632, the highest string entry in this class.
   */
  public static int your_passcode_is = 0x7f120278;

  private R$string() {
  }
}
