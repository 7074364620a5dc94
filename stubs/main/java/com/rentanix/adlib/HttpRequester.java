// Stand-in for the ad SDK's HttpRequester: requests a URL off the UI thread (GET, or POST when a
// body is given) and reports to the handler: what 0 with the response text, or -1 on failure.
package com.rentanix.adlib;

import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpRequester {

	private final Handler handler;

	public HttpRequester(Handler handler) {
		this.handler = handler;
	}

	public void request(final String url, final String body) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
					if (body != null) {
						con.setDoOutput(true);
						OutputStream out = con.getOutputStream();
						out.write(body.getBytes("UTF-8"));
						out.close();
					}
					InputStream in = con.getInputStream();
					ByteArrayOutputStream text = new ByteArrayOutputStream();
					byte[] buf = new byte[1024];
					for (int n; (n = in.read(buf)) > 0;) {
						text.write(buf, 0, n);
					}
					in.close();
					handler.sendMessage(handler.obtainMessage(0, text.toString("UTF-8")));
				} catch (Exception e) {
					handler.sendMessage(handler.obtainMessage(-1, e.toString()));
				}
			}
		}).start();
	}
}
