// Stand-in for AdMob's com.google.android.gms.ads.AdListener (not served by the registry): the
// callbacks a listener may override; the no-ads stand-in never loads an ad.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }
}
