/*
 * Sends a URL-encoded form by POST on a new thread and reads the whole answer as UTF-8 text. It
 * then gives the status and body to the callback through a Handler on the main looper, so the
 * callback may touch views. Each call starts its own thread.
 */
package cn.rongcloud.live.fakeserver;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** A form POST on a background thread; the answer comes back on the main looper. */
public class HttpUtil {

	public interface OnResponse {
		/** code: the HTTP status, or -1 when no answer came (body then says why). */
		void onResponse(int code, String body);
	}

	public static void post(final String url, final String form, final OnResponse onResponse) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				int code;
				String body;
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					connection.setRequestMethod("POST");
					connection.setDoOutput(true);
					connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					OutputStream out = connection.getOutputStream();
					out.write(form.getBytes("UTF-8"));
					out.close();
					code = connection.getResponseCode();
					// Statuses of 400 and above carry their body on the error stream, which may be
					// null; a null stream gives an empty body.
					InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
					body = in == null ? "" : read(in);
					connection.disconnect();
				} catch (IOException e) {
					// Any I/O failure, such as failing to connect, reports code -1 with the
					// exception's text as the body.
					code = -1;
					body = e.toString();
				}
				final int answerCode = code;
				final String answerBody = body;
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						onResponse.onResponse(answerCode, answerBody);
					}
				});
			}
		}).start();
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = in.read(buffer)) != -1) {
			bytes.write(buffer, 0, n);
		}
		in.close();
		// Bytes are decoded only after all of them are read, so a multibyte character split across
		// two 4096-byte reads stays whole.
		return bytes.toString("UTF-8");
	}
}
