/*
 * Stand-in for Google Mobile Ads' AdView, an ad service that is not rebuilt here: a plain View
 * that a layout can hold; it serves no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	private AdSize adSize;
	private String adUnitId;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest adRequest) {
	}
}
