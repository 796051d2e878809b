// Stand-in for the Facebook Audience Network ad SDK, which is not served here: there is no SDK to start and no ads process.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }

    /**
     * Always false, unlike the SDK, which checks the current process.
     */
    public static boolean isInAdsProcess(Context context) {
        return false;
    }
}
