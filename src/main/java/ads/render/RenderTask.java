/*
 * Runs one render on the thread that runs the task. Signals are collected first, then handed with
 * the render data to the content's retriever.
 */
package ads.render;

/**
 * Renders the content with the signals that the loader's SignalSource collects for its params.
 */
public class RenderTask implements Runnable {

    public final CustomRenderAdLoader<?> loader;
    public final RenderingSignalsContent content;

    public RenderTask(CustomRenderAdLoader<?> loader, RenderingSignalsContent content) {
        this.loader = loader;
        this.content = content;
    }

    @Override
    public void run() {
        // The signals are collected on the running thread, so a slow SignalSource delays the ad
        // result by the same time.
        String signals = loader.signalSource.collectSignals(content.renderParams);
        content.contentRetriever.onContentRendered(content.renderData, signals);
    }
}
