package ads.render;

import com.google.android.gms.internal.ads.u_2;

/**
 * Builds the ad from the rendered content of a request.
 */
public interface RenderedAdBuilder<AdT> {

    AdT build(RequestContext adRequest, u_2 request, String renderData, String signals);
}
