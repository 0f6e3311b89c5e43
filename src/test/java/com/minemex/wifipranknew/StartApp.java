/*
 * Prints the home screen rather than asserting much. It routes plain HTTP through the ad host,
 * builds HomeActivity with three networks at 70% signal, then creates the TimeService the activity
 * asked to start. It prints each row with its signal icon name, then the rate dialog state and the
 * banner text, and once the service has stored both entries, the ad catalogue read from the
 * database.
 */
package com.minemex.wifipranknew;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiManager;

import adhost.AdHost;

/**
 * Starts the app in its host here, Robolectric: checks that the launcher resolves to HomeActivity,
 * opens it with three Wi-Fi networks in range and the ad host stand-in serving the daily
 * catalogue, then prints the screen.
 * Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		AdHost host = new AdHost(AdHost.CATALOGUE);
		// Set first, so every later plain HTTP request from this JVM goes to the local host.
		host.useAsProxy();
		ShadowWifiManager.setSignalLevelInPercent(0.7f);
		HomeActivity home = HomeActivityTest.home(true, true,
				ShadowScanResult.newInstance("Office", "00:11:22:33:44:02", "", -70, 2437),
				ShadowScanResult.newInstance("Home", "00:11:22:33:44:01", "", -45, 2412),
				ShadowScanResult.newInstance("Cafe", "00:11:22:33:44:03", "", -85, 5180));
		Intent launcher = home.getPackageManager().getLaunchIntentForPackage(home.getPackageName());
		assertEquals(HomeActivity.class.getName(), launcher.getComponent().getClassName());
		// Robolectric records started services without running them, so the service is built from
		// the recorded intent and only created.
		Robolectric.buildService(TimeService.class, shadowOf(home).getNextStartedService()).create();

		System.out.println("Launcher opens " + launcher.getComponent().getShortClassName());
		for (int i = 0; i < home.lv.getAdapter().getCount(); i++) {
			View row = HomeActivityTest.row(home, i);
			System.out.println("row " + i + ": [" + home.getResources().getResourceEntryName(HomeActivityTest.signalIcon(row)) + "] "
					+ HomeActivityTest.text(row).replace('\n', ' ') + " [HACK]");
		}
		System.out.println("rate dialog showing: " + home.raterequest.isShowing());
		System.out.println("banner: " + ((TextView) home.findViewById(R.id.adView)).getText());

		DBhelper db = new DBhelper(home).open();
		// waitUntil gives up after about 10 s without failing; the loop then prints whatever has
		// been stored.
		TimeServiceTest.waitUntil(() -> db.retriveEmpDetails().size() == 2);
		for (Employee ad : db.retriveEmpDetails()) {
			System.out.println("ad catalogue: " + ad.getName() + " (" + ad.getLINK() + ", " + ad.getSize() + ")");
		}
		db.close();
		// stop also clears the proxy properties, so later tests in this JVM connect directly.
		host.stop();
	}
}
