/*
 * Configures an existing bar view by looking up its back button, titles, action button and bottom
 * line, then styling them once from the constructor's flags and texts. The back button and the
 * left title share one click listener. The action button gets the caller's listener when one is
 * given. updateActionButton can later change the action's text and icon on the same views.
 */
package cn.sylatec.android.aspirin.tv.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.sso.util.AppUtil;

public class TopBar {

	Context context;
	private boolean grayStyle;
	private boolean showBackButton;
	private boolean hasBack;
	private boolean showBottomLine;
	private LinearLayout lineLayout;
	private String title;
	private String centerTitle;
	private String actionText;
	private int actionIconRes;
	private View barView;
	private Button backButton;
	private TextView titleView;
	private TextView centerTitleView;
	private TextView actionButton;
	private View.OnClickListener actionListener;
	/**
	 * Created during field initialization, before the constructor body runs, so initViews can
	 * attach it.
	 */
	private View.OnClickListener clickListener = new TopBarClickListener(this);

	public TopBar(Context context, View resView, boolean grayStyle,
			boolean showBackButton, boolean hasBack, boolean showBottomLine,
			String title,String centerTitle, String actionText, int actionIconRes,
			View.OnClickListener actionListener) {
		this.context = context;
		this.barView = resView;
		this.actionListener = actionListener;

		this.grayStyle = grayStyle;
		this.hasBack = hasBack;

		this.showBackButton = showBackButton;
		this.showBottomLine = showBottomLine;
		this.title = title;
		// the center title shows the same text as the title
		this.centerTitle = title;
		this.actionText = actionText;
		this.actionIconRes = actionIconRes;
		initViews();
	}

	private void initViews() {
		backButton = (Button) barView.findViewById(R.id.actionbar_green_backBtn);
		titleView = (TextView) barView.findViewById(R.id.actionbar_green_title);
		centerTitleView = (TextView) barView.findViewById(R.id.actionbar_green_center_title);
		actionButton = (TextView) barView.findViewById(R.id.actionbar_green_actionBtn);
		lineLayout = (LinearLayout) barView.findViewById(R.id.actionbar_green_line_bg);

		backButton.setOnClickListener(clickListener);
		titleView.setOnClickListener(clickListener);

		// Gray style swaps the background and recolors the left title. Otherwise the title keeps
		// the layout's color.
		if (grayStyle) {
			barView.setBackgroundResource(R.drawable.top_bar_gray);
			titleView.setTextColor(0xFF7F8C97);
		} else {
			barView.setBackgroundResource(R.drawable.top_bar);
		}

		// A hidden back button uses INVISIBLE, so it still takes up its space. When shown, hasBack
		// picks a back arrow (green on the gray style) over the logo.
		if (showBackButton) {
			if (!hasBack) {
				backButton.setBackgroundResource(R.drawable.top_logo);
			} else {
				if (grayStyle)
					backButton.setBackgroundResource(R.drawable.top_back_green);
				else
					backButton.setBackgroundResource(R.drawable.top_back);
			}
		} else
			backButton.setVisibility(View.INVISIBLE);
		if (actionListener != null)
			actionButton.setOnClickListener(actionListener);

		// Without the line, the line layout's background is cleared rather than the view being
		// hidden.
		if (!showBottomLine)
			lineLayout.setBackgroundDrawable(null);
		else
			lineLayout.setBackgroundResource(R.drawable.top_line);

		// A null or empty text leaves whatever the layout already shows.
		if (AppUtil.isNotEmpty(title)) {
			titleView.setText(title);
		}
		if (AppUtil.isNotEmpty(centerTitle)) {
			centerTitleView.setText(centerTitle);
		}
		// Text takes precedence over an icon. With neither, the action button is set to GONE.
		if (AppUtil.isNotEmpty(actionText)) {
			actionButton.setText(actionText);
		} else if (actionIconRes > 0) {
			Drawable drawable = context.getResources().getDrawable(actionIconRes);
			// setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
			// minimum size first.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			actionButton.setCompoundDrawables(drawable, null, null, null);
		} else {
			actionButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Always shows the bottom line and sets the text as given, even when empty. A non-positive
	 * icon id clears any icon. Visibility is never changed here, so a button made GONE in
	 * initViews stays hidden.
	 */
	public void updateActionButton(boolean actionMode, String actionText,
			int actionIconRes) {
		lineLayout.setBackgroundResource(R.drawable.top_line);
		actionButton.setText(actionText);
		if (actionIconRes > 0) {
			Drawable drawable = context.getResources().getDrawable(actionIconRes);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			actionButton.setCompoundDrawables(drawable, null, null, null);
		} else {
			actionButton.setCompoundDrawables(null, null, null, null);
		}
	}

}
