// Stand-in for the promotion SDK: keeps what it is given and logs; it fetches nothing, so the
// slots stay empty.
package com.xt.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

public class XTAD {
	public final Context context;
	public final String[] serverUrls;
	public ImageView[] slots;

	public XTAD(Context context, String url1, String url2, String url3) {
		this.context = context;
		this.serverUrls = new String[] { url1, url2, url3 };
	}

	public void addJFQ() {
		Log.i("XTAD", "addJFQ");
	}

	public void showRootView(Activity activity, ImageView slot1, ImageView slot2, ImageView slot3,
			ImageView slot4) {
		this.slots = new ImageView[] { slot1, slot2, slot3, slot4 };
		Log.i("XTAD", "showRootView with 4 slots on " + activity.getClass().getSimpleName());
	}
}
