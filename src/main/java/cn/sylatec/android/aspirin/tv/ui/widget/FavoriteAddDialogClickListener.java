/*
 * Handles the dialog's Cancel and OK buttons, where Cancel only closes the dialog. OK builds a
 * DrugSummary from the dialog's data for every checked box row. It records the drug id on the box
 * and stores the summary under that box. It then reports success or that nothing was picked, and
 * closes the dialog.
 */
package cn.sylatec.android.aspirin.tv.ui.widget;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.sylatec.android.data.db.DrugBoxStore;
import cn.sylatec.android.data.db.DrugItemManager;
import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.api.model.DrugBox;
import cn.sylatec.android.aspirin.tv.api.model.DrugInfo;
import cn.sylatec.android.aspirin.tv.api.model.DrugRegistration;
import cn.sylatec.android.aspirin.tv.api.model.DrugSummary;
import cn.sylatec.sso.util.AppUtil;

class FavoriteAddDialogClickListener implements View.OnClickListener {
    
	final FavoriteAddDialog dialog;
	
    FavoriteAddDialogClickListener(FavoriteAddDialog dialog){
    	this.dialog = dialog;
    }
	
	@Override
	public void onClick(View view) {
		switch(view.getId()){
		case R.id.dialog_favorite_add_cancel:
			dialog.dismiss();
			break;
		case R.id.dialog_favorite_add_ok:
			boolean added = false;
			for(int i=0;i<dialog.itemContainer.getChildCount();i++){
				View boxItem = dialog.itemContainer.getChildAt(i);
				CheckBox boxCheckbox = (CheckBox)boxItem.findViewById(R.id.dialog_favorite_add_item_checkbox);
				
				DrugBox box = (DrugBox)boxItem.getTag();
				
				// Rows without a DrugBox tag are skipped.
				if(box==null){
					continue;
				}
				
				if (boxCheckbox!=null && boxCheckbox.isChecked()){
					DrugSummary drugSummary = new DrugSummary();
					
					// DrugInfo becomes type 1 and DrugRegistration type 2. The type decides below
					// which box field receives the id.
					if(dialog.data instanceof DrugInfo){
						DrugInfo drugInfo = (DrugInfo)dialog.data;
						drugSummary.drugId = drugInfo.id;
						drugSummary.showName = drugInfo.cnName;
						drugSummary.vsName = drugInfo.vsName;
						drugSummary.company = drugInfo.company;
						drugSummary.type = 1;
						drugSummary.cf = drugInfo.cf;
						drugSummary.yb = drugInfo.yb;
					} else if(dialog.data instanceof DrugRegistration){
						DrugRegistration drugRegistration = (DrugRegistration)dialog.data;
						
						drugSummary.drugId = drugRegistration.getId();
						drugSummary.showName = drugRegistration.getProductCnName();
						drugSummary.vsName = "";
						drugSummary.company = drugRegistration.getProductNote();
						drugSummary.type = 2;
					}
					
					// a drug box holds at most 10 favorites
					if(DrugItemManager.getInstance(
							dialog.context).getItems(box.createTime).size() >= 10){
						// When the box already holds 10 or more items this returns at once. The
						// dialog stays open, boxes handled earlier in this loop keep their
						// additions, and no success toast appears.
						TextView boxName = (TextView)boxItem.findViewById(R.id.dialog_favorite_add_item_checkbox_name);
						AppUtil.showToast(dialog.context, boxName.getText()+"已超过收藏数限制，请删除收藏重新添加");						
						return;
					}
					
					// Ids accumulate as a comma-terminated list: a description of "12," with
					// drugId 34 becomes "12,34,". Registrations go into photo the same way.
					if(drugSummary.type == 1){
						box.description = box.description + drugSummary.drugId + ",";
					} else if(drugSummary.type == 2){
						box.photo =  box.photo + drugSummary.drugId + ",";
					}

					
					// The updated box is written back by its name, while its drug entries are
					// keyed by createTime.
					DrugBoxStore.getInstance(dialog.context).update(box.name, box);					
					
					DrugItemManager.getInstance(dialog.context).add(box.createTime, drugSummary.drugId, drugSummary);
					
					added = true;
				}
			}
			
			// One success toast covers any number of boxes added in this pass.
			if(added){
				dialog.showAddSuccessToast();
			} else {
				AppUtil.showToast(dialog.context, "请选择药箱");
			}			
			// Both the success and the no-selection paths close the dialog.
			dialog.dismiss();
			break;
		}
	}
}
