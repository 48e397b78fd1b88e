/*
 * Advances the charge animation one frame per second while the view's chargeAnimating flag is set,
 * updating the icon frame and a charge text built from the view's battery level and scale. Once
 * the flag is cleared, the next run does nothing and does not reschedule.
 */
package com.melbetor.lockstyle;

class ProgressTicker implements Runnable {
	final IPhoneLockView view;

	ProgressTicker(IPhoneLockView view) {
		this.view = view;
	}

	public void run() {
		if (this.view.chargeAnimating) {
			// Keeps frameIndex within firstFrame..lastFrame, wrapping back to firstFrame after the
			// last frame.
			if (this.view.frameIndex < this.view.firstFrame)
				this.view.frameIndex = this.view.firstFrame;
			if (this.view.frameIndex > this.view.lastFrame)
				this.view.frameIndex = this.view.firstFrame;
			this.view.chargeIcon
					.setBackgroundResource(this.view.chargeFrames[this.view.frameIndex]);
			// Level 45 of scale 100 gives 45, shown as the charging text followed by (45%); a
			// result of exactly 100 shows the complete text instead.
			int percent = (int) (100.0F * this.view.batteryLevel / this.view.batteryScale);
			String text;
			if (percent == 100)
				text = this.view.getResources().getString(R.string.charging_complete);
			else
				text = this.view.getResources().getString(R.string.charging) + "("
						+ percent + "%" + ")";
			this.view.chargeText.setText(text);
			this.view.frameIndex += 1;
			if (this.view.frameIndex == 17) {
				this.view.chargeHandler.postDelayed(this, 1000L);
				return;
			}
			this.view.chargeHandler.postDelayed(this, 1000L);
		}
	}
}
