/*
 * Eleven int constants whose values run consecutively from 2131165184 to 2131165194, one per name.
 */
package cn.sylatec.common;

public final class BoolIds {
	/**
	 * As static final ints set from literals these are compile-time constants copied into callers,
	 * so a changed value applies only after callers are recompiled.
	 */
	public static final int abs__action_bar_embed_tabs = 2131165184;
	public static final int abs__action_bar_expanded_action_views_exclusive = 2131165185;
	public static final int abs__config_actionMenuItemAllCaps = 2131165186;
	public static final int abs__config_allowActionMenuItemTextWithIcon = 2131165187;
	public static final int abs__config_showMenuShortcutsWhenKeyboardPresent = 2131165188;
	public static final int abs__split_action_bar_is_narrow = 2131165189;
	public static final int default_circle_indicator_centered = 2131165190;
	public static final int default_circle_indicator_snap = 2131165191;
	public static final int default_line_indicator_centered = 2131165192;
	public static final int default_title_indicator_selected_bold = 2131165193;
	public static final int default_underline_indicator_fades = 2131165194;

}
