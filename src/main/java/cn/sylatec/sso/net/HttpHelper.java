/*
 * get and post both go through request. request opens a connection through open, sends a form body
 * only when one is given, and reads the whole reply. open chooses a proxy or a direct connection
 * from the detected network status. For https it sets a socket factory that is built once and kept
 * in a static field. Any exception is logged and returned as "", including the one getInputStream
 * throws on an HTTP error status.
 */
package cn.sylatec.sso.net;

import android.content.Context;

import org.apache.http.message.BasicNameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.security.KeyStore;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import cn.sylatec.sso.util.AppUtil;

/**
 * Plain HTTP calls returning the body as text, or "" when the call fails. A mobile proxy found by
 * NetworkTypeDetector is used, and https goes through TlsSocketFactory's TLS context.
 */
public class HttpHelper {

	private static TlsSocketFactory tlsFactory;

	public static String get(Context context, String url) {
		return request(context, url, null);
	}

	/**
	 * Sends the pairs form-encoded in UTF-8; a null value is sent as an empty one.
	 */
	public static String post(Context context, String url, List<BasicNameValuePair> params) {
		StringBuilder form = new StringBuilder();
		try {
			for (BasicNameValuePair pair : params) {
				// The separator goes before every pair but the first, giving a=1&b=2.
				if (form.length() > 0) {
					form.append('&');
				}
				String value = pair.getValue() == null ? "" : pair.getValue();
				form.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
			}
		} catch (Exception e) {
			AppUtil.logError("HttpHelper", e.getMessage());
		}
		// An empty list still sends a POST with an empty body, because request tells POST from GET
		// only by form being non-null.
		return request(context, url, form.toString());
	}

	private static String request(Context context, String url, String form) {
		try {
			HttpURLConnection conn = open(context, url);
			// Allows 10 s to connect and 20 s for each read; a timeout throws and so yields "".
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(20000);
			if (form != null) {
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				OutputStream out = conn.getOutputStream();
				out.write(form.getBytes("UTF-8"));
				out.close();
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] chunk = new byte[4096];
			int read;
			while ((read = in.read(chunk)) != -1) {
				body.write(chunk, 0, read);
			}
			in.close();
			conn.disconnect();
			// The reply is decoded as UTF-8, whatever charset the server declares.
			return body.toString("UTF-8");
		} catch (Exception e) {
			AppUtil.logError("HttpHelper", url + ": " + e);
			return "";
		}
	}

	private static HttpURLConnection open(Context context, String url) throws Exception {
		NetworkStatus status = NetworkTypeDetector.detect(context);
		URL target = new URL(url);
		HttpURLConnection conn;
		// Only type 3 routes through the detector's proxy host and port; any other type connects
		// directly.
		if (status.getType() == 3) {
			conn = (HttpURLConnection) target.openConnection(new Proxy(Proxy.Type.HTTP,
					new InetSocketAddress(status.getProxyHost(), status.getProxyPort())));
		} else {
			conn = (HttpURLConnection) target.openConnection();
		}
		if (conn instanceof HttpsURLConnection) {
			// Built on the first https connection and reused by every later one.
			if (tlsFactory == null) {
				KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
				trustStore.load(null, null);
				tlsFactory = new TlsSocketFactory(trustStore);
			}
			((HttpsURLConnection) conn).setSSLSocketFactory(tlsFactory.sslContext.getSocketFactory());
		}
		return conn;
	}
}
