// Stand-in for the Facebook Audience Network ad SDK, which is not served here: an ad that a listener is told about.
package com.facebook.ads;

public interface Ad {
}
