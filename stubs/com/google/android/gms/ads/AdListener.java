// Stand-in for the ad service's listener: not the real library, only the member MainActivity uses.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
