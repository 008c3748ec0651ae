// Stand-in for the ads SDK's ad request (play-services-ads does not resolve here), with its custom
// render configuration.
package com.google.android.gms.internal.ads;

public class CustomRenderRequest {

    /** The custom render configuration: the params to render with and the data to render. */
    public static class RenderConfig {
        public final String renderParams;
        public final String renderData;

        public RenderConfig(String renderParams, String renderData) {
            this.renderParams = renderParams;
            this.renderData = renderData;
        }
    }

    public final RenderConfig renderConfig;

    public CustomRenderRequest(RenderConfig renderConfig) {
        this.renderConfig = renderConfig;
    }
}
