/*
 * Stand-in for the location service's client (a device service, not served). Its fix is the
 * last known location of Android's LocationManager (GPS when opened, else network), handed to
 * the registered listeners on the main thread when the client starts, unless it has stopped by then.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	private final Context context;
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	public LocationClient(Context context) {
		this.context = context;
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public String getVersion() {
		return "stand-in";
	}

	public void start() {
		started = true;
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		Location fix = null;
		try {
			if (option.openGps) {
				fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			}
			if (fix == null) {
				fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			}
		} catch (SecurityException | IllegalArgumentException e) {
			fix = null;
		}
		if (fix == null) {
			return;
		}
		final BDLocation location = new BDLocation(fix);
		new Handler(Looper.getMainLooper()).post(() -> {
			if (!started) {
				return;
			}
			for (BDLocationListener l : listeners) {
				l.onReceiveLocation(location);
			}
		});
	}

	public void stop() {
		started = false;
	}
}
