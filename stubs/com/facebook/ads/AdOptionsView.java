// Stand-in for the Facebook Audience Network ad SDK, which is not served here: a plain view in place of the ad choices.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdOptionsView extends View {
    public AdOptionsView(Context context, NativeAd ad, NativeAdLayout layout) {
        super(context);
    }
}
