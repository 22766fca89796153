/*
 * Keeps ad and headline settings as SharedPreferences entries, reached through static helpers, in
 * a private file named after the package. With nothing stored, the ad-network choice reads 1, the
 * interstitial counter 0 and the headline its fixed default string. Every setter uses commit(), so
 * the value is written to disk before the call returns.
 */
package velnora.india.history;

import android.content.Context;
import android.content.SharedPreferences;

public final class AdTypeSelector 
{
 private static String keyOne = "one";
 private static String keyOne1 = "one1";
 
 /**
  * The stored values live under these key strings, so renaming a key leaves the value already
  * saved under the old one unread.
  */
 private static String keyInterstitialCounter = "laserselection";
 private static String keyHeadline = "onestring";
 
 private static String keyCounter = "counter";
 private static String keyAdsCounter = "adscounter";
 private static String keyWhichAdvertise = "whichadvertise";
	
 
 public static int getWhichAdvertise(Context ctx)	
 {
	 // Mode 0 is MODE_PRIVATE, and all helpers open the same file, so they share one set of
	 // values.
	 SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), 0);
	 return(prefs.getInt(keyWhichAdvertise, 1));
 }
 
 public static void setWhichAdvertise(Context ctx,int value)
	{
		SharedPreferences.Editor edt = ctx.getSharedPreferences(ctx.getPackageName(), 0).edit();
		edt.putInt(keyWhichAdvertise, value).commit();
	}
 
 public static void setInterstitialCounter(Context ctx,int value)
	{
		SharedPreferences.Editor edt = ctx.getSharedPreferences(ctx.getPackageName(), 0).edit();
		edt.putInt(keyInterstitialCounter, value).commit();
	}
 
 public static int getInterstitialCounter(Context ctx)	
 {
	 SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), 0);
	 return(prefs.getInt(keyInterstitialCounter, 0));
 }
 
 
 public static void setHeadline(Context ctx,String value)
	{
		SharedPreferences.Editor edt = ctx.getSharedPreferences(ctx.getPackageName(), 0).edit();
		edt.putString(keyHeadline, value).commit();
	}
 
 public static String getHeadline(Context ctx)	
 {
	 SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), 0);
	 return(prefs.getString(keyHeadline, "rajmata"));
 }
     

}
