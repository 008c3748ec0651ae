// Stand-in for the ads SDK's AdError (play-services-ads does not resolve here: its
// play-services-ads-api is not served). The app only names the type.
package com.google.android.gms.ads;

/**
 * Holds no error code, message or domain, unlike the SDK's AdError, which carries all three.
 */
public class AdError {
}
