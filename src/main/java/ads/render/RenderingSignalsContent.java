/*
 * The immutable bundle that RenderTask reads. renderParams go to the SignalSource, and renderData
 * goes with the signals to contentRetriever.
 */
package ads.render;

/**
 * What a render task renders: the render params and data, and where the rendered content goes.
 */
public class RenderingSignalsContent {

    public final ContentRetriever contentRetriever;
    public final String renderParams;
    public final String renderData;

    public RenderingSignalsContent(ContentRetriever contentRetriever, String renderParams, String renderData) {
        this.contentRetriever = contentRetriever;
        this.renderParams = renderParams;
        this.renderData = renderData;
    }
}
