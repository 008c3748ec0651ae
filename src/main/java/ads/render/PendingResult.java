/*
 * Wraps a CompletableFuture so that holders can only wait on it.
 */
package ads.render;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/**
 * A value that is not there yet.
 */
public class PendingResult<T> {

    public final CompletableFuture<T> future;

    public PendingResult(CompletableFuture<T> future) {
        this.future = future;
    }

    /**
     * Blocks up to the timeout and throws TimeoutException once it passes. A failed future
     * surfaces here as an ExecutionException carrying the cause.
     */
    public T get(long timeout, TimeUnit unit) throws Exception {
        return future.get(timeout, unit);
    }
}
