/*
 * Robolectric tests for the network detail screen and the result screen. The first runs the flow
 * from HomeActivity: clicking a row's button plays the click sound and starts HackActivity with
 * that network's text, whose result button stays disabled for about six seconds; clicking it then
 * opens ResultActivity with the same text and finishes HackActivity. The second starts
 * ResultActivity directly with only the extra.
 */
package com.minemex.wifipranknew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.minemex.wifipranknew.HomeActivityTest.home;
import static com.minemex.wifipranknew.HomeActivityTest.row;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowScanResult;

@RunWith(RobolectricTestRunner.class)
public class HackActivityTest {

	/**
	 * Throws ClassCastException if the view with this id is not a TextView.
	 */
	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void hackButtonOpensTheNetworkThenTheResultAfterSixSeconds() throws Exception {
		HomeActivity home = home(true, false, ShadowScanResult.newInstance("Cafe", "00:00:00:00:00:01", "", -50, 2412));
		row(home, 0).findViewById(R.id.imageView2).performClick();
		assertTrue(home.sla.mp.isPlaying());

		// Builds HackActivity from the intent HomeActivity recorded, as the system would.
		HackActivity hack = Robolectric.buildActivity(HackActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		assertEquals("Cafe\n00:00:00:00:00:01", text(hack, R.id.textView1));
		View result = hack.findViewById(R.id.imageView3);
		long start = System.currentTimeMillis();
		// Polls in real time, idling the main looper every 100 ms so work posted to it runs; after
		// 15 s it stops and the asserts below fail.
		while (!result.isEnabled() && System.currentTimeMillis() - start < 15000) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// 5900 leaves 100 ms of slack below the six seconds.
		assertTrue(System.currentTimeMillis() - start >= 5900);
		assertTrue(result.isEnabled());

		result.performClick();
		Intent next = shadowOf(hack).getNextStartedActivity();
		assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("Cafe\n00:00:00:00:00:01", next.getStringExtra("ProviderName"));
		assertTrue(hack.isFinishing());
	}

	@Test
	public void resultShowsTheNetworkAndTheResultLine() {
		Intent intent = new Intent().putExtra("ProviderName", "Cafe");
		ResultActivity result = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
		assertEquals("Cafe", text(result, R.id.textView1));
		assertEquals(result.getString(R.string.result), text(result, R.id.textView2));
	}
}
