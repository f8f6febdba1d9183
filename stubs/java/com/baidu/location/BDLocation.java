/*
 * Stand-in for the location service's BDLocation (a device service, not served): one fix.
 */
package com.baidu.location;

public class BDLocation {
	public static final int TypeGpsLocation = 61;
	public static final int TypeNetWorkLocation = 161;

	private final android.location.Location fix;

	public BDLocation(android.location.Location fix) {
		this.fix = fix;
	}

	public String getTime() {
		return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA)
				.format(new java.util.Date(fix.getTime()));
	}

	public int getLocType() {
		return android.location.LocationManager.GPS_PROVIDER.equals(fix.getProvider()) ? TypeGpsLocation
				: TypeNetWorkLocation;
	}

	public double getLatitude() {
		return fix.getLatitude();
	}

	public double getLongitude() {
		return fix.getLongitude();
	}

	public float getRadius() {
		return fix.getAccuracy();
	}

	public float getSpeed() {
		return fix.getSpeed();
	}

	public int getSatelliteNumber() {
		return fix.getExtras() == null ? 0 : fix.getExtras().getInt("satellites");
	}

	/** A network fix names no street here: the stand-in has no geocoder. */
	public String getAddrStr() {
		return null;
	}
}
