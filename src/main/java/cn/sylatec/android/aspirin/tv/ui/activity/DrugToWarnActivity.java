/*
 * Fetches warning entries for ids passed as the comma-separated "ids" extra. initViews parses the
 * ids, sorts them with ReverseIntegerComparator, rejoins them without the trailing comma and
 * starts DrugWarnTask. DrugToWarnCallback receives the result and DrugToWarnItemClickListener
 * handles row clicks; both can reach the package-visible list, adapter and ids.
 */
package cn.sylatec.android.aspirin.tv.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.api.SearchApi;
import cn.sylatec.android.aspirin.tv.task.DrugWarnTask;
import cn.sylatec.android.aspirin.tv.ui.adapter.DrugToWarnAdapter;
import cn.sylatec.android.aspirin.tv.ui.widget.TopBar;
import cn.sylatec.sso.task.TaskCallback;
import cn.sylatec.sso.util.AppUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class DrugToWarnActivity extends BaseActivity{
	ListView listView;
	DrugToWarnAdapter adapter;

	ArrayList ids;	
	
	private TaskCallback taskCallback = new DrugToWarnCallback(this);
	private AdapterView.OnItemClickListener itemClickListener = new DrugToWarnItemClickListener(this);
	
	/**
	 * Returns null for a null or empty list; otherwise every id is followed by a comma, so [7, 3]
	 * gives "7,3,".
	 */
	private String joinIds(List list){
		String ids = null;
		
		if(list!=null&&list.size()>0){
			StringBuffer sb = new StringBuffer();
			for(Iterator it = list.iterator();it.hasNext();){
				Integer id = (Integer)it.next();
				sb.append(id);
				sb.append(",");	
			}
			ids = sb.toString();
		}
		
		return ids;
	}
	

	private List splitIds(String ids){
		// String.split drops trailing empty parts, so "3,7," yields two ids. An empty middle part
		// or non-numeric text makes Integer.parseInt throw NumberFormatException.
		String sp[] = ids.split(",");
		List list = new ArrayList();
		for(int i=0;i<sp.length;i++){
			list.add(Integer.parseInt(sp[i]));
		}
		return list;		
	}
	
	
	private void initViews(){
		View topBarView = findViewById(R.id.actionbar);
		uiHelper = new TopBar(context, topBarView, true, true, true, false, getString(R.string.drug_to_warn), null, null, -1, null);
		
		listView = (ListView)findViewById(R.id.drug_to_warn_list);
		listView.setOnItemClickListener(itemClickListener);
		
		TextView titleView = (TextView)findViewById(R.id.drug_to_warn_title);
		

		String ids = getIntent().getStringExtra("ids");
	
		
		titleView.setText(getIntent().getStringExtra("name"));
		// If the ids extra is missing or empty, no request is made.
		if (AppUtil.isNotEmpty(ids)) {
			
			List splitIds =  splitIds(ids);
			
			Collections.sort(splitIds, new ReverseIntegerComparator(this));
			
			String formatIds = joinIds(splitIds);
			
			if(AppUtil.isNotEmpty(formatIds)){
				
				final String textSymbol = ",";
				// Removes the comma that joinIds always appends, so "7,3," reaches the task as
				// "7,3".
				if(formatIds.endsWith(textSymbol)){
					formatIds = formatIds.substring(0, formatIds.length()-textSymbol.length());
				}
				
				new DrugWarnTask(taskCallback, new SearchApi(context)).execute(formatIds);
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.drug_to_warn);

		initViews();
	}
	
}
