/*
 * Stand-in for the location service's listener (a device service, not served).
 */
package com.baidu.location;

public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);
}
