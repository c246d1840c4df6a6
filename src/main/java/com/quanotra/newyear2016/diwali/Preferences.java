/*
 * Settings screen for the wallpaper, bound to the private "preferences" file. onPostCreate loads
 * Config, copies its values into the checkboxes and lists, and attaches click handlers that open
 * market pages, share text or a URL. Each setting change goes through onPreferenceChange, which
 * updates Config, sets a load flag and saves it. Any write to the "preferences" file shows the
 * interstitial if it is loaded. A rate dialog appears on open while "rate" is true and the stored
 * reminder time has passed; that timestamp lives in the same default preferences AndroidLauncher
 * uses.
 */
package com.quanotra.newyear2016.diwali;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;
import android.preference.Preference.OnPreferenceClickListener;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.text.Html;
import android.widget.Toast;

import com.zalraria.newyear.Config;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Calendar;

public class Preferences extends PreferenceActivity implements OnPreferenceChangeListener,OnSharedPreferenceChangeListener {

	/**
	 * Both the bound settings and this screen's "rate" flag live in this file, separate from the
	 * launcher's "snowfall" file.
	 */
	public final String SHARED_PREFS_NAME = "preferences";

	/**
	 * Each setting field is filled by key in onPostCreate. onPreferenceChange tells settings apart
	 * by comparing references with these fields, so they must be assigned before any change
	 * arrives.
	 */
	private CheckBoxPreference fireworkTest;
	private ListPreference fireworklist;
	private ListPreference backgroundlist;
	private ListPreference foregroundlist;
	private CheckBoxPreference snowTest;
	private ListPreference snowtypelist;
	private ListPreference snowspeedlist;
	private ListPreference windlist;
	private CheckBoxPreference lightTest;
	private ListPreference lightlist;
	
	
	private SharedPreferences sharedPref;
	
	private static final String TAG = "DialogActivity";
	private AdView mAdView;
	InterstitialAd interstitialAds;
	Drawable icon;
	Boolean ad1=true;
	
	@Override
	protected boolean isValidFragment(String fragmentName) {
	    
		// True only for the class name of android.preference.Preference, so every other fragment
		// name passed to this activity is refused.
		return Preference.class.getName().equals(fragmentName);
	}
	
	
	@Override
	protected void onDestroy() {
		ad1=false;
		// Stops onSharedPreferenceChanged from reaching this activity once it is destroyed.
		getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onStart() {
		ad1=true;
		super.onStart();
	}
	
	@Override
	protected void onStop() {
		ad1=false;
		
		super.onStop();
	}
	/**
	 * All setup happens here, after the base class has created the activity: layout, bound
	 * settings, ads, the rate check and every handler.
	 */
	@Override
	@SuppressWarnings("deprecation")
	protected void onPostCreate(Bundle savedInstanceState) {
		// setSharedPreferencesName must run before addPreferencesFromResource, or the XML
		// preferences would bind to the default file instead of "preferences".
		super.onPostCreate(savedInstanceState);
		// PreferenceActivity needs a ListView with id android.R.id.list in this layout to show the
		// settings, and the layout must also hold the adView used below.
		setContentView(R.layout.preference);
		getPreferenceManager().setSharedPreferencesName(SHARED_PREFS_NAME);
		getPreferenceManager().setSharedPreferencesMode(Context.MODE_PRIVATE);
		addPreferencesFromResource(R.xml.preferences);
		// Until onDestroy, any write to the "preferences" file calls onSharedPreferenceChanged,
		// which shows the interstitial if it is loaded.
		getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
		// A second handle on the same file, used only for the "rate" flag.
		sharedPref = getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);

	     mAdView = (AdView) findViewById(R.id.adView);
	     mAdView.setAdListener(new ToastAdListener(this));
	     mAdView.loadAd(new AdRequest.Builder().build());
		
		
	     // Loaded once. onSharedPreferenceChanged shows it, and nothing here reloads it
	     // afterwards.
	     interstitialAds=new InterstitialAd(this);
		interstitialAds.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		interstitialAds.loadAd(new AdRequest.Builder().build());
		interstitialAds.setAdListener(new ToastAdListener(this) {
		
			@Override
			public void onAdLoaded() {
		
				super.onAdLoaded();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
			}
		} );
		
		
		
        // Must exist before showDialog below hands it to both buttons.
        listener = new AlertDialogButtonListener();
    
        Calendar c=Calendar.getInstance();
    	long currentTimeStamp=c.getTimeInMillis();
    	long reminderTimeStamp=getReminderTime();
    	
    	
    	// The reminder is 0 until one is stored, so the first open shows the dialog while "rate"
    	// is true. With remindMeLater(60) at 10:00 the stored time is 11:00, and opens before then
    	// skip the dialog.
    	if(sharedPref.getBoolean("rate", true) && currentTimeStamp > reminderTimeStamp)
    	
    		showDialog();
    	
		
		// findPreference returns null for a key missing from R.xml.preferences, so every key used
		// here must exist there or the setter call right after throws.
		Preference rateus = findPreference("rating");
		rateus.setOnPreferenceClickListener(new OnPreferenceClickListener(){

			@Override
			public boolean onPreferenceClick(Preference preference) {
				// The market URI is built from this app's own package name, so it points at
				// whatever package the app is installed as.
				Uri uri = Uri.parse("market://details?id=" + getPackageName());
				Intent gotoMarket = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(gotoMarket);
				return true;
			}
			
		});
		
		Preference share = findPreference("sharetheapp");
		share.setOnPreferenceClickListener(new OnPreferenceClickListener(){

			@Override
			public boolean onPreferenceClick(Preference preference) {
				share();
				return true;
			}
			
		});
				
		// Must run before the Config fields are read into the checkboxes and lists below.
		Config.load();
          
        Preference hearts = findPreference("hearts");
		hearts.setOnPreferenceClickListener(new OnPreferenceClickListener(){

			@Override
			public boolean onPreferenceClick(Preference preference) {
				Uri uri = Uri.parse("market://details?id=com.clock.bikes.wallpaper"); 
		        Intent gotoMarket = new Intent(Intent.ACTION_VIEW, uri);
		        startActivity(gotoMarket); 
				return true;
			}
			
		});
        
		Preference beach = findPreference("beach");
		beach.setOnPreferenceClickListener(new OnPreferenceClickListener(){

			@Override
			public boolean onPreferenceClick(Preference preference) {
				Uri uri = Uri.parse("market://details?id=com.clock.cars.wallpaper"); 
		        Intent gotoMarket = new Intent(Intent.ACTION_VIEW, uri);
		        startActivity(gotoMarket);
				return true;
			}
			
		});
		
		Preference city = findPreference("city");
		city.setOnPreferenceClickListener(new OnPreferenceClickListener(){

			@Override
			public boolean onPreferenceClick(Preference preference) {
				Uri uri = Uri.parse("market://details?id=com.sound.cars.wallpaper"); 
		        Intent gotoMarket = new Intent(Intent.ACTION_VIEW, uri);
		        startActivity(gotoMarket);
				return true;
			}
			
		});

        Preference pb = findPreference("pb");
		pb.setOnPreferenceClickListener(new OnPreferenceClickListener(){

			@Override
			public boolean onPreferenceClick(Preference preference) {
				Uri uri = Uri.parse("market://details?id=com.s6.dolphin.aquarium"); 
		        Intent gotoMarket = new Intent(Intent.ACTION_VIEW, uri);
		        startActivity(gotoMarket); 
				return true;
			}
			
		});
	
		
		fireworkTest = (CheckBoxPreference)findPreference("fireworkTest");
		fireworkTest.setChecked(Config.fireworkTest);
		fireworkTest.setOnPreferenceChangeListener(this);
		
		fireworklist = (ListPreference)findPreference("fireworkType");
		// The stored string is used as a position, not matched against entry values: "2" selects
		// the third entry. Integer.valueOf throws on a non-numeric string, and an index past the
		// last entry fails as well.
		fireworklist.setValueIndex(Integer.valueOf(Config.fireworklist));

		// Set after the index so the summary shows the label just selected.
		fireworklist.setSummary(fireworklist.getEntry());
		fireworklist.setOnPreferenceChangeListener(this);
		

		backgroundlist = (ListPreference)findPreference("backgroundType");
		backgroundlist.setValueIndex(Integer.valueOf(Config.backgroundlist));

		backgroundlist.setSummary(backgroundlist.getEntry());
		backgroundlist.setOnPreferenceChangeListener(this);

		foregroundlist = (ListPreference)findPreference("foregroundType");
		foregroundlist.setValueIndex(Integer.valueOf(Config.foregroundlist));

		foregroundlist.setSummary(foregroundlist.getEntry());
		foregroundlist.setOnPreferenceChangeListener(this);
		
		snowTest = (CheckBoxPreference)findPreference("snowTest");
		snowTest.setChecked(Config.snowTest);
		snowTest.setOnPreferenceChangeListener(this);


		snowtypelist = (ListPreference)findPreference("snowType");
		snowtypelist.setValueIndex(Integer.valueOf(Config.snowtypelist));
        
		snowtypelist.setSummary(snowtypelist.getEntry());
		snowtypelist.setOnPreferenceChangeListener(this);
		
		snowspeedlist = (ListPreference)findPreference("snowspeed");
		snowspeedlist.setValueIndex(Integer.valueOf(Config.snowspeedlist));

		snowspeedlist.setSummary(snowspeedlist.getEntry());
		snowspeedlist.setOnPreferenceChangeListener(this);

		windlist = (ListPreference)findPreference("wind");
		windlist.setValueIndex(Integer.valueOf(Config.windlist));

		windlist.setSummary(windlist.getEntry());
		windlist.setOnPreferenceChangeListener(this);

		lightTest = (CheckBoxPreference)findPreference("lightTest");
		lightTest.setChecked(Config.lightTest);
		lightTest.setOnPreferenceChangeListener(this);


		lightlist = (ListPreference)findPreference("lightType");
		lightlist.setValueIndex(Integer.valueOf(Config.lightlist));

		lightlist.setSummary(lightlist.getEntry());
		lightlist.setOnPreferenceChangeListener(this);

		
		Preference more = findPreference("more");
		more.setOnPreferenceClickListener(new OnPreferenceClickListener(){

			@Override
			public boolean onPreferenceClick(Preference preference) {
				openUrl(R.string.url_more);
		    	return true;
			}
			
		});
		
	}
	
	
	/**
	 * getText is cast to String and passed to ACTION_VIEW. Any exception, such as no app being
	 * able to view the URL, is caught and shown as a short toast instead of ending the activity.
	 */
	private void openUrl(int urlId){
		try{
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse((String)this.getText(urlId)));
			startActivity(intent);
		}catch(Exception e){
			toast();
		}
	}

	private void toast(){
		Toast.makeText(this, R.string.settings_toast_unavailable, Toast.LENGTH_SHORT).show();
	}


	/**
	 * Each branch copies newValue into its Config field, shows it in the widget, raises that
	 * group's load flag and calls Config.save(). Returning true lets the framework also persist
	 * newValue, which fires onSharedPreferenceChanged. An unknown preference returns false and its
	 * change is dropped.
	 */
	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		boolean set = true;
		if(preference == fireworkTest){
			// Checkbox values arrive as Boolean, so this cast holds only for the
			// CheckBoxPreference fields.
			Config.fireworkTest = (Boolean)newValue;
			fireworkTest.setChecked(Config.fireworkTest);
			Config.firework_load=true;
			Config.save();
		}
			else
				if(preference == fireworklist){
					Config.fireworklist = newValue.toString();
					// newValue is the picked entry value as a string, and it is treated as the
					// list position just as on load.
					fireworklist.setValueIndex(Integer.valueOf(Config.fireworklist));
					fireworklist.setSummary(fireworklist.getEntry());
					Config.firework_load=true;
					Config.save();
				}
				else
					if(preference == backgroundlist){
						Config.backgroundlist = newValue.toString();
						backgroundlist.setValueIndex(Integer.valueOf(Config.backgroundlist));
						backgroundlist.setSummary(backgroundlist.getEntry());
						Config.background_load=true;
						Config.save();
					}
						else
							if(preference == foregroundlist){
								Config.foregroundlist = newValue.toString();
								foregroundlist.setValueIndex(Integer.valueOf(Config.foregroundlist));
								foregroundlist.setSummary(foregroundlist.getEntry());
								Config.foreground_load=true;
								Config.save();
							}
								else
									if(preference == snowTest){
										Config.snowTest = (Boolean)newValue;
										snowTest.setChecked(Config.snowTest);
										Config.snow_load=true;
										Config.save();
									}
										else
											if(preference == snowtypelist){
												Config.snowtypelist = newValue.toString();
												snowtypelist.setValueIndex(Integer.valueOf(Config.snowtypelist));
												snowtypelist.setSummary(snowtypelist.getEntry());
												Config.snow_load=true;
												Config.save();
											}
												else
													if(preference == snowspeedlist){
														Config.snowspeedlist = newValue.toString();
														snowspeedlist.setValueIndex(Integer.valueOf(Config.snowspeedlist));
														snowspeedlist.setSummary(snowspeedlist.getEntry());
														Config.snow_load=true;
														Config.save();
													}
														else
															if(preference == windlist){
																Config.windlist = newValue.toString();
																windlist.setValueIndex(Integer.valueOf(Config.windlist));
																windlist.setSummary(windlist.getEntry());
																// Wind raises snow_load, the same flag as snow type
																// and speed.
																Config.snow_load=true;
																Config.save();
															}
																else
																	if(preference == lightTest){
																		Config.lightTest = (Boolean)newValue;
																		lightTest.setChecked(Config.lightTest);
																		Config.light_load=true;
																		Config.save();
																	}
																		else
																			if(preference == lightlist){
																				Config.lightlist = newValue.toString();
																				lightlist.setValueIndex(Integer.valueOf(Config.lightlist));
																				lightlist.setSummary(lightlist.getEntry());
																				Config.light_load=true;
																				Config.save();
																			}
																			else {
																				set = false;
																			}
				
		
		return set;
	}
	
	/**
	 * Same OK and "Not now" handling as the launcher's dialog, but no button finishes this screen,
	 * and OK clears "rate" only in the "preferences" file.
	 */
	private class AlertDialogButtonListener implements android.content.DialogInterface.OnClickListener {

		public void onClick(DialogInterface dialog, int which) {
			switch (which) {
				//We are setting POSITIVE button as OK, in case user wants to Rate US NOW
				case DialogInterface.BUTTON_POSITIVE:
					
					// commit() writes false synchronously, before the market intent starts.
					SharedPreferences.Editor editor=sharedPref.edit();
					editor.putBoolean("rate", false);
					editor.commit();

					Uri uri = Uri.parse("market://details?id=" + getPackageName());
					Intent gotoMarket = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(gotoMarket);
					
					break;
					
					//NEGATIVE button ("Not now"): reset the reminder
				case DialogInterface.BUTTON_NEGATIVE:
					// 0 is stored, then read back, so remindMeLater(0) stores the
					// current time. The dialog returns on the next open of this screen.
					setReminderTime(0);
					remindMeLater(getReminderTime());
					break;
			}
		}
		
	}
	
	private AlertDialogButtonListener listener;
	
	private void showDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// getIcon() yields the app icon here, since icon is never assigned in this class.
		builder.setIcon(getIcon());
		builder.setTitle("Rate this app");
		builder.setMessage(Html.fromHtml("If you like our wallpaper please rate us!!", null, null));
		builder.setPositiveButton("OK", listener);
		builder.setNegativeButton("Not now", listener);
		// Cancelling runs no button, so nothing is stored and the dialog can appear on the next
		// open.
		builder.setCancelable(true);
		
		AlertDialog dialog = builder.create();
		// Skips showing when the activity is already finishing, since no dialog window should be
		// added then.
		if (!isFinishing()) {
			dialog.show();
		}
	}
	
	public Drawable getIcon() {
		if(icon!=null)
		return icon;
		else
		return getDefaultAppIcon();
	}
	private Drawable getDefaultAppIcon(){
		// Loads the launcher icon declared for the application through the package manager.
		return getApplicationInfo().loadIcon(getPackageManager());
	}

	
	/**
	 * Set a remind me later timer
	 */
	public void remindMeLater(long reminderTimer){
		
		Calendar c=Calendar.getInstance();
		// Counts minutes and casts them to int before adding. remindMeLater(0), used by "Not now",
		// stores the current time.
		c.add(Calendar.MINUTE,(int) reminderTimer);
		long reminderTimeStamp=c.getTimeInMillis();
		
		setReminderTime(reminderTimeStamp);
		
	}
	
	/**
	 * Sets the app reminder time
	 */
	private void setReminderTime(long reminderTimeStamp){
		// This writes to the default preferences file, which AndroidLauncher also uses. That is
		// not the "preferences" file this screen listens to, so this write does not fire
		// onSharedPreferenceChanged.
		PreferenceManager.getDefaultSharedPreferences(this).edit().putLong("PREF_REMINDER_TIME", reminderTimeStamp).commit();
	}
	
	/**
	 * Returns the app reminder time
	 */
	public long getReminderTime(){
		return PreferenceManager.getDefaultSharedPreferences(this).getLong("PREF_REMINDER_TIME", 0);		
	}

	
	/**
	 * Called from the "sharetheapp" click; the chooser lets the user pick the target app.
	 */
	public void share(){
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		String shareBody = "The  most customizable and realistic New Year Live wallpaper.Enjoy different views of Hd Backgrounds and Fireworks Effect i.e. . Customize the wallpaper according to setting given in wallpaper preferences.Get app https://play.google.com/store/apps/details?id=com.quanotra.newyear2016.diwali";
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "New Year Live Wallpaper");
		sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
		startActivity(Intent.createChooser(sharingIntent, "Share via"));	
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		// Fires for every key written to the "preferences" file, including "rate" when OK is
		// pressed, since it shares that file. The ad opens only if its load has completed.
		if(interstitialAds.isLoaded())
			interstitialAds.show();
	}
	
}
