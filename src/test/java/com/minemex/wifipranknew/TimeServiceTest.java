/*
 * Tests the ad sync that TimeService runs once HomeActivity starts it. startSync serves a
 * catalogue folder through the ad host set as HTTP proxy, checks that the activity started
 * TimeService, creates it and opens the app database, after which the tests poll until rows
 * appear. One test checks that both catalogue entries are stored with their text and images and
 * that Reset empties the table; the other checks that a main switch of "off" ends the sync after
 * its first request.
 */
package com.minemex.wifipranknew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import adhost.AdHost;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TimeServiceTest {

	private AdHost host;
	private DBhelper db;

	@After
	public void stopHost() {
		// Both fields are set by startSync, which each test calls first; stopping the host also
		// clears the proxy properties.
		db.close();
		host.stop();
	}

	/** Serves the catalogue, starts HomeActivity and creates the service it starts, as Android would. */
	private void startSync(Path catalogue) throws Exception {
		host = new AdHost(catalogue);
		host.useAsProxy();
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		Intent started = shadowOf(home).getNextStartedService();
		assertEquals(TimeService.class.getName(), started.getComponent().getClassName());
		Robolectric.buildService(TimeService.class, started).create();
		db = new DBhelper(home).open();
	}

	/**
	 * Polls up to 100 times at 100 ms, about 10 s, and returns quietly on timeout so the asserts
	 * that follow report the failure.
	 */
	static void waitUntil(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			Thread.sleep(100);
		}
	}

	@Test
	public void syncStoresEachCatalogueEntryAndResetEmptiesThem() throws Exception {
		startSync(AdHost.CATALOGUE);
		waitUntil(() -> db.retriveEmpDetails().size() == 2);
		Vector<Employee> stored = db.retriveEmpDetails();
		assertEquals(2, stored.size());
		Employee first = stored.get(0);
		assertEquals(Arrays.asList("Torch Light", "A bright torch in your pocket", "com.example.torchlight", "on", "2.1 MB"),
				Arrays.asList(first.getName(), first.getDesc(), first.getLINK(), first.getInstall(), first.getSize()));
		// Checking the sizes shows the icon and background PNGs were stored and decode back to
		// bitmaps.
		assertEquals(96, first.getBitmap().getWidth());
		assertEquals(240, first.getBg1().getHeight());
		Employee second = stored.get(1);
		assertEquals("Sketch Pad", second.getName());
		assertEquals(64, second.getBitmap().getHeight());
		assertEquals(500, second.getBg1().getWidth());

		// Reset deletes the stored entries, so the same open helper then reads none.
		db.Reset();
		assertEquals(0, db.retriveEmpDetails().size());
	}

	@Test
	public void syncStoresNothingWhenTheMainSwitchIsOff() throws Exception {
		// A temporary catalogue holding only add/mainswitch.php set to "off"; any other path gets
		// 404.
		Path catalogue = Files.createTempDirectory("adhost");
		Files.createDirectory(catalogue.resolve("add"));
		Files.write(catalogue.resolve("add/mainswitch.php"), "off\n".getBytes());
		startSync(catalogue);
		waitUntil(() -> !host.requested.isEmpty());
		// The extra second gives any request after the switch time to be recorded before the list
		// is checked.
		Thread.sleep(1000);
		assertEquals(Collections.singletonList("/add/mainswitch.php"), host.requested);
		assertEquals(0, db.retriveEmpDetails().size());
	}
}
