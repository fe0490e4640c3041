/*
 * Checks how PhoneMapLocation's static getters respond to GPS fixes and to listener callbacks. The
 * first two tests configure the manager, launch AppActivity (whose onCreate calls initLocation),
 * push fixes through AppActivityTest.feed and end with stopLocation. The third calls the
 * instance's locationListener directly, which it can reach because it shares PhoneMapLocation's
 * package. Every assertion reads process-wide static values rather than anything held by the
 * instance.
 */
package com.dalberex.paodekuai;

import static org.cocos2dx.lua.AppActivityTest.feed;
import static org.junit.Assert.assertEquals;

import com.amap.api.location.AMapLocation;

import org.cocos2dx.lua.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhoneMapLocationTest {

	@Test
	public void onceLocationReadsOnlyTheFirstFix() throws Exception {
		// Only the fifth argument differs from the next test's call (true here, false there).
		PhoneMapLocation.configLocationManager(false, 30000, 2000, true, true, false);
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		feed(activity, 48.86, 2.36, 15000);
		assertEquals("48.86", PhoneMapLocation.getLatitueValue());
		// The latitude never matches 48.8605, so feed runs its whole 2000 ms at 250 ms or more a
		// round, at most eight fixes, and the values must stay those of the first fix.
		feed(activity, 48.8605, 2.3605, 2000);
		assertEquals("48.86", PhoneMapLocation.getLatitueValue());
		assertEquals("2.36", PhoneMapLocation.getLongitudeValue());
		PhoneMapLocation.stopLocation();
	}

	@Test
	public void stopLocationKeepsTheLastFix() throws Exception {
		PhoneMapLocation.configLocationManager(false, 30000, 2000, true, false, false);
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		// A second initLocation must leave no earlier client running past stopLocation.
		new PhoneMapLocation().initLocation(activity);
		// Up to 15 s of real time is allowed for the first fix, against 2 s for the probe after
		// stopLocation.
		feed(activity, 48.87, 2.37, 15000);
		assertEquals("48.87", PhoneMapLocation.getLatitueValue());
		PhoneMapLocation.stopLocation();
		// Fed after stopLocation, this fix must not replace the stored one.
		feed(activity, 48.8705, 2.3705, 2000);
		assertEquals("48.87", PhoneMapLocation.getLatitueValue());
		assertEquals("2.37", PhoneMapLocation.getLongitudeValue());
	}

	@Test
	public void listenerWritesAddressOnlyOnSuccess() {
		AMapLocation loc = new AMapLocation("gps");
		loc.setErrorCode(AMapLocation.LOCATION_SUCCESS);
		loc.setAddress("1 Rue de Rivoli");
		loc.setCountry("France");
		loc.setProvince("Ile-de-France");
		loc.setCity("Paris");
		loc.setDistrict("1er");
		loc.setStreet("Rue de Rivoli");
		loc.setNumber("1");
		loc.setCityCode("75");
		loc.setAdCode("75001");
		loc.setAoiName("Louvre");
		PhoneMapLocation location = new PhoneMapLocation();
		location.locationListener.onLocationChanged(loc);
		// A failure code carrying a different address must not overwrite any field stored from the
		// successful fix.
		AMapLocation failed = new AMapLocation("gps");
		failed.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
		failed.setAddress("elsewhere");
		location.locationListener.onLocationChanged(failed);
		// The listener must accept null without throwing and without clearing the stored values.
		location.locationListener.onLocationChanged(null);
		assertEquals("1 Rue de Rivoli", PhoneMapLocation.getAddressValue());
		assertEquals("France", PhoneMapLocation.getCountryValue());
		assertEquals("Ile-de-France", PhoneMapLocation.getProvinceValue());
		assertEquals("Paris", PhoneMapLocation.getCityValue());
		assertEquals("1er", PhoneMapLocation.getDistrictValue());
		assertEquals("Rue de Rivoli", PhoneMapLocation.getStreetValue());
		assertEquals("1", PhoneMapLocation.getStreetNumValue());
		assertEquals("75", PhoneMapLocation.getCityCodeValue());
		assertEquals("75001", PhoneMapLocation.getAdCodeValue());
		assertEquals("Louvre", PhoneMapLocation.getAOINameValue());
	}
}
