/*
 * Holds the connection kind that NetworkTypeDetector found: 0 none, 1 Wi-Fi, 2 mobile or 3 mobile
 * with a proxy, plus that proxy's host and port.
 */
package cn.sylatec.sso.net;

public class NetworkStatus {
	
	private int type = 0;
	private String proxyHost = null;
	private int proxyPort = 0;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
	
	public void setProxyHost(String proxyHost) {
		this.proxyHost = proxyHost;
	}

	public String getProxyHost() {
		return proxyHost;
	}

	public void setProxyPort(int proxyPort) {
		this.proxyPort = proxyPort;
	}

	public int getProxyPort() {
		return proxyPort;
	}
}
