// Stand-in for AdMob's com.google.android.gms.ads.AdSize (not served by the registry): no ads.
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize BANNER = new AdSize();
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
