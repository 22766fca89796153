// Stand-in for Facebook Audience Network's NativeAdView (ad services are not rebuilt): renders a
// plain empty View.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public final class NativeAdView {
    public enum Type {
        HEIGHT_120
    }

    /**
     * Ad and type are ignored here.
     */
    public static View render(Context context, NativeAd ad, Type type) {
        return new View(context);
    }
}
