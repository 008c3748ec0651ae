/*
 * Pairs a check of whether a request can be rendered with the load that returns a PendingResult
 * for it.
 */
package ads.render;

import com.google.android.gms.internal.ads.CustomRenderRequest;

/**
 * Loads an ad for a request, if it can render that request.
 */
public interface AdLoader<AdT> {

    boolean canRender(RequestContext adRequest, CustomRenderRequest request);

    PendingResult<AdT> loadAd(RequestContext adRequest, CustomRenderRequest request);
}
