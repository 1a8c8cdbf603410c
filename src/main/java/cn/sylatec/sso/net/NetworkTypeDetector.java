/*
 * Reads the active network from ConnectivityManager and maps it to a NetworkStatus.
 */
package cn.sylatec.sso.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.text.TextUtils;

public class NetworkTypeDetector {
	
	public static NetworkStatus detect(Context context) {
		NetworkStatus status = new NetworkStatus();
        final ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo activeInfo = connMgr.getActiveNetworkInfo();

        // A missing or unavailable network leaves type 0, and so does any type name other than
        // WIFI or MOBILE.
        if (activeInfo != null && activeInfo.isAvailable()) {
        	String type = activeInfo.getTypeName();
        	
            if (type.equalsIgnoreCase("WIFI")) {
            	status.setType(1);
            } else if (type.equalsIgnoreCase("MOBILE")) {
            	status.setType(2);
            	String proxyHost = Proxy.getDefaultHost();
            	// On mobile, a non-empty system default proxy host upgrades type 2 to 3 and
            	// records the host and port.
            	if (!TextUtils.isEmpty(proxyHost)) {
                	status.setType(3);
            		status.setProxyHost(proxyHost);
            		status.setProxyPort(Proxy.getDefaultPort());
            	}
            }
        }
        
        return status;
	}
}
