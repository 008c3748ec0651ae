/*
 * Links one named stage's completion to a result. build returns a PendingResult that first waits
 * for done and then for the SettableResult given to withResult.
 */
package ads.render;

import com.google.android.gms.internal.ads.zzfhy;

import java.util.concurrent.CompletableFuture;

/**
 * One stage of a pipeline and what comes of it.
 */
public class TaskChain {

    public final TaskPipeline pipeline;
    public final zzfhy stage;
    public final CompletableFuture<?> done;
    public SettableResult<?> result;

    public TaskChain(TaskPipeline pipeline, zzfhy stage, CompletableFuture<?> done) {
        this.pipeline = pipeline;
        this.stage = stage;
        this.done = done;
    }

    public TaskStage toStage() {
        return new TaskStage(stage, done);
    }

    public TaskChain withResult(SettableResult<?> result) {
        this.result = result;
        return this;
    }

    /** Completes with the result once this stage is done, or with the first failure. */
    @SuppressWarnings("unchecked")
    public <T> PendingResult<T> build() {
        // result is read when done completes, or at once if it already has, so withResult must
        // come before this call. A failed done fails the returned result with the same cause.
        return new PendingResult<>(done.thenCompose(ignored -> (CompletableFuture<T>) result.future));
    }
}
