// Stand-in for Facebook Audience Network's AdSize (ad services are not rebuilt): only the size the app names.
package com.facebook.ads;

public final class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
