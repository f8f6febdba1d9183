/*
 * Stand-in for xUtils' HttpUtils (the library is not served). It does real HTTP: the body goes
 * as a form, or as multipart/form-data once a file is added; the request runs off the main
 * thread and the callback is posted to the main thread. A refused connection or a status
 * outside 2xx ends in onFailure.
 */
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpUtils {
	private static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
		Thread t = new Thread(r, "HttpUtils");
		t.setDaemon(true);
		return t;
	});

	/**
	 * send returns nothing in this stub, unlike xUtils, whose send returns an HttpHandler that can
	 * cancel the request.
	 */
	public <T> void send(final HttpMethod method, final String url, final RequestParams params,
			final RequestCallBack<T> callBack) {
		final Handler main = new Handler(Looper.getMainLooper());
		POOL.execute(() -> {
			try {
				final String body = request(method, url, params);
				// The reply's status is always given as 200 here, whatever 2xx code the server
				// sent, while xUtils passes the real status.
				main.post(() -> callBack.onSuccess(new ResponseInfo<T>(cast(body), 200)));
			} catch (final HttpException e) {
				main.post(() -> callBack.onFailure(e, e.getMessage()));
			}
		});
	}

	@SuppressWarnings("unchecked")
	private static <T> T cast(String body) {
		return (T) body;
	}

	private static String request(HttpMethod method, String url, RequestParams params) throws HttpException {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod(method.name());
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(30000);
			if (method == HttpMethod.POST && params != null) {
				conn.setDoOutput(true);
				byte[] body;
				if (params.hasFile()) {
					String boundary = "----xutils" + System.nanoTime();
					conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
					body = params.multipart(boundary);
				} else {
					conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
					body = params.urlEncoded();
				}
				try (OutputStream out = conn.getOutputStream()) {
					out.write(body);
				}
			}
			int status = conn.getResponseCode();
			if (status < 200 || status > 299) {
				throw new HttpException(status, "HTTP " + status + " " + conn.getResponseMessage(), null);
			}
			try (InputStream in = conn.getInputStream()) {
				ByteArrayOutputStream buf = new ByteArrayOutputStream();
				in.transferTo(buf);
				return buf.toString(StandardCharsets.UTF_8);
			}
		} catch (IOException e) {
			throw new HttpException(0, e.toString(), e);
		}
	}
}
