/*
 * Fetches an address over HTTPS as UTF-8 text, with 10-second connect and read timeouts. Callers
 * treat null as failure.
 */
package com.alreza.zzww.wxpay;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class HttpUtil {

	// The body of an HTTPS GET of the address, or null when the request fails.
	public static String httpsGet(String url) {
		HttpsURLConnection conn = null;
		try {
			conn = (HttpsURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			// Any status other than 200, redirects included, gives null without reading the body.
			if (conn.getResponseCode() != HttpsURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			in.close();
			return out.toString("UTF-8");
		} catch (Exception e) {
			// Every exception, including timeouts, is printed and turned into null.
			e.printStackTrace();
			return null;
		} finally {
			if (conn != null) {
				// The finally block runs on every path, so the early returns disconnect too.
				conn.disconnect();
			}
		}
	}
}
