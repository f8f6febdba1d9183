/*
 * Stand-in for the share service's exception (a share and sign-in service, not rebuilt).
 */
package com.umeng.socialize.exception;

public class SocializeException extends RuntimeException {
	public SocializeException(String message) {
		super(message);
	}
}
