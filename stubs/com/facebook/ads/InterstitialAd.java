// Stand-in for the Facebook Audience Network ad SDK, which is not served here: a full-screen ad that loads with no
// network call, reporting onAdLoaded on the main thread, and reports onInterstitialDisplayed when shown.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private InterstitialAdExtendedListener listener;
    private boolean loaded;
    private boolean destroyed;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdExtendedListener listener) {
        this.listener = listener;
    }

    /**
     * Posts onAdLoaded with no request and never reports onError, unlike the SDK, which fetches an
     * ad.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (destroyed) return;
                loaded = true;
                if (listener != null) listener.onAdLoaded(InterstitialAd.this);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Only calls the listener, whereas the SDK opens a full-screen ad activity.
     */
    public void show() {
        if (loaded && listener != null) listener.onInterstitialDisplayed(this);
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
    }
}
