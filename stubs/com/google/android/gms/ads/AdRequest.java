// Stand-in for the ad service's request: not the real library, only the members MainActivity uses.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
