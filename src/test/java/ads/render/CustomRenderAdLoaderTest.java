/*
 * Checks that CustomRenderAdLoader accepts a request only when it has a signal source, a render
 * config and render data. It also checks that loading an ad collects signals and gives them, with
 * the render data, to the builder. The builder joins its inputs into one string, so the built ad
 * shows exactly what reached it.
 */
package ads.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.internal.ads.CustomRenderRequest;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class CustomRenderAdLoaderTest {

    static CustomRenderAdLoader<String> loader(SignalSource signals, ExecutorService pool) {
        // Builds "renderData|collected", so the expected value traces both inputs.
        RenderedAdBuilder<String> builder = (adRequest, request, renderData, collected) -> renderData + "|" + collected;
        // The pipeline runs its steps inline on the caller, while the second executor hands work
        // to the single-thread pool.
        return new CustomRenderAdLoader<>(new TaskPipeline(Runnable::run), pool::execute, signals, builder);
    }

    @Test
    public void canRenderNeedsSignalsAConfigAndRenderData() {
        ExecutorService pool = Executors.newSingleThreadExecutor();
        CustomRenderAdLoader<String> loader = loader(params -> "s", pool);
        RequestContext context = new RequestContext();
        assertTrue(loader.canRender(context, new CustomRenderRequest(new CustomRenderRequest.RenderConfig("p", "d"))));
        // A null signal source alone makes the same request unrenderable.
        assertFalse(loader(null, pool).canRender(context, new CustomRenderRequest(new CustomRenderRequest.RenderConfig("p", "d"))));
        assertFalse(loader.canRender(context, new CustomRenderRequest(null)));
        // A config without render data is refused, like a missing config.
        assertFalse(loader.canRender(context, new CustomRenderRequest(new CustomRenderRequest.RenderConfig("p", null))));
        // Shut down so the pool's thread does not outlive the test.
        pool.shutdown();
    }

    @Test
    public void loadAdCompletesWithTheBuiltAd() throws Exception {
        ExecutorService pool = Executors.newSingleThreadExecutor();
        CustomRenderAdLoader<String> loader = loader(params -> "signals of " + params, pool);
        PendingResult<String> ad = loader.loadAd(new RequestContext(), new CustomRenderRequest(new CustomRenderRequest.RenderConfig("banner", "<ad/>")));
        // The render data "<ad/>" and the signals the lambda made from "banner" come back joined
        // by "|". The get call is bounded at five seconds.
        assertEquals("<ad/>|signals of banner", ad.get(5, TimeUnit.SECONDS));
        pool.shutdown();
    }
}
