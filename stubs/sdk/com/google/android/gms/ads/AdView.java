// Stand-in for Google Mobile Ads' banner view: there is no ad network here, so
// loadAd shows a plain "Ad" placeholder banner.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The real AdView fetches an ad over the network; this only sets placeholder text.
	 */
	public void loadAd(AdRequest request) {
		setGravity(Gravity.CENTER);
		setBackgroundColor(Color.LTGRAY);
		setTextColor(Color.BLACK);
		setText("Ad");
	}
}
