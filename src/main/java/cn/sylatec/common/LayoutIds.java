/*
 * Maps each layout name to a fixed int id that callers pass to LayoutInflater.inflate, as
 * RecommendAdapter does with recommend_list_item. Most fields are constant expressions set where
 * they are declared. Four are blank finals that the static block assigns when the class is first
 * initialized, so their values are read at run time rather than copied into calling classes when
 * those are compiled.
 */
package cn.sylatec.common;

/**
 * Layout resource ids.
 */
public final class LayoutIds {
    /**
     * Values rise strictly in declaration order, from abs__action_bar_home to zoomview, so no two
     * fields here share an id.
     */
    public static final int abs__action_bar_home = 0x7F030001;
    public static final int abs__action_bar_tab = 0x7F030002;
    public static final int abs__action_bar_tab_bar_view = 0x7F030003;
    public static final int abs__action_bar_title_item = 0x7F030004;
    public static final int abs__action_menu_item_layout = 0x7F030005;
    public static final int abs__action_menu_layout = 0x7F030006;
    public static final int abs__action_mode_bar = 0x7F030007;
    public static final int abs__action_mode_close_item = 0x7F030008;
    public static final int abs__activity_chooser_view = 0x7F030009;
    public static final int abs__activity_chooser_view_list_item = 0x7F03000A;
    public static final int abs__list_menu_item_checkbox = 0x7F03000B;
    public static final int abs__list_menu_item_icon = 0x7F03000C;
    public static final int abs__list_menu_item_radio = 0x7F03000D;
    public static final int abs__popup_menu_item_layout = 0x7F03000E;
    public static final int abs__screen_action_bar = 0x7F03000F;
    public static final int abs__screen_action_bar_overlay = 0x7F030010;
    public static final int abs__screen_simple = 0x7F030011;
    public static final int abs__screen_simple_overlay_action_mode = 0x7F030012;
    public static final int abs__search_dropdown_item_icons_2line = 0x7F030013;
    public static final int abs__search_view = 0x7F030014;
    public static final int abs__simple_dropdown_hint = 0x7F030015;
    public static final int doctor_add_username = 0x7F03002D;
    /**
     * This field has no initializer, so Java requires the static block below to assign it exactly
     * once. Because it is not a constant expression, it cannot be a switch case label, unlike the
     * fields that do have initializers.
     */
    public static final int download_notification;
    public static final int download_success_notification;
    public static final int linar = 0x7F030050;
    public static final int loading_row = 0x7F030052;
    public static final int main = 0x7F030054;
    public static final int menu_simple_item = 0x7F030056;
    public static final int recommend_fragment = 0x7F03005D;
    public static final int recommend_list;
    /**
     * RecommendAdapter inflates this layout for every new row and looks up its child views by
     * ViewIds. The layout must contain the name and description views, because getView calls
     * setText on them.
     */
    public static final int recommend_list_item;
    public static final int sherlock_spinner_dropdown_item = 0x7F030061;
    public static final int sherlock_spinner_item = 0x7F030062;
    public static final int sso_autocomplete_item = 0x7F030063;
    public static final int sso_dxy_login = 0x7F030064;
    public static final int sso_loading_layout = 0x7F030065;
    public static final int sso_login = 0x7F030066;
    public static final int sso_lost_password = 0x7F030067;
    public static final int sso_nofity = 0x7F030068;
    public static final int sso_register_email = 0x7F030069;
    public static final int sso_register_phone_step1 = 0x7F03006A;
    public static final int sso_register_phone_step2 = 0x7F03006B;
    public static final int sso_register_phone_step3 = 0x7F03006C;
    public static final int sso_reset_password = 0x7F03006D;
    public static final int sso_verify_sms_code = 0x7F03006E;
    public static final int title_underline_page_indicator_layout = 0x7F030070;
    public static final int zoomview = 0x7F030079;

    static {
        // These assignments run once, when the class is first initialized. Removing one leaves its
        // blank final unset, which the compiler rejects.
        download_notification = 0x7F03002E;
        download_success_notification = 0x7F03002F;
        recommend_list = 0x7F03005E;
        recommend_list_item = 0x7F03005F;
    }
}
