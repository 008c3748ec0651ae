/*
 * Supplies the signals string that RenderTask passes on with the rendered data.
 */
package ads.render;

/**
 * Collects the signals an ad is rendered with, for the given render params.
 */
public interface SignalSource {

    String collectSignals(String renderParams);
}
