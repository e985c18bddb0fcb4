/* Stand-in for the Google Mobile Ads service, which is not served here: no ad ever loads. */
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
