/*
 * Main measuring activity. On create it loads settings, or on first run probes the device and
 * stores them. It then counts visits to pick a startup dialog and builds the action bar, layout,
 * ads and bottom bar. onResume rereads heights, units and calibration and builds a fresh
 * PitchSensor tied to the MeasureView; onPause stops it and releases the wake lock and sound
 * player. Several statics here are read elsewhere, such as isMagnetic in OrientationListener.
 */
package kr.teltevex.measure;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.Toast;

import startup.hook.StartupHook;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.SubMenu;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.sira.init.InitHook;
import com.sira.juli.R;
import com.sira.setup.SetupHook;
import com.sira.launch.LaunchHook;

import java.util.concurrent.TimeoutException;

import net.daum.adam.publisher.AdView.AnimationType;

public class SmartMeasure extends SherlockActivity {
	 static final int STATE_IDLE = 0;
	 static final int STATE_ACTIVE = 1;

	private SharedPreferences prefs;
	private SharedPreferences.Editor prefsEditor;

	 /**
	  * Passed to PitchSensor.setSide in onResume; only side 0 makes the listener compute heights.
	  */
	 protected static int sensorMode = 0;
	 static float rollZero = 0.0f;
	 static boolean isSensor30 = false;
	 /**
	  * Chooses between the magnet dialog and the other startup dialogs, and picks the toast
	  * wording when the magnetometer stays silent.
	  */
	 static boolean isMagnetic = true;
	 /**
	  * A stored "devicewidth" of 0 marks the first run and triggers the device probe.
	  */
	 static float deviceWidth = 0.0f;
	 static boolean isBarOpened = true;
	 static boolean isExplain = true;
	 static boolean isShutterSound = true;
	 static int unitType = 0;

	private PitchSensor pitchSensor;
	private Preview preview;

	private ActionBar actionBar;
	private SubMenu subMenu;

	private MeasureView measureView;
	private SoundPlayer soundPlayer = new SoundPlayer(this);
	private int bottomBarHeight;

	private float height1 = 1.5f;
	private float height2 = 0.0f;
	/**
	 * Height used for distances: height1, plus height2 when "addheight2" is set. onResume
	 * recomputes it.
	 */
	private float effectiveHeight = height1 + height2;
	private boolean addHeight2;
	private float pitch90 = 89.5f;
	/**
	 * Visit count from "smartcount"; it drives rate-dialog timing, menu labels and the bottom
	 * bar's style.
	 */
	private int smartCount = 0;

	private AdView adView = null;
	private net.daum.adam.publisher.AdView adamView = null;
	
	boolean backPressed = false;
	boolean isEnabled = true;
	
	/**
	 * Skipped when "visitmeasure" is false. The light theme is set only while the dialog is built,
	 * then restored, as in the other dialog paths.
	 */
	private void showVisitDialog() {
		if (prefs.getBoolean("visitmeasure", true)) {
			this.setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
			Dialog dialog = new DialogFactory().createVisitDialog(this);
			dialog.show();
			this.setTheme(R.style.Theme_Sherlock);
		}
	}

	/**
	 * With country "kr" and waiting false, the layout's preset banner is shown with a failure
	 * listener. Otherwise, on API 9 or later, a smart banner is created, added to its layout and
	 * loaded. Any exception is caught and ignored, leaving no ad.
	 */
	final void setupAds(boolean waiting) {
		AdSize adSize = AdSize.SMART_BANNER;
		
		try {
	        if (AppUtil.getCountryCode(this).equals("kr") && !waiting) {
	        	LinearLayout adamLayout = (LinearLayout)findViewById(R.id.layout_adam);
	        	adamLayout.setVisibility(android.view.View.VISIBLE);
	        	adamView = (net.daum.adam.publisher.AdView)findViewById(R.id.adview0);
	    		adamView.setOnAdFailedListener(new AdFailedListener(this));
				adamView.setAnimationType(AnimationType.FLIP_HORIZONTAL);
			} else if (Build.VERSION.SDK_INT >= 9) {
				adView = new AdView(this);
				adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
				adView.setAdSize(adSize);
				LinearLayout layout = (LinearLayout)findViewById(R.id.layout_adview);
				layout.setVisibility(android.view.View.VISIBLE);
				layout.addView(adView);
	
				AdRequest adRequest = new AdRequest.Builder().build();
				adView.loadAd(adRequest);
			}
		} catch (Exception e) {
			
		}
	}

	private void layoutBottomBar() {
		// Height comes from the icon size and is cut to 71% on sensor30 devices without network,
		// so 100 px becomes 71.
		bottomBarHeight = AppUtil.getIconSize(this, true, isSensor30);
		if (isSensor30 && !AppUtil.isNetworkConnected(this)) bottomBarHeight = (int)(bottomBarHeight * 0.71f);
		
		LayoutParams lparamsbottom = new LayoutParams(LayoutParams.FILL_PARENT, bottomBarHeight);
		lparamsbottom.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		LinearLayout bottomBarLayout = (LinearLayout) findViewById(R.id.st_bottom);
		bottomBarLayout.setLayoutParams(lparamsbottom);
		// The bar turns transparent after ten visits, or when online on API 9+ in "kr". When
		// offline or below API 9 with under ten visits, it gets a banner image and click handler.
		// Otherwise it is left unchanged.
		if ((AppUtil.isNetworkConnected(this) && Build.VERSION.SDK_INT >= 9) || (smartCount >= 10)) {
			if ((smartCount >= 10) || (AppUtil.getCountryCode(this).equals("kr"))) {
			    bottomBarLayout.setBackgroundColor(Color.TRANSPARENT);
			}
		} else {
		    bottomBarLayout.setBackgroundResource(R.drawable.st_land_b);
		    bottomBarLayout.setClickable(true);
		    bottomBarLayout.setOnClickListener(new BannerClickListener(this, bottomBarLayout));
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);

	    StartupHook.attach(this);
		InitHook.attach(this);
		SetupHook.attach(this);
		LaunchHook.attach(this);
	    
	    // Get preferences
	    prefs = PreferenceManager.getDefaultSharedPreferences(this);
	    prefsEditor = prefs.edit();
	    
	    // Check if sensor30
	    isSensor30 = prefs.getBoolean("issensor30", false);
	    
	    // Get device width & calibration pitch (the first time)
	    deviceWidth = Float.valueOf(prefs.getString("devicewidth", "0"));
	    // First run only: the probed width, calibration pitch, sensor type and magnetometer
	    // presence are stored so later launches skip probing.
	    if (deviceWidth == 0.0f) { 
			DeviceProbe probe = new DeviceProbe(this);
			deviceWidth = probe.getDeviceWidth();
			pitch90 = probe.getPitch90();
			isSensor30 = probe.isSensor30();
			isMagnetic = probe.hasMagneticSensor();

			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("devicewidth", ""+deviceWidth);
			editor.putString("pitch90", "" + pitch90);
		    editor.putBoolean("issensor30", isSensor30);
		    editor.putBoolean("ismagnetic", isMagnetic);

	   	    // Wider devices (over 170, or on sensor30 over 150 or negative) and the listed model
	   	    // codenames start with height 1.6 instead of 1.5.
	   	    if (((deviceWidth > 170.0f) || (isSensor30 && ((deviceWidth > 150.0f) || (deviceWidth < 0)))) 
	    			|| ((Build.MODEL.equals("Nexus 7") && (Build.DEVICE.equals("flo") || Build.DEVICE.equals("deb"))))) {
				editor.putString("height1", "" + 1.6f);
				height1 = effectiveHeight = 1.6f;
			}

	   	   TelephonyManager tm = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
		   String countryCode = tm.getNetworkCountryIso();
		   // A US network switches the unit to feet and converts the height: 1.5 / 0.3048 ≈ 4.92.
		   if (countryCode.equals("us")) {
			   editor.putString("distanceunit", "1");
			   unitType = 1;
			   height1 = effectiveHeight = height1 / 0.3048f;
			   editor.putString("height1", Float.toString(height1));				  
		   }		    
			editor.commit();
		}

	    // Count visiting the SmartMeasure
		smartCount = prefs.getInt("smartcount", 0);
		boolean showSmartComment = prefs.getBoolean("smartcomment", true);
	    // Only a fresh launch counts as a visit, not recreation from saved state such as after
	    // rotation.
	    if (savedInstanceState == null) prefsEditor.putInt("smartcount", ++smartCount);

	    // Show dialogs
		isMagnetic = prefs.getBoolean("ismagnetic", true);
	    if (savedInstanceState == null) {
			if (isMagnetic) {
				// Because of the extra increment after each rate dialog, it appears at counts 6,
				// 9, 12 and so on, which is the sixth fresh launch and then every second launch.
				if (showSmartComment && (smartCount >= 6) && ((smartCount - 6) % 3 == 0)) {
					this.setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
					Dialog dialog = new DialogFactory().createRateDialog(this);
					dialog.show();
					this.setTheme(R.style.Theme_Sherlock);
			    	prefsEditor.putInt("smartcount", ++smartCount);						
				} else { 
		  			showVisitDialog();
				}
		  	}
	    	else {
	  			// Without a magnetometer, the magnet dialog replaces both the rate and the visit
	  			// dialogs.
	  			this.setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
	  			Dialog dialog = new DialogFactory().createMagnetDialog(this);
				dialog.show();
		    	this.setTheme(R.style.Theme_Sherlock);
	    	}
	    }	    
	    prefsEditor.commit();
	    
	    isBarOpened = prefs.getBoolean("isbaropened", true);
        
	    // Set up the activity's UI
	    requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
	    actionBar = getSupportActionBar();
	    if (!isBarOpened) actionBar.hide();
	    actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.ab_bg_black));
	    actionBar.setHomeButtonEnabled(true);
	    
	    setContentView(R.layout.measure);
	    
	    measureView = (MeasureView)findViewById(R.id.finder_measure);
	    preview = (Preview)findViewById(R.id.preview_measure);

		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

	    setupAds(false);
		layoutBottomBar();

	    if (!getString(R.string.app_name).contains("Smart")) finish();
	    // More than 365 days (31,536,000,000 ms) after AppUtil.buildDate, an expiry notice is
	    // shown.
	    if (System.currentTimeMillis() > AppUtil.buildDate.getTimeInMillis() + 31536000000L) {
	    	new AlertDialog.Builder(this).setTitle("Notification")
	    		.setIcon(R.drawable.icon)
	    		.setMessage(R.string.expire_error)
	    		.setPositiveButton(R.string.ok, new ExpireOkListener(this))
	    		.setNegativeButton(R.string.rate_later, new ExpireRateLaterListener(this))
	    		.show();
	    }
	}

	
	
	@Override
	    public boolean onCreateOptionsMenu(Menu menu) {
	    // Returning false shows no menu.
	    if (!getString(R.string.app_measure_ver).contains("Measure")) return false;
	    
	    // Local copy read from preferences, shadowing the field.
	    int smartCount = prefs.getInt("smartcount", 0);
		// Ids 1 to 5 always go into the submenu, and on legacy menu-key devices also into the main
		// menu. Ids 6 to 9 are action items; labels show for calibration during the first six
		// visits and for height input on visits 7 to 12.
		if (AppUtil.isLegacyMenuDevice(this)) {
		    menu.add(0, 1, 0, R.string.menu_calibrate).setIcon(R.drawable.menu_calibrate);
		    menu.add(0, 2, 0, R.string.menu_manual).setIcon(R.drawable.menu_help);
		    menu.add(0, 3, 0, R.string.menu_settings).setIcon(R.drawable.menu_settings);
		    menu.add(0, 4, 0, R.string.menu_about).setIcon(R.drawable.menu_info);
		    menu.add(0, 5, 0, R.string.menu_getpro).setIcon(R.drawable.menu_getpro);
		}
		
	    menu.add(0, 6, 0, R.string.calibration_manual)
		    	.setIcon(R.drawable.action_calibration)
		    	.setShowAsAction((smartCount <= 6) ? MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT : MenuItem.SHOW_AS_ACTION_ALWAYS);
	    menu.add(0, 7, 0, R.string.menu_inputheight)
		    	.setIcon(R.drawable.action_input_height)
		    	.setShowAsAction((smartCount > 6 && smartCount <= 12) ? MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT : MenuItem.SHOW_AS_ACTION_ALWAYS);
	    menu.add(0, 8, 0, R.string.menu_capture)
		    	.setIcon(CaptureHelper.isExternalStorageMounted() ? R.drawable.action_capture : R.drawable.action_capture_off)
		   		.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
	    menu.add(0, 9, 0, R.string.close)
	    		.setIcon(R.drawable.action_close)
		        .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
	    

		subMenu = menu.addSubMenu(R.string.menu_menu);
	    subMenu.add(0, 1, 0, R.string.menu_calibrate).setIcon(R.drawable.menu_calibrate);
	    subMenu.add(0, 2, 0, R.string.menu_manual).setIcon(R.drawable.menu_help);
	    subMenu.add(0, 3, 0, R.string.menu_settings).setIcon(R.drawable.menu_settings);
	    subMenu.add(0, 4, 0, R.string.menu_about).setIcon(R.drawable.menu_info);
	    subMenu.add(0, 5, 0, R.string.menu_getpro).setIcon(R.drawable.menu_getpro);
	    
	    subMenu.getItem().setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        return super.onCreateOptionsMenu(menu);
	}
    
    @Override
    protected void onDestroy() {
    	if (adView != null) {
    		adView.destroy();
    		adView = null;
    	}
    	
        super.onDestroy();
        
		if (adamView != null) {
			adamView.destroy();
			adamView = null;
		}
		
		SharedPreferences.Editor editor = prefs.edit();
	    editor.putBoolean("isbaropened", isBarOpened);
	    editor.commit();
	    
	    // Below API 14 the process is ended after saving, when the activity finishes; one destroyed
	    // to be recreated, as on rotation, keeps it.
	    if (Build.VERSION.SDK_INT < 14 && isFinishing()) System.exit(0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	boolean ret = false;
    	
    	if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
    		if (!isBarOpened) {
    			isBarOpened = true;
    			actionBar.show();
    			if (measureView != null) measureView.refresh();
    			ret = true;
    		}
		} else if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			backPressed = true;
		}
    	if (!ret) ret = super.onKeyDown(keyCode, event);
    	return ret;
    }

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean ret = true;
		DialogFactory dialogs = new DialogFactory();

		// Ids match those added in onCreateOptionsMenu; the home button behaves like About.
		switch (item.getItemId()) {
		case 1:
	 		// On API above 10, the light theme is applied only while the dialog is built.
	 		if (Build.VERSION.SDK_INT > 10) {
				this.setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
	    	}
	 		
	 		// Calibration forces mode 0 so that getPitch reads slot 0, and the dialog starts from
	 		// the sensor's current reference.
	 		pitchSensor.setMode(PitchSensor.MODE_PRIMARY);
	 		measureView.resetShutter();
	    	CalibrationDialog dialog = new CalibrationDialog(this);
	    	dialog.setSensor(pitchSensor);
	    	dialog.setPitch(pitchSensor.getVerticalPitch());
	    	dialog.createDialog().show();

	    	if (Build.VERSION.SDK_INT > 10) {
	    		this.setTheme(R.style.Theme_Sherlock);
	    	}
			break;
		
		case 2:
	 		if (Build.VERSION.SDK_INT > 10) {
				this.setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
		    }
		    
		    dialogs.createHowToUseDialog(this).show();
		    
	    	if (Build.VERSION.SDK_INT > 10) {
	    		this.setTheme(R.style.Theme_Sherlock);
		    }
	    	break;
	    	
		case 3:
	    	startActivity(new Intent(this, PrefActivity.class));
			break;
			
		case android.R.id.home:
		case 4:
	 		if (Build.VERSION.SDK_INT > 10) {
				this.setTheme(R.style.Theme_Sherlock_Light_DarkActionBar);
	    	}

	    	dialogs.createAboutDialog(this).show();
	    	
	    	if (Build.VERSION.SDK_INT > 10) {
	    		this.setTheme(R.style.Theme_Sherlock);
	    	}
			break;
			
		case 5:
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.app_measure_pro))));
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}
			break;
			
		case 6:
	    	startActivity(new Intent(SmartMeasure.this, DialogManual.class));
			break;
			
		case 7:
	    	startActivity(new Intent(SmartMeasure.this, DialogHeight.class));
			break;
			
		case 8:
			if (CaptureHelper.isExternalStorageMounted()) {
				SoundPlayer.playBeep(3);
				// The last preview frame serves as the preview's background only during the save
				// call, and is then cleared.
				preview.setBackgroundDrawable(new BitmapDrawable(getResources(), Preview.getLastFrame()));
				CaptureHelper.saveViewCapture(this, measureView, "measure");
				preview.setBackgroundDrawable(null);
			}
			else {
				AppUtil.showToast(this, getString(R.string.save_unmounted));
			}
			break;
			
		case 9:
	        // Hides the bar; the Menu key in onKeyDown brings it back.
	        actionBar.hide();
	        isBarOpened = false;
	        measureView.refresh();
			break;
			
		default:
			ret = super.onOptionsItemSelected(item);
			break;
		}
		return ret;
	}
	
    @Override
    protected void onPause() {
    	if (adView != null) adView.pause();
    	
		super.onPause();
		
		AppUtil.releaseWakeLock();

		try {
			soundPlayer.release();
		} catch (TimeoutException e) {
			e.printStackTrace();
		}

		pitchSensor.stop();
	}

	@Override
    protected void onRestart() {
		super.onRestart();
		
		// unitType still holds the old unit, since only onResume updates it. Stored heights are
		// converted so onResume reads them in the new unit: 1.5 m becomes 4.92 ft, and 4.92 ft
		// goes back to about 1.5 m.
		int newUnitType = Integer.valueOf(prefs.getString("distanceunit", "0"));

	    if (unitType != newUnitType) {
	    	Toast.makeText(this, getString(R.string.pref_unit_changed), Toast.LENGTH_LONG).show();

	    	if (newUnitType == 1) {
	    		height1 /= 0.3048f;
	    		height2 /= 0.3048f;
	    	} else {
	    		height1 *= 0.3048f;
	    		height2 *= 0.3048f;
	    	}
	    	
	    	SharedPreferences.Editor editor = prefs.edit();
	    	editor.putString("height1", height1 + "");
	    	editor.putString("height2", height2 + "");
	    	editor.commit();
	    }

	}

    @Override
    protected void onResume() {
    	super.onResume();

    	if (adView != null) adView.resume();
    	
    	String height = prefs.getString("height1", "1.5");
    	// An unparsable value for either height resets both to 1.5 and 0.
    	try {
    		height1 = Float.valueOf(height);
    		height2 = Float.valueOf(prefs.getString("height2", "0"));
		} catch (NumberFormatException e) {
			e.printStackTrace();
			height1 = 1.5f;
			height2 = 0f;
		}
	
    	addHeight2 = prefs.getBoolean("addheight2", false);
    	// Example: height1 1.5 and height2 0.3 with "addheight2" set give 1.8.
    	effectiveHeight = addHeight2 ? height1 + height2 : height1;
    	unitType = Integer.valueOf(prefs.getString("distanceunit", "0"));
    	isExplain = prefs.getBoolean("isexplain", true);
    	isShutterSound = prefs.getBoolean("isshuttersound", true);
    	pitch90 = Float.valueOf(prefs.getString("pitch90", "89.5"));
    	rollZero = Float.valueOf(prefs.getString("rollzero", "0.0"));
    
	    measureView.setHeights(effectiveHeight, height1, height2, addHeight2);
	    measureView.resetShutter();
	    // A new sensor is built on each resume in mode 0, using the side, roll offset, height and
	    // calibration just read.
	    pitchSensor = new PitchSensor(getApplicationContext());
	    pitchSensor.setView(measureView);
	    pitchSensor.setSide(sensorMode);
	    pitchSensor.setMode(PitchSensor.MODE_PRIMARY);
	    pitchSensor.setRollOffset(rollZero);
	    pitchSensor.setHeight(effectiveHeight);
	    pitchSensor.setVerticalPitch(pitch90);
	    pitchSensor.start();
	    
   		AppUtil.acquireWakeLock(this);
   		
   		soundPlayer.prepare();
    }
}
