// Stand-in for Facebook Audience Network's InterstitialAd (ad services are not rebuilt): reports
// loaded, posted on the main thread, and shows nothing.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (listener != null) {
                    listener.onAdLoaded(InterstitialAd.this);
                }
            }
        });
    }

    /**
     * Fires no onInterstitialDisplayed or onInterstitialDismissed, unlike the real show().
     */
    public void show() {
    }
}
