/*
 * Full-screen lock-screen activity that hosts the IPhoneLockView from its layout and feeds it
 * battery updates from the shared BatteryMonitor, which it registers in onCreate and unregisters
 * in onDestroy. Each resume sets this activity as the monitor's listener, resumes the view and
 * starts an analytics session; each pause ends the session and pauses the view. Two interstitial
 * ads are requested at creation, and the second is shown on destroy if it has loaded by then. All
 * key presses are swallowed.
 */
package com.melbetor.lockstyle;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.analytics.agent.AnalyticsAgent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.xt.ads.XTAD;

public class ZyScreenSaver extends Activity implements BatteryListener {
	BatteryMonitor batteryMonitor;
	IPhoneLockView lockView;
	XTAD xtAd;
	
	  InterstitialAd firstAd;
	  private InterstitialAd secondAd;
	
	String firstAdUrl = "http://adserver.example/api/a.php?cid=001002";
	String secondAdUrl = "http://adserver.example/api/a.php?cid=001001";
	String thirdAdUrl = "http://adserver.example/api/a.php?cid=002001";
	  public void loadFirstInterstitial() {
		     // Create an ad.
		    firstAd = new InterstitialAd(this);
		    firstAd.setAdUnitId("YOUR_AD_UNIT_ID_1");
		    // Only the first ad gets a ScreenSaverAdListener; the second is loaded without one.
		    firstAd.setAdListener(new ScreenSaverAdListener(this)); 
		    // Create ad request.
		    AdRequest adRequest = new AdRequest.Builder().build();
		    // Begin loading your interstitial.
		    firstAd.loadAd(adRequest);
		}

	@Override
	public void onBatteryChanged(int status, int level, int scale) {
		lockView.updateBattery(status, level, scale);
		lockView.refresh();
	}
	 public void loadSecondInterstitial() {
	     // Create an ad.
	    secondAd = new InterstitialAd(this);
	    secondAd.setAdUnitId("YOUR_AD_UNIT_ID_2");
	    // Create ad request.
	    AdRequest adRequest = new AdRequest.Builder().build();
	    // Begin loading your interstitial.
	    secondAd.loadAd(adRequest);
	}
	
	public void showSecondInterstitial() {
	    // Show the ad if it's ready.
	    if (secondAd.isLoaded()) {
	      secondAd.show();
	    }
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because window features can't be requested after content
		// has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.main);
		xtAd = new XTAD(this, firstAdUrl, secondAdUrl, thirdAdUrl);
		xtAd.addJFQ();

		lockView = (IPhoneLockView) findViewById(R.id.mylockview);
		batteryMonitor = BatteryMonitor.getInstance(this);
		batteryMonitor.register();
		
		loadSecondInterstitial();
		loadFirstInterstitial();
		Log.i("MyScreenSaver", "MyScreenSaver");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		batteryMonitor.unregister();
		
		showSecondInterstitial();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consuming every key-down stops default handling, such as Back finishing the activity,
		// from running.
		return true;
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsAgent.onEndSession(this);
		lockView.pause();
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsAgent.onStartSession(this);
		batteryMonitor.setListener(this);
		lockView.resume();
	}

}
