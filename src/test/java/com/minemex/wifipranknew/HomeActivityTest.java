/*
 * Robolectric tests for HomeActivity, plus helpers that HackActivityTest and StartApp reuse.
 * home() sets Wi-Fi state, scan results and connectivity before setup so onCreate sees them, then
 * idles the main looper so posted work has run; row(), text() and signalIcon() read list rows back
 * through the adapter. The tests cover sort order and signal icons, the toast when Wi-Fi is off,
 * and the rate dialog, which appears only online and until the user goes to the store.
 */
package com.minemex.wifipranknew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiManager;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	private static final ScanResult CAFE = ShadowScanResult.newInstance("Cafe", "00:00:00:00:00:01", "", -40, 2412);
	private static final ScanResult PARK = ShadowScanResult.newInstance("Park", "00:00:00:00:00:02", "", -90, 2412);

	/** Starts HomeActivity as Android does, with Wi-Fi on or off, online or not, and these networks in range. */
	static HomeActivity home(boolean wifiOn, boolean online, ScanResult... networks) {
		// Registers media info for the raw click sound so ShadowMediaPlayer can prepare that
		// resource instead of failing.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.minemex.wifipranknew/" + R.raw.button_sound),
				new ShadowMediaPlayer.MediaInfo());
		ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class);
		// Services come from the not yet created activity so their state is in place before
		// onCreate runs.
		WifiManager wifi = (WifiManager) controller.get().getSystemService(Context.WIFI_SERVICE);
		wifi.setWifiEnabled(wifiOn);
		shadowOf(wifi).setScanResults(Arrays.asList(networks));
		// Clearing the active network info makes the app see no connection.
		if (!online) {
			shadowOf((ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		}
		controller.setup();
		shadowOf(Looper.getMainLooper()).idle();
		return controller.get();
	}

	static View row(HomeActivity home, int position) {
		// Passing no convertView makes the adapter build a fresh row for that position on each
		// call.
		return home.lv.getAdapter().getView(position, null, home.lv);
	}

	static String text(View row) {
		return ((TextView) row.findViewById(R.id.textView1)).getText().toString();
	}

	static int signalIcon(View row) {
		// Returns the drawable resource id the row's signal icon was created from.
		return shadowOf(((ImageView) row.findViewById(R.id.imageView1)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void scanListsNetworksStrongestFirstWithTheirSignal() {
		// At 100% signal level the strongest network should get the full_signal icon.
		ShadowWifiManager.setSignalLevelInPercent(1f);
		// PARK comes first at -90 dBm and CAFE second at -40, yet CAFE must be row 0, so rows are
		// sorted by signal rather than by scan order.
		HomeActivity home = home(true, false, PARK, CAFE);
		assertEquals(2, home.lv.getAdapter().getCount());
		assertEquals("Cafe\n00:00:00:00:00:01", text(row(home, 0)));
		MediaPlayer sound = home.sla.mp;
		assertEquals("Park\n00:00:00:00:00:02", text(row(home, 1)));
		// Building another row must reuse the adapter's MediaPlayer, not create a new one.
		assertSame(sound, home.sla.mp);
		assertEquals(R.drawable.full_signal, signalIcon(row(home, 0)));

		ShadowWifiManager.setSignalLevelInPercent(0f);
		// A new scan broadcast at 0% signal must refresh the icons to no_signal.
		home.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(R.drawable.no_signal, signalIcon(row(home, 1)));
	}

	@Test
	public void wifiOffAsksToEnableItAndListsNothing() {
		HomeActivity home = home(false, false, CAFE);
		assertEquals("Enable Wifi", ShadowToast.getTextOfLatestToast());
		// With Wi-Fi off no adapter is ever set on the list.
		assertNull(home.lv.getAdapter());
	}

	@Test
	public void rateRequestShowsUntilRated() {
		HomeActivity first = home(true, true);
		assertTrue(first.raterequest.isShowing());
		// imageView3 dismisses the dialog without opening anything.
		first.raterequest.findViewById(R.id.imageView3).performClick();
		assertFalse(first.raterequest.isShowing());
		assertNull(shadowOf(first).getNextStartedActivity());

		// Dismissing left the flag set, so a new launch shows the dialog again; imageView2 opens
		// the store page with ACTION_VIEW.
		HomeActivity second = home(true, true);
		assertTrue(second.raterequest.isShowing());
		second.raterequest.findViewById(R.id.imageView2).performClick();
		assertFalse(second.raterequest.isShowing());
		Intent store = shadowOf(second).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.minemex.wifipranknew"), store.getData());

		// Once the store has been opened the flag is stored, and the dialog is not even created.
		assertNull(home(true, true).raterequest);
	}

	@Test
	public void offlineAsksNoRating() {
		// Offline, the dialog is not created even on a first launch.
		assertNull(home(true, false).raterequest);
	}
}
