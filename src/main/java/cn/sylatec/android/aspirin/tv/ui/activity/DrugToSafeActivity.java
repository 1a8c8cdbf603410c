/*
 * Shows a drug's pregnancy safety grade using only intent extras, with no network call.
 * buildGradeHtml turns the "fda" extra into a bold HTML headline, and getGradeInfo turns it into a
 * longer string resource. Both reduce a combined grade to its first part, map A, B, C, D, X and N,
 * and return an empty string for anything else.
 */
package cn.sylatec.android.aspirin.tv.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.ui.widget.TopBar;

public class DrugToSafeActivity extends BaseActivity{
	private TextView titleView;
	private TextView componentView;
	private TextView nameView;
	private TextView contentView;
	
		
	private void initViews(){
		View topBarView = findViewById(R.id.actionbar);
		uiHelper = new TopBar(context, topBarView, true, true, true, false, getString(R.string.drug_to_safe), null, null, -1, null);
		
		titleView = (TextView)findViewById(R.id.drug_to_safe_title);
		componentView = (TextView)findViewById(R.id.drug_to_safe_component);
		nameView = (TextView)findViewById(R.id.drug_to_safe_name);
		contentView = (TextView)findViewById(R.id.drug_to_safe_content);
		
		String drugName = getIntent().getStringExtra("drugName");
		String drugComponent = getIntent().getStringExtra("component");		
		String fdaStr = getIntent().getStringExtra("fda");
		
		titleView.setText(drugName);
		// The label is prefixed to the extra, so a missing component extra shows as "null" after
		// the prefix.
		componentView.setText("主要成分："+drugComponent);
		
		
		
		
		// Example: fda "B/C" becomes "B", so the name view shows the B headline and the content
		// view shows the FDA_B_INFO text. A grade such as "E" leaves both views empty.
		String fdaHtml = buildGradeHtml(fdaStr);

		
		Log.e("drug to safe fda ", fdaHtml);
		
		nameView.setText(Html.fromHtml(fdaHtml));
		
		String fdaContent = getGradeInfo(fdaStr);
		contentView.setText(fdaContent);
	}
	
	private String buildGradeHtml(String grade){
		String html = "";
		
		// a combined grade such as A/B only uses the part before the first "/"
		int index = grade.indexOf("/");
		// A slash splits the grade only when it comes after the first character, so "/B" stays
		// whole and then matches no grade.
		if(index>0){
			grade = grade.substring(0, index);
		}
		
		// Matching is exact and case-sensitive, so "a" or "A " falls through to the empty result.
		if(grade.equals("A")){
			html = "<b>孕妇用药安全等级：<font style=\"font-size:26px; color:#000000\">A级</font></b><br/>充分证据证明对胎儿无损害";
		}else if(grade.equals("B")){
			html = "<b>孕妇用药安全等级：<font style=\"font-size:26px; color:#000000\">B级</font></b><br/>动物研究证明对胎儿无损害";
		}
		else if(grade.equals("C")){
			html = "<b>孕妇用药安全等级：<font size=\"26\" color=\"#000000\">C级</font></b><br/>动物研究证明对胎儿有毒副作用";
		}
		else if(grade.equals("D")){
			html = "<b>孕妇用药安全等级：<font font-size=\"30px\" color=\"#000000\">D级</font></b><br/>临床研究显示对胎儿有致畸";
		}
		else if(grade.equals("X")){
			html = "<b>孕妇用药安全等级：<font size=\"20\" color=\"#000000\">X级</font></b><br/>充分证据显示对胎儿有危害或到畸";
		}
		else if(grade.equals("N")){
			html = "<b>孕妇用药安全等级：<font size=\"20\" color=\"#000000\">N级</font></b><br/>暂无FDA妊娠分级信息";
		}	
		return html;
	}
	
	
	/**
	 * Reduces the grade the same way buildGradeHtml does, but returns plain text from string
	 * resources for the same six grades.
	 */
	private String getGradeInfo(String grade){
		String html = "";
		
		// a combined grade such as A/B only uses the part before the first "/"
		int index = grade.indexOf("/");
		if(index>0){
			grade = grade.substring(0, index);
		}
		
		if(grade.equals("A")){
			html = getString(R.string.FDA_A_INFO); 
		}else if(grade.equals("B")){
			html = getString(R.string.FDA_B_INFO); 
		}
		else if(grade.equals("C")){
			html = getString(R.string.FDA_C_INFO);
		}
		else if(grade.equals("D")){
			html = getString(R.string.FDA_D_INFO);
		}
		else if(grade.equals("X")){
			html = getString(R.string.FDA_X_INFO);
		}
		else if(grade.equals("N")){
			html = getString(R.string.FDA_N_INFO);
		}	
		return html;
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.drug_to_safe);
		
		initViews();
	}
}
