// Stand-in for the ads SDK's ad request under its shrunk name (play-services-ads is not served):
// t is its custom render configuration.
package com.google.android.gms.internal.ads;

public class u_2 {

    /** The custom render configuration: the params to render with and the data to render. */
    public static class RenderConfig {
        public final String renderParams;
        public final String renderData;

        public RenderConfig(String renderParams, String renderData) {
            this.renderParams = renderParams;
            this.renderData = renderData;
        }
    }

    public final RenderConfig t;

    public u_2(RenderConfig t) {
        this.t = t;
    }
}
