/*
 * Stand-in for xUtils' RequestParams (the library is not served): the body's fields, text or
 * files, in the order they were added, written as a urlencoded form or as multipart/form-data.
 */
package com.lidroid.xutils.http;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class RequestParams {
	private final List<String> names = new ArrayList<String>();
	private final List<Object> values = new ArrayList<Object>();

	public void addBodyParameter(String name, String value) {
		names.add(name);
		values.add(value);
	}

	public void addBodyParameter(String name, File file) {
		names.add(name);
		values.add(file);
	}

	public boolean hasFile() {
		return values.stream().anyMatch(v -> v instanceof File);
	}

	/** The text fields as application/x-www-form-urlencoded; a null value is left out. */
	public byte[] urlEncoded() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < names.size(); i++) {
			if (values.get(i) == null) {
				continue;
			}
			if (sb.length() > 0) {
				sb.append('&');
			}
			sb.append(URLEncoder.encode(names.get(i), StandardCharsets.UTF_8)).append('=')
					.append(URLEncoder.encode(values.get(i).toString(), StandardCharsets.UTF_8));
		}
		return sb.toString().getBytes(StandardCharsets.UTF_8);
	}

	/** Every field as a part of multipart/form-data; file parts carry the file's name and bytes. */
	public byte[] multipart(String boundary) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int i = 0; i < names.size(); i++) {
			Object value = values.get(i);
			if (value == null) {
				continue;
			}
			StringBuilder head = new StringBuilder("--").append(boundary).append("\r\n")
					.append("Content-Disposition: form-data; name=\"").append(names.get(i)).append('"');
			byte[] data;
			if (value instanceof File) {
				File file = (File) value;
				head.append("; filename=\"").append(file.getName()).append("\"\r\n")
						.append("Content-Type: application/octet-stream");
				data = Files.readAllBytes(file.toPath());
			} else {
				head.append("\r\nContent-Type: text/plain; charset=UTF-8");
				data = value.toString().getBytes(StandardCharsets.UTF_8);
			}
			out.write(head.append("\r\n\r\n").toString().getBytes(StandardCharsets.UTF_8));
			out.write(data);
			out.write("\r\n".getBytes(StandardCharsets.UTF_8));
		}
		out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
		return out.toByteArray();
	}
}
