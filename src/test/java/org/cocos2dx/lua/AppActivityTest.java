/*
 * Launches AppActivity under Robolectric and checks that a simulated GPS fix reaches
 * PhoneMapLocation's static getters. The feed helper is also used by PhoneMapLocationTest; it only
 * stops early on a match, so a missing fix shows up in the caller's assertions.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import com.dalberex.paodekuai.PhoneMapLocation;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

	/**
	 * Feeds a GPS fix, advancing Robolectric's clock a second a round, until its latitude is
	 * read back or the given real time runs out.
	 */
	public static void feed(AppActivity activity, double latitude, double longitude, long millis)
			throws InterruptedException {
		LocationManager manager = activity.getSystemService(LocationManager.class);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(latitude);
		fix.setLongitude(longitude);
		fix.setAltitude(35);
		fix.setAccuracy(5);
		// Matching compares getLatitueValue with String.valueOf(latitude), so 48.85 must read back
		// as "48.85". With no match the loop simply ends after millis of real time.
		for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end
				&& !String.valueOf(latitude).equals(PhoneMapLocation.getLatitueValue());) {
			// Restamps each round so every simulated fix carries the current wall and elapsed
			// times, not those of the first round.
			fix.setTime(System.currentTimeMillis());
			fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
			shadowOf(manager).simulateLocation(fix);
			// Advances the looper clock a second and runs what is due. The sleep spends real time
			// counted against millis, and the second idle runs anything posted meanwhile.
			ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
			Thread.sleep(250);
			ShadowLooper.idleMainLooper();
		}
	}

	@After
	public void stop() {
		// Ends the client the launch started, so it does not outlive the test.
		PhoneMapLocation.stopLocation();
	}

	@Test
	public void launchStartsLocationAndReadsGpsFix() throws Exception {
		feed(Robolectric.buildActivity(AppActivity.class).setup().get(), 48.85, 2.35, 15000);
		assertEquals("48.85", PhoneMapLocation.getLatitueValue());
		assertEquals("2.35", PhoneMapLocation.getLongitudeValue());
		// feed set altitude 35 and accuracy 5 as doubles, so they read back as "35.0" and "5.0".
		assertEquals("35.0", PhoneMapLocation.getAltitudeValue());
		assertEquals("5.0", PhoneMapLocation.getAccuracyValue());
		assertEquals("1", PhoneMapLocation.getLocationTypeValue());
	}
}
