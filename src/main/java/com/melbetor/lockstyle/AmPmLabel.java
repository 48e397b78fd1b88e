package com.melbetor.lockstyle;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import java.text.DateFormatSymbols;

class AmPmLabel {
	private TextView label;
	private String amText;
	private String pmText;

	/**
	 * A null typeface keeps the TextView's own typeface.
	 */
	AmPmLabel(View paramView, Typeface paramTypeface) {
		TextView localTextView = (TextView) paramView.findViewById(R.id.am_pm);
		this.label = localTextView;
		if (paramTypeface != null) {
			this.label.setTypeface(paramTypeface);
		}
		refreshAmPmStrings();
	}

	/**
	 * Reads the AM/PM text for the default locale at call time; call again after a locale change.
	 */
	void refreshAmPmStrings() {
		String[] arrayOfString = new DateFormatSymbols().getAmPmStrings();
		this.amText = arrayOfString[0];
		this.pmText = arrayOfString[1];
	}

	/**
	 * 0 is View.VISIBLE and 8 is View.GONE, so a hidden label takes no space.
	 */
	void setLabelVisible(boolean paramBoolean) {
		TextView localTextView = this.label;
		int m;
		if (paramBoolean) {
			m = 0;
		} else {
			m = 8;
		}
		localTextView.setVisibility(m);
	}

	/**
	 * true selects the AM text, false the PM text.
	 */
	void setLabelText(boolean paramBoolean) {
		TextView localTextView = this.label;
		String str;
		if (paramBoolean) {
			str = this.amText;
		} else {
			str = this.pmText;
		}
		localTextView.setText(str);
	}
}
