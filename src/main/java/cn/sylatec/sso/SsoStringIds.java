/*
 * Declares int constants named after strings and action bar texts. SsoManager passes
 * auth_register_text to Resources.getString, so at least that constant serves as a string resource
 * id. Most fields are compile-time constants, but four are blank finals assigned in the static
 * block.
 */
package cn.sylatec.sso;

public final class SsoStringIds{
	public static final int get_password_text = 2131492951;
	/**
	 * Blank final assigned in the static block below. It is therefore not a compile-time constant:
	 * other classes read it at run time instead of inlining it, and it cannot be used as a switch
	 * case label.
	 */
	public static final int auth_register_text;

	public static final int sso_register;
	public static final int hello = 2131492952;
	public static final int sso_logout;
	public static final int app_name = 2131492916;
	public static final int sso_account_active = 2131493009;
	public static final int sso_add_username = 2131493010;
	public static final int snsapi_user_by_emailusername =
			2131493006;
	public static final int snsapi_user_by_id =
			2131493007;
	public static final int sso_login;
	public static final int snsapi_user_by_name =
			2131493008;
	public static final int register_url =
			2131492997;
	public static final int image_url =
			2131492957;
	public static final int avatars_image_64 =
			2131492924;
	public static final int avatars_image_48 =
			2131492923;
	public static final int avatars_image_120 =
			2131492922;
	public static final int sso_reg =
			2131493061;
	public static final int sso_get_password_url =
			2131493016;

    // ActionBar strings
    public static final int abs__action_bar_home_description =
            2131492898;
    public static final int abs__action_bar_up_description =
            2131492899;
    public static final int abs__action_menu_overflow_description =
            2131492900;
    public static final int abs__action_mode_done =
            2131492901;
    public static final int abs__activity_chooser_view_see_all =
            2131492902;
    public static final int abs__activitychooserview_choose_application =
            2131492903;
    public static final int abs__searchview_description_clear =
            2131492904;
    public static final int abs__searchview_description_query =
            2131492905;
    public static final int abs__searchview_description_search =
            2131492906;
    public static final int abs__searchview_description_submit =
            2131492907;
    public static final int abs__searchview_description_voice =
            2131492908;
    public static final int abs__shareactionprovider_share_with =
            2131492909;
    public static final int abs__shareactionprovider_share_with_application =
            2131492910;

    static {
        // Each blank final above must be assigned exactly once here, or the class does not
        // compile.
        auth_register_text = 2131492921;
        sso_login = 2131493027;
        sso_logout = 2131493030;
        sso_register = 2131493062;
    }

}
