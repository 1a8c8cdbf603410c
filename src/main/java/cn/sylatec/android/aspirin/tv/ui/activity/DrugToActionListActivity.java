/*
 * Lists the entries passed in the serializable "list" extra through InteractionListAdapter. Item
 * clicks go to DrugToActionListItemClickListener, which is built with this activity and can reach
 * the package-visible adapter.
 */
package cn.sylatec.android.aspirin.tv.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.ui.adapter.InteractionListAdapter;
import cn.sylatec.android.aspirin.tv.ui.widget.TopBar;

import java.util.ArrayList;

public class DrugToActionListActivity extends BaseActivity{
	private ListView listView;
	InteractionListAdapter adapter;
	
	private AdapterView.OnItemClickListener itemClickListener = new DrugToActionListItemClickListener(this);
	
	private void initViews(){
		View topBarView = findViewById(R.id.actionbar);
		uiHelper = new TopBar(context, topBarView, false, false, false, false, getString(R.string.drug_to_action), null, null, -1, null);
		
		listView = (ListView)findViewById(R.id.drug_to_action_listview);
		
		// The extra is read as a raw ArrayList, so its element type is whatever the sender stored
		// and must suit InteractionListAdapter. initViews runs once from onCreate, so the adapter
		// is null here and is created exactly once.
		ArrayList list = (ArrayList)getIntent().getSerializableExtra("list");
		if(adapter == null){
			adapter = new InteractionListAdapter(context, list);
			listView.setAdapter(adapter);
		}
		
		listView.setOnItemClickListener(itemClickListener);	
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.drug_to_action_list);
		
		initViews();
	}
	
}
