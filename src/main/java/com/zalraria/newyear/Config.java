/*
 * Holds the scene settings as static fields and stores them with libGDX Preferences under the name
 * "preferences". Effect types are kept as numeric strings that Main parses with Integer.valueOf,
 * and the *Test booleans switch whole effects on or off. The static block sets the defaults. load
 * calls save first when either firework key is missing, then reads every field back with the same
 * defaults. The *_load flags are never stored: Main checks them each frame, reloads the matching
 * asset and clears them.
 */
package com.zalraria.newyear;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class Config {
	/**
	 * Obtained during class initialisation, so Gdx.app must already exist when Config is first
	 * touched.
	 */
	public static final Preferences preferences = Gdx.app.getPreferences("preferences");

	public static boolean fireworkTest;
	public static String fireworklist;
	public static boolean firework_load=false;
	
	public static String foregroundlist;
	public static boolean foreground_load=false;
	
	public static String backgroundlist;
	public static boolean background_load=false;
	
	public static boolean snowTest;
	public static String snowtypelist;
	public static String snowspeedlist;
	public static String windlist;
	public static boolean snow_load=false;
	
	public static boolean lightTest;
	public static String lightlist;
	public static boolean light_load=false;
	
		
	static{
		
	fireworkTest=true;
	fireworklist="4";
	
	foregroundlist="5";
	backgroundlist="4";
	
	snowTest = true;
	snowtypelist = "0";
	snowspeedlist = "0";
	windlist = "0";
	
	lightTest = true;
	lightlist = "0";
	
	}
		
	public static void load () {	
		// Only these two keys are checked. On a first run save writes the static defaults, so
		// every later read finds stored values.
		if (!preferences.contains("fireworkTest") || !preferences.contains("fireworkType")) {
			save();
		}
		
		fireworklist = preferences.getString("fireworkType", "4");
		fireworkTest = preferences.getBoolean("fireworkTest", true);
			
		backgroundlist = preferences.getString("backgroundType", "4");
		foregroundlist = preferences.getString("foregroundType", "5");
		
		snowTest = preferences.getBoolean("snowTest", true);
		snowtypelist = preferences.getString("snowType", "0");
		snowspeedlist = preferences.getString("snowspeed","0");
		windlist = preferences.getString("wind", "0");
		
		lightTest = preferences.getBoolean("lightTest", true);
		lightlist = preferences.getString("lightType", "0");

	}

	public static void save () {
		preferences.putString("fireworkType", fireworklist);
		preferences.putBoolean("fireworkTest", fireworkTest);
		
		preferences.putString("backgroundType", backgroundlist);
		preferences.putString("foregroundType", foregroundlist);
		
		preferences.putBoolean("snowTest", snowTest);
		preferences.putString("snowType", snowtypelist);
		preferences.putString("snowspeed", snowspeedlist);
		preferences.putString("wind", windlist);
		
		preferences.putBoolean("lightTest", lightTest);
		preferences.putString("lightType", lightlist);
		// Without flush the put calls are not guaranteed to reach storage.
		preferences.flush();
	}
}
