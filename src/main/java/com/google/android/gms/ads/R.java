package com.google.android.gms.ads;

public final class R {
  public static final class raw {
    public static final int gtm_analytics = 2131099655;
  }
  
  public static final class string {
    public static final int accept = 2131492880;
    public static final int auth_google_play_services_client_facebook_display_name = 2131492883;
    public static final int auth_google_play_services_client_google_display_name = 2131492884;
    public static final int common_android_wear_notification_needs_update_text = 2131492892;
    public static final int common_android_wear_update_text = 2131492893;
    public static final int common_android_wear_update_title = 2131492894;
    public static final int common_google_play_services_api_unavailable_text = 2131492895;
    public static final int common_google_play_services_enable_button = 2131492896;
    public static final int common_google_play_services_enable_text = 2131492897;
    public static final int common_google_play_services_enable_title = 2131492898;
    public static final int common_google_play_services_error_notification_requested_by_msg = 2131492899;
    public static final int common_google_play_services_install_button = 2131492900;
    public static final int common_google_play_services_install_text_phone = 2131492901;
    public static final int common_google_play_services_install_text_tablet = 2131492902;
    public static final int common_google_play_services_install_title = 2131492903;
    public static final int common_google_play_services_invalid_account_text = 2131492904;
    public static final int common_google_play_services_invalid_account_title = 2131492905;
    public static final int common_google_play_services_needs_enabling_title = 2131492906;
    public static final int common_google_play_services_network_error_text = 2131492907;
    public static final int common_google_play_services_network_error_title = 2131492908;
    public static final int common_google_play_services_notification_needs_update_title = 2131492909;
    public static final int common_google_play_services_notification_ticker = 2131492910;
    public static final int common_google_play_services_sign_in_failed_text = 2131492911;
    public static final int common_google_play_services_sign_in_failed_title = 2131492912;
    public static final int common_google_play_services_unknown_issue = 2131492913;
    public static final int common_google_play_services_unsupported_text = 2131492914;
    public static final int common_google_play_services_unsupported_title = 2131492915;
    public static final int common_google_play_services_update_button = 2131492916;
    public static final int common_google_play_services_update_text = 2131492917;
    public static final int common_google_play_services_update_title = 2131492918;
    public static final int common_google_play_services_updating_text = 2131492919;
    public static final int common_google_play_services_updating_title = 2131492920;
    public static final int common_open_on_phone = 2131492921;
    public static final int common_signin_button_text = 2131492922;
    public static final int common_signin_button_text_long = 2131492923;
    public static final int create_calendar_message = 2131492924;
    public static final int create_calendar_title = 2131492925;
    public static final int decline = 2131492931;
    public static final int store_picture_message = 2131492965;
    public static final int store_picture_title = 2131492966;
  }
  
  public static final class style {
    public static final int Theme_IAPTheme = 2131558576;
  }
  
  public static final class styleable {
    public static final int[] AdsAttrs = { 2130771999, 2130772000, 2130772001 };
    
    public static final int AdsAttrs_adSize = 0;
    
    public static final int AdsAttrs_adSizes = 1;
    
    public static final int AdsAttrs_adUnitId = 2;
    
    public static final int[] LoadingImageView = { 2130772014, 2130772015, 2130772016 };
    
    public static final int LoadingImageView_circleCrop = 2;
    
    public static final int LoadingImageView_imageAspectRatio = 1;
    
    public static final int LoadingImageView_imageAspectRatioAdjust = 0;
  }
  
  public static final class integer {
    public static final int google_play_services_version = 2131427331;
  }
  
  public static final class id {
    public static final int adjust_height = 2131361814;
    
    public static final int adjust_width = 2131361815;
    
    public static final int none = 2131361806;
    
    public static final int normal = 2131361802;
    
    public static final int slide = 2131361896;
    
    public static final int wrap_content = 2131361823;
  }
  
  public static final class drawable {
    public static final int common_full_open_on_phone = 2130837559;
    
    public static final int common_ic_googleplayservices = 2130837560;
    
    public static final int common_signin_btn_icon_dark = 2130837561;
    
    public static final int common_signin_btn_icon_disabled_dark = 2130837562;
    
    public static final int common_signin_btn_icon_disabled_focus_dark = 2130837563;
    
    public static final int common_signin_btn_icon_disabled_focus_light = 2130837564;
    
    public static final int common_signin_btn_icon_disabled_light = 2130837565;
    
    public static final int common_signin_btn_icon_focus_dark = 2130837566;
    
    public static final int common_signin_btn_icon_focus_light = 2130837567;
    
    public static final int common_signin_btn_icon_light = 2130837568;
    
    public static final int common_signin_btn_icon_normal_dark = 2130837569;
    
    public static final int common_signin_btn_icon_normal_light = 2130837570;
    
    public static final int common_signin_btn_icon_pressed_dark = 2130837571;
    
    public static final int common_signin_btn_icon_pressed_light = 2130837572;
    
    public static final int common_signin_btn_text_dark = 2130837573;
    
    public static final int common_signin_btn_text_disabled_dark = 2130837574;
    
    public static final int common_signin_btn_text_disabled_focus_dark = 2130837575;
    
    public static final int common_signin_btn_text_disabled_focus_light = 2130837576;
    
    public static final int common_signin_btn_text_disabled_light = 2130837577;
    
    public static final int common_signin_btn_text_focus_dark = 2130837578;
    
    public static final int common_signin_btn_text_focus_light = 2130837579;
    
    public static final int common_signin_btn_text_light = 2130837580;
    
    public static final int common_signin_btn_text_normal_dark = 2130837581;
    
    public static final int common_signin_btn_text_normal_light = 2130837582;
    
    public static final int common_signin_btn_text_pressed_dark = 2130837583;
    
    public static final int common_signin_btn_text_pressed_light = 2130837584;
    
    public static final int ic_plusone_medium_off_client = 2130837585;
    
    public static final int ic_plusone_small_off_client = 2130837586;
    
    public static final int ic_plusone_standard_off_client = 2130837587;
    
    public static final int ic_plusone_tall_off_client = 2130837588;
  }
  
  public static final class color {
    public static final int common_action_bar_splitter = 2131230738;
    
    public static final int common_signin_btn_dark_text_default = 2131230739;
    
    public static final int common_signin_btn_dark_text_disabled = 2131230740;
    
    public static final int common_signin_btn_dark_text_focused = 2131230741;
    
    public static final int common_signin_btn_dark_text_pressed = 2131230742;
    
    public static final int common_signin_btn_default_background = 2131230743;
    
    public static final int common_signin_btn_light_text_default = 2131230744;
    
    public static final int common_signin_btn_light_text_disabled = 2131230745;
    
    public static final int common_signin_btn_light_text_focused = 2131230746;
    
    public static final int common_signin_btn_light_text_pressed = 2131230747;
    
    public static final int common_signin_btn_text_dark = 2131230788;
    
    public static final int common_signin_btn_text_light = 2131230789;
  }
  
  public static final class attr {
    public static final int adSize = 2130771999;
    
    public static final int adSizes = 2130772000;
    
    public static final int adUnitId = 2130772001;
    
    public static final int circleCrop = 2130772016;
    
    public static final int imageAspectRatio = 2130772015;
    
    public static final int imageAspectRatioAdjust = 2130772014;
  }
}
