/*
 * The last step of a render, which turns a request, its rendered data and its signals into the ad.
 */
package ads.render;

import com.google.android.gms.internal.ads.CustomRenderRequest;

/**
 * Builds the ad from the rendered content of a request.
 */
public interface RenderedAdBuilder<AdT> {

    AdT build(RequestContext adRequest, CustomRenderRequest request, String renderData, String signals);
}
