/*
 * Shows ZyScreenSaver's first interstitial as soon as it loads, logging instead if it is not
 * ready; load failures are ignored.
 */
package com.melbetor.lockstyle;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class ScreenSaverAdListener extends AdListener {
	final ZyScreenSaver screenSaver;

	ScreenSaverAdListener(ZyScreenSaver saver) {
		this.screenSaver = saver;
	}

	public void onAdLoaded() {
		if (this.screenSaver.firstAd.isLoaded()) {
			this.screenSaver.firstAd.show();
			return;
		}
		Log.d("aa", "Interstitial ad was not ready to be shown.");
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
