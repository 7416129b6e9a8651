/*
 * Runs AndroidLauncher's own code under Robolectric. Each test builds the activity with start(),
 * then checks one job: the window flags and location request, the banners with or without a
 * location, the back key, or the volume keys. built() flattens the root layout's children into one
 * string, so each assertion checks the whole view list at once. Tests that change static state,
 * such as Defaultdata.cid or MyGame.BackButtonPressed, set it first; cid is restored in a finally
 * block.
 */
package com.zenvorio.jewelmatchmania;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytatro.frozeniceajewelskingdom.MyGame;

import controller.Defaultdata;

import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * AndroidLauncher's jobs, through its own code under Robolectric. Each test prints what the
 * launcher built, so `mvn -q test -Dtest=AndroidLauncherTest` shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {

	/**
	 * The only permission these tests grant, deny or expect in the request.
	 */
	private static final String FINE = Manifest.permission.ACCESS_FINE_LOCATION;

	/** The phone's geocoding service: every location lies at this address. */
	@Implements(Geocoder.class)
	public static class KnownAddress {
		@Implementation
		protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
			Address address = new Address(Locale.US);
			// These four fields show up, joined by underscores after the latitude and longitude,
			// in the banner text the granted-location test expects.
			address.setCountryName("India");
			address.setAdminArea("Delhi");
			address.setLocality("New Delhi");
			address.setPostalCode("110001");
			return List.of(address);
		}
	}

	private static AndroidLauncher start() {
		// setup() runs create, start, post-create, resume and visible, so onCreate's layout and
		// permission request are already done when the launcher comes back.
		return Robolectric.buildActivity(AndroidLauncher.class).setup().get();
	}

	private static RelativeLayout layout(AndroidLauncher launcher) {
		// The content view's first child is taken to be the launcher's RelativeLayout; any other
		// root makes this cast throw ClassCastException.
		return (RelativeLayout) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** The layout's views in order; a banner with its edge, whether it is shown, and its text. */
	private static String built(AndroidLauncher launcher) {
		RelativeLayout layout = layout(launcher);
		StringBuilder views = new StringBuilder();
		for (int i = 0; i < layout.getChildCount(); i++) {
			View view = layout.getChildAt(i);
			views.append(i == 0 ? "" : ", ");
			if (view instanceof TextView) {
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
				// A TextView counts as a bottom banner when its params carry ALIGN_PARENT_BOTTOM
				// (getRule is nonzero), otherwise as a top banner. In the denied test this gives
				// "top banner hidden null".
				views.append(params.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM) != 0 ? "bottom banner " : "top banner ")
						.append(view.getVisibility() == View.VISIBLE ? "shown " : "hidden ")
						.append(((TextView) view).getText());
			} else {
				// Other views appear by class name, such as the game surface GLSurfaceView20.
				views.append(view.getClass().getSimpleName());
			}
		}
		System.out.println("AndroidLauncher built: RelativeLayout [" + views + "]");
		return views.toString();
	}

	@Test
	public void onCreateShowsTheGameFullScreenAndAsksForTheLocation() {
		AndroidLauncher launcher = start();
		Window window = launcher.getWindow();
		assertTrue(window.hasFeature(Window.FEATURE_NO_TITLE));
		assertTrue(shadowOf(window).getFlag(WindowManager.LayoutParams.FLAG_FULLSCREEN));
		assertTrue(shadowOf(window).getFlag(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON));
		// With no permission result yet, the game surface is the only child: no banner is added
		// before the location step.
		assertEquals("GLSurfaceView20", built(launcher));
		ShadowActivity.PermissionsRequest request = shadowOf(launcher).getLastRequestedPermission();
		assertArrayEquals(new String[] {FINE}, request.requestedPermissions);
		// The denied test passes this same code 123 back to onRequestPermissionsResult.
		assertEquals(123, request.requestCode);
		// This is the address for the default cid, which is 10003 as restored by the denied test;
		// that test shows another cid gives another address.
		assertEquals("https://play.google.com/store/apps/details?id=com.zenvorio.jewelmatchmania", Defaultdata.RateUrl);
	}

	@Test
	@Config(shadows = KnownAddress.class)
	public void grantedLocationGoesToTheAdServiceWithTheBottomBanner() {
		Application application = RuntimeEnvironment.getApplication();
		// Granting before start() lets onCreate go on to the location without waiting for a
		// permission result.
		shadowOf(application).grantPermissions(FINE);
		Location here = new Location(LocationManager.NETWORK_PROVIDER);
		here.setLatitude(28.5);
		here.setLongitude(77.25);
		LocationManager manager = application.getSystemService(LocationManager.class);
		shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
		String geos = "28.5_77.25_India_Delhi_New Delhi_110001";
		// Both banners carry the same text; only the bottom one is visible.
		assertEquals("GLSurfaceView20, top banner hidden " + geos + ", bottom banner shown " + geos, built(start()));
		// once the location is read no updates stay requested
		assertTrue(shadowOf(manager).getLocationRequests(LocationManager.NETWORK_PROVIDER).isEmpty());
	}

	@Test
	public void deniedLocationStillBringsTheBanner() {
		// cid is set before start() so the launcher is built with it. The finally block restores
		// the default, so later tests in the same JVM see unchanged static state.
		Defaultdata.cid = 10007;
		try {
			AndroidLauncher launcher = start();
			// A denied result still adds both banners, with text null because no location was
			// read.
			launcher.onRequestPermissionsResult(123, new String[] {FINE}, new int[] {PackageManager.PERMISSION_DENIED});
			assertEquals("GLSurfaceView20, top banner hidden null, bottom banner shown null", built(launcher));
			assertEquals("sam://details?id=com.zenvorio.jewelmatchmania", Defaultdata.RateUrl);
		} finally {
			Defaultdata.cid = 10003;
		}
	}

	@Test
	public void backKeySetsTheGameFlagOnItsFirstPressOnly() {
		AndroidLauncher launcher = start();
		// Reset because the flag is static and may still be set from an earlier test.
		MyGame.BackButtonPressed = false;
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// A repeat count of 1 is consumed (true) but leaves the flag unset; only the press with
		// repeat count 0 sets it.
		assertTrue(launcher.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent.changeTimeRepeat(back, 0, 1)));
		assertFalse(MyGame.BackButtonPressed);
		assertTrue(launcher.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertTrue(MyGame.BackButtonPressed);
	}

	@Test
	public void volumeKeysRaiseAndLowerTheMusic() {
		AndroidLauncher launcher = start();
		AudioManager audio = launcher.getSystemService(AudioManager.class);
		// Starting at 5, one up step gives 6 and two down steps give 4, so each key press moves
		// the music volume by exactly one step.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		launcher.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		for (int i = 0; i < 2; i++) {
			launcher.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
		}
		assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}
}
