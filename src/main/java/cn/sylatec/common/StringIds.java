/*
 * Maps each string resource name to its int id, and code turns an id into text with
 * Resources.getString, as RecommendLoader does for url_recomend. Most ids are constant expressions
 * fixed at their declaration, while ten are blank finals that the static block assigns during
 * class initialization. Only the ids live here; the text comes from the app's resources, so
 * getString throws Resources.NotFoundException for an id those resources lack.
 */
package cn.sylatec.common;

/**
 * String resource ids.
 */
public final class StringIds {
    /**
     * Values rise strictly in declaration order, so no two fields share an id.
     */
    public static final int abs__action_bar_home_description = 0x7F0C0022;
    public static final int abs__action_bar_up_description = 0x7F0C0023;
    public static final int abs__action_menu_overflow_description = 0x7F0C0024;
    public static final int abs__action_mode_done = 0x7F0C0025;
    public static final int abs__activity_chooser_view_see_all = 0x7F0C0026;
    public static final int abs__activitychooserview_choose_application = 0x7F0C0027;
    public static final int abs__searchview_description_clear = 0x7F0C0028;
    public static final int abs__searchview_description_query = 0x7F0C0029;
    public static final int abs__searchview_description_search = 0x7F0C002A;
    public static final int abs__searchview_description_submit = 0x7F0C002B;
    public static final int abs__searchview_description_voice = 0x7F0C002C;
    public static final int abs__shareactionprovider_share_with = 0x7F0C002D;
    public static final int abs__shareactionprovider_share_with_application = 0x7F0C002E;
    public static final int api_batch_get_infos = 0x7F0C0030;
    public static final int api_get_picture = 0x7F0C0031;
    public static final int api_info = 0x7F0C0032;
    public static final int api_push_news = 0x7F0C0033;
    public static final int app_name = 0x7F0C0034;
    public static final int app_recommend = 0x7F0C0035;
    public static final int auth_register_text = 0x7F0C0039;
    public static final int avatars_image_120 = 0x7F0C003A;
    public static final int avatars_image_48 = 0x7F0C003B;
    public static final int avatars_image_64 = 0x7F0C003C;
    /**
     * This is a blank final, so the static block must assign it exactly once. Because it is not a
     * constant expression, it cannot appear as a switch case label or an annotation value, while a
     * field with an initializer such as app_name can.
     */
    public static final int cancel;
    public static final int download_error;
    public static final int download_success;
    public static final int downloading;
    public static final int get_password_text = 0x7F0C0057;
    public static final int hello = 0x7F0C0058;
    public static final int image_url = 0x7F0C005D;
    public static final int info_ad_list = 0x7F0C0064;
    public static final int network_error_try_again;
    public static final int recommend_dialog_message;
    public static final int recommend_dialog_negative;
    public static final int recommend_dialog_positive;
    public static final int recommend_dialog_title;
    public static final int register_url = 0x7F0C0085;
    public static final int share_idxyer = 0x7F0C008C;
    public static final int share_url = 0x7F0C008D;
    public static final int snsapi_user_by_emailusername = 0x7F0C008E;
    public static final int snsapi_user_by_id = 0x7F0C008F;
    public static final int snsapi_user_by_name = 0x7F0C0090;
    /**
     * The sso_ ids run without gaps, one per field, from 0x7F0C0091 here to 0x7F0C00DB at
     * sso_title_register_phone, and track_share follows at 0x7F0C00DC.
     */
    public static final int sso_account_active = 0x7F0C0091;
    public static final int sso_add_username = 0x7F0C0092;
    public static final int sso_btn_finish = 0x7F0C0093;
    public static final int sso_btn_get_code = 0x7F0C0094;
    public static final int sso_btn_next_step = 0x7F0C0095;
    public static final int sso_btn_submit = 0x7F0C0096;
    public static final int sso_dxy_title_login = 0x7F0C0097;
    public static final int sso_get_password_url = 0x7F0C0098;
    public static final int sso_hint_code = 0x7F0C0099;
    public static final int sso_hint_edittext_username = 0x7F0C009A;
    public static final int sso_hint_email = 0x7F0C009B;
    public static final int sso_hint_name_or_email = 0x7F0C009C;
    public static final int sso_hint_phone_number = 0x7F0C009D;
    public static final int sso_hint_pwd = 0x7F0C009E;
    public static final int sso_hint_pwd_confirm = 0x7F0C009F;
    public static final int sso_hint_simple_username = 0x7F0C00A0;
    public static final int sso_hint_userinfo = 0x7F0C00A1;
    public static final int sso_hint_username = 0x7F0C00A2;
    /**
     * This field shares its name with LayoutIds.sso_login but holds a different id, 0x7F0C00A3
     * against 0x7F030066. Passing one class's field where the other's is meant fetches the wrong
     * kind of resource or finds none.
     */
    public static final int sso_login = 0x7F0C00A3;
    public static final int sso_login_text = 0x7F0C00A4;
    public static final int sso_login_third_party = 0x7F0C00A5;
    public static final int sso_logout = 0x7F0C00A6;
    public static final int sso_msg_auth_cancel = 0x7F0C00A7;
    public static final int sso_msg_auth_error = 0x7F0C00A8;
    public static final int sso_msg_auth_fail = 0x7F0C00A9;
    public static final int sso_msg_auth_fail_code = 0x7F0C00AA;
    public static final int sso_msg_auth_qq_error = 0x7F0C00AB;
    public static final int sso_msg_createUserName = 0x7F0C00AC;
    public static final int sso_msg_docotor_login_error = 0x7F0C00AD;
    public static final int sso_msg_error_code = 0x7F0C00AE;
    public static final int sso_msg_error_email = 0x7F0C00AF;
    public static final int sso_msg_error_email_null = 0x7F0C00B0;
    public static final int sso_msg_error_pwd = 0x7F0C00B1;
    public static final int sso_msg_error_pwd_digit = 0x7F0C00B2;
    public static final int sso_msg_error_pwd_length = 0x7F0C00B3;
    public static final int sso_msg_error_pwd_not_same = 0x7F0C00B4;
    public static final int sso_msg_error_username = 0x7F0C00B5;
    public static final int sso_msg_error_username_digit = 0x7F0C00B6;
    public static final int sso_msg_error_username_equal_pwd = 0x7F0C00B7;
    public static final int sso_msg_error_username_length = 0x7F0C00B8;
    public static final int sso_msg_error_username_null = 0x7F0C00B9;
    public static final int sso_msg_getting = 0x7F0C00BA;
    public static final int sso_msg_loading = 0x7F0C00BB;
    public static final int sso_msg_login = 0x7F0C00BC;
    public static final int sso_msg_lostPassword = 0x7F0C00BD;
    public static final int sso_msg_net_error = 0x7F0C00BE;
    public static final int sso_msg_register = 0x7F0C00BF;
    public static final int sso_msg_register_success = 0x7F0C00C0;
    public static final int sso_msg_registering = 0x7F0C00C1;
    public static final int sso_msg_resetpwd = 0x7F0C00C2;
    public static final int sso_msg_resetpwd_success = 0x7F0C00C3;
    public static final int sso_msg_send_code_again = 0x7F0C00C4;
    public static final int sso_reg = 0x7F0C00C5;
    public static final int sso_register = 0x7F0C00C6;
    public static final int sso_register_account = 0x7F0C00C7;
    public static final int sso_register_phone = 0x7F0C00C8;
    public static final int sso_retry_after_seconds = 0x7F0C00C9;
    public static final int sso_retry_code = 0x7F0C00CA;
    public static final int sso_tip_check_email_box = 0x7F0C00CB;
    public static final int sso_tip_check_email_box2 = 0x7F0C00CC;
    public static final int sso_tip_email = 0x7F0C00CD;
    public static final int sso_tip_error_code = 0x7F0C00CE;
    public static final int sso_tip_error_phone = 0x7F0C00CF;
    public static final int sso_tip_expire_code = 0x7F0C00D0;
    public static final int sso_tip_input_code = 0x7F0C00D1;
    public static final int sso_tip_pwd = 0x7F0C00D2;
    public static final int sso_tip_username = 0x7F0C00D3;
    public static final int sso_title_check_email = 0x7F0C00D4;
    public static final int sso_title_complete_info = 0x7F0C00D5;
    public static final int sso_title_login = 0x7F0C00D6;
    public static final int sso_title_login_doctor = 0x7F0C00D7;
    public static final int sso_title_lost_pwd = 0x7F0C00D8;
    public static final int sso_title_phone = 0x7F0C00D9;
    public static final int sso_title_register_email = 0x7F0C00DA;
    public static final int sso_title_register_phone = 0x7F0C00DB;
    public static final int track_share = 0x7F0C00DC;
    /**
     * RecommendLoader reads this string and appends "?type=3&productType=" plus a number to it, so
     * the stored text must be a URL without a query string of its own.
     */
    public static final int url_recomend;

    static {
        // This block runs once, when StringIds is first initialized. A constant field read by
        // another class is copied into that class when it is compiled, but these ten are looked up
        // at run time, so changing one here takes effect without recompiling the classes that use
        // it.
        cancel = 0x7F0C003D;
        download_error = 0x7F0C0049;
        download_success = 0x7F0C004A;
        downloading = 0x7F0C004B;
        network_error_try_again = 0x7F0C0072;
        recommend_dialog_message = 0x7F0C0081;
        recommend_dialog_negative = 0x7F0C0082;
        recommend_dialog_positive = 0x7F0C0083;
        recommend_dialog_title = 0x7F0C0084;
        url_recomend = 0x7F0C00F3;
    }
}
