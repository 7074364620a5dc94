/*
 * Posts one bill record per call as a URL-encoded form to the address in the bill_log_server
 * string resource. AddLogBill builds the body on the caller's thread and hands it to a new thread.
 * That thread opens the connection, writes the body, reads the response code and disconnects. A
 * failure there is only logged, so the caller never learns the outcome. One shared instance is
 * created when the class loads.
 */
package com.dortavia.mfd.http;

import com.dortavia.mfd.MainActivity;
import com.dortavia.mfd.R;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Sends bill records to the bill-log server, whose address is the string resource bill_log_server.
 * Each record is posted on a thread of its own, off the UI thread.
 */
public class HttpManager {

	private static HttpManager m_Instance = new HttpManager();
	public static HttpManager GetInstance() { return m_Instance; }

	public void AddLogBill(String szGame, String szOrderId, String szCode, String szPhone) {
		final String szUrl = MainActivity.GetString(R.string.bill_log_server);
		final String szBody;
		try {
			szBody = "game=" + URLEncoder.encode(szGame, "UTF-8") + "&order_id=" + URLEncoder.encode(szOrderId, "UTF-8")
					+ "&code=" + URLEncoder.encode(szCode, "UTF-8") + "&phone=" + URLEncoder.encode(szPhone, "UTF-8");
		} catch (java.io.UnsupportedEncodingException e) {
			// UTF-8 is a charset every Java platform must support, so this branch is not expected
			// to run.
			throw new IllegalStateException(e);
		}
		new Thread(new Runnable() {
			public void run() {
				try {
					HttpURLConnection con = (HttpURLConnection) new URL(szUrl).openConnection();
					con.setRequestMethod("POST");
					con.setDoOutput(true);
					con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					OutputStream out = con.getOutputStream();
					out.write(szBody.getBytes("UTF-8"));
					out.close();
					// Reading the response code sends the request and waits for the server's
					// answer before the connection is closed.
					con.getResponseCode();
					con.disconnect();
				} catch (Exception e) {
					MainActivity.DebugLog("AddLogBill failed: " + e);
				}
			}
		}).start();
	}
}
