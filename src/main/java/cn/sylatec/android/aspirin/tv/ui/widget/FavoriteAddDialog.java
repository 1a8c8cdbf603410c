/*
 * Builds, at construction, a dialog that offers every stored drug box as a checkable row, so the
 * given drug can be added to the chosen boxes. Each row sits in itemContainer and carries its
 * DrugBox as its view tag. FavoriteAddDialogClickListener later walks those rows, reading the tags
 * and checkboxes to do the saving. Because the dialog is built in the constructor, show and
 * dismiss can be called right away.
 */
package cn.sylatec.android.aspirin.tv.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sylatec.android.data.db.DrugBoxStore;
import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.api.model.DrugBox;
import cn.sylatec.android.aspirin.tv.ui.activity.BaseActivity;

import java.util.List;

public class FavoriteAddDialog {

	Context context;
	private Dialog dialog;
	/**
	 * Expected to be a DrugInfo or a DrugRegistration, the two types the click listener maps into
	 * a saved entry.
	 */
	Object data;
	LinearLayout itemContainer;
	

	private View.OnClickListener buttonListener = new FavoriteAddDialogClickListener(this);

	public FavoriteAddDialog(Context context,Object data) {
		this.context = context;
		this.data = data;
		this.initDialog();
	}

	/**
	 * The toast's view is cast to LinearLayout, and the box icon is inserted at index 0 so it
	 * appears before the message text.
	 */
	final void showAddSuccessToast() {
		Toast toast = Toast.makeText(context, "添加药箱成功", Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		LinearLayout toastView = (LinearLayout) toast.getView();
		ImageView iconView = new ImageView(context);
		iconView.setImageResource(R.drawable.box_icon_sel);
		toastView.addView(iconView, 0);
		toast.show();
	}

	public void initDialog() {
		LayoutInflater inflater = LayoutInflater.from(context);
		ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.dialog_favorite_add, null);
		
		itemContainer = (LinearLayout)layout.findViewById(R.id.dialog_favorite_add_center);
		
		Button cancelButton = (Button) layout.findViewById(R.id.dialog_favorite_add_cancel);
		Button okButton = (Button) layout.findViewById(R.id.dialog_favorite_add_ok);
		
		List<DrugBox> boxes = DrugBoxStore.getInstance(context).getAll();
		
		// An empty store leaves itemContainer empty, so only the buttons show and pressing OK
		// gives the no-selection toast.
		for(int i=0;i<boxes.size();i++){
			DrugBox box = boxes.get(i);
			
			View boxItem = inflater.inflate(R.layout.dialog_favorite_add_item, null);
			// The tag is how the click listener finds which box a checked row belongs to.
			boxItem.setTag(box);
			
			View boxItemView = (LinearLayout)boxItem.findViewById(R.id.dialog_favorite_add_layout);
			CheckBox boxCheckbox = (CheckBox)boxItem.findViewById(R.id.dialog_favorite_add_item_checkbox);
			TextView boxName = (TextView) boxItem.findViewById(R.id.dialog_favorite_add_item_checkbox_name);
			
			View boxLine = boxItem.findViewById(R.id.dialog_favorite_item_line);
			
			boxName.setText(box.name+"的药箱");
			
			// Only the last row's separator is hidden.
			if(i == boxes.size()-1){
				boxLine.setVisibility(View.GONE);
			}
			
			// Row clicks are handled with that row's own checkbox passed in.
			boxItemView.setOnClickListener(new FavoriteAddItemClickListener(this,boxCheckbox));
			
			this.itemContainer.addView(boxItem);
		}
		

		
		dialog = new Dialog(context, R.style.dialog_style);
		dialog.setContentView(layout);
		Window window = dialog.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();

		((BaseActivity) context).getWindowManager()
				.getDefaultDisplay();
		window.setGravity(Gravity.CENTER);
		// This sets a fixed pixel width. It takes effect only because window.setAttributes(params)
		// is called at the end.
		params.width = 624;
		
		cancelButton.setOnClickListener(buttonListener);
		okButton.setOnClickListener(buttonListener);
		
		// Touches outside the dialog do not close it.
		dialog.setCanceledOnTouchOutside(false);
		
		window.setAttributes(params);
	}

	public void show() {
		dialog.show();
	}

	public void dismiss() {
		dialog.dismiss();
	}

}
