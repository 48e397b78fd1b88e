/*
 * Saves the mwl checkbox state as level 1 when checked and 0 when unchecked; ServiceLaunchReceiver
 * reads this level to decide whether to open ZyScreenSaver.
 */
package com.melbetor.lockstyle;

import android.widget.CompoundButton;

class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
	final Zypingbao host;

	CheckedChangeListener(Zypingbao host) {
		this.host = host;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (buttonView.getId() == R.id.mwl) {
			if (isChecked == true) {
				LevelPrefs.setLevel(this.host.activity, 1);
			} else {
				LevelPrefs.setLevel(this.host.activity, 0);
			}
		}
	}
}
