/*
 * Main screen activity. On creation it shows the saved lock choice in the mwl checkbox, fills four
 * image views through XTAD, starts ZyScreenService, and begins loading two interstitials and a
 * bottom banner. The first interstitial shows itself once loaded through InterstitialAdListener;
 * the second is shown from onDestroy only if it has loaded by then. Later checkbox changes are
 * stored as the level through CheckedChangeListener, which reaches this activity through the
 * activity field. Pause and resume are reported to StatsAgent.
 */
package com.melbetor.lockstyle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.stats.agent.StatsAgent;
import com.xt.ads.XTAD;

public class Zypingbao extends Activity {
	// 主界面平报的ID
	private final static String INTERSTITIAL_AD_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";

	// 退出平报的ID
	private final static String INTERSTITIAL_AD_UNIT_ID2 = "YOUR_EXIT_INTERSTITIAL_AD_UNIT_ID";

	// 广告条ID
	private final static String BANNER_AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";
	private AdView bannerAd; // 广告条

	// 信推请求地址
	String serverUrl1 = "http://server.example/api/a.php?cid=001002";
	String serverUrl2 = "http://server.example/api/a.php?cid=001001";
	String serverUrl3 = "http://server.example/api/a.php?cid=002001";
	XTAD adController; // 信推对象
	private LinearLayout contentLayout; // 根容器
	/**
	 * Set to this in onCreate; CheckedChangeListener passes it to LevelPrefs as the context.
	 */
	Zypingbao activity; // Activity自身

	/**
	 * Package-visible so InterstitialAdListener can check and show it once loaded.
	 */
	InterstitialAd interstitialAd; // 平报对象
	private InterstitialAd secondInterstitialAd;
	private CheckBox checkBox; // 复选框

	/**
	 * 及时展示主界面平报
	 */
	public void loadInterstitial() {
		// Each call creates a new ad object and replaces any earlier one held in the field.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(INTERSTITIAL_AD_UNIT_ID);
		interstitialAd.setAdListener(new InterstitialAdListener(this));

		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}
	
	/**
	 * 退出Activity时展示的平报
	 */
	public void loadSecondInterstitial() {
		// No listener is attached, so this ad is shown only when showInterstitial finds it loaded.
		secondInterstitialAd = new InterstitialAd(this);
		secondInterstitialAd.setAdUnitId(INTERSTITIAL_AD_UNIT_ID2);
		AdRequest adRequest = new AdRequest.Builder().build();
		secondInterstitialAd.loadAd(adRequest);
	}
	
	public void showInterstitial() {
		// Requires loadSecondInterstitial to have run first; an ad that is still loading is not
		// shown.
		if (secondInterstitialAd.isLoaded()) {
			secondInterstitialAd.show();
		}
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zypingbao);
		Log.i("pingbao", "pingbao");
		activity = this;
		contentLayout = (LinearLayout) this.findViewById(R.id.root_container);

		ImageView adImage1 = (ImageView) findViewById(R.id.img_ad1);
		ImageView adImage2 = (ImageView) findViewById(R.id.img_ad2);
		ImageView adImage3 = (ImageView) findViewById(R.id.img_ad3);
		ImageView adImage4 = (ImageView) findViewById(R.id.img_ad4);
		checkBox = (CheckBox) findViewById(R.id.mwl);
		// The first launch starts checked and writes level 1; later launches show the saved choice.
		checkBox.setChecked(LevelPrefs.getLevel(activity, 1) == 1);
		LevelPrefs.setLevel(activity, checkBox.isChecked() ? 1 : 0);
		// 初始化信推视图对象
		adController = new XTAD(this, serverUrl1, serverUrl2, serverUrl3);
		// 显示信推根视图
		adController.showRootView(activity, adImage1, adImage2, adImage3, adImage4);
		adController.addJFQ();

		// Attached after setChecked, so that the initial state does not reach the listener; the
		// level is written directly above instead.
		checkBox.setOnCheckedChangeListener(checkedListener);
		// Runs on every creation of this activity; startService on a service that is already
		// running delivers the intent to it again.
		Intent intent = new Intent(this,ZyScreenService.class); 
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startService(intent);
		//及时平报
		loadInterstitial();
		//退出平报
		loadSecondInterstitial();
		//广告条
		setupBannerAd();
	}
	
	@Override
	protected void onDestroy() {
		// bannerAd is created by setupBannerAd during onCreate, so it is set here once onCreate
		// has completed.
		bannerAd.destroy();
		super.onDestroy();
		showInterstitial();
	}
	
	/**
	 * Builds the banner in code rather than in the layout. A full-size RelativeLayout is added to
	 * the window's content over the existing layout and holds the banner aligned to its bottom
	 * edge, so the ad sits at the bottom of the screen.
	 */
	private void setupBannerAd() {
		  // 初始化广告条对象
		  bannerAd = new AdView(this);
		  bannerAd.setAdUnitId(BANNER_AD_UNIT_ID);
		  bannerAd.setAdSize(AdSize.BANNER);
		  adContainer = new RelativeLayout(this);
		  RelativeLayout.LayoutParams adContainerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		  RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		  adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		  // 给广告条添加一层容器
		  adContainer.addView(bannerAd, adParams);
		  addContentView(adContainer, adContainerParams);
		  AdRequest adRequest = new AdRequest.Builder().build();
		  bannerAd.loadAd(adRequest);
		  adContainer.setVisibility(View.VISIBLE);
		 }
	/**
	 * Holds the banner; assigned in setupBannerAd.
	 */
	private RelativeLayout adContainer;

	/**
	 * This field initializer runs at construction, before onCreate, so the listener already exists
	 * when onCreate attaches it to the checkbox.
	 */
	private CompoundButton.OnCheckedChangeListener checkedListener = new CheckedChangeListener(this);

	@Override
	public void onPause() {
		super.onPause();
		// StatsAgent is told of each pause here and of each resume below, in step with the
		// activity lifecycle.
		StatsAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		StatsAgent.onResume(this);
	}

}
