/*
 * Finishes one render request. When content arrives, it builds the ad and completes the
 * SettableResult, so anyone waiting on that result gets the ad or the failure.
 */
package ads.render;

import com.google.android.gms.internal.ads.CustomRenderRequest;

/**
 * Builds the ad from the rendered content with the loader's RenderedAdBuilder and sets it as the
 * result, or the builder's failure.
 */
public class ContentRetrieverWrapper {

    public final CustomRenderAdLoader<?> loader;
    public final SettableResult result;
    public final RequestContext adRequest;
    public final CustomRenderRequest request;
    public final ContentRetriever retriever;

    public ContentRetrieverWrapper(CustomRenderAdLoader<?> loader, SettableResult result, RequestContext adRequest,
                                   CustomRenderRequest request, ContentRetriever retriever) {
        this.loader = loader;
        this.result = result;
        this.adRequest = adRequest;
        this.request = request;
        this.retriever = retriever;
    }

    @SuppressWarnings("unchecked")
    public void onContentRendered(String renderData, String signals) {
        try {
            // Only RuntimeException is caught, since build declares no checked exceptions. An
            // Error would escape here and leave result incomplete.
            result.set(loader.builder.build(adRequest, request, renderData, signals));
        } catch (RuntimeException e) {
            result.setException(e);
        }
    }
}
