// Stand-in for the Facebook Audience Network ad SDK, which is not served here: a banner's size.
package com.facebook.ads;

public enum AdSize {
    /**
     * This is the only size here, whereas the SDK also has BANNER_HEIGHT_90 and
     * RECTANGLE_HEIGHT_250.
     */
    BANNER_HEIGHT_50(50);

    /** Height in dp. */
    final int height;

    AdSize(int height) {
        this.height = height;
    }
}
