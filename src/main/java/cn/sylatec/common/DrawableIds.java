/*
 * Thirty-seven int constants, each with a distinct value, listed in name order rather than value
 * order, so the values jump between runs; like all static final literals they are inlined into
 * callers.
 */
package cn.sylatec.common;

public final class DrawableIds {
	/**
	 * The first six abs__ names run consecutively from 2131230720 to 2131230725, and the
	 * primary_text ones that follow jump to 2131230780.
	 */
	public static final int abs__background_holo_dark = 2131230720;
	public static final int abs__background_holo_light = 2131230721;
	public static final int abs__bright_foreground_disabled_holo_dark = 2131230722;
	public static final int abs__bright_foreground_disabled_holo_light = 2131230723;
	public static final int abs__bright_foreground_holo_dark = 2131230724;
	public static final int abs__bright_foreground_holo_light = 2131230725;
	public static final int abs__primary_text_disable_only_holo_dark = 2131230780;
	public static final int abs__primary_text_disable_only_holo_light = 2131230781;
	public static final int abs__primary_text_holo_dark = 2131230782;
	public static final int abs__primary_text_holo_light = 2131230783;
	/**
	 * The default_ indicator names take 2131230730 through 2131230738 consecutively, a range lying
	 * below the primary_text values just above.
	 */
	public static final int default_circle_indicator_fill_color = 2131230730;
	public static final int default_circle_indicator_page_color = 2131230731;
	public static final int default_circle_indicator_stroke_color = 2131230732;
	public static final int default_line_indicator_selected_color = 2131230733;
	public static final int default_line_indicator_unselected_color = 2131230734;
	public static final int default_title_indicator_footer_color = 2131230735;
	public static final int default_title_indicator_selected_color = 2131230736;
	public static final int default_title_indicator_text_color = 2131230737;
	public static final int default_underline_indicator_selected_color = 2131230738;
	/**
	 * Both indicator_title names sit at 2131230744 and 2131230745; the sso_ names next run from
	 * 2131230763 to 2131230767.
	 */
	public static final int indicator_title_selected = 2131230744;
	public static final int indicator_title_unselected = 2131230745;
	public static final int sso_bg = 2131230763;
	public static final int sso_textcolor_dark = 2131230764;
	public static final int sso_textcolor_light = 2131230765;
	public static final int sso_textcolor_red = 2131230766;
	public static final int sso_textcolor_tip_light = 2131230767;
	/**
	 * This value, 2131230786, is higher than the vpi__ run from 2131230770 to 2131230777 below it,
	 * while vpi__dark_theme and vpi__light_theme take 2131230787 and 2131230788.
	 */
	public static final int title_underline_indicator_selector = 2131230786;
	public static final int vpi__background_holo_dark = 2131230770;
	public static final int vpi__background_holo_light = 2131230771;
	public static final int vpi__bright_foreground_disabled_holo_dark = 2131230772;
	public static final int vpi__bright_foreground_disabled_holo_light = 2131230773;
	public static final int vpi__bright_foreground_holo_dark = 2131230774;
	public static final int vpi__bright_foreground_holo_light = 2131230775;
	public static final int vpi__bright_foreground_inverse_holo_dark = 2131230776;
	public static final int vpi__bright_foreground_inverse_holo_light = 2131230777;
	public static final int vpi__dark_theme = 2131230787;
	public static final int vpi__light_theme = 2131230788;
	
}
