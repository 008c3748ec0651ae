package ads.render;

import com.google.android.gms.internal.ads.u_2;

/**
 * Loads an ad for a request, if it can render that request.
 */
public interface AdLoader<AdT> {

    boolean canRender(RequestContext adRequest, u_2 request);

    PendingResult<AdT> loadAd(RequestContext adRequest, u_2 request);
}
