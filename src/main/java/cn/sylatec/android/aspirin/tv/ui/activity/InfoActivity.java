/*
 * Opens the page named by the "url" extra in a WebView, under a TopBar titled by the "title"
 * extra, while a spinner dialog is shown. initViews must run before setupWebView, because it sets
 * the url and the JavaScript flag that setupWebView uses.
 */
package cn.sylatec.android.aspirin.tv.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.ui.widget.TopBar;

public class InfoActivity extends BaseActivity {
	private WebView webView;
	private String url;
	private boolean javaScriptEnabled = true;
	

	
	private void initViews(){
		webView = (WebView) findViewById(R.id.info_infoWebView);
		
		progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("页面载入中，请稍候...");
        progressDialog.show();
        
        Bundle bundle = getIntent().getExtras();
        
        String title = bundle.getString("title");
        url = bundle.getString("url");
        // JavaScript stays on unless the sender passes isJavaScript as false.
        javaScriptEnabled = bundle.getBoolean("isJavaScript", true);
        
        
        View topBarView = findViewById(R.id.actionbar);
		uiHelper = new TopBar(context, topBarView, false, true, true, false, title, null, null, -1, null);
	}
	
	private void setupWebView(){
		// History, form data and cache are cleared and caching is turned off, so every load
		// fetches the page fresh.
		webView.clearHistory();
        webView.clearFormData();
        webView.clearCache(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); 
        
        final WebSettings webViewSettings = webView.getSettings();
        //如果访问的页面中有Javascript，则webview必须设置支持Javascript   
        webViewSettings.setJavaScriptEnabled(javaScriptEnabled);   
        // A wide viewport with overview mode lays the page out at its own width and zooms out to
        // fit the screen.
        webViewSettings.setUseWideViewPort(true);   
        webViewSettings.setLoadWithOverviewMode(true);
        
        webView.requestFocus();
        webView.loadUrl(url);
        webView.setWebViewClient(new InfoWebViewClient(this));		
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		setContentView(R.layout.info);
		
		initViews();
		setupWebView();
    }
	
	@Override
	protected void onDestroy() {
    	// Dismissing the dialog before the activity is destroyed keeps its window from leaking.
    	if(progressDialog != null){
			progressDialog.dismiss();
    	}
		super.onDestroy();
	}
}
