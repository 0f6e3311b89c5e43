// Stand-in for StartApp's interstitial ad: there is no ad network here, so no ad
// is ever received, loadAd(listener) reports the failure and showAd shows nothing.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {

	public StartAppAd(Context context) {
	}

	public void loadAd() {
	}

	public void loadAd(AdEventListener listener) {
		// This always fails, synchronously, and never calls onReceiveAd.
		listener.onFailedToReceiveAd(new Ad());
	}

	public boolean showAd() {
		return false;
	}

	public void onResume() {
	}

	public void onPause() {
	}
}
