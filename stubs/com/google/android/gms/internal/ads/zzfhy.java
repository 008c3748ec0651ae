// Stand-in for the ads SDK's stage names (play-services-ads does not resolve here): the two
// custom render stages.
package com.google.android.gms.internal.ads;

public enum zzfhy {
    CUSTOM_RENDER_SYN,
    CUSTOM_RENDER_ACK
}
