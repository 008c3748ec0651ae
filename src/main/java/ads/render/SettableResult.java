/*
 * A PendingResult whose future is completed from outside. Only the first set or setException takes
 * effect, because CompletableFuture ignores later completions.
 */
package ads.render;

import java.util.concurrent.CompletableFuture;

/**
 * A pending result that its producer completes.
 */
public class SettableResult<T> extends PendingResult<T> {

    public SettableResult() {
        super(new CompletableFuture<>());
    }

    public void set(T value) {
        future.complete(value);
    }

    public void setException(Throwable error) {
        future.completeExceptionally(error);
    }
}
