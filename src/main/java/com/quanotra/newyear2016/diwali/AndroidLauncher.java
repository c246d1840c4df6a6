/*
 * Launcher screen for the live wallpaper: its View-taking methods open the system live wallpaper
 * picker, the settings screen, a share chooser or market pages, and onCreate starts a banner and
 * an interstitial ad loading. The "sett" flag in the private "snowfall" file makes the first
 * settings tap open the picker and later taps open Preferences. Back presses show a rate dialog
 * while "rate" in that file is true. "Not now" writes a reminder time to the default preferences,
 * which Preferences reads too.
 */
package com.quanotra.newyear2016.diwali;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Calendar;

public class AndroidLauncher extends Activity  {

	
	private static final String TAG = "DialogActivity";
	/**
	 * Private file for "sett" and "rate". Preferences keeps its own "rate" flag in another file,
	 * so pressing OK here leaves that one true.
	 */
	public final String SHARED_PREFS_NAME = "snowfall";
	ProgressDialog mProgress;
	InterstitialAd interstitialAds;
    
	private SharedPreferences sharedPref;
	private AdView mAdView;
	
	Boolean ad=true;
	Drawable icon;

	 
	@Override
	protected void onDestroy() {
		ad=false;
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onStart() {
		ad=true;
		super.onStart();
	}
	
	@Override
	protected void onStop() {
		ad=false;
		
		super.onStop();
	}

	@Override
	protected void onPause() {
		ad=false;
		super.onPause();
	}

		/** Called when the activity is first created. */
		@Override
		public void onCreate(Bundle savedInstanceState) {
			
			super.onCreate(savedInstanceState);
			requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
	        setContentView(R.layout.car_lwp);
	        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
	                R.layout.header);
	        // Must be opened here, before any button handler or back press reads sharedPref.
	        sharedPref = getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
	    
	

		     // The banner must be in car_lwp, inflated above, or findViewById returns null and the
		     // next call throws.
		     mAdView = (AdView) findViewById(R.id.adView);
		     mAdView.setAdListener(new ToastAdListener(this));
		     mAdView.loadAd(new AdRequest.Builder().build());
			
			
		     // Loaded once. Only setwallpaper shows it, and nothing here reloads it afterwards.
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
				});
		
  
	     
	    
	        // Created here so showDialog can give it to both buttons; a null listener would leave
	        // them only dismissing the dialog.
	        listener = new AlertDialogButtonListener();
	      	
		}
		public void moreapp(View v)
		{
			Uri uri = Uri.parse("market://search?q=pub:Example+Studio");
	        Intent gotoMarket = new Intent(Intent.ACTION_VIEW, uri);
	        startActivity(gotoMarket);
		}

	public void setwallpaper(View v){
		Intent i = new Intent();
	    // ACTION_CHANGE_LIVE_WALLPAPER with a preselected component exists from API 16, one above
	    // ICE_CREAM_SANDWICH_MR1. Older systems get the general chooser and a toast naming the
	    // entry to pick.
	    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
	    i.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
	    String p = LWP_Android.class.getPackage().getName();
	    String c = LWP_Android.class.getCanonicalName();
	    i.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(p, c));
	    startActivityForResult(i, 0);
	    // The interstitial opens only on this branch, after the picker starts, and only if its
	    // load has completed; otherwise nothing extra appears.
	    if(interstitialAds.isLoaded())
			interstitialAds.show();
	    } else {
	    i.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
	    Toast.makeText(getApplicationContext(), "Choose Diwali live wallpaper", Toast.LENGTH_LONG).show();
	    startActivityForResult(i, 0);
	    }
	}
	
	public void hd(View v){
		Uri uri = Uri.parse("market://details?id=com.wallpapers.freehd"); 
        Intent gotoMarket = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(gotoMarket);
	}
	
	public void newyear(View v){
		Uri uri = Uri.parse("market://details?id=com.newyear.countdown201"); 
        Intent gotoMarket = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(gotoMarket);
	}
	
	 public void christmas(View v){
			Uri uri = Uri.parse("market://details?id=com.quanotra.Christmas"); 
	        Intent gotoMarket = new Intent(Intent.ACTION_VIEW, uri);
	        startActivity(gotoMarket); 
		}
	 public void cars(View v){
			Uri uri = Uri.parse("market://details?id=com.clock.cars.wallpaper"); 
	        Intent gotoMarket = new Intent(Intent.ACTION_VIEW, uri);
	        startActivity(gotoMarket); 
		}

	public void setting(View v){
		 // "sett" defaults to true, so the first tap clears it and opens the wallpaper picker, and
		 // every later tap opens Preferences. commit() writes synchronously, so the flag is stored
		 // before the intent starts.
		 if(sharedPref.getBoolean("sett", true)){
			 sharedPref.edit().putBoolean("sett", false).commit();
			 Intent i = new Intent();
			    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
			    i.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
			    String p = LWP_Android.class.getPackage().getName();
			    String c = LWP_Android.class.getCanonicalName();
			    i.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(p, c));
			    } else {
			    i.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
			    Toast.makeText(getApplicationContext(), "Choose Diwali live wallpaper", Toast.LENGTH_LONG).show();
			    }
			    // Unlike setwallpaper, this path never shows the interstitial.
			    startActivityForResult(i, 0); 
		 }
		 else{
			 Intent i = new Intent(this, Preferences.class);
			 startActivity(i);
		 }
	}
	
	public void share(View v){
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		String shareBody = "The  most customizable and realistic New Year live wallpaper.Enjoy different views of  HD background and Fireworks i.e. . Customize the wallpaper according to setting given in wallpaper preferences.Get app https://play.google.com/store/apps/details?id=com.quanotra.newyear2016.diwali";
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "New Year live wallpaper");
		sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
		startActivity(Intent.createChooser(sharingIntent, "Share via"));	
	}
	
	
	public void rate(View v){
		Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent gotoMarket = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(gotoMarket); 
	}
	
	
	@Override
	public void onBackPressed() {
		
		// Because "rate" defaults to true, every back press shows the dialog instead of leaving
		// until OK is pressed once. The dialog's buttons then decide whether the activity
		// finishes.
		if(sharedPref.getBoolean("rate", true))
			showDialog();
		else
			super.onBackPressed();
		
	}
	/**
	 * OK clears "rate" so later back presses exit normally, and opens the market page while the
	 * activity stays open. "Not now" stores the reminder and finishes.
	 */
	private class AlertDialogButtonListener implements android.content.DialogInterface.OnClickListener {

		public void onClick(DialogInterface dialog, int which) {
			switch (which) {
				//We are setting POSITIVE button as OK, in case user wants to Rate US NOW
				case DialogInterface.BUTTON_POSITIVE:
					
					SharedPreferences.Editor editor=sharedPref.edit();
					editor.putBoolean("rate", false);
					editor.commit();

					Uri uri = Uri.parse("market://details?id=" + getPackageName());
					Intent gotoMarket = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(gotoMarket);
					
					break;
					
				case DialogInterface.BUTTON_NEUTRAL:
					finish();
					break;
					
					//NEGATIVE button ("Not now"): reset the reminder and close
				case DialogInterface.BUTTON_NEGATIVE:
					// The time is set to 0, so getReminderTime returns 0 and
					// remindMeLater(0) adds 0 minutes, storing the current time. Preferences then
					// shows its dialog again on any later open.
					setReminderTime(0);
					remindMeLater(getReminderTime());
					finish();
					break;
			}
		}
		
	}
	
	private AlertDialogButtonListener listener;
	
	
	private void showDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.icon);
		builder.setTitle("Rate this app");
		builder.setMessage(Html.fromHtml("If you like our wallpaper please rate us!", null, null));
		builder.setPositiveButton("OK", listener);
		builder.setNegativeButton("Not now", listener);
		// Cancelling the dialog runs no button, so nothing is stored and the next back press shows
		// it again.
		builder.setCancelable(true);
		
		AlertDialog dialog = builder.create();
		if (!isFinishing()) {
			dialog.show();
		}
	}
	
	/**
	 * icon is never assigned in this class, so this returns the application icon loaded through
	 * the package manager.
	 */
	public Drawable getIcon() {
		if(icon!=null)
		return icon;
		else
		return getDefaultAppIcon();
	}
	private Drawable getDefaultAppIcon(){
		return getApplicationInfo().loadIcon(getPackageManager());
	}


	/**
	 * Set a remind me later timer
	 */
	public void remindMeLater(long reminderTimer){
		
		// reminderTimer counts minutes and is cast to int before adding, so only int-range values
		// work as minutes. For example, 30 at 10:00 stores the epoch milliseconds of 10:30.
		Calendar c=Calendar.getInstance();
		c.add(Calendar.MINUTE,(int) reminderTimer);
		long reminderTimeStamp=c.getTimeInMillis();
		
		setReminderTime(reminderTimeStamp);
		
	}
	
	/**
	 * Sets the app reminder time
	 */
	private void setReminderTime(long reminderTimeStamp){
		// Kept in the default preferences file rather than "snowfall", so Preferences reads the
		// same timestamp.
		PreferenceManager.getDefaultSharedPreferences(this).edit().putLong("PREF_REMINDER_TIME", reminderTimeStamp).commit();
	}
	
	/**
	 * Returns the app reminder time
	 */
	public long getReminderTime(){
		// Returns 0 when nothing is stored, which is earlier than any current time.
		return PreferenceManager.getDefaultSharedPreferences(this).getLong("PREF_REMINDER_TIME", 0);		
	}

	
}
