/*
 * View id handles of type 0x0a, the values passed to findViewById and matched against ids given to
 * views in layouts. findViewById returns null when no view in the searched hierarchy carries the
 * id, so a handle meant for another screen fails only when the result is dereferenced. The fields
 * are static but not final, so they are not constant expressions and cannot be switch case labels;
 * a click handler that branches on view id needs if/else. Entries rise in the ASCII order of the
 * names.
 */
package com.solnevik.onediary;

public final class R$id {
  /**
   * 0x7f0a0071 decodes to package 0x7f, type 0x0a and entry 0x71 (113), the lowest id in this
   * class.
   */
  public static int appBarLayout = 0x7f0a0071;

  public static int arrow_view = 0x7f0a0076;

  public static int audio_cover = 0x7f0a007a;

  public static int backupLayout = 0x7f0a0085;

  public static int banner = 0x7f0a0086;

  public static int bottomBar = 0x7f0a0092;

  /**
   * btn0 to btn9 hold the ten consecutive entries 0xa3 to 0xac (163 to 172), so btn9 equals btn0 +
   * 9 in these values; nothing in the class enforces that spacing, so index arithmetic on these
   * ids ties code to this exact numbering.
   */
  public static int btn0 = 0x7f0a00a3;

  public static int btn1 = 0x7f0a00a4;

  public static int btn2 = 0x7f0a00a5;

  public static int btn3 = 0x7f0a00a6;

  public static int btn4 = 0x7f0a00a7;

  public static int btn5 = 0x7f0a00a8;

  public static int btn6 = 0x7f0a00a9;

  public static int btn7 = 0x7f0a00aa;

  public static int btn8 = 0x7f0a00ab;

  public static int btn9 = 0x7f0a00ac;

  /**
   * Entry 0xaf comes after btn9's 0xac with a gap, so the btn_* formatting ids do not continue the
   * digit run.
   */
  public static int btn_align = 0x7f0a00af;

  public static int btn_bold = 0x7f0a00b0;

  public static int btn_color = 0x7f0a00b2;

  public static int btn_confirm = 0x7f0a00b4;

  public static int btn_contents = 0x7f0a00b5;

  public static int btn_delete = 0x7f0a00b6;

  public static int btn_editable = 0x7f0a00b7;

  public static int btn_format = 0x7f0a00b8;

  public static int btn_image = 0x7f0a00b9;

  public static int btn_italic = 0x7f0a00ba;

  public static int btn_list = 0x7f0a00bb;

  public static int btn_redo = 0x7f0a00bc;

  public static int btn_remove_format = 0x7f0a00bd;

  public static int btn_size = 0x7f0a00be;

  public static int btn_strike = 0x7f0a00bf;

  public static int btn_underline = 0x7f0a00c0;

  public static int btn_undo = 0x7f0a00c1;

  public static int calendarLayout = 0x7f0a00c6;

  public static int calendarView = 0x7f0a00c7;

  public static int center = 0x7f0a00cd;

  /**
   * The three chart_mood_* ids are consecutive, 0xd6 to 0xd8, in count, stability, trend order
   * because that is their name order.
   */
  public static int chart_mood_count = 0x7f0a00d6;

  public static int chart_mood_stability = 0x7f0a00d7;

  public static int chart_mood_trend = 0x7f0a00d8;

  public static int click_view = 0x7f0a00df;

  public static int close = 0x7f0a00e3;

  public static int collapsingToolbarLayout = 0x7f0a00e7;

  public static int contentView = 0x7f0a00f9;

  public static int coordinator_layout = 0x7f0a00fd;

  public static int current = 0x7f0a0101;

  public static int dateView = 0x7f0a0109;

  public static int detailLayout = 0x7f0a0117;

  public static int diaryLayout = 0x7f0a0119;

  /**
   * divider, divider2 and divider3 are 0x123, 0x124 and 0x125; the name without a digit sorts
   * first.
   */
  public static int divider = 0x7f0a0123;

  public static int divider2 = 0x7f0a0124;

  public static int divider3 = 0x7f0a0125;

  public static int edit_text = 0x7f0a0139;

  /**
   * et_content, et_input, et_name and et_title are consecutive, 0x143 to 0x146.
   */
  public static int et_content = 0x7f0a0143;

  public static int et_input = 0x7f0a0144;

  public static int et_name = 0x7f0a0145;

  public static int et_title = 0x7f0a0146;

  public static int eventLayout = 0x7f0a0147;

  public static int fl_content = 0x7f0a0191;

  public static int fl_touch_view = 0x7f0a0192;

  public static int guideline = 0x7f0a01ad;

  public static int horizontal = 0x7f0a01b4;

  public static int imageView = 0x7f0a01be;

  public static int imageView2 = 0x7f0a01bf;

  public static int imageView3 = 0x7f0a01c0;

  public static int inputLayout = 0x7f0a01ca;

  public static int iv_align = 0x7f0a01d4;

  public static int iv_all = 0x7f0a01d5;

  public static int iv_all_selector = 0x7f0a01d6;

  public static int iv_app_ip = 0x7f0a01d7;

  /**
   * iv_arrow (0x1d8), iv_arrow1 (0x1d9), iv_arrow2 (0x1da) and iv_arrow_up (0x1db) fall in this
   * order because digits sort before '_'.
   */
  public static int iv_arrow = 0x7f0a01d8;

  public static int iv_arrow1 = 0x7f0a01d9;

  public static int iv_arrow2 = 0x7f0a01da;

  public static int iv_arrow_up = 0x7f0a01db;

  public static int iv_avatar = 0x7f0a01dc;

  public static int iv_average_mood = 0x7f0a01dd;

  public static int iv_awful = 0x7f0a01de;

  public static int iv_back = 0x7f0a01df;

  public static int iv_bad = 0x7f0a01e0;

  public static int iv_bg = 0x7f0a01e1;

  public static int iv_bg2 = 0x7f0a01e2;

  public static int iv_black = 0x7f0a01e3;

  public static int iv_bold = 0x7f0a01e4;

  public static int iv_bottomDec = 0x7f0a01e5;

  /**
   * '_' sorts before 'n', so iv_cale_next and iv_cale_pre (0x1e6, 0x1e7) come ahead of
   * iv_calender_expend_or_shrink at 0x1e8.
   */
  public static int iv_cale_next = 0x7f0a01e6;

  public static int iv_cale_pre = 0x7f0a01e7;

  public static int iv_calender_expend_or_shrink = 0x7f0a01e8;

  public static int iv_cancel = 0x7f0a01e9;

  public static int iv_clear = 0x7f0a01ea;

  public static int iv_close = 0x7f0a01eb;

  public static int iv_color = 0x7f0a01ec;

  public static int iv_complete = 0x7f0a01ed;

  public static int iv_confirm = 0x7f0a01ee;

  public static int iv_copy = 0x7f0a01ef;

  public static int iv_cover = 0x7f0a01f0;

  public static int iv_delete = 0x7f0a01f2;

  public static int iv_diary = 0x7f0a01f3;

  public static int iv_diary_next = 0x7f0a01f4;

  public static int iv_diary_prev = 0x7f0a01f5;

  public static int iv_down_pop = 0x7f0a01f6;

  public static int iv_download = 0x7f0a01f7;

  public static int iv_edit = 0x7f0a01f8;

  public static int iv_emotion = 0x7f0a01f9;

  public static int iv_flag = 0x7f0a01fa;

  public static int iv_good = 0x7f0a01fb;

  public static int iv_h1 = 0x7f0a01fc;

  public static int iv_h2 = 0x7f0a01fd;

  public static int iv_h3 = 0x7f0a01fe;

  public static int iv_icon = 0x7f0a01ff;

  public static int iv_image = 0x7f0a0200;

  public static int iv_italic = 0x7f0a0201;

  public static int iv_letters = 0x7f0a0202;

  public static int iv_loading = 0x7f0a0203;

  public static int iv_loc_clear = 0x7f0a0204;

  public static int iv_loc_image = 0x7f0a0205;

  public static int iv_logo = 0x7f0a0206;

  public static int iv_meh = 0x7f0a0207;

  public static int iv_model = 0x7f0a0208;

  public static int iv_mood = 0x7f0a0209;

  /**
   * The five iv_mood_count_* ids take 0x20a to 0x20e in the alphabetical order awful, bad, good,
   * meh, rad; that order comes from the names and says nothing about how the moods rank.
   */
  public static int iv_mood_count_awful = 0x7f0a020a;

  public static int iv_mood_count_bad = 0x7f0a020b;

  public static int iv_mood_count_good = 0x7f0a020c;

  public static int iv_mood_count_meh = 0x7f0a020d;

  public static int iv_mood_count_rad = 0x7f0a020e;

  public static int iv_mood_stability_tips = 0x7f0a020f;

  public static int iv_mood_trend_tips = 0x7f0a0210;

  public static int iv_more = 0x7f0a0211;

  public static int iv_next = 0x7f0a0212;

  public static int iv_ok = 0x7f0a0213;

  public static int iv_pinned = 0x7f0a0214;

  /**
   * iv_point through iv_point4 are consecutive, 0x218 to 0x21c.
   */
  public static int iv_point = 0x7f0a0218;

  public static int iv_point1 = 0x7f0a0219;

  public static int iv_point2 = 0x7f0a021a;

  public static int iv_point3 = 0x7f0a021b;

  public static int iv_point4 = 0x7f0a021c;

  public static int iv_pre = 0x7f0a021d;

  public static int iv_preview = 0x7f0a021e;

  public static int iv_quote_arrow = 0x7f0a021f;

  public static int iv_quote_day = 0x7f0a0220;

  public static int iv_rad = 0x7f0a0221;

  public static int iv_sample = 0x7f0a0222;

  public static int iv_search = 0x7f0a0223;

  public static int iv_search_close = 0x7f0a0224;

  public static int iv_select_activity = 0x7f0a0225;

  public static int iv_selected = 0x7f0a0226;

  public static int iv_selector = 0x7f0a0227;

  public static int iv_share = 0x7f0a0228;

  public static int iv_status = 0x7f0a022a;

  public static int iv_strike = 0x7f0a022b;

  public static int iv_template = 0x7f0a022c;

  public static int iv_time_diary = 0x7f0a022d;

  /**
   * The nine iv_tools_* ids run without a break from 0x22e (bg) to 0x236 (voice).
   */
  public static int iv_tools_bg = 0x7f0a022e;

  public static int iv_tools_font = 0x7f0a022f;

  public static int iv_tools_image = 0x7f0a0230;

  public static int iv_tools_left_indent = 0x7f0a0231;

  public static int iv_tools_list = 0x7f0a0232;

  public static int iv_tools_right_indent = 0x7f0a0233;

  public static int iv_tools_sticker = 0x7f0a0234;

  public static int iv_tools_undo = 0x7f0a0235;

  public static int iv_tools_voice = 0x7f0a0236;

  /**
   * iv_topDec is 0x237 and iv_top_logo 0x238: 'D' (0x44) sorts before '_' (0x5f), which in turn
   * sorts before the lowercase letters.
   */
  public static int iv_topDec = 0x7f0a0237;

  public static int iv_top_logo = 0x7f0a0238;

  public static int iv_underline = 0x7f0a0239;

  public static int iv_year_next = 0x7f0a023c;

  public static int iv_year_pre = 0x7f0a023d;

  public static int keyboardLayout = 0x7f0a0241;

  public static int layout1 = 0x7f0a0247;

  public static int layout2 = 0x7f0a0248;

  public static int layout3 = 0x7f0a0249;

  public static int layout_blurred = 0x7f0a024a;

  public static int layout_bottom = 0x7f0a024b;

  public static int layout_contact_us = 0x7f0a024c;

  public static int layout_content = 0x7f0a024d;

  public static int layout_day = 0x7f0a024e;

  public static int layout_diary = 0x7f0a024f;

  public static int layout_edit_text = 0x7f0a0250;

  public static int layout_empty = 0x7f0a0251;

  public static int layout_fingerprint = 0x7f0a0252;

  public static int layout_guide_add = 0x7f0a0253;

  public static int layout_image = 0x7f0a0254;

  public static int layout_lock = 0x7f0a0255;

  public static int layout_media = 0x7f0a0256;

  public static int layout_mid = 0x7f0a0257;

  public static int layout_passcode = 0x7f0a0258;

  public static int layout_question = 0x7f0a0259;

  public static int layout_quote_day = 0x7f0a025a;

  public static int layout_reply = 0x7f0a025b;

  public static int layout_search = 0x7f0a025c;

  public static int layout_security_question = 0x7f0a025d;

  public static int layout_theme = 0x7f0a025e;

  public static int layout_time = 0x7f0a025f;

  public static int layout_title = 0x7f0a0260;

  public static int layout_top = 0x7f0a0261;

  public static int layout_top_function = 0x7f0a0262;

  public static int left = 0x7f0a0263;

  public static int limitLayout = 0x7f0a0268;

  public static int line_edit = 0x7f0a026c;

  public static int line_mood_count_date = 0x7f0a026d;

  public static int ll_activity_count = 0x7f0a0271;

  public static int ll_activity_count_empty = 0x7f0a0272;

  public static int ll_all_selector = 0x7f0a0273;

  public static int ll_content = 0x7f0a0274;

  public static int ll_custom = 0x7f0a0275;

  public static int ll_diary_stats = 0x7f0a0276;

  public static int ll_export = 0x7f0a0277;

  public static int ll_export_pdf = 0x7f0a0278;

  public static int ll_export_txt = 0x7f0a0279;

  public static int ll_group_title = 0x7f0a027a;

  public static int ll_import_fb = 0x7f0a027b;

  public static int ll_import_ins = 0x7f0a027c;

  public static int ll_item = 0x7f0a027d;

  public static int ll_media_position = 0x7f0a027e;

  public static int ll_month = 0x7f0a027f;

  public static int ll_mood_calender = 0x7f0a0280;

  /**
   * Each mood section has three ids in a row, such as 0x281, 0x282 and 0x283 for ll_mood_count,
   * its _content and its _empty; stability uses 0x285 to 0x287 and trend 0x288 to 0x28a.
   */
  public static int ll_mood_count = 0x7f0a0281;

  public static int ll_mood_count_content = 0x7f0a0282;

  public static int ll_mood_count_empty = 0x7f0a0283;

  public static int ll_mood_data_content = 0x7f0a0284;

  public static int ll_mood_stability = 0x7f0a0285;

  public static int ll_mood_stability_content = 0x7f0a0286;

  public static int ll_mood_stability_empty = 0x7f0a0287;

  public static int ll_mood_trend = 0x7f0a0288;

  public static int ll_mood_trend_content = 0x7f0a0289;

  public static int ll_mood_trend_empty = 0x7f0a028a;

  public static int ll_select_activity = 0x7f0a028c;

  public static int ll_title = 0x7f0a028d;

  public static int ll_top = 0x7f0a028e;

  public static int loading = 0x7f0a0295;

  public static int locationLayout = 0x7f0a029a;

  public static int login_button = 0x7f0a029c;

  public static int logoutLayout = 0x7f0a029d;

  public static int lv_delete = 0x7f0a029e;

  public static int lv_emotion = 0x7f0a029f;

  public static int lv_pdf = 0x7f0a02a0;

  public static int lv_recover = 0x7f0a02a1;

  public static int lv_recycled = 0x7f0a02a2;

  public static int lv_text = 0x7f0a02a3;

  public static int lv_title = 0x7f0a02a4;

  public static int main = 0x7f0a02a7;

  public static int nested_scroll_view = 0x7f0a02f2;

  public static int notification_diary = 0x7f0a02fd;

  public static int notification_enable = 0x7f0a02fe;

  public static int notification_quotes = 0x7f0a0301;

  public static int notification_summary = 0x7f0a0302;

  public static int playState = 0x7f0a0333;

  public static int point_diary = 0x7f0a0334;

  public static int point_me = 0x7f0a0335;

  public static int point_media = 0x7f0a0336;

  public static int point_statistic = 0x7f0a0337;

  public static int pop_arrow = 0x7f0a0339;

  public static int pop_content = 0x7f0a033a;

  public static int pop_layout = 0x7f0a033b;

  public static int progress = 0x7f0a0342;

  public static int progress_view = 0x7f0a0346;

  public static int recycledLayout = 0x7f0a035d;

  /**
   * recycler, recyclerView, recycler_view and recycler_view_theme are four separate ids (0x35e,
   * 0x35f, 0x362, 0x363); names differing only by case or an underscore are not aliases, and
   * looking up the wrong one finds another view or null.
   */
  public static int recycler = 0x7f0a035e;

  public static int recyclerView = 0x7f0a035f;

  public static int recycler_activity_count = 0x7f0a0360;

  public static int recycler_last_7_days = 0x7f0a0361;

  public static int recycler_view = 0x7f0a0362;

  public static int recycler_view_theme = 0x7f0a0363;

  public static int red_point = 0x7f0a0364;

  public static int refreshLayout = 0x7f0a0365;

  public static int response = 0x7f0a0367;

  public static int restoreLayout = 0x7f0a0368;

  public static int richView = 0x7f0a036a;

  public static int right = 0x7f0a036b;

  public static int rl_video_player_root = 0x7f0a0372;

  public static int root = 0x7f0a0373;

  public static int root_view = 0x7f0a0376;

  public static int rv_chat = 0x7f0a037a;

  public static int rv_event = 0x7f0a037b;

  /**
   * sb_diary, sb_enable, sb_quotes and sb_summary are 0x381 to 0x384, while notification_* ids
   * with the same suffixes sit at 0x2fd, 0x2fe, 0x301 and 0x302; they pair by suffix, not by a
   * fixed offset.
   */
  public static int sb_diary = 0x7f0a0381;

  public static int sb_enable = 0x7f0a0382;

  public static int sb_quotes = 0x7f0a0383;

  public static int sb_summary = 0x7f0a0384;

  /**
   * scrollView (0x38a) and scroll_view (0x38b) are distinct ids, and nested_scroll_view (0x2f2) is
   * a third.
   */
  public static int scrollView = 0x7f0a038a;

  public static int scroll_view = 0x7f0a038b;

  public static int shapedFrameLayout = 0x7f0a03aa;

  public static int shareLayout = 0x7f0a03ab;

  public static int slv_not_remind = 0x7f0a03b8;

  public static int start = 0x7f0a03d4;

  public static int stv_exit = 0x7f0a03de;

  public static int surface_container = 0x7f0a03e4;

  /**
   * The four svga_* ids, 0x3e6 to 0x3e9, share the diary, me, media and statistic suffixes with
   * point_* (0x334 to 0x337) and with tab_diary (0x3f0) and tab_me to tab_statistic (0x3f2 to
   * 0x3f4).
   */
  public static int svga_diary = 0x7f0a03e6;

  public static int svga_me = 0x7f0a03e7;

  public static int svga_media = 0x7f0a03e8;

  public static int svga_statistic = 0x7f0a03e9;

  public static int switch_blurred = 0x7f0a03eb;

  public static int switch_fingerprint = 0x7f0a03ec;

  public static int switch_lock = 0x7f0a03ed;

  public static int tab_add = 0x7f0a03ef;

  public static int tab_diary = 0x7f0a03f0;

  public static int tab_layout = 0x7f0a03f1;

  public static int tab_me = 0x7f0a03f2;

  public static int tab_media = 0x7f0a03f3;

  public static int tab_statistic = 0x7f0a03f4;

  /**
   * textView through textView8 take nine consecutive entries, 0x40a to 0x412.
   */
  public static int textView = 0x7f0a040a;

  public static int textView1 = 0x7f0a040b;

  public static int textView2 = 0x7f0a040c;

  public static int textView3 = 0x7f0a040d;

  public static int textView4 = 0x7f0a040e;

  public static int textView5 = 0x7f0a040f;

  public static int textView6 = 0x7f0a0410;

  public static int textView7 = 0x7f0a0411;

  public static int textView8 = 0x7f0a0412;

  public static int thumb = 0x7f0a041d;

  public static int title = 0x7f0a041f;

  public static int titleLayout = 0x7f0a0421;

  public static int title_bar = 0x7f0a0422;

  /**
   * tool_bar (0x427) and toolbar (0x428) are separate ids, as are toolsLayout (0x429) and
   * tools_bar (0x42a).
   */
  public static int tool_bar = 0x7f0a0427;

  public static int toolbar = 0x7f0a0428;

  public static int toolsLayout = 0x7f0a0429;

  public static int tools_bar = 0x7f0a042a;

  public static int total = 0x7f0a0430;

  public static int touchCloseLayout = 0x7f0a0431;

  public static int tv_about_us = 0x7f0a043f;

  public static int tv_activity_count_date = 0x7f0a0440;

  public static int tv_address1 = 0x7f0a0441;

  public static int tv_address2 = 0x7f0a0442;

  public static int tv_agreement = 0x7f0a0443;

  public static int tv_all = 0x7f0a0444;

  public static int tv_apply = 0x7f0a0445;

  public static int tv_average_mood = 0x7f0a0447;

  public static int tv_average_stability_val = 0x7f0a0448;

  public static int tv_backup = 0x7f0a0449;

  public static int tv_blurred_tips = 0x7f0a044a;

  public static int tv_blurred_title = 0x7f0a044b;

  public static int tv_calendar_date = 0x7f0a044c;

  public static int tv_cancel = 0x7f0a044d;

  public static int tv_confirm = 0x7f0a044e;

  public static int tv_content = 0x7f0a044f;

  public static int tv_count = 0x7f0a0450;

  /**
   * tv_custom_end_label, tv_custom_end_val, tv_custom_start_label and tv_custom_start_val run
   * 0x454 to 0x457, end before start because 'e' sorts before 's'.
   */
  public static int tv_custom_end_label = 0x7f0a0454;

  public static int tv_custom_end_val = 0x7f0a0455;

  public static int tv_custom_start_label = 0x7f0a0456;

  public static int tv_custom_start_val = 0x7f0a0457;

  public static int tv_date = 0x7f0a0459;

  public static int tv_date_time = 0x7f0a045a;

  public static int tv_day = 0x7f0a045b;

  public static int tv_days = 0x7f0a045c;

  public static int tv_delete = 0x7f0a045d;

  public static int tv_desc = 0x7f0a045e;

  public static int tv_diary_lock = 0x7f0a045f;

  public static int tv_diary_month = 0x7f0a0460;

  public static int tv_diary_year = 0x7f0a0461;

  public static int tv_done = 0x7f0a0462;

  public static int tv_duration = 0x7f0a0463;

  public static int tv_edit = 0x7f0a0464;

  public static int tv_email = 0x7f0a0465;

  public static int tv_enable = 0x7f0a0466;

  public static int tv_end_date = 0x7f0a0467;

  public static int tv_entries = 0x7f0a0468;

  public static int tv_entries_count = 0x7f0a0469;

  public static int tv_export_period = 0x7f0a046a;

  public static int tv_fingerprint_title = 0x7f0a046b;

  public static int tv_forgot = 0x7f0a046d;

  public static int tv_from = 0x7f0a046e;

  public static int tv_help_feedback = 0x7f0a046f;

  public static int tv_id = 0x7f0a0470;

  public static int tv_import = 0x7f0a0471;

  public static int tv_letters_num = 0x7f0a0472;

  public static int tv_limit = 0x7f0a0473;

  public static int tv_loc_text = 0x7f0a0474;

  public static int tv_location = 0x7f0a0475;

  public static int tv_lock_tips = 0x7f0a0476;

  public static int tv_lock_title = 0x7f0a0477;

  public static int tv_login = 0x7f0a0478;

  public static int tv_minutes = 0x7f0a047a;

  public static int tv_month = 0x7f0a047b;

  /**
   * tv_mood_count_date (0x47e) falls between bad (0x47d) and good (0x47f), so the five mood label
   * ids do not form a contiguous block.
   */
  public static int tv_mood_count_awful = 0x7f0a047c;

  public static int tv_mood_count_bad = 0x7f0a047d;

  public static int tv_mood_count_date = 0x7f0a047e;

  public static int tv_mood_count_good = 0x7f0a047f;

  public static int tv_mood_count_meh = 0x7f0a0480;

  public static int tv_mood_count_rad = 0x7f0a0481;

  public static int tv_mood_count_title = 0x7f0a0482;

  /**
   * The five tv_mood_count_val_* ids are consecutive, 0x483 to 0x487, in the same awful-to-rad
   * name order.
   */
  public static int tv_mood_count_val_awful = 0x7f0a0483;

  public static int tv_mood_count_val_bad = 0x7f0a0484;

  public static int tv_mood_count_val_good = 0x7f0a0485;

  public static int tv_mood_count_val_meh = 0x7f0a0486;

  public static int tv_mood_count_val_rad = 0x7f0a0487;

  public static int tv_mood_stability_date = 0x7f0a0488;

  public static int tv_mood_trend_date = 0x7f0a0489;

  public static int tv_moth = 0x7f0a048a;

  public static int tv_name = 0x7f0a048b;

  public static int tv_notification = 0x7f0a048c;

  public static int tv_ok = 0x7f0a048d;

  public static int tv_ok_disable = 0x7f0a048e;

  public static int tv_passcode = 0x7f0a0490;

  public static int tv_passcode_tips = 0x7f0a0491;

  public static int tv_passcode_title = 0x7f0a0492;

  public static int tv_pin = 0x7f0a0493;

  public static int tv_position = 0x7f0a0494;

  public static int tv_position_1 = 0x7f0a0495;

  public static int tv_privacy_policy = 0x7f0a0496;

  public static int tv_question = 0x7f0a0497;

  public static int tv_quote_day = 0x7f0a0498;

  public static int tv_quotes = 0x7f0a0499;

  public static int tv_rate_app = 0x7f0a049a;

  public static int tv_reached_max_count = 0x7f0a049b;

  public static int tv_recover = 0x7f0a049c;

  public static int tv_recycled = 0x7f0a049d;

  public static int tv_reply = 0x7f0a049e;

  public static int tv_restore = 0x7f0a049f;

  public static int tv_sample = 0x7f0a04a0;

  public static int tv_save = 0x7f0a04a1;

  public static int tv_search = 0x7f0a04a2;

  public static int tv_second = 0x7f0a04a3;

  public static int tv_security_question_tips = 0x7f0a04a4;

  public static int tv_security_question_title = 0x7f0a04a5;

  public static int tv_select_activity = 0x7f0a04a6;

  public static int tv_select_custom = 0x7f0a04a7;

  public static int tv_select_month = 0x7f0a04a8;

  public static int tv_send = 0x7f0a04aa;

  public static int tv_send_more = 0x7f0a04ab;

  public static int tv_share = 0x7f0a04ac;

  public static int tv_sort = 0x7f0a04ae;

  public static int tv_start_date = 0x7f0a04af;

  public static int tv_streak = 0x7f0a04b0;

  public static int tv_theme = 0x7f0a04b2;

  public static int tv_theme_title = 0x7f0a04b3;

  public static int tv_time = 0x7f0a04b4;

  public static int tv_time_anchor = 0x7f0a04b5;

  public static int tv_tip = 0x7f0a04b6;

  public static int tv_title = 0x7f0a04b7;

  public static int tv_top_tips = 0x7f0a04b8;

  public static int tv_version = 0x7f0a04ba;

  public static int tv_week = 0x7f0a04bb;

  public static int tv_words = 0x7f0a04bc;

  public static int tv_year = 0x7f0a04bd;

  public static int tv_year_moth = 0x7f0a04be;

  public static int v_bg = 0x7f0a04c5;

  public static int vertical = 0x7f0a04c6;

  public static int video_player = 0x7f0a04ca;

  public static int viewPager = 0x7f0a04cc;

  /**
   * view_custom_end (0x4cd) precedes view_custom_start (0x4ce) for the same 'e' before 's' reason
   * as the tv_custom_* ids.
   */
  public static int view_custom_end = 0x7f0a04cd;

  public static int view_custom_start = 0x7f0a04ce;

  public static int view_header = 0x7f0a04cf;

  /**
   * Suffix digits do not track entries: view_line is 0x4d0, view_line1 0x4d1 and view_line3 0x4d2.
   */
  public static int view_line = 0x7f0a04d0;

  public static int view_line1 = 0x7f0a04d1;

  public static int view_line3 = 0x7f0a04d2;

  public static int view_line4 = 0x7f0a04d3;

  public static int view_line5 = 0x7f0a04d4;

  public static int view_line6 = 0x7f0a04d5;

  public static int view_line7 = 0x7f0a04d6;

  public static int view_line8 = 0x7f0a04d7;

  public static int view_line9 = 0x7f0a04d8;

  public static int view_next = 0x7f0a04d9;

  public static int view_pin_anchor = 0x7f0a04db;

  public static int view_pre = 0x7f0a04dc;

  public static int view_tab_bg = 0x7f0a04dd;

  public static int webContainer = 0x7f0a04e9;

  /**
   * The four wheel_* ids end the class at 0x4eb to 0x4ee; wheel_year at 0x4ee (1262) is the
   * highest id here.
   */
  public static int wheel_month = 0x7f0a04eb;

  public static int wheel_period = 0x7f0a04ec;

  public static int wheel_question = 0x7f0a04ed;

  public static int wheel_year = 0x7f0a04ee;

  /**
   * Private so the class is never instantiated; every member is static and read through the class
   * name.
   */
  private R$id() {
  }
}
