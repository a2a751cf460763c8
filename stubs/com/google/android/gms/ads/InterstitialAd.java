/*
 * Stand-in for Google Mobile Ads' InterstitialAd, an ad service that is not rebuilt here: it is
 * never loaded, and show does nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private String adUnitId;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public boolean isLoaded() {
		return false;
	}

	public void loadAd(AdRequest adRequest) {
	}

	public void show() {
	}
}
