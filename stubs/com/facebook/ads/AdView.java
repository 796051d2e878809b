// Stand-in for the Facebook Audience Network ad SDK, which is not served here: a banner that loads and shows nothing.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View {
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(size.height * context.getResources().getDisplayMetrics().density)));
    }

    /**
     * Requests nothing, unlike the SDK's AdView, which fetches a banner.
     */
    public void loadAd() {
    }

    public void destroy() {
    }
}
