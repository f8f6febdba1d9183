/*
 * Stand-in for xUtils' HttpRequest (the library is not served): only the methods' names.
 */
package com.lidroid.xutils.http.client;

public class HttpRequest {
	public enum HttpMethod {
		GET, POST
	}
}
