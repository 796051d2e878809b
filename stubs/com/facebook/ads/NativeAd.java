// Stand-in for the Facebook Audience Network ad SDK, which is not served here: a native ad that loads with no network
// call, reporting onAdLoaded on the main thread, and whose texts say that it is a stand-in ad.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public class NativeAd implements Ad {
    private NativeAdListener listener;
    private boolean destroyed;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * Posts onAdLoaded with no request and never reports onError or onMediaDownloaded, unlike the
     * SDK.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (!destroyed && listener != null) listener.onAdLoaded(NativeAd.this);
            }
        });
    }

    public String getAdvertiserName() {
        return "Stand-in ad";
    }

    public String getAdBodyText() {
        return "This is a stand-in ad: no ad network is called.";
    }

    public String getAdSocialContext() {
        return "Stand-in ad";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdCallToAction() {
        return "Stand-in";
    }

    public String getSponsoredTranslation() {
        return "Sponsored (stand-in)";
    }

    /**
     * Does nothing, so no clicks or impressions are ever reported, unlike the SDK.
     */
    public void registerViewForInteraction(View view, MediaView mediaView, AdIconView adIconView, List<View> clickableViews) {
    }

    public void unregisterView() {
    }

    public void destroy() {
        destroyed = true;
    }
}
