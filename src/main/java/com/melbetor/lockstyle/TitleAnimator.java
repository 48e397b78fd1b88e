package com.melbetor.lockstyle;

import android.graphics.Paint;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * Sweeps a five-character colour band across the slide-to-unlock text, one character every 100 ms.
 */
class TitleAnimator implements Runnable {
	final IPhoneLockView view;

	TitleAnimator(IPhoneLockView view) {
		this.view = view;
	}

	public void run() {
		// Wraps to -4 so the band enters from the left, with only its last character on the text
		// at first.
		if (this.view.highlightPos == this.view.textLength)
			this.view.highlightPos = -4;
		// Text and length are reread each tick, so the wrap check above uses the previous tick's
		// length.
		this.view.slideText = this.view.getResources().getString(R.string.slide_to_unlock);
		this.view.textLength = this.view.slideText.length();
		SpannableString localSpannableString = new SpannableString(
				this.view.slideText);
		// Each block colours index highlightPos+k (k from 0 to 4) with highlightColor(k+1), only
		// when that index lies inside the text. E.g. highlightPos -2 colours indices 0, 1 and 2
		// with colours 3, 4 and 5.
		if ((this.view.highlightPos >= 0) && (this.view.highlightPos < 0 + this.view.textLength)) {
			int j = this.view.highlightColor(1);
			ForegroundColorSpan localForegroundColorSpan2 = new ForegroundColorSpan(
					j);
			int k = 0 + this.view.highlightPos;
			int m = 0 + this.view.highlightPos + 1;
			// 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
			localSpannableString.setSpan(localForegroundColorSpan2, k,
					m, 33);
		}
		if ((this.view.highlightPos >= -1) && (this.view.highlightPos < -1 + this.view.textLength)) {
			int i = this.view.highlightColor(2);
			ForegroundColorSpan localForegroundColorSpan1 = new ForegroundColorSpan(
					i);
			int n = 1 + this.view.highlightPos;
			int i1 = 1 + this.view.highlightPos + 1;
			localSpannableString.setSpan(localForegroundColorSpan1, n,
					i1, 33);
		}
		if ((this.view.highlightPos >= -2) && (this.view.highlightPos < -2 + this.view.textLength)) {
			int i2 = this.view.highlightColor(3);
			ForegroundColorSpan localForegroundColorSpan5 = new ForegroundColorSpan(
					i2);
			int i3 = 2 + this.view.highlightPos;
			int i4 = 2 + this.view.highlightPos + 1;
			localSpannableString.setSpan(localForegroundColorSpan5, i3,
					i4, 33);
		}
		if ((this.view.highlightPos >= -3) && (this.view.highlightPos < -3 + this.view.textLength)) {
			int i5 = this.view.highlightColor(4);
			ForegroundColorSpan localForegroundColorSpan3 = new ForegroundColorSpan(
					i5);
			int i6 = 3 + this.view.highlightPos;
			int i7 = 3 + this.view.highlightPos + 1;
			localSpannableString.setSpan(localForegroundColorSpan3, i6,
					i7, 33);
		}
		if ((this.view.highlightPos >= -4) && (this.view.highlightPos < -4 + this.view.textLength)) {
			int i8 = this.view.highlightColor(5);
			ForegroundColorSpan localForegroundColorSpan4 = new ForegroundColorSpan(
					i8);
			int i9 = 4 + this.view.highlightPos;
			int i10 = 4 + this.view.highlightPos + 1;
			localSpannableString.setSpan(localForegroundColorSpan4, i9,
					i10, 33);
		}
		// Fits the text to the view's inner width; this runs on every tick while textSizeFixed is
		// false.
		if (!this.view.textSizeFixed) {
			int i11 = this.view.slideTextView.getWidth()
					- this.view.slideTextView.getPaddingLeft()
					- this.view.slideTextView.getPaddingRight();
			Paint localPaint = this.view.slideTextView.getPaint();
			localPaint.setTextSize(1.0F);
			int i12 = 1;
			// Grows the size in 1 px steps until the text no longer fits, so i12 ends one step too
			// large.
			while (localPaint.measureText(this.view.slideText) <= i11) {
				i12++;
				localPaint.setTextSize(i12);
			}
			WindowManager localWindowManager = (WindowManager) this.view.context
					.getSystemService("window");
			DisplayMetrics localDisplayMetrics = new DisplayMetrics();
			localWindowManager.getDefaultDisplay().getMetrics(
					localDisplayMetrics);
			TextView localTextView = this.view.slideTextView;
			// Steps back to the last fitting pixel size and converts it for setTextSize. E.g.
			// density 2, first overflow at 41 px gives 40 px, so 20.
			int i13 = -1 + i12;
			float f = localDisplayMetrics.density;
			localTextView.setTextSize(i13 / f);
			this.view.slideTextView.setText(this.view.slideText);
		}
		// The spanned text replaces the plain text set above.
		this.view.slideTextView.setText(localSpannableString);
		this.view.highlightPos += 1;
		// Nothing here stops the sweep; callbacks must be removed from slideHandler.
		this.view.slideHandler.postDelayed(this, 100L);
	}
}
