/* Stand-in for the Google Mobile Ads service, which is not served here: no ad ever loads. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /**
     * Never calls the listener in this stub; the library calls it when initialization completes.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
    }
}
