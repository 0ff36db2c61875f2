package com.qualalix.pms;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Network checks for the login screen: whether a network is connected, and whether a URL
 * answers HTTP 200 (false on any failure).
 */
public class mpConnectionDetector 
{
	Context context;
	
	public mpConnectionDetector(Context context) {
		this.context = context;
	}
	
	public boolean isConnectingToInternet() {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when no network is active.
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
	
	/**
	 * This makes a real request, so it must run off the main thread. There Android throws
	 * NetworkOnMainThreadException, which is caught and returned as false.
	 */
	public Boolean mpCheckUrlWoring(String url) {
		try {
			HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
			return con.getResponseCode() == HttpURLConnection.HTTP_OK;
		} catch (Exception e) {
			return false;
		}
	}
}
