// Stand-in for the ads SDK's InterstitialAd (an ad service is not rebuilt here): with no ad server,
// a load succeeds at once and showing only logs. No network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

	private String adUnitId;
	private AdListener adListener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request) {
		if (adListener != null) {
			adListener.onAdLoaded();
		}
	}

	public void show() {
		Log.i("InterstitialAd", "interstitial " + adUnitId + " shown");
	}
}
