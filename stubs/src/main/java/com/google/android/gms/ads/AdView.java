// Stand-in for the ad SDK's banner view: an empty slot of the banner's height; it fetches no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	private String adUnitId;
	private AdSize adSize = AdSize.BANNER;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	/**
	 * Only logs here; the SDK's AdView fetches an ad and shows it in the view.
	 */
	public void loadAd(AdRequest request) {
		Log.i("AdView", "banner " + adUnitId + " requested; the stand-in shows no ad");
	}

	public void destroy() {
		Log.i("AdView", "banner " + adUnitId + " destroyed");
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize((int) (adSize.width * density), widthMeasureSpec),
				resolveSize((int) (adSize.height * density), heightMeasureSpec));
	}
}
