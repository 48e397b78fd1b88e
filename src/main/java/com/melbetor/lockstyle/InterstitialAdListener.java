/*
 * Shows the activity's main interstitial as soon as it finishes loading, logging instead if it is
 * not ready; load failures are ignored.
 */
package com.melbetor.lockstyle;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class InterstitialAdListener extends AdListener {
	final Zypingbao host;

	InterstitialAdListener(Zypingbao host) {
		this.host = host;
	}

	public void onAdLoaded() {
		if (this.host.interstitialAd.isLoaded()) {
			this.host.interstitialAd.show();
		} else {
			Log.d("aa", "Interstitial ad was not ready to be shown.");
		}
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
