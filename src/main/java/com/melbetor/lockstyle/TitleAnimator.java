/*
 * Animates a five-character highlight across the slide-to-unlock text, one step every 100 ms, by
 * rebuilding a SpannableString with one color span per highlighted position on each run.
 * highlightPos walks from -4 up to the text length and then restarts, so the highlight slides in
 * from before the first character and off past the last. Whenever the view's textSizeFixed flag is
 * false, a run also fits the text size to the TextView's inner width. Each run posts itself again
 * on the view's slideHandler.
 */
package com.melbetor.lockstyle;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.WindowManager;

class TitleAnimator implements Runnable {
	final IPhoneLockView view;

	TitleAnimator(IPhoneLockView view) {
		this.view = view;
	}

	public void run() {
		// Resetting to -4 means the next frame colors only character 0, with the last span (color
		// 5).
		if (this.view.highlightPos == this.view.textLength)
			this.view.highlightPos = -4;
		this.view.slideText = this.view.getResources().getString(R.string.slide_to_unlock);
		this.view.textLength = this.view.slideText.length();
		SpannableString spannable = new SpannableString(this.view.slideText);
		// Each of the five blocks colors character highlightPos+k with highlightColor(k+1) only
		// when that index lies in 0..textLength-1; for example, with length 10 and highlightPos 8,
		// only indices 8 and 9 get colors 1 and 2.
		if ((this.view.highlightPos >= 0) && (this.view.highlightPos < this.view.textLength)) {
			spannable.setSpan(new ForegroundColorSpan(this.view.highlightColor(1)),
					this.view.highlightPos, this.view.highlightPos + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		if ((this.view.highlightPos >= -1) && (this.view.highlightPos < this.view.textLength - 1)) {
			spannable.setSpan(new ForegroundColorSpan(this.view.highlightColor(2)),
					this.view.highlightPos + 1, this.view.highlightPos + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		if ((this.view.highlightPos >= -2) && (this.view.highlightPos < this.view.textLength - 2)) {
			spannable.setSpan(new ForegroundColorSpan(this.view.highlightColor(3)),
					this.view.highlightPos + 2, this.view.highlightPos + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		if ((this.view.highlightPos >= -3) && (this.view.highlightPos < this.view.textLength - 3)) {
			spannable.setSpan(new ForegroundColorSpan(this.view.highlightColor(4)),
					this.view.highlightPos + 3, this.view.highlightPos + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		if ((this.view.highlightPos >= -4) && (this.view.highlightPos < this.view.textLength - 4)) {
			spannable.setSpan(new ForegroundColorSpan(this.view.highlightColor(5)),
					this.view.highlightPos + 4, this.view.highlightPos + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		if (!this.view.textSizeFixed) {
			int innerWidth = this.view.slideTextView.getWidth()
					- this.view.slideTextView.getPaddingLeft()
					- this.view.slideTextView.getPaddingRight();
			Paint paint = this.view.slideTextView.getPaint();
			paint.setTextSize(1.0F);
			int size = 1;
			// Grows the size in 1 px steps until the text no longer fits, so size ends one step too
			// large.
			while (paint.measureText(this.view.slideText) <= innerWidth) {
				size++;
				paint.setTextSize(size);
			}
			WindowManager windowManager = (WindowManager) this.view.context
					.getSystemService(Context.WINDOW_SERVICE);
			DisplayMetrics displayMetrics = new DisplayMetrics();
			windowManager.getDefaultDisplay().getMetrics(displayMetrics);
			// setTextSize(float) takes scaled pixels, so the pixel size is divided by the display
			// density; for example, size 61 gives 60 px, which sets 30 at density 2.0.
			this.view.slideTextView.setTextSize((size - 1) / displayMetrics.density);
			this.view.slideTextView.setText(this.view.slideText);
		}
		// Set after the plain text, so the spanned version is what stays displayed.
		this.view.slideTextView.setText(spannable);
		this.view.highlightPos += 1;
		this.view.slideHandler.postDelayed(this, 100L);
	}
}
