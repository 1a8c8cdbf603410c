/*
 * Drives InfoActivity's progress dialog from WebView events. The dialog is dismissed when a page
 * finishes or fails to load, and shown again before loading links whose URL contains either of two
 * markers.
 */
package cn.sylatec.android.aspirin.tv.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class InfoWebViewClient extends WebViewClient {
	final InfoActivity activity;
	
	InfoWebViewClient(InfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		if (null != activity.progressDialog) {
			activity.progressDialog.dismiss();
		}
	}
	
	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		if (null != activity.progressDialog) {
			activity.progressDialog.dismiss();
		}
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Every link is loaded in this same WebView and true is returned, so no link leaves for
		// another app. The two marked cases differ only in showing the dialog first, which the
		// finish or error callback later dismisses.
		if (url.indexOf("exemption-clause") != -1 ) {
			activity.progressDialog.show();
			view.loadUrl(url);
		} else if (url.indexOf("Factivation%2Fmobile") != -1 ) {
			activity.progressDialog.show();
			view.loadUrl(url);
		} else {
			view.loadUrl(url);
		}
		return true;
	}
	
}
