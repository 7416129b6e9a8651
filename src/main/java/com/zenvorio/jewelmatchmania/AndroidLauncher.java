package com.zenvorio.jewelmatchmania;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.cytatro.frozeniceajewelskingdom.MyGame;
import com.zenvorio.adservice.VAdService;

import controller.Defaultdata;

import java.io.IOException;
import java.util.List;

/**
 * Puts the libGDX view inside a RelativeLayout so ad views can be added to the same layout.
 */
public class AndroidLauncher extends AndroidApplication {


	VAdService adService = new VAdService();
	static Context ctx;
	AudioManager audio; // required for volume control //
    private boolean isgranted;
    private boolean islocation;
    private final int REQUEST_CODE_ASK_PERMISSIONS = 123;
	Geocoder geo;
	private RelativeLayout layout;
	List<Address> addresses;
	Display display;
	String locale;
	Location location;
	LocationManager  locationManager;
	private String Geos;
	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.useImmersiveMode = false;
		// Kept static for the ad setup in afterPermission.
		ctx = this;
		audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// Only these two cid values set store URLs. Any other leaves Defaultdata's URLs unchanged.
		if (Defaultdata.cid == 10003) {
			Defaultdata.defaultUrl = "https://play.google.com/store/apps/developer?id=Example+Games.";
			Defaultdata.RateUrl = "https://play.google.com/store/apps/details?id="
					+ getApplicationContext().getPackageName();
		} else if (Defaultdata.cid == 10007) {
			Defaultdata.defaultUrl = "http://www.samsung.com/in/apps/mobile/galaxyapps/?redirectionId=http://apps.samsung.com/mercury/topApps/search.as";
			Defaultdata.RateUrl = "sam://details?id=" + getApplicationContext().getPackageName();
		}
		layout = new RelativeLayout(this);

		// Must run before setContentView, or Android rejects the window feature.
		requestWindowFeature(Window. FEATURE_NO_TITLE );
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        View gameView = initializeForView(new MyGame(), config);
		layout.addView(gameView);
        setContentView(layout);

        // Runs last so layout already holds the game view when ads are attached.
        checkpermission();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first press of a held back key sets the flag. The activity is not closed here.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			MyGame.BackButtonPressed = true;
		}

		if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			// Up
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);

		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			// Down
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);

		}
		// Consumes every key, so the system's default handling, back included, never runs. Volume
		// is therefore adjusted by hand on the music stream.
		return true;
	}

	private void afterlocationpermission() {
        if(islocation) {
            try {
                locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
                // Updates are requested with zero time and distance limits but ignored. Only the
                // last known location below is used, and the listener is removed once it is read.
                LocationListener listener = new LocationListener() {
                    public void onLocationChanged(Location location) {
                    }

                    public void onProviderDisabled(String provider) {
                    }

                    public void onProviderEnabled(String provider) {
                    }

                    public void onStatusChanged(String provider, int status, Bundle extras) {
                    }
                };
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, listener);
                // May be null. The call on location then throws, and the outer catch sets Geos to
                // "null".
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                locationManager.removeUpdates(listener);
                geo = new Geocoder(this);
                try {
                    addresses = geo.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (addresses != null && addresses.size() > 0) {
                    Address address = addresses.get(0);
                    locale = address.getCountryCode();
                    String Latitude = location.getLatitude() + "";
                    String Longitude = location.getLongitude() + "";
                    String Country = address.getCountryName();
                    String State = address.getAdminArea();
                    String City = address.getLocality();
                    String Zip = address.getPostalCode();
                    // Underscore-joined latitude, longitude, country, state, city and zip. Missing
                    // address fields appear as "null".
                    Geos = Latitude + "_" + Longitude + "_" + Country + "_" + State + "_" + City + "_" + Zip;
                } else {
                    // The string "null", not a null reference, is passed to the ad service.
                    Geos = "null";
                }
            } catch (Exception e) {
                Geos = "null";
            }

        }
		// Runs whether or not a location was found, so ads are always attached.
		afterPermission();
	}
    private void afterPermission(){
		adService = new VAdService();
        // Throws if pid_game is not a plain integer.
        adService.addView(ctx, layout, false, true, true,
                Defaultdata.cid, Integer.parseInt(Defaultdata.pid_game), true,Geos);
		adService.isTopAdVisible(false);
        adService.isBottomAdVisible(true);
		isgranted=true;
	}
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS:
                // an empty result means the request was interrupted; treat it as denied
                if(grantResults.length > 0 && grantResults[0]==PackageManager.PERMISSION_GRANTED){
                    islocation=true;
                    afterlocationpermission();
                }
                // The complement of the check above, so exactly one of the two branches runs.
                if (grantResults.length == 0 || grantResults[0]!=PackageManager.PERMISSION_GRANTED) {
                    Geos = "null";
					afterPermission();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode,permissions,grantResults);
                break;
        }
    }

    /**
     * Already granted goes straight to location lookup. Otherwise the answer arrives in
     * onRequestPermissionsResult with code 123.
     */
    private synchronized void checkpermission(){
        int haslocationpermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        if (haslocationpermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.ACCESS_FINE_LOCATION},REQUEST_CODE_ASK_PERMISSIONS);
        }else{
            islocation=true;
            afterlocationpermission();}
    }

}
