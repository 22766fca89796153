/*
 * Holds the AdMob and Facebook ad unit and placement ids as public static strings, which
 * StatusShow reads when it builds banners and interstitials.
 */
package velnora.india.history;

import android.app.Application;

public final class AdIds extends Application
{
    public static String admobBannerUnitId = "YOUR_ADMOB_BANNER_UNIT_ID";       
	public static String admobInterstitialUnitId = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID"; 
	  
	public static String facebookInterstitialId = "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";
	public static String facebookBannerId = "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";
	public static String facebookNativeId = "YOUR_FACEBOOK_NATIVE_PLACEMENT_ID";
	 
}
