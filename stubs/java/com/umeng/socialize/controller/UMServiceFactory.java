/*
 * Stand-in for the share service's factory (a share and sign-in service, not rebuilt).
 */
package com.umeng.socialize.controller;

public class UMServiceFactory {
	public static UMSocialService getUMSocialService(String descriptor) {
		return new UMSocialService();
	}
}
