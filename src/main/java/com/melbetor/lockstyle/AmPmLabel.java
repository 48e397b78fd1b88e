/*
 * Shows the locale's AM or PM marker in the am_pm TextView found under a parent view. Both markers
 * are read from DateFormatSymbols at construction and cached, so refreshAmPmStrings must run again
 * before setLabelText picks up a changed locale.
 */
package com.melbetor.lockstyle;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import java.text.DateFormatSymbols;

class AmPmLabel {
	private TextView label;
	private String amText;
	private String pmText;

	AmPmLabel(View parent, Typeface typeface) {
		this.label = (TextView) parent.findViewById(R.id.am_pm);
		if (typeface != null) {
			this.label.setTypeface(typeface);
		}
		refreshAmPmStrings();
	}

	void refreshAmPmStrings() {
		// Index 0 holds the AM marker and index 1 the PM marker, taken from the default locale at
		// the time of this call.
		String[] amPmStrings = new DateFormatSymbols().getAmPmStrings();
		this.amText = amPmStrings[0];
		this.pmText = amPmStrings[1];
	}

	/**
	 * A hidden label is GONE, so it takes no space.
	 */
	void setLabelVisible(boolean visible) {
		int visibility;
		if (visible) {
			visibility = View.VISIBLE;
		} else {
			visibility = View.GONE;
		}
		this.label.setVisibility(visibility);
	}

	void setLabelText(boolean am) {
		String text;
		if (am) {
			text = this.amText;
		} else {
			text = this.pmText;
		}
		this.label.setText(text);
	}
}
