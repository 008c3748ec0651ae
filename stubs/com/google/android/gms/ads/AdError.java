// Stand-in for the ads SDK's AdError (play-services-ads does not resolve here: its
// play-services-ads-api is not served).
package com.google.android.gms.ads;

public class AdError {

    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
