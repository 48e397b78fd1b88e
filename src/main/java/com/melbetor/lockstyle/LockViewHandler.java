/*
 * Drives the lock view's charge animation from messages: it flips the view's chargeAnimating flag,
 * shows or hides the charge icon and text, and posts or removes the chargeTicker runnable on the
 * view's chargeHandler.
 */
package com.melbetor.lockstyle;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class LockViewHandler extends Handler {
	IPhoneLockView view;

	public LockViewHandler(IPhoneLockView view) {
		this.view = view;
	}

	/**
	 * 100 forwards as 300; 200 stops the charge animation and drops its pending tick, hides it
	 * and resets frames to 0; 300 starts it.
	 */
	public void handleMessage(Message msg) {
		if (msg.what == 100) {
			this.view.chargeHandler.sendEmptyMessage(300);
			return;
		} else if (msg.what == 200) {
			this.view.chargeAnimating = false;
			this.view.chargeHandler.removeCallbacks(this.view.chargeTicker);
			this.view.chargeIcon.setVisibility(View.GONE);
			this.view.chargeText.setVisibility(View.GONE);
			this.view.firstFrame = 0;
			this.view.frameIndex = 0;
			return;
		} else if (msg.what == 300) {
			// The flag guard keeps repeated 300 messages from posting a second ticker while one is
			// running, which would run two tick chains at once.
			if (!this.view.chargeAnimating) {
				this.view.chargeAnimating = true;
				this.view.chargeIcon.setVisibility(View.VISIBLE);
				this.view.chargeText.setVisibility(View.VISIBLE);
				this.view.chargeHandler.post(this.view.chargeTicker);
			}
		}
	}
}
