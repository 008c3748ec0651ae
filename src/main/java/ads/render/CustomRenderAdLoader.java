package ads.render;

import com.google.android.gms.internal.ads.CustomRenderRequest;
import com.google.android.gms.internal.ads.zzfhy;

/**
 * Loads ads through the custom render flow: a render task is chained between the
 * CUSTOM_RENDER_SYN and CUSTOM_RENDER_ACK stages and the rendered result is delivered
 * through a settable result.
 */
public final class CustomRenderAdLoader<AdT> implements AdLoader<AdT> {

    public final TaskPipeline executor;
    public final TaskExecutor scheduler;
    public final SignalSource signalSource;
    public final RenderedAdBuilder builder;

    public CustomRenderAdLoader(
            TaskPipeline executor,
            TaskExecutor scheduler,
            SignalSource signalSource,
            RenderedAdBuilder builder) {
        this.executor = executor;
        this.scheduler = scheduler;
        this.signalSource = signalSource;
        this.builder = builder;
    }

    @Override
    public final boolean canRender(RequestContext adRequest, CustomRenderRequest request) {
        // loadAd reads request.renderConfig.renderParams and request.renderConfig.renderData
        // without null checks, so call it only when this returns true.
        return signalSource != null && request.renderConfig != null && request.renderConfig.renderData != null;
    }

    @Override
    public final PendingResult<AdT> loadAd(RequestContext adRequest, CustomRenderRequest request) {
        // Created first so one instance can be shared by the wrapper and the returned pipeline.
        SettableResult remote = new SettableResult<>();

        final ContentRetriever contentRetriever = new ContentRetriever();

        final ContentRetrieverWrapper contentRetrieverWrapper =
                new ContentRetrieverWrapper(this, remote, adRequest, request, contentRetriever);

        // The wrapper is handed over under the retriever's lock.
        synchronized (contentRetriever) {
            contentRetriever.delegate = contentRetrieverWrapper;
        }

        RenderingSignalsContent renderingSignalsContent = new RenderingSignalsContent(
                contentRetriever,
                request.renderConfig.renderParams,
                request.renderConfig.renderData);

        // The render task forms the CUSTOM_RENDER_SYN stage, and CUSTOM_RENDER_ACK is chained
        // after that stage.
        TaskChain synChain = TaskChains.begin(
                new RenderTask(this, renderingSignalsContent),
                scheduler,
                zzfhy.CUSTOM_RENDER_SYN,
                executor);
        TaskStage synStage = synChain.toStage();
        // The returned result is built with remote, the same instance handed to the wrapper, so
        // the caller sees whatever is set there.
        return synChain.pipeline
                .then(
                        zzfhy.CUSTOM_RENDER_ACK,
                        synStage)
                .withResult(remote)
                .build();
    }
}
