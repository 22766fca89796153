package velnora.india.history;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static accessors over the app's private preferences file, named after the package. Every setter
 * commits synchronously.
 */
public final class AdTypeSelector 
{
 private static String keyOne = "one";
 private static String keyOne1 = "one1";
 
 private static String keyLaserSelection = "laserselection";
 private static String keyOneString = "onestring";
 
 private static String keyCounter = "counter";
 private static String keyAdsCounter = "adscounter";
 private static String keyWhichAdvertise = "whichadvertise";
	
 
 public static int getWhichAdvertise(Context ctx)	
 {
	 SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), 0);
	 // Defaults to 1, which StatusShow treats as the AdMob branch.
	 return(prefs.getInt(keyWhichAdvertise, 1));
 }
 
 public static void setWhichAdvertise(Context ctx,int one)
	{
		SharedPreferences.Editor edt = ctx.getSharedPreferences(ctx.getPackageName(), 0).edit();
		edt.putInt(keyWhichAdvertise, one).commit();
	}
 
 public static void setLaserSelection(Context ctx,int one)
	{
		SharedPreferences.Editor edt = ctx.getSharedPreferences(ctx.getPackageName(), 0).edit();
		edt.putInt(keyLaserSelection, one).commit();
	}
 
 public static int getLaserSelection(Context ctx)	
 {
	 SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), 0);
	 // Interstitial step counter. It starts at 0, and callers reset it when it reaches their
	 // interval.
	 return(prefs.getInt(keyLaserSelection, 0));
 }
 
 
 public static void setOneString(Context ctx,String one)
	{
		SharedPreferences.Editor edt = ctx.getSharedPreferences(ctx.getPackageName(), 0).edit();
		edt.putString(keyOneString, one).commit();
	}
 
 public static String getOneString(Context ctx)	
 {
	 SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), 0);
	 // Returned when no headline string has been stored yet.
	 return(prefs.getString(keyOneString, "rajmata"));
 }
     

}
